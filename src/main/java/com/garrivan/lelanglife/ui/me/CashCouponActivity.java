/*
 * Shows either a list of vouchers or a list of red packets, chosen by an int "type" extra, and
 * falls back to an empty-state panel when there is nothing to show. onCreate reads the type, binds
 * views, sets the toolbar text and the empty-state image for that type, then starts an
 * asynchronous query. The query's callback installs an adapter and calls xianshi, or calls
 * hideLayout for an empty list or a network failure. The user phone and school id sent with the
 * query come from AppSettings.
 */
package com.garrivan.lelanglife.ui.me;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class CashCouponActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar mytoolbar;
    @BindView(R.id.toolbarTv)
    TextView toolbarTv;
    @BindView(R.id.CashcouponLv)
    ListView listView;
    @BindView(R.id.myNothingTv)
    LinearLayout myNotingTv;
    @BindView(R.id.noImageView)
    ImageView noimageView;
    private CashCouponAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_coupon);
        // A missing extra yields -1, which is answered with finish().
        int type = getIntent().getIntExtra("type", -1);
        if (type==-1){
            finish();
        }
        ButterKnife.bind(this);
        initToolbar(type);
        Request_data(type);
    }

    private void initToolbar(int type) {
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        mytoolbar.setTitle("");
        // Type 0 selects the voucher text and image; any other value takes the red-packet branch.
        if (type == 0) {
            toolbarTv.setText("代金券");
            noimageView.setImageDrawable(getResources().getDrawable(R.mipmap.nodjq));
        } else {
            toolbarTv.setText("红包");
            noimageView.setImageDrawable(getResources().getDrawable(R.mipmap.nohb));
        }
        setSupportActionBar(mytoolbar);
        // setSupportActionBar on the line before is what makes an action bar available here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * type is final so the anonymous callback can hand it on to CashCouponAdapter.
     */
    private void Request_data(final int type) {
        ShopServices.getInstance().getCouponListApi()
                .queryVouchers(
                        AppSettings.getInstance().getString("userTel"),
                        type,
                        AppSettings.getInstance().getString("schoolGid"))
                .enqueue(new Callback<List<CashCouponBean>>() {
                    @Override
                    public void onResponse(Call<List<CashCouponBean>> call, Response<List<CashCouponBean>> response) {
                        // A non-2xx status or a null body calls neither helper, so the list and
                        // the empty panel keep whatever visibility the layout gives them.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                List<CashCouponBean> coupons= response.body();
                                // Example: three coupons returned give an adapter over those three
                                // and a visible list; an empty list shows the empty panel instead.
                                if (coupons.size()!=0){
                                    adapter = new CashCouponAdapter(CashCouponActivity.this, coupons, type);
                                    listView.setAdapter(adapter);
                                    xianshi();
                                }else {
                                    hideLayout();
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<CashCouponBean>> call, Throwable t) {
                        Toast.makeText(CashCouponActivity.this, "请重新连接网络", Toast.LENGTH_SHORT).show();
                        hideLayout();
                    }
                });
    }

    /**
     * xianshi and hideLayout are opposite toggles: after either call exactly one of listView and
     * myNotingTv is visible.
     */
    public void xianshi(){
        listView.setVisibility(View.VISIBLE);
        myNotingTv.setVisibility(View.GONE);
    }
    public void hideLayout(){
        listView.setVisibility(View.GONE);
        myNotingTv.setVisibility(View.VISIBLE);
    }
}
