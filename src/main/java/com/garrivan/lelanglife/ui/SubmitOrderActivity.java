/*
 * Reads the settled cart and the food info from the starting intent, shows the foods and the
 * freight, and lets the user pick an address, a voucher and a red packet on other screens. Each
 * pick comes back through onActivityResult, is stored in a field and recomputes the payable amount
 * through orderAmount. Submitting needs an address; it sends one Retrofit request carrying the
 * stored picks and keeps the button disabled until that request fails. On success the new order is
 * handed to WaitAcceptOrderActivity and this screen finishes.
 */
package com.garrivan.lelanglife.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.FoodInfoAdapter;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.MemberServices;
import com.garrivan.lelanglife.bean.AddressBean;
import com.garrivan.lelanglife.bean.OrderDetialsBean;
import com.garrivan.lelanglife.bean.SettleAccountsBean;
import com.garrivan.lelanglife.bean.SubmitOrderReturnBean;
import com.garrivan.lelanglife.bean.me.CashCouponBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Confirms a settled cart: the foods, freight, address, voucher, red packet and a remark, then
 * creates the order and moves on to the waiting screen.
 */
public class SubmitOrderActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Must arrive in the intent; onCreate and orderAmount dereference it without a null check.
     */
    private SettleAccountsBean settleBean;
    /**
     * Sent unchanged as the food list of the order request.
     */
    private String foodInfo;
    /**
     * Stays null until a real address is picked, and the submit button refuses to send while it is
     * null.
     */
    private AddressBean.NewAddBean address;
    /**
     * voucher and hongbao are optional; null means none is chosen, so neither is subtracted and a
     * null gid is sent.
     */
    private CashCouponBean voucher;
    private CashCouponBean hongbao;
    private TextView addressTv;
    private TextView voucherTv;
    private TextView hongbaoTv;
    private TextView amountTv;
    private EditText remarkEt;
    private Button submitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);
        Toolbar mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar's own title is cleared because the visible title is a separate TextView
        // inside it.
        mytoolbar.setTitle("");
        ((TextView) findViewById(R.id.toolbarTv)).setText("提交订单");
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The extra keys must match the ones the starting screen used; a missing SettleAccountBean
        // fails on the next line.
        settleBean = getIntent().getParcelableExtra("SettleAccountBean");
        foodInfo = getIntent().getStringExtra("foodinfo");
        ((ListView) findViewById(R.id.foodListView))
                .setAdapter(new FoodInfoAdapter(this, settleBean.getData().getFoodsInfo()));
        ((TextView) findViewById(R.id.freightTv)).setText("配送费: " + settleBean.getData().getFreightPrice() + "元");
        addressTv = (TextView) findViewById(R.id.addressTv);
        voucherTv = (TextView) findViewById(R.id.voucherTv);
        hongbaoTv = (TextView) findViewById(R.id.hongbaoTv);
        amountTv = (TextView) findViewById(R.id.amountTv);
        remarkEt = (EditText) findViewById(R.id.remarkEt);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        addressTv.setOnClickListener(this);
        voucherTv.setOnClickListener(this);
        hongbaoTv.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        // The first total has no voucher or red packet yet, so it shows the plain settled amount.
        amountTv.setText(String.format("￥%s", orderAmount()));
    }

    /**
     * The settled amount less the chosen voucher and red packet, never below 0.
     */
    private String orderAmount() {
        // BigDecimal avoids binary rounding in the subtraction: 20.5 less a 5 voucher and a 3 red
        // packet gives 12.5.
        BigDecimal amount = BigDecimal.valueOf(settleBean.getData().getOrderAmount());
        if (voucher != null) {
            amount = amount.subtract(BigDecimal.valueOf(voucher.getVoPrice()));
        }
        if (hongbao != null) {
            amount = amount.subtract(BigDecimal.valueOf(hongbao.getVoPrice()));
        }
        // A voucher larger than the total, e.g. 25 against 20.5, gives -4.5 and is clamped to 0;
        // stripTrailingZeros turns 20.0 into 2E+1, so toPlainString is needed to print "20".
        return amount.max(BigDecimal.ZERO).stripTrailingZeros().toPlainString();
    }

    @Override
    public void onClick(View v) {
        // Both pickers use request code 0, so their results are told apart by resultCode in
        // onActivityResult.
        if (v == addressTv) {
            startActivityForResult(new Intent(this, ChooseAddressActivity.class), 0);
        } else if (v == voucherTv || v == hongbaoTv) {
            Intent intent = new Intent(this, ChoiseCashActivity.class);
            // The type extra tells the coupon screen which kind to list: 0 for a voucher, 1 for a
            // red packet.
            intent.putExtra("type", v == voucherTv ? 0 : 1);
            startActivityForResult(intent, 0);
        } else if (address == null) {
            Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
        } else {
            submitOrder();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result data, such as after pressing back, nothing changes and the total is not
        // recomputed.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            AddressBean.NewAddBean bean = data.getParcelableExtra("newAddBean");
            // Leaving the address screen without a pick hands back a placeholder whose gid is "未知".
            if (bean != null && !"未知".equals(bean.getGid())) {
                address = bean;
                addressTv.setText(bean.getReciverName() + "  " + bean.getRecTel() + "\n" + bean.getRecAddress());
            }
        } else if (resultCode == 51) {
            voucher = data.getParcelableExtra("daijinquan");
            voucherTv.setText("代金券: -" + voucher.getVoPrice() + "元");
        } else if (resultCode == 52) {
            hongbao = data.getParcelableExtra("hongbao");
            hongbaoTv.setText("红包: -" + hongbao.getVoPrice() + "元");
        }
        // Recomputed after every result, so the shown total always reflects the current voucher
        // and red packet.
        amountTv.setText(String.format("￥%s", orderAmount()));
    }

    private void submitOrder() {
        // Disabled first so a second tap cannot create a duplicate order; it is re-enabled only on
        // failure, because success finishes the screen.
        submitBtn.setEnabled(false);
        AppSettings settings = AppSettings.getInstance();
        // The order time is this device's clock at submit time; the freight and amount are sent as
        // plain strings such as "3" or "12.5", and a coupon gid is null when none is chosen.
        MemberServices.getInstance().getFoodOrderApi().createFoodOrder(settings.getString("userTel"),
                settings.getString("schoolGid"),
                remarkEt.getText().toString().trim(),
                address.getGid(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                "0",
                BigDecimal.valueOf(settleBean.getData().getFreightPrice()).stripTrailingZeros().toPlainString(),
                foodInfo,
                orderAmount(),
                hongbao == null ? null : hongbao.getGid(),
                voucher == null ? null : voucher.getGid(),
                settings.getString("versionName"))
                .enqueue(new Callback<SubmitOrderReturnBean>() {
                    @Override
                    public void onResponse(Call<SubmitOrderReturnBean> call, Response<SubmitOrderReturnBean> response) {
                        // Retrofit on Android delivers this callback on the main thread, so the
                        // views can be touched directly.
                        SubmitOrderReturnBean body = response.body();
                        // An order counts as created only when the HTTP call succeeds, a body is
                        // present and its flag is set; anything else shows the server's message or
                        // a generic one.
                        if (response.isSuccessful() && body != null && body.isSuf()) {
                            openWaiting(body.getData());
                        } else {
                            submitBtn.setEnabled(true);
                            Toast.makeText(SubmitOrderActivity.this, body != null ? body.getMessage() : "系统繁忙,请稍后再试",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SubmitOrderReturnBean> call, Throwable t) {
                        // Reached on network or parse errors; the button is re-enabled so the user
                        // can retry.
                        submitBtn.setEnabled(true);
                        Toast.makeText(SubmitOrderActivity.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Hands the new order to the waiting screen with the fields it and the payment screen read.
     */
    private void openWaiting(SubmitOrderReturnBean.DataBean data) {
        // Only gid, canteen name, amount and the two coupon gids are copied; other fields of the
        // bean keep their defaults.
        OrderDetialsBean bean = new OrderDetialsBean();
        bean.setGid(data.getGid());
        bean.setCanteenName(data.getCanteenName());
        bean.setOrderAmount(data.getOrderAmount());
        bean.setHbGid(data.getHbGid());
        bean.setDjjGid(data.getDjjGid());
        Intent intent = new Intent(this, WaitAcceptOrderActivity.class);
        // The gid is passed both as its own extra and inside the bean.
        intent.putExtra("gid", data.getGid());
        intent.putExtra("bean", bean);
        startActivity(intent);
        // Finishing removes the submit form from the back stack, so back from the waiting screen
        // cannot resubmit the same order.
        finish();
    }
}
