/*
 * Shows the stored nickname and phone number and opens a separate screen to change the nickname,
 * the phone or the password. Values are read from AppSettings in onResume, not onCreate, so an
 * edit made on a child screen appears on return. One click listener serves all three rows and
 * tells them apart by view id.
 */
package com.garrivan.lelanglife.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;

/**
 * Profile settings: the current nickname and phone, and the ways to change them and the password.
 */
public class MeSettingActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView nickNameTv;
    private TextView phoneTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_setting);
        // The toolbar's own title is cleared, and the visible title goes into a separate TextView
        // inside it.
        Toolbar mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        mytoolbar.setTitle("");
        ((TextView) findViewById(R.id.toolbarTv)).setText("个人设置");
        setSupportActionBar(mytoolbar);
        // Enables the up arrow; the navigation listener below finishes the screen when it is
        // tapped.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The text views are only looked up here, and they are filled in onResume.
        nickNameTv = (TextView) findViewById(R.id.nickNameTv);
        phoneTv = (TextView) findViewById(R.id.phoneTv);
        // These three rows are the only views registered with this listener, so onClick never sees
        // any other view.
        findViewById(R.id.nickNameRow).setOnClickListener(this);
        findViewById(R.id.phoneRow).setOnClickListener(this);
        findViewById(R.id.passwordRow).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every return, so a nickname or phone just changed shows at once.
        nickNameTv.setText(AppSettings.getInstance().getString("nickName"));
        // The phone shown is the one stored under userTel, the same key the order request sends.
        phoneTv.setText(AppSettings.getInstance().getString("userTel"));
    }

    @Override
    public void onClick(View v) {
        // Any id other than the nickname and phone rows falls to the password screen, which today
        // can only be the password row.
        if (v.getId() == R.id.nickNameRow) {
            startActivity(new Intent(this, AlterUserNameActivity.class));
        } else if (v.getId() == R.id.phoneRow) {
            startActivity(new Intent(this, AlterPhoneActivity.class));
        } else {
            startActivity(new Intent(this, AlterPassWorldActivity.class));
        }
    }
}
