/*
 * Runs a two-step password recovery. First the user enters a phone number, requests an SMS code
 * through sendPhoneCode, and submits phone and code through GotoNext and Request_Next. When the
 * server accepts, verifiLayout slides out and setpassLayout slides in. Next, goBackpass checks the
 * two password entries and calls Request_findPass, which on success leaves for a fresh
 * MainLoginActivity. The toolbar back arrow returns from the password step to the code step and
 * closes the screen only from the first step, while an updatePb task locks the code button through
 * a 60-second countdown that onDestroy cancels.
 */
package com.garrivan.lelanglife.ui.me;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrivan.lelanglife.ActivityStack;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.me.NextBean;
import com.garrivan.lelanglife.bean.me.VerificatioBean;
import com.garrivan.lelanglife.convert.PhoneNumberValidator;
import com.garrivan.lelanglife.convert.ToastUtil;
import com.garrivan.lelanglife.ui.MainLoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.ref.WeakReference;

public class RetrieveActivity extends AppCompatActivity {

    @BindView(R.id.setpassEv)
    EditText setpassEv;
    @BindView(R.id.aginsetpassEv)
    EditText aginsetpassEv;
    @BindView(R.id.userPhoneEv)
    EditText userPhoneEv;
    @BindView(R.id.VerifiBtn)
    Button VerifiBtn;
    @BindView(R.id.VerifiEt)
    EditText VerifiEt;
    @BindView(R.id.toolbarTv)
    TextView toolbarTv;
    @BindView(R.id.toolbar)
    Toolbar mytoolbar;
    @BindView(R.id.verifiLayout)
    LinearLayout verifiLayout;
    @BindView(R.id.setpassLayout)
    LinearLayout setpassLayout;
    /**
     * Slide animations built in onCreate; Request_Next and the toolbar listener both use them.
     */
    private Animation mShowAction;
    private Animation mHiddenAction;
    /**
     * Countdown task for the latest code request, kept so onDestroy can cancel it.
     */
    private updatePb myupdatePb;
    @OnClick(R.id.NextBtn)
    void GotoNext(){
        // This toast appears on every tap, before the fields are checked.
        ToastUtil.show(this, "下一步");
        // Both trimmed fields must be non-empty; the phone is not validated again here, so any
        // non-blank text is sent.
        if(!"".equals(userPhoneEv.getText().toString().trim())&&!"".equals(VerifiEt.getText().toString().trim())){
            Request_Next(userPhoneEv.getText().toString().trim(),VerifiEt.getText().toString().trim());
        }else {
            Toast.makeText(this, "手机号或验证码不能为空", Toast.LENGTH_SHORT).show();
        }
    }
    @OnClick(R.id.RegisterBtn)
    void goBackpass(){
        String password=setpassEv.getText().toString().trim();
        String yzpassword=aginsetpassEv.getText().toString().trim();
        // Each password must be 6 to 32 characters after trimming. For example, "abc12" has 5
        // characters and fails, and both fields are cleared so the user types both again.
        if("".equals(password)|| "".equals(yzpassword)||password.length()<6||yzpassword.length()<6||password.length()>32||yzpassword.length()>32){
            Toast.makeText(this, "至少6位长度,并检查两次输入是否相同", Toast.LENGTH_SHORT).show();
            setpassEv.setText("");
            aginsetpassEv.setText("");
        }else {
            if (password.equals(yzpassword)){
                // Only the phone currently in userPhoneEv and the new password are sent; the SMS
                // code is not part of this request.
                Request_findPass(userPhoneEv.getText().toString().trim(),password);
            }else {
                Toast.makeText(this, "两次密码不一致请重新输入", Toast.LENGTH_SHORT).show();
                setpassEv.setText("");
                aginsetpassEv.setText("");
            }
        }
    }
    //发送验证码
    @OnClick(R.id.VerifiBtn)
    void sendPhoneCode(){
        String phone=userPhoneEv.getText().toString().trim();
        // A phone passes only if PhoneNumberValidator accepts it and it has exactly 11 characters;
        // either failure shows the same toast.
        if(!PhoneNumberValidator.isValid(phone)){
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }else {
            if(phone.length()==11){
                // The button is disabled and greyed before the network call, so the lockout starts
                // even if sending then fails.
                VerifiBtn.setClickable(false);
                VerifiBtn.setBackgroundResource(R.drawable.gray_shape_radius);
                myupdatePb = new updatePb(VerifiBtn);
                // 1000 is the sleep per tick in milliseconds, and the loop runs 61 ticks (60 down
                // to 0), about 61 seconds.
                myupdatePb.execute(1000);
                // Retrofit's enqueue runs the request off the main thread and, on Android,
                // delivers the callbacks on the main thread, so they may show toasts.
                ShopServices.getInstance().getSendSmsCodeApi().sendSmsCode(userPhoneEv.getText().toString().trim()).enqueue(new Callback<VerificatioBean>() {
                    @Override
                    public void onResponse(Call<VerificatioBean> call, Response<VerificatioBean> response) {
                        // An HTTP error or a null body shows nothing; only a parsed body's isSuf
                        // flag picks the success or failure toast.
                        if (response.isSuccessful()){
                            VerificatioBean bean=response.body();
                            if(bean!=null){
                                if(bean.isSuf()){
                                    Toast.makeText(RetrieveActivity.this, "验证码已发送，请注意查收", Toast.LENGTH_LONG).show();
                                }else {
                                    Toast.makeText(RetrieveActivity.this, "抱歉，验证码发送失败", Toast.LENGTH_SHORT).show();
                                } ;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<VerificatioBean> call, Throwable t) {

                    }
                });
            }else {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Posts phone and code to the registerNext call; an accepted reply moves the screen from the
     * code step to the password step.
     */
    public void Request_Next(String phone,String Vcode){
        ShopServices.getInstance().getRegisterNextApi().registerNext(phone,Vcode).enqueue(new Callback<NextBean>() {
            @Override
            public void onResponse(Call<NextBean> call, Response<NextBean> response) {
                if(response.isSuccessful()){
                    NextBean bean=response.body();
                    if(bean!=null){
                        if(bean.isSuf()) {
                            // Each animation starts as its layout changes visibility: verifiLayout
                            // slides up out of sight, and setpassLayout slides down from one
                            // height above into place.
                            verifiLayout.startAnimation(mHiddenAction);
                            verifiLayout.setVisibility(View.GONE);
                            setpassLayout.startAnimation(mShowAction);
                            setpassLayout.setVisibility(View.VISIBLE);
                            ActivityStack.getInstance().finishTop();
                        }else {
                            // The server's own message is shown when it rejects the code.
                            Toast.makeText(RetrieveActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        };
                    }
                }
            }

            @Override
            public void onFailure(Call<NextBean> call, Throwable t) {
                Toast.makeText(RetrieveActivity.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends the phone and new password to retrievePassword; failures, including network errors,
     * leave the screen as it is.
     */
    public void Request_findPass(String phone, String password){
        ShopServices.getInstance().getRetrievePasswordApi().retrievePassword(phone,password).enqueue(new Callback<NextBean>() {
            @Override
            public void onResponse(Call<NextBean> call, Response<NextBean> response) {
                if(response.isSuccessful()){
                    NextBean bean=response.body();
                    if(bean!=null){
                        // On success this screen finishes, any MainLoginActivity held on
                        // ActivityStack is finished, and a new MainLoginActivity starts, so the
                        // user lands on a fresh login screen.
                        if(bean.isSuf()) {
                            Toast.makeText(RetrieveActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                            ActivityStack.getInstance().finishActivityOfClass(MainLoginActivity.class);
                            startActivity(new Intent(RetrieveActivity.this,MainLoginActivity.class));
                        }else {
                            Toast.makeText(RetrieveActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        };
                    }
                }
            }

            @Override
            public void onFailure(Call<NextBean> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve);
        ButterKnife.bind(this);
        initToolbar();
        // Offsets are fractions of the view's own height: mShowAction moves Y from -1 (one height
        // above) to 0, mHiddenAction from 0 to -1, each over 500 ms.
        mShowAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        mShowAction.setDuration(500);
        mHiddenAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        mHiddenAction.setDuration(500);
    }
    /**
     * Counts down on a background thread and writes each second into the button on the main
     * thread.
     */
    class updatePb extends AsyncTask<Integer,Integer,String> {
        private Button btn;
        /**
         * The methods below use btn, which is filled from this reference once, in the constructor.
         */
        private WeakReference<Button> button;

        public updatePb(Button btn) {
            button = new WeakReference<Button>(btn);
            this.btn = this.button.get();
        }

        @Override
        protected String doInBackground(Integer... params) {
            // A task cancelled before it starts returns at once; AsyncTask then calls onCancelled
            // rather than onPostExecute.
            if (isCancelled()){
                return null;
            }
            // Publishes 60, 59, and so on down to 0, sleeping params[0] ms after each. Once
            // cancelled, the remaining iterations skip both steps, and an interrupt from
            // cancel(true) is caught so the loop just runs out.
            for (int i = 60; i >=0 ; i--) {
                try {
                    if (!isCancelled()) {
                        publishProgress(i);
                        Thread.sleep(params[0]);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // "重新发送" (resend) is the label restored on the button when the countdown ends.
            return "重新发送";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (!isCancelled()){
                // Example: a value of 42 shows "42s后重新发送" (resend in 42 s).
                btn.setText(values[0] + "s后重新发送");
            }
        }

        @Override
        protected void onPostExecute(String s) {
            // Restores the label, clickability and normal background, undoing what sendPhoneCode
            // changed.
            if (!isCancelled()){
                btn.setText(s);
                btn.setClickable(true);
                btn.setBackgroundResource(R.drawable.shape_radius);
            }
        }
    }
    private void initToolbar() {
        mytoolbar = (Toolbar)findViewById(R.id.toolbar);
        //在应用程序中使用自定义的Toolbar
        mytoolbar.setTitle("");
        // The heading reads "找回密码" (retrieve password).
        toolbarTv.setText("找回密码");
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the password step, back clears both password fields and reverses the slide
                // instead of leaving the screen.
                if(setpassLayout.getVisibility()==View.VISIBLE){
                    setpassEv.setText("");
                    aginsetpassEv.setText("");
                    setpassLayout.startAnimation(mHiddenAction);
                    setpassLayout.setVisibility(View.GONE);
                    verifiLayout.startAnimation(mShowAction);
                    verifiLayout.setVisibility(View.VISIBLE);
                }else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        //避免异步任务延时过程中退出造成内存泄露
        if (myupdatePb != null &&myupdatePb.getStatus() != AsyncTask.Status.FINISHED){
            // cancel(true) interrupts the sleeping thread, and btn is cleared so the task no
            // longer refers to the button.
            myupdatePb.cancel(true);
            myupdatePb.btn=null;
        }
        super.onDestroy();
    }

}
