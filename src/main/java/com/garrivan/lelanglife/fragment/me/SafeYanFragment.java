/*
 * A verification step: the user gets an SMS code for a phone number, then submits the phone and
 * code for checking. sendPhoneCode checks the number's length, disables VerifiBtn, starts a
 * CountDownTask that relabels the button each second and later re-enables it, and asks
 * ShopServices to send the code. GotoBind hands non-empty inputs to verifyCode, which calls
 * registerNext; on success it tells the host activity through VerifyCallback.TwoOnClick.
 * onDestroyView cancels a running countdown before unbinding the views.
 */
package com.garrivan.lelanglife.fragment.me;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.me.NextBean;
import com.garrivan.lelanglife.bean.me.VerificatioBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.ref.WeakReference;

public class SafeYanFragment extends Fragment {

    private VerifyCallback callback;
    private Unbinder unbinder;
    /**
     * Holds the latest countdown started, so that onDestroyView can cancel it.
     */
    private CountDownTask countDownTask;

    @BindView(R.id.userPhoneEv)
    EditText userPhoneEv;

    @BindView(R.id.VerifiBtn)
    Button VerifiBtn;

    @BindView(R.id.VerifiEt)
    EditText VerifiEt;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement VerifyCallback, or this cast throws ClassCastException.
        callback = (VerifyCallback) activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.safe_yan_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        String userTel = AppSettings.getInstance().getString("userTel");
        // Prefills the number saved under "userTel", the same key the address screen uses.
        userPhoneEv.setText(userTel);

        return view;
    }


    //回调，验证下一步分验证成功和失败分别看返回类型，如果是验证成功那么下一步，返回正确，和错误理由
    public void verifyCode(String phone, String authentication) {
        ShopServices
                .getInstance()
                .getRegisterNextApi()
                .registerNext(phone,authentication)
                .enqueue(new Callback<NextBean>() {
                    @Override
                    public void onResponse(Call<NextBean> call, Response<NextBean> response) {
                        // Dropped once the user has left the screen.
                        if (getActivity() == null) {
                            return;
                        }
                        // Only a successful HTTP status with a non-null body is examined; any
                        // other response is silently dropped.
                        if (response.isSuccessful()) {
                            NextBean nextBean = response.body();

                            if (nextBean != null) {
                                //接口回调验证结果对的
                                if (nextBean.isSuf()) {

                                    if (callback != null) {
                                        callback.TwoOnClick();
                                    }

                                } else { //接口回调验证结果错的
                                    // The server's own message explains why the code was rejected.
                                    Toast.makeText(getActivity(), nextBean.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NextBean> call, Throwable throwable) {
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), "请检查网络连接", Toast.LENGTH_SHORT).show();
                    }
                })
        ;

    }

    @OnClick(R.id.GotoBind)
    void GotoBind() {

        // Both fields are trimmed, so input made only of spaces counts as empty and never reaches
        // verifyCode.
        if ("".equals(userPhoneEv.getText().toString().trim()) || "".equals(VerifiEt.getText().toString().trim())) {
            Toast.makeText(getActivity(), "手机号或验证码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            verifyCode(userPhoneEv.getText().toString().trim(), VerifiEt.getText().toString().trim());
        }

    }

    @OnClick(R.id.VerifiBtn)
    void sendPhoneCode() {
        // Only text of exactly 11 characters starts a send; 10 or 12 characters show the
        // invalid-number toast.
        if (userPhoneEv.getText().toString().length() == 11) {

            // The button is disabled before the request so repeat taps cannot start a second
            // countdown; resetButton restores its clickability and background.
            VerifiBtn.setClickable(false);
            VerifiBtn.setBackgroundResource(R.drawable.gray_shape_radius);

            countDownTask = new CountDownTask(VerifiBtn);
            // The argument 1000 is the sleep, in milliseconds, between ticks.
            countDownTask.execute(1000);

            ShopServices.getInstance()
                    .getSendSmsCodeApi()
                    .sendSmsCode(userPhoneEv.getText().toString().trim())
                    .enqueue(new Callback<VerificatioBean>() {
                        @Override
                        public void onResponse(Call<VerificatioBean> call, Response<VerificatioBean> response) {
                            if (response.isSuccessful()) {
                                VerificatioBean verificatioBackInfo = response.body();
                                if (verificatioBackInfo != null) {
                                    if (verificatioBackInfo.isSuf()) {
                                        Toast.makeText(getActivity(), "验证码已发送，请注意查收", Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(getActivity(), "抱歉，验证码发送失败", Toast.LENGTH_SHORT).show();

                                    }

                                }


                            }
                        }

                        // A failed send leaves the countdown running, and the button becomes
                        // usable again only when the countdown ends.
                        @Override
                        public void onFailure(Call<VerificatioBean> call, Throwable throwable) {

                        }
                    });
        } else {
            Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }
    }


    public interface VerifyCallback {
        void TwoOnClick();
    }


    /**
     * A background countdown that updates a button label once per tick and restores the button at
     * the end. onDestroyView nulls button so that late UI updates skip it.
     */
    class CountDownTask extends AsyncTask<Integer, Integer, String> {

        public int seconds = 0;

        WeakReference<Button> buttonRef;
        public Button button;

        public CountDownTask(Button button) {
            buttonRef = new WeakReference<Button>(button);
            this.button = buttonRef.get();
        }

        @Override
        protected String doInBackground(Integer... params) {

            return countDown(params);

        }

        @Override
        protected void onPostExecute(String s) {
            resetButton(s);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            showCountdown(values);

        }

        /**
         * Runs off the main thread. It counts from 60 down to 0, publishing each value before
         * sleeping params[0] ms, so 61 ticks at 1000 ms take about 61 seconds. After cancel(true)
         * the sleep is interrupted and the exception is caught. The remaining iterations then skip
         * publishing and sleeping, so the loop ends at once.
         */
        protected String countDown(Integer... params) {

            String outcome = null;
            if (!isCancelled()) {
                int countdown = 60;
                while (countdown >= 0) {
                    try {
                        if (!isCancelled()) {

                            publishProgress(countdown);
                            Thread.sleep(params[0]);
                        }

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    countdown--;
                }

                // The returned label becomes the button text in resetButton; it stays null only if
                // the task was cancelled before the loop began.
                outcome = "重新发送";

            }

            return outcome;
        }

        protected void showCountdown(Integer... values) {
            if (!isCancelled()) {
                if (button != null) {
                    // For example, progress 42 shows "42s" followed by the resend suffix.
                    button.setText(values[0] + "s" + "后重新发送");
                }
            }

        }

        protected void resetButton(String s) {

            if (!isCancelled()) {
                if (button != null) {
                    // This restores the label, the clickable state and the normal background that
                    // sendPhoneCode replaced.
                    button.setText(s);
                    button.setClickable(true);
                    button.setBackgroundResource(R.drawable.shape_radius);
                }
            }

        }

    }

    @Override
    public void onDestroyView() {

        // Cancelling here, before unbind clears VerifiBtn, and nulling button keep the progress
        // and completion callbacks from touching the destroyed view.
        if (countDownTask != null && countDownTask.getStatus() != AsyncTask.Status.FINISHED) {

            countDownTask.cancel(true);
            countDownTask.button = null;

        }


        super.onDestroyView();
        // unbind runs after super.onDestroyView; the bound fields are null afterwards.
        unbinder.unbind();
    }
}
