/*
 * Lets the user pick a school, either from schools near a location fix or from a keyword search,
 * then records or binds that choice according to the "userType" intent extra. The location client
 * starts in onStart, and a fix that arrives while isfrist is false calls Request_upload_address.
 * That request and Request_Search_school both refill searchlists, the one list shared with
 * SchoolAdapter. Network callbacks and the search key post integer-coded messages to MyHandle,
 * which switches between the list and the two empty-state layouts. A row tap saves the school's
 * fields in AppSettings, or binds the school on the server through Reqquest_BindTokenAndSchool.
 */
package com.garrivan.lelanglife.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.garrivan.lelanglife.ActivityStack;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.SchoolAdapter;
import com.garrivan.lelanglife.api2.AccountServices;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.NearSchoolBean;
import com.garrivan.lelanglife.bean.SearSchoolBean;
import com.garrivan.lelanglife.bean.YC_ResultBean;
import com.garrivan.lelanglife.convert.ToastUtil;
import com.garrivan.lelanglife.ui.me.RegisterActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen state lives in the fields below; the lifecycle only starts and stops the location client.
 */
public class ChoiceSchoolActivity extends AppCompatActivity {
    private TextView icet_search;
    private ListView schoollistview;
    private TextView schoolName;
    private ImageView RepositionIv;
    private LinearLayout noNearschoolLayout;


    /**
     * This is the list object handed to SchoolAdapter in initAdapter, and both requests clear and
     * refill it in place, so reassigning it would leave the adapter showing the old list.
     */
    private List<SearSchoolBean.DataBean> searchlists;
    private SchoolAdapter schooladapter;

    private Toolbar mytoolbar;

    /**
     * Loaded on the first reposition tap and reused on later taps, as is the interpolator.
     */
    private Animation operatingAnim;//动画变量
    private LinearInterpolator linearInterpolator;


    /**
     * Nearest school from the latest nearby response; only its name is used, for the schoolName
     * header.
     */
    private NearSchoolBean.TheNearestSchoolBean theSchool;


    private LinearLayout noDataLayout;

    private LocationClient client;
    /**
     * Set from the fix that triggers a nearby query; the autoboxed values passed to
     * Request_upload_address as strings.
     */
    private Double myself_lat;
    private Double myself_lon;

    /**
     * False means the next location callback should query nearby schools. The callback sets it
     * true and the reposition tap sets it back to false, so the repeating fixes produce one query
     * per reset.
     */
    private Boolean isfrist = false;
    /**
     * Created during field initialisation, so it binds to the looper of the thread constructing
     * the activity; all message codes are handled in MyHandle.
     */
    private Handler mhandler = new MyHandle(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_school);
        // The client is only configured here and not started until onStart, so no location
        // callback can touch the views before initView has run.
        initClient();
        initToolbar();
        initView();


        // initView must run before initAdapter and initListener, because both use the views it
        // looks up.
        initAdapter();

