/*
 * Withdrawal screen: it shows the withdrawable amount passed in the intent, lists past withdrawal
 * records fetched from the server, and collects an account, a real name and an amount before
 * asking for a pay password. The Tixian click handler checks the three fields in order and opens
 * PayPasswordPopup. Request_Tixian sends the withdrawal only when the popup reports a password,
 * and it adds the user phone and school id read from AppSettings. The views are bound by
 * ButterKnife in onCreate, so binding must happen before initToolbar or any other use of them.
 */
package com.garrivan.lelanglife.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.WithdrawDetailAdapter;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.TixianDetailBean;
import com.garrivan.lelanglife.bean.me.MoneyTixianBean;
import com.garrivan.lelanglife.convert.PhoneNumberValidator;
import com.garrivan.lelanglife.widget.zhifu.PayPasswordPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class TixianActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar mytoolbar;//自定义toolbar对象
    @BindView(R.id.toolbarTv)
    TextView toolbarTv;//自定义toolbar的标题栏
    @BindView(R.id.PayNumEv)
    EditText PayNumEv; //输入支付宝账号
    @BindView(R.id.hintTv)
    TextView hintTv;//最多可提现金额提示
    @BindView(R.id.PayRelName)
    EditText PayRelName;//真实姓名
    @BindView(R.id.DetailedInfoLv)
    ListView listView;
    @BindView(R.id.PayMoneyEv)
    EditText PayMoneyEv;//提现金额
    /**
     * Read once in onCreate from the "tixianmoney" extra, defaulting to 0; a value of exactly 0
     * blocks the withdrawal flow.
     */
    private double WithdrawalsMoney;//可提现金额
    /**
     * Records shown in listView; refilled in place by each history response.
     */
    public List<TixianDetailBean.DataBean> tixianInfos;
    private WithdrawDetailAdapter adapter;

    @OnClick(R.id.Tixian_btn)
    void Tixian() {
        // A missing or zero "tixianmoney" extra stops here with a toast, before any field is
        // checked.
        if (WithdrawalsMoney==0){
            Toast.makeText(this,"当前没有可提现余额.",Toast.LENGTH_SHORT).show();
        }else {

            // Hides the soft keyboard from each of the three input fields before the bottom popup
            // opens.
            InputMethodManager inputMethodManager=(InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(PayMoneyEv.getWindowToken(),0);
            inputMethodManager.hideSoftInputFromWindow(PayRelName.getWindowToken(),0);
            inputMethodManager.hideSoftInputFromWindow(PayNumEv.getWindowToken(), 0);

            // Fields are checked in the order account, name, amount, and only the first blank one
            // gets an error; with all three blank, only the account field shows one.
            if (PayNumEv.getText() != null && !PayNumEv.getText().toString().trim().equals("")) {
                if (PayRelName.getText() != null && !PayRelName.getText().toString().trim().equals("")) {
                    if (PayMoneyEv.getText() != null && !PayMoneyEv.getText().toString().trim().equals("")) {
                        final PayPasswordPopup payps = new PayPasswordPopup(this,PayMoneyEv.getText().toString().trim());
                        payps.showAtLocation((View) findViewById(R.id.activity_tixian),
                                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        // Request_Tixian runs only from myFinsh, with the entered password, and it
                        // reads the field texts when the password arrives rather than when the
                        // button was clicked.
                        payps.setPasswordListener(new PayPasswordPopup.PasswordListener() {
                            @Override
                            public void myFinsh(String pwd) {
                                Request_Tixian(PayNumEv.getText().toString().trim(),
                                        AppSettings.getInstance().getString("token"),
                                        PayRelName.getText().toString().trim(),
                                        pwd,
                                        PayMoneyEv.getText().toString());
                            }
                        });
                    } else {
                        PayMoneyEv.setError("提现金额不能为空");
                    }
                } else {
                    PayRelName.setError("真实姓名不能为空");
                }
            } else {
                PayNumEv.setError("支付宝账号不能为空");
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        // Must run before initToolbar, which sets text on the bound toolbarTv.
        ButterKnife.bind(this);
        initToolbar();//初始化自定义Toolbar

        PhoneNumberValidator.attach(PayMoneyEv);
        WithdrawalsMoney = getIntent().getDoubleExtra("tixianmoney", 0);
        // An extra of 25.5 shows "最多可提现:25.5元"; the default 0 prints as "0.0".
        hintTv.setText(String.format("最多可提现:%s元",WithdrawalsMoney+""));
        tixianInfos=new ArrayList<>();
        // Requests the first page of records, start 0 and end 10, for the stored phone and school.
        Reqeust_Deatil_tixian(AppSettings.getInstance().getString("userTel"), AppSettings.getInstance().getString("schoolGid"),0, 10);
    }

    private void initToolbar() {
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        mytoolbar.setTitle("");
        toolbarTv.setText("提现");
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Sends the account, the stored phone and school id, the real name, the pay password and the
     * amount string. The result is reported only through toasts, and the record list is not
     * reloaded afterwards.
     */
    public void Request_Tixian(final String PayNum, final String token, final String PayRelName, String paypwd, String ti_money) {

        ShopServices.getInstance().getWithdrawApi().addReChargeApply(PayNum,
                AppSettings.getInstance().getString("userTel"),
                AppSettings.getInstance().getString("schoolGid"),
                PayRelName,
                paypwd,
                ti_money)
                .enqueue(new Callback<MoneyTixianBean>() {
                    @Override
                    public void onResponse(Call<MoneyTixianBean> call, Response<MoneyTixianBean> response) {
                        // A 2xx response or a network failure shows a message. When isSuf is
                        // false, the server's own message is shown.
                        if (response.isSuccessful()) {
                            MoneyTixianBean moneyTixianBean = response.body();
                            if (moneyTixianBean != null) {
                                if (moneyTixianBean.isSuf()){
                                    Toast.makeText(TixianActivity.this, "提现申请成功,系统将尽快为您打款", Toast.LENGTH_SHORT).show();
                                }else {
                                    Toast.makeText(TixianActivity.this, moneyTixianBean.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(TixianActivity.this, "提现申请失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MoneyTixianBean> call, Throwable t) {
                        Toast.makeText(TixianActivity.this, "提现申请失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void Reqeust_Deatil_tixian(String userTel, String schoolGid,int startnum, int endnum) {
        ShopServices.getInstance().getRechargeHistoryApi().queryReChargeHistory(userTel,schoolGid,startnum,endnum).enqueue(new Callback<TixianDetailBean>() {
            @Override
            public void onResponse(Call<TixianDetailBean> call, Response<TixianDetailBean> response) {
                // On a 2xx response the list is cleared first; a non-null body then refills it,
                // and a new adapter is attached to listView each time.
                if (response.isSuccessful()){
                    TixianDetailBean tixianDetailBeans=response.body();
                    tixianInfos.clear();
                    if (tixianDetailBeans!=null){
                        tixianInfos.addAll(tixianDetailBeans.getData());
                        adapter=new WithdrawDetailAdapter(TixianActivity.this,tixianInfos);
                        listView.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<TixianDetailBean> call, Throwable t) {
                // Failures are not shown to the user, and the page keeps whatever records it had.
                t.getMessage();
            }
        });
    }



}
