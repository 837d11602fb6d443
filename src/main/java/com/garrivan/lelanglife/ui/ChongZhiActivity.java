/*
 * Runs a top-up. The entered amount is registered with the server, which returns an order id, and
 * a local RechargeRecord is saved with both statuses at 0. An Alipay order string is then built,
 * signed and paid on a worker thread, and the result comes back through mHandler on the main
 * thread. On success the record's local status becomes 2 and Request_ADD_Money notifies the
 * server; if that succeeds, the net status also becomes 2. Records left at local 2 but net not 2
 * are what ChongZhiDeailActivity lists for a retry, and the toolbar menu opens that screen.
 */
package com.garrivan.lelanglife.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.ZhiFuBaoDeleteHBBean;
import com.garrivan.lelanglife.convert.PayInfoBuilder;
import com.garrivan.lelanglife.convert.PayResult;
import com.garrivan.lelanglife.db.RechargeDao;
import com.garrivan.lelanglife.db.RechargeRecord;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChongZhiActivity extends AppCompatActivity {


    @BindView(R.id.moneyEv)
    EditText moneyEv;
    @BindView(R.id.toolbar)
    Toolbar mytoolbar;
    @BindView(R.id.toolbarTv)
    TextView toolbarTv;

    /**
     * Date only, with no time of day; both date fields of a record get the same formatted day.
     */
    private SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The payment in progress, created in Request_OrderGid; mHandler and Request_ADD_Money read it
     * and expect it to be set already.
     */
    private RechargeRecord rechargeDeail;
    private RechargeDao dao_impl=new RechargeDao(this);
    @OnClick(R.id.RechargeBtn)
    void RechargeBtn(){
        // A blank or whitespace-only amount stops here with a toast; any other text goes to the
        // server trimmed.
        if (moneyEv.getText().toString()!=null&&!"".equals(moneyEv.getText().toString().trim())){
              Request_OrderGid();
        }else {
            Toast.makeText(ChongZhiActivity.this, "输入金额不能为NULL", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi);
        ButterKnife.bind(this);
        initToolbar();
    }


    private void initToolbar() {
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        mytoolbar.setTitle("");
        toolbarTv.setText("充值");
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the menu with the recharge-history item appear.
        getMenuInflater().inflate(R.menu.toolbar_recharge_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId() ){
            case R.id.menu_recharge:
                startActivity(new Intent(ChongZhiActivity.this,ChongZhiDeailActivity.class));
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public  void Request_ADD_Money(){

        // Reports the paid top-up using values saved in rechargeDeail; the price is sent as the
        // double's string form, so an entry of 50 goes out as "50.0".
        ShopServices.getInstance().getRechargeNotifyApi().rechargeSucceedInform(
                rechargeDeail.schoolGid,
                "2",
                rechargeDeail.postageId,
                rechargeDeail.userGid,
                ""+ rechargeDeail.rechargePrice
        ).enqueue(new Callback<ZhiFuBaoDeleteHBBean>() {
            @Override
            public void onResponse(Call<ZhiFuBaoDeleteHBBean> call, Response<ZhiFuBaoDeleteHBBean> response) {
                if (response.isSuccessful()){

                    // Only a body that reports success marks the record as confirmed by the
                    // server; otherwise net status stays 0 and the record appears in the history
                    // screen for a retry.
                    if (response.body().isSuf()){
                       dao_impl.updateNetOperStatus(rechargeDeail.gid,2);
                        Toast.makeText(ChongZhiActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }else {
                        Toast.makeText(ChongZhiActivity.this, "充值失败,请去充值历史重新充值", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<ZhiFuBaoDeleteHBBean> call, Throwable t) {
                Toast.makeText(ChongZhiActivity.this, "请检查您的网络连接", Toast.LENGTH_SHORT).show();
            }
        });

    }

    public void Request_OrderGid(){
        ShopServices.getInstance().getRechargeApi().rechargeInitialize(
                AppSettings.getInstance().getString("userTel"),
                AppSettings.getInstance().getString("schoolGid"),
                "充值明细",
                moneyEv.getText().toString().trim(),
                "2"
        ).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.isSuccessful()){
                    // The body text is the server's order id; it becomes both gid and postageId of
                    // the record and the order number given to Alipay.
                    final String  orderGid=response.body();
                    rechargeDeail=new RechargeRecord();
                    rechargeDeail.gid=orderGid;
                    rechargeDeail.userGid=AppSettings.getInstance().getString("userTel");
                    rechargeDeail.schoolGid=AppSettings.getInstance().getString("schoolGid");
                    rechargeDeail.rechargeType=2;
                    rechargeDeail.postageId=orderGid;
                    // The field text must parse as a double, e.g. "50" gives 50.0; it is read from
                    // the field again here, not taken from the request.
                    rechargeDeail.rechargePrice=Double.parseDouble(moneyEv.getText().toString().trim());
                    Date date=new Date();
                    rechargeDeail.createDate=sdf.format(date);
                    rechargeDeail.rechargeTime=sdf.format(date);
                    rechargeDeail.netOperStatus=0;
                    rechargeDeail.localOperStatus=0;
                    // The record is saved before payment starts, so a top-up that is later paid
                    // but not confirmed can still be found in history.
                    dao_impl.addRecharge(rechargeDeail);

                    // The description and the price both come from the same trimmed field text
                    // that rechargeInitialize received.
                    String infoParam = PayInfoBuilder.buildOrderInfo(
                            orderGid, "向示例商城充值了"+moneyEv.getText().toString().trim()+"元"
                            ,moneyEv.getText().toString()
                            .trim()
                    );

                    // The signature is URL-encoded before it is quoted into the order string;
                    // UTF-8 is always supported, so the catch does not run in practice.
                    String sign = PayInfoBuilder.sign(infoParam);
                    try {
                        sign = URLEncoder.encode(sign, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

//最后的info格式定义
                    final String info = infoParam + "&sign=\"" + sign + "\"&" + PayInfoBuilder.getSignSuffix();
                    // PayTask.pay returns only when the Alipay flow ends, so it runs on its own
                    // thread and passes the raw result string to mHandler as message 1.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(ChongZhiActivity.this);
                            String result = alipay.pay(info, true);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();

                }


            }

            // A failed order request saves no record and starts no payment.
            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

    }

    /**
     * Created on the main thread together with the activity, so handleMessage runs there and may
     * show toasts and write to the database.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                //得到支付宝返回数据
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultinfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ChongZhiActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Local status 2 is recorded before the server is told, so a failed
                        // notification still leaves a record that the history screen offers for a
                        // retry.
                        dao_impl.updateLocalOperStatus(rechargeDeail.gid,
                                2);
                        Request_ADD_Money();


                    } else {
                        // Status 8000 gets its own toast; it leaves the record untouched, as does
                        // every status other than 9000.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(ChongZhiActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {

                            Toast.makeText(ChongZhiActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;

            }
        }
    };
}
