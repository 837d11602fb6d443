/*
 * Shows two order lists in one fragment, both fetched with findMyOrder for the userTel and
 * schoolGid stored in AppSettings, differing only in the third argument ("1" or "0"). Two tabs
 * switch which list and which pull-to-refresh layout is visible. initViews binds the views,
 * enqueues a first load and installs every listener; onStart reloads the first list and onResume
 * the second. Each reply is applied only while its tab's underline view is VISIBLE, so the tab
 * lines are the shared state that decides which load may touch the screen. Item clicks branch on
 * the row's state code to open another activity, show a toast, or open a non-cancelable dialog;
 * the delete dialogs call deleteOrder with the row's gid and, when isSuf() is true, reload the
 * list they came from.
 */
package com.garrivan.lelanglife.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.widget.PullRefreshLayout;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.CommerceServices;
import com.garrivan.lelanglife.adapter.order.MyOrderListAdapter;
import com.garrivan.lelanglife.adapter.order.OrderFoodsAdapter;
import com.garrivan.lelanglife.adapter.order.PendingOrdersAdapter;
import com.garrivan.lelanglife.bean.YC_ResultBean;
import com.garrivan.lelanglife.bean.dingdan.OrderWodeWodaideBean;
import com.garrivan.lelanglife.convert.ToastUtil;
import com.garrivan.lelanglife.ui.PayOrderActivity;
import com.garrivan.lelanglife.ui.order.DaifanConfirmReachActivity;
import com.garrivan.lelanglife.ui.order.OrderDeailActivity;
import com.garrivan.lelanglife.ui.order.OrderSuccessActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides BaseFragment's initViews and refreshData and calls both from inside this class;
 * refreshData only delegates to loadMyOrders.
 */
