/*
 * Shows one order's payment screen and carries out the payment. onCreate reads the order from one
 * of two intent extras (obean or wbean), shows its canteen and amount, and starts a 900-second
 * countdown. The pay button acts on whichever check mark is visible. The first option runs PayTask
 * on a new thread and posts its result to mHandler, which asks the server to confirm on success; a
 * zero amount goes straight to confirmation. The wallet option opens a password popup and calls
 * accountPay. Confirmation results go to a second handler, mhandler, which finishes on success,
 * retries failures three times and cancels the order on the fourth failure.
 */
package com.garrivan.lelanglife.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.AccountServices;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.CancelOrderResultBean;
import com.garrivan.lelanglife.bean.OrderDetialsBean;
import com.garrivan.lelanglife.bean.ZhiFuBaoDeleteHBBean;
import com.garrivan.lelanglife.bean.dingdan.OrderWodeWodaideBean;
import com.garrivan.lelanglife.convert.PayInfoBuilder;
import com.garrivan.lelanglife.convert.PayResult;
import com.garrivan.lelanglife.convert.ToastUtil;
import com.garrivan.lelanglife.widget.zhifu.PayPasswordPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.concurrent.Executors;

public class PayOrderActivity extends AppCompatActivity implements View.OnClickListener {

	@BindView(R.id.zfbDuigouIV)
	ImageView zfbDuigouIV;
	@BindView(R.id.wxDuigouIV)
	ImageView wxDuigouIV;
	@BindView(R.id.qqqbDuigouIV)
	ImageView qqqbDuigouIV;
	@BindView(R.id.minuteTV)
	TextView minuteTV;
	@BindView(R.id.secondTV)
	TextView secondTV;
	@BindView(R.id.canteenNameTv)
	TextView canteenNameTv;
	@BindView(R.id.foodNameTV)
	TextView foodNameTV;
	@BindView(R.id.amountTV)
	TextView amountTV;
	private Toolbar mytoolbar;
	/**
	 * Started in onCreate and cancelled in onDestroy.
	 */
	private updatePb myupdatePb;
	/**
	 * Receives server-confirmation outcomes from Request_Delete_ZhiFuBao and
	 * RequestPaySpecialDispatchingOrder: what 1 for success, 0 for any failure. It is a different
	 * field from mHandler, which receives PayTask results.
	 */
	private Handler mhandler = new MyHandler();
	private String foodCounter;
	/**
	 * Counts failed confirmations. It is never reset, so the limit of three retries and the
	 * cancellation apply across this activity's lifetime.
	 */
	int payTimes = 0;
	/**
	 * Filled from the "bean" extra. When it is set it wins over wbean everywhere, and its amount
	 * is charged without gratuity.
	 */
	private OrderDetialsBean obean;

