/*
 * Screen for confirming which orders to take. onCreate binds the views and sets up a toolbar whose
 * back arrow finishes the activity. It then shows an AcceptOrderListAdapter, built with a null
 * list, in the order list view.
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
import butterknife.OnClick;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.daifan.AcceptOrderListAdapter;

/**
 * 确认接取的订单
 */
public class ConfirmTheOrderActivity extends AppCompatActivity {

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
        setContentView(R.layout.activity_confirm_the_order);
        ButterKnife.bind(this);

        initToolbar();
        initListener();

        adapter = new AcceptOrderListAdapter(this, null);
        orderListView.setAdapter(adapter);
    }

    private void initToolbar() {
        // Reassigns the field from the same toolbar id that binding has already filled.
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        mytoolbar.setTitle("");
        toolbarTv.setText("已接订单");
        setSupportActionBar(mytoolbar); // 用toolbar 代替actionbar
        // getSupportActionBar returns the toolbar only after the setSupportActionBar call above;
        // swapping these two lines would leave it null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initListener() {

    }

    @OnClick(R.id.SureOrderBtn)
    void SureOrderBtn() {

    }
}
