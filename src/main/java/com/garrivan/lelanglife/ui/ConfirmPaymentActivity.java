/*
 * Lets the user rate an order and leave a comment, then sends both to the server. The order comes
 * from the "ORDER_WODE_WODAIDE_BEAN" parcelable extra. Without it the screen shows a toast and
 * closes before any view setup. Otherwise it shows the current time as the delivery time and
 * starts the rating at 5. confirmCommentBtn reads the rating and text and submits them with the
 * order's gid. Every outcome of that request shows a toast and finishes the activity.
 */
package com.garrivan.lelanglife.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.bean.CompetedComment;
import com.garrivan.lelanglife.bean.dingdan.OrderWodeWodaideBean;
import com.garrivan.lelanglife.api2.CommerceServices;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConfirmPaymentActivity extends AppCompatActivity {

    @BindView(R.id.courier_img)
    ImageView courierImg;
    @BindView(R.id.courier_name)
    TextView courierName;
    @BindView(R.id.courier_time)
    TextView courierTime;
    @BindView(R.id.courier_rateing)
    XLHRatingBar courierRateing;
    @BindView(R.id.customer_evaluate)
    EditText customerEvaluate;

    @BindView(R.id.include)
    Toolbar mytoolbar;
    @BindView(R.id.toolbarTv)
    TextView toolbarTv;
    private OrderWodeWodaideBean orderWodeWodaideBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_payment);
        ButterKnife.bind(this);
        orderWodeWodaideBean = getIntent().getParcelableExtra("ORDER_WODE_WODAIDE_BEAN");
        // initView and initToolbar are skipped on this path, so the views stay untouched while the
        // activity finishes.
        if (orderWodeWodaideBean == null) {
            Toast.makeText(ConfirmPaymentActivity.this, "抱歉，订单丢失了！！！", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            initView();
            initToolbar();
        }
    }

    /**
     * Formats the device's current time as a dotted year.month.day, then two spaces, then 24-hour
     * hours:minutes:seconds.
     */
    public String getCurrentTime() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss");//设置日期格式
        String date = sdf.format(d);
        return date;
    }

    private void initView() {

        // The time shown is taken when the screen opens, not from the order.
        courierTime.setText("送达时间：" + getCurrentTime());
        // Starts the rating at five selected, so submitting without touching the bar sends 5.
        courierRateing.setCountSelected(5);
    }

    private void initToolbar() {
        mytoolbar.setTitle("");
        toolbarTv.setText("评价");
        setSupportActionBar(mytoolbar);
        Log.e("ConfirmPaymentActivity","ConfirmPaymentActivity onCreate initToolbar");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.confirm_pay})
    public void confirmCommentBtn(View view) {
        int currentEvaluateCount = courierRateing.getCountSelected();

        String content = "";
        // An empty comment box leaves content as the empty string, which is still sent.
        if (customerEvaluate.getText().toString() != null && !"".equals(customerEvaluate.getText().toString())) {
            content = customerEvaluate.getText().toString();
        }
        // Needs orderWodeWodaideBean set in onCreate; the gid comes from the order's myOrders.
        CommerceServices.getInstance().getOrderConfirmApi().submitComment(orderWodeWodaideBean.getMyOrders().getGid(), currentEvaluateCount, content).enqueue(new Callback<CompetedComment>() {
            @Override
            public void onResponse(Call<CompetedComment> call, Response<CompetedComment> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuf()) {
                        Toast.makeText(ConfirmPaymentActivity.this, "评价成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ConfirmPaymentActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ConfirmPaymentActivity.this, "请求错误，评论失败", Toast.LENGTH_SHORT).show();
                }
                // Finishes after any response, success or not, so the user cannot resubmit from
                // this screen.
                finish();
            }

            @Override
            public void onFailure(Call<CompetedComment> call, Throwable t) {
                Toast.makeText(ConfirmPaymentActivity.this, "评论失败，请检查网络", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

}