	private OrderWodeWodaideBean.MyOrdersBean wbean;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				PayResult payResult = new PayResult((String) msg.obj);
				// 同步返回需要验证的信息
				payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为“9000”则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					// If both beans are null, a successful payment is never confirmed with the
					// server.
					if (obean != null) {

						Request_Delete_ZhiFuBao(obean.getHbGid(), obean.getDjjGid(), obean.getGid());
					} else if (wbean != null) {
						Request_Delete_ZhiFuBao(wbean.getHbGid(), wbean.getDjjGid(), wbean.getGid());
					}

				} else {
					// “8000”代表支付结果还在等待确认
					if (TextUtils.equals(resultStatus, "8000")) {
						Toast.makeText(PayOrderActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

					} else {
						// 其他值判断为支付失败
						Toast.makeText(PayOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

					}
				}
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_order);
		ButterKnife.bind(this);
		initToolbar();
		// When obean is null, the later code reads wbean without a null check, so one of these two
		// extras must be present.
		obean = getIntent().getParcelableExtra("bean");
		wbean = getIntent().getParcelableExtra("orderDetail");
		foodCounter = getIntent().getStringExtra("foodCounter");

		myupdatePb = new updatePb(this);

		// A dedicated pool keeps the roughly 15-minute loop off AsyncTask's default serial
		// executor.
		myupdatePb.executeOnExecutor(Executors.newCachedThreadPool());

		initViewAddDate();

		// The first option is selected by default, and show_qqqbBT picks the payment method from
		// these visibilities.
		zfbDuigouIV.setVisibility(View.VISIBLE);

		wxDuigouIV.setVisibility(View.INVISIBLE);
		qqqbDuigouIV.setVisibility(View.INVISIBLE);

	}

	private void initToolbar() {
		mytoolbar = (Toolbar) findViewById(R.id.toolbar);
		mytoolbar.setTitle("");
		TextView mTitle = (TextView) mytoolbar.findViewById(R.id.toolbarTv);
		mTitle.setText("支付订单");
		setSupportActionBar(mytoolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Example: a wbean with orderAmount 12.5 and gratuity 2 shows "￥14.5", while an obean shows
	 * only its orderAmount.
	 */
	private void initViewAddDate() {
		String canten = null;
		if (obean == null) {
			canten = wbean.getCanteenName();
		} else {
			canten = obean.getCanteenName();
		}
		canteenNameTv.setText(canten);

		if (obean != null) {
			amountTV.setText(String.format("￥%s", String.valueOf(obean.getOrderAmount())));
		} else if (wbean != null) {
			amountTV.setText(String.format("￥%s", String.valueOf(wbean.getOrderAmount() + wbean.getGratuity())));
		}

	}

	/**
	 * Each case leaves exactly one check mark visible, which makes the three marks act as a radio
	 * group.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zfbBT:
			zfbDuigouIV.setVisibility(View.VISIBLE);

			wxDuigouIV.setVisibility(View.INVISIBLE);
			qqqbDuigouIV.setVisibility(View.INVISIBLE);
			break;

		case R.id.wxBT:
			zfbDuigouIV.setVisibility(View.INVISIBLE);
			wxDuigouIV.setVisibility(View.VISIBLE);
			qqqbDuigouIV.setVisibility(View.INVISIBLE);
			break;

		case R.id.qqqbBT:
			zfbDuigouIV.setVisibility(View.INVISIBLE);
			wxDuigouIV.setVisibility(View.INVISIBLE);
			qqqbDuigouIV.setVisibility(View.VISIBLE);
			break;

		}

	}

	/**
	 * Invoked through the ViewBinder's debounced listener. The three checks below are separate
	 * ifs, but the radio-style selection means only one branch runs.
	 */
	@OnClick(R.id.zhifuBT)
	void show_qqqbBT(View v) {
		if (zfbDuigouIV.getVisibility() == View.VISIBLE) {
			// Uses the same amount rule as the displayed total, so the user is charged what
			// initViewAddDate showed.
			double amount = 0;
			if (obean == null) {
				amount = wbean.getOrderAmount() + wbean.getGratuity();
			} else {
				amount = obean.getOrderAmount();
			}
			// An amount of zero or less skips PayTask and goes straight to server confirmation.
			if(amount>0) {
				ToastUtil.show(this, "支付宝支付");
				String orderId = null;
				if (obean == null) {
					orderId = wbean.getGid();
				} else {
					orderId = obean.getGid();
				}
				// 订单
				String orderInfo = PayInfoBuilder.buildOrderInfo(orderId, "该商品的详细描述",
						String.valueOf(obean == null ? wbean.getOrderAmount() + wbean.getGratuity() : obean.getOrderAmount()));

				// 对订单做签名
				String sign = PayInfoBuilder.sign(orderInfo);
				try {
					// 仅需对sign 做URL编码
					sign = URLEncoder.encode(sign, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					// UTF-8 is always supported on Java, so this catch is not expected to run. If
					// it did, the unencoded sign would be used.
					e.printStackTrace();
				}

				// 完整的订单信息
				final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + PayInfoBuilder.getSignSuffix();

				Runnable payRunnable = new Runnable() {

					@Override
					public void run() {
						// 构造PayTask 对象
						PayTask alipay = new PayTask(PayOrderActivity.this);
						// 调用支付接口，获取支付结果
						String result = alipay.pay(payInfo, true);

						// The result travels in obj to mHandler because the UI may be touched only
						// on the main thread.
						Message msg = new Message();
						msg.what = 1;
						msg.obj = result;
						mHandler.sendMessage(msg);
					}
				};

				// 必须异步调用
				Thread payThread = new Thread(payRunnable);
				payThread.start();
			}else{
				// 金额为零元的订单直接确认支付
				if(obean!=null){
					Request_Delete_ZhiFuBao(obean.getHbGid(), obean.getDjjGid(),obean.getGid());

				}else if(wbean!=null){
					Request_Delete_ZhiFuBao(wbean.getHbGid(),wbean.getDjjGid(),wbean.getGid());
				}

			}
		}

		if (wxDuigouIV.getVisibility() == View.VISIBLE) {
			Toast.makeText(this, "本学校未开放本服务", Toast.LENGTH_SHORT).show();
		}
		if (qqqbDuigouIV.getVisibility() == View.VISIBLE) {// 使用个人钱包支付
			ToastUtil.show(this, "使用个人钱包支付");
			// A stored "ispayPsw" of "0" blocks wallet payment. Any other value opens the password
			// popup with the same amount as the other paths.
			if (AppSettings.getInstance().getString("ispayPsw").equals("0")) {
				Toast.makeText(PayOrderActivity.this, "您的钱包并没有开通", Toast.LENGTH_SHORT).show();
			} else {
				// 显示钱包密码输入框
				PayPasswordPopup money = new PayPasswordPopup(this,
						String.valueOf(obean == null ? wbean.getOrderAmount() + wbean.getGratuity() : obean.getOrderAmount()));
				money.showAtLocation((View) findViewById(R.id.activity_pay_order), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				// Fires with the entered password. The outcome is shown by Request_Delete_MyMoney
				// itself, not through mhandler.
				money.setPasswordListener(new PayPasswordPopup.PasswordListener() {
					@Override
					public void myFinsh(String password) {
						if (obean != null) {
							Request_Delete_MyMoney(obean.getGid(), obean.getHbGid(), obean.getDjjGid(),
									AppSettings.getInstance().getString("userTel"), password);
						} else if (wbean != null) {
							Request_Delete_MyMoney(wbean.getGid(), wbean.getHbGid(), wbean.getDjjGid(),
									AppSettings.getInstance().getString("userTel"), password);
						}
					}
				});
			}
		}

	}

	/**
	 * Handles the confirmation outcome on the main thread. Trace: failures 1 to 3 each resend the
	 * confirmation, the fourth failure cancels the order with cause "7", and a fifth or later
	 * failure does nothing.
	 */
	class MyHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
			// 支付确认请求失败，重试，第四次时取消订单

				payTimes++;
				if (payTimes <= 3) {
					ToastUtil.show(PayOrderActivity.this, "模拟重新支付第" + payTimes + "次");
					if (obean != null) {
						Request_Delete_ZhiFuBao(obean.getHbGid(), obean.getDjjGid(),obean.getGid());
					} else if (wbean != null) {
						Request_Delete_ZhiFuBao(wbean.getHbGid(),wbean.getDjjGid(),wbean.getGid());
					}
				}
				// The refund amount follows the same obean/wbean rule as the charge, with gratuity
				// included only for wbean.
				if (payTimes == 4) {

					if (obean != null) {
						cancelOrder("7", obean.getGid(),AppSettings.getInstance().getString("schoolGid"),
								AppSettings.getInstance().getString("userTel"),obean.getOrderAmount()+"");
					} else if (wbean != null) {
						cancelOrder("7", wbean.getGid(),AppSettings.getInstance().getString("schoolGid")
								,AppSettings.getInstance().getString("userTel"),(wbean.getOrderAmount()+wbean.getGratuity())+"");
					}
				}
				break;
			case 1:
				// 支付成功
				Toast.makeText(PayOrderActivity.this, "支付成功……", Toast.LENGTH_SHORT).show();
				finish();

				break;
			}

		}
	}

	/**
	 * Counts down from 900 to 0, publishing once per second, then shows a timeout dialog. The
	 * activity is held weakly so the task does not keep it alive.
	 */
	class updatePb extends AsyncTask<Integer, Integer, String> {
		private WeakReference<PayOrderActivity> activity;

		public updatePb(PayOrderActivity payOrderActivity) {
			activity = new WeakReference<PayOrderActivity>(payOrderActivity);
		}

		@Override
		protected String doInBackground(Integer... params) {

			// 每秒倒数一次，共 900 秒
			for (int mi = 900; mi >= 0; mi--) {
				try {
					publishProgress(mi);
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return "支付已取消";
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			// Example: 754 gives "12" and "34"; 65 gives "01" and "05".
			int minutes = values[0] / 60;
			if (minutes < 10) {
				activity.get().minuteTV.setText("0" + String.valueOf(values[0] / 60));
			} else {
				activity.get().minuteTV.setText(String.valueOf(values[0] / 60));
			}
			int seconds = values[0] % 60;
			if (seconds < 10) {
				activity.get().secondTV.setText("0" + String.valueOf(values[0] % 60));
			} else {
				activity.get().secondTV.setText(String.valueOf(values[0] % 60));
			}
		}

		@Override
		protected void onPostExecute(String result) {
			ToastUtil.show(activity.get(), "执行完毕");
			new AlertDialog.Builder(activity.get()).setTitle("提示").setMessage("抱歉,您的支付已超时,请前往订单页面查看!")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Pressing the dialog button closes the pay screen.
							activity.get().finish();

						}
					}).show();
		}

	}

	/**
	 * 支付后请求服务端确认订单，结果交给 mhandler 处理
	 */
	public  void Request_Delete_ZhiFuBao(String hbGid, String djjGid,String orderGid) {
		// A successful HTTP response with isSuf true posts 1. A non-success HTTP status, isSuf
		// false or a transport failure posts 0, which feeds MyHandler's retry count.
		ShopServices.getInstance()
				.getAlipayApi()
				.alipayMoney(hbGid, djjGid,orderGid)
				.enqueue(new Callback<ZhiFuBaoDeleteHBBean>() {

					@Override
					public void onResponse(Call<ZhiFuBaoDeleteHBBean> call, Response<ZhiFuBaoDeleteHBBean> response) {
						if (response.isSuccessful()) {
							if (response.body().isSuf()) {
								Message msg = Message.obtain();
								msg.what = 1;
								mhandler.sendMessage(msg);
							} else {
								Message msg = Message.obtain();
								msg.what = 0;
								mhandler.sendMessage(msg);
							}
						} else {
							Message msg = Message.obtain();
							msg.what = 0;
							mhandler.sendMessage(msg);
						}

					}

					@Override
					public void onFailure(Call<ZhiFuBaoDeleteHBBean> call, Throwable t) {
						Message msg = Message.obtain();
						msg.what = 0;
						mhandler.sendMessage(msg);
					}
				});
	}


	/**
	 * 跑腿订单支付
	 */
	public void RequestPaySpecialDispatchingOrder(String gid,String hbGid, String djjGid,String schoolGid) {
		// Reports to mhandler in the same way as Request_Delete_ZhiFuBao, except that a transport
		// failure posts nothing and so adds no retry.
		AccountServices.getInstance()
				.getPaymentApi()
				.riderAlipayMoney(hbGid, djjGid,gid,schoolGid)
				.enqueue(new Callback<ZhiFuBaoDeleteHBBean>() {

					@Override
					public void onResponse(Call<ZhiFuBaoDeleteHBBean> call, Response<ZhiFuBaoDeleteHBBean> response) {
						if (response.isSuccessful()) {
							if (response.body().isSuf()) {
								Message msg = Message.obtain();
								msg.what = 1;
								mhandler.sendMessage(msg);
							} else {
								Message msg = Message.obtain();
								msg.what = 0;
								mhandler.sendMessage(msg);
							}
						} else {
							Message msg = Message.obtain();
							msg.what = 0;
							mhandler.sendMessage(msg);
						}

					}

					@Override
					public void onFailure(Call<ZhiFuBaoDeleteHBBean> call, Throwable t) {

					}
				});
	}

	/**
	 * Wallet payment: success finishes the activity directly, and a refusal toasts the server's
	 * message. A non-success HTTP status shows nothing.
	 */
	public void Request_Delete_MyMoney(String gid, String hbGid, String djjGid, String userTel, String password) {
		ShopServices.getInstance()
				.getAccountPayApi()
				.accountPay(gid, hbGid, djjGid, userTel, password,AppSettings.getInstance().getString("schoolGid"))
				.enqueue(new Callback<ZhiFuBaoDeleteHBBean>() {

					@Override
					public void onResponse(Call<ZhiFuBaoDeleteHBBean> call, Response<ZhiFuBaoDeleteHBBean> response) {
						if (response.isSuccessful()) {
							if (response.body() != null) {
								if (response.body().isSuf()) {

									Toast.makeText(PayOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
									finish();
								} else {
									Toast.makeText(PayOrderActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT)
											.show();
								}
							} else {
								Toast.makeText(PayOrderActivity.this, "网络波动，可在订单中心继续支付", Toast.LENGTH_SHORT).show();


							}
						}
					}

					@Override
					public void onFailure(Call<ZhiFuBaoDeleteHBBean> call, Throwable t) {
						Toast.makeText(PayOrderActivity.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
					}
				});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Interrupts the countdown's sleep and stops the timeout dialog from appearing after the
		// activity is gone.
		myupdatePb.cancel(true);
	}

	/**
	 * 多次确认支付失败后取消订单
	 */
	public void cancelOrder(String quxiaoCause, String dingdan,String galaxySchoolGid,String userTel,String amount) {
		// Only toasts the outcome. Any non-null body counts as refunded whatever it contains, and
		// a transport failure is silent.
		AccountServices.getInstance()
				.getPaymentApi()

				.cancelOrder(quxiaoCause, dingdan,galaxySchoolGid,userTel,amount)
				.enqueue(new Callback<CancelOrderResultBean>() {

					@Override
					public void onResponse(Call<CancelOrderResultBean> call, Response<CancelOrderResultBean> response) {
						if (response.isSuccessful()) {
							if (response.body()!= null) {
								Toast.makeText(PayOrderActivity.this, "网络的波动,导致支付宝扣款,订单未成功,我们已返款到您的账户中.",Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(PayOrderActivity.this, "如果有订单数据上的错误，请联系客服.",Toast.LENGTH_LONG).show();
							}
						} else {
							Toast.makeText(PayOrderActivity.this, "如果有订单数据上的错误，请联系客服.",Toast.LENGTH_LONG).show();
						}

					}

					@Override
					public void onFailure(Call<CancelOrderResultBean> call, Throwable t) {

					}
				});
}

}
