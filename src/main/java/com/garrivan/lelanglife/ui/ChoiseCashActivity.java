/*
 * Lists the user's vouchers or red packets, chosen by the "type" extra, and hands a picked, unused
 * one back to the caller as an activity result. onCreate reads the type, binds views, and sets the
 * toolbar title and empty-state image for that kind. It then installs the row click handler and
 * requests the list. The response fills the shared beans field and builds the adapter from that
 * same list, so a clicked row's position indexes straight into beans. Rows exist only after a
 * successful, non-empty response, so clicks never reach beans before it is set.
 */
package com.garrivan.lelanglife.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.me.CashCouponAdapter;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.me.CashCouponBean;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

/**
 * 代金券和红包的 选择
 */

public class ChoiseCashActivity extends AppCompatActivity {




    @BindView(R.id.CashcouponLv)
    ListView listView;
    private CashCouponAdapter adapter;
    @BindView(R.id.myNothingTv)
    LinearLayout myNotingTv;
    @BindView(R.id.toolbar)
    Toolbar mytoolbar;
    @BindView(R.id.toolbarTv)
    TextView toolbarTv;
    @BindView(R.id.noImageView)
    ImageView noimageView;
    /**
     * Last list returned by the server; the adapter is built from this list, so list positions
     * match its indices.
     */
    private List<CashCouponBean> beans;
    /**
     * 0 selects vouchers and any other value selects red packets, for the title, the empty image,
     * and the result key and code; -1 means the extra was absent.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_coupon);

        type=getIntent().getIntExtra("type",-1);

        if (type==-1){
            finish();
        }
        // Binding has to happen before initToolbar and initListener, because both use the bound
        // views.
        ButterKnife.bind(this);


        initToolbar(type);
        initListener();


        AppSettings.getInstance().getString("token");
        Request_data(type);
    }

    /**
     * Type 0 gets the voucher title and its empty-state image, and every other type gets the
     * red-packet ones.
     */
    private void initToolbar(int type) {
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar's own title is blanked, so the visible title is the text in toolbarTv.
        mytoolbar.setTitle("");
        if (type==0){
            toolbarTv.setText("代金券");
            noimageView.setImageDrawable(getResources().getDrawable(R.mipmap.nodjq));
        }else {
            toolbarTv.setText("红包");
            noimageView.setImageDrawable(getResources().getDrawable(R.mipmap.nohb));
        }

        setSupportActionBar(mytoolbar);
        // setSupportActionBar has just run, so getSupportActionBar returns the toolbar; the up
        // arrow it shows closes the screen through the listener set below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {


             // A row with status 2 only gets a "used" toast and returns nothing, so the screen
             // stays open.
             if (beans.get(position).getStatus()==2){
                 Toast.makeText(ChoiseCashActivity.this, "已使用", Toast.LENGTH_SHORT).show();
             }else {

                 // Type 0 returns the bean under "daijinquan" with result code 51, and any other
                 // type returns it under "hongbao" with 52, so the caller can tell the two apart
                 // by code or key.
                 if (type==0){
                     Intent intent = new Intent();
                     intent.putExtra("daijinquan",beans.get(position));
                     setResult(51, intent);

                 }else {
                     Intent intent = new Intent();
                     intent.putExtra("hongbao",beans.get(position));
                     setResult(52, intent);
                 }
                 finish();

             }






            }
        });
    }


    /**
     * Queries the coupons for the stored phone and school with the given type; Retrofit delivers
     * the callback on the main thread, so it touches views directly.
     */
    private void Request_data(final int type) {
        ShopServices.getInstance().getCouponListApi()
                .queryVouchers(AppSettings.getInstance().getString("userTel"),
                        type,
                        AppSettings.getInstance().getString("schoolGid"))
                .enqueue(new Callback<List<CashCouponBean>>() {
                    @Override
                    public void onResponse(Call<List<CashCouponBean>> call, Response<List<CashCouponBean>> response) {

                        // Only a successful response with a body changes the views; otherwise both
                        // views keep the visibility the layout gave them.
                        if (response.isSuccessful() && response.body()!=null) {
                            beans = response.body();
                            // An empty list builds no adapter and shows the empty-state layout
                            // instead.
                            if (beans.size() != 0) {
                                adapter = new CashCouponAdapter(ChoiseCashActivity.this, beans, type);
                                listView.setAdapter(adapter);

                                xianshi();
                            } else {
                                hideLayout();

                                }
                            }

                    }

                    @Override
                    public void onFailure(Call<List<CashCouponBean>> call, Throwable t) {
                        Toast.makeText(ChoiseCashActivity.this, "请重新连接网络", Toast.LENGTH_SHORT).show();
                        // A network failure also falls back to the empty-state layout after the
                        // toast.
                        hideLayout();
                    }
                });
    }

    /**
     * Shows the list and hides the empty-state layout, and hideLayout does the reverse, so after
     * either call exactly one of the two is visible.
     */
    public void xianshi() {
        listView.setVisibility(View.VISIBLE);
        myNotingTv.setVisibility(View.GONE);
    }

    public void hideLayout() {
        listView.setVisibility(View.GONE);
        myNotingTv.setVisibility(View.VISIBLE);
    }

}
