package com.garrivan.lelanglife.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.ui.MainActivity;
import com.garrivan.lelanglife.ui.MainTab;
import com.garrivan.lelanglife.ui.PaymentSettingActivity;
import com.garrivan.lelanglife.ui.PhoneVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;


/** J14: bind a phone and set a login password, from the Me tab. */
@RunWith(AppTestRunner.class)
public class BindPhoneTest {

    /** Shows a tab of the main screen, as the tab bar does (Robolectric's TabHost keeps no tab views to tap). */
    static void showTab(MainActivity main, MainTab tab) {
        main.changeFragment(tab.ordinal());
        // Idling runs whatever the switch posted to the main looper, so the tab's views are in
        // place when the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nextScreen() {
        // Takes the next started intent off Robolectric's list; a null there ends in a
        // NullPointerException.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void bindPhoneFromTheMeTab() throws Exception {
        MainActivity main = Users.loggedIn("13903000101");
        // An account the app holds without a phone: the state in which the Me tab offers 绑定手机.
        AppSettings.getInstance().putString("userTel", "");
        showTab(main, MainTab.ME);
        // With no phone stored, this entry refuses with a toast instead of opening a screen.
        Phone.click(main, R.id.qbItem);
        assertEquals("亲,抱歉,此功能需注册后方可使用", Phone.toast());
        // The bind label is a ClickableSpan inside this TextView's text, so the test calls the
        // first span's onClick as a tap on the link would.
        TextView link = (TextView) main.findViewById(R.id.userPhoneTv);
        assertEquals("绑定手机", link.getText().toString());
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);

        final PhoneVerificationActivity screen = Phone.follow();
        Phone.type(screen, R.id.PhoneEditv, "13903000102");
        Phone.click(screen, R.id.VerifiBtn);
        Phone.waitForToast("验证码已发送，请注意查收");
        Phone.type(screen, R.id.phoneCodeET, AppTestRunner.SERVER.lastSmsCode("13903000102"));
        Phone.type(screen, R.id.loginPassET, "bound12");
        Phone.type(screen, R.id.confirmLoginPassET, "bound12");
        Phone.click(screen, R.id.submitCodeAndPassBT);
        Phone.waitUntil(screen::isFinishing);
        assertEquals("手机号绑定成功", Phone.toast());

        // Leaving the Me tab and coming back makes it show the bound number instead of the link.
        showTab(main, MainTab.HOME);
        showTab(main, MainTab.ME);
        assertEquals("13903000102", ((TextView) main.findViewById(R.id.userPhoneTv)).getText().toString());
        Phone.click(main, R.id.qbItem);
        // With a phone now stored, the same entry opens the payment settings screen instead of
        // refusing.
        assertEquals(PaymentSettingActivity.class.getName(), nextScreen());
        assertTrue(ShopServices.getInstance().getLoginApi().login("13903000102", "bound12", "", "").execute().body().isSuf());
        assertFalse(AppTestRunner.SERVER.requestLog().contains("bound12"));
    }

    @Test
    public void bindPhoneChecks() throws Exception {
        Users.loggedIn("13903000111");
        final PhoneVerificationActivity screen = Phone.start(PhoneVerificationActivity.class);
        Phone.type(screen, R.id.PhoneEditv, "1390300011");
        Phone.click(screen, R.id.VerifiBtn);
        assertEquals("您输入的手机格式有问题", Phone.toast());

        Phone.type(screen, R.id.PhoneEditv, "13903000112");
        Phone.click(screen, R.id.VerifiBtn);
        final TextView send = (TextView) screen.findViewById(R.id.VerifiBtn);
        // The countdown runs in an AsyncTask on its own thread, so the label is polled; while it
        // counts, the button takes no clicks.
        Phone.waitUntil(() -> "60s后重新发送".equals(send.getText().toString()));
        assertFalse(send.isClickable());
        Phone.waitForToast("验证码已发送，请注意查收");

        Phone.click(screen, R.id.submitCodeAndPassBT);
        assertEquals("请输入验证码", Phone.toast());
        Phone.type(screen, R.id.phoneCodeET, "1234567");
        Phone.type(screen, R.id.loginPassET, "abc123");
        Phone.type(screen, R.id.confirmLoginPassET, "abc124");
        // Passwords that differ are rejected and both fields are emptied.
        Phone.click(screen, R.id.submitCodeAndPassBT);
        assertEquals("两次输入的密码不同，请重新输入", Phone.toast());
        assertEquals("", ((EditText) screen.findViewById(R.id.loginPassET)).getText().toString());
        assertEquals("", ((EditText) screen.findViewById(R.id.confirmLoginPassET)).getText().toString());

        Phone.type(screen, R.id.loginPassET, "abc12");
        Phone.type(screen, R.id.confirmLoginPassET, "abc12");
        // A five-character pair passes the match check but fails the length check.
        Phone.click(screen, R.id.submitCodeAndPassBT);
        assertEquals("密码长度不对", Phone.toast());
        assertEquals("", ((EditText) screen.findViewById(R.id.loginPassET)).getText().toString());

        Phone.type(screen, R.id.loginPassET, "abc123");
        Phone.type(screen, R.id.confirmLoginPassET, "abc123");
        Phone.click(screen, R.id.submitCodeAndPassBT);
        Phone.waitForToast("验证码错误或已过期");
        assertFalse(screen.isFinishing());
        assertEquals("13903000111", AppSettings.getInstance().getString("userTel"));
    }
}
