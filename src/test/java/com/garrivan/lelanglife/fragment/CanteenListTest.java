package com.garrivan.lelanglife.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.ui.MainActivity;
import com.garrivan.lelanglife.ui.TestShoppingActivity.MyShoppingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J18: the canteens of the school by sales or by distance from the phone's location; a tap opens the canteen. */
@RunWith(AppTestRunner.class)
public class CanteenListTest {

    /** The phone stands next to 第二食堂 (114.3641, 30.5379), about 400 m from 第一食堂. */
    public static void locatedNearTheSecondCanteen() {
        // Granted up front, as a user would have, so no permission prompt comes between the app
        // and the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(114.3640);
        here.setLatitude(30.5380);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The fix is 0.0001° off 第二食堂 on each axis: about 9.6 m east-west at this latitude and
        // 11.1 m north-south, about 14.7 m in all, which the list shows as 15米.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** The canteen tab, reached from the home tab's buy entry, once its list has loaded. */
    public static MainActivity canteenTab(String phone) throws Exception {
        // Set before login, so the location is in place when the main screen and its tabs start.
        locatedNearTheSecondCanteen();
        MainActivity main = Users.loggedIn(phone);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the home tab's permission prompt, if any
        Phone.click(main, R.id.woyaomaiImgBt);
        final ListView list = (ListView) main.findViewById(R.id.CantennLv);
        // The canteens load over the network, so the list is polled until it is shown and has
        // rows.
        Phone.waitUntil(() -> list.isShown() && list.getChildCount() > 0);
        return main;
    }

    @Test
    public void canteensBySalesThenByDistanceAndATapOpensTheCanteen() throws Exception {
        MainActivity main = canteenTab("13904000101");
        final ListView list = (ListView) main.findViewById(R.id.CantennLv);
        // Default sort by monthly sales: 326 before 198, whatever the distance.
        assertEquals("第一食堂\n2元\n月售326单\n407米\n第二食堂\n3元\n月售198单\n15米\n", Phone.texts(list));

        Phone.click(main, R.id.distancestv);
        // The re-sort is another request, so the wait is for the new first row, not just for any
        // rows.
        Phone.waitUntil(() -> list.isShown() && Phone.texts(list).startsWith("第二食堂"));
        assertEquals("第二食堂\n3元\n月售198单\n15米\n第一食堂\n2元\n月售326单\n407米\n", Phone.texts(list));

        // After the re-sort, row 1 is 第一食堂; tapping it starts the shop screen with that canteen's
        // gid and name.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MyShoppingActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("C0101", open.getStringExtra("cgid"));
        assertEquals("第一食堂", open.getStringExtra("cgname"));
    }

    @Test
    public void withoutALocationTheCanteensCanStillBeListedByDistance() throws Exception {
        MainActivity main = Users.loggedIn("13904000104");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the home tab's permission prompt, if any
        Phone.click(main, R.id.woyaomaiImgBt);
        Phone.click(main, R.id.distancestv);
        final ListView list = (ListView) main.findViewById(R.id.CantennLv);
        Phone.waitUntil(() -> list.isShown() && list.getChildCount() > 0);
        // This test sets no location, so distance sorting still lists the canteens, and the
        // distance column shows the unknown-distance text instead of metres.
        assertEquals("第一食堂\n2元\n月售326单\n距离未知\n", Phone.texts(list.getChildAt(0)));
    }

    @Test
    public void aSchoolWithoutCanteensAndAServerErrorSaySo() throws Exception {
        MainActivity main = canteenTab("13904000102");
        AppSettings.getInstance().putString("schoolGid", "SC99");
        Phone.click(main, R.id.distancestv);
        Phone.waitForToast("该学校没有食堂入驻");
        assertEquals(0, ((ListView) main.findViewById(R.id.CantennLv)).getCount());

        AppTestRunner.SERVER.failNext("queryByschoolGid", 500);
        Phone.click(main, R.id.salestv);
        Phone.waitForToast("请检查网络连接");
        // The failure must also take the loading overlay down.
        assertFalse(main.findViewById(R.id.loadingLayout).isShown());
    }

    @Test
    public void leavingTheAppWhileTheCanteensLoad() throws Exception {
        locatedNearTheSecondCanteen();
        ActivityController<MainActivity> main = Users.loggedInScreen("13904000103");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the home tab's permission prompt, if any
        Phone.click(main.get(), R.id.woyaomaiImgBt);
        final ListView list = (ListView) main.get().findViewById(R.id.CantennLv);
        Phone.waitUntil(() -> list.isShown() && list.getChildCount() > 0);
        AppSettings.getInstance().putString("schoolGid", "SC99");
        // Clicked without idling the main looper, so the reply cannot be handled before the screen
        // is destroyed.
        main.get().findViewById(R.id.distancestv).performClick();
        main.pause().stop().destroy(); // the user leaves the app at once
        Phone.pass(Duration.ofSeconds(1));
        // The reply, handled only after destroy, must not show a toast.
        assertFalse(ShadowToast.showedToast("该学校没有食堂入驻"));
    }
}
