/*
 * Screen where the user sets a payment password by typing it twice. On confirm, Setting checks the
 * first entry's length and that both entries match, then Request_bind_PayWord sends the trimmed
 * password with the stored "gid" through Retrofit. When the server reports success, the screen
 * stores a flag under "ispayPsw", opens RechargeActivity and closes itself. Otherwise it only
 * shows a toast.
 */
package com.garrivan.lelanglife.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.SetPaywodBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设置支付密码
 */
public class PaymentSettingActivity extends AppCompatActivity {

    @BindView(R.id.toolbarTv)
    TextView toolbarTv;             // toolbar标题
    @BindView(R.id.toolbar)         // 关联toolbar
    Toolbar mytoolbar;
    @BindView(R.id.setpassEv)       // 第一次输入的密码
    EditText setpassEv;
    @BindView(R.id.aginsetpassEv)   // 第二次输入密码
    EditText aginsetpassEv;

    @OnClick(R.id.SureBtn)          // 点击确认 提交设置的密码
    void Setting(){
        // The length test uses the untrimmed text and sets only a lower bound, while the equality
        // test and the submitted value use trimmed text.
        if (setpassEv.getText().toString().length() < 6){       // 如果输入的密码长度小于6，则提示
            Toast.makeText(PaymentSettingActivity.this, "请输入6位数的密码", Toast.LENGTH_SHORT).show();
        }else {
            // Both entries are trimmed before comparing, so "123456 " and "123456" count as equal.
            if (setpassEv.getText().toString().trim().equals(aginsetpassEv.getText().toString().trim())){
                Request_bind_PayWord(setpassEv.getText().toString().trim());
            }else {
                Toast.makeText(PaymentSettingActivity.this, "两次输入的密码不一致,请重新输入", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_setting);

        // Binding must run before initToolbar, because initToolbar reads toolbarTv, which is null
        // until bound.
        ButterKnife.bind(this);

        initToolbar();
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        // Looks the toolbar up again by id and overwrites the field already set by binding.
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        mytoolbar.setTitle("");
        toolbarTv.setText("设置支付密码");
        setSupportActionBar(mytoolbar);
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar on the
        // previous line.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //让图标的返回键可以捕获点击事件
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 提交设计好的支付密码给服务器
     */
    public void Request_bind_PayWord(String password) {
        // Asynchronous call, so this method returns at once; the callbacks below run later with
        // the result.
        ShopServices.getInstance().getPayPasswordApi().setPayPassword(AppSettings.getInstance().getString("gid"),password).enqueue(new Callback<SetPaywodBean>() {
            @Override
            public void onResponse(Call<SetPaywodBean> call, Response<SetPaywodBean> response) {
                // A non-2xx response falls through and shows nothing to the user.
                if (response.isSuccessful()){
                    // The body is read without a null check; isSuf decides between the success and
                    // the failure toast.
                    if (response.body().isSuf()){
                        Toast.makeText(PaymentSettingActivity.this, "支付密码设置成功", Toast.LENGTH_SHORT).show();
                        // Records that a payment password now exists as the string "1".
                        AppSettings.getInstance().putString("ispayPsw","1");
                        startActivity(new Intent(PaymentSettingActivity.this,RechargeActivity.class));     // 重定向到充值页面
                        // Finishing after starting RechargeActivity keeps this screen out of the
                        // back stack.
                        finish();                                                                           // 杀掉当前页面
                    }else {
                        Toast.makeText(PaymentSettingActivity.this, "支付密码设置失败,请重新设置", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SetPaywodBean> call, Throwable t) {
                // Any transport failure gets the same network hint, whatever the cause.
                Toast.makeText(PaymentSettingActivity.this,"请检查您的网络连接",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
