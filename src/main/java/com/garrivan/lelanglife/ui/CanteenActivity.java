/*
 * Runs a canteen ordering screen: a stall list on the left, a sectioned food list on the right
 * that scrolls in step with it, a cart bar with a badge, a bottom sheet of chosen foods, and a
 * checkout request. onCreate reads the canteen and stall ids from the intent, and initData starts
 * the stall request, whose reply starts the food request. Both replies fill lists that the
 * adapters already hold, so updates show without new adapters. Food quantities live as strings in
 * each food entry's foodCount, and totaladdAll, addBottomList and hideLayout rescan them after
 * each change. MyHandler takes messages that refresh the lists and totals.
 */
package com.garrivan.lelanglife.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.garrivan.lelanglife.ActivityStack;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.ShoppingCartAdapter;
import com.garrivan.lelanglife.adapter.CanteenOrderAdapter;
import com.garrivan.lelanglife.api2.AccountServices;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.CanteenStallsBean;
import com.garrivan.lelanglife.bean.FoodBean;
import com.garrivan.lelanglife.bean.SettleAccountsBean;
import com.garrivan.lelanglife.widget.CartBadgeView;
import com.garrivan.lelanglife.widget.PinnedHeaderListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 食堂点餐页面
 */
public class CanteenActivity extends AppCompatActivity {
    private ImageView ball;
    private BottomSheetLayout mybottom;
    private Button GotoPayBtn;
    private ListView shopinglist;
    private TextView shoppingemptyBtn;
    /**
     * Cart rows for the bottom sheet. addBottomList rebuilds them in place, and
     * ShoppingCartAdapter holds this same list. The rows are the menu's own FoodListBean objects,
     * not copies, so a count changed in the cart is also changed in the menu.
     */
    private ArrayList<FoodBean.FoodListBean> bottomlists;
    private ShoppingCartAdapter shopingadapter;
    private RelativeLayout shoping_hava;
    private RelativeLayout shoping_null;
    private LinearLayout shopingcar_icon;
    private TextView totalprice_tv;
    private CanteenOrderAdapter sectionedAdapter;
    private PinnedHeaderListView right_listview;
    /**
     * One FoodBean per right-hand section, each with its own food list. The list is refilled in
     * place so that CanteenOrderAdapter, which was built on this same list, sees the new data.
     */
    private List<FoodBean> Rightdatas;
    private ListView left_listView;
    /**
     * Stall entries. MyAdapter and CanteenOrderAdapter both read this same list.
     */
    private List<CanteenStallsBean> leftdatas;
    private View bot;
    /**
     * Sum of all foodCount values, recomputed by totaladdAll. hideLayout shows the cart bar only
     * while this is above zero.
     */
    private int totalCount = 0;// 数量
    private double mypriceAlltotals = 0;// 总价
    private ProgressBar mProgress;
    private Toolbar mytoolbar;
    /**
     * One zero per food for each section. Request_Right appends to it on each reply without
     * clearing it first.
     */
    private List<List<Integer>> totals;
    private String StalledId, CanteenName, CanteenGid;

    private MyAdapter adapter;
    /**
     * Null until the stall reply arrives, then sized to leftdatas with one entry set to true.
     * MyAdapter indexes it only once getCount is above zero, which happens only after that reply.
     */
    private boolean[] flagArray;// 左边列表的选中状态

    /**
     * Index of the stall whose gid matches the intent's "stall" extra. It is 0 when nothing
     * matches.
     */
    private int leftnum;//传递的是一级列表 子列表的位置

    /**
     * Cleared by a left-list click so that the onScroll fired by the right list's setSelection
     * does not move the highlight again. That onScroll call sets it back to true.
     */
    private boolean isScroll = true;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityStack.getInstance().push(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canteen);

        // CanteenName must be read before initToolbar, because the toolbar text is set from it.
        CanteenName = getIntent().getStringExtra("cgname");
        initToolbar();
        CanteenGid = getIntent().getStringExtra("cgid");
        StalledId = getIntent().getStringExtra("stall");

        // initData must run before initBottom: initBottom gives shopinglist the cart adapter that
        // initData creates, and in the other order it would get null.
        initData();
        initBottom();

        ball = new ImageView(this);
        ball.setImageResource(R.drawable.sign);

        shoping_hava = (RelativeLayout) findViewById(R.id.shopinghava);
        shoping_null = (RelativeLayout) findViewById(R.id.shopingnull);
        shopingcar_icon = (LinearLayout) findViewById(R.id.shopingcar_icon);
        GotoPayBtn = (Button) findViewById(R.id.GotoPayBtn);

