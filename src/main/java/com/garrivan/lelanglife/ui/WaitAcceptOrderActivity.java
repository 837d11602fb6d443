/*
 * Shows a waiting screen for one order, keyed by the gid intent extra, until the order is
 * accepted. onCreate starts an AsyncTask that writes the elapsed time into waitTimeTV once a
 * second and fires the first status query. Replies are posted to MyHandler. A FAILE message
 * triggers another query. SUSSECFUL opens PayOrderActivity with the order, adds the reward amount
 * if a reward succeeded, plays a sound and finishes. The reward dialog records money and calls
 * Request_reward, which sets isreward on success. The two buttons send status "1" or "0" through
 * Request_update_status. onDestroy cancels the timer and removes pending messages.
 */
package com.garrivan.lelanglife.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.CommerceServices;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.OrderDetialsBean;
import com.garrivan.lelanglife.bean.dingdan.RewardBean;
import com.garrivan.lelanglife.bean.me.VerificatioBean;
import com.garrivan.lelanglife.convert.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executors;

public class WaitAcceptOrderActivity extends AppCompatActivity {

    @BindView(R.id.toolbarTv)
    TextView toolbarTv;
    @BindView(R.id.waitTimeTV)
    TextView waitTimeTV;
    private Toolbar mytoolbar;
    private AlertDialog sureCancelDialog;
    private updatePb myupdatePb;
    /**
     * Created at field initialisation, so it exists before onCreate runs. Every delayed retry of
     * the status query goes through it.
     */
    public MyHandler myhandler = new MyHandler(this);
    private static final int SUSSECFUL = 1;
    private static final int FAILE = 2;
    private OrderDetialsBean orderBean;
    @BindView(R.id.orderIdTv)
    TextView orderIdTv;
    @BindView(R.id.RewardLayout)
    LinearLayout RewardLayout;
    private AlertDialog.Builder dialogBuilder;
    private AlertDialog rewardDialog;
    /**
     * isreward and money are read together in MyHandler. money holds the amount last confirmed in
     * the dialog, and it is added to the order only once isreward is true.
     */
    private boolean isreward = false;
    int money = 0;

    @OnClick(R.id.RewardLayout)
    void rewardBtn() {
        // The dialog is built on first use and then reused, so the same DialogOnClick keeps the
        // last chosen index between openings. Its starting index of 0 matches the item checked at
        // build time.
        if (rewardDialog == null) {
            DialogOnClick click = new DialogOnClick(0);
            dialogBuilder = new AlertDialog.Builder(this)
                    .setTitle("选择打赏金额")
                    .setSingleChoiceItems(new String[]{"1元", "2元", "3元", "5元"}, 0, click)
                    .setPositiveButton("确定", click)
                    .setNegativeButton("取消", null);
            rewardDialog = dialogBuilder.create();
        }
        rewardDialog.show();
    }

    /**
     * A default that onCreate replaces with the gid intent extra.
     */
    String gid = "2016062717351300089";

    @OnClick(R.id.noBtn)
    void quxiao() {
        // Sends type "1", so a successful reply only closes this screen. ziqu sends "0" instead,
        // which moves on to payment.
        Request_update_status(gid, "1");
    }

    @OnClick(R.id.ziquBtn)
    void ziqu() {
        Request_update_status(gid, "0");

    }

