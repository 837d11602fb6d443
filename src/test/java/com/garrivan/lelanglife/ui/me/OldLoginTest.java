/*
 * Drives the older login screen through its checks and links: a blank account and a malformed
 * phone number each raise their toast, the retrieve link starts RetrieveActivity, and the register
 * menu item starts RegisterActivity and leaves the login screen finishing.
 */
package com.garrivan.lelanglife.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** J05: the older login screen (ui/me/LoginActivity): its checks and its retrieve and register links. */
@RunWith(AppTestRunner.class)
public class OldLoginTest {

    @Test
    public void checksAndLinks() {
        LoginActivity login = Phone.start(LoginActivity.class);
        Phone.type(login, R.id.userIdEd, " ");
        Phone.type(login, R.id.passworldEt, "abc123");
        Phone.click(login, R.id.Login_btn);
        assertEquals("账号或密码不能为NULL", Phone.toast());
        // The number is padded with spaces and has ten digits, so the expected toast is the
        // wrong-number one, not the blank-input one.
        Phone.type(login, R.id.userIdEd, " 1390200005 ");
        Phone.click(login, R.id.Login_btn);
        assertEquals("您输入的手机号不正确", Phone.toast());

        Phone.click(login, R.id.RetrieveTv);
        assertEquals(RetrieveActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        shadowOf(login).clickMenuItem(R.id.menu_register);
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
