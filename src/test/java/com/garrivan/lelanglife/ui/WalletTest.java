/*
 * Tests cover the pay-password setting, the wallet's total and withdrawable balances, top-ups with
 * their local records and retry from the history screen, and withdrawal with its input checks and
 * keypad password popup. The wallet helper prepares each user on the server: a pay password, a 20
 * yuan top-up and a 10 yuan refund. It then logs in through the UI and opens the wallet from Home
 * once the balance reads 30.0. PaidAlipay.pay() makes the next top-up payment succeed, and the
 * @After hook resets it so that state does not reach the next test. Top-up records are written to
 * and read back from RechargeDao, keyed by user and school.
 */
package com.garrivan.lelanglife.ui;

import static com.garrivan.lelanglife.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PaidAlipay;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Orders;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.api2.AccountServices;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.db.RechargeDao;
import com.garrivan.lelanglife.db.RechargeRecord;
import com.garrivan.lelanglife.widget.zhifu.PayPasswordPopup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

/** J44-J48: pay password, wallet balance, Alipay top-up and its retry, withdrawal. */
@RunWith(AppTestRunner.class)
public class WalletTest {
    /**
     * PAY_PSW is six digits, as the setting screen requires, and it is both set on the server and
     * typed on the keypad.
     */
    private static final String PAY_PSW = "123456";

    @After
    public void unpaid() {
        // Without this reset, a payment marked paid in one test would make the next test's top-up
        // succeed.
        PaidAlipay.reset();
    }

    @Test
    public void payPasswordSetFromHomeOpensTheWallet() throws Exception {
        MainActivity main = Users.loggedIn("13908000001");
        // With no pay password yet, the Home wallet button opens the pay-password setting screen.
        Phone.click(main, R.id.chongzhiImgBt);
        PaymentSettingActivity setting = Phone.follow();
        Phone.type(setting, R.id.setpassEv, PAY_PSW);
        Phone.type(setting, R.id.aginsetpassEv, PAY_PSW);
        Phone.click(setting, R.id.SureBtn);
        Phone.waitUntil(setting::isFinishing);

        assertEquals("支付密码设置成功", Phone.toast());
        assertEquals("1", AppSettings.getInstance().getString("ispayPsw"));
        // The plain password never appears in the server's request log.
        assertFalse(AppTestRunner.SERVER.requestLog().contains(PAY_PSW));
        // Once the setting screen finishes, the wallet opens with a zero balance.
        RechargeActivity wallet = Phone.follow();
        Phone.waitUntil(() -> text(wallet, R.id.numTv).equals("余额: 0.0元"));
        assertEquals("1", ShopServices.getInstance().getLoginApi()
                .login("13908000001", Users.PASSWORD, "", "1").execute().body().getData().getIspayPsw());
    }

    @Test
    public void payPasswordMustHaveSixCharactersAndMatch() {
        PaymentSettingActivity setting = Phone.start(PaymentSettingActivity.class);
        Phone.type(setting, R.id.setpassEv, "12345");
        Phone.type(setting, R.id.aginsetpassEv, "12345");
        Phone.click(setting, R.id.SureBtn);
        // The length check comes before the match check, because the two five-character entries
        // match.
        assertEquals("请输入6位数的密码", Phone.toast());

        Phone.type(setting, R.id.setpassEv, PAY_PSW);
        Phone.type(setting, R.id.aginsetpassEv, "123457");
        Phone.click(setting, R.id.SureBtn);
        assertEquals("两次输入的密码不一致,请重新输入", Phone.toast());

        // Nobody is logged in: the stand-in refuses it.
        Phone.type(setting, R.id.aginsetpassEv, PAY_PSW);
        Phone.click(setting, R.id.SureBtn);
        Phone.waitForToast("支付密码设置失败,请重新设置");
        assertFalse(setting.isFinishing());
        // A refused setting leaves the local flag unset and the screen open.
        assertNull(AppSettings.getInstance().getString("ispayPsw"));
    }

    @Test
    public void walletShowsBalanceAndWithdrawablePart() throws Exception {
        RechargeActivity wallet = wallet("13908000003");
        // Of the 30.0 balance, only the 10 refunded by the wallet helper is shown as withdrawable.
        assertEquals("可提现的余额: 10.0元", text(wallet, R.id.numTv1));

        Phone.click(wallet, R.id.RechargeBtn);
        assertTrue(Phone.follow() instanceof ChongZhiActivity);
        Phone.click(wallet, R.id.tixianBtn);
        TixianActivity tixian = Phone.follow();
        assertEquals("最多可提现:10.0元", text(tixian, R.id.hintTv));
    }

