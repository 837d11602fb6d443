/*
 * Tests the profile settings screens for password, nickname and phone against the test server.
 * openRow logs a user in, opens MeSettingActivity and follows a row's click to its edit screen.
 * Results are checked through toasts, through whether the screen finished, through a fresh
 * settings screen, and through direct calls to the server's login and user APIs. Phone changes run
 * in two steps, verify the old number and then bind the new one, with SMS codes read back from the
 * server through lastSmsCode.
 */
package com.garrivan.lelanglife.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.api2.ShopServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;

/** J11, J12, J13: change password, nickname and phone from the profile settings screen. */
@RunWith(AppTestRunner.class)
public class AccountSettingsTest {

    /** Logs the phone in and opens the row of the settings screen; returns the screen the row opens. */
    private static <T extends Activity> T openRow(String phone, int row) throws IOException {
        Users.loggedIn(phone);
        Phone.click(Phone.start(MeSettingActivity.class), row);
        // Returns whatever screen the row's click started.
        return Phone.follow();
    }

    private static boolean canLogIn(String phone, String password) throws IOException {
        // Logs in through the API with empty third and fourth arguments and returns the server's
        // success flag, which shows which password is current.
        return ShopServices.getInstance().getLoginApi().login(phone, password, "", "").execute().body().isSuf();
    }

    @Test
    public void changePassword() throws Exception {
        final AlterPassWorldActivity screen = openRow("13903000001", R.id.passwordRow);
        Phone.type(screen, R.id.CurrentPassEV, Users.PASSWORD);
        Phone.type(screen, R.id.NewPassEV, "newpass1");
        Phone.type(screen, R.id.aginPassEV, "newpass1");
        Phone.click(screen, R.id.CommitNameBtn);
        Phone.waitUntil(screen::isFinishing);

        assertEquals("密码修改成功", Phone.toast());
        assertTrue(canLogIn("13903000001", "newpass1"));
        // The new password must not appear as plain text in any request the server logged.
        assertFalse(AppTestRunner.SERVER.requestLog().contains("newpass1"));
    }

    @Test
    public void changeNicknameIsPrefilledFromTheSavedOne() throws Exception {
        final AlterUserNameActivity screen = openRow("13903000011", R.id.nickNameRow);
        assertEquals("同学0011", ((EditText) screen.findViewById(R.id.AlterNameTv)).getText().toString());
        // Typed with spaces around it; the name is saved trimmed to "小明", as shown on a new
        // settings screen, in the editor again and on the server.
        Phone.type(screen, R.id.AlterNameTv, " 小明 ");
        Phone.click(screen, R.id.CommitNameBtn);
        Phone.waitUntil(screen::isFinishing);

        assertEquals("修改用户昵称成功", Phone.toast());
        MeSettingActivity settings = Phone.start(MeSettingActivity.class);
        assertEquals("小明", ((TextView) settings.findViewById(R.id.nickNameTv)).getText().toString());
        Phone.click(settings, R.id.nickNameRow);
        assertEquals("小明", ((EditText) Phone.follow().findViewById(R.id.AlterNameTv)).getText().toString());
        assertEquals("小明", ShopServices.getInstance().getUserInfoApi()
                .queryUserByToken(AppSettings.getInstance().getString("gid")).execute().body().getData().getNickName());
    }

    @Test
    public void passwordAndNicknameChecks() throws Exception {
        final AlterPassWorldActivity password = openRow("13903000021", R.id.passwordRow);
        Phone.type(password, R.id.CurrentPassEV, Users.PASSWORD);
        // A five-letter new password is refused; then a six-letter one is still refused because
        // the repeat field keeps the five letters.
        Phone.type(password, R.id.NewPassEV, "abcde");
        Phone.type(password, R.id.aginPassEV, "abcde");
        Phone.click(password, R.id.CommitNameBtn);
        assertEquals("抱歉您输入的新密码有误,请重新输入", Phone.toast());

        Phone.type(password, R.id.NewPassEV, "abcdef");
        Phone.click(password, R.id.CommitNameBtn);
        assertEquals("抱歉您输入的新密码有误,请重新输入", Phone.toast());

        // With a wrong current password and matching new ones, the server refuses, the screen
        // stays and the old password still logs in.
        Phone.type(password, R.id.CurrentPassEV, "wrong1");
        Phone.type(password, R.id.aginPassEV, "abcdef");
        Phone.click(password, R.id.CommitNameBtn);
        Phone.waitForToast("原密码错误");
        assertFalse(password.isFinishing());
        assertTrue(canLogIn("13903000021", Users.PASSWORD));

        Phone.click(Phone.start(MeSettingActivity.class), R.id.nickNameRow);
        AlterUserNameActivity name = Phone.follow();
        // A one-letter name between spaces is refused and the screen stays.
        Phone.type(name, R.id.AlterNameTv, " a ");
        Phone.click(name, R.id.CommitNameBtn);
        assertEquals("请输入正确格式的昵称", Phone.toast());
        assertFalse(name.isFinishing());
    }

