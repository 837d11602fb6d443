/*
 * Shows the screen reached after registering. It binds its views with ButterKnife and sets up a
 * toolbar whose back arrow just closes the screen. When the launching Intent carries a non-empty
 * "VouchersType" extra, it reveals a line with the "VouchersPrice" amount and a hint text. The
 * GotoMain button opens MainActivity and finishes this activity, so Back from the main screen does
 * not return here.
 */
package com.garrivan.lelanglife.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.ui.MainActivity;

public class RegisterSuccessActivity extends AppCompatActivity {

    @BindView(R.id.toolbarTv)
    TextView toolbarTv;
    @BindView(R.id.toolbar)
    Toolbar mytoolbar;
    @BindView(R.id.moneyTV)
    TextView moneyTV;
    @BindView(R.id.tishiTV)
    TextView tishiTV;

    @OnClick(R.id.GotoMain)
    void GotoMain(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_success);
        // Must follow setContentView so the views exist, and must come before initToolbar, which
        // writes into toolbarTv.
        ButterKnife.bind(this);
        initToolbar();
        Intent intent=getIntent();
        String vouchersType=intent.getStringExtra("VouchersType");
        String vouchersPrice=intent.getStringExtra("VouchersPrice");
        // Example: with VouchersType "1" and VouchersPrice "10", moneyTV reads "10元红包已转入您的钱包" (a
        // 10-yuan red packet moved into your wallet), and tishiTV is also shown.
        if(!vouchersType.equals("")){
            moneyTV.setVisibility(View.VISIBLE);
            moneyTV.setText(vouchersPrice+"元红包已转入您的钱包");
            tishiTV.setVisibility(View.VISIBLE);
        }

    }

    private void initToolbar() {
        mytoolbar = (Toolbar)findViewById(R.id.toolbar);
        //在应用程序中使用自定义的Toolbar
        mytoolbar.setTitle("");
        // The toolbar title is emptied so the heading shown is toolbarTv's "注册成功" (registration
        // successful).
        toolbarTv.setText("注册成功");
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The back arrow only finishes this screen, while GotoMain also starts MainActivity.
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
