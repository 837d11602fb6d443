/*
 * Login screen. It checks the phone number and password, then sends them with the push
 * registration id and the fixed value "1" to the login API. On success it stores the user's
 * profile fields in AppSettings, points AppSettings.baseUrl and imageBaseUrl at the returned host,
 * marks the user as "member" and opens MainActivity. The toolbar menu leads to registration, going
 * first to ChoiceSchoolActivity when no school gid is stored, and the two text links open password
 * recovery and a guest school choice.
 */
package com.garrivan.lelanglife.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrivan.lelanglife.ActivityStack;
import com.garrivan.lelanglife.AppContext;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.me.LoginBean;
import com.garrivan.lelanglife.convert.PhoneNumberValidator;
import com.garrivan.lelanglife.convert.ToastUtil;
import com.garrivan.lelanglife.ui.me.RegisterActivity;
import com.garrivan.lelanglife.ui.me.RetrieveActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainLoginActivity extends AppCompatActivity {

	/**
	 * Package-private so the generated binder in the same package can assign these fields.
	 */
	@BindView(R.id.toolbar)
	Toolbar mytoolbar;
	@BindView(R.id.toolbarTv)
	TextView toolbarTv;
	@BindView(R.id.userIdET)
	EditText userIdET;
	@BindView(R.id.passwordET)
	EditText passwordET;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_login);
		// Must run before initToolbar, which writes to the bound toolbarTv.
		ButterKnife.bind(this);
		initToolbar();
		ActivityStack.getInstance().push(this);
		
	}

	private void initToolbar(){
		mytoolbar = (Toolbar) findViewById(R.id.toolbar);
		mytoolbar.setTitle("");
		toolbarTv.setText("");
		setSupportActionBar(mytoolbar);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.toolbar_resgis_menu, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		
		case R.id.menu_register:
			// Without a stored "schoolGid", registration first asks for a school with userType
			// "zhuce" and request code 0; otherwise it goes straight to RegisterActivity.
			if (AppSettings.getInstance().getString("schoolGid", null) == null) {
				Intent toChoiceSchool = new Intent(MainLoginActivity.this, ChoiceSchoolActivity.class);
				toChoiceSchool.putExtra("userType", "zhuce");
				startActivityForResult(toChoiceSchool, 0);
			}else{
				startActivity(new Intent(MainLoginActivity.this, RegisterActivity.class));
			}
			break;
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	@OnClick(R.id.sigInBtn)
	void sinIn() {
		// Empty fields only show a toast; nothing is sent.
		if (userIdET.getText().toString() == null || passwordET.getText().toString() == null)
			Toast.makeText(MainLoginActivity.this, "", Toast.LENGTH_SHORT).show();
		else if(userIdET.getText().toString().equals("") || passwordET.getText().toString().equals(""))
			Toast.makeText(MainLoginActivity.this, "", Toast.LENGTH_SHORT).show();
		else {
			// The user id is trimmed before validation and sending, but the password is sent as
			// typed, so its spaces are kept.
			if(PhoneNumberValidator.isValid(userIdET.getText().toString().trim())){
				ToastUtil.show(MainLoginActivity.this, "发送登录请求");
				sendSigIn(userIdET.getText().toString().trim(), passwordET.getText().toString(), 
						AppContext.getInstance().pushAgent.getRegistrationId());
			}else{
				Toast.makeText(MainLoginActivity.this, "您输入的手机号不正确", Toast.LENGTH_SHORT).show();
			}
			
		}
	}

	private void sendSigIn(String userId, String password, String umeng_token) {
		ShopServices.getInstance().getLoginApi()
				.login(userId,password ,umeng_token,"1")
				.enqueue(new Callback<LoginBean>() {
					@Override
					public void onResponse(Call<LoginBean> call,
							Response<LoginBean> response) {
						// An unsuccessful HTTP status or an empty body shows nothing, and the user
						// stays on this screen.
						if (response.isSuccessful() && response.body() != null) {

							LoginBean loginBean = response.body();
							if (loginBean.isSuf()) {
								Toast.makeText(MainLoginActivity.this, "", Toast.LENGTH_SHORT).show();
								// MainActivity later reads "userTel" as the user id for
								// scan-to-take-food requests.
								AppSettings.getInstance().putString("userTel", loginBean.getData().getUserTel());
								ToastUtil.show(
										getApplicationContext(),
										"登录时存入的手机号"
												+ AppSettings.getInstance()
														.getString("userTel"));
								AppSettings.getInstance().putString("gid", loginBean.getData().getGid());
								AppSettings.getInstance().putString("headPic", loginBean.getData().getHeadPic());
								AppSettings.getInstance().putString("ispayPsw", loginBean.getData().getIspayPsw());
								AppSettings.getInstance().putString("nickName", loginBean.getData().getNickName());
								// A stored school gid also decides which path the register menu
								// takes.
								AppSettings.getInstance().putString("schoolGid", loginBean.getData().getSchoolGid());
								AppSettings.getInstance().putString("schoolName", loginBean.getData().getSchoolName());
								AppSettings.getInstance().putString("sHotLine", loginBean.getData().getSHotline());
								AppSettings.getInstance().putString("targetType", loginBean.getData().getTargetType());
								AppSettings.getInstance().putString("targetAdd", loginBean.getData().getTargetAdd());
								AppSettings.getInstance().putString("targetIp", loginBean.getData().getTargetIp());
								
								AppSettings.baseUrl = "http://"+AppSettings.getInstance().getString("targetIp");
								AppSettings.imageBaseUrl = AppSettings.baseUrl;
								
								AppSettings.getInstance().putString("userType", "member");
								startActivity(new Intent(MainLoginActivity.this, MainActivity.class));
								// Finishing keeps the back button from returning to the login
								// form.
								finish();
							} else {
								// A rejected login shows the server's message.
								Toast.makeText(MainLoginActivity.this, loginBean.getMessage(), Toast.LENGTH_SHORT).show();
							}
						}
					}

					@Override
					public void onFailure(Call<LoginBean> call, Throwable t) {
						Toast.makeText(MainLoginActivity.this, "", Toast.LENGTH_SHORT).show();
					}
				});
	}

	
	@OnClick(R.id.getPasswordTV)
	void getPassword(){
		startActivity(new Intent(MainLoginActivity.this, RetrieveActivity.class));
	}
	
	/**
	 * Guest path: school choice with userType "youke", started without expecting a result.
	 */
	@OnClick(R.id.lookAroundTV)
	void lookAround(){
		Intent toSearchMerchant = new Intent(MainLoginActivity.this, ChoiceSchoolActivity.class);
		toSearchMerchant.putExtra("userType", "youke");
		startActivity(toSearchMerchant);
		
	}
	
	
}
