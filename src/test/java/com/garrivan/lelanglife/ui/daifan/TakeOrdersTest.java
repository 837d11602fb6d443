/*
 * Tests the order-taking screen against the test server. Buyers place orders with a reward through
 * order(), and a deliverer logs in with a plan for canteen C0101 through deliverer().
 * OrderChooseActivity then lists, filters, sorts and accepts those orders. Rows are found by their
 * fee text, which is the reward plus 2 yuan, so a reward of 37 shows as "39元(配送费与赏金)". Location is
 * fed through Robolectric's location manager shadow, the scrolling test walks the list so that
 * reused row views get checked, and accepting is checked both on the next screen and through
 * OrderFlow.status.
 */
package com.garrivan.lelanglife.ui.daifan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Orders;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.api2.CommerceServices;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.OrderDetialsBean;
import com.garrivan.lelanglife.ui.order.OrderFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

/** J42, J43: find, sort and pick open orders to deliver, with location; accept them and see them. */
@RunWith(AppTestRunner.class)
public class TakeOrdersTest {

    @Test
    public void openOrdersOfThePlanAreListedAndPickedWithACount() throws Exception {
        // Reward 37 gives the 39 yuan row that the wait below looks for.
        order("13907000101", 37);
        deliverer("13907000102");
        OrderChooseActivity screen = Phone.start(OrderChooseActivity.class);
        ListView list = screen.findViewById(R.id.orderListView);
        Phone.waitUntil(() -> list.getAdapter() != null && Errand.rowWith(list, "39元(配送费与赏金)") >= 0);
        Phone.pass(Duration.ofSeconds(1)); // the screen loads the orders again when the plan answers

        // The header repeats the deliverer's plan: canteen C0101 by name, with any place and any
        // time because the plan left both empty.
        assertTrue(Phone.texts(screen.getWindow().getDecorView()).contains("目标食堂:第一食堂\n目标地点:任意地点\n送餐时间:任意时间段\n"));
        View row = Errand.rows(list)[Errand.rowWith(list, "39元(配送费与赏金)")];
        assertTrue(Phone.texts(row).matches("(?s)第一食堂\n宫保鸡丁饭\n1份\n39元\\(配送费与赏金\\)\n张三\n男\n.+"));
        Phone.click(row.findViewById(R.id.chooseImgBtn));
        // One tap on the choose button sets the badge to 1; a second tap on the same row unpicks
        // the order and leaves the badge empty.
        assertEquals("1\n", Phone.texts(badge(screen)));
        Phone.click(row.findViewById(R.id.chooseImgBtn));
        assertEquals("", Phone.texts(badge(screen)));
    }

    @Test
    public void ordersAreFilteredBySexAndSortedByRewardOrByDistanceFromTheLocation() throws Exception {
        // Rewards 21 and 35 give the 23 and 37 yuan rows that rewardFirst compares, with 37 listed
        // first.
        order("13907000111", 21);
        order("13907000113", 35);
        deliverer("13907000112");
        // Permission is granted before the screen starts, so it can ask for GPS updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        OrderChooseActivity screen = Phone.start(OrderChooseActivity.class);
        ListView list = screen.findViewById(R.id.orderListView);
        Phone.waitUntil(() -> list.getAdapter() != null && Errand.rowWith(list, "23元(配送费与赏金)") >= 0);
        assertTrue(rewardFirst(list));

        // Sex filter position 2 hides both orders, and a pull-to-refresh must keep that filter;
        // position 1 brings the orders back.
        Errand.pick(screen, R.id.sexSpinner, 2);
        Phone.waitUntil(() -> Errand.rowWith(list, "23元(配送费与赏金)") < 0 && Errand.rowWith(list, "37元(配送费与赏金)") < 0);
        pullToRefresh(screen);
        assertTrue(Errand.rowWith(list, "23元(配送费与赏金)") < 0);
        Errand.pick(screen, R.id.sexSpinner, 1);
        Phone.waitUntil(() -> Errand.rowWith(list, "23元(配送费与赏金)") >= 0);
        // Fee sort position 1 keeps the higher reward first.
        Errand.pick(screen, R.id.feeSpinner, 1);
        assertTrue(rewardFirst(list));

        // Nearest first before the first fix: the stand-in gets no place and keeps the reward order.
        Errand.pick(screen, R.id.placeSpinner, 1);
        assertTrue(rewardFirst(list));
        // With a fix both orders are as near (the same canteen): the stand-in keeps them as placed.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5400);
        here.setLongitude(114.3610);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // A second passes so the screen has the fix before the refresh, after which the 23 yuan
        // order, placed first, rises above the 37 yuan one.
        Phone.pass(Duration.ofSeconds(1));
        pullToRefresh(screen);
        Phone.waitUntil(() -> !rewardFirst(list));
    }