    @Test
    public void changePhoneAfterVerifyingTheOldOne() throws Exception {
        final AlterPhoneActivity screen = openRow("13903000031", R.id.phoneRow);
        Phone.click(screen, R.id.GotoYan2);
        EditText oldPhone = (EditText) screen.findViewById(R.id.userPhoneEv);
        assertEquals("13903000031", oldPhone.getText().toString());
        Phone.click(screen, R.id.VerifiBtn);
        Phone.waitForToast("验证码已发送，请注意查收");
        // The code sent to the old number is read from the server, and the second step must show
        // before the new number is typed.
        Phone.type(screen, R.id.VerifiEt, AppTestRunner.SERVER.lastSmsCode("13903000031"));
        Phone.click(screen, R.id.GotoBind);
        final View newPhoneStep = screen.findViewById(R.id.twolayout);
        Phone.waitUntil(newPhoneStep::isShown);

        Phone.type(screen, R.id.userPhoneEv1, "13903000032");
        Phone.click(screen, R.id.VerifiBtn1);
        // Waits until the server holds a code for the new number before typing it.
        Phone.waitUntil(() -> AppTestRunner.SERVER.lastSmsCode("13903000032") != null);
        Phone.type(screen, R.id.VerifiEt1, AppTestRunner.SERVER.lastSmsCode("13903000032"));
        Phone.click(screen, R.id.BindBtn);
        Phone.waitForToast("手机号修改成功");

        MeSettingActivity settings = Phone.start(MeSettingActivity.class);
        assertEquals("13903000032", ((TextView) settings.findViewById(R.id.phoneTv)).getText().toString());
        assertTrue(canLogIn("13903000032", Users.PASSWORD));
    }

    @Test
    public void changePhoneChecksAndRefusals() throws Exception {
        final AlterPhoneActivity screen = openRow("13903000041", R.id.phoneRow);
        Phone.click(screen, R.id.GotoYan2);
        // Ten digits are refused before any code is sent, and a code of one space counts as empty.
        Phone.type(screen, R.id.userPhoneEv, "1390300004");
        Phone.click(screen, R.id.VerifiBtn);
        assertEquals("请输入正确的手机号", Phone.toast());
        Phone.type(screen, R.id.VerifiEt, " ");
        Phone.click(screen, R.id.GotoBind);
        assertEquals("手机号或验证码不能为空", Phone.toast());

        Phone.type(screen, R.id.userPhoneEv, "13903000041");
        Phone.click(screen, R.id.VerifiBtn);
        TextView send = (TextView) screen.findViewById(R.id.VerifiBtn);
        // After a send the button counts down from 60 seconds and stops taking clicks.
        Phone.waitUntil(() -> "60s后重新发送".equals(send.getText().toString()));
        assertFalse(send.isClickable());
        // A wrong seven-digit code is refused by the server and the second step stays hidden.
        Phone.type(screen, R.id.VerifiEt, "1234567");
        Phone.click(screen, R.id.GotoBind);
        Phone.waitForToast("验证码错误或已过期");
        assertFalse(screen.findViewById(R.id.twolayout).isShown());

        Phone.type(screen, R.id.VerifiEt, AppTestRunner.SERVER.lastSmsCode("13903000041"));
        Phone.click(screen, R.id.GotoBind);
        Phone.waitUntil(screen.findViewById(R.id.twolayout)::isShown);
        // An 11-digit number starting with 2 is refused, and binding with no code is refused too.
        Phone.type(screen, R.id.userPhoneEv1, "23903000042");
        Phone.click(screen, R.id.VerifiBtn1);
        assertEquals("您输入的手机格式有问题", Phone.toast());
        Phone.click(screen, R.id.BindBtn);
        assertEquals("手机号或验证码不能为空", Phone.toast());

        Users.register("13903000042");
        // Registering this number already gave it a code; keeping that code lets the wait below
        // tell the new code from the old one.
        final String used = AppTestRunner.SERVER.lastSmsCode("13903000042");
        Phone.type(screen, R.id.userPhoneEv1, "13903000042");
        Phone.click(screen, R.id.VerifiBtn1);
        Phone.waitUntil(() -> !used.equals(AppTestRunner.SERVER.lastSmsCode("13903000042")));
        Phone.type(screen, R.id.VerifiEt1, AppTestRunner.SERVER.lastSmsCode("13903000042"));
        Phone.click(screen, R.id.BindBtn);
        Phone.waitForToast("该手机号已被其他账号使用");
        // The refused bind leaves the stored phone unchanged.
        assertEquals("13903000041", AppSettings.getInstance().getString("userTel"));
    }

    @Test
    public void leavingTheVerifyStepBeforeItAnswers() throws Exception {
        Users.loggedIn("13903000051");
        // A controller is used so the test can drive the lifecycle itself.
        ActivityController<AlterPhoneActivity> screen = Robolectric.buildActivity(AlterPhoneActivity.class).setup();
        Phone.click(screen.get(), R.id.GotoYan2);
        Phone.type(screen.get(), R.id.VerifiEt, "000000");
        // The click goes straight to performClick and the screen is destroyed at once; a second
        // then passes so any reply arrives after destruction.
        screen.get().findViewById(R.id.GotoBind).performClick();
        screen.pause().stop().destroy(); // the user goes back at once
        Phone.pass(Duration.ofSeconds(1));
        assertTrue(screen.get().isDestroyed());
    }
}