    @Test
    public void topUpIsNotPaidAndStaysUnpaid() throws Exception {
        ChongZhiActivity topUp = topUp("13908000004");
        Phone.click(topUp, R.id.RechargeBtn);
        assertEquals("输入金额不能为NULL", Phone.toast());

        Phone.type(topUp, R.id.moneyEv, "20");
        Phone.click(topUp, R.id.RechargeBtn);
        Phone.waitForToast("支付失败");

        // A failed payment still leaves one local record of 20, with both local and network
        // statuses at 0, and the screen stays open.
        List<RechargeRecord> records = new RechargeDao(topUp).getRecharges("13908000004", Users.SCHOOL);
        assertEquals(1, records.size());
        assertEquals(20.0, records.get(0).rechargePrice, 0.001);
        assertEquals(0, records.get(0).localOperStatus);
        assertEquals(0, records.get(0).netOperStatus);
        assertFalse(topUp.isFinishing());
    }

    @Test
    public void paidTopUpIsReportedAndCredited() throws Exception {
        ChongZhiActivity topUp = topUp("13908000005");
        PaidAlipay.pay();
        Phone.type(topUp, R.id.moneyEv, "20");
        Phone.click(topUp, R.id.RechargeBtn);
        Phone.waitUntil(topUp::isFinishing);

        assertEquals("充值成功", Phone.toast());
        RechargeRecord record = new RechargeDao(topUp).getRecharges("13908000005", Users.SCHOOL).get(0);
        // A paid top-up that was reported to the server has both statuses at 2, and the balance
        // goes from 30 to 50.
        assertEquals(2, record.localOperStatus);
        assertEquals(2, record.netOperStatus);
        RechargeActivity wallet = Phone.start(RechargeActivity.class);
        Phone.waitUntil(() -> text(wallet, R.id.numTv).equals("余额: 50.0元"));
    }

    @Test
    public void retryReportsOnlyPaidUnreportedTopUps() throws Exception {
        ChongZhiActivity topUp = topUp("13908000006");
        RechargeDao dao = new RechargeDao(topUp);
        // Only this record gets a gid the server knows as a started top-up of 8, so only its
        // report can succeed.
        String paid = ShopServices.getInstance().getRechargeApi()
                .rechargeInitialize("13908000006", Users.SCHOOL, "充值明细", "8", "2").execute().body();
        // The six records differ in one field each: known gid, unknown gid, local status 0,
        // network status 2, another school, another user.
        dao.addRecharge(record(paid, "13908000006", Users.SCHOOL, 8, 2, 0));
        dao.addRecharge(record("R-unknown", "13908000006", Users.SCHOOL, 9, 2, 0));
        dao.addRecharge(record("R-unpaid", "13908000006", Users.SCHOOL, 7, 0, 0));
        dao.addRecharge(record("R-reported", "13908000006", Users.SCHOOL, 6, 2, 2));
        dao.addRecharge(record("R-school", "13908000006", "SC02", 5, 2, 0));
        dao.addRecharge(record("R-user", "13908000099", Users.SCHOOL, 4, 2, 0));

        shadowOf(topUp).clickMenuItem(R.id.menu_recharge);
        ChongZhiDeailActivity history = Phone.follow();
        ListView list = (ListView) history.findViewById(R.id.Deaillv);
        // The history lists only the records of this user and school with local status 2 and
        // network status 0, which leaves 8.0 and 9.0.
        assertEquals("8.0元 9.0元 ", prices(list));

        // The 9.0 record has a gid the server does not know, so its retry fails and the record
        // stays in the list.
        Phone.click(list.getAdapter().getView(1, null, list).findViewById(R.id.selectBtn));
        Phone.waitForToast("充值失败");
        assertEquals("8.0元 9.0元 ", prices(list));

        Phone.click(list.getAdapter().getView(0, null, list).findViewById(R.id.selectBtn));
        Phone.waitForToast("充值成功");
        // The successful retry removes the 8.0 record, marks it reported, and raises the balance
        // from 30 to 38.
        assertEquals("9.0元 ", prices(list));
        assertEquals(2, dao.getRecharges("13908000006", Users.SCHOOL).get(0).netOperStatus);
        RechargeActivity wallet = Phone.start(RechargeActivity.class);
        Phone.waitUntil(() -> text(wallet, R.id.numTv).equals("余额: 38.0元"));
    }

    @Test
    public void withdrawalWithPayPasswordIsListed() throws Exception {
        RechargeActivity wallet = wallet("13908000007");
        Phone.click(wallet, R.id.tixianBtn);
        TixianActivity tixian = Phone.follow();
        Phone.type(tixian, R.id.PayNumEv, "pay13908000007");
        Phone.type(tixian, R.id.PayRelName, "张三");
        Phone.type(tixian, R.id.PayMoneyEv, "6");
        Phone.click(tixian, R.id.Tixian_btn);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup shows the amount typed before it asks for the password.
        assertEquals("￥6", ((TextView) popup.getContentView().findViewById(R.id.amountTv)).getText().toString());
        enter(popup, PAY_PSW);
        Phone.waitForToast("提现申请成功,系统将尽快为您打款");
        // A successful withdrawal closes the popup, and reopening the screen lists the request
        // with its account, amount and pending status.
        assertFalse(popup.isShowing());

        Phone.click(wallet, R.id.tixianBtn);
        TixianActivity again = Phone.follow();
        ListView list = (ListView) again.findViewById(R.id.DetailedInfoLv);
        Phone.waitUntil(() -> list.getAdapter() != null);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("pay13908000007", text(row, R.id.alipayIdTv));
        assertEquals("6.0元", text(row, R.id.drawMoneyTv));
        assertEquals("等待审核", text(row, R.id.drawStatus));
    }

