/*
 * Shows the canteens of the school stored under "schoolGid" in AppSettings, loaded when the first
 * location fix arrives and reloaded when the sort buttons change. onCreateView builds the views,
 * the empty list and its adapter and the listeners, then starts a location client whose listener
 * records every fix into latitude and longitude. loadCanteens sends those coordinates with a sort
 * key in an asynchronous request. Its callbacks fill the shared canteens list and post a result
 * code to the handler, which swaps the loading view for the list and toasts on empty or failed
 * results. Tapping a row opens the shopping screen for that canteen.
 */
package com.garrivan.lelanglife.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.CanteenAdapter;
import com.garrivan.lelanglife.api2.AccountServices;
import com.garrivan.lelanglife.bean.GetCanteenBySchoolGidBean;
import com.garrivan.lelanglife.ui.SearchCanteenActivity;
import com.garrivan.lelanglife.ui.TestShoppingActivity.MyShoppingActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CanteenFragment extends BaseFragment {
    /**
     * Shown by showLoading() while a request runs and hidden again by showList() when a result
     * code is handled.
     */
    private LinearLayout loadingLayout;

    private RadioGroup radioGroup;

    private RadioButton salesRadio, distanceRadio;

    private ListView listView;

    private CanteenAdapter adapter;

    private ImageView loadingGif;

    /**
     * The same list object is handed to CanteenAdapter, so loadCanteens changes it in place with
     * clear() and addAll() instead of replacing it, and list positions index straight into it.
     */
    private List<GetCanteenBySchoolGidBean.DataBean> canteens;

    private LocationClient locationClient;

    /**
     * Boxed so they stay null until the first fix; each later fix overwrites them, so a search or
     * a reload always uses the most recent position.
     */
    private Double latitude, longitude;

    /**
     * True until the first non-null fix of the current view has started the automatic load.
     */
    private boolean firstLocate = true;

    /**
     * Receives the codes posted by loadCanteens: 0 when rows were loaded, 1 for an error status or
     * a failed request, 2 for a missing body or an empty list.
     */
    private   Handler handler=new ResultHandler(getActivity());
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset here because the fragment can outlive its view; otherwise a recreated view would
        // keep the false flag and never load on its first fix.
        firstLocate = true;

        View view = inflater.inflate(R.layout.fragment_third,null);
        // The order matters: initAdapter needs listView from initViews and the list from initData,
        // and initListeners needs the views to exist.
        initViews(view);
        initData();
        initAdapter();
        initListeners();
        initLocation();
        // The client is started only here and keeps delivering fixes until onDestroyView stops it.
        if (locationClient != null) {
            locationClient.start();

        }

        return view;
    }

    @Override
    public void initViews(View view) {
        loadingLayout=(LinearLayout) view.findViewById(R.id.loadingLayout);
        radioGroup = (RadioGroup) view.findViewById(R.id.myRadioGroup);
        salesRadio = (RadioButton) view.findViewById(R.id.salestv);
        distanceRadio = (RadioButton) view.findViewById(R.id.distancestv);
        listView=(ListView)view.findViewById(R.id.CantennLv);
        loadingGif = (ImageView) view.findViewById(R.id.loadGifIV);
        view.findViewById(R.id.searchCanteenTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen reads the last fix as double extras, 0 when there is none yet.
                Intent intent = new Intent(getActivity(), SearchCanteenActivity.class);
                intent.putExtra("longCode", longitude);
                intent.putExtra("latCode", latitude);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        canteens = new ArrayList<>();
    }

    public void initAdapter() {
        adapter = new CanteenAdapter(getActivity(), canteens);
        listView.setAdapter(adapter);
    }

    private void initLocation() {
        //声明locationClient类实例并配置定位参数
        locationClient = new LocationClient(getActivity()); //声明LocationClient类
        // Runs for every fix; a null fix is ignored and leaves both the coordinates and the
        // first-load flag as they were.
        BDLocationListener myListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    latitude = bdLocation.getLatitude();
                    longitude = bdLocation.getLongitude();

                    // Only the first fix starts a load, always sorted by "sales"; later fixes just
                    // refresh the coordinates used by the next search or reload.
                    if (firstLocate) {
                        firstLocate = false;
                        showLoading();
                        loadCanteens(AppSettings.getInstance().getString("schoolGid"), "sales");
                    }
                }

            }
        }; //监听函数，记录位置，首次定位时加载食堂列表
        locationClient.registerLocationListener(myListener);

        //配置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度

        option.setOpenGps(true); //打开GPS定位

        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度

        int span=1000;
        // With a 1000 ms span, fixes keep arriving every second until the client is stopped in
        // onDestroyView().
        option.setScanSpan(span);//设置发起定位请求的间隔时间为1000ms
        locationClient.setLocOption(option);//使用配置
    }

    public void initListeners() {
        salesRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        distanceRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Because the adapter shows the canteens list itself, position picks the tapped canteen
        // directly; its gid and name are passed as "cgid" and "cgname".
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                Intent intent=new Intent(getActivity(),MyShoppingActivity.class);
                intent.putExtra("cgid",canteens.get(position).getGid());
                intent.putExtra("cgname",canteens.get(position).getCanteenName());
                startActivity(intent);

            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any change of the checked button shows the loading view and reloads; the sales
                // button sends "sales" and any other id sends "distance".
                showLoading();
                if (checkedId == R.id.salestv) {
                    loadCanteens(AppSettings.getInstance().getString("schoolGid"), "sales");
                } else {
                    loadCanteens(AppSettings.getInstance().getString("schoolGid"), "distance");
                }
            }
        });
           }

    public void loadCanteens(String schoolGid, String orderType) {
        // Longitude goes before latitude in this call, and both are the latest values recorded by
        // the listener; before the first fix they are null and left out of the request.
        AccountServices.getInstance().getSchoolCanteenApi().queryBySchoolGid(schoolGid, 1, 100, longitude, latitude, orderType).enqueue(new Callback<GetCanteenBySchoolGidBean>() {
            @Override
            public void onResponse(Call<GetCanteenBySchoolGidBean> call, Response<GetCanteenBySchoolGidBean> response) {
                if (response.isSuccessful()) {
                    GetCanteenBySchoolGidBean canteenList = response.body();
                    if (canteenList != null) {
                        // The list is emptied whenever a body arrives, before the data is checked,
                        // so an empty result leaves no rows from an earlier load in it.
                        canteens.clear();
                        if (canteenList.getData() == null || canteenList.getData().size() == 0) {
                            //什么都没有的情况
                            Message msg = Message.obtain();
                            msg.what = 2;
                            handler.sendMessage(msg);
                        } else {
                            canteens.addAll(canteenList.getData());
                            Message msg = Message.obtain();
                            msg.what = 0;
                            handler.sendMessage(msg);
                        }

                    } else {
                        //没有成功的情况
                        Message msg = Message.obtain();
                        msg.what = 2;
                        handler.sendMessage(msg);
                    }


                } else {
                    // An error status is reported as a failed request.
                    Message msg = Message.obtain();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(Call<GetCanteenBySchoolGidBean> call, Throwable t) {
                Message msg = Message.obtain();
                // A failure, like an error status, only reports code 1. Nothing retries it.
                msg.what = 1;
                handler.sendMessage(msg);
               }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
     }


    @Override
    public void onDestroyView() {
        if (locationClient != null) {
            locationClient.stop();
        }

        super.onDestroyView();
    }

    private class ResultHandler extends Handler {
        private WeakReference<Activity> activityRef;

        public ResultHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Every code ends by hiding the loading view. Only code 0 refreshes the adapter. A
            // reply that comes after the fragment has left its activity is dropped.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    adapter.notifyDataSetChanged();
                    showList();
                    break;
                case 1:
                    showList();
                    //网络不好
                    Toast.makeText(getActivity(), "请检查网络连接", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    showList();
                    //还没有数据
                    Toast.makeText(getActivity(), "该学校没有食堂入驻", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    }

    public void showLoading() {
        // showLoading and showList set the two views to opposite states, so after either call
        // exactly one of them is visible.
        loadingLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    public void showList() {
        loadingLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }
}
