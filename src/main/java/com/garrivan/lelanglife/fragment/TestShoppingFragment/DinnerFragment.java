/*
 * Shows a two-pane dinner menu with a cart: a stall list on the left and a sectioned food list on
 * the right, kept in step both ways, with a cart bar, a badge and a bottom sheet. Each food's
 * string foodCount is the source the cart is built from. collectSelectedFoods rebuilds the
 * selected list from it, updateTotal rebuilds the count and price, and refreshCartBadge redraws
 * the bars; ShoppingHandler runs these after each message it gets. The pay button sends the
 * selected foods as JSON to the settle service and opens SubmitOrderActivity when the service
 * reports success. Views are usable only between the bind in onCreateView and the unbind in
 * onDestroyView.
 */
package com.garrivan.lelanglife.fragment.TestShoppingFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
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
import com.garrivan.lelanglife.adapter.food.CartDinnerAdapter;
import com.garrivan.lelanglife.adapter.food.DinnerFoodAdapter;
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
import java.util.ArrayList;
import java.util.List;

/**
 * The lint suppression covers the argument-taking constructor below, which is the only way stalls
 * and foods reach this fragment.
 */
@SuppressLint("ValidFragment")
public class DinnerFragment extends Fragment {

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
    Button GotoPayBtn;//付款按钮
    @BindView(R.id.mybottomlayout)
    BottomSheetLayout mybottom;

    private Unbinder binder;//视图绑定
    /**
     * Set to false by a stall tap so the scroll callback caused by that jump skips
     * re-highlighting; that callback then sets it back to true.
     */
    private boolean autoSyncLeft = true;//左右侧栏同步

    private DinnerFoodAdapter foodListAdapter;

    private CartBadgeView badge;
    private ListView cartListView;
    private CartDinnerAdapter cartAdapter;

    private TextView clearCartBtn;
    private ImageView flyImage;
    private View cartSheetView;//购物车

    private int[] flyLocation;
    private ArrayList<FoodBean.FoodListBean> selectedFoods;
    private List<List<Integer>> foodCountLists;
    /**
     * Total portions over all foods, as summed by updateTotal(); refreshCartBadge() compares it
     * with 0 to choose between the cart bar and the empty bar.
     */
    private int cartCount = 0;
    private double totalPrice;

    /**
     * The implicit no-argument Handler constructor ties this handler to the Looper of the thread
     * that constructs the fragment.
     */
    public DinnerFragment.ShoppingHandler uiHandler = new DinnerFragment.ShoppingHandler(this);

    private List<CanteenStallsBean> stalls;
    private List<FoodBean> foods;
    /**
     * One flag per stall, indexed like stalls; StallViewHolder paints a row white when its flag is
     * true.
     */
    private boolean[] stallSelected;
    private DinnerFragment.StallListAdapter stallAdapter;
    private View rootView;

    /**
     * 左侧列表默认选中第一个档口
     */
    public DinnerFragment(List<CanteenStallsBean> stalls, List<FoodBean> foods) {
        this.stalls = stalls;
        this.foods = foods;

        stallSelected = new boolean[stalls.size()];
        for (int i = 0; i < stalls.size(); i++) {
            stallSelected[i] = false;
        }
        // Needs a non-empty stalls list: with zero stalls the array has length 0 and this index
        // throws.
        stallSelected[0] = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across view re-creation, but it is bound again either way
        // because unbind in onDestroyView() nulls every bound field.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.mytest_fragment, null);
            binder = ButterKnife.bind(this, rootView);
        } else {
            binder = ButterKnife.bind(this, rootView);
        }
        // initLists() must come first, because initCartSheet() gives the cart list the cartAdapter
        // that initLists() creates.
        initLists();
        initCartSheet();

        flyImage = new ImageView(getActivity());
        flyImage.setImageResource(R.drawable.sign);

        flyLocation = new int[2];
        shoping_hava.getLocationInWindow(flyLocation);