    @Test
    public void withdrawalChecksComeInOrder() throws Exception {
        // With no one logged in, the first check stops on there being no withdrawable balance.
        TixianActivity none = Phone.start(TixianActivity.class);
        Phone.click(none, R.id.Tixian_btn);
        assertEquals("当前没有可提现余额.", Phone.toast());

        RechargeActivity wallet = wallet("13908000008");
        Phone.click(wallet, R.id.tixianBtn);
        TixianActivity tixian = Phone.follow();
        Phone.click(tixian, R.id.Tixian_btn);
        // Each empty field is reported as an EditText error, in the order account, name, then
        // amount, and the password popup does not open until all three are filled.
        assertEquals("支付宝账号不能为空", error(tixian, R.id.PayNumEv));
        Phone.type(tixian, R.id.PayNumEv, "pay13908000008");
        Phone.click(tixian, R.id.Tixian_btn);
        assertEquals("真实姓名不能为空", error(tixian, R.id.PayRelName));
        Phone.type(tixian, R.id.PayRelName, "张三");
        Phone.click(tixian, R.id.Tixian_btn);
        assertEquals("提现金额不能为空", error(tixian, R.id.PayMoneyEv));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof PayPasswordPopup);

        Phone.type(tixian, R.id.PayMoneyEv, "6");
        Phone.click(tixian, R.id.Tixian_btn);
        // A password other than the one set on the server is refused by the server.
        enter(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), "654321");
        Phone.waitForToast("支付密码错误");
    }

    /** A logged-in user with pay password PAY_PSW, 20 yuan topped up and 10 yuan refunded (withdrawable), in the wallet opened from Home. */
    private static RechargeActivity wallet(String phone) throws IOException {
        // The steps are ordered: register, set the pay password, top up 20, place an order, then
        // cancel it with a refund of 10, giving a balance of 30 before the UI login.
        Users.register(phone);
        ShopServices.getInstance().getPayPasswordApi().setPayPassword(phone, PAY_PSW).execute();
        Users.toppedUp(phone, "20");
        String order = Orders.placed(phone, "2").getGid();
        AccountServices.getInstance().getPaymentApi().cancelOrder("7", order, Users.SCHOOL, phone, "10").execute();

        MainLoginActivity login = Phone.start(MainLoginActivity.class);
        Phone.type(login, R.id.userIdET, phone);
        Phone.type(login, R.id.passwordET, Users.PASSWORD);
        Phone.click(login, R.id.sigInBtn);
        Phone.waitUntil(login::isFinishing);
        MainActivity main = Phone.follow();
        Phone.click(main, R.id.chongzhiImgBt);
        RechargeActivity wallet = Phone.follow();
        // Returning only after the balance reads 30.0 means callers start from loaded wallet data.
        Phone.waitUntil(() -> text(wallet, R.id.numTv).equals("余额: 30.0元"));
        return wallet;
    }

    private static ChongZhiActivity topUp(String phone) throws IOException {
        Phone.click(wallet(phone), R.id.RechargeBtn);
        return Phone.follow();
    }

    /**
     * The gid also serves as postageId, and rechargeType is always 2. The tests vary only the
     * user, school, price and the two statuses.
     */
    private static RechargeRecord record(String gid, String user, String school, double price, int local, int net) {
        RechargeRecord record = new RechargeRecord();
        record.gid = gid;
        record.postageId = gid;
        record.userGid = user;
        record.schoolGid = school;
        record.rechargeType = 2;
        record.rechargePrice = price;
        record.createDate = "2024-05-01";
        record.rechargeTime = "2024-05-01";
        record.localOperStatus = local;
        record.netOperStatus = net;
        return record;
    }

    /** Taps the password digits on the popup's keypad (positions 0-8 are 1-9, 10 is 0). */
    private static void enter(PopupWindow popup, String digits) {
        GridView keypad = (GridView) popup.getContentView().findViewById(R.id.keyboardGv);
        for (char c : digits.toCharArray()) {
            // The digits '1' to '9' map to positions 0 to 8 through c - '1', and '0' maps to 10,
            // so 654321 taps positions 5, 4, 3, 2, 1, 10.
            int position = c == '0' ? 10 : c - '1';
            keypad.performItemClick(null, position, position);
        }
        Phone.waitUntil(() -> true);
    }

    private static String prices(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built from the adapter, so every item is counted, not only the rows on
            // screen. Each price is followed by a space, which is why the expected strings end
            // with one.
            out.append(text(list.getAdapter().getView(i, null, list), R.id.priceTv)).append(' ');
        }
        return out.toString();
    }

    private static String error(Activity activity, int id) {
        // String.valueOf turns a missing error into the text null.
        return String.valueOf(((EditText) activity.findViewById(id)).getError());
    }
}
