/*
 * Shows delivery details for one order and lists its items. Buyer name, needed time, address and
 * phone come from the OrderWodeWodaideBean parcelable passed under "orderDetail". The items are
 * fetched asynchronously by the order's gid. onCreate must set the layout before initToolbar and
 * ButterKnife.bind, because both look up views in it. The call icon opens the dialer with the
 * phone number shown on screen.
 */
package com.garrivan.lelanglife.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.order.OrderDeliveryAdapter;
import com.garrivan.lelanglife.api2.AccountServices;
import com.garrivan.lelanglife.bean.dingdan.MyOrderDeailBean;
import com.garrivan.lelanglife.bean.dingdan.OrderWodeWodaideBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DaifanConfirmReachActivity extends AppCompatActivity {

    private Toolbar mytoolbar;
    @BindView(R.id.userTv1)
    TextView userTv1;
    @BindView(R.id.timeTV)
    TextView timeTV;
    @BindView(R.id.userTv2)
    TextView userTv2;
    @BindView(R.id.addressTV)
    TextView addressTV;
    @BindView(R.id.userTv3)
    TextView userTv3;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.myOrderLv)
    ListView myOrderLv;

    /**
     * Read once in onCreate from the intent and dereferenced without a check, so the launching
     * intent must carry "orderDetail".
     */
    private OrderWodeWodaideBean data;
    private OrderDeliveryAdapter adapter;
    private String gid;

    @OnClick(R.id.callIv)
    void callPhone() {

        // The number is the phone label's text trimmed of surrounding spaces. ACTION_DIAL only
        // opens the dialer with it filled in and does not place the call.
        Uri uri = Uri.parse("tel:" + phoneTv.getText().toString().trim());
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daifan_confirm_reach);
        initToolbar();
        // Must follow setContentView, since the views it binds live in that layout.
        ButterKnife.bind(this);
            data = getIntent().getParcelableExtra("orderDetail");
            // The name fills all three buyer labels only when it is non-null and non-empty;
            // otherwise the labels keep their layout text.
            if (data.getMyOrders().getBuyerName()!=null&&!data.getMyOrders().getBuyerName().equals("")){
                userTv1.setText(data.getMyOrders().getBuyerName());
                userTv2.setText(data.getMyOrders().getBuyerName());
                userTv3.setText(data.getMyOrders().getBuyerName());
            }
            if (data.getMyOrders().getNeedDateTime()!=null){
                // The time string must be at least 19 characters long, or substring throws. A
                // 23-character value shows only its first 19.
                timeTV.setText(data.getMyOrders().getNeedDateTime().substring(0,19));
            }
            if (data.getMyOrders().getRecAdd()!=null){
                addressTV.setText(data.getMyOrders().getRecAdd());
            }
            if (data.getMyOrders().getBuyerTel()!=null){
                phoneTv.setText( data.getMyOrders().getBuyerTel());
            }

        // The item list stays empty until this asynchronous request returns.
        request_orderDeai(data.getMyOrders().getGid());
    }

    private void initToolbar() {
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        mytoolbar.setTitle("");
        // The heading goes into the custom toolbarTv label, because the built-in title was cleared
        // above.
        TextView toolbarTv = (TextView) mytoolbar.findViewById(R.id.toolbarTv);
        toolbarTv.setText(" 派送信息");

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
     * Only a successful response with a non-empty body replaces the adapter. Retrofit delivers
     * onResponse on Android's main thread, so the list view can be set directly here.
     */
    public void request_orderDeai(String orderId) {
        AccountServices.getInstance().getOrderDetailApi().findDetails(orderId).enqueue(new Callback<List<MyOrderDeailBean>>() {
            @Override
            public void onResponse(Call<List<MyOrderDeailBean>> call, Response<List<MyOrderDeailBean>> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().size() != 0) {
                        adapter = new OrderDeliveryAdapter(DaifanConfirmReachActivity.this, response.body());
                        myOrderLv.setAdapter(adapter);
                    }

                }
            }

            @Override
            public void onFailure(Call<List<MyOrderDeailBean>> call, Throwable t) {

            }
        });
    }



}