        // Looks the price text up again inside shoping_hava and replaces the bound view with
        // whatever this search returns.
        totalprice_tv = (TextView) shoping_hava.findViewById(R.id.totalprice_tv);
        badge = new CartBadgeView(getActivity(), shopingcar_icon);
        badge.setBadgePosition(2);
        // No handler message has run yet, so this draws from the cartCount left by the last
        // updateTotal(), or 0 on the first view.
        refreshCartBadge();
        // 打开购物车详情
        shopingcar_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mybottom.isSheetShowing()) {
                    mybottom.dismissSheet();
                } else {
                    // The cart list is rebuilt from the current counts just before the sheet
                    // opens, so it lists what is ordered now.
                    collectSelectedFoods();
                    cartAdapter.notifyDataSetChanged();
                    mybottom.showWithSheetView(cartSheetView);
                }
            }
        });
        GotoPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled on tap so a repeat tap cannot start a second settle call;
                // a failed settle or onStart() makes it clickable again.
                GotoPayBtn.setClickable(false);
                Toast.makeText(getActivity(), "跳转ing...", Toast.LENGTH_SHORT).show();
                // This serializes selectedFoods as last built by collectSelectedFoods(), not a new
                // scan of foods.
                Gson gson = new Gson();
                String foodInfo = gson.toJson(selectedFoods);
                settleAccounts(foodInfo);
            }
        });

        foodListAdapter = new DinnerFoodAdapter(getActivity(), stalls, foods, this);
        right_listview.setAdapter(foodListAdapter);

        stallAdapter = new DinnerFragment.StallListAdapter();
        left_listView.setAdapter(stallAdapter);

        left_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                autoSyncLeft = false;//不同步
                if (foods != null && foods.size() != 0) {
                    // Marks only the tapped stall and redraws the left list.
                    for (int i = 0; i < stalls.size(); i++) {
                        if (i == position) {
                            stallSelected[i] = true;
                        } else {
                            stallSelected[i] = false;
                        }
                    }
                    stallAdapter.notifyDataSetChanged();

                    // The target row is the sum, over earlier sections, of computeSectionSize(i)
                    // plus one; with sizes 3 and 5, tapping position 2 selects row (3+1)+(5+1)=10.
                    int sectionStart = 0;
                    for (int i = 0; i < position; i++) {
                        sectionStart += (foodListAdapter.computeSectionSize(i) + 1);
                    }
                    right_listview.setSelection(sectionStart);
                } else {
                    Toast.makeText(getActivity(), "请耐心等待加载", Toast.LENGTH_SHORT).show();
                }
            }
        });//为左侧列表设置分拣对应的类别点击事件

        right_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            // These live in this one listener object and persist across scroll callbacks.
            // mWantedPosition is a running target row for the left list that moves in steps; it is
            // not taken from currentSelected.
            int lastSelected = 0;
            int currentSelected = 0;
            int mWantedPosition = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // When scrolling stops with the right list's last row on screen, the left
                        // list is moved to a fixed row.
                        if (right_listview.getLastVisiblePosition() == right_listview.getCount() - 1) {
                            left_listView.setSelection(130);
                        }
                        if (right_listview.getFirstVisiblePosition() == 0) {
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The loop runs over foods.size() but writes stallSelected, which has one entry
                // per stall, so both lists need the same length. The stall whose index equals the
                // section of the first visible right row is marked. For example, if that row is in
                // section 2, stallSelected[2] becomes true and currentSelected becomes 2.
                if (stallSelected != null && autoSyncLeft == true) {
                    for (int i = 0; i < foods.size(); i++) {
                        if (i == foodListAdapter.sectionForPosition(right_listview.getFirstVisiblePosition())) {
                            stallSelected[i] = true;
                            currentSelected = i;
                        } else {
                            stallSelected[i] = false;
                        }
                    }
                    // The left list is redrawn only when the highlighted section changes. If the
                    // new stall sits on the left list's last visible row, the target moves down 3;
                    // if it sits on the first visible row, the target moves up 1. For example,
                    // going from 0 to 1 while rows 0–1 are visible moves the target from 0 to 3.
                    if (currentSelected != lastSelected) {
                        stallAdapter.notifyDataSetChanged();
                        lastSelected = currentSelected;
                        if (lastSelected == left_listView.getLastVisiblePosition()) {
                            mWantedPosition += 3;
                            left_listView.setSelection(mWantedPosition);
                        }
                        if (currentSelected == left_listView.getFirstVisiblePosition()) {
                            mWantedPosition -= 1;
                            left_listView.setSelection(mWantedPosition);
                        }
                        if (firstVisibleItem + visibleItemCount == totalItemCount - 1) {
                            left_listView.setSelection(130);
                        }

                    }
                } else {
                    // Runs on the first scroll callback after a stall tap, so syncing resumes from
                    // the next scroll.
                    autoSyncLeft = true;
                }
            }
        });

        return rootView;
    }

    public void initCartSheet() {
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        // The sheet view is inflated once for each view creation and kept, so the cart button can
        // pass it to showWithSheetView.
        cartSheetView = inflater.inflate(R.layout.mybottomsheet, null);
        cartListView = (ListView) cartSheetView.findViewById(R.id.shopinglist);
        clearCartBtn = (TextView) cartSheetView.findViewById(R.id.shoppingemptyBtn);

        //将数据适配到购物车里面的listview中
        cartListView.setAdapter(cartAdapter);

        //清空购物车
        clearCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets every food's count to "0" and then recomputes the total and badge. With
                // cartCount at 0, refreshCartBadge() also closes an open sheet. selectedFoods is
                // not rebuilt here; that happens on the next handler message or when the cart
                // opens.
                for (int i = 0; i < foods.size(); i++) {
                    for (int j = 0; j < foods.get(i).getFoodList().size(); j++) {
                        foods.get(i).getFoodList().get(j).foodCount = "0";
                    }
                }
                cartAdapter.notifyDataSetChanged();
                foodListAdapter.notifyDataSetChanged();
                updateTotal();
                refreshCartBadge();
            }
        });
    }

    public void initLists() {
        // Fresh lists on each view creation. cartAdapter is built over this selectedFoods
        // instance, so later code clears and refills it rather than replacing it.
        selectedFoods = new ArrayList<>();
        foodCountLists = new ArrayList<>();
        cartAdapter = new CartDinnerAdapter(getContext(), selectedFoods, this);
        // A recreated view keeps the counts in foods, so the new list starts from them.
        collectSelectedFoods();
    }

    /**
     * 计算并更新当前点餐的总价
     */
    public void updateTotal() {
        // Counts are strings, parsed as int for the count and as double for the price, so a
        // non-numeric foodCount throws NumberFormatException. Each item adds count × price through
        // BigDecimal and converts the sum back to double. For example, 2 × 3.50 adds 7.0, and the
        // label reads "7.0元".
        int count = 0;
        Double total = 0.00;
        for (int i = 0; i < foods.size(); i++) {
            for (int j = 0; j < (foods.get(i).getFoodList().size()); j++) {
                count += Integer.parseInt(foods.get(i).getFoodList().get(j).foodCount);
                total = BigDecimal.valueOf(total).add(BigDecimal.valueOf(Double.parseDouble(foods.get(i).getFoodList().get(j).foodCount)).multiply(foods.get(i).getFoodList().get(j).getFoodPrice())).doubleValue();
            }
        }
        cartCount = count;
        totalPrice = total.doubleValue();
        totalprice_tv.setText(String.format("%s元", String.valueOf(total)));
    }

    /**
     * 将选购的菜收集起来
     */
    public void collectSelectedFoods() {
        // The list is cleared in place because cartAdapter holds it. Entries are added in stall
        // order, then item order.
        selectedFoods.clear();
        for (int i = 0; i < foods.size(); i++) {
            for (int j = 0; j < (foods.get(i).getFoodList().size()); j++) {
                // 只有数目不为0的才会被添加入购物车
                if (Integer.parseInt(foods.get(i).getFoodList().get(j).foodCount) != 0) {
                    selectedFoods.add(foods.get(i).getFoodList().get(j));
                }
            }
        }
    }

    /**
     * 刷新当前的购物车列表标签
     */
    public void refreshCartBadge() {
        // A positive count shows the price bar and puts the count on the badge. A count of 0 or
        // less shows the empty bar, hides the badge and closes the cart sheet if it is open.
        if (cartCount > 0) {
            shoping_hava.setVisibility(View.VISIBLE);
            shoping_null.setVisibility(View.GONE);
            badge.setText(cartCount + "");
            badge.show();
        } else {
            shoping_hava.setVisibility(View.GONE);
            shoping_null.setVisibility(View.VISIBLE);
            badge.hide();
            if (mybottom != null) {
                if (mybottom.isSheetShowing()) {
                    mybottom.dismissSheet();
                }
            }
        }
    }

    /**
     * 结算
     */
    public void settleAccounts(final String foodInfo) {
        // Sends the phone number and school id stored in AppSettings together with foodInfo.
        // Retrofit runs these callbacks on the Android main thread after the call completes, which
        // may be after the user has left.
        ShopServices.getInstance().getSettleAccountsApi()
                .settleAccounts(AppSettings.getInstance().getString("userTel")
                        , AppSettings.getInstance().getString("schoolGid"), foodInfo)
                .enqueue(new Callback<SettleAccountsBean>() {
                    @Override
                    public void onResponse(Call<SettleAccountsBean> call, Response<SettleAccountsBean> response) {
                        // Dropped once the user has left the screen.
                        if (getActivity() == null) {
                            return;
                        }
                        // Only a successful response whose body reports success opens
                        // SubmitOrderActivity, carrying the same foodInfo string that was sent;
                        // every other reply lets the user tap pay again.
                        if (response.isSuccessful()) {
                            SettleAccountsBean settleBean = response.body();
                            if (settleBean != null) {
                                if (settleBean.isSuf()) {
                                    Intent intent = new Intent(getActivity(), SubmitOrderActivity.class);
                                    // putExtra takes the bean only through its Serializable or
                                    // Parcelable overload, so SettleAccountsBean must be one of
                                    // these.
                                    intent.putExtra("SettleAccountBean", settleBean);
                                    intent.putExtra("foodinfo", foodInfo);
                                    intent.putExtra("time", 2);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(getActivity(), settleBean.getMessage(), Toast.LENGTH_SHORT).show();
                                    GotoPayBtn.setClickable(true);
                                }
                            } else {
                                Toast.makeText(getActivity(), "系统繁忙,请稍后再试", Toast.LENGTH_SHORT).show();
                                GotoPayBtn.setClickable(true);
                            }
                        } else {
                            // A non-2xx reply re-enables the button without showing a message.
                            GotoPayBtn.setClickable(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<SettleAccountsBean> call, Throwable t) {
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), "系统繁忙,请稍后再试", Toast.LENGTH_SHORT).show();
                        GotoPayBtn.setClickable(true);
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes pay clickable again whenever the fragment starts, for example on return from
        // SubmitOrderActivity after a successful settle left the button disabled.
        GotoPayBtn.setClickable(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; the next onCreateView binds the kept rootView again and
        // replaces binder.
        binder.unbind();
    }

    /**
     * 左侧列表改变的adapter
     */
    public class StallListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Rows follow stalls one-to-one; a row's position indexes both stalls and
            // stallSelected.
            return stalls.size();
        }

        @Override
        public Object getItem(int position) {
            return stalls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DinnerFragment.StallListAdapter.StallViewHolder viewHolder;
            // A recycled row keeps its holder in the view tag, so only new rows are inflated and
            // searched for the name view.
            if (convertView == null) {
                viewHolder = new DinnerFragment.StallListAdapter.StallViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.left_list_item, null);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.left_list_item);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (DinnerFragment.StallListAdapter.StallViewHolder) convertView.getTag();
            }
            viewHolder.bindData(position);
            return convertView;
        }

        private class StallViewHolder {
            private TextView nameView;

            public void bindData(int position) {
                nameView.setText(stalls.get(position).getCanteenName());
                // The background is set in both branches because a recycled row may still carry
                // another stall's highlight.
                if (stallSelected[position] == true) {
                    nameView.setBackgroundColor(Color.WHITE);
                } else {
                    nameView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
    }

    /**
     * 处理handler事件
     */
    public class ShoppingHandler extends Handler {

        private WeakReference<Fragment> fragmentRef;

        public ShoppingHandler(Fragment fragment) {
            fragmentRef = new WeakReference<Fragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Codes 0, 1, 3 and 4 refresh adapters, and other codes skip the switch. Afterwards
            // every code except 5 rebuilds selectedFoods, and every code except 2 recomputes the
            // total and badge, so code 2 only rebuilds the cart list.
            switch (msg.what) {
                case 0:
                    foodListAdapter.notifyDataSetChanged();
                    TextView tv = (TextView) msg.obj;
                    tv.getLocationInWindow(new int[2]);
                    break;
                case 1:
                    foodListAdapter.notifyDataSetChanged();
                    break;
                case 3:
                case 4:
                    cartAdapter.notifyDataSetChanged();
                    foodListAdapter.notifyDataSetChanged();
                    break;
                case 5:
                    // msg.obj is the emptied entry, gone already if a rebuild came first.
                    // When only one item is left, it is not removed from the list.
                    if (selectedFoods.size() != 1) {
                        selectedFoods.remove(msg.obj);
                    }
                    cartAdapter.notifyDataSetChanged();
                    foodListAdapter.notifyDataSetChanged();
                    break;
            }
            if (msg.what != 5) { //更新购物车列表
                collectSelectedFoods();
            }
            if (msg.what != 2) { //更新总价和购物车标签
                updateTotal();
                refreshCartBadge();
            }
            super.handleMessage(msg);
        }
    }
}
