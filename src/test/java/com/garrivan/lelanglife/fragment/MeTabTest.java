/*
 * Robolectric tests for the Me tab in both login states. Logged in, the tab shows a nickname built
 * from the phone's last four digits along with the phone itself. The avatar opens
 * MeSettingActivity, whose nickname, phone and password rows each start their own editing screen.
 * Logged out, the tab offers login and registration. Registration first goes through school choice
 * and goes straight to RegisterActivity once a school id is stored. showMeTab and next are shared
 * with other test classes.
 */
package com.garrivan.lelanglife.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.ui.ChoiceSchoolActivity;
import com.garrivan.lelanglife.ui.MainActivity;
import com.garrivan.lelanglife.ui.MainLoginActivity;
import com.garrivan.lelanglife.ui.me.AlterPassWorldActivity;
import com.garrivan.lelanglife.ui.me.AlterPhoneActivity;
import com.garrivan.lelanglife.ui.me.AlterUserNameActivity;
import com.garrivan.lelanglife.ui.me.MeSettingActivity;
import com.garrivan.lelanglife.ui.me.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** J10: the Me tab, logged in and logged out, and the profile settings screen it opens. */
@RunWith(AppTestRunner.class)
public class MeTabTest {

    @Test
    public void loggedInUserSeesNameAndPhoneAndOpensTheProfileSettings() throws Exception {
        String phone = "13902000051";
        MainActivity main = Users.loggedIn(phone);
        showMeTab(main);
        assertTrue(main.findViewById(R.id.SuccessLoginLayout).isShown());
        // The nickname is 同学 plus the last four digits of the phone: 13902000051 gives 同学0051,
        // followed on the next line by the full number.
        assertTrue(Phone.texts(main.findViewById(R.id.SuccessLoginLayout)).contains("同学0051\n" + phone + "\n"));

        Phone.click(main, R.id.userIconIv);
        MeSettingActivity settings = Phone.follow();
        assertTrue(Phone.texts(settings.getWindow().getDecorView()).contains("同学0051"));
        assertTrue(Phone.texts(settings.getWindow().getDecorView()).contains(phone));
        Phone.click(settings, R.id.nickNameRow);
        // Each row click starts one screen, and next() takes it off the queue, so the three checks
        // each see their own row's intent.
        assertEquals(AlterUserNameActivity.class.getName(), next());
        Phone.click(settings, R.id.phoneRow);
        assertEquals(AlterPhoneActivity.class.getName(), next());
        Phone.click(settings, R.id.passwordRow);
        assertEquals(AlterPassWorldActivity.class.getName(), next());
    }

    @Test
    public void loggedOutUserIsOfferedLoginAndRegistration() {
        // Started without logging in, so the NoLoginLayout branch is shown.
        MainActivity main = Phone.start(MainActivity.class);
        showMeTab(main);
        assertTrue(main.findViewById(R.id.NoLoginLayout).isShown());
        assertFalse(main.findViewById(R.id.SuccessLoginLayout).isShown());

        Phone.click(main, R.id.userLoginBtn);
        assertEquals(MainLoginActivity.class.getName(), next());
        Phone.click(main, R.id.userRegisBtn);
        // With no school stored, registration opens ChoiceSchoolActivity with userType "zhuce".
        // Storing schoolGid below changes the same button's target to RegisterActivity.
        Intent choose = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChoiceSchoolActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals("zhuce", choose.getStringExtra("userType"));

        AppSettings.getInstance().putString("schoolGid", Users.SCHOOL);
        Phone.click(main, R.id.userRegisBtn);
        assertEquals(RegisterActivity.class.getName(), next());
    }

    /** Shows the fifth tab, 我的, as the tab bar does (Robolectric's TabHost keeps no tab views to tap). */
    static void showMeTab(MainActivity main) {
        // Index 4 is the fifth tab. Idling the main looper lets the fragment transaction and
        // layout finish before views are looked up.
        main.changeFragment(4);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app started last. */
    static String next() {
        // Reads the application's queue, so starts from any activity or fragment are seen. Each
        // call consumes one intent, and getComponent fails if nothing, or an implicit intent, was
        // started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
