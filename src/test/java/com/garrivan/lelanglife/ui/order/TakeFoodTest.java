package com.garrivan.lelanglife.ui.order;

import static com.garrivan.lelanglife.ui.order.OrderFlow.dialog;
import static com.garrivan.lelanglife.ui.order.OrderFlow.labels;
import static com.garrivan.lelanglife.ui.order.OrderFlow.myList;
import static com.garrivan.lelanglife.ui.order.OrderFlow.started;
import static com.garrivan.lelanglife.ui.order.OrderFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Orders;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.api2.AccountServices;
import com.garrivan.lelanglife.bean.SubmitOrderReturnBean;
import com.garrivan.lelanglife.bean.dingdan.MyOrderDeailBean;
import com.garrivan.lelanglife.ui.MainActivity;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** J32: collect food by serial number or QR scan (from the order or from Home), and the receipt. */
@RunWith(AppTestRunner.class)
public class TakeFoodTest {

    @Test
    public void theBuyerCollectsOnePortionBySerialNumberAndAnotherByScan() throws Exception {
        String me = "13906000081";
        MainActivity main = Users.loggedIn(me);
        SubmitOrderReturnBean.DataBean bySerial = Orders.placed(me, "2");
        OrderFlow.paid(bySerial);
        SubmitOrderReturnBean.DataBean byScan = Orders.placed(me, "2");
        OrderFlow.paid(byScan);
        ListView orders = myList(OrderFlow.ordersTab(main));
        assertEquals("去取餐 去取餐", labels(orders));

        tap(orders, 1);
        OrderDeailActivity collect = Phone.follow();
        String serial = portion(bySerial.getGid()).getFoodUunum();
        assertTrue(Phone.texts(collect.getWindow().getDecorView()).contains("取饭\n家常小炒\n宫保鸡丁饭 x 1份\n" + serial + "\n流水号取餐\n扫码取餐\n"));
        Phone.click(row(collect).findViewById(R.id.liushuiTv));
        TakeOrderByFeelActivity feel = Phone.follow();
        assertEquals(serial, ((EditText) feel.findViewById(R.id.liuEv)).getText().toString());
        Phone.click(feel, R.id.qucanBtn);
        assertTrue(dialog().startsWith("温馨提示\n您已经取到餐了么？\n"));
        Phone.click(ShadowDialog.getLatestDialog().findViewById(R.id.order_item_yes));
        Phone.waitUntil(feel::isFinishing);
        assertEquals("取餐成功", Phone.toast());
        TakeOrderByFeelIngActivity receipt = Phone.follow();
        assertTrue(Phone.texts(receipt.getWindow().getDecorView()), Phone.texts(receipt.getWindow().getDecorView()).contains(
                "取餐成功\n流水号\n" + serial + "\n订单金额\n12.5元\n餐品\n宫保鸡丁饭\n所需时间\n" + portion(bySerial.getGid()).getResponTime()
                        + "\n配送员\n张三\n联系电话\n" + me + "\n订单号\n" + bySerial.getGid() + "\n"));

        tap(orders, 0);
        collect = Phone.follow();
        Phone.click(row(collect).findViewById(R.id.erweimaTv));
        String code = portion(byScan.getGid()).getFoodUunum() + byScan.getGid();
        scan(collect, code);
        Phone.waitUntil(collect::isFinishing);
        assertEquals("取餐成功", Phone.toast());
        receipt = Phone.follow();
        assertTrue(Phone.texts(receipt.getWindow().getDecorView()).contains(byScan.getGid()));

        assertEquals(4, OrderFlow.held(me, "1").get(0).getMyOrders().getOrderState());
        assertEquals(4, OrderFlow.held(me, "1").get(1).getMyOrders().getOrderState());
    }