        initListener();
    }





    private void initToolbar() {
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        //先清空Toolbar的Title，标题由toolbarTv显示
        mytoolbar.setTitle("");
        // The title view is found inside the toolbar, not the whole layout.
        TextView view = (TextView) mytoolbar.findViewById(R.id.toolbarTv);
        view.setText("选择您的学校");
        //将toolbar设置到ActionBar的位置
        setSupportActionBar(mytoolbar);
    }


    private void initView() {

        icet_search = (TextView) findViewById(R.id.icet_search);
        schoollistview = (ListView) findViewById(R.id.choice_school_listview);
        schoolName = (TextView) findViewById(R.id.schoolName);
        RepositionIv = (ImageView) findViewById(R.id.RepositionIv);
        noNearschoolLayout = (LinearLayout) findViewById(R.id.noNearschoolLayout);
        noDataLayout = (LinearLayout) findViewById(R.id.noDataLayout);

    }


    /**
     * The adapter keeps a reference to searchlists, so later changes only need
     * notifyDataSetChanged.
     */
    private void initAdapter() {
        searchlists = new ArrayList<>();
        schooladapter = new SchoolAdapter(ChoiceSchoolActivity.this, searchlists);
        schoollistview.setAdapter(schooladapter);
    }

    private void initListener() {

        // Only the IME search action triggers a query; its trimmed text is posted as message 2, so
        // "  abc " searches for "abc", and an empty box still sends an empty keyword.
        icet_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                //判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Message msg = Message.obtain();
                    msg.what = 2;
                    msg.obj = v.getText().toString().trim();
                    mhandler.sendMessage(msg);

                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });


        schoollistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                // The userType extra picks the branch; with no extra or an unknown value a tap
                // does nothing.
                String userLoginType = getIntent().getStringExtra("userType");

                if (userLoginType != null) {
                    // Saves the six school keys, opens MainActivity, then closes this screen and
                    // MainLoginActivity through ActivityStack.
                    if (userLoginType.equals("youke")) {
                        AppSettings.getInstance().putString("schoolGid", searchlists.get(position).getGid());
                        AppSettings.getInstance().putString("schoolName", searchlists.get(position).getSchoolName());
                        AppSettings.getInstance().putString("sHotLine", searchlists.get(position).getSHotline());
                        AppSettings.getInstance().putString("targetType", searchlists.get(position).getTargetType());
                        AppSettings.getInstance().putString("targetAdd", searchlists.get(position).getTargetAdd());
                        AppSettings.getInstance().putString("targetIp", searchlists.get(position).getTargetIp());
                        startActivity(new Intent(ChoiceSchoolActivity.this, MainActivity.class));
                        finish();
                        ActivityStack.getInstance().finishActivityOfClass(MainLoginActivity.class);
                    } else if (userLoginType.equals("zhuce")) {
                        AppSettings.getInstance().putString("schoolGid", searchlists.get(position).getGid());
                        AppSettings.getInstance().putString("schoolName", searchlists.get(position).getSchoolName());
                        AppSettings.getInstance().putString("sHotLine", searchlists.get(position).getSHotline());
                        AppSettings.getInstance().putString("targetType", searchlists.get(position).getTargetType());
                        AppSettings.getInstance().putString("targetAdd", searchlists.get(position).getTargetAdd());
                        AppSettings.getInstance().putString("targetIp", searchlists.get(position).getTargetIp());
                        startActivity(new Intent(ChoiceSchoolActivity.this, RegisterActivity.class));
                        finish();
                    }else if(userLoginType.equals("main")){
                        // A stored gid means a logged-in user, so the school is bound on the
                        // server, and settings change only if the bind succeeds; without one the
                        // six keys are written locally.
                        if (AppSettings.getInstance().getString("gid") != null) {//已有gid，绑定所选学校
                            ToastUtil.show(getApplicationContext(), "main入口,有gid");
                            Reqquest_BindTokenAndSchool(searchlists.get(position).getGid(), 1);
                        }else{//没有gid，保存所选学校后返回

                            ToastUtil.show(getApplicationContext(), "main入口,没有gid");
                            AppSettings.getInstance().putString("schoolGid", searchlists.get(position).getGid());
                            AppSettings.getInstance().putString("schoolName", searchlists.get(position).getSchoolName());
                            AppSettings.getInstance().putString("sHotLine", searchlists.get(position).getSHotline());
                            AppSettings.getInstance().putString("targetType", searchlists.get(position).getTargetType());
                            AppSettings.getInstance().putString("targetAdd", searchlists.get(position).getTargetAdd());
                            AppSettings.getInstance().putString("targetIp", searchlists.get(position).getTargetIp());
                            finish();
                        }
                    }


                }
            }

        });

        // Spins the tapped icon and re-arms isfrist, so the next periodic fix sends a fresh nearby
        // query.
        RepositionIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (operatingAnim == null) {
                    operatingAnim = AnimationUtils.loadAnimation(ChoiceSchoolActivity.this, R.anim.image_route);
                }
                if (linearInterpolator == null) {
                    linearInterpolator = new LinearInterpolator();
                }
                operatingAnim.setInterpolator(linearInterpolator);

                view.startAnimation(operatingAnim);
                //允许下一次定位结果重新请求附近学校
                isfrist = false;

            }
        });
    }


    /**
     * The listener is registered first, then the options request high-accuracy fixes with GPS in
     * bd09ll coordinates, repeated every 1000 ms while the client runs.
     */
    private void initClient() {
        client = new LocationClient(this);

        // 定位结果监听
        BDLocationListener listener = new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null fix is ignored without setting isfrist, so a later fix can still trigger
                // the query.
                if (location == null) {
                    return;
                }
                if (!isfrist) {//只定位一次
                    isfrist = true;
                    myself_lat = location.getLatitude();//纬度
                    myself_lon = location.getLongitude();//经度
                    if (myself_lat != null && myself_lon != null) {
                        // Longitude goes first, matching the (lng, lat) order of
                        // querySchoolByLocation.
                        Request_upload_address(String.valueOf(myself_lon), String.valueOf(myself_lat));
                    }

                }

            }
        };

        client.registerLocationListener(listener); // 注册监听器；
        LocationClientOption option = new LocationClientOption();// 配置定位SDK参数
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setOpenGps(true); //gps
        option.setCoorType("bd09ll"); //百度坐标
        option.setScanSpan(1000);//扫描间隔时间
        client.setLocOption(option);// 设置定位参数

    }

    /**
     * onStart runs again after each return to the foreground; the isStarted check avoids starting
     * a running client twice.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 开始定位
        if (!client.isStarted()) {
            client.start();
        }
    }

    /**
     * Stops the repeating fixes when the screen is destroyed; until then the client keeps running
     * in the background.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (client != null) {
            client.stop();
        }
    }


    /**
     * The three xianshi methods each make one of the list, no-nearby and no-data views visible and
     * hide the other two.
     */
    public void xianshiListView() {
        schoollistview.setVisibility(View.VISIBLE);
        noNearschoolLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    public void xianshiNoNearschoolLayout() {
        schoollistview.setVisibility(View.GONE);
        noNearschoolLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
    }

    public void xianshiNoDataLayout() {
        schoollistview.setVisibility(View.GONE);
        noNearschoolLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }


    /**
     * 上传定位，获取附近学校
     */
    public void Request_upload_address(String lng, String lat) {

        // Nearby results are copied field by field into SearSchoolBean.DataBean, so a single list
        // type and adapter serve both nearby and keyword results.
        AccountServices.getInstance().getNearSchoolApi().querySchoolByLocation(lng, lat).enqueue(new Callback<NearSchoolBean>() {
            @Override
            public void onResponse(Call<NearSchoolBean> call, Response<NearSchoolBean> response) {
                // The list is cleared only on a successful HTTP response; a non-success status
                // leaves the old rows and visibility as they were.
                if (response.isSuccessful()) {
                    searchlists.clear();
                    NearSchoolBean body=response.body();
                    if (body!= null) {
                        theSchool = body.getTheNearestSchool();
                        List<NearSchoolBean.NearestSchoolsBean> theList = body.getNearestSchools();
                        if (theList != null) {
                            for (NearSchoolBean.NearestSchoolsBean resbean :
                                    theList) {
                                SearSchoolBean.DataBean tempdata = new SearSchoolBean.DataBean();
                                tempdata.setContacts(resbean.getContacts());
                                tempdata.setContactsCN(resbean.getContactsCN());
                                tempdata.setDistance(resbean.getDistance());
                                tempdata.setGid(resbean.getGid());
                                tempdata.setSchoolMark(resbean.getSchoolMark());
                                tempdata.setSchoolName(resbean.getSchoolName());
                                tempdata.setSltr(resbean.getSltr());
                                tempdata.setSHotline(resbean.getSHotline());
                                tempdata.setTargetType(resbean.getTargetType());
                                tempdata.setTargetAdd(resbean.getTargetAdd());
                                tempdata.setTargetIp(resbean.getTargetIp());
                                searchlists.add(tempdata);
                            }
                        }
                        // The header shows the nearest school even when the nearby list comes back
                        // empty.
                        if (theSchool != null) {
                            schoolName.setText(theSchool.getSchoolName());
                        }
                        // A non-empty list is shown through message 0, while an empty one switches
                        // straight to the no-nearby layout.
                        if (searchlists.size() > 0) {
                            Message msg = Message.obtain();
                            msg.what = 0;
                            mhandler.sendMessage(msg);
                        }else{
                            xianshiNoNearschoolLayout();
                        }

                    }
                    // Runs on every successful response, including a null body, where the list has
                    // been cleared but the visible layout is left unchanged.
                    schooladapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<NearSchoolBean> call, Throwable t) {
                // Any network failure shows the no-nearby layout but leaves searchlists untouched.
                xianshiNoNearschoolLayout();
            }
        });

    }

    /**
     * 按关键字搜索学校
     */
    public void Request_Search_school(String keyword) {

        AccountServices.getInstance().getSchoolSearchApi().querySchoolByName(keyword, 1, 100 ).enqueue(new Callback<SearSchoolBean>() {
            @Override
            public void onResponse(Call<SearSchoolBean> call, Response<SearSchoolBean> response) {
                if (response.isSuccessful()) {
                    SearSchoolBean body=response.body();
                    // Old rows are dropped before the new results are checked, so a keyword with
                    // no matches empties the adapter too.
                    searchlists.clear();

                    // A null or empty data list leads to the no-data layout; otherwise every
                    // returned row is shown through message 0.
                    if (body.getData() != null && body.getData().size() != 0) {
                        searchlists.addAll(body.getData());
                        Message msg = Message.obtain();
                        msg.what = 0;
                        mhandler.sendMessage(msg);

                    } else {
                        xianshiNoDataLayout();
                    }
                    schooladapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<SearSchoolBean> call, Throwable t) {
                // On failure the old rows stay in searchlists but the list view is hidden, and
                // message 1 shows a toast asking for new input.
                xianshiNoDataLayout();
                Message message=Message.obtain();
                message.what=1;
                mhandler.sendMessage(message);
            }
        });

    }

    /**
     * 将当前用户绑定到所选学校
     */
    public void Reqquest_BindTokenAndSchool(String schoolGid, final int needBackHome) {

        // The bind request sends the stored userTel together with the chosen school's gid.
        ShopServices.getInstance().getBindSchoolApi().bindSchool(AppSettings.getInstance().getString("userTel"),schoolGid).enqueue(new Callback<YC_ResultBean>(){


            @Override
            public void onResponse(Call<YC_ResultBean> call, Response<YC_ResultBean> response) {
                if (response.isSuccessful()) {
                    if (response.body()!=null){
                        YC_ResultBean firstLoginBean=response.body();
                        // Only a body with isSuf true changes settings: user and school keys are
                        // overwritten from the returned data, and both static base URLs are
                        // rebuilt from the new targetIp before the screen closes.
                        if (firstLoginBean.isSuf()){
                            AppSettings.getInstance().putString("gid", firstLoginBean.getData().getGid());
                            AppSettings.getInstance().putString("headPic", firstLoginBean.getData().getHeadPic());
                            AppSettings.getInstance().putString("ispayPsw", firstLoginBean.getData().getIspayPsw());
                            AppSettings.getInstance().putString("nickName", firstLoginBean.getData().getNickName());
                            AppSettings.getInstance().putString("schoolGid", firstLoginBean.getData().getSchoolGid());
                            AppSettings.getInstance().putString("schoolName", firstLoginBean.getData().getSchoolName());
                            AppSettings.getInstance().putString("sHotLine", firstLoginBean.getData().getSHotline());
                            AppSettings.getInstance().putString("targetType", firstLoginBean.getData().getTargetType());
                            AppSettings.getInstance().putString("targetAdd", firstLoginBean.getData().getTargetAdd());
                            AppSettings.getInstance().putString("targetIp", firstLoginBean.getData().getTargetIp());
                            AppSettings.baseUrl = "http://" + AppSettings.getInstance().getString("targetIp");
                            AppSettings.imageBaseUrl = AppSettings.baseUrl;
                            Toast.makeText(getApplicationContext(), "切换学校为"+AppSettings.getInstance().getString("schoolName"), Toast.LENGTH_SHORT).show();
                            finish();
                        }else{
                            // When isSuf is false the user is told to register at that school, and
                            // the screen stays open so another row can be picked.
                            Toast.makeText(ChoiceSchoolActivity.this, "没有在该学校注册过，请退出后注册该学校", Toast.LENGTH_LONG).show();
                        }
                    }else{
                        Toast.makeText(ChoiceSchoolActivity.this, "切换学校失败,请重新尝试", Toast.LENGTH_SHORT).show();

                    }
                }

            }

            @Override
            public void onFailure(Call<YC_ResultBean> call, Throwable t) {
                // A network failure shows the same message as a refused bind but also closes the
                // screen.
                Toast.makeText(ChoiceSchoolActivity.this, "没有在该学校注册过，请退出后注册该学校", Toast.LENGTH_LONG).show();
                finish();

            }
        });

    }


    /**
     * Message codes: 0 shows the list and refreshes the adapter, 1 shows a toast asking for new
     * input, and 2 runs a keyword search on the String in msg.obj.
     */
    private class MyHandle extends Handler {
        WeakReference<Activity> activityRef;

        public MyHandle(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    xianshiListView();
                    schooladapter.notifyDataSetChanged();
                    break;
                case 1:
                    Toast.makeText(ChoiceSchoolActivity.this, "请重新输入", Toast.LENGTH_SHORT).show();

                    break;
                case 2:
                    String content = (String) msg.obj;
                    Request_Search_school(content);
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed to super afterwards, so
        // touches still reach their target views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据按下的坐标是否落在EditText之外判断，使其失去焦点并需要隐藏输入法
     *
     * @param v
     * @param event
     * @return
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Compares the touch point with the focused EditText's rectangle in window coordinates.
        // Example: an EditText at (20,100) sized 300x80 spans x 20..320 and y 100..180, so a press
        // at (50,150) returns false, while one at (50,200) clears focus and returns true. The
        // comparisons are strict, so a press exactly on an edge counts as outside. Any other
        // focused view, or none, returns false.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                v.clearFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param token
     */
    private void hideKeyboard(IBinder token) {
        // A null token, such as from a detached view, skips the call; HIDE_NOT_ALWAYS leaves a
        // keyboard opened with SHOW_FORCED on screen.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
