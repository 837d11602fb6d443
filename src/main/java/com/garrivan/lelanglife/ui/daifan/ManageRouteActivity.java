/*
 * Lists the current user's route plans and lets the user add a new one. Routes are requested using
 * the phone number and school id stored in AppSettings. Each successful response with a body
 * replaces the list's adapter; any failure shows a toast and keeps the old list. The request runs
 * in onCreate, again in onPostResume, and whenever the list adapter calls refresh, so coming back
 * from RouteAndTimeChooseActivity reloads the list.
 */
package com.garrivan.lelanglife.ui.daifan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.daifan.RoutePlanListViewAdapter;
import com.garrivan.lelanglife.api2.PaymentServices;
import com.garrivan.lelanglife.bean.daifan.RoutepalnBean;
import com.garrivan.lelanglife.convert.ToastUtil;

import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Implements RefreshListener so the route list adapter can request a reload through refresh.
 */
public class ManageRouteActivity extends AppCompatActivity implements RoutePlanListViewAdapter.RefreshListener {

    @BindView(R.id.routePlanListView)
    ListView routePlanListView;
    @BindView(R.id.toolbar)
    Toolbar mytoolbar;
    @BindView(R.id.toolbarTv)
    TextView toolbarTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_route);
        ButterKnife.bind(this);
        initToolbar();
        initData();
    }

    /**
     * Runs after onCreate on the first start and again each time the screen is shown. On the first
     * launch two requests therefore go out, and whichever response arrives last sets the adapter.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        initData();
    }

    private void initToolbar() {
        mytoolbar.setTitle("");
        toolbarTv.setText("管理带饭路线");
        setSupportActionBar(mytoolbar); // 用toolbar 代替actionbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // Both values are read from AppSettings on every call, so the next reload picks up a
        // changed user or school.
        String schoolGid = AppSettings.getInstance().getString("schoolGid");
        requestAllRoutePlan(AppSettings.getInstance().getString("userTel"), schoolGid);
    }

    @OnClick(R.id.addPlan)
    void addPlan() {
        startActivity(new Intent(this, RouteAndTimeChooseActivity.class));
    }

    /**
     * 请求获取路线计划
     *
     * @param userTel
     * @param schoolCode
     */
    private void requestAllRoutePlan(String userTel, String schoolCode) {
        PaymentServices.getInstance().getPlanHistoryApi().queryPlanHistory(userTel, schoolCode)
                .enqueue(new Callback<ArrayList<RoutepalnBean>>() {
                    @Override
                    public void onResponse(retrofit2.Call<ArrayList<RoutepalnBean>> call,
                                           Response<ArrayList<RoutepalnBean>> response) {
                        if (response.isSuccessful()) {
                            ArrayList<RoutepalnBean> lists = response.body();
                            // A successful response without a body is handled like a failure: the
                            // toast shows and the list keeps its previous adapter.
                            if (lists != null) {
                                // A new adapter replaces the old one on each load, and this
                                // activity becomes the adapter's context.
                                routePlanListView.setAdapter(new RoutePlanListViewAdapter(ManageRouteActivity.this, lists));
                            } else {
                                Toast.makeText(ManageRouteActivity.this, "抱歉，获取数据失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ManageRouteActivity.this, "抱歉，获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // A network failure shows the same toast and leaves the list unchanged.
                    @Override
                    public void onFailure(retrofit2.Call<ArrayList<RoutepalnBean>> tCall, Throwable t) {
                        Toast.makeText(ManageRouteActivity.this, "抱歉，获取数据失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void refresh() {
        ToastUtil.show(getApplicationContext(), "huidiao");
        initData();
    }
}
