/*
 * Shows a breakfast menu as two linked lists, with stall names on the left and a sectioned food
 * list on the right, plus a cart bar, a bottom-sheet cart and a pay button. The foods list given
 * to the constructor is the shared state: each item's foodCount string is its cart quantity, and
 * selectedFoods, the total and the badge are all recomputed from those counts. ShoppingHandler
 * reacts to numbered message codes by redrawing the adapters and running those recomputations.
 * Tapping a stall scrolls the right list to its section, and scrolling the right list moves the
 * left highlight through stallSelected. Paying turns selectedFoods into JSON, settles it through
 * ShopServices and opens SubmitOrderActivity on success.
 */
package com.garrivan.lelanglife.fragment.TestShoppingFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.food.BreakfastOrderAdapter;
import com.garrivan.lelanglife.adapter.food.CartBreakfastAdapter;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.CanteenStallsBean;
import com.garrivan.lelanglife.bean.FoodBean;
import com.garrivan.lelanglife.bean.SettleAccountsBean;
import com.garrivan.lelanglife.ui.SubmitOrderActivity;
import com.garrivan.lelanglife.widget.CartBadgeView;
import com.garrivan.lelanglife.widget.PinnedHeaderListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Data comes in through a constructor with arguments instead of a Bundle, which the ValidFragment
 * lint check would otherwise flag.
 */
@SuppressLint("ValidFragment")
public class BreakfastFragment extends Fragment {

    private CartBreakfastAdapter cartAdapter;
    private BreakfastOrderAdapter rightAdapter;
    private CanteenStallAdapter leftAdapter;

    @BindView(R.id.left_listview)
    ListView left_listView;
    @BindView(R.id.pinnedListView)
    PinnedHeaderListView right_listview;
    @BindView(R.id.shopinghava)
    RelativeLayout shoping_hava;
    @BindView(R.id.shopingnull)
    RelativeLayout shoping_null;
    @BindView(R.id.shopingcar_icon)
    LinearLayout shopingcar_icon;
    @BindView(R.id.totalprice_tv)
    TextView totalprice_tv;
    @BindView(R.id.GotoPayBtn)
    Button GotoPayBtn;
    @BindView(R.id.mybottomlayout)
    BottomSheetLayout mybottom;

    private View bottomSheetView;

    private TextView clearCartButton;

    private ListView bottomCartList;

    private ImageView signImage;

    private CartBadgeView cartBadge;

    private View rootView;

    /**
     * 用来控制滑动过程中是否滑动左侧的listview
     */
    private boolean scrollSyncEnabled = true;

    //选中餐厅的label
    private boolean[] stallSelected;

    private List<CanteenStallsBean> canteens;  //档位名称类

    private List<FoodBean> foods;           //食物菜单 类

    /**
     * Rebuilt by refreshSelectedFoods() with every item in foods whose count is not zero; this
     * list is what gets sent when paying.
     */
    private ArrayList<FoodBean.FoodListBean> selectedFoods; //用来存放已添加购物车的类

    private double totalPrice;

    /**
     * Created in initAdapters().
     */
    private List<List<Integer>> groupIndexes;

    /**
     * Receives the cart bar's window position in onCreateView().
     */
    private int[] cartLocation;

    /**
     * Sum of every foodCount as last computed by updateTotalPrice(). updateCartBadge() reads it,
     * so the total must be recomputed before the badge.
     */
    private int totalCount = 0;

    private String orderNo;

    /**
     * Built with the no-argument Handler constructor, so its messages run on the Looper of the
     * thread that constructs the fragment.
     */
    public ShoppingHandler messageHandler = new ShoppingHandler(this);

    private Unbinder unbinder;

