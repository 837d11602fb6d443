/*
 * Runs a lunch ordering screen: a stall list on the left, a sectioned food list on the right, a
 * cart bar with a badge and total, and a bottom sheet of chosen items. The cart state is the
 * foodCount string on each food entry in the foods list passed to the constructor, and both
 * adapters receive this fragment. FragmentHandler reacts to cart messages by rebuilding
 * selectedFoods, recomputing totals with calculateTotal() and redrawing the bar with
 * refreshCartView(). Clicking a stall scrolls the food list to that stall's section, and scrolling
 * the food list moves the highlight in the stall list. The pay button serialises selectedFoods to
 * JSON and posts it for settlement before 14:00, opening SubmitOrderActivity when settlement
 * succeeds.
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

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.food.LunchFoodAdapter;
import com.garrivan.lelanglife.adapter.food.ShoppingCartAdapter;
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

@SuppressLint("ValidFragment")
public class LunchFragment extends Fragment {
    private View rootView;
    /**
     * Created with the fragment rather than with a view, so its messages act on whichever views
     * and adapters are current when they arrive.
     */
    public FragmentHandler handler = new FragmentHandler(this);
    //共享数据
    private List<CanteenStallsBean> canteenStalls;
    private List<FoodBean> foods;
    /**
     * Entries from foods with a non-zero count; bottomAdapter is built over this same list
     * instance.
     */
    private ArrayList<FoodBean.FoodListBean> selectedFoods;
    private List<List<Integer>> positionGroups;

    /**
     * stallSelected holds one highlight flag per stall, and after construction only the first is
     * set. At least one stall is required, because index 0 is written unconditionally.
     */
    public LunchFragment(List<CanteenStallsBean> canteenStalls, List<FoodBean> foods) {
        this.canteenStalls = canteenStalls;
        this.foods = foods;
        stallSelected = new boolean[canteenStalls.size()];
        for (int i = 0; i < canteenStalls.size(); i++)
            stallSelected[i] = false;

        stallSelected[0] = true;//默认选择第一个商家
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inflated once and then reused. Bindings are redone every time because onDestroyView()
        // calls unbind, which nulls the bound fields.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.mytest_fragment, null);
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        mealId = "201610128570100002";
        // initLists() must run before initBottomSheet(), because initBottomSheet() attaches
        // bottomAdapter, which initLists() creates, to the sheet's list.
        initLists();
        initBottomSheet();
        signImage = new ImageView(getActivity());
        signImage.setImageResource(R.drawable.sign);
        location = new int[2];

        shoping_hava.getLocationInWindow(location);// 获取在窗口内的坐标
        // Replaces the bound totalprice_tv with the view of that id found inside shoping_hava.
        totalprice_tv = (TextView) shoping_hava.findViewById(R.id.totalprice_tv);


        cartBadge = new CartBadgeView(getActivity(), shopingcar_icon);
        cartBadge.setBadgePosition(2);

        // Uses the totalCount left by the latest calculateTotal(). On the first creation that
        // value is still 0, so the empty bar shows until a handler message or the empty button
        // recomputes it.
        refreshCartView();

        shopingcar_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the sheet. When opening, the selection is first rebuilt from foods so
                // the sheet lists the current counts.
                if (mybottom.isSheetShowing()) {
                    mybottom.dismissSheet();
                } else {
                    collectSelectedFoods();
                    bottomAdapter.notifyDataSetChanged();
                    mybottom.showWithSheetView(bottomSheetView);
                }

            }
        });

        GotoPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled to block repeat taps; a refusal or failed settle turns it back on, and
                // so does onStart().
                GotoPayBtn.setClickable(false);
                Toast.makeText(getActivity(), "跳转ing...", Toast.LENGTH_SHORT).show();
                // The hour comes from the device clock in 24-hour form. At 13:59, "13" parses to
                // 13 and the order proceeds; from 14:00 through 23:59 it is refused and the button
                // is re-enabled.
                SimpleDateFormat formatter = new SimpleDateFormat("HH");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                String time = formatter.format(curDate);
                int currentTime = Integer.valueOf(time);
                if (currentTime < 14) {
                    // Sends selectedFoods as the last collectSelectedFoods() left it, so an empty
                    // cart posts an empty JSON array.
                    String foodInfo = new com.google.gson.Gson().toJson(selectedFoods);
                    submitOrder(foodInfo);

                } else {
                    Toast.makeText(getActivity(), "亲,抱歉,当前时间无法选择午餐", Toast.LENGTH_SHORT).show();
                    GotoPayBtn.setClickable(true);
                }
            }
        });
        rightAdapter = new LunchFoodAdapter(getActivity(), canteenStalls, foods, this);
        right_listview.setAdapter(rightAdapter);

        leftAdapter = new StallAdapter();
        left_listView.setAdapter(leftAdapter);
        left_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Turns off scroll-to-highlight sync so the onScroll fired by setSelection below
                // cannot override this choice. That onScroll takes the else branch and turns sync
                // back on.
                scrollSyncEnabled = false;
                for (int i = 0; i < canteenStalls.size(); i++) {
                    if (i == position)
                        stallSelected[i] = true;
                    else
                        stallSelected[i] = false;

                }
                leftAdapter.notifyDataSetChanged();
                // Finds the row where the clicked stall's section starts in the right list. Each
                // earlier section counts its computeSectionSize plus one extra row, so for
                // position 2 with sections of 3 and 4 items, sectionStart is 4 + 5 = 9.
                int sectionStart = 0;
                for (int i = 0; i < position; i++)
                    sectionStart += rightAdapter.computeSectionSize(i) + 1;
                right_listview.setSelection(sectionStart);

            }
        });

        right_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Kept across scroll callbacks: the last highlighted section, the current one, and the
            // row the left list was last scrolled to.
            int lastSection = 0;
            int currentSection = 0;
            int leftOffset = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int
                    scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
                        // Once scrolling stops with the last food row visible, the stall list is
                        // moved to row 130.
                        if (right_listview.getLastVisiblePosition() == right_listview.getCount() - 1) {
                            left_listView.setSelection(130);
                        }
                        if (right_listview.getFirstVisiblePosition() == 0) {

                        }

                    }
                    // 空闲状态
                    break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        // 滚动状态
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int
                    visibleItemCount, int totalItemCount) {
                // Runs only while sync is enabled; the one callback that follows a stall click is
                // consumed by the else branch.
                if (stallSelected != null && scrollSyncEnabled) {

                    // Marks as selected the stall whose section holds the first visible food row.
                    // Because the loop indexes stallSelected with foods indices, foods must not
                    // have more entries than canteenStalls.
                    for (int i = 0; i < foods.size(); i++) {

                        if (i == rightAdapter.sectionForPosition(right_listview.getFirstVisiblePosition())) {
                            stallSelected[i] = true;
                            currentSection = i;

                        } else {
                            stallSelected[i] = false;
                        }

                    }
                    // Only redraws and scrolls the stall list when the section changes. Reaching
                    // the stall list's last visible row advances leftOffset by 3, reaching its
                    // first visible row moves it back by 1, and nearing the end of the food list
                    // jumps to row 130.
                    if (currentSection != lastSection) {
                        leftAdapter.notifyDataSetChanged();
                        lastSection = currentSection;
                        if (lastSection == left_listView.getLastVisiblePosition()) {
                            leftOffset += 3;
                            left_listView.setSelection(leftOffset);
                        }
                        if (currentSection == left_listView.getFirstVisiblePosition()) {
                            leftOffset -= 1;
                            left_listView.setSelection(leftOffset);
                        }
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

    private boolean[] stallSelected;
    @BindView(R.id.left_listview)
    ListView left_listView;//侧边栏
    @BindView(R.id.pinnedListView)
    PinnedHeaderListView right_listview;//美食栏
    private LunchFoodAdapter rightAdapter;

    private StallAdapter leftAdapter;
    /**
     * Builds one row per stall from canteenStalls. getView reuses convertView and its ViewHolder
     * tag, so bind() must set both the name and the background on every call to overwrite what a
     * previous row left.
     */
    public class StallAdapter extends BaseAdapter {
        @Override
        public int getCount() {

            return canteenStalls.size();
        }

        @Override
        public Object getItem(int position) {
            return canteenStalls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.left_list_item, null);
                holder.nameView = (TextView) convertView
                        .findViewById(R.id.left_list_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.bind(position);
            return convertView;
        }


        private class ViewHolder {
            private TextView nameView;

            public void bind(int position) {
                nameView.setText(canteenStalls.get(position).getCanteenName());
                // The selected stall gets a white background and the rest get a transparent one.
                if (stallSelected[position])
                    nameView.setBackgroundColor(Color.WHITE);
                else
                    nameView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * False only between a stall click and the next onScroll callback.
     */
    private boolean scrollSyncEnabled = true;
    @BindView(R.id.shopinghava)
    RelativeLayout shoping_hava;
    @BindView(R.id.shopingnull)
    RelativeLayout shoping_null;
    //购物车逻辑
    public void initBottomSheet() {
        // Inflated again on each call, so a recreated fragment view gets a fresh sheet view bound
        // to the current bottomAdapter.
        bottomSheetView = getActivity().getLayoutInflater().inflate(R.layout.mybottomsheet, null);
        bottomSheetList = (ListView) bottomSheetView.findViewById(R.id.shopinglist);
        emptyButton = (TextView) bottomSheetView.findViewById(R.id.shoppingemptyBtn);
        bottomSheetList.setAdapter(bottomAdapter);
        emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the cart by writing "0" into every foodCount in foods, then refreshes
                // both lists and recomputes totals. With totalCount at 0, refreshCartView() hides
                // the bar and closes the sheet.
                for (int i = 0; i < foods.size(); i++)
                    for (int j = 0; j < foods.get(i).getFoodList().size(); j++) {
                        foods.get(i).getFoodList().get(j).foodCount = "0";
                    }
                bottomAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();
                calculateTotal();
                refreshCartView();
            }
        });
    }

    public void initLists() {
        // Both lists are new each time the view is created. Because bottomAdapter is built over
        // this selectedFoods instance, later changes must clear and refill it in place rather than
        // replace it.
        selectedFoods = new ArrayList<>();
        positionGroups = new ArrayList<>();
        bottomAdapter = new ShoppingCartAdapter(getContext(), selectedFoods, this);
        // A recreated view keeps the counts in foods, so the new list starts from them.
        collectSelectedFoods();

    }

    private ShoppingCartAdapter bottomAdapter;
    private View bottomSheetView;
    private ListView bottomSheetList;
    private TextView emptyButton;
    @BindView(R.id.mybottomlayout)
    BottomSheetLayout mybottom;
    /**
     * Sum of all foodCount values as of the last calculateTotal(); refreshCartView() picks the bar
     * state from it.
     */
    private int totalCount = 0;
    private double totalPrice;
    private ImageView signImage;
    private int[] location;
    private CartBadgeView cartBadge;

    public void calculateTotal() {
        Double price = 0.0;
        int count = 0;

        for (int i = 0; i < foods.size(); i++)
            for (int j = 0; j < foods.get(i).getFoodList().size(); j++) {
                count += Integer.parseInt(foods.get(i).getFoodList().get(j).foodCount);
                // Accumulates through BigDecimal and converts back to double after each item. For
                // counts 2 at 3.5 and 1 at 4, the total goes 7.0 then 11.0 and displays as
                // "11.0元". Every foodCount must parse as an integer, or parseInt throws.
                price = BigDecimal.valueOf(price).add(BigDecimal.valueOf(Double.parseDouble(foods.get(i).getFoodList().get(j).foodCount)).multiply(
                        foods.get(i).getFoodList().get(j).getFoodPrice())).doubleValue();
            }
        totalCount = count;
        totalPrice = price;
        totalprice_tv.setText(String.format("%s元", price));
    }

    public void collectSelectedFoods() {
        // Clears in place because bottomAdapter holds this same list. It then keeps only the
        // entries with a non-zero count, in stall order and then food order, adding the same
        // objects that foods holds.
        selectedFoods.clear();//先清空过
        for (int i = 0; i < foods.size(); i++)
            for (int j = 0; j < foods.get(i).getFoodList().size(); j++) {
                if (Integer.parseInt(foods.get(i).getFoodList().get(j).foodCount) != 0) {
                    selectedFoods.add(foods.get(i).getFoodList().get(j));
                }
            }
    }

    public void refreshCartView() {
        // Any positive count shows the filled bar and the badge. At 0 the empty bar shows, and
        // mybottom, which is null-checked here, is closed when isSheetShowing() is true.
        if (totalCount > 0) {
            shoping_hava.setVisibility(View.VISIBLE);
            shoping_null.setVisibility(View.GONE);
            cartBadge.setText(totalCount + "");
            cartBadge.show();

        } else {
            shoping_hava.setVisibility(View.GONE);
            shoping_null.setVisibility(View.VISIBLE);
            cartBadge.hide();
            if (mybottom != null && mybottom.isSheetShowing()) {
                mybottom.dismissSheet();
            }
        }
    }

    /**
     * Handles cart updates arriving as messages keyed by what. After the switch, every what except
     * 5 rebuilds selectedFoods, and every what except 2 recomputes totals and refreshes the bar. A
     * what with no case, such as 2, still gets the rebuild.
     */
    public class FragmentHandler extends Handler {
        private WeakReference<Fragment> fragmentRef;

        public FragmentHandler(Fragment fragment) {
            fragmentRef = new WeakReference<Fragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    rightAdapter.notifyDataSetChanged();
                    // Case 0 requires msg.obj to be a TextView, or the cast throws; its window
                    // position is read into goods_location.
                    TextView view = (TextView) msg.obj;
                    int[] goods_location = new int[2];
                    view.getLocationInWindow(goods_location);// 获取在窗口内的坐标
                    break;
                case 1:
                    rightAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    bottomAdapter.notifyDataSetChanged();
                    rightAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    bottomAdapter.notifyDataSetChanged();
                    rightAdapter.notifyDataSetChanged();
                    break;
                case 5:
                    // The last remaining entry is never removed here; msg.obj is the emptied
                    // entry, gone already if a rebuild came first.
                    if (selectedFoods.size() != 1)
                        selectedFoods.remove(msg.obj);
                    bottomAdapter.notifyDataSetChanged();
                    rightAdapter.notifyDataSetChanged();
                    break;
            }
            if (msg.what != 5)
                collectSelectedFoods();
            if (msg.what != 2) {
                calculateTotal();
                refreshCartView();
            }
            super.handleMessage(msg);
        }
    }

    public void submitOrder(String foodInfo) {
        Log.e("-----", foodInfo);
        // The settle request carries the stored userTel and schoolGid settings plus the JSON.
        // enqueue() runs it asynchronously, so the button stays disabled until a callback
        // re-enables it or the next screen opens.
        Call<SettleAccountsBean> call = ShopServices.getInstance().getSettleAccountsApi()
                .settleAccounts(
                        AppSettings.getInstance().getString("userTel"),
                        AppSettings.getInstance().getString("schoolGid"),
                        foodInfo
                );
        call.enqueue(new Callback<SettleAccountsBean>() {
            @Override
            public void onResponse(Call<SettleAccountsBean> call, Response<SettleAccountsBean> response) {
                // Dropped once the user has left the screen.
                if (getActivity() == null) {
                    return;
                }
                // If response.isSuccessful() is false, no message is shown; every reply but a
                // success lets the user tap pay again.
                if (response.isSuccessful()) {
                    SettleAccountsBean bean = response.body();
                    if (bean == null) {
                        Toast.makeText(getActivity(), "系统繁忙,请稍后再试", Toast.LENGTH_SHORT).show();
                        GotoPayBtn.setClickable(true);
                    } else {
                        if (bean.isSuf()) {
                            // On success the button is left disabled, and onStart() enables it
                            // again when the user returns to this screen.
                            Intent intent = new Intent(getActivity(), SubmitOrderActivity.class);
                            intent.putExtra("SettleAccountBean", bean);
                            intent.putExtra("foodinfo", foodInfo);
                            intent.putExtra("time", 1);//下单时间,1为午餐
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                            GotoPayBtn.setClickable(true);
                        }
                    }
                } else {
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
        // GotoPayBtn is already bound here, because onCreateView runs before onStart.
        GotoPayBtn.setClickable(true);
    }

    @BindView(R.id.shopingcar_icon)
    LinearLayout shopingcar_icon;//购物车布局
    @BindView(R.id.totalprice_tv)
    TextView totalprice_tv;//购物车的Textview
    @BindView(R.id.GotoPayBtn)
    Button GotoPayBtn;//购物车的下一步

    private Unbinder unbinder;//反绑定工具-用于回收碎片和视图引用

    private String mealId;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView. After this call, the @BindView fields stay null
        // until the next onCreateView binds again.
        unbinder.unbind();//反绑定
    }


}
