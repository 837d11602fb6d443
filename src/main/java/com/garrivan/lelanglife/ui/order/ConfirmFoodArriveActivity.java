/*
 * Shows the confirm-arrival layout under a toolbar with an empty built-in title, where tapping the
 * up arrow closes the screen.
 */
package com.garrivan.lelanglife.ui.order;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.garrivan.lelanglife.R;

public class ConfirmFoodArriveActivity extends AppCompatActivity {


    private Toolbar mytoolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_food_arrive);
        initToolbar();

    }

    private void initToolbar() {
        mytoolbar = (Toolbar) findViewById(R.id.main_toolbar);
        // The built-in title is cleared before setSupportActionBar, so the action bar shows no
        // title text.
        mytoolbar.setTitle("");
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow calls finish() to end this activity, so no parent activity has to be
        // declared.
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
