/*
 * Shows the addresses passed in the "allAddList" intent extra in a ListView, through a
 * ManageAddressAdapter. The toolbar's up arrow closes the screen. ButterKnife binds toolbarTv
 * before initToolbar sets its text, and initView must find the list before the adapter is
 * attached.
 */
package com.garrivan.lelanglife.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.ManageAddressAdapter;
import com.garrivan.lelanglife.bean.AddressBean;

import java.util.ArrayList;

public class ManageAddressActivity extends AppCompatActivity {
    @BindView(R.id.toolbarTv)
    TextView toolbarTv;
    private ListView addressListView;
    private Toolbar mytoolbar;
    private ArrayList<AddressBean.AllAddBean> allAddList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_address);
        ButterKnife.bind(this);

        initToolbar();
        // Must come before the adapter is set below, since it assigns addressListView.
        initView();
        allAddList = getIntent().getParcelableArrayListExtra("allAddList");
        addressListView.setAdapter(new ManageAddressAdapter(this, allAddList));
    }

    private void initView() {
        addressListView = (ListView) findViewById(R.id.addressListView);
    }

    private void initToolbar() {
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        mytoolbar.setTitle("");
        toolbarTv.setText("管理收货地址");
        setSupportActionBar(mytoolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so this call
        // depends on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow simply finishes this activity, returning to whichever screen started it.
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
