/*
 * Shows the current user's top-ups at the current school that were paid locally but never
 * confirmed by the server. initData reloads the records from RechargeDao and filters them.
 * initAdapter hands the filtered list to a new RechargeAdapter, whose change callback reruns both
 * steps to refresh the list.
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

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.me.RechargeAdapter;
import com.garrivan.lelanglife.db.RechargeDao;
import com.garrivan.lelanglife.db.RechargeRecord;

import java.util.ArrayList;
import java.util.List;

public class ChongZhiDeailActivity extends AppCompatActivity {




    private RechargeDao dao_impl = new RechargeDao(ChongZhiDeailActivity.this);
    @BindView(R.id.Deaillv)
    ListView deaillv;
    @BindView(R.id.toolbar)
    Toolbar mytoolbar;
    @BindView(R.id.toolbarTv)
    TextView toolbarTv;
    private List<RechargeRecord> lists;
    private RechargeAdapter adapter;
    private List<RechargeRecord> errorlists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi_deail);
        ButterKnife.bind(this);
        initToolbar();
        // initData must run first, because initAdapter reads errorlists.
        initData();
         initAdapter();
    }

    private void initToolbar() {
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        mytoolbar.setTitle("");
        toolbarTv.setText("充值历史");
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void initData() {



        //充值表获取当前用户  当前学校的充值信息
        errorlists = new ArrayList<>();
        lists = dao_impl.getRecharges(AppSettings.getInstance().getString("userTel"), AppSettings.getInstance().getString("schoolGid"));
        for (RechargeRecord record : lists) {

            // A record is kept when its local status is 2 and its net status is anything else: one
            // at 2/0 is listed, while one at 2/2 or 0/0 is not.
            if (record.localOperStatus == 2 && record.netOperStatus != 2) {

                errorlists.add(record);

            }
        }


    }

    public void initAdapter() {
        adapter = new RechargeAdapter(ChongZhiDeailActivity.this, errorlists);
        // Each change rebuilds the list from the database and replaces the adapter, and the new
        // adapter gets this same listener again.
        adapter.setOnRechargeChangedListener(new RechargeAdapter.OnRechargeChangedListener() {
            @Override
            public void AdapterNotifychange() {
                initData();
                initAdapter();
            }
        });
        deaillv.setAdapter(adapter);
    }
}