    @Test
    public void onlyAnOrderFromTwoStallsIsMarkedSoAsTheListScrolls() throws Exception {
        Users.register("13907000141");
        // This order is placed as the two-stall order and gets reward 50; the loop then adds four
        // plain orders with rewards 10 to 13 from buyers 13907000150 to 13907000153.
        String two = Orders.placed("13907000141", "0", "F010101", Orders.FOOD).getGid();
        assertTrue(ShopServices.getInstance().getRewardApi().addReward(two, 50).execute().isSuccessful());
        for (int i = 0; i < 4; i++) {
            order("1390700015" + i, 10 + i);
        }
        deliverer("13907000143");
        OrderChooseActivity screen = Phone.start(OrderChooseActivity.class);
        ListView list = screen.findViewById(R.id.orderListView);
        Phone.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        Phone.pass(Duration.ofSeconds(1)); // the screen loads the orders again when the plan answers
        // Five rows must not all fit, or scrolling would never reuse row views.
        assertTrue(list.getChildCount() < 5);
        // Scrolls down, back up and down again, each pass ending at the list's end or after 40
        // steps. After each pass every visible row is checked: the two-stall marks must appear
        // exactly on rows that show the dish text.
        for (int step : new int[] {50, -50, 50}) {
            for (int i = 0; i < 40 && list.canScrollList(step); i++) {
                list.scrollListBy(step);
                shadowOf(Looper.getMainLooper()).idle();
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                String shown = Phone.texts(list.getChildAt(i));
                assertEquals(shown, shown.contains("鲜肉包"), shown.contains("多档口") && shown.contains("详情"));
            }
        }
    }

    @Test
    public void pickedOrdersAreAcceptedAndShown() throws Exception {
        String gid = order("13907000121", 29);
        deliverer("13907000122");
        OrderChooseActivity screen = Phone.start(OrderChooseActivity.class);
        ListView list = screen.findViewById(R.id.orderListView);
        Phone.waitUntil(() -> list.getAdapter() != null && Errand.rowWith(list, "31元(配送费与赏金)") >= 0);
        Phone.pass(Duration.ofSeconds(1)); // the screen loads the orders again when the plan answers
        // Picks the 31 yuan row (reward 29) and confirms; on success the screen finishes and
        // AlreadyAcceptOrderActivity follows.
        Phone.click(Errand.rows(list)[Errand.rowWith(list, "31元(配送费与赏金)")].findViewById(R.id.chooseImgBtn));
        Phone.click(screen, R.id.confirmAcceptTV);
        Phone.waitUntil(screen::isFinishing);

        AlreadyAcceptOrderActivity accepted = Phone.follow();
        Phone.waitUntil(() -> Phone.texts(accepted.getWindow().getDecorView()).contains("13907000121"));
        String shown = Phone.texts(accepted.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("已接订单\n"));
        // The accepted row holds names, an order time as yyyy-MM-dd HH:mm:ss and the buyer's
        // phone; the wait for that phone above covers the list loading.
        assertTrue(shown, shown.matches("(?s).*张三\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\n张三\n.+\n张三\n13907000121\n.*"));
        OrderDetialsBean order = OrderFlow.status(gid);
        // On the server the order now has state 2 and this deliverer's phone.
        assertEquals(2, order.getOrderState());
        assertEquals("13907000122", order.getDisterTel());
    }

