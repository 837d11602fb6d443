/*
 * Screen that binds a phone number to the account. The user enters a number and taps VerifiBtn:
 * sendPhoneCode validates it, locks the button behind a 60-second countdown run by updatePb, and
 * asks the server to send a code. The user then enters the code and a password twice.
 * submitCodeAndPassword checks them and calls Request_CommitBindPhone. On success that method
 * stores the number and the returned token and closes the screen.
 */
package com.garrivan.lelanglife.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.CommerceServices;
import com.garrivan.lelanglife.bean.MyBindPhoneBean;
import com.garrivan.lelanglife.convert.PhoneNumberValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneVerificationActivity extends AppCompatActivity {

    /**
     * 创建用到的view和data
     */
    @BindView(R.id.PhoneEditv)
    EditText PhoneEditv;
    @BindView(R.id.VerifiBtn)
    Button VerifiBtn;
    private Toolbar mytoolbar;
    /**
     * Raw body of the latest code-send response, compared to "true" inside onResponse.
     */
    private String phoneCodeResult;
    @BindView(R.id.phoneCodeET)
    EditText phoneCodeET;
    @BindView(R.id.loginPassET)
    EditText loginPassET;
    @BindView(R.id.confirmLoginPassET)
    EditText confirmLoginPassET;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verification);
        ButterKnife.bind(this);
        initToolbar();
    }


    /**
     * 创建toolbar
     */
    private void initToolbar() {
        // The toolbar is not bound here, so it is looked up by id each time the toolbar is set up.
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        mytoolbar.setTitle("");
        // The title view is found inside the toolbar rather than bound to a field.
        TextView toolbar_tv = (TextView) mytoolbar.findViewById(R.id.toolbarTv);
        toolbar_tv.setText("手机验证");
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //让图标的返回键可以捕获点击事件
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 发送验证码
     */

    @OnClick(R.id.VerifiBtn)
    void sendPhoneCode(){
        String phone = PhoneEditv.getText().toString();
        // Numbers the validator accepts still need exactly 11 characters; a valid 10-character
        // entry gets the second, different message.
        if (!PhoneNumberValidator.isValid(phone)){
            Toast.makeText(PhoneVerificationActivity.this, "您输入的手机格式有问题", Toast.LENGTH_SHORT).show();
        }else{
            if (phone.length() == 11){
                // The button stays locked and grey until updatePb's onPostExecute restores it.
                VerifiBtn.setClickable(false);
                VerifiBtn.setBackgroundResource(R.drawable.gray_shape_radius);
                // The argument is the sleep per tick in milliseconds; with 61 ticks the button
                // stays locked for about 61 seconds.
                new updatePb().execute(1000);
                // The countdown starts whatever the send result is. The request carries the stored
                // "gid".
                CommerceServices.getInstance().getPhoneCodeSendApi().addPhoneCode(phone,AppSettings.getInstance().getString("gid")).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()){
                            // Only the literal body "true" counts as sent; any other non-null body
                            // shows the failure toast, and a null body shows nothing.
                            phoneCodeResult = response.body();
                            if (phoneCodeResult != null){
                                if (phoneCodeResult.equals("true")){
                                    Toast.makeText(PhoneVerificationActivity.this, "验证码已发送，请注意查收", Toast.LENGTH_LONG).show();
                                }else{
                                    Toast.makeText(PhoneVerificationActivity.this, "抱歉，验证码发送失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    // Transport failures are silent, and the countdown keeps running regardless.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
            }else {
                Toast.makeText(PhoneVerificationActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.submitCodeAndPassBT)
    void submitCodeAndPassword(){
        String code = phoneCodeET.getText().toString();
        String password = loginPassET.getText().toString();
        String confimpassword = confirmLoginPassET.getText().toString();
        // Only the code is checked for emptiness; an empty password reaches the length check
        // below.
        if (code.equals("")){
            Toast.makeText(PhoneVerificationActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
        }else{
            // On mismatch both password fields are cleared so the user retypes both.
            if (!password.equals(confimpassword)){
                Toast.makeText(this, "两次输入的密码不同，请重新输入", Toast.LENGTH_SHORT).show();
                loginPassET.setText("");
                confirmLoginPassET.setText("");
            }else{
                // Accepted lengths are 6 to 16 inclusive: 5 characters is rejected, 16 is
                // submitted.
                if (password.length() >= 6 && password.length() <=16){
                    // The phone number is read again from the input at submit time, so it may
                    // differ from the number the code was sent to; the stored "gid" goes in as the
                    // token argument.
                    Request_CommitBindPhone(code,PhoneEditv.getText().toString(),password, AppSettings.getInstance().getString("gid"));
                }else{
                    Toast.makeText(PhoneVerificationActivity.this, "密码长度不对", Toast.LENGTH_SHORT).show();
                    loginPassET.setText("");
                    confirmLoginPassET.setText("");
                }
            }
        }
    }
    /**
     * 为验证码按钮设置验证码计时器
     */
    class updatePb extends AsyncTask<Integer,Integer,String>{
        @Override
        protected String doInBackground(Integer... params) {

            // Counts 60 down to 0, so 61 progress updates, each followed by a sleep; an interrupt
            // is logged and the loop carries on.
            for (int i =60;i >= 0;i--){
                try {
                    publishProgress(i);
                    Thread.sleep(params[0]);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return "重新发送";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Runs on the UI thread, so it may touch the button; for example, tick 60 shows
            // "60s后重新发送".
            VerifiBtn.setText(values[0] + "s后重新发送");
        }

        @Override
        protected void onPostExecute(String s) {
            // Shows the string doInBackground returned, then unlocks the button and restores its
            // normal background.
            VerifiBtn.setText(s);
            VerifiBtn.setClickable(true);
            VerifiBtn.setBackgroundResource(R.drawable.shape_radius);
        }
    }

    /**
     * 提交验证码、设置的密码给服务器了进行绑定手机的操作
     */

    public void Request_CommitBindPhone(String code, String telnum, String password, String token) {
        // Sends code, number, password and token in one request; the result arrives in the
        // callbacks below.
        CommerceServices.getInstance().getPhoneCodeVerifyApi().verifyPhone(code,telnum,password,token).enqueue(new Callback<MyBindPhoneBean>() {
            @Override
            public void onResponse(Call<MyBindPhoneBean> call, Response<MyBindPhoneBean> response) {
                if (response.isSuccessful()){
                    if (response.body() != null){
                        MyBindPhoneBean bindPhoneBean = response.body();
                        if (bindPhoneBean.isSuf()){
                            // The number is saved and "token" is replaced by the data field of the
                            // response.
                            AppSettings.getInstance().putString("userTel",telnum);
                            AppSettings.getInstance().putString("token",bindPhoneBean.getData());
                            // The server's own message is shown on both success and failure.
                            Toast.makeText(PhoneVerificationActivity.this, bindPhoneBean.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            Toast.makeText(PhoneVerificationActivity.this, bindPhoneBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            // Network failures are ignored, leaving the screen as it was with no message.
            @Override
            public void onFailure(Call<MyBindPhoneBean> call, Throwable t) {

            }
        });
    }


}
