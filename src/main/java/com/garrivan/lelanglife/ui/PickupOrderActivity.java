/*
 * Shows a user's pickup orders for one pickup point in two tabs: orders they placed and orders
 * taken on their behalf. onCreate binds the views, sets up the toolbar and the tab click handlers,
 * then starts an asynchronous request using the "dangkouId" intent extra and the stored token. The
 * response callback fills mybuylist and mytakelist, gives each list an adapter and picks the
 * initial tab. The tab handlers read these same two fields later, so a tab tapped before a
 * response arrives, or after a failure, shows the blank view.
 */
package com.garrivan.lelanglife.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.PickUpWoDaideListViewAdapter;
import com.garrivan.lelanglife.adapter.PickUpWodeListViewAdapter;
import com.garrivan.lelanglife.api2.CommerceServices;
import com.garrivan.lelanglife.bean.PickUpOderBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * desc : 取餐处订单页
 */

public class PickupOrderActivity extends AppCompatActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and then reassigned by initToolbar with the same id.
     */
    @BindView(R.id.toolbar)
    Toolbar mytoolbar;

    //点击我的
    private LinearLayout woDeLinLay ;
    //我代的
    private LinearLayout woDaiDeLinlay ;
    //去下单跳转
    @BindView(R.id.goMainActivityBtn)
    Button goMainActivityBtn;
    //我的列表view
    private ListView woDeListView;
    /**
     * Empty-state view shown in place of a list when the selected tab has no orders; whenever it
     * is made visible, the close button is hidden.
     */
    private LinearLayout blankShow ;
    //代我的列表View
    private ListView woDaiDeListView;
    /**
     * Orders for the first tab. The field stays null until a successful response with a body
     * arrives, and the tab handler treats null the same as an empty list.
     */
    private ArrayList<PickUpOderBean.MybuyBean> mybuylist;
    /**
     * Orders for the second tab, with the same null rule as mybuylist.
     */
    private ArrayList<PickUpOderBean.MytakeBean> mytakelist;
    //关闭此页面的按钮
    @BindView(R.id.closeThisActivityBtn)
    Button closeThisActivityBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_order);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        //初始化视图
        initToolbar();
        // initView must run before initEvents, which registers listeners on the layouts that
        // initView looks up.
        initView();
        initEvents();
        //获取取餐处id
        String dangkouId = getIntent().getStringExtra("dangkouId");
        //获取token
        String token = AppSettings.getInstance().getString("token");
        //请求取餐处数据
        requestPickUpData(token, dangkouId);
    }

    /**
     * Each handler gives its own tab the main-color border, grays the other tab and shows only its
     * own list, then switches to the blank view if its list is null or empty. For example, tapping
     * the first tab with an empty mybuylist leaves woDeListView and the close button gone and
     * blankShow visible.
     */
    private void initEvents() {
        //我的listview
        woDeLinLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start from the list and the close button shown and the blank view hidden, then
                // fall back to the blank view below if this tab has nothing to show.
                blankShow.setVisibility(View.GONE);
                closeThisActivityBtn.setVisibility(View.VISIBLE);
                woDaiDeLinlay.setBackgroundResource(R.drawable.linearlayout_border_graycolor);
                woDeLinLay.setBackgroundResource(R.drawable.linearlayout_border_maincolor);
                woDeListView.setVisibility(View.VISIBLE);
                woDaiDeListView.setVisibility(View.GONE);

                // Null and empty lead to the same blank state; the nesting ensures size is read
                // only on a non-null list.
                if (null!=mybuylist){
                    if(mybuylist.size() == 0){
                        woDeListView.setVisibility(View.GONE);
                        blankShow.setVisibility(View.VISIBLE);
                        closeThisActivityBtn.setVisibility(View.GONE);
                    }
                }else {
                    woDeListView.setVisibility(View.GONE);
                    blankShow.setVisibility(View.VISIBLE);
                    closeThisActivityBtn.setVisibility(View.GONE);
                }
            }
        });
        //为我代的listview
        woDaiDeLinlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blankShow.setVisibility(View.GONE);
                closeThisActivityBtn.setVisibility(View.VISIBLE);
                woDaiDeLinlay.setBackgroundResource(R.drawable.linearlayout_border_maincolor);
                woDeLinLay.setBackgroundResource(R.drawable.linearlayout_border_graycolor);
                woDeListView.setVisibility(View.GONE);
                woDaiDeListView.setVisibility(View.VISIBLE);
                // Same null-or-empty rule as the first tab, applied to mytakelist.
                if (null!=mytakelist){
                    if(mytakelist.size() == 0){
                        woDaiDeListView.setVisibility(View.GONE);
                        blankShow.setVisibility(View.VISIBLE);
                        closeThisActivityBtn.setVisibility(View.GONE);
                    }
                }else {
                    woDaiDeListView.setVisibility(View.GONE);
                    blankShow.setVisibility(View.VISIBLE);
                    closeThisActivityBtn.setVisibility(View.GONE);
                }
            }
        });

    }

    private void initView() {
        woDeLinLay = (LinearLayout) findViewById(R.id.woDeLinLay);
        woDaiDeLinlay = (LinearLayout) findViewById(R.id.woDaiDeLinlay);
        blankShow = (LinearLayout) findViewById(R.id.blankShow);
        woDeListView  = (ListView) findViewById(R.id.woDeListView);
        woDaiDeListView  = (ListView) findViewById(R.id.woDaiDeListView);
        // Only the first tab's list starts visible; the second is shown by tapping its tab or by
        // the response choosing it.
        woDaiDeListView.setVisibility(View.GONE);
    }


    /**
     * The query runs through Retrofit's enqueue, whose callbacks on Android arrive on the main
     * thread, so they can update views directly.
     */
    private void requestPickUpData(String initToken, String dangkouId) {
        CommerceServices.getInstance().getPickUpOrderApi()
                .queryMyPickUpOrders(initToken,dangkouId)
                .enqueue(new Callback<PickUpOderBean>() {
                    @Override
                    public void onResponse(Call<PickUpOderBean> call, Response<PickUpOderBean> response) {
                        if (response.isSuccessful()){
                            PickUpOderBean pickUpOderBean = response.body();
                            //我的
                            if (null!=pickUpOderBean){
                                // Both lists are stored in fields before the initial tab is
                                // chosen, because the tab click handlers read them later.
                                mybuylist = (ArrayList<PickUpOderBean.MybuyBean>) pickUpOderBean.getMybuy();
                                woDeListView.setAdapter(new PickUpWodeListViewAdapter(PickupOrderActivity.this, mybuylist));
                                //代我取
                                mytakelist = (ArrayList<PickUpOderBean.MytakeBean>) pickUpOderBean.getMytake();
                                woDaiDeListView.setAdapter(new PickUpWoDaideListViewAdapter(PickupOrderActivity.this, mytakelist));
                                //初始化显示
                                if (mybuylist.size() == 0 && mytakelist.size() > 0){
                                    //显示代我取看
                                    woDaiDeLinlay.setBackgroundResource(R.drawable.linearlayout_border_maincolor);
                                    woDeLinLay.setBackgroundResource(R.drawable.linearlayout_border_graycolor);
                                    woDaiDeListView.setVisibility(View.VISIBLE);
                                }
                                // The initial view depends on the two sizes. With sizes 0 and 3,
                                // the check above highlights the second tab and shows its list.
                                // With 0 and 0, this branch shows blankShow and hides the close
                                // button. With 2 and 0, neither branch runs and the default first
                                // tab stays.
                                if (mybuylist.size() == 0 && mytakelist.size() == 0){
                                    blankShow.setVisibility(View.VISIBLE);
                                    closeThisActivityBtn.setVisibility(View.GONE);
                                }
                                // Return so the null-body branch below runs only when the body is
                                // null. Non-successful HTTP codes only show the failure message.
                                return;
                            }
                            // Reached when the response succeeded but had no body; the page then
                            // shows only the empty state.
                            blankShow.setVisibility(View.VISIBLE);
                            closeThisActivityBtn.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(PickupOrderActivity.this, "抱歉，查询数据失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<PickUpOderBean> call, Throwable t) {
                        // Reached only for network or conversion failures; error status codes
                        // show the same message in onResponse.
                        Toast.makeText(PickupOrderActivity.this, "抱歉，查询数据失败", Toast.LENGTH_SHORT).show();

                    }
                });
    }

    //为去下单跳转
    @OnClick(R.id.goMainActivityBtn)
    void goMainActivity(){
        // finish removes this page, so going back from MainActivity does not return to the order
        // list.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
    //关闭当前页面的按钮
    @OnClick(R.id.closeThisActivityBtn)
    void closeThisActivity(){
        // Same effect as the toolbar's back arrow.
        finish();
    }


    //设置ToolBar
    private void initToolbar() {
        // Overwrites the bound field with the same view. The toolbar's own title is set empty, and
        // the heading text goes in the custom toolbarTv instead.
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        mytoolbar.setTitle("");
        TextView toolbarTv = (TextView) mytoolbar.findViewById(R.id.toolbarTv);
        toolbarTv.setText("扫码取饭");

        setSupportActionBar(mytoolbar);
        //使用ToolBar的返回箭头
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickupOrderActivity.this.finish();
            }
        });

    }
}
