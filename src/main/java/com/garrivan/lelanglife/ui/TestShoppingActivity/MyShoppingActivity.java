/*
 * Shows a canteen's food menu on breakfast, lunch and dinner pages, with a loading image until the
 * data arrives. onCreate reads the canteen id and name from the intent, sets up the toolbar and
 * calls initData, which requests the canteen's stalls. A non-empty stall list triggers a second
 * request for the food, and that response is split by meal type into three lists. A message to
 * myHandler then reveals the content and builds the tabs, the fragments and the pager in that
 * order, because initViewPager reads what the first two create.
 */
package com.garrivan.lelanglife.ui.TestShoppingActivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrivan.lelanglife.ActivityStack;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.food.FragmentListPagerAdapter;
import com.garrivan.lelanglife.api2.AccountServices;
import com.garrivan.lelanglife.bean.CanteenStallsBean;
import com.garrivan.lelanglife.bean.FoodBean;
import com.garrivan.lelanglife.pager.ScalePageTransformer;
import com.garrivan.lelanglife.fragment.TestShoppingFragment.BreakfastFragment;
import com.garrivan.lelanglife.fragment.TestShoppingFragment.DinnerFragment;
import com.garrivan.lelanglife.fragment.TestShoppingFragment.LunchFragment;
import com.garrivan.lelanglife.widget.test.ViewPagerIndicator;

import retrofit2.Callback;
import retrofit2.Response;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 测试版购物界面
 */

public class MyShoppingActivity extends AppCompatActivity {
    @BindView(R.id.shopingcontent)
    ViewPager contentViewpager;
    @BindView(R.id.myViewPagerIndicator)
    ViewPagerIndicator myViewPagerIndicator;
    @BindView(R.id.toolbar)
    Toolbar mytoobar;
    @BindView(R.id.activity_canteen)
    LinearLayout canteenlayout;
    @BindView(R.id.loadGifIV)
    ImageView loadGifIV;

    /**
     * Filled by initFragment in breakfast, lunch, dinner order, which matches the tab titles in
     * lists.
     */
    private List<Fragment> fragments;
    private FragmentListPagerAdapter adapter;
    private List<String> lists;
    /**
     * Stall list from the first request; all three meal fragments receive this same list.
     */
    private List<CanteenStallsBean> leftdatas;
    private List<FoodBean> Rightdatas;
    /**
     * zaoDatas, wuDatas and wanDatas each hold one entry per food entry in the response, keeping
     * only the foods of meal type 0, 1 or 2 respectively.
     */
    private List<FoodBean> zaoDatas;
    private List<FoodBean> wuDatas;
    private List<FoodBean> wanDatas;
    private String canteenGid;
    private String canteenName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because bind looks the views up in it.
        setContentView(R.layout.activity_my_shopping);
        ButterKnife.bind(this);
        canteenGid=getIntent().getStringExtra("cgid");
        // The name must be read before initToolbar, which writes it into the toolbar's title text.
        canteenName=getIntent().getStringExtra("cgname");

        initToolbar();
        com.bumptech.glide.Glide.with(this).load(R.mipmap.load_gif).into(loadGifIV);
        // The content stays hidden until myHandler gets its message; if either request fails or
        // returns an empty list, the loading image keeps showing.
        canteenlayout.setVisibility(View.GONE);
        loadGifIV.setVisibility(View.VISIBLE);