        mProgress = (ProgressBar) findViewById(R.id.mProgress);

        endLocation = new int[2];
        // Taken before layout has run. setAnim reads the cart location again before each
        // animation, so this value is only a first fill.
        shoping_hava.getLocationInWindow(endLocation);// 这是购物车的坐标
        totalprice_tv = (TextView) shoping_hava.findViewById(R.id.totalprice_tv);

        // 这是购物车
        badgeView = new CartBadgeView(this, shopingcar_icon);
        badgeView.setBadgePosition(2);
        // totalCount is still 0 here, so the screen starts with the empty bar shown and the badge
        // hidden. mybottom is already set by initBottom.
        hideLayout();

        shopingcar_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the sheet. Before showing it, the cart rows are rebuilt from the current
                // counts.
                if (mybottom.isSheetShowing()) {
                    mybottom.dismissSheet();
                } else {
                    addBottomList();
                    shopingadapter.notifyDataSetChanged();
                    mybottom.showWithSheetView(bot);
                }
            }
        });

        GotoPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays disabled until Request_Get_Total's callback turns it back on in every
                // outcome, so repeated taps do not send duplicate checkout requests.
                GotoPayBtn.setClickable(false);
                Toast.makeText(getApplicationContext(), "跳转ing...", Toast.LENGTH_SHORT).show();
                com.google.gson.Gson gson = new com.google.gson.Gson();
                // Sends the cart rows as addBottomList last built them.
                String str = gson.toJson(bottomlists);
                Request_Get_Total(str);
            }
        });

        right_listview = (PinnedHeaderListView) findViewById(R.id.pinnedListView);// 这是右边的listview

        // Built on the same list objects that the two requests later refill.
        sectionedAdapter = new CanteenOrderAdapter(CanteenActivity.this, leftdatas, Rightdatas);
        right_listview.setAdapter(sectionedAdapter);
        left_listView = (ListView) findViewById(R.id.left_listview);


        adapter = new MyAdapter();

        left_listView.setAdapter(adapter);
        left_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) {
                // Stops the scroll listener from overriding this manual selection on the right
                // list's next scroll event.
                isScroll = false;
                for (int i = 0; i < leftdatas.size(); i++) {
                    if (i == position) {
                        flagArray[i] = true;
                    } else {
                        flagArray[i] = false;
                    }
                }
                adapter.notifyDataSetChanged();
                // Finds the first row of the clicked stall's section. Each earlier section adds
                // its computeSectionSize plus one. Example: with sections of 3 and 5 and position
                // 2, the result is (3+1)+(5+1)=10.
                int rightSection = 0;
                for (int i = 0; i < position; i++) {
                    rightSection = rightSection + sectionedAdapter.computeSectionSize(i) + 1;// computeSectionSize()是计算左边List
                    // Item对应的右边Section的大小
                }
                // 左边某条目被点击时改变右边的位置
                right_listview.setSelection(rightSection);
            }
        });

        right_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            // y is the last highlighted section, x the newly found one, and z the left list's
            // scroll target.
            int y = 0;
            int x = 0;
            int z = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        if (right_listview.getLastVisiblePosition() == right_listview.getCount() - 1) {
                            left_listView.setSelection(130);
                        }
                        if (right_listview.getFirstVisiblePosition() == 0) {
                        }

                        break;
                }
            }

            @Override
            public void onScroll(AbsListView arg0, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
                if (flagArray != null && isScroll) {
                    for (int i = 0; i < Rightdatas.size(); i++) {
                        // Highlights the section that holds the right list's first visible row.
                        if (i == sectionedAdapter.sectionForPosition(right_listview.getFirstVisiblePosition())) {
                            flagArray[i] = true;
                            x = i;
                        } else {
                            flagArray[i] = false;
                        }
                    }
                    // The left list is refreshed and nudged only when the highlighted section
                    // changes. If it reaches the last visible left row, z moves down three. If it
                    // reaches the first visible row, z moves up one. Example: z=0 with the
                    // highlight landing on the last visible row gives z=3.
                    if (x != y) {
                        adapter.notifyDataSetChanged();
                        y = x;
                        if (y == left_listView.getLastVisiblePosition()) {
                            z += 3;
                            left_listView.setSelection(z);

                        }
                        if (x == left_listView.getFirstVisiblePosition()) {
                            z--;
                            left_listView.setSelection(z);
                        }
                        if ((firstVisibleItem + visibleItemCount) == (totalItemCount - 1)) {
                            left_listView.setSelection(130);
                        }
                    }
                } else {
                    // Skips exactly one scroll event after a left click, then lets syncing resume.
                    isScroll = true;
                }

            }
        });

    }


    /**
     * Stall rows for the left list, reused through a Holder stored in the view tag. The selected
     * stall gets a white background and the others a transparent one.
     */
    public class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return leftdatas.size();
        }

        @Override
        public Object getItem(int arg0) {
            return leftdatas.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(CanteenActivity.this).inflate(R.layout.left_list_item, null);

                holder.left_list_item = (TextView) convertView.findViewById(R.id.left_list_item);

                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            holder.updataView(position);

            return convertView;

        }

        private class Holder {

            private TextView left_list_item;

            public void updataView(int position) {

                left_list_item.setText(leftdatas.get(position).getCanteenName());
                //这里让他选择
                if (flagArray[position]) {
                    left_list_item.setBackgroundColor(Color.rgb(255, 255, 255));
                } else {
                    left_list_item.setBackgroundColor(Color.TRANSPARENT);
                }

            }

        }

    }

    // 修改标题等
    private void initToolbar() {
        // The built-in title is blanked and the canteen name goes into the toolbar's own TextView.
        // The navigation arrow closes this screen.
        mytoolbar = (Toolbar) findViewById(R.id.toolbar);

        mytoolbar.setTitle("");
        TextView tv = (TextView) mytoolbar.findViewById(R.id.toolbarTv);
        tv.setText(CanteenName);

        setSupportActionBar(mytoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();//这里所修改的是点击返回按钮执行的功能
            }
        });
    }

    /**
     * The sheet view is inflated once here and reused every time the sheet opens.
     */
    public void initBottom() {
        mybottom = (BottomSheetLayout) findViewById(R.id.mybottomlayout);

        bot = getLayoutInflater().inflate(R.layout.mybottomsheet, null);

        shopinglist = (ListView) bot.findViewById(R.id.shopinglist);
        shoppingemptyBtn = (TextView) bot.findViewById(R.id.shoppingemptyBtn);
        shopinglist.setAdapter(shopingadapter);
        shoppingemptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sets every food's count to "0" but does not touch bottomlists directly.
                // totaladdAll then gives totalCount 0, so hideLayout dismisses the sheet.
                for (int x = 0; x < Rightdatas.size(); x++) {
                    for (int y = 0; y < Rightdatas.get(x).getFoodList().size(); y++) {
                        Rightdatas.get(x).getFoodList().get(y).foodCount = "0";
                    }
                }
                shopingadapter.notifyDataSetChanged();
                sectionedAdapter.notifyDataSetChanged();

                totaladdAll();
                hideLayout();
            }
        });

    }

    /**
     * The lists are created before the stall request starts, so the callbacks and adapters all
     * share these objects.
     */
    public void initData() {
        Rightdatas = new ArrayList<FoodBean>();
        bottomlists = new ArrayList<FoodBean.FoodListBean>();
        leftdatas = new ArrayList<CanteenStallsBean>();
        totals = new ArrayList<List<Integer>>();

        shopingadapter = new ShoppingCartAdapter(this, bottomlists);

        Request_Stalls_Name(CanteenGid);
    }

    /**
     * 计算总数 总价格
     */
    public void totaladdAll() {
        // Each foodCount must hold an integer string, or parseInt throws. A discount whose text
        // form is exactly "0" means full price. Any other value is used directly as a multiplier.
        // Example: count "2" and price 5 give 10.0, or 8.0 with discount 0.8, shown as "8.0元".
        int allCount = 0;
        double allPrice = 0;
        for (int y = 0; y < Rightdatas.size(); y++) {
            for (int n = 0; n < Rightdatas.get(y).getFoodList().size(); n++) {

                allCount += Integer.parseInt(Rightdatas.get(y).getFoodList().get(n).foodCount);

                if ("0".equals(String.valueOf(Rightdatas.get(y).getFoodList().get(n).getDiscountPercent()))) {
                    allPrice += Double.parseDouble(Rightdatas.get(y).getFoodList().get(n).foodCount) * Double.parseDouble(String.valueOf(Rightdatas.get(y).getFoodList().get(n).getFoodPrice()));
                } else {
                    allPrice += Double.parseDouble(Rightdatas.get(y).getFoodList().get(n).foodCount) * Double.parseDouble(String.valueOf(Rightdatas.get(y).getFoodList().get(n).getFoodPrice())) * Double.parseDouble(String.valueOf(Rightdatas.get(y).getFoodList().get(n).getDiscountPercent()));
                }
            }
        }
        this.totalCount = allCount;
        this.mypriceAlltotals = allPrice;
        totalprice_tv.setText(String.format("%s元", String.valueOf(allPrice)));
    }

    /**
     * Only foods with a nonzero count go into the cart. The rows keep the section order, then the
     * order of foods within each section.
     */
    public void addBottomList() {
        bottomlists.clear();
        for (int i = 0; i < Rightdatas.size(); i++) {
            for (int j = 0; j < Rightdatas.get(i).getFoodList().size(); j++) {
                if (Integer.parseInt(Rightdatas.get(i).getFoodList().get(j).foodCount) != 0) {
                    bottomlists.add(Rightdatas.get(i).getFoodList().get(j));
                }
            }
        }

    }

    /**
     * Window coordinates of the filled cart bar, refreshed by setAnim before each animation.
     */
    private int[] endLocation;// 动画结束位置的坐标======购物车的位置
    private ViewGroup anim_mask_layout;// 动画层
    private CartBadgeView badgeView;

    /**
     * 设置视图在动画层中的起始位置
     *
     * @return
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Each call adds a new full-window layer to the decor view and puts v in it at start_location.
     */
    private void setAnim(final View v, int[] start_location) {
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v);// 把动画小球添加到动画层
        final View view = addViewToAnimLayout(anim_mask_layout, v, start_location);

        shoping_hava.getLocationInWindow(endLocation); // shopCart是那个购物车
        // 计算位移
        int endX = 0 - start_location[0] + 40;// 动画位移的X坐标
        int endY = endLocation[1] - start_location[1];// 动画位移的y坐标

        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        // The linear horizontal move and the accelerating vertical move together bend the path
        // into a curve.
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        // The set's duration applies to both moves. Because fill-after is off for the set, the
        // view is hidden and removed when the set ends.
        set.setDuration(100);// 动画的执行时间
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
                anim_mask_layout.removeView(v);
            }
        });

    }

    /**
     * @return
     * @Description: 创建动画层
     */
    private ViewGroup createAnimLayout() {
        // The layer is attached to the window's decor view, so it draws above the activity's
        // content.
        ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * Must run after totaladdAll so that the bar and badge show the current count. With nothing
     * chosen, an open sheet is also closed.
     */
    public void hideLayout() {
        if (totalCount > 0) {
            shoping_hava.setVisibility(View.VISIBLE);
            shoping_null.setVisibility(View.GONE);
            badgeView.setText("" + totalCount);
            badgeView.show();
        } else {
            shoping_hava.setVisibility(View.GONE);
            shoping_null.setVisibility(View.VISIBLE);
            badgeView.hide();
            if ((mybottom != null) && mybottom.isSheetShowing()) {
                mybottom.dismissSheet();
            }
        }
    }


    /**
     * Because this is an inner class, it reads the activity's fields directly. Message 0 expects a
     * TextView in msg.obj.
     */
    public class MyHandler extends Handler {

        private WeakReference<Activity> ac;

        public MyHandler(Activity ac) {
            this.ac = new WeakReference<Activity>(ac);
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    sectionedAdapter.notifyDataSetChanged();
                    TextView num = (TextView) msg.obj;
                    int[] count_location = new int[2];
                    num.getLocationInWindow(count_location);
                    break;
                case 1:
                    sectionedAdapter.notifyDataSetChanged();

                    break;
                case 5:
                    // The removal is skipped when only one entry is left. msg.obj is the emptied
                    // entry, gone already if a rebuild came first.
                    if (bottomlists.size() != 1) {
                        bottomlists.remove(msg.obj);
                    }
                    shopingadapter.notifyDataSetChanged();
                    sectionedAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    shopingadapter.notifyDataSetChanged();
                    sectionedAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    shopingadapter.notifyDataSetChanged();
                    sectionedAdapter.notifyDataSetChanged();
                    break;
            }
            // Every message except 5 rebuilds the cart rows from the menu counts.
            if (msg.what != 5) {
                addBottomList();
            }

            // The totals and the cart bar are recomputed for every message handled in the switch.
            if (msg.what != 2) {
                totaladdAll();
                hideLayout();
            }

            super.handleMessage(msg);
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so it handles messages on that
     * thread's looper.
     */
    public MyHandler hander = new MyHandler(CanteenActivity.this);

    /*****************
     * This Request
     ********************/

    public void Request_Stalls_Name(String canteenGid) {

        Call<List<CanteenStallsBean>> resp = AccountServices.getInstance().getCanteenStallsApi().findStalls(canteenGid);
        resp.enqueue(new Callback<List<CanteenStallsBean>>() {
            @Override
            public void onResponse(Call<List<CanteenStallsBean>> call, Response<List<CanteenStallsBean>> response) {
                if (response.isSuccessful()) {
                    if ((response.body() == null) || (response.body().size() == 0)) {
                        mProgress.setVisibility(View.GONE);
                        Toast.makeText(CanteenActivity.this, "抱歉，没有数据", Toast.LENGTH_SHORT).show();
                    } else {
                        leftdatas.clear();
                        leftdatas.addAll(response.body());
                        flagArray = new boolean[leftdatas.size()];
                        for (int ii = 0; ii < leftdatas.size(); ii++) {
                            flagArray[ii] = false;
                        }
                        int num = 0;
                        for (int y = 0; y < leftdatas.size(); y++) {
                            if (leftdatas.get(y).getGid().equals(StalledId)) {

                                num = y;
                                break;
                            }
                        }
                        leftnum = num;
                        flagArray[num] = true;
                        adapter.notifyDataSetChanged();
                        // The foods are asked for only now: their reply highlights this stall in flagArray.
                        Request_Right(CanteenGid);
                    }

                }
            }

            @Override
            public void onFailure(Call<List<CanteenStallsBean>> call, Throwable t) {
                mProgress.setVisibility(View.GONE);
                Toast.makeText(CanteenActivity.this, "系统繁忙,请稍后再试", Toast.LENGTH_SHORT).show();
                Log.d("List测试的值", "错误");
            }
        });

    }

    /**
     * 查询 食品名
     */
    public void Request_Right(String canteenGid) {

        Call<List<FoodBean>> resp = AccountServices.getInstance().getCanteenFoodApi().getCanteenFood(canteenGid);
        resp.enqueue(new Callback<List<FoodBean>>() {
            @Override
            public void onResponse(Call<List<FoodBean>> call, Response<List<FoodBean>> response) {
                if (response.isSuccessful()) {
                    if ((response.body() != null) && (response.body().size() != 0)) {

                        Rightdatas.clear();
                        Rightdatas.addAll(response.body());// 加入数
                        for (int y = 0; y < Rightdatas.size(); y++) {
                            List<Integer> list = new ArrayList<Integer>();
                            for (int n = 0; n < Rightdatas.get(y).getFoodList().size(); n++) {
                                list.add(0);
                            }
                            totals.add(list);
                        }
                        sectionedAdapter.notifyDataSetChanged();
                        for (int x = 0; x < leftdatas.size(); x++) {
                            if (x == leftnum) {
                                flagArray[x] = true;
                            } else {
                                flagArray[x] = false;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        int rightSection = 0;
                        for (int i = 0; i < leftnum; i++) {
                            rightSection = rightSection + sectionedAdapter.computeSectionSize(i) + 1;
                            // computeSectionSize()是计算左边List
                            // Item对应的右边Section的大小
                        }
                        // 把右边滚动到传入档口的位置
                        right_listview.setSelection(rightSection);
                        mProgress.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<FoodBean>> call, Throwable t) {
                mProgress.setVisibility(View.GONE);
                Toast.makeText(CanteenActivity.this, "系统繁忙,请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void Request_Get_Total(final String foodInfo) {

        // Sends the stored user phone number, the school gid and the cart JSON. When the reply has
        // isSuf set, it opens SubmitOrderActivity with the reply and the same JSON. Otherwise it
        // shows the message from the reply.
        Call<SettleAccountsBean> resp = ShopServices.getInstance().getSettleAccountsApi().settleAccounts(AppSettings.getInstance().getString("userTel"), AppSettings.getInstance().getString("schoolGid"), foodInfo);
        resp.enqueue(new Callback<SettleAccountsBean>() {
            @Override
            public void onResponse(Call<SettleAccountsBean> call, Response<SettleAccountsBean> response) {
                GotoPayBtn.setClickable(true);
                if (response.isSuccessful()) {
                    SettleAccountsBean settleAccountsBean;
                    settleAccountsBean = response.body();
                    if (settleAccountsBean != null) {

                        if (settleAccountsBean.isSuf()) {
                            Intent intent = new Intent(CanteenActivity.this, SubmitOrderActivity.class);
                            intent.putExtra("SettleAccountBean", settleAccountsBean);//settleAccountsBean的类型为SettleAccountsBean
                            intent.putExtra("foodinfo", foodInfo);
                            startActivity(intent);
                        } else {
                            Toast.makeText(CanteenActivity.this, settleAccountsBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CanteenActivity.this, "系统繁忙,请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<SettleAccountsBean> call, Throwable t) {
                GotoPayBtn.setClickable(true);
                Toast.makeText(CanteenActivity.this, "系统繁忙,请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
