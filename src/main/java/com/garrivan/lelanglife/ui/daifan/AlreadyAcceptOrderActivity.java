/*
 * Shows a list of accepted orders handed over by the calling screen. onCreate binds the views and
 * sets up a toolbar whose back arrow finishes the activity. It then wraps the intent's order list
 * in an AcceptOrderListAdapter, and initListener attaches that adapter to the list view.
 */
package com.garrivan.lelanglife.ui.daifan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.daifan.AcceptOrderListAdapter;

import java.util.ArrayList;

/**
 * 已接订单
 */
public class AlreadyAcceptOrderActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar mytoolbar;
    @BindView(R.id.toolbarTv)
    TextView toolbarTv;
    @BindView(R.id.orderListView)
    ListView orderListView;
    private AcceptOrderListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comfirm_order_arrive);
        ButterKnife.bind(this);

        initToolbar();
        //接受数据
        ArrayList list = getIntent().getParcelableArrayListExtra("GoodorderList");
        adapter = new AcceptOrderListAdapter(this, list);
        initListener();
    }

    private void initToolbar() {
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        mytoolbar.setTitle("");
        toolbarTv.setText("已接订单");
        setSupportActionBar(mytoolbar); // 用toolbar 代替actionbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initListener() {
        // Runs after onCreate has built the adapter; called any earlier, it would set a null
        // adapter.
        orderListView.setAdapter(adapter);
    }

}
