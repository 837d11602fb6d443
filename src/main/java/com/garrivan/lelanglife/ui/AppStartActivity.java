/*
 * Splash screen that asks for location, Wi-Fi state and phone state permissions through the Acp
 * library before moving on. Once they are granted, the layout fades from half to full opacity over
 * 1.5 seconds. At the end of the fade, redirectTo opens the login screen or MainActivity,
 * depending on whether a gid is stored. On denial, a long toast explains that the school cannot be
 * located, and the splash stays open.
 */
package com.garrivan.lelanglife.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;

import java.util.List;

public class AppStartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is inflated by hand and kept final so the permission callback can animate it.
        final View view = View.inflate(this, R.layout.activity_app_start, null);
        setContentView(view);

        /**
         * 获取权限
         */
        Acp.getInstance(this)
                .request(new AcpOptions.Builder()
                        .setPermissions(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_WIFI_STATE,
                                Manifest.permission.READ_PHONE_STATE
                        ).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        // 渐变动效
                        AlphaAnimation aa = new AlphaAnimation(0.5f, 1.0f);
                        aa.setDuration(1500);
                        view.startAnimation(aa);
                        aa.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                redirectTo();
                            }
                        });
                    }
                    @Override
                    public void onDenied(List<String> permissions) {
                        Toast.makeText(AppStartActivity.this, "您没有授予定位权限，我们无法定位到您的学校", Toast.LENGTH_LONG).show();
                    }
                });

    }

    private void redirectTo() {

        // Null is tested first so equals is never called on null; null and empty both count as not
        // logged in.
        if (AppSettings.getInstance().getString("gid") == null || AppSettings.getInstance().getString("gid").equals("")){

            Intent intent = new Intent(this, MainLoginActivity.class);
            startActivity(intent);
            // finish removes the splash, so Back from the next screen does not return here.
            finish();

        }else {

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();

        }
    }
}
