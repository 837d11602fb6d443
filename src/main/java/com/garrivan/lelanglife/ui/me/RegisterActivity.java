/*
 * Runs a two-step phone registration screen: the user first proves a phone number with an SMS
 * code, then sets a password and creates the account. Step one lives in verifiLayout and step two
 * in setpassLayout. A successful Request_Next swaps them with slide animations, and the toolbar's
 * back arrow swaps them back. The Next and Register buttons lock themselves while a request is in
 * flight and are unlocked by the callbacks, whereas the SMS button is unlocked by the updatePb
 * countdown. A successful Request_Register saves the returned profile into AppSettings, repoints
 * the base URLs and opens RegisterSuccessActivity.
 */
package com.garrivan.lelanglife.ui.me;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.garrivan.lelanglife.AppContext;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.me.NextBean;
import com.garrivan.lelanglife.bean.me.RegisterBean;
import com.garrivan.lelanglife.bean.me.VerificatioBean;
import com.garrivan.lelanglife.convert.PhoneNumberValidator;
import com.garrivan.lelanglife.convert.ToastUtil;
import com.garrivan.lelanglife.ui.MainLoginActivity;

import me.drakeet.materialdialog.MaterialDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.ref.WeakReference;

public class RegisterActivity extends AppCompatActivity {
    @BindView(R.id.VerifiBtn)
    Button VerifiBtn;
    @BindView(R.id.AgreementTv)
    TextView AgreementTv;
    @BindView(R.id.toolbar)
    Toolbar mytoolbar;
    @BindView(R.id.VerifiEt)
    EditText VerifiEt;
    @BindView(R.id.userPhoneEv)
    EditText userPhoneEv;
    @BindView(R.id.aginsetpassEv)
    EditText aginsetpassEv;
    @BindView(R.id.setpassEv)
    EditText setpassEv;
    @BindView(R.id.NextBtn)
    Button NextBtn;
    @OnClick(R.id.VerifiBtn)
    void sendPhoneCode() {
        String checkstring = userPhoneEv.getText().toString();
        if (!PhoneNumberValidator.isValid(checkstring)) {
            Toast.makeText(this, "您输入的手机格式有问题", Toast.LENGTH_SHORT).show();
        } else {
            if (checkstring.length() == 11) {
                // The button is locked and greyed before the request is sent. Only updatePb's
                // onPostExecute unlocks it, so a refused or failed send still waits out the
                // countdown.
                VerifiBtn.setClickable(false);
                VerifiBtn.setBackgroundResource(R.drawable.gray_shape_radius);
                myupdatePb = new updatePb(VerifiBtn);
                // 1000 is the sleep in milliseconds per tick, so the 61 ticks from 60 down to 0
                // take about 61 seconds.
                myupdatePb.execute(1000);
                ShopServices.getInstance().getSendSmsCodeApi().sendSmsCode(userPhoneEv.getText().toString().trim()).enqueue(new Callback<VerificatioBean>() {
                    @Override
                    public void onResponse(Call<VerificatioBean> call, Response<VerificatioBean> response) {
                        if (response.isSuccessful()) {
                            // A successful HTTP response with an empty body shows no message at
                            // all.
                            if (response.body() != null) {
                                String msg;
                                VerificatioBean verificatioBean = response.body();
                                if (verificatioBean.isSuf()) {
                                    msg = "验证码已发送，请注意查收,有效时间5分钟";
                                    Toast.makeText(RegisterActivity.this, msg, Toast.LENGTH_LONG).show();
                                } else {
                                    msg = "抱歉，验证码发送失败";
                                    Toast.makeText(RegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            String msg = "抱歉，验证码发送失败";
                            Toast.makeText(RegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<VerificatioBean> call, Throwable t) {
                        // Reached when no HTTP response arrived, for example on a network error.
                        ToastUtil.show(RegisterActivity.this, "验证码发送失败,请检查网络连接");
                    }
                });
            } else {
                Toast.makeText(RegisterActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @BindView(R.id.RegisterBtn)
    Button RegisterBtn;
    @BindView(R.id.toolbarTv)
    TextView toolbarTv;
    @BindView(R.id.verifiLayout)
    LinearLayout verifiLayout;
    @BindView(R.id.setpassLayout)
    LinearLayout setpassLayout;
    /**
     * Rebuilt on each tap of the agreement link. It is kept in a field so its own positive button
     * can dismiss it.
     */
    private MaterialDialog mMaterialDialog;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private updatePb myupdatePb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come before initToolbar and the AgreementTv setup, because both use bound
        // fields.
        ButterKnife.bind(this);
        initToolbar();
        AgreementTv.setText(getClickableSpan());
        // Without LinkMovementMethod, the ClickableSpan in the agreement text receives no taps.
        AgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        ActivityStack.getInstance().push(this);
        // mShowAction slides a view from one own height above its place down to rest over 500 ms,
        // and mHiddenAction slides it from rest up by one height. They are created after
        // initToolbar, but only click handlers and callbacks use them, and those run after
        // onCreate returns.
        mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        mShowAction.setDuration(500);
        mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        mHiddenAction.setDuration(500);
    }
    private Animation mShowAction;
    private Animation mHiddenAction;

    @OnClick(R.id.NextBtn)
    void GotoNext() {
        // The button is locked first and unlocked either here on empty input or by every
        // Request_Next callback path.
        NextBtn.setClickable(false);
        // Both fields are trimmed before the check, so whitespace-only input counts as empty.
        if ("".equals(userPhoneEv.getText().toString().trim()) || "".equals(VerifiEt.getText().toString().trim())) {
            NextBtn.setClickable(true);
            Toast.makeText(this, "手机号或验证码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            Request_Next(userPhoneEv.getText().toString().trim(), VerifiEt.getText().toString().trim());
        }
    }

    @OnClick(R.id.RegisterBtn)
    void Register() {
        RegisterBtn.setClickable(false);
        // This message appears before any validation, even when the passwords are then rejected.
        Toast.makeText(this, "正在跳转...", Toast.LENGTH_SHORT).show();
        String token = AppSettings.getInstance().getString("token");
        String password, passwordAgain;
        password = setpassEv.getText().toString().trim();
        passwordAgain = aginsetpassEv.getText().toString().trim();
        // If either field is empty, both fields are cleared and the button is unlocked. For
        // example, "abc" and "" clears both.
        if ("".equals(password) || "".equals(passwordAgain)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            setpassEv.setText("");
            aginsetpassEv.setText("");
            RegisterBtn.setClickable(true);
        } else {
            // The comparison is on trimmed text, so "abc " and "abc" match and "abc" is sent. The
            // other arguments are the saved schoolGid, user type "1" and the push agent's
            // registration id.
            if (password.equals(passwordAgain)) {
                Request_Register(userPhoneEv.getText().toString().trim(), aginsetpassEv.getText().toString().trim(), AppSettings.getInstance().getString("schoolGid"), "1",AppContext.getInstance().pushAgent.getRegistrationId());
            } else {
                Toast.makeText(this, "两次密码不一致请重新输入", Toast.LENGTH_SHORT).show();
                setpassEv.setText("");
                aginsetpassEv.setText("");
                RegisterBtn.setClickable(true);
            }
        }
    }

    /**
     * Asks the server to check the code for this phone number, and moves to the password step only
     * when isSuf is true. A non-2xx reply or empty body leaves the screen unchanged and shows no
     * message.
     */
    public void Request_Next(String UserTel, String ValicationCode) {
        ShopServices.getInstance().getRegisterNextApi().registerNext(UserTel, ValicationCode).enqueue(new Callback<NextBean>() {
            @Override
            public void onResponse(Call<NextBean> call, Response<NextBean> response) {
                // Unlocking first means every response, good or bad, re-enables Next.
                NextBtn.setClickable(true);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        NextBean nextBean = response.body();
                        if (nextBean.isSuf()) {
                            verifiLayout.startAnimation(mHiddenAction);
                            verifiLayout.setVisibility(View.GONE);
                            setpassLayout.startAnimation(mShowAction);
                            setpassLayout.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(RegisterActivity.this, nextBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NextBean> call, Throwable t) {
                Toast.makeText(RegisterActivity.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
                NextBtn.setClickable(true);
            }
        });
    }

    /**
     * Creates the account. Every outcome except success shows a message and unlocks RegisterBtn.
     * Success persists the user and leaves this screen.
     */
    public void Request_Register(String UserTel, String Password, String SchoolGid, String UserType,String juguanggid) {
        ShopServices.getInstance().getRegisterApi().register(UserTel, Password, SchoolGid, UserType,juguanggid).enqueue(new Callback<RegisterBean>() {
            @Override
            public void onResponse(Call<RegisterBean> call, Response<RegisterBean> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        RegisterBean registerBean = response.body();
                        if (registerBean.isSuf()) {
                            ToastUtil.show(RegisterActivity.this, "成功");
                            // These AppSettings entries replace whatever user data was stored
                            // before, so later screens reading them see the new account.
                            AppSettings.getInstance().putString("gid",registerBean.getData().getUserInfo().getGid());
                            AppSettings.getInstance().putString("headPic",registerBean.getData().getUserInfo().getHeadPic());
                            AppSettings.getInstance().putString("ispayPsw",registerBean.getData().getUserInfo().getIspayPsw());
                            AppSettings.getInstance().putString("nickName",registerBean.getData().getUserInfo().getNickName());
                            AppSettings.getInstance().putString("userName",registerBean.getData().getUserInfo().getUserName());
                            AppSettings.getInstance().putString("userTel",registerBean.getData().getUserInfo().getUserTel());
                            ToastUtil.show(getApplicationContext(),"注册时的手机号"+ AppSettings.getInstance().getString("userTel"));
                            AppSettings.getInstance().putString("schoolGid",registerBean.getData().getUserInfo().getSchoolGid());
                            AppSettings.getInstance().putString("schoolName",registerBean.getData().getUserInfo().getSchoolName());
                            AppSettings.getInstance().putString("userType","member");
                            Intent intent = new Intent(RegisterActivity.this, RegisterSuccessActivity.class);
                            intent.putExtra("VouchersType", registerBean.getData().getVouchersType());
                            intent.putExtra("VouchersPrice", registerBean.getData().getVouchersPrice());
                            AppSettings.getInstance().putString("sHotLine",registerBean.getData().getUserInfo().getSHotline());
                            AppSettings.getInstance().putString("targetType",registerBean.getData().getUserInfo().getTargetType());
                            AppSettings.getInstance().putString("targetAdd",registerBean.getData().getUserInfo().getTargetAdd());
                            AppSettings.getInstance().putString("targetIp",registerBean.getData().getUserInfo().getTargetIp());
                            AppSettings.baseUrl = "http://"+AppSettings.getInstance().getString("targetIp");
                            AppSettings.imageBaseUrl = AppSettings.baseUrl;
                            startActivity(intent);
                            // Finishing keeps Back on the success screen from returning to this
                            // form.
                            finish();
                        } else {
                            Toast.makeText(RegisterActivity.this, registerBean.getMessage(), Toast.LENGTH_SHORT).show();
                            RegisterBtn.setClickable(true);
                        }
                    } else {
                        Toast.makeText(RegisterActivity.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
                        RegisterBtn.setClickable(true);
                    }
                } else {
                    Toast.makeText(RegisterActivity.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
                    RegisterBtn.setClickable(true);
                }
            }

            @Override
            public void onFailure(Call<RegisterBean> call, Throwable t) {
                Toast.makeText(RegisterActivity.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
                RegisterBtn.setClickable(true);
            }
        });
    }

    /**
     * Opens the login screen and closes this one, so the two do not stack.
     */
    @OnClick(R.id.GotoLoginTv)
    public void GotoLogin(View view) {
        startActivity(new Intent(this, MainLoginActivity.class));
        finish();
    }

    /**
     * The toolbar's own title is blanked because toolbarTv shows the label. mytoolbar is looked up
     * again by the same id that binding used.
     */
    private void initToolbar() {
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        mytoolbar.setTitle("");
        toolbarTv.setText("注册");
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the password step, the arrow returns to step one and clears both password
                // fields, but keeps the phone and code. On step one, it closes the activity.
                if (setpassLayout.getVisibility() == View.VISIBLE) {
                    setpassEv.setText("");
                    aginsetpassEv.setText("");
                    setpassLayout.startAnimation(mHiddenAction);
                    setpassLayout.setVisibility(View.GONE);
                    verifiLayout.startAnimation(mShowAction);
                    verifiLayout.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Builds the agreement line with a tappable tail. Counting from 0, characters 0 to 9 are the
     * instruction text, so index 10 is the space, and the link covers that space and the bracketed
     * agreement title through the end.
     */
    public SpannableString getClickableSpan() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title and message passed to the builder are overwritten right after the
                // first show() by the agreement title and R.string.user_agreement.
                mMaterialDialog = new MaterialDialog(RegisterActivity.this)
                        .setTitle("MaterialDialog")
                        .setMessage("Hello world!")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialog.dismiss();
                            }
                        });
                mMaterialDialog.show();
                mMaterialDialog.setTitle("注册协议");
                mMaterialDialog.setMessage(R.string.user_agreement);

                mMaterialDialog.show();
            }
        };
        String text = "点击\"下一步\"即同意 《乐帮生活用户注册协议》";
        SpannableString spanableInfo = new SpannableString(text);
        spanableInfo.setSpan(new Clickable(listener), 10, spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * Adapts a plain View.OnClickListener into a ClickableSpan so the span can forward taps to it.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Keeps the theme's link color but removes the default underline.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    // Counts down on the button until the code can be sent again.
    class updatePb extends AsyncTask<Integer, Integer, String> {
        private WeakReference<Button> button;
        /**
         * btn is read once from the weak reference in the constructor and is what the UI callbacks
         * use. onDestroy sets it to null.
         */
        private Button btn;

        public updatePb(Button btnpb) {
            button = new WeakReference<>(btnpb);
            btn = button.get();
        }

        @Override
        protected String doInBackground(Integer... params) {
            // Publishes 60 down to 0, one value per tick, sleeping params[0] milliseconds after
            // each, and stops publishing once cancelled.
            if (isCancelled()) {
                return null;
            } else {
                for (int i = 60; i >= 0; i--) {
                    try {
                        if (!isCancelled()) {
                            publishProgress(i);
                            Thread.sleep(params[0]);
                        }
                    } catch (InterruptedException e) {
                        // cancel(true) interrupts the sleep and lands here. The loop keeps
                        // counting, but the isCancelled check skips every remaining tick.
                        e.printStackTrace();
                    }
                }
                // This result is also returned after a cancel, but AsyncTask then calls
                // onCancelled instead of onPostExecute, so it is not shown.
                return "重新发送";
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // The guard stops updates that arrive after onDestroy from touching btn, which may be
            // null by then.
            if (!isCancelled()) {
                btn.setText(values[0] + "s后重新发送");
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Restores the resend label, clickability and normal background that sendPhoneCode
            // changed.
            if (!isCancelled()) {
                btn.setText(result);
                btn.setClickable(true);
                btn.setBackgroundResource(R.drawable.shape_radius);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Only an unfinished countdown is cancelled. true interrupts its sleeping thread so the
        // loop winds down early.
        if (myupdatePb != null && myupdatePb.getStatus() != AsyncTask.Status.FINISHED) {
            myupdatePb.cancel(true);
            myupdatePb.btn = null;
        }
        super.onDestroy();
    }
}
