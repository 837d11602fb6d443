/*
 * Screen whose only action is the confirm-pay button: onCreate inflates and binds the layout, and
 * a click opens PayOrderActivity with no extras, leaving this screen on the back stack.
 */
package com.garrivan.lelanglife.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrivan.lelanglife.R;

public class AcceptedOrderPayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accepted_order_pay);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.confirmPayBT)
    void intentToPayOrderActivity(){
        Intent intent = new Intent(this, PayOrderActivity.class);
        startActivity(intent);
    }
}