    @Test
    public void acceptingNeedsAPickAndCountsOrdersTakenMeanwhile() throws Exception {
        String gid = order("13907000131", 43);
        Users.register("13907000132");
        deliverer("13907000133");
        OrderChooseActivity screen = Phone.start(OrderChooseActivity.class);
        ListView list = screen.findViewById(R.id.orderListView);
        Phone.waitUntil(() -> list.getAdapter() != null && Errand.rowWith(list, "45元(配送费与赏金)") >= 0);
        Phone.pass(Duration.ofSeconds(1)); // the screen loads the orders again when the plan answers
        Phone.click(screen, R.id.confirmAcceptTV);
        assertEquals("请选择订单", Phone.toast());

        Phone.click(Errand.rows(list)[Errand.rowWith(list, "45元(配送费与赏金)")].findViewById(R.id.chooseImgBtn));
        // Another user takes the picked order through the API first, so the accept finds nothing
        // to take. It toasts that no order fits and that one order was taken, and the screen stays
        // open.
        CommerceServices.getInstance().getConfirmOrderApi().confirmOrder(gid, "13907000132").execute();
        Phone.click(screen, R.id.confirmAcceptTV);
        Phone.waitForToast("抱歉,没有合适的单");
        assertTrue(ShadowToast.showedToast("有1个单被其他用户接了"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void locatingStopsWhileTheScreenIsAwayAndStartsAgainOnReturn() throws Exception {
        deliverer("13907000141");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        // setup() runs create, start and resume, which must leave a GPS request; pause and stop
        // must remove it, and restart and resume must add it again.
        ActivityController<OrderChooseActivity> screen = Robolectric.buildActivity(OrderChooseActivity.class).setup();
        assertFalse(gps.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        screen.pause().stop();
        assertTrue(gps.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        screen.restart().resume();
        assertFalse(gps.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    /** Places a delivery order of the buyer with the reward (so its row shows reward + 2 yuan); returns its gid. */
    private static String order(String buyer, int reward) throws IOException {
        Users.register(buyer);
        // A failed reward call fails the test here instead of leaving an order without the
        // expected fee text.
        String gid = Orders.placed(buyer, "0").getGid();
        assertTrue(ShopServices.getInstance().getRewardApi().addReward(gid, reward).execute().isSuccessful());
        return gid;
    }

    /** Logs the deliverer in with a plan for the orders' canteen. */
    private static void deliverer(String phone) throws IOException {
        Users.loggedIn(phone);
        // Empty place and time keep the plan open to every order of the canteen.
        Errand.plan(phone, "C0101", "", "");
    }

    /** Whether the 37 yuan order of the sort test is listed above its 23 yuan one. */
    private static boolean rewardFirst(ListView list) {
        // rowWith gives -1 for a missing row, so a missing 37 yuan row also counts as first;
        // callers wait for the 23 yuan row before relying on this.
        return Errand.rowWith(list, "37元(配送费与赏金)") < Errand.rowWith(list, "23元(配送费与赏金)");
    }

    private static View badge(OrderChooseActivity screen) {
        // The badge is taken as the second child of the confirm area's parent, so a change to that
        // layout breaks this lookup.
        ViewGroup around = (ViewGroup) screen.findViewById(R.id.confirmLineartLay).getParent();
        return around.getChildAt(1);
    }

    /** Pulls the order list down and lets go, as a finger does. */
    private static void pullToRefresh(OrderChooseActivity screen) {
        View layout = screen.findViewById(R.id.swipeRefreshLayout);
        long now = SystemClock.uptimeMillis();
        // A touch down near the top and two moves down to y 400 within 100 ms, then a release,
        // make the swipe layout start a refresh.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, 400, 0));
        View list = screen.findViewById(R.id.orderListView);
        // The list sits shifted down while refreshing; waiting for the shift to return to 0 waits
        // for the refresh to end.
        assertTrue("refreshing", list.getTranslationY() > 0);
        Phone.waitUntil(() -> list.getTranslationY() == 0);
    }
}
