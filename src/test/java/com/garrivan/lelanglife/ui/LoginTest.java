/*
 * Covers login from both sides. A successful login stores the phone, school and a non-empty gid,
 * and keeps the main screen open. The password never appears in the server's request log. A
 * malformed phone number and a wrong password are each refused with their own toast, and the login
 * screen stays open.
 */
package com.garrivan.lelanglife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;

import org.junit.Test;
import org.junit.runner.RunWith;

/** J05: log in with phone and password. */
@RunWith(AppTestRunner.class)
public class LoginTest {

    @Test
    public void loginStoresTheUserAndOpensTheMainScreen() throws Exception {
        MainActivity main = Users.loggedIn("13811110001");

        assertEquals("13811110001", AppSettings.getInstance().getString("userTel"));
        assertEquals(Users.SCHOOL, AppSettings.getInstance().getString("schoolGid"));
        assertFalse(AppSettings.getInstance().getString("gid").isEmpty());
        assertFalse(main.isFinishing());
        // The plain password must not appear in any request sent to the server.
        assertFalse(AppTestRunner.SERVER.requestLog().contains(Users.PASSWORD));
    }

    @Test
    public void badPhoneAndWrongPasswordAreRefused() throws Exception {
        Users.register("13811110002");
        final MainLoginActivity login = Phone.start(MainLoginActivity.class);
        // Ten digits starting with 2 fail the local check, so the toast appears without waiting
        // for any request.
        Phone.type(login, R.id.userIdET, "2381111000");
        Phone.type(login, R.id.passwordET, "x");
        Phone.click(login, R.id.sigInBtn);
        assertEquals("您输入的手机号不正确", Phone.toast());

        // Only the phone is corrected; the password stays x, so the server rejects the pair.
        Phone.type(login, R.id.userIdET, "13811110002");
        Phone.click(login, R.id.sigInBtn);
        // Waits for the request-sent toast to be replaced by the server's answer.
        Phone.waitUntil(() -> !"发送登录请求".equals(Phone.toast()));
        assertEquals("手机号或密码错误", Phone.toast());
        assertFalse(login.isFinishing());
    }
}
