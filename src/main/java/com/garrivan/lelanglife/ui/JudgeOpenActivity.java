/*
 * Routes app launch. On the first run it opens ViewPagerActivity, and on later runs it opens
 * AppStartActivity. The flag is kept as the "first" boolean in the "MyPrefsFile" preferences. The
 * flag is cleared before routing, so only one launch sees true. This activity finishes right after
 * starting the next one.
 */
package com.garrivan.lelanglife.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garrivan.lelanglife.R;

public class JudgeOpenActivity extends AppCompatActivity {
    public static final String PREFS_NAME = "MyPrefsFile";
    public static final String FIRST_RUN = "first";

    private boolean first;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_open_activity_layout);

        // 判断是否第一次进入
        SharedPreferences read = getSharedPreferences(PREFS_NAME, 0);
        // An absent key reads as true, which is what marks the first run.
        first = read.getBoolean(FIRST_RUN, true);
        SharedPreferences.Editor write = read.edit();
        if (first) {
            write.putBoolean(FIRST_RUN, false);
        }
        // commit writes synchronously, so the cleared flag is stored before the next activity
        // starts. It is called even when nothing was changed.
        write.commit();
        if (first) {
            startActivity(new Intent(JudgeOpenActivity.this, ViewPagerActivity.class));
            finish();
        } else {
            startActivity(new Intent(JudgeOpenActivity.this, AppStartActivity.class));
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
