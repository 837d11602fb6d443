/*
 * Shows the route-management layout and nothing more: onCreate only sets the content view, with no
 * views bound and no data loaded.
 */
package com.garrivan.lelanglife.ui.daifan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garrivan.lelanglife.R;

/**
 * 管理路线
 */
public class GuanLiPlanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guan_li_plan);
    }
}