    @Test
    public void theDelivererScansFromHomeAndIsRecordedAsTheTaker() throws Exception {
        String me = "13906000091", buyer = "13906000092";
        MainActivity main = Users.loggedIn(me);
        Users.register(buyer);
        SubmitOrderReturnBean.DataBean order = Orders.placed(buyer, "0");
        OrderFlow.accepted(order.getGid(), me);
        OrderFlow.paid(order);

        Phone.click(main, R.id.scanCodeImageLinearLay);
        scan(main, portion(order.getGid()).getFoodUunum() + order.getGid());
        Phone.waitUntil(main::isFinishing);
        TakeOrderByFeelIngActivity receipt = Phone.follow();
        assertTrue(Phone.texts(receipt.getWindow().getDecorView()).contains(order.getGid()));
        assertEquals(me, portion(order.getGid()).getDisposeGid());
        assertEquals(3, OrderFlow.held(buyer, "1").get(0).getMyOrders().getOrderState());
    }

    @Test
    public void aBlankOrWrongSerialAServerErrorAndAScanOfATakenPortionOrAShortCodeFail() throws Exception {
        String me = "13906000101";
        MainActivity main = Users.loggedIn(me);
        SubmitOrderReturnBean.DataBean order = Orders.placed(me, "2");
        OrderFlow.paid(order);
        tap(myList(OrderFlow.ordersTab(main)), 0);
        OrderDeailActivity collect = Phone.follow();
        Phone.click(row(collect).findViewById(R.id.liushuiTv));
        TakeOrderByFeelActivity feel = Phone.follow();

        Phone.type(feel, R.id.liuEv, "  ");
        Phone.click(feel, R.id.qucanBtn);
        assertEquals("请填写流水号", Phone.toast());
        Phone.type(feel, R.id.liuEv, "00000");
        Phone.click(feel, R.id.qucanBtn);
        Phone.click(ShadowDialog.getLatestDialog().findViewById(R.id.order_item_yes));
        Phone.waitForToast("取餐失败");
        assertFalse(feel.isFinishing());
        assertTrue(feel.findViewById(R.id.qucanBtn).isClickable());
        AppTestRunner.SERVER.failNext("foodDistribution", 503);
        int shown = ShadowToast.shownToastCount();
        Phone.click(feel, R.id.qucanBtn);
        Phone.click(ShadowDialog.getLatestDialog().findViewById(R.id.order_item_yes));
        Phone.waitUntil(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("取餐失败", Phone.toast());
        assertTrue(feel.findViewById(R.id.qucanBtn).isClickable());

        String code = portion(order.getGid()).getFoodUunum() + order.getGid();
        OrderFlow.taken(order.getGid(), me);
        Phone.click(row(collect).findViewById(R.id.erweimaTv));
        scan(collect, code);
        Phone.waitUntil(() -> "取餐失败".equals(Phone.toast()));
        assertFalse(collect.isFinishing());

        int before = ShadowToast.shownToastCount();
        Phone.click(row(collect).findViewById(R.id.erweimaTv));
        scan(collect, "1234");
        assertEquals(before + 1, ShadowToast.shownToastCount());
        assertEquals("取餐失败", Phone.toast());
        assertFalse(collect.isFinishing());
    }

    private static MyOrderDeailBean portion(String orderGid) throws IOException {
        return AccountServices.getInstance().getOrderDetailApi().findDetails(orderGid).execute().body().get(0);
    }

    /** The first portion row of the order's pick-up screen, once loaded. */
    private static View row(OrderDeailActivity collect) {
        ListView portions = (ListView) collect.findViewById(R.id.myOrderLv);
        Phone.waitUntil(() -> portions.getAdapter() != null);
        shadowOf(portions).populateItems();
        return portions.getChildAt(0);
    }

    /** The scanner the activity opened reads the code and answers it. */
    private static void scan(Activity from, String code) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started().getComponent().getClassName());
        CaptureActivity scanner = Phone.start(request.intent);
        ViewGroup screen = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) screen.getChildAt(0)).setText(code);
        Phone.click(screen.getChildAt(1));
        shadowOf(from).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }
}
