/*
 * Shows the wallet balance and offers recharge and withdrawal. Each onStart fetches the user's
 * accounts by the stored phone number and school id. The callback sums every account's price into
 * allMoney, takes the withdrawable amount from the account of type 4, and writes both into the two
 * text views. tixianBtn forwards the last fetched withdrawable amount to TixianActivity, so that
 * amount is 0 until a response has arrived.
 */
package com.garrivan.lelanglife.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.me.PriceBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class RechargeActivity extends AppCompatActivity {

    /**
     * Written only by the balance callback; both values start at 0.
     */
    private double allMoney, WithdrawalsMoney ;//总的余额，可提现的余额
    @BindView(R.id.toolbar)
    Toolbar mytoolbar;
    private DecimalFormat df=new DecimalFormat("#.00"); //设置保留位数

    @BindView(R.id.toolbarTv)
    TextView toolbarTv;
    @BindView(R.id.numTv1)
    TextView numTv1;
    @BindView(R.id.numTv)
    TextView numTv;
    @OnClick(R.id.RechargeBtn)
    void RechargeBtn(){
        startActivity(new Intent(this, ChongZhiActivity.class));
    }
    @OnClick(R.id.tixianBtn)
    void tixianBtn(){
        Intent intent = new Intent(this,TixianActivity.class);
        // Passed as a double extra under the key "tixianmoney".
        intent.putExtra("tixianmoney",WithdrawalsMoney);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        initToolbar();

    }
    //设置ToolBar
    private void initToolbar() {
        mytoolbar = (Toolbar)findViewById(R.id.toolbar);
        mytoolbar.setTitle("");
        // toolbarTv is already set by ButterKnife.bind in onCreate, which must run before this
        // method.
        toolbarTv.setText("我的钱包");
        setSupportActionBar(mytoolbar);
        //使用ToolBar的返回箭头
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeActivity.this.finish();
            }
        });

    }

    @Override
    protected void onStart() {
        // Fetching here rather than in onCreate refreshes the balance each time the page comes
        // back into view, for example after a recharge or a withdrawal.
        super.onStart();
        //联网获取账户余额
        Request_UserInfo();
    }
    /**
     * 联网获取账户余额
     */
    public void Request_UserInfo() {
        ShopServices.getInstance().getAccountPriceApi().queryUserAccount(AppSettings.getInstance().getString("userTel"),
                AppSettings.getInstance().getString("schoolGid"))
                .enqueue(new Callback<List<PriceBean>>() {
                    @Override
                    public void onResponse(Call<List<PriceBean>> call, Response<List<PriceBean>> response) {
                        // A non-successful or empty-body response leaves the previous amounts and
                        // text unchanged and shows no message.
                        if(response.isSuccessful() && response.body()!=null){
                            // Reset before summing, so a repeated refresh does not add to the
                            // previous total.
                            allMoney = 0;
                            WithdrawalsMoney = 0 ;
                            List<PriceBean> infoList = response.body();
                            if (infoList.size()!=0){
                                for (PriceBean bean : infoList){
                                    // If several accounts have type 4, the last one in the list
                                    // wins.
                                    if (bean.getAcType()==4){
                                        WithdrawalsMoney = bean.getAcPrice();
                                    }
                                    // Adding through BigDecimal keeps the sum free of binary
                                    // rounding drift; for example, prices 0.1 and 0.2 give 0.3
                                    // rather than 0.30000000000000004.
                                    allMoney = BigDecimal.valueOf(allMoney)
                                            .add(BigDecimal.valueOf(bean.getAcPrice())).doubleValue();
                                }
                            }else {
                                allMoney = 0;
                                WithdrawalsMoney = 0 ;
                            }
                            // Amounts are printed as Java's default double text, so a balance of
                            // 12.5 shows as 余额: 12.5元 and zero shows as 0.0.
                            numTv.setText(String.format("余额: %s元", allMoney+""));
                            numTv1.setText(String.format("可提现的余额: %s元", WithdrawalsMoney+""));
                        }
                    }
                    @Override
                    public void onFailure(Call<List<PriceBean>> call, Throwable t) {
                        t.getMessage();
                        // Only network or conversion failures reach here; error status codes are
                        // handled silently in onResponse.
                        Toast.makeText(RechargeActivity.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
                    }
                });
    }


}