    /**
     * The first stall starts highlighted. An empty canteens list makes the write to index 0 throw
     * ArrayIndexOutOfBoundsException.
     */
    public BreakfastFragment(List<CanteenStallsBean> canteens, List<FoodBean> foods) {
        this.canteens = canteens;
        this.foods = foods;
        stallSelected = new boolean[canteens.size()];
        for (int i = 0; i < canteens.size(); i++) {
            stallSelected[i] = false;
        }
        stallSelected[0] = true;
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated root is kept across view recreation, but views are rebound each time
        // because onDestroyView() unbinds them.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.mytest_fragment, null);
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        orderNo = "201610128565200000";
        initAdapters();
        initBottomSheet();
        signImage = new ImageView(getActivity());
        signImage.setImageResource(R.drawable.sign);
        cartLocation = new int[2];
        shoping_hava.getLocationInWindow(cartLocation);
        totalprice_tv = (TextView) shoping_hava.findViewById(R.id.totalprice_tv);
        cartBadge = new CartBadgeView(getActivity(), shopingcar_icon);
        cartBadge.setBadgePosition(2);
        // On first creation totalCount is 0, so the empty-cart bar shows and the badge is hidden.
        // A recreated view keeps the last computed count.
        updateCartBadge();

        shopingcar_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mybottom.isSheetShowing()) {
                    mybottom.dismissSheet();
                } else {
                    // selectedFoods is rebuilt before the sheet opens so the sheet lists the
                    // current counts.
                    refreshSelectedFoods();
                    cartAdapter.notifyDataSetChanged();
                    mybottom.showWithSheetView(bottomSheetView);
                }
            }
        });
        GotoPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The button stays unclickable until the hour check below refuses the order, the
                // settle fails, or onStart() re-enables it.
                GotoPayBtn.setClickable(false);
                Toast.makeText(getActivity(), "跳转ing...", Toast.LENGTH_SHORT).show();
                SimpleDateFormat hourFormat = new SimpleDateFormat("HH");
                String timeTemp = hourFormat.format(new Date());
                // Uses the device's local hour: at 09:30 the format gives "09", which parses to 9
                // and submits, while any hour from 10 to 23 refuses.
                if (Integer.valueOf(timeTemp) < 10) {
                    Gson gson = new Gson();
                    // The cart is sent as a JSON array of the selected FoodListBean objects.
                    final String foodInfoJson = gson.toJson(selectedFoods);
                    submitOrder(foodInfoJson, 0);
                    Toast.makeText(getActivity(), "早餐时间可能没有人给您送餐,建议您选择窗口取餐", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getActivity(), "抱歉,当前时间无法选择早餐", Toast.LENGTH_SHORT).show();
                    GotoPayBtn.setClickable(true);
                }
            }
        });
        // The clear button's listener set up in initBottomSheet() reads rightAdapter, so it must
        // be assigned before that button can be clicked.
        rightAdapter = new BreakfastOrderAdapter(getActivity(), canteens, foods, this);
        right_listview.setAdapter(rightAdapter);
        leftAdapter = new CanteenStallAdapter();
        left_listView.setAdapter(leftAdapter);
        left_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Turns sync off so that the onScroll caused by setSelection below does not move
                // the highlight back. onScroll turns sync on again the first time it sees it off.
                scrollSyncEnabled = false;
                for (int i = 0; i < canteens.size(); i++) {
                    if (i == position) {
                        stallSelected[i] = true;
                    } else {
                        stallSelected[i] = false;
                    }
                }
                leftAdapter.notifyDataSetChanged();
                int sectionStart = 0;
                for (int i = 0; i < position; i++) {
                    // Each section is its items plus one header row. With sections of 3 and 5
                    // items, tapping stall 2 gives (3+1)+(5+1)=10.
                    sectionStart += rightAdapter.computeSectionSize(i) + 1;//add 1 is because of the section
                }
                right_listview.setSelection(sectionStart);
            }
        });
        //滑动RIGHTVIEW控制LEFTVIEW同步滚动 选中效果问题
        right_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            // These counters belong to this listener and keep their values across scroll events.
            int lastGroup = 0;  //上次选中的分组
            int currentGroup = 0;  //当前选中的分组
            int left = 0;  //偏移量

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        // 当停止滚动时,是否到达右体底部
                        if (right_listview.getLastVisiblePosition() == right_listview.getCount() - 1) {
                            left_listView.setSelection(130);
                        }
                        // 当停止滚动时,是否到达右体顶部
                        if (right_listview.getFirstVisiblePosition() == 0) {
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only the first onScroll after a stall tap is skipped. Later events take the
                // section of the first visible right row as the only selected stall.
                if (stallSelected != null && scrollSyncEnabled) {
                    for (int i = 0; i < foods.size(); i++) {
                        if (i == rightAdapter.sectionForPosition(right_listview.getFirstVisiblePosition())) {
                            stallSelected[i] = true;
                            currentGroup = i;
                        } else {
                            stallSelected[i] = false;
                        }
                    }
                    // The left list is redrawn only when the group changes, not on every scroll
                    // event.
                    if (currentGroup != lastGroup) {
                        leftAdapter.notifyDataSetChanged();
                        lastGroup = currentGroup;
                        //在最后一个的时候 使其滚动
                        if (lastGroup == left_listView.getLastVisiblePosition()) {
                            // When the new group is the last visible left row, the stored offset
                            // grows and the left list scrolls forward. When it is the first
                            // visible row, the offset shrinks by one and the list scrolls back.
                            left += 3;
                            left_listView.setSelection(left);
                        }
                        //在第一个元素的时候使其滚动
                        if (currentGroup == left_listView.getFirstVisiblePosition()) {
                            left -= 1;
                            left_listView.setSelection(left);
                        }
                        // 当滚动到最后一行
                        if (firstVisibleItem + visibleItemCount == totalItemCount - 1) {
                            left_listView.setSelection(130);
                        }
                    }
                } else {
                    scrollSyncEnabled = true;
                }
            }
        });
        return rootView;
    }

    /**
     * Inflates the cart sheet each time the view is created and gives its list cartAdapter, so
     * initAdapters() must run first or the list receives a null adapter.
     */
    public void initBottomSheet() {
        bottomSheetView = getActivity().getLayoutInflater().inflate(R.layout.mybottomsheet, null);
        bottomCartList = (ListView) bottomSheetView.findViewById(R.id.shopinglist);
        clearCartButton = (TextView) bottomSheetView.findViewById(R.id.shoppingemptyBtn);
        bottomCartList.setAdapter(cartAdapter);
        clearCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清空购物车及其订单数据
                for (int i = 0; i < foods.size(); i++) {
                    for (int j = 0; j < foods.get(i).getFoodList().size(); j++) {
                        foods.get(i).getFoodList().get(j).foodCount = "0";
                    }
                }
                cartAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();
                updateTotalPrice();
                updateCartBadge();
            }
        });
    }

    /**
     * selectedFoods and groupIndexes start empty each time the view is created.
     */
    public void initAdapters() {
        selectedFoods = new ArrayList<>();
        groupIndexes = new ArrayList<>();
        cartAdapter = new CartBreakfastAdapter(getContext(), selectedFoods, this);
        // A recreated view keeps the counts in foods, so the new list starts from them.
        refreshSelectedFoods();
    }

    //更新总计金额
    public void updateTotalPrice() {
        // Adds up the counts and the sum of count times price. The price passes through BigDecimal
        // and back to a double after each item. For counts 2 and 1 at prices 3.5 and 2, total is 3
        // and the price is 9.0, shown as "9.0元". A count that isn't numeric throws
        // NumberFormatException.
        int total = 0;
        Double tempPrice = 0.0;
        for (int i = 0; i < foods.size(); i++) {
            for (int j = 0; j < foods.get(i).getFoodList().size(); j++) {
                total += Integer.parseInt(foods.get(i).getFoodList().get(j).foodCount);
                tempPrice = BigDecimal.valueOf(tempPrice)
                        .add(BigDecimal.valueOf(Double.parseDouble(
                                foods.get(i).getFoodList().get(j).foodCount))
                                .multiply(foods.get(i).getFoodList().get(j).getFoodPrice()))
                        .doubleValue();
            }
        }
        totalCount = total;
        totalPrice = tempPrice;
        totalprice_tv.setText(String.format("%s元", String.valueOf(tempPrice)));
    }

    //获取所有大于0的foodList,用于结算
    public void refreshSelectedFoods() {
        // Clears and refills the list in place, in menu order: stall by stall, then item by item.
        // Any non-zero count is included, negative ones too.
        selectedFoods.clear();
        for (int i = 0; i < foods.size(); i++) {
            for (int j = 0; j < foods.get(i).getFoodList().size(); j++) {
                if (Integer.parseInt(foods.get(i).getFoodList().get(j).foodCount) != 0) {
                    selectedFoods.add(foods.get(i).getFoodList().get(j));
                }
            }
        }
    }

    //更新购物车的角标,并控制购物车和价格显示
    public void updateCartBadge() {
        // Shows either the price bar with a badge or the empty-cart bar, never both.
        if (totalCount > 0) {
            shoping_hava.setVisibility(View.VISIBLE);
            shoping_null.setVisibility(View.GONE);
            cartBadge.setText("" + totalCount);
            cartBadge.show();
        } else {
            shoping_hava.setVisibility(View.GONE);
            shoping_null.setVisibility(View.VISIBLE);
            cartBadge.hide();
            // mybottom is null once unbind() has run.
            if (mybottom != null) {
                if (mybottom.isSheetShowing()) {
                    mybottom.dismissSheet();
                }
            }
        }
    }


    public void submitOrder(final String foodinfo, int time) {
        Log.e("-----", foodinfo);
        // Sends the phone number and school id stored in AppSettings together with the JSON. The
        // reply arrives in the callbacks below.
        ShopServices
                .getInstance()
                .getSettleAccountsApi()
                .settleAccounts(AppSettings.getInstance().getString("userTel"),
                        AppSettings.getInstance().getString("schoolGid"), foodinfo)
                .enqueue(new Callback<SettleAccountsBean>() {
                    @Override
                    public void onResponse(Call<SettleAccountsBean> call,
                                           Response<SettleAccountsBean> response) {
                        // Dropped once the user has left the screen.
                        if (getActivity() == null) {
                            return;
                        }
                        // A null body shows the busy toast. When isSuf is false, the server's own
                        // message is shown instead. Every reply but a success re-enables pay.
                        if (response.isSuccessful()) {
                            final SettleAccountsBean settleAccountsBean = response.body();
                            if (settleAccountsBean !=null){
                                if (settleAccountsBean.isSuf()){
                                    final Intent intent = new Intent(getActivity(),SubmitOrderActivity.class);
                                    intent.putExtra("SettleAccountBean",settleAccountsBean);
                                    intent.putExtra("foodinfo",foodinfo);
                                    // The time extra is always 0 here, whatever value was passed
                                    // to submitOrder.
                                    intent.putExtra("time",0);
                                    startActivity(intent);
                                }else{
                                    Toast.makeText(getActivity(),settleAccountsBean.getMessage(),Toast.LENGTH_SHORT).show();
                                    GotoPayBtn.setClickable(true);
                                }
                            }else{
                                Toast.makeText(getActivity(),"系统繁忙,请稍后再试",Toast.LENGTH_SHORT).show();
                                GotoPayBtn.setClickable(true);
                            }
                        }else{
                            GotoPayBtn.setClickable(true);
                        }
                    }
                    @Override
                    public void onFailure(Call<SettleAccountsBean> call, Throwable t) {
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(),"系统繁忙,请稍后再试",Toast.LENGTH_SHORT).show();
                        GotoPayBtn.setClickable(true);
                    }
                });

    }
    /**
     * Re-enables pay on every start, which covers the return from SubmitOrderActivity. That
     * successful path is the only one that does not re-enable it itself.
     */
    @Override
    public void onStart() {
        super.onStart();
        GotoPayBtn.setClickable(true);
    }

    //购物车数量变化后刷新列表、总价和角标
    public class ShoppingHandler extends Handler {
        private WeakReference<Fragment> fragmentRef;

        public ShoppingHandler(Fragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Codes 0, 1, 3, 4 and 5 redraw adapters. After that, every code except 5 rebuilds
         * selectedFoods, and every code except 2 recomputes the total and the badge. Code 2
         * therefore only rebuilds the list, while unknown codes do both.
         */
        @Override
        public void handleMessage(Message msg) {
            int[] start_location;
            TextView textView;
            switch (msg.what) {
                case 0:
                    rightAdapter.notifyDataSetChanged();
                    // For code 0, msg.obj must be a TextView or the cast throws
                    // ClassCastException. Its window position is read into a local array.
                    textView = (TextView) msg.obj;
                    start_location = new int[2];
                    textView.getLocationInWindow(start_location);
                    break;
                case 1:
                    rightAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    cartAdapter.notifyDataSetChanged();
                    rightAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    cartAdapter.notifyDataSetChanged();
                    rightAdapter.notifyDataSetChanged();
                    break;
                case 5:
                    // The last remaining row is never removed here; msg.obj is the emptied row,
                    // gone already if a rebuild came first. The adapters are just redrawn.
                    if (selectedFoods.size() != 1) {
                        selectedFoods.remove(msg.obj);
                    }
                    cartAdapter.notifyDataSetChanged();
                    rightAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            // Code 5 skips the rebuild; it has taken its row out above.
            if (msg.what != 5) {
                refreshSelectedFoods();
            }
            if (msg.what != 2) {
                updateTotalPrice();
                updateCartBadge();
            }
            super.handleMessage(msg);
        }

    }

    /**
     * One row per stall, with the row's position as its id. Row backgrounds come from
     * stallSelected, so any code that changes that array calls notifyDataSetChanged() afterwards.
     */
    public class CanteenStallAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return canteens.size();
        }

        @Override
        public Object getItem(int position) {
            return canteens.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StallViewHolder holder = null;
            // A recycled row already carries its holder as a tag, so only new rows are inflated
            // and looked up.
            if (convertView == null) {
                holder = new StallViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.left_list_item, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.left_list_item);
                convertView.setTag(holder);
            } else {
                holder = (StallViewHolder) convertView.getTag();
            }
            holder.bindStall(position);
            return convertView;
        }

        private class StallViewHolder {

            private TextView nameView;

            public void bindStall(int position) {
                nameView.setText(canteens.get(position).getCanteenName());
                // White marks the selected stall, and transparent marks the others.
                if (stallSelected[position]) {
                    nameView.setBackgroundColor(Color.WHITE);
                } else {
                    nameView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields while rootView stays cached. onCreateView() binds them again
        // on the same root.
        unbinder.unbind();
    }
}
