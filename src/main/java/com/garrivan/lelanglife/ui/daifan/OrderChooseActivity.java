/*
 * Lists orders the user can accept, lets them be filtered or re-sorted, and submits the ones
 * marked. onCreate binds views, builds a Baidu LocationClient, the badge, toolbar and listeners,
 * then initData, which also runs on every onPostResume, resets the spinners and fires two Retrofit
 * calls: one fills the plan summary texts, the other refills orderSortList and the list adapter.
 * Spinner choices and pull-to-refresh re-run requestOrderData with a sort key, and dataType
 * remembers it so a refresh repeats it. Confirming joins the marked orders' gids and, on success,
 * hands the accepted list to AlreadyAcceptOrderActivity.
 */
package com.garrivan.lelanglife.ui.daifan;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baoyz.widget.PullRefreshLayout;
import com.garrivan.lelanglife.ActivityStack;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.daifan.OrderChooseListViewAdapter;
import com.garrivan.lelanglife.api2.CommerceServices;
import com.garrivan.lelanglife.api2.PaymentServices;
import com.garrivan.lelanglife.bean.daifan.AcceptOrderBean;
import com.garrivan.lelanglife.bean.daifan.OrderChooseSortBean;
import com.garrivan.lelanglife.bean.daifan.RoutepalnBean;
import com.garrivan.lelanglife.convert.ToastUtil;
import com.garrivan.lelanglife.widget.CartBadgeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * 接单选择页面
 */
public class OrderChooseActivity extends AppCompatActivity implements OrderChooseListViewAdapter.NumberChangeListener{
    @BindView(R.id.sexSpinner)
    Spinner sexSpinner;
    private ArrayAdapter<String> sexSpinnerAdapter;
    /**
     * Position 0 is a prompt label; the sex listener acts only on positions 1 and 2.
     */
    private static final String[] sexSpinnerData = {"性别选择", "男生", "女生"};
    @BindView(R.id.feeSpinner)
    Spinner feeSpinner;
    private ArrayAdapter<String> feeSpinnerAdapter;
    /**
     * In this array and in placeSpinnerData only position 1 triggers a request; position 0 is the
     * label.
     */
    private static final String[] feeSpinnerData = {"打赏金额", "由高到低"};
    @BindView(R.id.placeSpinner)
    Spinner placeSpinner;
    private ArrayAdapter<String> placeSpinnerAdapter;
    private static final String[] placeSpinnerData = {"送单地点", "离我最近"};

    @BindView(R.id.shitangTV)
    TextView shitangTV;
    @BindView(R.id.didianTV)
    TextView didianTV;
    @BindView(R.id.shijianTV)
    TextView shijianTV;
    @BindView(R.id.orderListView)
    ListView orderListView;
    private OrderChooseListViewAdapter orderChooseListViewAdapter;
    /**
     * Shared with the adapter made in requestOrderData; each load clears and refills it, and
     * changeNumber and confirmAcceptOrder read the flags of its entries.
     */
    private ArrayList<OrderChooseSortBean> orderSortList; //存放订单数据集合