        // initData creates the three meal lists before any request starts, so the food callback
        // has lists to append to.
        initData();
        ActivityStack.getInstance().push(this);
    }



    /**
     * Tab titles, in the same order as the pages that initFragment adds.
     */
    public void initTab() {
        lists = new ArrayList<>();
        lists.add("早餐");
        lists.add("午餐");
        lists.add("晚餐");
    }

    public void initToolbar() {
        mytoobar.setTitle("");
        TextView textView = (TextView) mytoobar.findViewById(R.id.toolbarTv);
        // Shows the canteen name that onCreate read from the intent under the key cgname.
        textView.setText(canteenName);
        setSupportActionBar(mytoobar); // 用toolbar 代替actionbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoobar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initFragment() {
        fragments = new ArrayList<>();
        BreakfastFragment breakfastFragment = new BreakfastFragment(leftdatas, zaoDatas);
        LunchFragment lunchFragment = new LunchFragment(leftdatas, wuDatas);
        DinnerFragment dinnerFragment = new DinnerFragment(leftdatas, wanDatas);
        fragments.add(breakfastFragment);
        fragments.add(lunchFragment);
        fragments.add(dinnerFragment);
    }


    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        // Picks the starting page from the device clock's hour, 0 to 23. For example, hour 8 gives
        // page 0, hour 12 gives page 1 and hour 19 gives page 2. Every hour outside 1 to 13,
        // including 0, falls through to page 2.
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        Date curDate = new Date();
        String hourText = sdf.format(curDate);
        int hour = Integer.valueOf(hourText);
        int jumpToPosition = 0;
        if (hour > 0 && hour < 10) {
            // 早餐界面
            jumpToPosition = 0;
        } else if (hour >= 10 && hour < 14) {
            // 午餐界面
            jumpToPosition = 1;
        } else {
            jumpToPosition = 2;
        }

        //设置tab
        adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        contentViewpager.setAdapter(adapter);
        myViewPagerIndicator.setTabItemTitles(lists);
        //关联起来
        myViewPagerIndicator.setViewPager(contentViewpager, jumpToPosition);
        contentViewpager.setPageTransformer(true,new ScalePageTransformer());
    }

    private MyHandler myHandler = new MyHandler(this);

    /**
     * Receives the single message that is sent once all three meal lists are filled, and switches
     * the screen from loading to content.
     */
    private class MyHandler extends Handler {
        private WeakReference<MyShoppingActivity> activityRef;

        public MyHandler(MyShoppingActivity activity) {
            activityRef = new WeakReference<MyShoppingActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            canteenlayout.setVisibility(View.VISIBLE);
            loadGifIV.setVisibility(View.GONE);
            initTab();
            initFragment();
            initViewPager();
        }
    }

    private void initData() {
        zaoDatas = new ArrayList<>();
        wuDatas = new ArrayList<>();
        wanDatas = new ArrayList<>();
        // Starts the chain: the stalls request first, then the food request, then the handler
        // message.
        Request_Stalls_Name(canteenGid);
    }


    /**
     * 请求左边食堂窗口
     */

    public void Request_Stalls_Name(String canteenId) {
        // A successful response with a non-empty list is stored in leftdatas and leads on to the
        // food request. Any other response ends the chain here.
        AccountServices.getInstance().getCanteenStallsApi().findStalls(canteenId).enqueue(new Callback<List<CanteenStallsBean>>() {
            @Override
            public void onResponse(retrofit2.Call<List<CanteenStallsBean>> call, Response<List<CanteenStallsBean>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().size() != 0) {
                        leftdatas = response.body();
                        Request_Right(canteenGid);
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<List<CanteenStallsBean>> tCall, Throwable t) {
                Log.d("List测试的值", "错误");
                Toast.makeText(MyShoppingActivity.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 请求右边内容
     *
     * @param canteenId
     */
    public void Request_Right(String canteenId) {
        AccountServices.getInstance().getCanteenFoodApi().getCanteenFood(canteenId).enqueue(new Callback<List<FoodBean>>() {
            @Override
            public void onResponse(retrofit2.Call<List<FoodBean>> call, Response<List<FoodBean>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().size() != 0) {
                        // Each food entry is copied three times under the same canteen name, and
                        // each copy keeps only the foods whose getCanteenType matches. For an
                        // entry with foods of types 0, 1, 1 and 2, the breakfast copy gets one
                        // food, the lunch copy two and the dinner copy one. A copy is added even
                        // when its food list is empty, and a food with any other type ends up in
                        // none of the lists.
                        Rightdatas = response.body();
                        /*data加载完成*/
                        for (FoodBean bean : Rightdatas) {
                            FoodBean foodBean = new FoodBean();
                            foodBean.setCanteenName(bean.getCanteenName());
                            List<FoodBean.FoodListBean> lists = new ArrayList<>();
                            for (FoodBean.FoodListBean b : bean.getFoodList()) {
                                if (b.getCanteenType() == 0) {
                                    lists.add(b);
                                }
                            }
                            foodBean.setFoodList(lists);
                            zaoDatas.add(foodBean);
                        }

                        for (FoodBean bean : Rightdatas) {
                            FoodBean foodBean = new FoodBean();
                            foodBean.setCanteenName(bean.getCanteenName());
                            List<FoodBean.FoodListBean> lists = new ArrayList<>();
                            for (FoodBean.FoodListBean b : bean.getFoodList()) {
                                if (b.getCanteenType() == 1) {
                                    lists.add(b);
                                }
                            }
                            foodBean.setFoodList(lists);
                            wuDatas.add(foodBean);
                        }

                        for (FoodBean bean : Rightdatas) {
                            FoodBean foodBean = new FoodBean();
                            foodBean.setCanteenName(bean.getCanteenName());
                            List<FoodBean.FoodListBean> lists = new ArrayList<>();
                            for (FoodBean.FoodListBean b : bean.getFoodList()) {
                                if (b.getCanteenType() == 2) {
                                    lists.add(b);
                                }
                            }
                            foodBean.setFoodList(lists);
                            wanDatas.add(foodBean);
                        }
                        // Sent only after all three lists are complete, so handleMessage builds
                        // the pages from full data.
                        Message message = myHandler.obtainMessage();
                        myHandler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<List<FoodBean>> tCall, Throwable t) {
                Toast.makeText(MyShoppingActivity.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
