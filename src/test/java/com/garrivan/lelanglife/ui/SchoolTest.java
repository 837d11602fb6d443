/*
 * Covers choosing a school on ChoiceSchoolActivity in three ways: the nearest one from a faked GPS
 * position, one found by name when nothing is near, and switching a logged-in account's school.
 * standAt grants location permissions and sets the last known GPS fix before a screen starts, so
 * the choice screen can read that fix. search and pick drive the search field, and rowName builds
 * a row from the adapter to read a school name; RegisterTest also uses pick. Outcomes are checked
 * in the stored settings and in the screens that follow.
 */
package com.garrivan.lelanglife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.fragment.HomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;


/** J06, J09: choose a school by location or by name, look around as a guest, switch the account's school. */
@RunWith(AppTestRunner.class)
public class SchoolTest {

    @Test
    public void guestChoosesTheNearestSchoolAndLandsOnTheMainScreen() {
        // Stands at a spot where 东湖师范学院 must be the first school listed.
        standAt(30.5561, 114.3905);
        MainLoginActivity login = Phone.start(MainLoginActivity.class);
        Phone.click(login, R.id.lookAroundTV);
        ChoiceSchoolActivity choice = Phone.follow();
        ListView list = choice.findViewById(R.id.choice_school_listview);
        Phone.waitUntil(() -> list.getCount() > 0);
        assertEquals("东湖师范学院", ((TextView) choice.findViewById(R.id.schoolName)).getText().toString());
        assertEquals("东湖师范学院", rowName(list, 0));

        // Tapping the first row stores the school and opens MainActivity, finishing both the
        // choice and login screens.
        shadowOf(list).performItemClick(0);
        MainActivity main = Phone.follow();

        assertTrue(choice.isFinishing());
        assertTrue(login.isFinishing());
        assertEquals("SC02", AppSettings.getInstance().getString("schoolGid"));
        assertTrue(Phone.texts(main.getWindow().getDecorView()).contains("东湖师范学院"));
        // Clears the starts recorded so far, so the next started intent is the one from the
        // service button.
        shadowOf(main).clearNextStartedActivities();
        HomeTest.tap(main.findViewById(R.id.kefuImgBtn));
        // The service button dials the chosen school's hotline.
        assertEquals("tel:02787650002", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void accountSwitchesToASchoolWhereItIsRegisteredAndNotElsewhere() throws Exception {
        String phone = "13902000011";
        MainActivity main = Users.loggedIn(phone);
        // Keeps the user id for the first school, to compare after the switch.
        String firstGid = AppSettings.getInstance().getString("gid");
        ShopServices shop = ShopServices.getInstance();
        // Registers the same phone at SC02 through the API. It sends a code, checks it, then
        // registers, each step using the result of the one before.
        shop.getSendSmsCodeApi().sendSmsCode(phone).execute();
        shop.getRegisterNextApi().registerNext(phone, AppTestRunner.SERVER.lastSmsCode(phone)).execute();
        assertTrue(shop.getRegisterApi().register(phone, Users.PASSWORD, "SC02", "1", "").execute().body().isSuf());

        Phone.click(main, R.id.thirdtitletv);
        ChoiceSchoolActivity choice = Phone.follow();
        pick(choice, "东湖");
        Phone.waitUntil(choice::isFinishing);
        assertEquals("切换学校为东湖师范学院", Phone.toast());
        assertEquals("SC02", AppSettings.getInstance().getString("schoolGid"));
        // Switching to a school where the account exists replaces the stored gid with that
        // account's id.
        assertNotEquals(firstGid, AppSettings.getInstance().getString("gid"));

        Phone.click(main, R.id.thirdtitletv);
        ChoiceSchoolActivity again = Phone.follow();
        // The account has no registration at 南湖, so the screen stays open and the stored school is
        // unchanged.
        pick(again, "南湖");
        Phone.waitForToast("没有在该学校注册过，请退出后注册该学校");
        assertFalse(again.isFinishing());
        assertEquals("SC02", AppSettings.getInstance().getString("schoolGid"));
    }

    @Test
    public void noSchoolNearbyNoneFoundAndAGuestPicksOneByName() {
        // At this position the screen finds no school nearby and shows noNearschoolLayout.
        standAt(39.9042, 116.4074);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceSchoolActivity.class);
        ChoiceSchoolActivity choice = Phone.start(intent.putExtra("userType", "main"));
        Phone.waitUntil(() -> choice.findViewById(R.id.noNearschoolLayout).isShown());

        // A name that matches no school shows the no-data layout.
        search(choice, "不存在的学校");
        Phone.waitUntil(() -> choice.findViewById(R.id.noDataLayout).isShown());

        // For a guest the pick finishes the screen with no wait, storing the school's gid, name
        // and hotline.
        pick(choice, "南湖");
        assertTrue(choice.isFinishing());
        assertEquals("SC03", AppSettings.getInstance().getString("schoolGid"));
        assertEquals("南湖农林学院", AppSettings.getInstance().getString("schoolName"));
        assertEquals("02787650003", AppSettings.getInstance().getString("sHotLine"));
    }

    /** The phone's position, as the platform's location service knows it. */
    static void standAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // Grants both location permissions so the screen may read the position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // Stamped with the current time so the fix reads as recent.
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Types the words into the search field and presses the keyboard's search key. */
    static void search(ChoiceSchoolActivity choice, String words) {
        EditText field = choice.findViewById(R.id.icet_search);
        field.setText(words);
        // Fires the search editor action directly, as the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Searches by name and taps the first school found. */
    static void pick(ChoiceSchoolActivity choice, String words) {
        search(choice, words);
        ListView list = choice.findViewById(R.id.choice_school_listview);
        // Waits until the list is shown and its first row's name contains the words, so an older
        // result list is not tapped.
        Phone.waitUntil(() -> list.isShown() && list.getCount() > 0 && rowName(list, 0).contains(words));
        shadowOf(list).performItemClick(0);
    }

    /**
     * Builds a fresh row view from the adapter with no recycled view, so even a row off screen can
     * be read.
     */
    static String rowName(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.school_listview_item_tv)).getText().toString();
    }
}
