/*
 * Shows an order's items, fetched by the gid passed in the intent and fetched again on every
 * onStart. It also runs the same scan-to-pickup flow as the pickup screen. The Retrofit callback
 * stores an OrderDeliveryAdapter and posts a message, and MyHandler puts that adapter on the list.
 * startScanIntent, the OnScanRequestListener callback, opens the zxing capture screen. A 101
 * result is split into user id and take code for distributeFood, and a true isSuf opens
 * TakeOrderByFeelIngActivity and closes this screen.
 */
package com.garrivan.lelanglife.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.order.OrderDeliveryAdapter;
import com.garrivan.lelanglife.api2.AccountServices;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.dingdan.MyOrderDeailBean;
import com.garrivan.lelanglife.bean.dingdan.TakeOrderBean;
import com.garrivan.lelanglife.convert.ToastUtil;
import com.garrivan.lelanglife.adapter.order.OrderDetailAdapter;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OrderDetailAdapter's scan listener while its own list uses OrderDeliveryAdapter.
 */
public class OrderDeailActivityForWeifahuo extends AppCompatActivity implements OrderDetailAdapter.OnScanRequestListener {

    @BindView(R.id.toolbarTv)
    TextView toolbarTv;
    @BindView(R.id.toolbar)
    Toolbar mytoolbar;
    @BindView(R.id.myOrderLv)
    ListView myorderLv;

    /**
     * Holds an OrderDeliveryAdapter, not an OrderDetailAdapter, so the list uses the delivery row
     * layout. It is written by the network callback and read by MyHandler, both on the main
     * thread.
     */
    private OrderDeliveryAdapter adapter;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * main looper.
     */
    private MyHandler myHandler = new MyHandler(this);
    private String gid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_deail_for_weifahuo);
        // Only onStart's request uses it, so it is read before binding; if the extra is absent,
        // null is passed on as is.
        gid = getIntent().getStringExtra("gid");
        ButterKnife.bind(this);
        initToolbar();
    }

    private void initToolbar() {
        // Reassigns the field ButterKnife already bound to the same view id.
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        mytoolbar.setTitle("");
        toolbarTv.setText("订单信息");
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Uses request code 0, which onActivityResult never checks because it switches on the result
     * code alone.
     */
    @Override
    public void startScanIntent() {

        Intent openCameraIntent = new Intent(this, CaptureActivity.class);
        startActivityForResult(openCameraIntent, 0);
    }

    /**
     * A successful, non-empty body replaces the adapter and posts an empty message. Failures and
     * empty bodies keep whatever the list already shows.
     */
    public void request_orderDeai(String orderId){
        AccountServices.getInstance().getOrderDetailApi().findDetails(orderId).enqueue(new Callback<List<MyOrderDeailBean>>() {
            @Override
            public void onResponse(Call<List<MyOrderDeailBean>> call, Response<List<MyOrderDeailBean>> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().size() != 0) {
                        adapter = new OrderDeliveryAdapter(OrderDeailActivityForWeifahuo.this, response.body());
                        Message message = myHandler.obtainMessage();
                        myHandler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<MyOrderDeailBean>> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start, so returning from the scanner or another screen refreshes the list.
        request_orderDeai(gid);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Only result code 101 is acted on. Cancels and any other codes fall through to default
        // and do nothing.
        switch (resultCode) {

            case 101:
                Bundle bundle = intent.getExtras();
                String result = bundle.getString("result");
                // Under five characters there is no full user id, so the pickup fails on the spot
                // and no request is sent.
                if (result.length() < 5) {
                    Toast.makeText(getApplicationContext(), "取餐失败", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Splits the scan at index 5: the head is the user id and the tail the take code.
                // A 12-character result gives a 5-character id and a 7-character code, and
                // anything under five characters fails above.
                ToastUtil.show(getApplicationContext(),result.substring(0,5)+"_"+result.substring(5,result.length()));
                // The phone comes from AppSettings under "userTel", and the arguments go in the
                // order take code, phone, user id.
                scanCodeTakeFood(result.substring(5,result.length()), AppSettings.getInstance().getString("userTel"),result.substring(0,5));
                break;
            default:
                break;

        }
    }

    /**
     * Only an HTTP success with a non-null body whose isSuf is true counts as a pickup. An
     * unsuccessful status shows nothing, and the other failures show a toast.
     */
    public void scanCodeTakeFood(String takeCode, String userTel, String userId) {

        ShopServices.getInstance().getFoodDistributionApi().distributeFood(takeCode, userTel, userId).enqueue(new Callback<TakeOrderBean>() {
            @Override
            public void onResponse(Call<TakeOrderBean> call, Response<TakeOrderBean> response) {

                if (response.isSuccessful()) {
                    TakeOrderBean bean = response.body();
                    if (bean!=null){
                        if (bean.isSuf()) {
                            Toast.makeText(getApplicationContext(), "取餐成功", Toast.LENGTH_SHORT).show();

                            // The bean is handed to the next screen as an extra. This activity
                            // then finishes, so Back skips the order that was just taken.
                            Intent intent = new Intent(getApplicationContext(), TakeOrderByFeelIngActivity.class);
                            intent.putExtra("TakeBean", bean);
                            startActivity(intent);
                            OrderDeailActivityForWeifahuo.this.finish();
                        }else {
                            Toast.makeText(getApplicationContext(), "取餐失败", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(getApplicationContext(), "取餐失败", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<TakeOrderBean> call, Throwable t) {
                // Network or parsing errors show the same failure toast as a rejected pickup.
                Toast.makeText(getApplicationContext(), "取餐失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Holds the activity weakly and ignores the message contents. Each message sets the current
     * adapter on the list and refreshes it.
     */
    public class MyHandler extends Handler {
        private WeakReference<OrderDeailActivityForWeifahuo> activity;

        public MyHandler(OrderDeailActivityForWeifahuo detailActivity){
            activity = new WeakReference<>(detailActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            activity.get().myorderLv.setAdapter(activity.get().adapter);
            activity.get().adapter.notifyDataSetChanged();
        }
    }

}
