/*
 * Pays an order placed for a fresh user through PayOrderActivity, which is started with the order
 * status as its bean extra. Alipay is tried first: it fails while unpaid, shows a waiting toast
 * when pending and finishes when paid. WeChat is refused for the school. The wallet is refused
 * until a pay password is set; after that it rejects a wrong password, refuses a low balance and
 * succeeds after a top-up. After every failed attempt the order state on the server stays 2, and
 * it turns to 1 only after a successful payment. PaidAlipay is global, so it is reset after each
 * test.
 */
package com.garrivan.lelanglife.ui;

import static com.garrivan.lelanglife.Phone.text;
import static com.garrivan.lelanglife.ui.order.OrderFlow.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.GridView;

import com.alipay.sdk.app.PaidAlipay;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Orders;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.api2.ShopServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** J25: pay an order by Alipay, by wallet with the pay password, and the WeChat notice. */
@RunWith(AppTestRunner.class)
public class PayOrderTest {

    @After
    public void unpaidAlipayAgain() {
        // Returns the Alipay result to unpaid, so the next test does not start already paid.
        PaidAlipay.reset();
    }

    @Test
    public void alipayFailsUnpaidWaitsWhenPendingAndConfirmsWhenPaid() throws Exception {
        Users.loggedIn("13905000201");
        String gid = Orders.placed("13905000201", "2").getGid();
        PayOrderActivity pay = paying(gid);
        assertEquals("第一食堂", text(pay, R.id.canteenNameTv));
        // The amount comes from the placed order's status.
        assertEquals("￥13.5", text(pay, R.id.amountTV));
        // Waits until the countdown on the screen reads 14 minutes.
        Phone.waitUntil(() -> text(pay, R.id.minuteTV).equals("14"));

        // With Alipay still unpaid, the attempt fails.
        Phone.click(pay, R.id.zhifuBT);
        Phone.waitForToast("支付失败");
        Phone.click(pay, R.id.wxBT);
        // Choosing WeChat moves the check mark from Alipay to WeChat.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.wxDuigouIV).getVisibility());
        assertEquals(View.INVISIBLE, pay.findViewById(R.id.zfbDuigouIV).getVisibility());
        Phone.click(pay, R.id.zhifuBT);
        assertEquals("本学校未开放本服务", Phone.toast());
        // The order stays unpaid after both refusals.
        assertEquals(2, status(gid).getOrderState());

        Phone.click(pay, R.id.zfbBT);
        PaidAlipay.pending();
        Phone.click(pay, R.id.zhifuBT);
        Phone.waitForToast("支付结果确认中");
        // A pending result shows the waiting toast and does not change the order.
        assertEquals(2, status(gid).getOrderState());
        PaidAlipay.pay();
        Phone.click(pay, R.id.zhifuBT);
        Phone.waitUntil(pay::isFinishing);
        assertEquals("支付成功……", Phone.toast());
        // After a successful payment the screen finishes and the order's state becomes 1.
        assertEquals(1, status(gid).getOrderState());
    }

    @Test
    public void walletPaysOnlyWhenOpenedWithTheRightPasswordAndEnoughBalance() throws Exception {
        Users.loggedIn("13905000211");
        String gid = Orders.placed("13905000211", "2").getGid();
        PayOrderActivity pay = paying(gid);
        Phone.click(pay, R.id.qqqbBT);
        Phone.click(pay, R.id.zhifuBT);
        assertEquals("您的钱包并没有开通", Phone.toast());

        // Sets the pay password on the server for the logged-in user's gid.
        ShopServices.getInstance().getPayPasswordApi().setPayPassword(AppSettings.getInstance().getString("gid"), "123456").execute();
        // The local flag tells the app a pay password exists, so tapping pay opens the password
        // popup.
        AppSettings.getInstance().putString("ispayPsw", "1");
        Phone.click(pay, R.id.zhifuBT);
        typePayPassword("654321");
        Phone.waitForToast("支付密码错误");
        Phone.click(pay, R.id.zhifuBT);
        typePayPassword("123456");
        Phone.waitForToast("余额不足，请先充值");
        // Neither the wrong password nor the low balance changes the order.
        assertEquals(2, status(gid).getOrderState());

        // A top-up of 20 covers the 13.5 order.
        Users.toppedUp("13905000211", "20");
        Phone.click(pay, R.id.zhifuBT);
        typePayPassword("123456");
        Phone.waitUntil(pay::isFinishing);
        assertEquals("支付成功", Phone.toast());
        assertEquals(1, status(gid).getOrderState());
    }

    /** The payment screen as the waiting screen opens it, with the order. */
    private static PayOrderActivity paying(String gid) throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class);
        // The order's status object is passed as the bean extra.
        intent.putExtra("bean", status(gid));
        return Phone.start(intent);
    }

    /** Taps the digits on the keypad of the pay password popup that is showing. */
    static void typePayPassword(String digits) {
        GridView keys = null;
        // Scans every window's views for the keypad; if more than one matches, the last one found
        // is used.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.findViewById(R.id.keyboardGv) != null) {
                keys = (GridView) window.findViewById(R.id.keyboardGv);
            }
        }
        assertNotNull("no pay password popup", keys);
        for (char digit : digits.toCharArray()) {
            // Digits 1 to 9 map to positions 0 to 8 and 0 maps to position 10; for example 9 gives
            // 8. Position 9 is never tapped.
            int key = digit == '0' ? 10 : digit - '1';
            // The item click passes a null view, and the position doubles as the id.
            keys.performItemClick(null, key, key);
        }
    }

}
