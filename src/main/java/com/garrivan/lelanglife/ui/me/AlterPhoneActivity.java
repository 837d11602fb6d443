/*
 * Runs the flow for changing the bound phone number. onCreate shows a YanModeFragment in the
 * content frame. The fragments call back into FristOnClick, which swaps in SafeYanFragment, and
 * into TwoOnClick, which reveals the form for the new number. In that form, sendPhoneCode
 * validates the number, locks the code button behind a countdown run by updatePb and requests an
 * SMS code. BindBtn then submits the number and code, and a successful reply saves the number
 * under "userTel".
 */
package com.garrivan.lelanglife.ui.me;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.me.BindPhoneBean;
import com.garrivan.lelanglife.bean.me.VerificatioBean;
import com.garrivan.lelanglife.convert.PhoneNumberValidator;
import com.garrivan.lelanglife.fragment.me.SafeYanFragment;
import com.garrivan.lelanglife.fragment.me.YanModeFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.ref.WeakReference;

public class AlterPhoneActivity extends AppCompatActivity implements SafeYanFragment.VerifyCallback, YanModeFragment.YanModeListener {

    @BindView(R.id.toolbar)
    Toolbar mytoolbar;
    @BindView(R.id.toolbarTv)
    TextView toolbarTv;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.contentFragment)
    FrameLayout contextFragment;
    @BindView(R.id.fristlayout)
    LinearLayout fristlayout;
    @BindView(R.id.twolayout)
    LinearLayout twolayout;
    @BindView(R.id.VerifiBtn1)
    Button VerifiBtn;
    @BindView(R.id.VerifiEt1)
    EditText VerifiEt;
    @BindView(R.id.userPhoneEv1)
    EditText userPhoneEv;
    /**
     * Set in onCreate before any fragment callback can arrive, and reused by FristOnClick.
     */
    private FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_phone);
        ButterKnife.bind(this);
        initToolbar();
        fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction(); //开启一个事务
        ft.replace(R.id.contentFragment, new YanModeFragment()); //加载第一个fragment
        ft.commit();
    }

    private void initToolbar() {

        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        mytoolbar.setTitle("");
        toolbarTv.setText("安全验证");
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击返回
                finish();
            }
        });
    }


    /**
     * Colors the first step label with the main color and replaces the current fragment in
     * contentFragment without adding it to a back stack.
     */
    @Override
    public void FristOnClick() {//选择 验证原手机号  方式
        tv2.setTextColor(getResources().getColor(R.color.mainColor));

        FragmentTransaction ft = fm.beginTransaction(); //开启一个事务
        ft.replace(R.id.contentFragment, new SafeYanFragment()); //加载安全验证fragment
        ft.commit();


    }

    /**
     * Only swaps which layout is visible; no request is made here.
     */
    @Override
    public void TwoOnClick() {//设置新手机号
        fristlayout.setVisibility(View.GONE);
        twolayout.setVisibility(View.VISIBLE);
    }

    /**
     * Counts down on a background thread and writes the remaining seconds onto the button on the
     * main thread. The argument to execute is the pause between ticks, in milliseconds.
     */
    class updatePb extends AsyncTask<Integer, Integer, String> {
        WeakReference<Button>button;
        WeakReference<Activity> activityRef;
        public Button btn;
        public int counter=0;


        /**
         * Label updates go through btn, which is read from the weak reference once, here.
         * onDestroy sets btn to null to stop those updates.
         */
        public updatePb(Button button){

            this.button= new WeakReference<Button>(button);

            btn=this.button.get();




        }



        @Override
        protected String doInBackground(Integer... integers) {
            if (isCancelled()) {
                return null;
            }
            // Ticks run from 60 down to 0, which is 61 steps, so with a 1000 ms pause the button
            // stays locked for about 61 seconds before onPostExecute runs.
            for (int i = 60; i >= 0; i--) {
                try {
                    if (!isCancelled()) {

                        //把剩余秒数传递给界面

                        publishProgress(i);
                        Thread.sleep(integers[0]);

                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return "重新发送";
        }

        //更新按钮上的倒计时文字
        @Override
        protected void onProgressUpdate(Integer... p) {
            // Runs on the main thread; the null check covers onDestroy having cleared btn.
            if (!isCancelled()&&btn!=null) {
                btn.setText(p[0] + "s后重新发送");
            }
        }


        //倒计时结束，恢复按钮
        @Override
        protected void onPostExecute(String result) {

            // AsyncTask skips onPostExecute for a cancelled task. This method is the only place
            // the code button becomes clickable again and gets its normal background back.
            if (!isCancelled()&&btn!=null)
            { btn.setText(result);

            btn.setClickable(true);//设置按钮可以点击了
                btn.setBackgroundResource(R.drawable.shape_radius);

            }

        }
    }

    private updatePb myupdatePb;

    @OnClick(R.id.VerifiBtn1)
    void sendPhoneCode() {
        // Validation uses the raw text, while the request below sends the trimmed text.
        String phone = userPhoneEv.getText().toString();
        boolean validPhone = PhoneNumberValidator.isValid(phone);

        // The number must pass PhoneNumberValidator and also be exactly 11 characters long; a
        // number that passes the validator but has another length gets the last toast.
        if (!validPhone) {
            Toast.makeText(AlterPhoneActivity.this, "您输入的手机格式有问题", Toast.LENGTH_SHORT).show();
        } else if (phone.length() == 11) {//2 发送验证码

            // The button is locked before the request is sent, and the network result never
            // unlocks it; only the end of the countdown does.
            VerifiBtn.setClickable(false);


            VerifiBtn.setBackgroundResource(R.drawable.gray_shape_radius);
            //锁定按钮 开启进度条 进行计时


            myupdatePb = new updatePb(VerifiBtn);
            myupdatePb.execute(1000);//每经1秒就积累数据   在进行跟新UI


            ShopServices.getInstance().getSendSmsCodeApi().sendSmsCode(userPhoneEv.getText().toString().trim()).enqueue(new Callback<VerificatioBean>() {
                @Override
                public void onResponse(Call<VerificatioBean> call, Response<VerificatioBean> response) {
                    // A non-2xx reply or an empty body shows nothing, and the countdown keeps
                    // running in every case.
                    if (response.isSuccessful()) {
                        VerificatioBean verificatioBean = response.body();
                        if (verificatioBean != null) {
                            if (verificatioBean.isSuf()) {//true 发送成功
                                Toast.makeText(AlterPhoneActivity.this, "验证码已发送，请注意查收", Toast.LENGTH_LONG).show();

                            } else {
                                Toast.makeText(AlterPhoneActivity.this, "抱歉，验证码发送失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<VerificatioBean> call, Throwable t) {
                    Toast.makeText(AlterPhoneActivity.this, "抱歉，验证码发送失败", Toast.LENGTH_SHORT).show();
                }
            });


        } else {
            Toast.makeText(AlterPhoneActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }

    }



    /*
    绑定请求
     */


    @OnClick(R.id.BindBtn)
    void BindBtn() {
        // The stored gid is sent as the token. Both the new number and the code must be
        // non-blank after trimming; nothing else is checked here.
        String userId = AppSettings.getInstance().getString("gid");
        if (!"".equals(userPhoneEv.getText().toString().trim()) && !"".equals(VerifiEt.getText().toString().trim())) {

        Request_BindPhone(userId, userPhoneEv.getText().toString().trim(), VerifiEt.getText().toString().trim());
        }else {
            Toast.makeText(this,"手机号或验证码不能为空",Toast.LENGTH_SHORT).show();
        }

    }
    private void Request_BindPhone(String Userid, final String userPhone, String userCode) {
        Call<BindPhoneBean> call = ShopServices.getInstance().getBindTelApi().updateBindTel(Userid,userPhone, userCode);
        call.enqueue(new Callback<BindPhoneBean>() {
            @Override
            public void onResponse(Call<BindPhoneBean> call, Response<BindPhoneBean> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        BindPhoneBean bindPhoneBean = response.body();
                        if (bindPhoneBean.isSuf()) {//true ,设置成功,更改用户手机号码

                            //绑定成功
                            Toast.makeText(AlterPhoneActivity.this, bindPhoneBean.getMessage(), Toast.LENGTH_SHORT).show();

                            // On success only the stored number changes; the activity stays open.
                            AppSettings.getInstance().putString("userTel", userPhone);
                        } else {
                            Toast.makeText(AlterPhoneActivity.this, bindPhoneBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<BindPhoneBean> call, Throwable t) {
                Toast.makeText(AlterPhoneActivity.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only an unfinished task needs stopping. cancel(true) interrupts its sleep, and clearing
        // btn keeps any progress update already queued from touching the button.
        if(myupdatePb!=null&&myupdatePb.getStatus()!=(AsyncTask.Status.FINISHED))
        {
            myupdatePb.cancel(true);
            myupdatePb.btn=null;
        }


        super.onDestroy();
    }
}
