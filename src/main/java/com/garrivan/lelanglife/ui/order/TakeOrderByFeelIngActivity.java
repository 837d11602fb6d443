/*
 * Shows the details of a collected order. onCreate inflates the layout, binds the views with
 * ButterKnife and reads a TakeOrderBean from the intent extra "TakeBean". It then sets up the
 * toolbar and copies the bean's data into the text views. initData must run after both the binding
 * and the extra read, because it dereferences each of them.
 */
package com.garrivan.lelanglife.ui.order;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.bean.dingdan.TakeOrderBean;

public class TakeOrderByFeelIngActivity extends AppCompatActivity {

    @BindView(R.id.liuTv)
    TextView liuTv;
    @BindView(R.id.OrderAmoutTv)
    TextView OrderAmoutTv;
    @BindView(R.id.foodNameTV)
    TextView foodNameTv;
    @BindView(R.id.neeTimeTv)
    TextView needTimenTv;
    @BindView(R.id.disNameTv)
    TextView disNameTv;
    @BindView(R.id.disTelTv)
    TextView disTelTv;
    @BindView(R.id.orderGidTv)
    TextView orderGidTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_order_by_feel_ing);
        ButterKnife.bind(this);
        // Callers must put a parcelable TakeOrderBean under "TakeBean"; initData uses it without a
        // null check.
        orderBean = getIntent().getParcelableExtra("TakeBean");
        initToolbar();
        initData();
    }

    private void initData() {
        liuTv.setText(orderBean.getData().getFoodUunum());
        // The price is string-concatenated with the 元 suffix, so a value of 12 shows as "12元".
        OrderAmoutTv.setText(orderBean.getData().getFoodPrice()+"元");
        foodNameTv.setText(orderBean.getData().getFoodName());
        needTimenTv.setText(orderBean.getData().getResponTime());
        disNameTv.setText(orderBean.getData().getUserName());
        disTelTv.setText(orderBean.getData().getBuyerGid());
        orderGidTv.setText(orderBean.getData().getOrderGid());
    }

    private TakeOrderBean orderBean;
    @BindView(R.id.toolbar)
    Toolbar mytoolbar;
    @BindView(R.id.toolbarTv)
    TextView toolbarTv;

    private void initToolbar() {
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title is emptied so that toolbarTv's text serves as the heading.
        mytoolbar.setTitle("");
        toolbarTv.setText("取餐成功");
        // setSupportActionBar must come before getSupportActionBar, or the next call would find no
        // action bar.
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //Toolbar的导航栏点击事件
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation arrow simply closes this screen.
                finish();
            }
        });
    }
}
