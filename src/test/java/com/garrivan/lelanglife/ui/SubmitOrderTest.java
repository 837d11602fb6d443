/*
 * Tests the order page from settled foods through to the waiting page, with the address and coupon
 * pickers opened for a result. settled calls the settle API for one FOOD and starts
 * SubmitOrderActivity with that bean, the foods JSON and a time extra. Each picker is driven the
 * same way: take the intent the page started for a result, start that screen, and tap a row.
 * handBack then passes the picker's result code and intent back to the page. The submitted order
 * is read back from the server through OrderFlow.status, using the id shown on
 * WaitAcceptOrderActivity.
 */
package com.garrivan.lelanglife.ui;

import static com.garrivan.lelanglife.Phone.text;
import static com.garrivan.lelanglife.ui.order.OrderFlow.started;
import static com.garrivan.lelanglife.ui.order.OrderFlow.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Orders;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.api2.MemberServices;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.bean.OrderDetialsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.IOException;

/** J21, J22, J23: submit an order with an address and a voucher or red packet picked on their screens. */
@RunWith(AppTestRunner.class)
public class SubmitOrderTest {
    /**
     * A JSON array holding one food with count 1. It is sent to the settle API and also passed on
     * as the foodinfo extra.
     */
    private static final String FOODS = "[{\"gid\":\"" + Orders.FOOD + "\",\"foodCount\":\"1\"}]";

    @Test
    public void submitsTheSettledFoodsWithAddressRedPacketAndRemark() throws Exception {
        Users.loggedIn("13905000001");
        addAddress("13905000001", "李四", "101");
        SubmitOrderActivity submit = settled("13905000001");
        String screen = Phone.texts(submit.getWindow().getDecorView());
        assertTrue(screen, screen.contains("宫保鸡丁饭x1份"));
        assertTrue(screen, screen.contains("配送费: 2.0元"));
        // The amount before any coupon is ￥15.5.
        assertEquals("￥15.5", text(submit, R.id.amountTv));

        Phone.click(submit, R.id.addressTv);
        pickAddress(submit, 0);
        assertTrue(text(submit, R.id.addressTv), text(submit, R.id.addressTv).contains("学生公寓1栋101"));
        Phone.click(submit, R.id.hongbaoTv);
        pickCoupon(submit, 0);
        assertEquals("红包: -5元", text(submit, R.id.hongbaoTv));
        // A 5 yuan red packet takes ￥15.5 down to ￥10.5.
        assertEquals("￥10.5", text(submit, R.id.amountTv));
        Phone.type(submit, R.id.remarkEt, "不要辣");
        Phone.click(submit, R.id.submitBtn);
        Phone.waitUntil(submit::isFinishing);

        WaitAcceptOrderActivity wait = Phone.follow();
        // The server's copy of the order must carry the amount, name, address, remark and red
        // packet the page sent, with state 0 right after submitting.
        OrderDetialsBean held = status(text(wait, R.id.orderIdTv));
        assertEquals(10.5, held.getOrderAmount(), 0.001);
        assertEquals("李四", held.getBuyerName());
        assertEquals("学生公寓1栋101", held.getRecAdd());
        assertEquals("不要辣", held.getDistInfo());
        assertFalse(held.getHbGid().isEmpty());
        assertEquals(0, held.getOrderState());
    }

    @Test
    public void addressScreenListsAddsManagesAndWithoutAPickLeavesNoAddress() throws Exception {
        Users.loggedIn("13905000011");
        addAddress("13905000011", "李四", "101");
        addAddress("13905000011", "王五", "202");
        SubmitOrderActivity submit = settled("13905000011");
        // Submitting with no address is refused on the phone with a toast.
        Phone.click(submit, R.id.submitBtn);
        assertEquals("请选择收货地址", Phone.toast());

        Phone.click(submit, R.id.addressTv);
        // The address screen was started for a result, and the test starts that screen from the
        // same intent.
        IntentForResult pick = shadowOf(submit).getNextStartedActivityForResult();
        ChooseAddressActivity choose = Phone.start(pick.intent);
        ListView list = (ListView) choose.findViewById(R.id.addressListView);
        Phone.waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // The choose screen's address text shows the address added second.
        assertEquals("学生公寓1栋202", text(choose, R.id.addressTV));
        Phone.click(choose, R.id.addAdressBT);
        // The add button starts AddAddressActivity.
        assertEquals(AddAddressActivity.class.getName(), started().getComponent().getClassName());
        shadowOf(choose).clickMenuItem(R.id.menu_manageaddress);
        Intent manage = started();
        assertEquals(ManageAddressActivity.class.getName(), manage.getComponent().getClassName());
        // The manage screen receives both addresses as a parcelable list extra.
        assertEquals(2, manage.getParcelableArrayListExtra("allAddList").size());
        // Backing out without a pick hands back a result that leaves the page with no address.
        choose.onBackPressed();
        handBack(submit, pick, choose);
        assertEquals("请选择收货地址", text(submit, R.id.addressTv));
        Phone.click(submit, R.id.submitBtn);
        assertEquals("请选择收货地址", Phone.toast());

        Phone.click(submit, R.id.addressTv);
        pickAddress(submit, 1);
        assertTrue(text(submit, R.id.addressTv), text(submit, R.id.addressTv).contains("王五"));
    }

