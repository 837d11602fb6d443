/*
 * Walks the forgotten-password path from the login screen: send an SMS code, enter it, set a new
 * password, then log in with it. Checks on both steps cover the phone format, empty fields, a
 * wrong code, a too-short password and mismatched passwords. Passing the code step finishes the
 * login screen. A reset finishes the retrieve screen and opens a fresh login screen, where the old
 * password is refused and the new one leads to MainActivity.
 */
package com.garrivan.lelanglife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.ui.me.RetrieveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;


/** J08: retrieve a forgotten password with an SMS code, then log in with the new one. */
@RunWith(AppTestRunner.class)
public class RetrieveTest {

    @Test
    public void resetThePasswordThenLogInWithTheNewOne() throws Exception {
        String phone = "13902000041";
        // Registers the phone with Users.PASSWORD, which must stop working after the reset.
        Users.register(phone);
        MainLoginActivity login = Phone.start(MainLoginActivity.class);
        Phone.click(login, R.id.getPasswordTV);
        RetrieveActivity retrieve = Phone.follow();

        Phone.type(retrieve, R.id.userPhoneEv, phone);
        Phone.click(retrieve, R.id.VerifiBtn);
        Phone.waitForToast("验证码已发送，请注意查收");
        Phone.type(retrieve, R.id.VerifiEt, AppTestRunner.SERVER.lastSmsCode(phone));
        Phone.click(retrieve, R.id.NextBtn);
        Phone.waitUntil(() -> retrieve.findViewById(R.id.setpassLayout).isShown());
        // Once the code is accepted the login screen behind is finished, which is why a new login
        // screen is followed after the reset.
        assertTrue(login.isFinishing());

        // Five characters is below the six-character minimum, so the toast appears and the field
        // is cleared.
        Phone.type(retrieve, R.id.setpassEv, "new12");
        Phone.type(retrieve, R.id.aginsetpassEv, "new12");
        Phone.click(retrieve, R.id.RegisterBtn);
        assertEquals("至少6位长度,并检查两次输入是否相同", Phone.toast());
        assertEquals("", ((TextView) retrieve.findViewById(R.id.setpassEv)).getText().toString());
        Phone.type(retrieve, R.id.setpassEv, "new12345");
        Phone.type(retrieve, R.id.aginsetpassEv, "new12346");
        Phone.click(retrieve, R.id.RegisterBtn);
        assertEquals("两次密码不一致请重新输入", Phone.toast());
        Phone.type(retrieve, R.id.setpassEv, "new12345");
        Phone.type(retrieve, R.id.aginsetpassEv, "new12345");
        Phone.click(retrieve, R.id.RegisterBtn);
        Phone.waitUntil(retrieve::isFinishing);
        // The confirming toast is read only once the retrieve screen is finishing.
        assertEquals("密码已重置，请重新登录", Phone.toast());

        MainLoginActivity again = Phone.follow();
        Phone.type(again, R.id.userIdET, phone);
        Phone.type(again, R.id.passwordET, Users.PASSWORD);
        Phone.click(again, R.id.sigInBtn);
        // The old password is now refused by the server.
        Phone.waitForToast("手机号或密码错误");
        Phone.type(again, R.id.passwordET, "new12345");
        Phone.click(again, R.id.sigInBtn);
        Phone.waitUntil(again::isFinishing);
        MainActivity main = Phone.follow();
        assertFalse(main.isFinishing());
        assertEquals(phone, AppSettings.getInstance().getString("userTel"));
        // The new password must not appear in any logged request.
        assertFalse(AppTestRunner.SERVER.requestLog().contains("new12345"));
    }

    @Test
    public void phoneAndCodeAreChecked() {
        MainLoginActivity login = Phone.start(MainLoginActivity.class);
        Phone.click(login, R.id.getPasswordTV);
        RetrieveActivity retrieve = Phone.follow();
        // An 11-digit number starting with 2 is refused by the format check before any request.
        Phone.type(retrieve, R.id.userPhoneEv, "23902000042");
        Phone.click(retrieve, R.id.VerifiBtn);
        assertEquals("请输入正确的手机号", Phone.toast());

        Phone.click(retrieve, R.id.NextBtn);
        assertEquals("手机号或验证码不能为空", Phone.toast());
        Phone.type(retrieve, R.id.userPhoneEv, "13902000042");
        Phone.type(retrieve, R.id.VerifiEt, "x");
        Phone.click(retrieve, R.id.NextBtn);
        // A wrong code keeps the password form hidden and the login screen alive.
        Phone.waitForToast("验证码错误或已过期");
        assertFalse(retrieve.findViewById(R.id.setpassLayout).isShown());
        assertFalse(login.isFinishing());
    }
}
