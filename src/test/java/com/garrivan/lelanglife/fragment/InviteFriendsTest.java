/*
 * Robolectric tests for inviting friends from the Me tab. openInvite shows the Me tab, waits until
 * FifthFragment has loaded its invite info, taps the invite entry and returns the resulting
 * InviteActivity. logIn drives the real login screen, so a second user can sign in during the same
 * test. One test has an invitee enter the inviter's phone as the code, then logs in as the inviter
 * to see the masked record. The other test shows that a refused code keeps the form open, and that
 * an invited user later sees no input form.
 */
package com.garrivan.lelanglife.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.ui.MainActivity;
import com.garrivan.lelanglife.ui.MainLoginActivity;
import com.garrivan.lelanglife.ui.MainTab;
import com.garrivan.lelanglife.ui.me.InviteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

/** J15: invite friends from the Me tab: enter the inviter's code, see whom one invited. */
@RunWith(AppTestRunner.class)
public class InviteFriendsTest {

    /** Shows the Me tab and, once the invite info it loads has arrived, taps 邀请好友. */
    private static InviteActivity openInvite(MainActivity main) {
        BindPhoneTest.showTab(main, MainTab.ME);
        // Finds the Me fragment by the tag the tab host gives it, which is the string resource of
        // MainTab.ME.
        final FifthFragment me = (FifthFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(MainTab.ME.getResName()));
        // Reads the fragment's private inviteInfo field by reflection and waits until it is
        // non-null, so the click below happens only after the load has finished.
        Phone.waitUntil(() -> ReflectionHelpers.getField(me, "inviteInfo") != null);
        Phone.click(main, R.id.inviteFriendLinearLay);
        return Phone.follow();
    }

    private static MainActivity logIn(String phone) {
        final MainLoginActivity login = Phone.start(MainLoginActivity.class);
        Phone.type(login, R.id.userIdET, phone);
        Phone.type(login, R.id.passwordET, Users.PASSWORD);
        Phone.click(login, R.id.sigInBtn);
        // A successful login finishes the login screen. The screen it started is then returned as
        // the logged-in MainActivity.
        Phone.waitUntil(login::isFinishing);
        return Phone.follow();
    }

    @Test
    public void enterTheInvitersCodeThenTheInviterSeesTheRecord() throws Exception {
        // The inviter is registered but not logged in; only their phone number has to exist for
        // the code to be accepted.
        Users.register("13903000201");
        final InviteActivity screen = openInvite(Users.loggedIn("13903000202"));
        assertTrue(screen.findViewById(R.id.inputLinear).isShown());
        Phone.type(screen, R.id.inviteEditText, "13903000201");
        Phone.click(screen, R.id.invateConfirmBtn);
        Phone.waitUntil(screen::isFinishing);
        assertEquals("邀请成功^-^", Phone.toast());

        final ListView records = (ListView) openInvite(logIn("13903000201")).findViewById(R.id.invateListView);
        Phone.waitUntil(() -> records.getChildCount() > 0);
        // The inviter's record shows the invitee's phone masked, for example 13903000202 becomes
        // 139****0202.
        assertEquals("139****0202\n", Phone.texts(records));
    }

    @Test
    public void aRefusedCodeKeepsTheFormAndAnInvitedUserHasNone() throws Exception {
        MainActivity main = Users.loggedIn("13903000211");
        final InviteActivity screen = openInvite(main);
        // This number is never registered, so submission is refused with a toast. The screen stays
        // open and the button must be clickable again.
        Phone.type(screen, R.id.inviteEditText, "13903000219");
        Phone.click(screen, R.id.invateConfirmBtn);
        Phone.waitForToast("提交失败^-^");
        assertFalse(screen.isFinishing());
        assertTrue(screen.findViewById(R.id.invateConfirmBtn).isClickable());

        Users.register("13903000212");
        Phone.type(screen, R.id.inviteEditText, "13903000212");
        Phone.click(screen, R.id.invateConfirmBtn);
        Phone.waitUntil(screen::isFinishing);

        // Switching to Home and back makes the Me tab show again, and the test waits for yaoqingIV
        // before tapping the invite entry.
        BindPhoneTest.showTab(main, MainTab.HOME);
        BindPhoneTest.showTab(main, MainTab.ME);
        Phone.waitUntil(main.findViewById(R.id.yaoqingIV)::isShown);
        Phone.click(main, R.id.inviteFriendLinearLay);
        // After entering a valid code the user counts as invited, so the code input section is
        // hidden.
        assertFalse(Phone.follow().findViewById(R.id.inputLinear).isShown());
    }
}
