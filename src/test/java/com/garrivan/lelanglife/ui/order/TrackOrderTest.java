package com.garrivan.lelanglife.ui.order;

import static com.garrivan.lelanglife.ui.order.OrderFlow.myList;
import static com.garrivan.lelanglife.ui.order.OrderFlow.started;
import static com.garrivan.lelanglife.ui.order.OrderFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Orders;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.api2.CommerceServices;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.SubmitOrderReturnBean;
import com.garrivan.lelanglife.bean.dingdan.OrderWodeWodaideBean;
import com.garrivan.lelanglife.ui.ConfirmPaymentActivity;
import com.garrivan.lelanglife.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;

/** J30, J31: track an order, call, confirm receipt, cancel an overdue order; rate the courier. */
@RunWith(AppTestRunner.class)
public class TrackOrderTest {

    @Test
    public void theBuyerTracksTheDeliveryConfirmsReceiptOnceTheServerAnswersAndRatesTheCourier() throws Exception {
        String me = "13906000041", rider = "13906000042";
        MainActivity main = Users.loggedIn(me);
        Users.register(rider);
        SubmitOrderReturnBean.DataBean order = Orders.placed(me, "0");
        OrderFlow.accepted(order.getGid(), rider);
        OrderFlow.paid(order);
        OrderFlow.taken(order.getGid(), rider);
        tap(myList(OrderFlow.ordersTab(main)), 0);
        OrderSuccessActivity track = Phone.follow();

        String screen = Phone.texts(track.getWindow().getDecorView());
        assertTrue(screen, screen.contains(order.getCreateTime().toString().substring(0, 19) + "\n张三您好!商家已经收到您的订单\n预计送达时间："
                + order.getNeedDateTime().substring(0, 19) + "\n张三您好！您的订单已由同学0042接单，正在派送的路上,请您耐心等待\n02787650001\n" + rider + "\n确认收货\n"));
        assertFalse(track.findViewById(R.id.cancelBtn).isShown());
        Phone.click(track, R.id.callDisterTV);
        assertEquals("tel:" + rider, dialled());
        Phone.click(track, R.id.callKefuTV);
        assertEquals("tel:02787650001", dialled());

        AppTestRunner.SERVER.failNext("confirmDelivery", 503);
        Phone.click(track, R.id.confirmBtn);
        Phone.waitForToast("确认收货失败");
        assertTrue(track.findViewById(R.id.confirmBtn).isClickable());
        Phone.click(track, R.id.confirmBtn);
        Phone.waitUntil(track::isFinishing);
        assertEquals("确认收货成功", Phone.toast());
        ConfirmPaymentActivity rate = Phone.follow();
        assertTrue(Phone.texts(rate.getWindow().getDecorView()).contains("评价"));
        Phone.click(((ViewGroup) rate.findViewById(R.id.courier_rateing)).getChildAt(3));
        Phone.type(rate, R.id.customer_evaluate, "送得很快");
        Phone.click(rate, R.id.confirm_pay);
        Phone.waitUntil(rate::isFinishing);
        assertEquals("评价成功", Phone.toast());

        assertEquals(4, OrderFlow.held(me, "1").get(0).getMyOrders().getOrderState());
        assertEquals(4, ShopServices.getInstance().getLoginApi().login(rider, Users.PASSWORD, "c", "1").execute().body().getData().getUserComment());
    }

    @Test
    public void cancelIsOfferedOnlyForADeliveryMoreThanHalfAnHourLateTheSameDay() throws Exception {
        // The phone's clock is set to a time zone where it is about noon, away from the day's end.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalDateTime.now(ZoneOffset.UTC).getHour())));
        try {
            cancelRule();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private void cancelRule() throws Exception {
        LocalDateTime now = LocalDateTime.now();
        String me = "13906000051", rider = "13906000052";
        Users.loggedIn(me);
        Users.register(rider);
        SubmitOrderReturnBean.DataBean order = Orders.placed(me, "0");
        OrderFlow.accepted(order.getGid(), rider);
        OrderFlow.paid(order);
        OrderWodeWodaideBean held = OrderFlow.held(me, "1").get(0);

        assertFalse(tracked(held, now.minusMinutes(29)).findViewById(R.id.cancelBtn).isShown());
        assertFalse(tracked(held, now.minusDays(1).minusMinutes(31)).findViewById(R.id.cancelBtn).isShown());
        held.getMyOrders().setDistType(1);
        assertFalse(tracked(held, now.minusMinutes(31)).findViewById(R.id.cancelBtn).isShown());
        held.getMyOrders().setDistType(0);
        OrderSuccessActivity late = tracked(held, now.minusMinutes(31));
        assertTrue(late.findViewById(R.id.cancelBtn).isShown());

        Phone.click(late, R.id.cancelBtn);
        Phone.waitUntil(() -> Phone.toast() != null && Phone.toast().startsWith("订单已取消"));
        assertEquals("订单已取消，15.5元已退回您的账户", Phone.toast());
        assertEquals(8, OrderFlow.held(me, "1").get(0).getMyOrders().getOrderState());
    }

    @Test
    public void aRatingNeedsTheOrderAndIsTakenOncePerOrder() throws Exception {
        Phone.start(ConfirmPaymentActivity.class);
        assertEquals("抱歉，订单丢失了！！！", Phone.toast());

        String me = "13906000061", rider = "13906000062";
        Users.loggedIn(me);
        Users.register(rider);
        SubmitOrderReturnBean.DataBean order = Orders.placed(me, "0");
        OrderFlow.accepted(order.getGid(), rider);
        OrderFlow.paid(order);
        OrderFlow.taken(order.getGid(), rider);
        OrderFlow.received(order.getGid());
        assertTrue(CommerceServices.getInstance().getOrderConfirmApi().submitComment(order.getGid(), 5, "").execute().body().isSuf());
        ConfirmPaymentActivity rate = Phone.start(new Intent(RuntimeEnvironment.getApplication(), ConfirmPaymentActivity.class)
                .putExtra(OrderSuccessActivity.ORDER_WODE_WODAIDE_BEAN, OrderFlow.held(me, "1").get(0)));
        Phone.click(rate, R.id.confirm_pay);
        Phone.waitUntil(rate::isFinishing);
        assertEquals("评论失败", Phone.toast());
    }

    private static OrderSuccessActivity tracked(OrderWodeWodaideBean order, LocalDateTime need) {
        order.getMyOrders().setNeedDateTime(need.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return Phone.start(new Intent(RuntimeEnvironment.getApplication(), OrderSuccessActivity.class).putExtra("orderDetail", order));
    }

    private static String dialled() {
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getDataString();
    }
}
