/*
 * Lets the user change the canteen, building and delivery-time choices of an existing plan.
 * onCreate binds the views, then loads the options for the stored schoolGid and fills three
 * spinners, each with a prompt entry at position 0 ahead of the fetched items. Each spinner's
 * listener maps the chosen position back to a gid in the matching list and sets a selected flag.
 * confirmRoute sends the planGid from the launching intent together with the three gids to the
 * update endpoint, and a success result closes the activity.
 */
package com.garrivan.lelanglife.ui.daifan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.PaymentServices;
import com.garrivan.lelanglife.bean.daifan.DaifanRouteInfoBean;
import com.garrivan.lelanglife.bean.daifan.RouteAndTimeResultBean;
import com.garrivan.lelanglife.convert.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class UpdateRouteAndTimeActivity extends AppCompatActivity {

    @BindView(R.id.shitangSpinner_1)
    Spinner shitangSpinner_1;
    @BindView(R.id.songcanSpinner_1)
    Spinner songcanSpinner_1;
    @BindView(R.id.shijianSpinner_1)
    Spinner shijianSpinner_1;
    @BindView(R.id.main_toolbar)
    Toolbar mytoolbar;


    private ArrayAdapter<String> shitangAdapter,buildingAdapter,timeQuantumAdapter;
    private ProgressBar progressBar;

    private boolean shitangData, buildingData, timequantumData = false;
    /**
     * Gid of the chosen canteen. It is null until the canteen listener first runs, empty after a
     * prompt selection, and sent unchanged by confirmRoute.
     */
    private String canteenGids;
    /**
     * A flag goes to 1 when a listener sees a real item. Re-selecting the prompt clears the gid
     * and sets the flag back to 0.
     */
    private int canteenSelected = 0, buildingSelected = 0, timeSelected = 0;
    private int spinnerNum = 2, songCanSpinnerNum = 2, shijianSpinnerNum = 2;
    /**
     * Follows the same rule as canteenGids, for the building spinner.
     */
    private String shcoolBuildingGids;
    /**
     * Follows the same rule, for the delivery-time spinner.
     */
    private String distTimes;
    /**
     * Kept from the last route-info response so the listeners can turn a spinner position into a
     * gid; each list stays null until that response arrives.
     */
    private List<DaifanRouteInfoBean.CanTeenBOListBean> canteenList;
    private List<DaifanRouteInfoBean.SchoolBuildingBOListBean> buildingList;
    private List<DaifanRouteInfoBean.DeliveryTimeBoListBean> timeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_and_time_choose);
        // Binding comes first because initEvents uses the bound spinners, and initView must run
        // before initData because initData shows progressBar.
        ButterKnife.bind(this);
        initToolbar();
        initView();
        // The route-info request is enqueued, so the listeners set by initEvents are already in
        // place when the response installs the adapters.
        initData();
        initEvents();
    }

    /**
     * Sends the chosen gids to the update endpoint. A successful response whose body has isSuf
     * true toasts success and finishes; a false result or an empty body shows a failure toast; a
     * transport error reaches onFailure.
     */
    private void updateRoutePlan(String planGid, String schoolGid, String canteenGids, String buildingGids, String timeGids) {
        PaymentServices.getInstance().getUpdatePlanApi().updatePlan(planGid, schoolGid, canteenGids, buildingGids, timeGids).enqueue(new Callback<RouteAndTimeResultBean>() {
            @Override
            public void onResponse(Call<RouteAndTimeResultBean> call, Response<RouteAndTimeResultBean> response) {
                if (response.isSuccessful()) {
                    RouteAndTimeResultBean obj = response.body();
                    if (obj != null) {
                        if (obj.isSuf()) {
                            Toast.makeText(UpdateRouteAndTimeActivity.this.getApplicationContext(), "修改线路成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }else{
                            Toast.makeText(UpdateRouteAndTimeActivity.this.getApplicationContext(), "修改带饭计划失败.", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(UpdateRouteAndTimeActivity.this.getApplicationContext(), "修改带饭计划失败..", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<RouteAndTimeResultBean> call, Throwable t) {
                Toast.makeText(UpdateRouteAndTimeActivity.this.getApplicationContext(), "请求网络数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.confirmBtn)
    void confirmRoute() {
        // The non-short-circuit | gives the same result as || here: at least one flag must be 1,
        // so any subset of the three choices may be changed. For example, picking only a canteen
        // sends canteenGids while the building and time gids stay empty or null.
        if (canteenSelected == 1 | buildingSelected == 1 | timeSelected == 1) {
            // Shows the three gids joined by underscores, e.g. a_b_ for canteen a, building b and
            // a time left on the prompt.
            ToastUtil.show(this, canteenGids + "_" + shcoolBuildingGids + "_" + distTimes);
            AppSettings.getInstance().getString("userTel");
            String schoolGid = AppSettings.getInstance().getString("schoolGid");
            Intent intent = getIntent();
            // planGid comes from the intent that started this activity; without that extra it is
            // null and is passed on as null.
            String planGid = intent.getStringExtra("planGid");
            updateRoutePlan(planGid, schoolGid, canteenGids, shcoolBuildingGids, distTimes);
        } else {
            Toast.makeText(this, "您需要至少选择三项中的任意一项", Toast.LENGTH_SHORT).show();
        }
    }

    private void initView() {
        // progressBar is looked up directly rather than bound, and brought to the front so it
        // draws above its sibling views while loading.
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.bringToFront();
    }

    private void initEvents() {
        shitangSpinner_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the prompt, so position i maps to canteenList index i - 1. With
                // three canteens the spinner holds four entries, and position 2 picks
                // canteenList.get(1).
                if (i > 0) {
                    canteenGids = canteenList.get(i - 1).getGid();
                    canteenSelected = 1;
                    ToastUtil.show(UpdateRouteAndTimeActivity.this, "食堂Gid:" + canteenList.get(i - 1).getGid());
                } else {
                    // Selecting the prompt clears the gid and the flag.
                    canteenGids = "";
                    canteenSelected = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                canteenGids = "";
            }
        });
        songcanSpinner_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    shcoolBuildingGids = buildingList.get(i - 1).getGid();
                    buildingSelected = 1;
                } else {
                    shcoolBuildingGids = "";
                    buildingSelected = 0;
                }
                // Runs for both branches, so a prompt selection shows the label with an empty gid.
                ToastUtil.show(UpdateRouteAndTimeActivity.this, "建筑物Gid" + shcoolBuildingGids);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                shcoolBuildingGids = "";
            }
        });

        shijianSpinner_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    // Same offset as the canteen spinner: position i reads timeList index i - 1.
                    distTimes = timeList.get(i - 1).getGid();
                    timeSelected = 1;
                } else {
                    distTimes = "";
                    timeSelected = 0;
                }
                ToastUtil.show(UpdateRouteAndTimeActivity.this, "时间Gid:" + distTimes);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                distTimes = "";
            }
        });
    }

    private void initData() {
        // Shown here and hidden again only once a non-null body has filled the spinners.
        progressBar.setVisibility(View.VISIBLE);
        // confirmRoute reads this same key again when it sends the update.
        String schoolGid = AppSettings.getInstance().getString("schoolGid");
        queryDaiFanRouteInfo(schoolGid);
    }

    private void queryDaiFanRouteInfo(String gid) {
        PaymentServices.getInstance().getPlanListApi().queryAllPlans(gid).enqueue(new Callback<DaifanRouteInfoBean>() {
            @Override
            public void onResponse(Call<DaifanRouteInfoBean> call, Response<DaifanRouteInfoBean> response) {
                if (response.isSuccessful()) {
                    DaifanRouteInfoBean obj = response.body();
                    if (obj != null) {
                        //1食堂信息
                        String[] canteen = new String[obj.getCanTeenBOList().size() + 1];
                        // Stored so that the listener's i - 1 offset lines up with the array built
                        // here.
                        canteenList = obj.getCanTeenBOList();
                        for (int i = 0; i <= obj.getCanTeenBOList().size(); i++) {
                            if (i == 0) {
                                canteen[i] = "请选择食堂";
                            } else {
                                canteen[i] = obj.getCanTeenBOList().get(i - 1).getCanteenName();
                            }
                        }
                        shitangAdapter = new ArrayAdapter<String>(UpdateRouteAndTimeActivity.this, R.layout.spinner_layout, canteen);
                        shitangAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // The spinner shows the names from the array, while the matching gids stay
                        // in canteenList at the same offset.
                        shitangSpinner_1.setAdapter(shitangAdapter);
                        //2建筑物数据
                        String[] building = new String[obj.getSchoolBuildingBOList().size() + 1];
                        buildingList = obj.getSchoolBuildingBOList();
                        for (int i = 0; i <= obj.getSchoolBuildingBOList().size(); i++) {
                            if (i == 0) {
                                building[i] = "请选择地点";
                            } else {
                                building[i] = obj.getSchoolBuildingBOList().get(i - 1).getBuildingName();
                            }
                        }
                        buildingAdapter = new ArrayAdapter<String>(UpdateRouteAndTimeActivity.this, R.layout.spinner_layout, building);
                        buildingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        songcanSpinner_1.setAdapter(buildingAdapter);
                        //3时间段数据
                        String[] timeQuantum = new String[obj.getDeliveryTimeBoList().size() + 1];
                        timeList = obj.getDeliveryTimeBoList();
                        for (int i = 0; i <= obj.getDeliveryTimeBoList().size(); i++) {
                            if (i == 0) {
                                timeQuantum[i] = "请选择时间段";
                            } else {
                                // Each entry joins the start and end fields with a dash, so start
                                // A and end B give A-B.
                                timeQuantum[i] = obj.getDeliveryTimeBoList().get(i - 1).getTimeStart() + "-" + obj.getDeliveryTimeBoList().get(i - 1).getTimeEnd();
                            }
                        }
                        timeQuantumAdapter = new ArrayAdapter<String>(UpdateRouteAndTimeActivity.this, R.layout.spinner_layout, timeQuantum);
                        timeQuantumAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        shijianSpinner_1.setAdapter(timeQuantumAdapter);
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<DaifanRouteInfoBean> call, Throwable t) {
                Toast.makeText(UpdateRouteAndTimeActivity.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initToolbar() {
        mytoolbar = (Toolbar) findViewById(R.id.main_toolbar);
        mytoolbar.setTitle("");
        // The title is cleared before the toolbar becomes the support action bar, and
        // getSupportActionBar then returns the action bar built from this toolbar.
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow enabled above simply finishes this activity.
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
