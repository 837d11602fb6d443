/*
 * Tests cover the screen that waits for a deliverer to accept a placed order. They check a reward
 * choice, polling that opens payment once another user confirms the order, cancelling, the self
 * pick-up path through the submit screen to a wallet payment, and a screen destroyed before its
 * first query answers. The screen is always opened as the submit page opens it, with the order's
 * gid and the order state fetched from the server by waitingFor. Acceptance is simulated by a
 * second registered user confirming through the API, and time is advanced with Phone.pass so the
 * screen's polling runs.
 */
package com.garrivan.lelanglife.ui;

import static com.garrivan.lelanglife.Phone.text;
import static com.garrivan.lelanglife.ui.order.OrderFlow.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Orders;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.api2.CommerceServices;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.OrderDetialsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

/** J24: wait for a deliverer, with reward, cancel and self pick-up. */
@RunWith(AppTestRunner.class)
public class WaitAcceptOrderTest {

    @Test
    public void rewardedOrderOpensPaymentOnceADelivererAccepts() throws Exception {
        Users.loggedIn("13905000101");
        Users.register("13905000102");
        WaitAcceptOrderActivity wait = waiting(Orders.placed("13905000101", "0").getGid());
        // The gid is taken from what the screen shows, so the assertions below compare against the
        // displayed id.
        String gid = ((TextView) wait.findViewById(R.id.orderIdTv)).getText().toString();

        Phone.click(wait, R.id.RewardLayout);
        AlertDialog reward = (AlertDialog) ShadowDialog.getLatestDialog();
        // This chooses the reward option at index 1 before confirming the dialog.
        reward.getListView().performItemClick(null, 1, 1);
        reward.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.waitForToast("打赏成功,请耐心等待");
        // After a successful reward the reward entry is disabled, so it cannot be given twice.
        assertFalse(wait.findViewById(R.id.RewardLayout).isEnabled());

        // While no one has accepted the order, seven seconds of polling leave the screen open.
        Phone.pass(Duration.ofSeconds(7));
        assertFalse(wait.isFinishing());
        // The second user accepts the order directly through the server API.
        CommerceServices.getInstance().getConfirmOrderApi().confirmOrder(gid, "13905000102").execute();
        Phone.pass(Duration.ofSeconds(7));
        // The next polls see the acceptance, and the screen finishes and starts PayOrderActivity
        // with the same order.
        Phone.waitUntil(wait::isFinishing);
        PayOrderActivity pay = Phone.follow();
        assertEquals("￥17.5", ((TextView) pay.findViewById(R.id.amountTV)).getText().toString());
        assertEquals(gid, pay.getIntent().<OrderDetialsBean>getParcelableExtra("bean").getGid());
    }

    @Test
    public void cancelEndsTheOrderAndSelfPickUpOpensPayment() throws Exception {
        Users.loggedIn("13905000111");
        String gid = Orders.placed("13905000111", "0").getGid();
        WaitAcceptOrderActivity cancelled = waiting(gid);
        Phone.click(cancelled, R.id.noBtn);
        Phone.waitUntil(cancelled::isFinishing);
        // The cancel button ends the order on the server, which then reports state 6.
        assertEquals(6, status(gid).getOrderState());

        SubmitOrderActivity submit = SubmitOrderTest.settled("13905000111");
        Phone.click(submit, R.id.addressTv);
        SubmitOrderTest.pickAddress(submit, 0);
        Phone.click(submit, R.id.submitBtn);
        Phone.waitUntil(submit::isFinishing);
        WaitAcceptOrderActivity self = Phone.follow();
        gid = text(self, R.id.orderIdTv);
        // The ziquBtn tap switches the new order to self pick-up and goes straight to payment
        // without waiting for a deliverer.
        Phone.click(self, R.id.ziquBtn);
        Phone.waitUntil(self::isFinishing);
        PayOrderActivity pay = Phone.follow();
        assertEquals(gid, pay.getIntent().<OrderDetialsBean>getParcelableExtra("bean").getGid());
        assertTrue(Phone.texts(pay.getWindow().getDecorView()).contains("第一食堂"));
        assertEquals("￥15.5", text(pay, R.id.amountTV));
        OrderDetialsBean held = status(gid);
        // After that switch the server holds the order with state 2 and dist type 2.
        assertEquals(2, held.getOrderState());
        assertEquals(2, held.getDistType());

        // The pay password is set on the server for the logged-in gid, and the local flag is set
        // so the pay screen asks for it.
        ShopServices.getInstance().getPayPasswordApi().setPayPassword(AppSettings.getInstance().getString("gid"), "123456").execute();
        AppSettings.getInstance().putString("ispayPsw", "1");
        Users.toppedUp("13905000111", "20");
        Phone.click(pay, R.id.qqqbBT);
        Phone.click(pay, R.id.zhifuBT);
        PayOrderTest.typePayPassword("123456");
        Phone.waitUntil(pay::isFinishing);
        RechargeActivity wallet = Phone.start(RechargeActivity.class);
        // A top-up of 20 minus the 15.5 order leaves the 4.5 balance shown in the wallet.
        Phone.waitUntil(() -> text(wallet, R.id.numTv).equals("余额: 4.5元"));
    }

    @Test
    public void aScreenGoneWhileItsQueryIsOnTheWayOpensNoPaymentWhenTheOrderIsAcceptedLater() throws Exception {
        Users.loggedIn("13905000121");
        Users.register("13905000122");
        String gid = Orders.placed("13905000121", "0").getGid();
        Intent intent = waitingFor(gid);
        synchronized (AppTestRunner.SERVER) { // a slow network: the first query answers after the screen is gone
            // The whole lifecycle up to destroy runs while the lock is held, so the first poll can
            // only answer afterwards.
            Robolectric.buildActivity(WaitAcceptOrderActivity.class, intent).setup().pause().stop().destroy();
        }
        CommerceServices.getInstance().getConfirmOrderApi().confirmOrder(gid, "13905000122").execute();
        // Earlier starts are cleared, so the assertion below sees only screens started after the
        // destroy.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Twenty seconds is long enough for any leftover poll to notice the acceptance, yet no
        // payment screen may open.
        Phone.pass(Duration.ofSeconds(20));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The waiting screen as the submit page opens it: the order's gid and the order. */
    private static WaitAcceptOrderActivity waiting(String gid) throws IOException {
        return Phone.start(waitingFor(gid));
    }

    /**
     * status(gid) queries the server, so the bean passed to the screen is the order's current
     * state and an IOException can come from that query.
     */
    private static Intent waitingFor(String gid) throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaitAcceptOrderActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("bean", status(gid));
        return intent;
    }
}
