/*
 * Robolectric tests for MyOrderFragment's two lists: orders the user placed (myList) and orders
 * the user delivers (pendingList, shown after clicking woDaiDeLinlay). Each test first seeds
 * orders with Orders.placed and moves them through states with OrderFlow (accepted, paid, taken,
 * received, cancelled). It then opens the tab and checks each row's label and what a tap does: a
 * toast, a dialog, or a started intent with the order as an extra. Lists show the newest order
 * first, so index 0 is the order placed last. Deletions are checked both in the list and on the
 * server through OrderFlow.held.
 */
package com.garrivan.lelanglife.fragment;

import static com.garrivan.lelanglife.ui.order.OrderFlow.dialog;
import static com.garrivan.lelanglife.ui.order.OrderFlow.labels;
import static com.garrivan.lelanglife.ui.order.OrderFlow.myList;
import static com.garrivan.lelanglife.ui.order.OrderFlow.pendingList;
import static com.garrivan.lelanglife.ui.order.OrderFlow.rows;
import static com.garrivan.lelanglife.ui.order.OrderFlow.started;
import static com.garrivan.lelanglife.ui.order.OrderFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import java.util.List;

import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Orders;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.bean.SubmitOrderReturnBean;
import com.garrivan.lelanglife.bean.dingdan.OrderWodeWodaideBean;
import com.garrivan.lelanglife.ui.MainActivity;
import com.garrivan.lelanglife.ui.PayOrderActivity;
import com.garrivan.lelanglife.ui.order.DaifanConfirmReachActivity;
import com.garrivan.lelanglife.ui.order.OrderDeailActivity;
import com.garrivan.lelanglife.ui.order.OrderFlow;
import com.garrivan.lelanglife.ui.order.OrderSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J28, J29: my orders and the orders I deliver, routed by state; delete an order from either list. */
@RunWith(AppTestRunner.class)
public class MyOrdersTest {

