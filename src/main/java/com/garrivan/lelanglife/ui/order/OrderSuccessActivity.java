/*
 * Shows a placed order's status, taken from a parcelable extra, and lets the buyer confirm
 * receipt, cancel a late order, or dial the courier or the service hotline. onCreate must bind the
 * views before initData runs, because initData writes to every bound view and decides which panels
 * and buttons are visible. The confirm and cancel handlers send asynchronous Retrofit calls and
 * report the outcome with toasts. All handlers read the same orderWodeWodaideBean field, which
 * onCreate loads once.
 */
package com.garrivan.lelanglife.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.AccountServices;
import com.garrivan.lelanglife.api2.CommerceServices;
import com.garrivan.lelanglife.bean.CancelOrderResultBean;
import com.garrivan.lelanglife.bean.dingdan.BuyerConfirmOrderBean;
import com.garrivan.lelanglife.bean.dingdan.OrderWodeWodaideBean;
import com.garrivan.lelanglife.ui.ConfirmPaymentActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderSuccessActivity extends AppCompatActivity {
	
	/**
	 * Key for the order extra sent to ConfirmPaymentActivity; incoming data is read under a
	 * different key, "orderDetail".
	 */
	public static final String ORDER_WODE_WODAIDE_BEAN = "ORDER_WODE_WODAIDE_BEAN";
	@BindView(R.id.orderTimeTV)
	TextView orderTimeTV;
	@BindView(R.id.detailTV)
	TextView detailTV;
	@BindView(R.id.arriveTimeTV)
	TextView arriveTimeTV;
	@BindView(R.id.paisongDetailTV)
	TextView paisongDetailTV;
	@BindView(R.id.paisongLinearLayout)
	LinearLayout paisongLinearLayout;
	@BindView(R.id.buttonAreaLinearLayout)
	LinearLayout buttonAreaLinearLayout;
	@BindView(R.id.confirmBtn)
	Button confirmBtn;
	@BindView(R.id.callKefuTV)
	TextView callKefuTV;
	@BindView(R.id.callDisterTV)
	TextView callDisterTV;
	@BindView(R.id.cancelBtn)
	Button cancelBtn;

	private Toolbar mytoolbar;
	private String disterTel;
	private OrderWodeWodaideBean orderWodeWodaideBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_success);
		ButterKnife.bind(this);
		initToolbar();
		// The bean is used without a null check in initData, so the launching screen must supply
		// the "orderDetail" extra.
		orderWodeWodaideBean = getIntent().getParcelableExtra("orderDetail");
		initData();
	}
	
	@OnClick(R.id.callDisterTV) void callDister(){
		// Also updates the disterTel field, which initData first filled with the bare number, to
		// the full tel: URI.
		disterTel = "tel:"+orderWodeWodaideBean.getMyOrders().getDisterTel();
		Uri uri = Uri.parse(disterTel);
		// ACTION_DIAL only opens the dialer with the number filled in and places no call itself.
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		startActivity(intent);
	}
	
	@OnClick(R.id.callKefuTV) void callKefu(){
		Uri uri = Uri.parse("tel:" + AppSettings.getInstance ().getString ("sHotLine"));
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		startActivity(intent);
	}
	
	@OnClick(R.id.confirmBtn) void confirmArrive(){
		// Blocking the button keeps a second confirm request from being sent while one is in
		// flight; each failure branch below unblocks it, and success closes the screen.
		confirmBtn.setClickable(false);
		CommerceServices.getInstance().getOrderConfirmApi()
				.confirmDelivery(orderWodeWodaideBean.getMyOrders().getGid())
				.enqueue(new Callback<BuyerConfirmOrderBean>() {
					@Override
					public void onResponse(Call<BuyerConfirmOrderBean> call, Response<BuyerConfirmOrderBean> response) {
		    			if(response.isSuccessful()){
			    			BuyerConfirmOrderBean bean = response.body();
			    			if(bean!=null){
			       			if(bean.isSuf()){
			    				Toast.makeText(OrderSuccessActivity.this, "确认收货成功", Toast.LENGTH_LONG).show();
			    				// finish() does not end this method, so for distType 0 the payment
			    				// screen still opens after this screen closes.
			    				finish();
			    				if(orderWodeWodaideBean.getMyOrders().getDistType() == 0){
			    					goToConfirmPaymentActivity();
			    				}
			    			}else {
			    				Toast.makeText(OrderSuccessActivity.this, "确认收货失败.", Toast.LENGTH_LONG).show();
			    				confirmBtn.setClickable(true);
							}
			    		}else {
			    			Toast.makeText(OrderSuccessActivity.this, "确认收货失败..", Toast.LENGTH_LONG).show();
			    			confirmBtn.setClickable(true);
			    		}
		    			}else {
		    				Toast.makeText(OrderSuccessActivity.this, "确认收货失败", Toast.LENGTH_LONG).show();
		    				confirmBtn.setClickable(true);
		    			}
					}
					@Override
					public void onFailure(Call<BuyerConfirmOrderBean> call, Throwable t) {
						Toast.makeText(OrderSuccessActivity.this, "确认收货失败", Toast.LENGTH_LONG).show();
						confirmBtn.setClickable(true);
					}
				});
	}
	
	@OnClick(R.id.cancelBtn) void cancelOrder(){
		// Passes the fixed cancel code "8" together with the order's ids, buyer phone and amount,
		// with the amount turned into a String, to the five-argument overload below.
		cancelOrder("8", orderWodeWodaideBean.getMyOrders().getGid(), orderWodeWodaideBean.getMyOrders().getSchoolGid(), orderWodeWodaideBean.getMyOrders().getBuyerTel(), String.valueOf(orderWodeWodaideBean.getMyOrders().getOrderAmount()));
		
	}
	
	public void goToConfirmPaymentActivity(){
		Intent intent = new Intent(OrderSuccessActivity.this, ConfirmPaymentActivity.class);
		intent.putExtra(ORDER_WODE_WODAIDE_BEAN, orderWodeWodaideBean);
		startActivity(intent);
	}
	
	/**
	 * Fills the texts and then works out whether the order is late enough to offer cancelling; the
	 * later checks override the visibility set earlier.
	 */
	private void initData() {
		Date orderDate = new Date();
		// Needs a createTime of at least 19 characters, otherwise substring throws.
		orderTimeTV.setText(orderWodeWodaideBean.getMyOrders().getCreateTime().substring(0, 19));
		// In the "yy-MM-dd HH:mm:ss" format the date is at 0–7, the hour at 9–10 and the minute at
		// 12–13, which are the indexes the substrings below use.
		DateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
		String nowTime = format.format(orderDate);
		
		int nowMin = Integer.parseInt(nowTime.substring(12, 14));
		
		int nowHour = Integer.parseInt(nowTime.substring(9, 11))*60;
		
		// Minutes since midnight, for example 14:05 gives 14*60 + 5 = 845.
		int nowT = nowMin + nowHour;
		nowTime = nowTime.substring(0, 8);
		callDisterTV.setText(orderWodeWodaideBean.getMyOrders().getDisterTel());
		//设置客服电话
		callKefuTV.setText (AppSettings.getInstance ().getString ("sHotLine"));
		disterTel = orderWodeWodaideBean.getMyOrders().getDisterTel();
		
		String needDetailTimeString = orderWodeWodaideBean.getMyOrders().getNeedDateTime();
		// Dropping the first two characters turns a four-digit-year "yyyy-MM-dd HH:mm…" value into
		// the "yy-MM-dd" form of nowTime, so the two dates can be compared as strings; the hour is
		// then read at 11–12 and the minute at 14–15.
		String needDate = needDetailTimeString.substring(2, 10);
		
		int needMin = Integer.parseInt(needDetailTimeString.substring(14, 16));
		
		int needHour = Integer.parseInt(needDetailTimeString.substring(11, 13))*60;
		
		int needT = needMin + needHour;
		
		// 同一天且已超过预计送达时间30分钟
		boolean isLast = nowTime.equals(needDate)&(nowT > needT + 30);
		
		detailTV.setText(orderWodeWodaideBean.getMyOrders().getBuyerName()+"您好!商家已经收到您的订单");
		arriveTimeTV.setText("预计送达时间："+orderWodeWodaideBean.getMyOrders().getNeedDateTime().substring(0, 19));
		paisongDetailTV.setText(orderWodeWodaideBean.getMyOrders().getBuyerName()+"您好！您的订单已由"+orderWodeWodaideBean.getMyOrders().getDisterName()+"接单，正在派送的路上,请您耐心等待");
		paisongLinearLayout.setVisibility(View.VISIBLE);
		buttonAreaLinearLayout.setVisibility(View.VISIBLE);
		confirmBtn.setVisibility(View.VISIBLE);
		
		// Cancelling is shown only for distType 0 orders that are late as defined above; in every
		// other case this method leaves cancelBtn's visibility as it was.
		if(orderWodeWodaideBean.getMyOrders().getDistType()==0&isLast){
			cancelBtn.setVisibility(View.VISIBLE);
		}
		
		// An order with state 3 that the buyer has already confirmed hides the delivery panel and
		// the buttons, overriding the VISIBLE settings made above.
		if(orderWodeWodaideBean.getMyOrders().getOrderState()==3&&orderWodeWodaideBean.getMyOrders().getRecerconfirm()==1){
			detailTV.setText("您已确认收货");
			paisongLinearLayout.setVisibility(View.GONE);
			buttonAreaLinearLayout.setVisibility(View.GONE);
			confirmBtn.setVisibility(View.GONE);
		}
		
	}

	private void initToolbar() {
		mytoolbar = (Toolbar) findViewById(R.id.main_toolbar);
		mytoolbar.setTitle("");
		setSupportActionBar(mytoolbar);
		// 返回按钮和事件
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The toolbar's up arrow just closes this screen.
		mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	/**
	 * Sends the cancel request without disabling any button; the toast shows the server's message
	 * whether or not isSuf is true.
	 */
	public void cancelOrder(String cancelCode,String orderGid,String schoolGid,String recerTel,String amount) {
		AccountServices.getInstance().getPaymentApi()
				.cancelOrder(cancelCode, orderGid, schoolGid, recerTel, amount)
				.enqueue(new Callback<CancelOrderResultBean>() {
					@Override
					public void onResponse(Call<CancelOrderResultBean> call, Response<CancelOrderResultBean> response) {
							if(response.isSuccessful()){
			    			CancelOrderResultBean bean = response.body();
			    			if(bean!=null){
								if(bean.isSuf()){
									Toast.makeText(OrderSuccessActivity.this, bean.getMessage(), Toast.LENGTH_LONG).show();
								}else {
									Toast.makeText(OrderSuccessActivity.this, bean.getMessage(), Toast.LENGTH_LONG).show();
								}
							}else {
								Toast.makeText(OrderSuccessActivity.this, "如果有订单数据上的错误，请联系客服.", Toast.LENGTH_LONG).show();
							}
						}else {
							Toast.makeText(OrderSuccessActivity.this, "如果有订单数据上的错误，请联系客服.", Toast.LENGTH_LONG).show();
						}
					}
					// A network failure produces no message and leaves the screen as it is.
					@Override public void onFailure(Call<CancelOrderResultBean> call, Throwable t) {
					}
				});
	}
	
}