public class MyOrderFragment extends BaseFragment {
    private LinearLayout myOrdersTab;
    private LinearLayout pendingOrdersTab;
    private TextView myOrdersWord;
    private TextView pendingOrdersWord;
    private View myOrdersLine;
    private View pendingOrdersLine;
    private ListView myOrdersListView;
    private ListView pendingOrdersListView;
    /**
     * Empty-state panel shared by both tabs: each load hides it when it starts and shows it on
     * failure or on an empty reply, so the reply handled last decides whether it is visible.
     */
    private LinearLayout blankView;
    /**
     * Holds the my-orders ListView. loadMyOrders sets it to GONE on an empty or failed reply, and
     * its onRefresh listener loads only while it is VISIBLE.
     */
    private PullRefreshLayout myOrdersRefresh;
    private PullRefreshLayout pendingOrdersRefresh;
    /**
     * Backing list handed to MyOrderListAdapter on the first applied reply; later replies clear
     * and refill this same instance, so the adapter keeps seeing it.
     */
    private ArrayList<OrderWodeWodaideBean> myOrders;
    /**
     * Same arrangement as myOrders, but bound to PendingOrdersAdapter and read by position in the
     * pending click handler and in showCallDialog.
     */
    private ArrayList<OrderWodeWodaideBean> pendingOrders;
    private Button jumpButton;
    /**
     * Captured in onCreate and used as the context for every AlertDialog and for the
     * RecyclerView's LinearLayoutManager.
     */
    private Activity hostActivity;
    /**
     * Set in onAttach from the host activity; the jumpButton click checks it for null before
     * calling it.
     */
    private FragmentSwitchListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so getActivity() already returns the host here.
        hostActivity = getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host activity to implement FragmentSwitchListener; any other host
        // makes this throw ClassCastException when the fragment attaches.
        listener = (FragmentSwitchListener) activity;
    }

    /**
     * Only ever set to 0, by the jumpButton click, just before it is passed to changeFragment1.
     */
    private int targetFragmentIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // New lists on every view creation. The ListViews in the newly inflated layout have no
        // adapter yet, so the first applied reply binds a fresh adapter to these instances.
        myOrders = new ArrayList<>();
        pendingOrders = new ArrayList<>();

        // Inflated with a null parent, so the container is not used to resolve the root's layout
        // params, and the view is not attached here.
        View view = inflater.inflate(R.layout.fragment_fouth, null);
        // initViews already calls refreshData, so one my-orders request has been enqueued before
        // onStart enqueues another.
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each onStart() call reloads only the "my orders" list. The pending list reloads through onResume() or
        // its tab.
        refreshData();
    }

    private void setListeners() {
        //“我的订单”列表项监听
        myOrdersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The state code from getMyOrders() picks the action. Code 5 and any code outside
                // 0–5 both open the delete dialog, so an unknown code is treated like 5.
                switch (myOrders.get(position).getMyOrders().getOrderState()) {
                    case 0:
                        Toast.makeText(getActivity(), "暂时无人接单，请耐心等等哦", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        // Within state 1, getDistType() picks the screen: 1 opens
                        // OrderSuccessActivity with the whole bean, 2 opens OrderDeailActivity
                        // with only the gid, 0 shows a toast, and any other value does nothing.
                        // Example: state 1 with distType 2 starts OrderDeailActivity carrying that
                        // row's gid.
                        if (myOrders.get(position).getMyOrders().getDistType()==1)
                        {
                            Intent intent = new Intent(getActivity(), OrderSuccessActivity.class);
                            intent.putExtra("orderDetail", myOrders.get(position));
                            startActivity(intent);
                        }
                        else if (myOrders.get(position).getMyOrders().getDistType()==2)
                        {
                            Intent intent = new Intent(getActivity(), OrderDeailActivity.class);
                            intent.putExtra("gid", myOrders.get(position).getMyOrders().getGid());
                            getActivity().startActivity(intent);
                        }
                        else if (myOrders.get(position).getMyOrders().getDistType()==0)
                        {
                            Toast.makeText(getActivity(), "正在备餐中", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // State 2 shows a toast and also opens the payment screen.
                    case 2:
                        Toast.makeText(getActivity(), "未支付", Toast.LENGTH_SHORT).show();
                        Intent payIntent = new Intent(getActivity(), PayOrderActivity.class);
                        // Unlike cases 1 and 3, this passes the inner getMyOrders() object under
                        // the same "orderDetail" key, so PayOrderActivity and OrderSuccessActivity
                        // receive different types from that key.
                        payIntent.putExtra("orderDetail", myOrders.get(position).getMyOrders());
                        startActivity(payIntent);
                        break;
                    case 3:
                        Intent intent3 = new Intent(getActivity(), OrderSuccessActivity.class);
                        intent3.putExtra("orderDetail", myOrders.get(position));
                        startActivity(intent3);
                        break;
                    case 4: {
                        // Only this state opens the foods dialog, which reads myOrders by position
                        // when it opens.
                        showOrderFoodsDialog(position);
                        break;
                    }
                    case 5: {
                        showDeleteDialogRefreshMine("温馨提示", "您可以删除此订单", myOrders.get(position).getMyOrders().getGid());
                        break;
                    }
                    default:
                        showDeleteDialogRefreshMine("温馨提示", "您可以删除此订单", myOrders.get(position).getMyOrders().getGid());
                        break;
                }
            }
        });
        pendingOrdersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Same state codes as the other list, different actions: 4, 5 and any unknown code
                // open the delete dialog that reloads the pending list, and 3 opens
                // DaifanConfirmReachActivity with the whole bean.
                switch (pendingOrders.get(position).getMyOrders().getOrderState()) {
                    case 0:
                        Toast.makeText(getActivity(), "待处理订单", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Intent intent = new Intent(getActivity(), OrderDeailActivity.class);
                        intent.putExtra("gid", pendingOrders.get(position).getMyOrders().getGid());
                        getActivity().startActivity(intent);
                        break;
                    case 2:
                        // Only the position is passed; showCallDialog looks up the buyer's number
                        // when its button is pressed, not now.
                        showCallDialog("温馨提示", "您可以给用户打电话，提醒用户进行支付", "去拨打", "知道了", position);
                        break;
                    case 3:
                        Intent intent3 = new Intent(getActivity(), DaifanConfirmReachActivity.class);
                        intent3.putExtra("orderDetail", pendingOrders.get(position));
                        startActivity(intent3);
                        break;
                    case 4: {
                        showDeleteDialogRefreshPending("温馨提示", "您可以删除此订单", pendingOrders.get(position).getMyOrders().getGid());
                        break;
                    }
                    case 5: {
                        showDeleteDialogRefreshPending("温馨提示", "您可以删除此订单", pendingOrders.get(position).getMyOrders().getGid());
                        break;
                    }
                    default:
                        showDeleteDialogRefreshPending("温馨提示", "您可以删除此订单", pendingOrders.get(position).getMyOrders().getGid());
                        break;
                }
            }
        });
        //"我的订单"顶部导航点击监听
        myOrdersTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab line must be shown before loadMyOrders(), because its reply is
                // discarded unless myOrdersLine is VISIBLE.
                blankView.setVisibility(View.GONE);
                // The selected tab's word uses mainColor and its line is VISIBLE; the other tab
                // uses myTextColor and INVISIBLE, which keeps the line's layout space.
                pendingOrdersWord.setTextColor(getResources().getColor(R.color.myTextColor));
                pendingOrdersLine.setVisibility(View.INVISIBLE);
                myOrdersWord.setTextColor(getResources().getColor(R.color.mainColor));
                myOrdersLine.setVisibility(View.VISIBLE);

                // Only one refresh layout is visible at a time, and the onRefresh listeners below
                // check that visibility before loading.
                myOrdersRefresh.setVisibility(View.VISIBLE);
                pendingOrdersRefresh.setVisibility(View.GONE);

                loadMyOrders();
            }
        });
        //待处理订单tab
        pendingOrdersTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blankView.setVisibility(View.GONE);
                pendingOrdersWord.setTextColor(getResources().getColor(R.color.mainColor));
                pendingOrdersLine.setVisibility(View.VISIBLE);
                myOrdersWord.setTextColor(getResources().getColor(R.color.myTextColor));
                myOrdersLine.setVisibility(View.INVISIBLE);

                // Same ordering as the other tab: pendingOrdersLine is made VISIBLE first, or
                // loadPendingOrders() would drop its own reply.
                myOrdersRefresh.setVisibility(View.GONE);
                pendingOrdersRefresh.setVisibility(View.VISIBLE);

                loadPendingOrders();
            }
        });
        // Each refresh layout reloads only its own list.
        myOrdersRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull on a layout that is not VISIBLE enqueues no request.
                if (myOrdersRefresh.getVisibility() == View.VISIBLE)
                    loadMyOrders();
            }
        });
        pendingOrdersRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (pendingOrdersRefresh.getVisibility() == View.VISIBLE)
                    loadPendingOrders();
            }
        });
        jumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // changeFragment1 is reached only when onAttach has set the listener.
                if (listener != null) {
                    targetFragmentIndex = 0;
                    listener.changeFragment1(targetFragmentIndex);
                }
            }
        });
    }

    /**
     * Views are bound and listeners set in initViews, called from onCreateView, so nothing is left
     * to do here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void initViews(View view) {
        // Both refresh layouts get the same style value.
        myOrdersRefresh = (PullRefreshLayout) view.findViewById(R.id.pullRefresh1);
        myOrdersRefresh.setRefreshStyle(4);

        pendingOrdersRefresh = (PullRefreshLayout) view.findViewById(R.id.pullRefresh2);
        pendingOrdersRefresh.setRefreshStyle(4);

        myOrdersTab = (LinearLayout) view.findViewById(R.id.woDeLinLay);
        myOrdersWord = (TextView) view.findViewById(R.id.woDeLinLayWord);
        myOrdersLine = view.findViewById(R.id.woDeLinLayLine);

        pendingOrdersTab = (LinearLayout) view.findViewById(R.id.woDaiDeLinlay);
        pendingOrdersWord = (TextView) view.findViewById(R.id.woDaiDeLinlayWord);
        pendingOrdersLine = view.findViewById(R.id.woDaiDeLinlayLine);

        blankView = (LinearLayout) view.findViewById(R.id.blankShow);

        myOrdersListView = (ListView) view.findViewById(R.id.woDeListView);
        pendingOrdersListView = (ListView) view.findViewById(R.id.woDaiDeListView);
        // Starts on the my-orders side: the pending refresh layout is hidden. The tab lines keep
        // whatever visibility the layout file gives them until a tab is tapped.
        pendingOrdersRefresh.setVisibility(View.GONE);

        jumpButton = (Button) view.findViewById(R.id.jumpFirstFragmentBt);
        // refreshData runs before setListeners, so the first load is enqueued before any click or
        // pull listener exists; its reply is still applied only if myOrdersLine is VISIBLE.
        refreshData();
        setListeners();
    }

    //Refresh the data set of myorder fragment
    @Override
    public void refreshData() {
        // Only the my-orders list; pending orders are reloaded by onResume, the pending tab, its
        // pull-to-refresh, or a delete from the pending dialog.
        loadMyOrders();
    }

    /**
     * Enqueues the my-orders request and, in the callback, refills myOrders, binds or notifies the
     * adapter, and chooses between the list and the empty state. Retrofit runs these callbacks on
     * the Android main thread, so they can touch the views.
     */
    public void loadMyOrders() {
        // Cleared up front so an earlier empty state does not stay over the list while the request
        // runs.
        blankView.setVisibility(View.GONE);
        // userTel and schoolGid are read from AppSettings on every call, so a changed value takes
        // effect on the next load. The third argument "1" is the only request difference from
        // loadPendingOrders, which passes "0".
        Call<ArrayList<OrderWodeWodaideBean>> callOrder = CommerceServices.getInstance().getMyOrderListApi().findMyOrder(AppSettings.getInstance().getString("userTel"), AppSettings.getInstance().getString("schoolGid"), "1");
        callOrder.enqueue(new Callback<ArrayList<OrderWodeWodaideBean>>() {
            @Override
            public void onResponse(Call<ArrayList<OrderWodeWodaideBean>> call, Response<ArrayList<OrderWodeWodaideBean>> response) {
                // A reply that arrives after the user switched to the pending tab is ignored, so
                // it cannot overwrite that tab's view. When response.isSuccessful() is false, nothing here
                // changes but the end of the pull-to-refresh spinner.
                myOrdersRefresh.setRefreshing(false);
                if (!response.isSuccessful() || myOrdersLine.getVisibility() != View.VISIBLE) {
                    return;
                }
                // Cleared only after the guard, so a discarded reply leaves the previous rows in
                // place.
                myOrders.clear();
                ToastUtil.show(getActivity(), "'我的'请求发送成功");
                ArrayList<OrderWodeWodaideBean> responseBody = response.body();
                if (responseBody != null) {
                    myOrders.addAll(responseBody);
                    blankView.setVisibility(View.GONE);
                    myOrdersRefresh.setVisibility(View.VISIBLE);
                    // The adapter is created once, on the first applied reply, around myOrders
                    // itself; later replies refill that same list and only notify.
                    if (myOrdersListView.getAdapter() == null) {
                        myOrdersListView.setAdapter(new MyOrderListAdapter(getActivity(), myOrders));
                        ToastUtil.show(getActivity(),"有adaptersai数据"+responseBody.size()+"个");
                    } else {
                        ((MyOrderListAdapter) myOrdersListView.getAdapter()).notifyDataSetChanged();
                        ToastUtil.show(getActivity(),"无Adaptersai数据"+responseBody.size()+"个");
                    }
                    // An empty array still passes through the adapter branch, so the old rows go
                    // away, and then the empty state replaces the list. Example: 3 rows shown,
                    // reply of 0 rows → myOrders cleared, adapter notified, blankView VISIBLE,
                    // myOrdersRefresh GONE.
                    if (responseBody.size() == 0) {
                        blankView.setVisibility(View.VISIBLE);
                        myOrdersRefresh.setVisibility(View.GONE);
                    }
                } else {
                    // A successful reply with no body shows the empty state; myOrders was already
                    // cleared above.
                    blankView.setVisibility(View.VISIBLE);
                    myOrdersRefresh.setVisibility(View.GONE);
                }
                myOrdersRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ArrayList<OrderWodeWodaideBean>> call, Throwable t) {
                // On a network or conversion failure the empty state is shown and myOrders is left
                // as it was, behind the hidden refresh layout.
                blankView.setVisibility(View.VISIBLE);
                myOrdersRefresh.setVisibility(View.GONE);
                myOrdersRefresh.setRefreshing(false);
                blankView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Counterpart of loadMyOrders for the pending tab: third argument "0", PendingOrdersAdapter,
     * and no toast on success.
     */
    public void loadPendingOrders() {
        blankView.setVisibility(View.GONE);
        Call<ArrayList<OrderWodeWodaideBean>> call = CommerceServices.getInstance().getMyOrderListApi().findMyOrder(AppSettings.getInstance().getString("userTel"), AppSettings.getInstance().getString("schoolGid"), "0");
        call.enqueue(new Callback<ArrayList<OrderWodeWodaideBean>>() {
            @Override
            public void onResponse(Call<ArrayList<OrderWodeWodaideBean>> call, Response<ArrayList<OrderWodeWodaideBean>> response) {

                // Same guard as "my orders": replies are used only while the pending tab is
                // shown.
                pendingOrdersRefresh.setRefreshing(false);
                if (!response.isSuccessful() || pendingOrdersLine.getVisibility() != View.VISIBLE) {
                    return;
                }
                pendingOrders.clear();
                pendingOrdersRefresh.setRefreshing(false);
                ArrayList<OrderWodeWodaideBean> responseBody = response.body();
                // A null body and an empty array both take the else branch and show the empty
                // state; only a non-empty reply reaches the adapter.
                if (responseBody != null && responseBody.size() != 0) {
                    pendingOrders.addAll(responseBody);
                    pendingOrdersRefresh.setVisibility(View.VISIBLE);
                    // As in loadMyOrders, the adapter is built once around pendingOrders, and
                    // later replies only notify it.
                    if (pendingOrdersListView.getAdapter() == null) {
                        pendingOrdersListView.setAdapter(new PendingOrdersAdapter(getActivity(), pendingOrders));
                    } else {
                        ((PendingOrdersAdapter) pendingOrdersListView.getAdapter()).notifyDataSetChanged();
                    }

                    if (responseBody.size() == 0) {
                        pendingOrdersRefresh.setVisibility(View.GONE);
                    }
                } else {
                    pendingOrdersRefresh.setVisibility(View.GONE);
                    blankView.setVisibility(View.VISIBLE);
                    pendingOrdersRefresh.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<OrderWodeWodaideBean>> call, Throwable t) {
                // Failure shows the empty state and leaves pendingOrders as it was.
                blankView.setVisibility(View.VISIBLE);
                pendingOrdersRefresh.setVisibility(View.GONE);
                pendingOrdersRefresh.setRefreshing(false);
                blankView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each onResume() call reloads pending orders. The reply is used only if the pending tab is
        // shown at that moment.
        loadPendingOrders();
    }

    /**
     * Opens a non-cancelable dialog listing the foods of myOrders at position in a RecyclerView,
     * with a yes button that deletes that order and a no button that closes the dialog. position
     * must still index myOrders when this runs.
     */
    public void showOrderFoodsDialog(final int position) {
        final AlertDialog dialog = new AlertDialog.Builder(hostActivity).create();
        // Back presses and outside touches do not close the dialog; only its two buttons do.
        dialog.setCancelable(false);
        // show() comes before setContentView because AlertDialog builds its default content on
        // first show, which would otherwise replace this layout; the views are then found on that
        // window.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.order_item_details_dialog);
        RecyclerView orderFoodsRecyclerView = (RecyclerView) window.findViewById(R.id.order_item_details_recycleView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        orderFoodsRecyclerView.setLayoutManager(layoutManager);

        // Foods and gid are read once here, so the dialog's content stays fixed while it is open.
        List<OrderWodeWodaideBean.OrderFoodsBean> myOrderFoods = myOrders.get(position).getOrderFoods();
        final String gid = myOrders.get(position).getMyOrders().getGid();
        OrderFoodsAdapter orderFoodsAdapter = new OrderFoodsAdapter(myOrderFoods);
        orderFoodsRecyclerView.setAdapter(orderFoodsAdapter);

        Button yes_button = (Button) window.findViewById(R.id.order_item_details_yes);
        yes_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gid was read when the dialog opened, so a reload of the list meanwhile
                // cannot change which order is deleted.
                Call<YC_ResultBean> call = CommerceServices.getInstance().getOrderDeleteApi().deleteOrder(gid);
                call.enqueue(new Callback<YC_ResultBean>() {
                    @Override
                    public void onResponse(Call<YC_ResultBean> call, Response<YC_ResultBean> response) {
                        // When response.isSuccessful() is false, the dialog stays open and both buttons
                        // remain usable.
                        if (!response.isSuccessful())
                            return;
                        YC_ResultBean responseBody = response.body();
                        if (responseBody != null) {
                            if (responseBody.isSuf()) {
                                // Reloads the my-orders list; the reply is used only if the
                                // my-orders tab is still selected.
                                loadMyOrders();
                                Toast.makeText(getActivity(), "删除订单成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "删除订单失败", Toast.LENGTH_SHORT).show();
                            }
                            // Closed on both isSuf() outcomes, so a delete the server rejects does
                            // not leave the dialog waiting.
                            dialog.cancel();
                        } else {
                            Toast.makeText(getActivity(), "删除订单失败", Toast.LENGTH_SHORT).show();
                            dialog.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<YC_ResultBean> call, Throwable t) {
                        // A failed request also closes the dialog, after a failure toast.
                        Toast.makeText(getActivity(), "删除订单失败", Toast.LENGTH_SHORT).show();
                        dialog.cancel();
                    }
                });
            }
        });

        Button no_button = (Button) window.findViewById(R.id.order_item_details_no);
        no_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

    }

    /**
     * "我的订单"-某一个待处理订单供点击后弹出提示框方法
     *
     * @param title   定制弹出框题目
     * @param message 弹出框内容
     */
    public void showDeleteDialogRefreshPending(String title, String message, final String gid) {
        // Builds the two-button dialog from order_item_dialog with the given title and message;
        // the button labels stay as the layout defines them.
        final AlertDialog dialog = new AlertDialog.Builder(hostActivity).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.order_item_dialog);
        Button yes_button = (Button) window.findViewById(R.id.order_item_yes);
        Button no_button = (Button) window.findViewById(R.id.order_item_no);
        TextView message_text = (TextView) window.findViewById(R.id.order_item_message);
        TextView title_text = (TextView) window.findViewById(R.id.order_item_title);
        message_text.setText(message);
        title_text.setText(title);

        //设置弹出框按钮监听
        yes_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // gid was fixed when the dialog was built, so the order deleted is the one that
                // was clicked even if pendingOrders is reloaded in the meantime.
                Call<YC_ResultBean> call = CommerceServices.getInstance().getOrderDeleteApi().deleteOrder(gid);
                call.enqueue(new Callback<YC_ResultBean>() {
                    @Override
                    public void onResponse(Call<YC_ResultBean> call, Response<YC_ResultBean> response) {
                        // An unsuccessful HTTP reply returns before dismiss, leaving this dialog
                        // open for another try or for the no button.
                        if (!response.isSuccessful())
                            return;
                        YC_ResultBean responseBody = response.body();
                        if (responseBody != null) {
                            if (responseBody.isSuf()) {
                                // After a delete whose isSuf() is true, only the pending list is
                                // reloaded, and its reply is applied only while the pending tab is
                                // selected.
                                loadPendingOrders();
                                Toast.makeText(getActivity(), "删除订单成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "删除订单失败", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            Toast.makeText(getActivity(), "删除订单失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<YC_ResultBean> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "删除订单失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        no_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * "我的订单"-某一个普通订单供点击后弹出提示框方法
     *
     * @param gid     此订单的gid
     * @param title   定制弹出框题目
     * @param message 弹出框内容
     */
    public void showDeleteDialogRefreshMine(String title, String message, final String gid) {
        // Same dialog and delete flow as showDeleteDialogRefreshPending; the only difference is
        // that a delete whose isSuf() is true reloads the my-orders list.
        final AlertDialog dialog = new AlertDialog.Builder(hostActivity).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.order_item_dialog);
        Button yes_button = (Button) window.findViewById(R.id.order_item_yes);
        Button no_button = (Button) window.findViewById(R.id.order_item_no);
        TextView message_text = (TextView) window.findViewById(R.id.order_item_message);
        TextView title_text = (TextView) window.findViewById(R.id.order_item_title);
        message_text.setText(message);
        title_text.setText(title);
        //设置弹出框按钮监听
        yes_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Call<YC_ResultBean> call = CommerceServices.getInstance().getOrderDeleteApi().deleteOrder(gid);
                call.enqueue(new Callback<YC_ResultBean>() {
                    @Override
                    public void onResponse(Call<YC_ResultBean> call, Response<YC_ResultBean> response) {
                        if (!response.isSuccessful())
                            return;
                        YC_ResultBean responseBody = response.body();
                        if (responseBody != null) {
                            if (responseBody.isSuf()) {
                                // Reloads the list this dialog was opened from; the reply is
                                // applied only while myOrdersLine is VISIBLE.
                                loadMyOrders();
                                Toast.makeText(getActivity(), "删除订单成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "删除订单失败", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            Toast.makeText(getActivity(), "删除订单失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<YC_ResultBean> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "删除订单失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        no_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * "我的订单"-某一个待处理订单供点击后弹出提示框方法
     *
     * @param title    定制弹出框题目
     * @param message  弹出框内容
     * @param position 此订单的position
     */
    public void showCallDialog(String title, String message, String yesMsg, String noMsg, final int position) {
        // Reuses order_item_dialog but relabels both buttons with yesMsg and noMsg; the no button
        // only dismisses.
        final AlertDialog dialog = new AlertDialog.Builder(hostActivity).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.order_item_dialog);
        Button yes_button = (Button) window.findViewById(R.id.order_item_yes);
        yes_button.setText(yesMsg);
        Button no_button = (Button) window.findViewById(R.id.order_item_no);
        no_button.setText(noMsg);
        TextView message_text = (TextView) window.findViewById(R.id.order_item_message);
        TextView title_text = (TextView) window.findViewById(R.id.order_item_title);
        message_text.setText(message);
        title_text.setText(title);

        //设置弹出框按钮监听
        yes_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before dialing. The number is read from pendingOrders at click time,
                // so if onResume or a pull reloaded the list while the dialog was open, position
                // refers to whatever row now sits there.
                dialog.dismiss();
                //打电话
                Uri uri = Uri.parse("tel:" + pendingOrders.get(position).getMyOrders().getBuyerTel());
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission; the user still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
            }
        });

        no_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 切换fragment到firstFragment
     */
    public interface FragmentSwitchListener
    {
        /**
         * The only call in this class is from jumpButton, always with index 0.
         */
        public void changeFragment1(int index);
    }

}
