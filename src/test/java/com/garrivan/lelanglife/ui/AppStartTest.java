/*
 * Walks the launch sequence across three launches, each starting from JudgeOpenActivity. The first
 * launch shows the three-page guide and then the permission gate. There, refusing every permission
 * leaves the gate open with a toast and starts nothing. The second launch skips the guide, and
 * granting the permissions with no stored user leads to login. The third launch, with a logged-in
 * user, reaches the main screen and asks for no permission, since the grant is already held.
 */
package com.garrivan.lelanglife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;

import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J01: the start: first-run guide, the permission gate, then login or the main screen. */
@RunWith(AppTestRunner.class)
public class AppStartTest {

    @Test
    public void firstRunShowsTheGuideThenTheGateLeadsToLoginOrMain() throws Exception {
        Phone.start(JudgeOpenActivity.class);
        ViewPagerActivity guide = Phone.follow();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 2 is the last of the three pages, where the button that leaves the guide is
        // tapped.
        pager.setCurrentItem(2);
        // Gives the page change time to settle before the button is tapped.
        Phone.pass(Duration.ofMillis(500));
        Phone.click(guide, R.id.goMainActivity);
        assertTrue(guide.isFinishing());

        // Refused: the gate stays.
        AppStartActivity gate = Phone.follow();
        Activity ask = permissionRequest();
        // Request code 1 and four denial results; the array must have as many entries as
        // permissions were requested.
        ask.onRequestPermissionsResult(1, shadowOf(ask).getLastRequestedPermission().requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                        PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The gate reacts after a delay, so time is advanced before its toast and state are
        // checked.
        Phone.pass(Duration.ofSeconds(2));
        assertEquals("您没有授予定位权限，我们无法定位到您的学校", Phone.toast());
        assertFalse(gate.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The next launch skips the guide; granted, no user stored: login.
        Phone.start(JudgeOpenActivity.class);
        gate = Phone.follow();
        assertTrue(Phone.grantRequestedPermissions(permissionRequest()));
        Phone.pass(Duration.ofSeconds(2));
        assertTrue(gate.isFinishing());
        assertTrue(Phone.follow() instanceof MainLoginActivity);

        // A user stored: the main screen.
        Users.loggedIn("13901000101");
        Phone.start(JudgeOpenActivity.class);
        gate = Phone.follow();
        // No permission request is followed here, because the permissions were granted on the
        // previous launch.
        Phone.pass(Duration.ofSeconds(2));
        assertTrue(gate.isFinishing());
        assertTrue(Phone.follow() instanceof MainActivity);
    }

    /** The permission library's request screen, once it has asked the system's permission dialog. */
    private static Activity permissionRequest() {
        Activity ask = Phone.follow();
        // Pops the intent the request screen started for the system dialog, so that intent is not
        // taken as the app's next screen.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return ask;
    }
}