    @Test
    public void voucherAndRedPacketLowerTheAmountAndAUsedOneIsRefused() throws Exception {
        Users.register("13905000021");
        Users.loggedIn("13905000022");
        // Records that the second number was invited by the first at the test school before the
        // page is opened.
        MemberServices.getInstance().getInviteApi().getInvited("13905000021", Users.SCHOOL, "13905000022").execute();
        addAddress("13905000022", "李四", "101");
        SubmitOrderActivity submit = settled("13905000022");
        Phone.click(submit, R.id.voucherTv);
        pickCoupon(submit, 0);
        assertEquals("代金券: -3元", text(submit, R.id.voucherTv));
        // A 3 yuan voucher takes ￥15.5 to ￥12.5, and the red packet then takes off 5 more, to
        // ￥7.5.
        assertEquals("￥12.5", text(submit, R.id.amountTv));
        Phone.click(submit, R.id.hongbaoTv);
        pickCoupon(submit, 0);
        assertEquals("￥7.5", text(submit, R.id.amountTv));
        Phone.click(submit, R.id.addressTv);
        pickAddress(submit, 0);
        Phone.click(submit, R.id.submitBtn);
        Phone.waitUntil(submit::isFinishing);
        WaitAcceptOrderActivity wait = Phone.follow();
        assertEquals(7.5, status(text(wait, R.id.orderIdTv)).getOrderAmount(), 0.001);

        // A second order by the same user: the voucher used above is still listed, but tapping it
        // shows 已使用 and the picker stays open.
        SubmitOrderActivity again = settled("13905000022");
        Phone.click(again, R.id.voucherTv);
        ChoiseCashActivity cash = Phone.start(shadowOf(again).getNextStartedActivityForResult().intent);
        assertEquals("代金券", text(cash, R.id.toolbarTv));
        ListView list = (ListView) cash.findViewById(R.id.CashcouponLv);
        Phone.waitUntil(() -> list.getAdapter() != null);
        // Lays out the list's rows so the item click can reach them.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(0);
        assertEquals("已使用", Phone.toast());
        assertFalse(cash.isFinishing());
    }

    /** Settles one FOOD as the meal pages do and opens the order page with what they hand on. */
    static SubmitOrderActivity settled(String phone) throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class);
        intent.putExtra("SettleAccountBean",
                ShopServices.getInstance().getSettleAccountsApi().settleAccounts(phone, Users.SCHOOL, FOODS).execute().body());
        intent.putExtra("foodinfo", FOODS);
        // The time extra is passed as the meal pages hand it on.
        intent.putExtra("time", 1);
        return Phone.start(intent);
    }

    private static void addAddress(String phone, String name, String room) throws IOException {
        MemberServices.getInstance().getRecAddApi().addRecAdd(phone, phone, "0", name, "学生公寓1栋", room, "B0101",
                Users.SCHOOL).execute();
    }

    /** On the address screen the submit page opened, taps the confirm button of the row. */
    static void pickAddress(SubmitOrderActivity submit, int row) {
        IntentForResult pick = shadowOf(submit).getNextStartedActivityForResult();
        ChooseAddressActivity choose = Phone.start(pick.intent);
        ListView list = (ListView) choose.findViewById(R.id.addressListView);
        Phone.waitUntil(() -> list.getAdapter() != null);
        // Rows must be laid out before getChildAt can return the row's view.
        shadowOf(list).populateItems();
        Phone.click(list.getChildAt(row).findViewById(R.id.confirmAddressBtn));
        // Returns the picked address to the submit page as its activity result.
        handBack(submit, pick, choose);
    }

    /** On the voucher or red packet screen the submit page opened, taps the row. */
    private static void pickCoupon(SubmitOrderActivity submit, int row) {
        IntentForResult pick = shadowOf(submit).getNextStartedActivityForResult();
        ChoiseCashActivity cash = Phone.start(pick.intent);
        ListView list = (ListView) cash.findViewById(R.id.CashcouponLv);
        Phone.waitUntil(() -> list.getAdapter() != null);
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(row);
        // Returns the picked voucher or red packet to the submit page as its activity result.
        handBack(submit, pick, cash);
    }

    private static void handBack(Activity caller, IntentForResult pick, Activity picker) {
        // The picker must already have finished itself. receiveResult then hands the picker's
        // result code and intent to the caller's onActivityResult for the original request.
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

}
