package com.garrivan.lelanglife.ui.order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.api2.AccountServices;
import com.garrivan.lelanglife.api2.CommerceServices;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.OrderDetialsBean;
import com.garrivan.lelanglife.bean.SubmitOrderReturnBean;
import com.garrivan.lelanglife.bean.dingdan.MyOrderDeailBean;
import com.garrivan.lelanglife.bean.dingdan.OrderWodeWodaideBean;
import com.garrivan.lelanglife.fragment.MyOrderFragment;
import com.garrivan.lelanglife.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

/**
 * Brings orders on the stand-in into later states through the app's API clients, as the screens
 * of those jobs call them, and opens the orders tab (J28) the way a user does.
 */
public final class OrderFlow {
    private OrderFlow() {
    }

    /** A registered deliverer accepts the waiting delivery order, as OrderChooseActivity does (state 2). */
    public static void accepted(String gid, String riderTel) throws IOException {
        assertTrue(CommerceServices.getInstance().getConfirmOrderApi().confirmOrder(gid, riderTel).execute().body().isSuf());
    }

    /** Alipay has charged the buyer and PayOrderActivity reports it (state 1). */
    public static void paid(SubmitOrderReturnBean.DataBean order) throws IOException {
        assertTrue(ShopServices.getInstance().getAlipayApi().alipayMoney(order.getHbGid(), order.getDjjGid(), order.getGid())
                .execute().body().isSuf());
    }

    /** The taker collects every portion by its serial number, as TakeOrderByFeelActivity does. */
    public static void taken(String gid, String takerTel) throws IOException {
        for (MyOrderDeailBean portion : AccountServices.getInstance().getOrderDetailApi().findDetails(gid).execute().body()) {
            assertTrue(ShopServices.getInstance().getFoodDistributionApi().distributeFood(gid, takerTel, portion.getFoodUunum())
                    .execute().body().isSuf());
        }
    }

    /** The buyer cancels the order while it waits for a deliverer, as WaitAcceptOrderActivity does (state 6). */
    public static void cancelled(String gid) throws IOException {
        assertTrue(ShopServices.getInstance().getUpdateOrderInfoApi().updateOrderInfo(gid, "1").execute().body().isSuf());
    }

    /** The buyer confirms receipt, as OrderSuccessActivity does (state 4). */
    public static void received(String gid) throws IOException {
        assertTrue(CommerceServices.getInstance().getOrderConfirmApi().confirmDelivery(gid).execute().body().isSuf());
    }

    /** The order as the stand-in reports its status to the waiting screen. */
    public static OrderDetialsBean status(String gid) throws IOException {
        return CommerceServices.getInstance().getOrderStatusApi().findOrderStatus(gid).execute().body().get(0);
    }

    /** The orders the stand-in holds for the phone: "1" those bought, "0" those delivered. */
    public static List<OrderWodeWodaideBean> held(String phone, String identifying) throws IOException {
        return CommerceServices.getInstance().getMyOrderListApi().findMyOrder(phone, Users.SCHOOL, identifying).execute().body();
    }

    /** The texts of the dialog shown last. */
    public static String dialog() {
        Phone.waitUntil(() -> true);
        return Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Shows the orders tab of the main screen, as the tab bar does (Robolectric's TabHost keeps no
     * tab views to tap); returns it once "my orders" has answered.
     */
    public static MyOrderFragment ordersTab(MainActivity main) {
        main.changeFragment1(3);
        Phone.waitUntil(() -> true);
        final MyOrderFragment tab = (MyOrderFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_order));
        Phone.waitUntil(() -> myList(tab).getAdapter() != null || tab.getView().findViewById(R.id.blankShow).isShown());
        // The tab loads my orders twice as it opens (creating its views, then onStart): let the second answer land.
        Phone.pass(Duration.ofSeconds(1));
        return tab;
    }

    public static ListView myList(MyOrderFragment tab) {
        return (ListView) tab.getView().findViewById(R.id.woDeListView);
    }

    public static ListView pendingList(MyOrderFragment tab) {
        return (ListView) tab.getView().findViewById(R.id.woDaiDeListView);
    }

    /** The texts of a list's rows, one per line. */
    public static String rows(ListView list) {
        shadowOf(list).populateItems();
        return Phone.texts(list);
    }

    /** The state label of each row, in list order. */
    public static String labels(ListView list) {
        shadowOf(list).populateItems();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(i == 0 ? "" : " ").append(((TextView) list.getChildAt(i).findViewById(R.id.orderState)).getText());
        }
        return out.toString();
    }

    /** The screen the app started last (not shown). */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the list's row, as a finger does. */
    public static void tap(ListView list, int position) {
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(position);
        Phone.waitUntil(() -> true);
    }

    /** A finger pulls the view's content down far and lets go. */
    public static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, 600, 0));
    }
}