    private AlertDialog.Builder sureBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_accept_order);
        // Binding has to come before initToolbar, which writes to toolbarTv.
        ButterKnife.bind(this);
        initToolbar();
        //设置数据
        gid = getIntent().getStringExtra("gid");
        // This starts as the intent's order. The first accepted poll result replaces it, and ziqu
        // then passes it to PayOrderActivity.
        orderBean = getIntent().getParcelableExtra("bean");
        orderIdTv.setText(gid);

        myupdatePb = new updatePb(this);
        // Runs on its own cached thread pool, so the one-second loop does not wait behind other
        // AsyncTasks on the default serial executor.
        myupdatePb.executeOnExecutor(Executors.newCachedThreadPool());
        Request_isAcceptOrder();
    }

    private void initToolbar() {
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        mytoolbar.setTitle("");
        toolbarTv.setText("等待接单");
        setSupportActionBar(mytoolbar);
        // setSupportActionBar has just been called, so getSupportActionBar returns the toolbar's
        // action bar here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each call makes one query. Retrofit delivers the callback on the main thread, and every
     * retry is a handler message that calls this method again.
     */
    private void Request_isAcceptOrder() {
        CommerceServices.getInstance().getOrderStatusApi().findOrderStatus(gid).enqueue(new Callback<List<OrderDetialsBean>>() {
            @Override
            public void onResponse(Call<List<OrderDetialsBean>> call, Response<List<OrderDetialsBean>> response) {
                if (response.isSuccessful()) {
                    List<OrderDetialsBean> bean = response.body();
                    if (bean != null && !bean.isEmpty()) {
                        // Only the first element is checked, and state 2 counts as accepted. The
                        // same bean travels in msg.obj and is also stored in orderBean.
                        if (bean.get(0).getOrderState() == 2) {
                            Message msg = Message.obtain();
                            msg.what = SUSSECFUL;
                            msg.obj = bean.get(0);
                            orderBean = bean.get(0);
                            myhandler.sendMessage(msg);
                        } else {
                            Message msg2 = Message.obtain();
                            msg2.what = FAILE;
                            // Not accepted yet, so query again in 6 s. A network failure retries
                            // after 10 s. A non-2xx reply or a null or empty body schedules nothing, and
                            // polling stops.
                            myhandler.sendMessageDelayed(msg2, 6000);
                        }
                    }


                }

            }

            @Override
            public void onFailure(Call<List<OrderDetialsBean>> call, Throwable t) {
                Message msg = Message.obtain();
                msg.what = FAILE;
                // MyHandler answers FAILE by calling Request_isAcceptOrder again, so after a
                // network failure the loop continues 10 s later.
                myhandler.sendMessageDelayed(msg, 10000);
            }
        });
    }


    /**
     * i comes from the dialog and is 1, 2, 3 or 5. The amount is sent for the current gid.
     */
    public void Request_reward(int i) {
        ShopServices.getInstance().getRewardApi().addReward(gid, i).enqueue(new Callback<RewardBean>() {
            @Override
            public void onResponse(Call<RewardBean> call, Response<RewardBean> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().isSuf() == true) {
                        // MyHandler needs this flag before it adds money to the order amount.
                        isreward = true;
                        Toast.makeText(WaitAcceptOrderActivity.this, "打赏成功,请耐心等待", Toast.LENGTH_SHORT).show();
                        // Disabling the layout blocks further clicks, so a second reward cannot be
                        // started from it.
                        RewardLayout.setEnabled(false);
                        RewardLayout.setBackgroundDrawable(getResources().getDrawable(R.mipmap.dashang2));

                    }

                }

            }

            @Override
            public void onFailure(Call<RewardBean> call, Throwable t) {
                ToastUtil.show(WaitAcceptOrderActivity.this,"shibaile");

            }
        });
    }


    @Override
    protected void onDestroy() {
        // Cancel is skipped once the task has finished. cancel(true) also interrupts the worker
        // thread while it sleeps.
        if (myupdatePb != null && myupdatePb.getStatus() != AsyncTask.Status.FINISHED) {
            myupdatePb.cancel(true);
            myupdatePb = null;
        }
        // A null token removes every pending message, including a delayed FAILE retry, so no new
        // query is scheduled after destroy.
        myhandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * type "0" leads to payment and "1" just finishes.
     */
    public void Request_update_status(String orderGid, final String type) {
        ShopServices.getInstance().getUpdateOrderInfoApi().updateOrderInfo(orderGid, type).enqueue(new Callback<VerificatioBean>() {
            @Override
            public void onResponse(Call<VerificatioBean> call, Response<VerificatioBean> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().isSuf()) {
                        // Any type other than "0" or "1" leaves the screen open.
                        if (type.equals("0")) {
                            Intent intent = new Intent(WaitAcceptOrderActivity.this, PayOrderActivity.class);
                            intent.putExtra("bean", orderBean);
                            startActivity(intent);
                            finish();
                        } else if (type.equals("1")) {
                            finish();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<VerificatioBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is disabled while waiting for the order to be accepted
    }

    /**
     * Publishes i from 0 to 1800, sleeping one second between values, which is about 30 minutes.
     * It then returns the text that onPostExecute shows.
     */
    class updatePb extends AsyncTask<Integer, Integer, String> {
        private WeakReference<Activity> activity;

        public updatePb(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(Integer... params) {
            for (int i = 0; i <= 1800; i++) {
                try {
                    publishProgress(i);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return "抱歉，没有人接单";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Values up to 60 show whole seconds. Above 60 the value is split into minutes and
            // seconds, so 75 gives 75 / 60 = 1 and 75 % 60 = 15.
            if (values[0] <= 60) {
                ((TextView) activity.get().findViewById(R.id.waitTimeTV)).setText("等待时间" + values[0] + "秒");
            } else {
                ((TextView) activity.get().findViewById(R.id.waitTimeTV)).setText("等待时间" + String.valueOf(values[0] / 60) + "分" + String.valueOf(values[0] % 60) + "秒");
            }
        }

        @Override
        protected void onPostExecute(String s) {
            ((TextView) activity.get().findViewById(R.id.waitTimeTV)).setText(s);
        }
    }

    private void playSound() {
        // load is asynchronous, so play is called from the load-complete listener rather than
        // directly after load.
        SoundPool sp = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        final int soundId = sp.load(this, R.raw.tishi, 1);
        sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Full volume on both channels, priority 0, loop 0 so it plays once, and rate 1
                // for normal speed.
                soundPool.play(soundId, 1, 1, 0, 0, 1);
            }
        });
    }

    class MyHandler extends Handler {
        private WeakReference<Activity> activity;

        public MyHandler(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // A query still in flight at destroy answers later: its message is dropped here.
            if (activity.get() == null || activity.get().isDestroyed()) {
                return;
            }
            // The order is accepted. The handler builds the payment intent from the polled bean,
            // not from the intent extra.
            if (msg.what == SUSSECFUL) {
                OrderDetialsBean bean = (OrderDetialsBean) msg.obj;
                Intent intent = new Intent(activity.get(), PayOrderActivity.class);
                if (isreward == true) {
                    // For example, an order amount of 20 after a confirmed reward of 3 is sent as
                    // 23.
                    bean.setOrderAmount(bean.getOrderAmount() + money);

                }
                intent.putExtra("bean", bean);
                activity.get().startActivity(intent);
                playSound();
                WaitAcceptOrderActivity.this.finish();
            }
            // This closes the polling loop: each FAILE message starts a new query, whose reply
            // posts the next message.
            if (msg.what == FAILE) {
                ((WaitAcceptOrderActivity) activity.get()).Request_isAcceptOrder();

            }
            super.handleMessage(msg);
        }
    }

    /**
     * Tracks the selected list index. Non-negative which values are item taps, and the negative
     * DialogInterface constants are buttons.
     */
    private class DialogOnClick implements DialogInterface.OnClickListener {
        private int index;

        public DialogOnClick(int index) {
            this.index = index;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which >= 0) {// 代表点击了某个item
                index = which;
            } else if (which == dialog.BUTTON_POSITIVE) {

                // The positive button turns the stored index into an amount: indexes 0 to 3 map to
                // 1, 2, 3 and 5, matching the list labels in order.
                switch (index) {
                    case 0:
                        money = 1;
                        Request_reward(1);
                        break;

                    case 1:
                        money = 2;
                        Request_reward(2);
                        break;
                    case 2:
                        money = 3;
                        Request_reward(3);

                        break;
                    case 3:
                        money = 5;
                        Request_reward(5);

                        break;

                }


            } else if (which == dialog.BUTTON_NEGATIVE) {
                rewardDialog.dismiss();
            }

        }

    }

}
