/*
 * Exercises registration through its screens under Robolectric. The first test follows the full
 * path from the login menu, through school choice, to the success screen. The others cover the
 * phone and SMS code checks with the send button's countdown, and the password checks, back arrow
 * and agreement dialog. The SMS code is read back from the test server with lastSmsCode, and
 * failNext makes one request fail to show that the screen lets the user retry. After success the
 * test checks stored settings, logs in through the API and looks for the password in the server's
 * request log.
 */
package com.garrivan.lelanglife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.ui.me.RegisterActivity;
import com.garrivan.lelanglife.ui.me.RegisterSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** J07: register with an SMS code and a password at the chosen school; the red packet screen; the agreement. */
@RunWith(AppTestRunner.class)
public class RegisterTest {

    @Test
    public void registerAtTheChosenSchoolAgainAfterAServerErrorShowsTheRedPacket() throws Exception {
        String phone = "13902000031";
        MainLoginActivity login = Phone.start(MainLoginActivity.class);
        // The register item in the login screen's menu opens school choice first.
        shadowOf(login).clickMenuItem(R.id.menu_register);
        ChoiceSchoolActivity choice = Phone.follow();
        // Picks the school matching 江城; its gid is checked as SC01 after registering.
        SchoolTest.pick(choice, "江城");
        RegisterActivity register = Phone.follow();

        Phone.type(register, R.id.userPhoneEv, phone);
        Phone.click(register, R.id.VerifiBtn);
        Phone.waitForToast("验证码已发送，请注意查收,有效时间5分钟");
        // Enters the code the test server recorded for this phone.
        Phone.type(register, R.id.VerifiEt, AppTestRunner.SERVER.lastSmsCode(phone));
        Phone.click(register, R.id.NextBtn);
        // A correct code swaps the code form for the password form.
        Phone.waitUntil(() -> register.findViewById(R.id.setpassLayout).isShown());
        Phone.type(register, R.id.setpassEv, "pass1234");
        Phone.type(register, R.id.aginsetpassEv, "pass1234");
        // Only the next register request fails, with status 500. The screen shows the network
        // toast and keeps the button clickable, so the second tap goes through.
        AppTestRunner.SERVER.failNext("register", 500);
        Phone.click(register, R.id.RegisterBtn);
        Phone.waitForToast("请检查网络连接");
        assertTrue(register.findViewById(R.id.RegisterBtn).isClickable());
        Phone.click(register, R.id.RegisterBtn);
        // On success the register screen finishes itself and starts the success screen.
        Phone.waitUntil(register::isFinishing);
        RegisterSuccessActivity success = Phone.follow();

        assertTrue(Phone.texts(success.getWindow().getDecorView()).contains("5元红包已转入您的钱包"));
        assertEquals(phone, AppSettings.getInstance().getString("userTel"));
        assertEquals("SC01", AppSettings.getInstance().getString("schoolGid"));
        // The new password must work against the login API directly, not only through the screens.
        assertTrue(ShopServices.getInstance().getLoginApi().login(phone, "pass1234", "", "1").execute().body().isSuf());
        // The plain password must not appear in any logged request.
        assertFalse(AppTestRunner.SERVER.requestLog().contains("pass1234"));
        Phone.click(success, R.id.GotoMain);
        assertEquals(MainActivity.class.getName(),
                shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneAndCodeAreCheckedAndTheButtonCountsDown() {
        String phone = "13902000032";
        RegisterActivity register = Phone.start(RegisterActivity.class);
        Button send = register.findViewById(R.id.VerifiBtn);
        // Ten digits, one short, fails the format check with a toast before any request is sent.
        Phone.type(register, R.id.userPhoneEv, "1390200003");
        Phone.click(send);
        assertEquals("您输入的手机格式有问题", Phone.toast());

        Phone.type(register, R.id.userPhoneEv, phone);
        Phone.click(send);
        // After a valid send the button counts down, showing 59s first, and stays unclickable
        // meanwhile.
        Phone.waitUntil(() -> "59s后重新发送".equals(send.getText().toString()));
        assertFalse(send.isClickable());

        // With the code field still empty, the check fails on the phone with a toast.
        Phone.click(register, R.id.NextBtn);
        assertEquals("手机号或验证码不能为空", Phone.toast());
        // A wrong code is sent and refused, and the password form stays hidden.
        Phone.type(register, R.id.VerifiEt, "x");
        Phone.click(register, R.id.NextBtn);
        Phone.waitForToast("验证码错误或已过期");
        assertFalse(register.findViewById(R.id.setpassLayout).isShown());
    }

    @Test
    public void passwordsAreCheckedTheArrowGoesBackAndTheAgreementOpens() {
        String phone = "13902000033";
        RegisterActivity register = Phone.start(RegisterActivity.class);
        Phone.type(register, R.id.userPhoneEv, phone);
        Phone.click(register, R.id.VerifiBtn);
        // Waits until the server has recorded a code, without relying on the toast.
        Phone.waitUntil(() -> AppTestRunner.SERVER.lastSmsCode(phone) != null);
        Phone.type(register, R.id.VerifiEt, AppTestRunner.SERVER.lastSmsCode(phone));
        Phone.click(register, R.id.NextBtn);
        Phone.waitUntil(() -> register.findViewById(R.id.setpassLayout).isShown());

        // An empty password is refused at once.
        Phone.click(register, R.id.RegisterBtn);
        assertEquals("密码不能为空", Phone.toast());
        Phone.type(register, R.id.setpassEv, "pass1234");
        // Passwords that differ only in their last character are refused, and both fields are
        // cleared.
        Phone.type(register, R.id.aginsetpassEv, "pass1235");
        Phone.click(register, R.id.RegisterBtn);
        assertEquals("两次密码不一致请重新输入", Phone.toast());
        assertEquals("", ((TextView) register.findViewById(R.id.setpassEv)).getText().toString());
        assertEquals("", ((TextView) register.findViewById(R.id.aginsetpassEv)).getText().toString());

        Toolbar toolbar = register.findViewById(R.id.toolbar);
        // Clicks each ImageButton child of the toolbar, which is the navigation arrow. This must
        // step back from the password form to the code form without finishing the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                Phone.click(toolbar.getChildAt(i));
            }
        }
        assertTrue(register.findViewById(R.id.verifiLayout).isShown());
        assertFalse(register.isFinishing());

        TextView agreement = register.findViewById(R.id.AgreementTv);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Phone.texts(dialog.getWindow().getDecorView()).startsWith("注册协议\n"));
    }
}