    @Test
    public void myOrdersShowTheOrderAndFollowItsStateAfterAPullToRefreshAndTheBlankViewLeadsHome() throws Exception {
        MainActivity main = Users.loggedIn("13906000001");
        // The second argument is the delivery type. The labelling test shows that "0", "1" and "2"
        // lead to different labels and screens for the same paid state.
        SubmitOrderReturnBean.DataBean order = Orders.placed("13906000001", "0");
        MyOrderFragment tab = OrderFlow.ordersTab(main);

        String row = rows(myList(tab));
        // The row holds the canteen, the state 未接单, the first 19 characters of the creation time's
        // string, and the price ￥15.5; the whole row is the failure message.
        assertTrue(row, row.contains("第一食堂\n未接单\n" + order.getCreateTime().toString().substring(0, 19) + "\n￥15.5"));
        tap(myList(tab), 0);
        // With nobody accepting yet, a tap only shows a toast and starts nothing.
        assertEquals("暂时无人接单，请耐心等等哦", Phone.toast());

        Users.register("13906000002");
        OrderFlow.accepted(order.getGid(), "13906000002");
        // The acceptance happens on the server, so the list changes only after a pull-down
        // refresh. The wait ends when the single label reads 去支付.
        OrderFlow.pullDown(tab.getView().findViewById(R.id.pullRefresh1));
        Phone.waitUntil(() -> labels(myList(tab)).equals("去支付"));
        tap(myList(tab), 0);
        assertEquals("未支付", Phone.toast());
        Intent pay = started();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // PayOrderActivity receives the bare MyOrdersBean under "orderDetail", while the tracking
        // screens below receive the whole OrderWodeWodaideBean.
        assertEquals(order.getGid(), ((OrderWodeWodaideBean.MyOrdersBean) pay.getParcelableExtra("orderDetail")).getGid());

        Phone.click(tab.getView().findViewById(R.id.woDaiDeLinlay));
        // This user delivers nothing, so the second list shows the blank view and its pull-refresh
        // container is GONE.
        Phone.waitUntil(() -> tab.getView().findViewById(R.id.blankShow).isShown());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.pullRefresh2).getVisibility());
        Phone.click(tab.getView().findViewById(R.id.jumpFirstFragmentBt));
        // The blank view's button goes back to the first tab.
        assertEquals(0, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
    }

    @Test
    public void myOrdersAreLabelledAndRoutedByStateAndDeliveryType() throws Exception {
        String me = "13906000011", rider = "13906000012";
        MainActivity main = Users.loggedIn(me);
        Users.register(rider);
        SubmitOrderReturnBean.DataBean preparing = Orders.placed(me, "0");
        OrderFlow.accepted(preparing.getGid(), rider);
        OrderFlow.paid(preparing);
        SubmitOrderReturnBean.DataBean special = Orders.placed(me, "1");
        OrderFlow.paid(special);
        SubmitOrderReturnBean.DataBean pickUp = Orders.placed(me, "2");
        OrderFlow.paid(pickUp);
        SubmitOrderReturnBean.DataBean onTheWay = Orders.placed(me, "0");
        OrderFlow.accepted(onTheWay.getGid(), rider);
        OrderFlow.paid(onTheWay);
        OrderFlow.taken(onTheWay.getGid(), rider);
        SubmitOrderReturnBean.DataBean done = Orders.placed(me, "2");
        OrderFlow.paid(done);
        OrderFlow.taken(done.getGid(), me);
        // Six orders are placed oldest first, so in the list the cancelled one sits at index 0 and
        // preparing at index 5.
        OrderFlow.cancelled(Orders.placed(me, "0").getGid());
        ListView list = myList(OrderFlow.ordersTab(main));

        // Index 0: cancelled before acceptance. 1: type "2" taken by the buyer (已完成). 2: accepted,
        // paid and taken (派送中). 3: type "2" paid (去取餐). 4: type "1" paid (派送中). 5: accepted and
        // paid (备餐中).
        assertEquals("无人接单取消 已完成 派送中 去取餐 派送中 备餐中", labels(list));
        tap(list, 5);
        assertEquals("正在备餐中", Phone.toast());
        tap(list, 4);
        // A paid type "1" order shows 派送中 without any rider and opens OrderSuccessActivity, as the
        // taken delivery at index 2 does.
        Intent track = started();
        assertEquals(OrderSuccessActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(special.getGid(), ((OrderWodeWodaideBean) track.getParcelableExtra("orderDetail")).getMyOrders().getGid());
        tap(list, 3);
        Intent collect = started();
        assertEquals(OrderDeailActivity.class.getName(), collect.getComponent().getClassName());
        // A pick-up order opens the order details by gid alone, not by a parcelable.
        assertEquals(pickUp.getGid(), collect.getStringExtra("gid"));
        tap(list, 2);
        track = started();
        assertEquals(OrderSuccessActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(onTheWay.getGid(), ((OrderWodeWodaideBean) track.getParcelableExtra("orderDetail")).getMyOrders().getGid());
        tap(list, 1);
        assertTrue(dialog(), dialog().contains("家常小炒\n宫保鸡丁饭\n1份"));
        // Closes the foods dialog with its "no" button, so the delete prompt opened next is the
        // latest dialog.
        Phone.click(ShadowDialog.getLatestDialog().findViewById(R.id.order_item_details_no));
        tap(list, 0);
        assertTrue(dialog(), dialog().startsWith("温馨提示\n您可以删除此订单"));
    }

    @Test
    public void ordersIDeliverAreLabelledAndRoutedByState() throws Exception {
        String me = "13906000021", buyer = "13906000022";
        MainActivity main = Users.loggedIn(me);
        Users.register(buyer);
        SubmitOrderReturnBean.DataBean unpaid = Orders.placed(buyer, "0");
        OrderFlow.accepted(unpaid.getGid(), me);
        SubmitOrderReturnBean.DataBean toCollect = Orders.placed(buyer, "0");
        OrderFlow.accepted(toCollect.getGid(), me);
        OrderFlow.paid(toCollect);
        SubmitOrderReturnBean.DataBean onTheWay = Orders.placed(buyer, "0");
        OrderFlow.accepted(onTheWay.getGid(), me);
        OrderFlow.paid(onTheWay);
        OrderFlow.taken(onTheWay.getGid(), me);
        SubmitOrderReturnBean.DataBean done = Orders.placed(buyer, "0");
        OrderFlow.accepted(done.getGid(), me);
        OrderFlow.paid(done);
        OrderFlow.taken(done.getGid(), me);
        OrderFlow.received(done.getGid());
        MyOrderFragment tab = OrderFlow.ordersTab(main);
        Phone.click(tab.getView().findViewById(R.id.woDaiDeLinlay));
        ListView list = pendingList(tab);
        Phone.waitUntil(() -> list.getAdapter() != null);

        // Four orders that this user delivers, newest first: received (已完成), taken (派送中), paid
        // (去取货) and accepted but unpaid (未支付).
        assertEquals("已完成 派送中 去取货 未支付", labels(list));
        // A row in this list also shows the recipient name, address and the buyer's phone.
        assertTrue(rows(list).contains("第一食堂\n未支付\n张三\n学生公寓1栋101\n" + buyer));
        tap(list, 3);
        assertTrue(dialog(), dialog().startsWith("温馨提示\n您可以给用户打电话，提醒用户进行支付\n"));
        Phone.click(ShadowDialog.getLatestDialog().findViewById(R.id.order_item_yes));
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Confirming the reminder dialog dials the buyer's own number.
        assertEquals("tel:" + buyer, dial.getDataString());
        tap(list, 2);
        Intent collect = started();
        assertEquals(OrderDeailActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals(toCollect.getGid(), collect.getStringExtra("gid"));
        tap(list, 1);
        Intent deliver = started();
        // An order this user is carrying opens the confirm-arrival screen with the full order
        // bean.
        assertEquals(DaifanConfirmReachActivity.class.getName(), deliver.getComponent().getClassName());
        assertEquals(onTheWay.getGid(), ((OrderWodeWodaideBean) deliver.getParcelableExtra("orderDetail")).getMyOrders().getGid());
        tap(list, 0);
        assertTrue(dialog(), dialog().startsWith("温馨提示\n您可以删除此订单"));
    }

    @Test
    public void emptyMyOrdersReloadWhenTheUserComesBackToTheApp() throws Exception {
        // Returns the activity controller, so the test can drive the lifecycle itself.
        ActivityController<MainActivity> main = Users.loggedInScreen("13906000041");
        MyOrderFragment tab = OrderFlow.ordersTab(main.get());
        assertTrue(tab.getView().findViewById(R.id.blankShow).isShown());
        Orders.placed("13906000041", "0");
        // Leaving and returning to the app makes the empty list reload, and the new order then
        // appears without any pull-down.
        main.pause().stop().restart().resume();
        Phone.waitUntil(() -> myList(tab).isShown() && rows(myList(tab)).contains("第一食堂\n未接单"));
    }

    @Test
    public void theFoodsDialogDeletesItsOwnOrderAfterTheListReloadedUnderIt() throws Exception {
        String me = "13906000051";
        ActivityController<MainActivity> main = Users.loggedInScreen(me);
        SubmitOrderReturnBean.DataBean finished = Orders.placed(me, "2");
        OrderFlow.paid(finished);
        OrderFlow.taken(finished.getGid(), me);
        MyOrderFragment tab = OrderFlow.ordersTab(main.get());
        // Opens the foods dialog for the finished order while it is still row 0.
        tap(myList(tab), 0);
        SubmitOrderReturnBean.DataBean newer = Orders.placed(me, "0");
        main.pause().stop().restart().resume(); // the newer order now heads the list under the dialog
        // Waiting for two rows proves the reload finished before the dialog's delete is confirmed.
        Phone.waitUntil(() -> myList(tab).getCount() == 2);
        Phone.click(ShadowDialog.getLatestDialog().findViewById(R.id.order_item_details_yes));
        Phone.waitForToast("删除订单成功");
        // held(me, "1") lists the orders the user placed (the last test pairs "1" with myList and
        // "0" with the delivery list). Only the newer order must remain, proving the dialog
        // deleted the order it was opened for, not the one now at row 0.
        List<OrderWodeWodaideBean> left = OrderFlow.held(me, "1");
        assertEquals(1, left.size());
        assertEquals(newer.getGid(), left.get(0).getMyOrders().getGid());
    }

    @Test
    public void onlyTheUnpaidOrderIDeliverShowsTheCallIconAsTheListScrolls() throws Exception {
        String me = "13906000031", buyer = "13906000032";
        MainActivity main = Users.loggedIn(me);
        Users.register(buyer);
        // The unpaid order is placed first, so it ends up last and off screen below six paid
        // orders.
        OrderFlow.accepted(Orders.placed(buyer, "0").getGid(), me);
        for (int i = 0; i < 6; i++) {
            SubmitOrderReturnBean.DataBean toCollect = Orders.placed(buyer, "0");
            OrderFlow.accepted(toCollect.getGid(), me);
            OrderFlow.paid(toCollect);
        }
        MyOrderFragment tab = OrderFlow.ordersTab(main);
        Phone.click(tab.getView().findViewById(R.id.woDaiDeLinlay));
        ListView list = pendingList(tab);
        Phone.waitUntil(() -> list.getChildCount() > 0);
        // Fewer than seven children means rows are recycled while scrolling, which is what this
        // test needs.
        assertTrue(list.getChildCount() < 7);
        // Steps of 50 px, at most 40 each way, stop when the list can't scroll further. After each
        // pass every visible row is checked.
        for (int step : new int[] {50, -50}) { // down to the unpaid order and back, so its row is drawn again for another
            for (int i = 0; i < 40 && list.canScrollList(step); i++) {
                list.scrollListBy(step);
                shadowOf(Looper.getMainLooper()).idle();
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // The call icon must be shown exactly when the row's text contains 未支付, so a
                // recycled row must not keep the icon from a previous order.
                assertEquals(Phone.texts(row), Phone.texts(row).contains("未支付"), row.findViewById(R.id.callIv).isShown());
            }
        }
    }

    @Test
    public void aFinishedOrderIsDeletedFromEitherListAndTheListReloads() throws Exception {
        String me = "13906000031", buyer = "13906000032";
        MainActivity main = Users.loggedIn(me);
        Users.register(buyer);
        SubmitOrderReturnBean.DataBean bought = Orders.placed(me, "2");
        OrderFlow.paid(bought);
        OrderFlow.taken(bought.getGid(), me);
        SubmitOrderReturnBean.DataBean delivered = Orders.placed(buyer, "0");
        OrderFlow.accepted(delivered.getGid(), me);
        OrderFlow.paid(delivered);
        OrderFlow.taken(delivered.getGid(), me);
        OrderFlow.received(delivered.getGid());
        MyOrderFragment tab = OrderFlow.ordersTab(main);
        View blank = tab.getView().findViewById(R.id.blankShow);

        // The only placed order is a finished pick-up, so the "yes" button in its foods dialog
        // deletes it and the blank view shows.
        tap(myList(tab), 0);
        Phone.click(ShadowDialog.getLatestDialog().findViewById(R.id.order_item_details_yes));
        Phone.waitUntil(blank::isShown);
        assertTrue(ShadowToast.showedToast("删除订单成功"));
        assertTrue(OrderFlow.held(me, "1").isEmpty());

        Phone.click(tab.getView().findViewById(R.id.woDaiDeLinlay));
        Phone.waitUntil(() -> pendingList(tab).getAdapter() != null);
        assertEquals("已完成", labels(pendingList(tab)));
        // Clears recorded toasts, so the next showedToast check can only pass on the second
        // deletion's toast.
        ShadowToast.reset();
        tap(pendingList(tab), 0);
        // The delivery list's finished order opens a prompt whose confirm button is
        // order_item_yes, not the foods dialog's button.
        Phone.click(ShadowDialog.getLatestDialog().findViewById(R.id.order_item_yes));
        Phone.waitUntil(blank::isShown);
        assertTrue(ShadowToast.showedToast("删除订单成功"));
        assertTrue(OrderFlow.held(me, "0").isEmpty());
    }
}