    @BindView(R.id.confirmLineartLay)
    LinearLayout confirmLineartLay;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.swipeRefreshLayout)
    PullRefreshLayout swipeRefreshLayout;

    /**
     * Created in onCreate after binding, attached to confirmLineartLay; changeNumber shows or
     * hides it.
     */
    private CartBadgeView badgeView; //数量角标

    @BindView(R.id.toolbarTv)
    TextView toolbarTv;
    private Toolbar mytoolbar;

    private String planGid = AppSettings.getInstance().getString("planGid");//计划gid
    /**
     * "0" is the initial gratuity sort, "1" man, "2" women, "3" Distance with the stored location,
     * and "4" gratuity chosen from the fee spinner; the refresh listener maps each back to the
     * same request.
     */
    private String dataType = "0";//当前选择的是根据什么排序,3是根据距离排序
    /**
     * userTel and schoolGid are read once when the activity is constructed and used by refresh and
     * spinner requests, whereas initData and confirmAcceptOrder read AppSettings again on each
     * call.
     */
    String userTel = AppSettings.getInstance().getString("userTel");
    String schoolGid = AppSettings.getInstance().getString("schoolGid");
    private LocationClient client; //百度定位客户端
    /**
     * Both stay null until the first location callback; String.valueOf then turns them into the
     * text "null" in distance requests.
     */
    private Double myself_lon; //经度
    private Double myself_lat; //纬度

    /**
     * 去管理计划
     */
    @OnClick(R.id.guanLiImgBtn)
    void goGuanLiPlan(){
        Intent intent = new Intent(OrderChooseActivity.this, ManageRouteActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_choose);
        ActivityStack.getInstance().push(this);
        // Binding must come first, since the badge, toolbar, listeners and initData all touch
        // bound fields.
        ButterKnife.bind(this);
        // Created here so that onStart, which always runs after onCreate, finds a non-null client
        // to query and start.
        initClient(); //初始化百度定位客户端
        badgeView = new CartBadgeView(this, confirmLineartLay);
        badgeView.setBadgePosition(1);
        initToolbar();
        initView();
        // Listeners are attached before initData sets the spinner adapters, so the initial
        // position-0 selection reaches them and falls to their default case.
        initEvents();
        initData();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Reloads orders and the plan summary each time the activity resumes, for example after
        // returning from ManageRouteActivity; on first launch onCreate and onPostResume both load.
        initData();
    }

    /**
     * Only the first plan in the list is shown, and each text view falls back to an "any" text
     * when the list is empty or its field is null or "". Example: canteen name "" with start
     * "11:00" and end "12:00" shows the any-canteen text and the time "11:00-12:00". Only the
     * start time is checked; the end time is appended as returned.
     */
    private void requestAllRoutePlan(String userTel, String userShoolGid) {
        PaymentServices.getInstance().getPlanHistoryApi().queryPlanHistory(userTel, userShoolGid).enqueue(new Callback<ArrayList<RoutepalnBean>>() {
            @Override
            public void onResponse(Call<ArrayList<RoutepalnBean>> call, Response<ArrayList<RoutepalnBean>> response) {
                // A non-2xx response or a null body shows the same failure toast; onFailure shows
                // nothing and leaves the texts unchanged.
                if (response.isSuccessful()) {
                    ArrayList<RoutepalnBean> planList = response.body();
                    if (planList != null) {
                        if (planList.size() == 0) {
                            shitangTV.setText("目标食堂:请去选择");
                        } else {
                            if (planList.get(0).getCanteenName() == null || planList.get(0).getCanteenName().equals("")) {
                                shitangTV.setText("目标食堂:任意食堂");

                            } else {
                                shitangTV.setText("目标食堂:" + planList.get(0).getCanteenName());
                            }
                        }

                        if (planList.size() == 0) {
                            didianTV.setText("送餐地点:任意地点");
                        } else {
                            if (planList.get(0).getSchoolBuildingName() == null || planList.get(0).getSchoolBuildingName().equals("")) {
                                didianTV.setText("目标地点:任意地点");

                            } else {
                                didianTV.setText("送餐地点:" + planList.get(0).getSchoolBuildingName());
                            }
                        }

                        if (planList.size() == 0) {
                            shijianTV.setText("送餐时间:任意时间段");
                        } else {

                            if (planList.get(0).getStartTime() == null || planList.get(0).getStartTime().equals("")) {
                                shijianTV.setText("送餐时间:任意时间段");

                            } else {
                                shijianTV.setText("送餐时间:" + planList.get(0).getStartTime() + "-" + planList.get(0).getEndTime());
                            }
                        }


                    } else {
                        Toast.makeText(OrderChooseActivity.this, "抱歉，获取数据失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(OrderChooseActivity.this, "抱歉，获取数据失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ArrayList<RoutepalnBean>> call, Throwable t) {

            }
        });

    }

    /**
     * 初始化百度定位
     */
    private void initClient(){
        // The listener only stores coordinates; nothing reacts to a fix, so distance requests use
        // whatever the latest callback stored.
        client = new LocationClient(this);
        BDLocationListener myListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null) {
                    myself_lat = location.getLatitude();
                    myself_lon = location.getLongitude();
                }
            }
        };
        client.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setOpenGps(true);
        // "bd09ll" requests latitude/longitude in Baidu's coordinate system, so the values sent
        // for distance sorting are in that system.
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        // With a 1000 ms span the client keeps reporting about once a second while started,
        // refreshing myself_lat and myself_lon.
        int span = 1000;
        option.setScanSpan(span);//设置发起定位请求的间隔(ms)
        client.setLocOption(option);
    }

    private void initData() {
        // orderSortList is replaced with a new empty list before the order request below refills
        // it.
        orderSortList = new ArrayList<>();
        // Setting an adapter resets a spinner to position 0, the label, which the listeners
        // ignore, so the filter shown is reset on every resume while dataType keeps the last sort
        // for refresh.
        sexSpinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_layout, sexSpinnerData);
        sexSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sexSpinner.setAdapter(sexSpinnerAdapter);

        feeSpinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_layout, feeSpinnerData);
        feeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        feeSpinner.setAdapter(feeSpinnerAdapter);

        placeSpinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_layout, placeSpinnerData);
        placeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        placeSpinner.setAdapter(placeSpinnerAdapter);

        /**
         * 请求所有去派计划信息
         */
        String userTel = AppSettings.getInstance().getString("userTel");
        String userSchoolGid = AppSettings.getInstance().getString("schoolGid");
        requestAllRoutePlan(userTel, userSchoolGid);
        // The initial load always uses the "gratuity" sort with fixed coordinate strings, the same
        // request dataType "0" makes on refresh.
        requestOrderData(AppSettings.getInstance().getString("userTel"), AppSettings.getInstance().getString("schoolGid"),"gratuity","100.000","100.000");
    }

    /**
     * 请求订单数据
     */
    private void requestOrderData(String userTel, String userSchoolGid,String sortType, String lon, String lat) {
        // bringToFront keeps the progress bar above the list while the call is in flight.
        progressBar.bringToFront();
        progressBar.setVisibility(View.VISIBLE);
        PaymentServices.getInstance().getMatchOrderApi().mateOrder(userTel, userSchoolGid,sortType,lon,lat).enqueue(new Callback<ArrayList<OrderChooseSortBean>>() {
            @Override
            public void onResponse(Call<ArrayList<OrderChooseSortBean>> call, Response<ArrayList<OrderChooseSortBean>> response) {
                if (response.isSuccessful()) {
                    ArrayList<OrderChooseSortBean> sortlist = response.body();
                    if(sortlist!=null) {
                        // An empty list still goes through the steps below, clearing the shown
                        // orders and hiding the badge.
                        if(sortlist.size()==0) {
                            Toast.makeText(OrderChooseActivity.this, "抱歉，没有订单可接...", Toast.LENGTH_LONG).show();
                        }
                        // The sound plays on every successful load that has a body, whether or not
                        // it holds orders.
                        playSound();
                        orderSortList.clear();/*防止重复请求数据*/
                        for (int i = 0; i<sortlist.size(); i++) {
                            // Resetting each flag to "0" clears any marking from an earlier load,
                            // so the badge count and the confirm selection start from zero.
                            sortlist.get(i).setFlag("0");
                        }
                        orderSortList.addAll(sortlist);
                        changeNumber();
                        // The adapter is made on the first load; later loads reuse it and only
                        // notify it that its contents changed.
                        if(orderListView.getAdapter()==null) {
                            orderChooseListViewAdapter = new OrderChooseListViewAdapter(OrderChooseActivity.this, orderSortList);
                            orderListView.setAdapter(orderChooseListViewAdapter);
                        }else {
                            ((OrderChooseListViewAdapter) orderListView.getAdapter()).notifyDataSetChanged();
                            orderListView.setVisibility(View.VISIBLE);

                        }
                        progressBar.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                    }else{
                        // With a null body the current list is left as it was.
                        Toast.makeText(OrderChooseActivity.this,"没有新数据",Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onFailure(Call<ArrayList<OrderChooseSortBean>> call, Throwable t) {
                // On a network failure the shown list stays as it was and both loading indicators
                // stop.
                Toast.makeText(OrderChooseActivity.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    /*
    * 事件
    * */
    private void initEvents() {
        swipeRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                // Repeats the request for the last sort chosen. Example: after picking position 2
                // in sexSpinner, dataType is "2" and a pull sends "women"; "0" and "4" both send
                // "gratuity".
                switch (dataType){
                    case "0":
                        requestOrderData(userTel,schoolGid,"gratuity","100.000","100.000");
                        break;
                    case "1":
                        requestOrderData(userTel,schoolGid,"man","100.000","100.000");
                        break;
                    case "2":
                        requestOrderData(userTel,schoolGid,"women","100.000","100.000");
                        break;
                    case "3":
                        requestOrderData(userTel,schoolGid,"Distance",String.valueOf(myself_lon),String.valueOf(myself_lat));
                        break;
                    case "4":
                        requestOrderData(userTel,schoolGid,"gratuity","100.000","100.000");
                        break;
                }
            }
        });
        swipeRefreshLayout.setRefreshStyle(4);

        sexSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 falls to default and sends nothing; a request goes out only when the
                // user picks an actual option.
                switch (position) {
                    case 1:
                        requestOrderData(userTel, schoolGid,"man","100.000","100.000");
                        dataType = "1";
                        break;
                    case 2:
                        requestOrderData(userTel, schoolGid,"women","100.000","100.000");
                        dataType = "2";
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        feeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 1:
                        // Same request as the initial load; dataType "4" only records that the
                        // choice came from this spinner.
                        requestOrderData(userTel, schoolGid,"gratuity","100.000","100.000");
                        dataType = "4";
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        placeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 1:
                        // 离我最近
                        ToastUtil.show(OrderChooseActivity.this,"请求距离降序的订单");
                        // Sends the coordinates stored by the location listener at this moment,
                        // lon before lat, matching the parameter order of requestOrderData.
                        requestOrderData(userTel, schoolGid,"Distance",String.valueOf(myself_lon),String.valueOf(myself_lat));
                        dataType = "3";
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initView() {

    }

    /*
        替换系统的toolbar
*/
    private void initToolbar() {
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title is blanked because toolbarTv shows the page title instead.
        mytoolbar.setTitle("");
        toolbarTv.setText("接单选择");
        setSupportActionBar(mytoolbar); //将我们的toolBar将配置的背景或者其他方式配置到我们的actionBar上
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  //给左上角图标的左边加上一个返回的图标
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation arrow closes this activity rather than opening a parent screen.
                finish();
            }
        });
    }

    /**
     *  角标控制
     */
    @Override
    public void changeNumber() {
        // Hides the badge, counts entries whose flag is == to the literal "1" (a reference
        // comparison), and shows the count only when it is above zero, e.g. three such entries
        // show "3". Runs after each load and as the NumberChangeListener callback.
        if (badgeView != null) {
            badgeView.hide();
        }
        int count = 0;
        for (int i = 0; i < orderSortList.size(); i++) {
            if (orderSortList.get(i).getFlag() == "1") {
                count = count + 1;
            }
        }
        if (count > 0) {
            badgeView.setText("" + count);
            badgeView.show();
        } else {
            badgeView.hide();
        }
    }

    /**
     * 确认接单按钮
     */
    @OnClick(R.id.confirmAcceptTV)
    void confirmAcceptOrder(){
        // Sends the marked orders in one confirm call; success moves to
        // AlreadyAcceptOrderActivity, while failure or no success leaves the screen and its
        // selection as they were.
        String userTel = AppSettings.getInstance().getString("userTel");
        /*
          拼接数据
         */
        String chosenGids="";
        // Builds a "_"-separated string of the main order gids of marked entries with a trailing
        // "_"; e.g. marked gids A1 and B2 give "A1_B2_".
        for(int i = 0;i < orderSortList.size();i++) {
            chosenGids = orderSortList.get(i).getFlag()=="1" ? chosenGids+orderSortList.get(i).getMainOrderGid() +"_" : chosenGids;
        }
        if(chosenGids.equals("")||chosenGids == null){
            Toast.makeText(getApplicationContext(),"请选择订单",Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(this, "正在接单...", Toast.LENGTH_SHORT).show();
            // Dropping the last character removes the trailing separator, so "A1_B2_" becomes
            // "A1_B2".
            String orderGid = chosenGids.substring(0, chosenGids.length()-1);
            ToastUtil.show(this," 多个订单号"+orderGid);
            // orderGid can still be empty when the only marked entry has an empty gid: "_" becomes
            // "".
            if(!orderGid.equals("")){
                // 请求确认接单
                CommerceServices.getInstance().getConfirmOrderApi().confirmOrder(orderGid,userTel).enqueue(new Callback<AcceptOrderBean>() {
                    @Override
                    public void onResponse(Call<AcceptOrderBean> call, Response<AcceptOrderBean> response) {
                        if (response.isSuccessful()) {
                            AcceptOrderBean acceptResult = response.body();
                            if(acceptResult != null) {
                                // failOrderNum counts orders that could not be taken; the toast
                                // reports them as taken by other users, and success handling still
                                // follows.
                                if (acceptResult.getData().getFailOrderNum() > 0){  //失败单数量不为零
                                    Toast.makeText(OrderChooseActivity.this, "有" + acceptResult.getData().getFailOrderNum() + "个单被其他用户接了",
                                            Toast.LENGTH_SHORT).show();
                                }
                                // If any order succeeded, the success list goes as a parcelable
                                // list extra under "GoodorderList" and this screen closes;
                                // otherwise only a toast shows.
                                if (acceptResult.getData().getSuccessOrderList().size() > 0){  //成功列表中有单
                                    Intent intent = new Intent(OrderChooseActivity.this,AlreadyAcceptOrderActivity.class);
                                    intent.putParcelableArrayListExtra("GoodorderList",(ArrayList)acceptResult.getData().getSuccessOrderList());
                                    startActivity(intent);//传递列表过去
                                    OrderChooseActivity.this.finish();//关闭当前界面
                                }else{
                                    Toast.makeText(OrderChooseActivity.this, "抱歉,没有合适的单", Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Toast.makeText(OrderChooseActivity.this,"请求数据失败",Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<AcceptOrderBean> call, Throwable t) {
                        // Nothing else changes on failure, so the user can tap confirm again with
                        // the same selection.
                        Toast.makeText(OrderChooseActivity.this,"请检查网络连接",Toast.LENGTH_SHORT).show();
                    }
                });

            }else{
                Toast.makeText(this, "您还没有选择任何订单", Toast.LENGTH_SHORT).show();
            }

        }


    }


    /**
     * 开始百度定位
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 开始定位
        if(!client.isStarted()){
            // Starts only when not already running, so returning from onStop restarts it without
            // starting twice.
            client.start();
        }
    }
    /**
     * Stops locating while the screen is out of sight; onStart starts it again.
     */
    @Override
    protected void onStop() {
        client.stop();
        super.onStop();
    }
    /**
     * 定位销毁方法
     */
    @Override
    protected void onDestroy() {
        // onStop has normally stopped the client already; the checks skip a second stop and a null
        // client.
        if(client!=null && client.isStarted()){
            client.stop();
        }
        super.onDestroy();
    }

    private void playSound(){
        // Each call builds a new SoundPool with up to 10 streams on the music stream and loads
        // R.raw.tishi; loading is asynchronous, so play waits for the load-complete callback.
        ToastUtil.show(OrderChooseActivity.this,"提示音调用了");
        /**
         * 播放提示音
         */
        SoundPool soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5); //播放
        final int soundId = soundPool.load(this, R.raw.tishi, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status)
            {
                // Plays the soundId captured from load at full left and right volume, priority 0,
                // loop 0 so it sounds once, at normal rate 1.
                soundPool.play(soundId, 1, 1, 0, 0, 1);
            }
        });
    }
}
