/*
 * Lets the user check or type a serial number and confirm taking the food for one order, whose gid
 * and prefilled number come from intent extras. qucan checks that the field is not blank and opens
 * a confirmation dialog; pressing yes calls Reqeust_liushuihao, which blocks the button and sends
 * the request. On success the screen opens TakeOrderByFeelIngActivity with the response bean and
 * closes; on any failure it shows a toast and unblocks the button. onStart unblocks the button
 * again whenever the screen becomes visible.
 */
package com.garrivan.lelanglife.ui.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.dingdan.TakeOrderBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TakeOrderByFeelActivity extends AppCompatActivity {

	@BindView(R.id.liuEv)
	EditText liuEv;
	@BindView(R.id.qucanBtn)
	Button qucanBtn;
	@BindView(R.id.toolbar)
	Toolbar mytoolbar;
	@BindView(R.id.toolbarTv)
	TextView toolbarTv;
	private me.drakeet.materialdialog.MaterialDialog mMaterialDialog;
	private String orderGid;
	private String fuunum;

	@OnClick(R.id.qucanBtn)
	void qucan() {
		// Trimming makes a field holding only spaces count as empty.
		if (liuEv.getText().toString().trim().equals("")) {
			Toast.makeText(TakeOrderByFeelActivity.this, "请填写流水号", Toast.LENGTH_SHORT)
					.show();
		} else {
			showQucanAlertDialog("温馨提示", "您已经取到餐了么？");
		}

	}

	/**
	 * 弹出取餐对话框
	 * 
	 * @param title
	 * @param mess
	 */
	public void showQucanAlertDialog(String title, String mess) {

		// The dialog is shown before its window content is replaced, because the custom layout is
		// only set once the dialog has been shown; it cannot be cancelled, so the user must press
		// yes or no.
		final AlertDialog dlg = new AlertDialog.Builder(this).create();
		dlg.setCancelable(false);
		dlg.show();
		Window window = dlg.getWindow();
		// 设置窗口的内容页面,order_item_dialog.xml文件中定义view内容
		window.setContentView(R.layout.order_item_dialog);

		Button btn_yes = (Button) window.findViewById(R.id.order_item_yes);
		Button btn_no = (Button) window.findViewById(R.id.order_item_no);
		TextView tv_message = (TextView) window
				.findViewById(R.id.order_item_message);
		tv_message .setText(mess);
		TextView tv_title = (TextView) window
				.findViewById(R.id.order_item_title);
		tv_title.setText(title);
		// 为确认按钮添加事件,提交取餐请求
		btn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
				// Reads the serial number when yes is pressed, so edits made while the dialog is
				// open are sent, and uses the stored "userTel" setting as the buyer key.
				Reqeust_liushuihao(orderGid,AppSettings.getInstance ().getString ("userTel"),liuEv.getText().toString().trim());
			}
		});
		// 关闭alert对话框架
		btn_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_take_order_by_feel);
		ButterKnife.bind(TakeOrderByFeelActivity.this);
		orderGid = getIntent().getStringExtra("orderGid");
		fuunum=getIntent().getStringExtra("fooduunum");
		liuEv.setText(fuunum);
		initToolbar();
	}

	private void initToolbar() {
		mytoolbar = (Toolbar) findViewById(R.id.toolbar);
		mytoolbar.setTitle("");
		toolbarTv.setText("正在取餐");
		setSupportActionBar(mytoolbar);
		// 返回按钮和事件
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}
	
	public void Reqeust_liushuihao(String OrderGid,String sBuyerKey,String sBuyerSerialNo) {
		// Blocking the button prevents a second request while this one runs; every failure branch
		// unblocks it.
		qucanBtn.setClickable(false);
		ShopServices.getInstance().getFoodDistributionApi()
				.distributeFood(OrderGid, sBuyerKey, sBuyerSerialNo)
				.enqueue(new Callback<TakeOrderBean>() {
					@Override
					public void onResponse(Call<TakeOrderBean> call, Response<TakeOrderBean> response) {
							if(response.isSuccessful()){
			    			TakeOrderBean bean = response.body();
			    			if(bean!=null){
								if(bean.isSuf()){
									Toast.makeText(TakeOrderByFeelActivity.this, "取餐成功", Toast.LENGTH_SHORT).show();
									Intent intent =new Intent(TakeOrderByFeelActivity.this,TakeOrderByFeelIngActivity.class);
									// The whole response bean is passed to the next screen under
									// "TakeBean", and this screen then closes.
									intent.putExtra("TakeBean", bean);
									startActivity(intent);
									finish();
								}else {
									Toast.makeText(TakeOrderByFeelActivity.this,"取餐失败", Toast.LENGTH_SHORT).show();
									qucanBtn.setClickable(true);
								}
							}else {
								Toast.makeText(TakeOrderByFeelActivity.this, "取餐失败", Toast.LENGTH_SHORT).show();
								qucanBtn.setClickable(true);
							}
						}else {
							Toast.makeText(TakeOrderByFeelActivity.this, "取餐失败", Toast.LENGTH_SHORT).show();
							qucanBtn.setClickable(true);
						}
					}
					@Override public void onFailure(Call<TakeOrderBean> call, Throwable t) {
						Toast.makeText(TakeOrderByFeelActivity.this, "取餐失败", Toast.LENGTH_SHORT).show();
						qucanBtn.setClickable(true);
					}
				});
			}

	@Override
	protected void onStart() {
		super.onStart();
		// Makes the button clickable again when the screen is shown, so a user coming back can
		// submit once more.
		qucanBtn.setClickable(true);
	}
}
