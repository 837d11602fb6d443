/*
 * Base for tracked activities: each subclass instance is pushed onto ActivityStack in onCreate and
 * handed to its finishActivity in onDestroy.
 */
package com.garrivan.lelanglife.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garrivan.lelanglife.ActivityStack;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().finishActivity(this);
    }
}
