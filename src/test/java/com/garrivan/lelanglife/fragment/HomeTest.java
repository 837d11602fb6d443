/*
 * Robolectric tests for the home tab, run as a logged-in user. The first test waits until the
 * banner and three platform pictures hold Picasso-loaded drawables. It then taps each entry and
 * checks the result: the hotline starts a dial intent, scan starts CaptureActivity for a result,
 * recharge opens PaymentSettingActivity, and the errand and canteen entries switch tabs. The
 * second test clears the stored pay-password flag and expects both recharge and the Me tab's
 * wallet entry to open payment setup. The tap helper sends a real down/up touch pair through the
 * root view, so hit-testing and click listeners run as they would on a device.
 */
package com.garrivan.lelanglife.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.ui.MainActivity;
import com.garrivan.lelanglife.ui.PaymentSettingActivity;
import com.recker.flybanner.FlyBanner;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

/** J17: the home tab: school title, adverts and platform pictures, hotline, scan, errand, canteen and wallet entries. */
@RunWith(AppTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsTheSchoolAndItsAdvertsAndItsEntriesOpenTheirScreens() throws Exception {
        MainActivity main = Users.loggedIn("13904000001");
        assertEquals("江城理工大学", ((TextView) main.findViewById(R.id.thirdtitletv)).getText().toString());
        ImageView banner = (ImageView) ((FlyBanner) main.findViewById(R.id.banner_1)).getChildAt(0);
        ImageView[] pictures = {(ImageView) main.findViewById(R.id.bigPic_1_IV),
                (ImageView) main.findViewById(R.id.bigPic_2_IV), (ImageView) main.findViewById(R.id.bigPic_3_IV)};
        // Polls at most 40 times, 250 ms apart, which is 10 s of simulated time. It waits only on
        // the third picture; the banner and the other pictures are asserted afterwards.
        for (int i = 0; i < 40 && !loaded(pictures[2]); i++) {
            Phone.pass(Duration.ofMillis(250));
        }
        assertTrue(loaded(banner));
        for (ImageView picture : pictures) {
            assertTrue(loaded(picture));
        }

        // Empties the activity's started-intent queue, so the next getNextStartedActivity returns
        // the intent produced by the tap below.
        shadowOf(main).clearNextStartedActivities(); // the home tab's permission prompt, if any
        tap(main.findViewById(R.id.kefuImgBtn));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02787650001", dial.getDataString());

        tap(main.findViewById(R.id.scanCodeImgBtn));
        // The scan entry uses startActivityForResult, so its intent sits in the for-result queue,
        // not the plain one.
        assertEquals(CaptureActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        tap(main.findViewById(R.id.chongzhiImgBt));
        assertEquals(PaymentSettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        tap(main.findViewById(R.id.woyaomaiImgBt));
        // The errand entry switches the tab host to index 2. The test goes back to tab 0 and
        // passes 100 ms so the home views are showing again before it taps the canteen entry,
        // which must select index 1.
        assertEquals(2, tabs.getCurrentTab());
        tabs.setCurrentTab(0);
        Phone.pass(Duration.ofMillis(100));
        tap(main.findViewById(R.id.daifanImgBt));
        assertEquals(1, tabs.getCurrentTab());
    }

    /** Picasso shows a loaded picture in its own drawable; a placeholder or error image is a plain one. */
    private static boolean loaded(ImageView view) {
        // Compares the class by its simple name, so no reference to Picasso's drawable class is
        // needed; a null drawable counts as not loaded.
        return view.getDrawable() != null && view.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
    }

    /** A finger's tap at the middle of the view, delivered through the window as the screen delivers it. */
    public static void tap(View view) {
        // getLocationInWindow fills at[0] and at[1] with the view's left and top in window
        // coordinates, so the centre is that corner plus half the size. For example, a view at
        // (100, 400) that is 80×60 is tapped at (140, 430).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        ViewGroup root = (ViewGroup) view.getRootView();
        long now = SystemClock.uptimeMillis();
        // DOWN and UP share the same down time, and UP comes 50 ms later. Dispatching from the
        // root lets the view hierarchy's hit-testing choose the target, so a view hidden or
        // covered at that point would not get the click.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs everything queued on the main looper, including click handlers and any work they
        // post, so callers can assert on started intents right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rechargeAndWalletWithoutAStoredPayPasswordFlagOpenPaymentSetup() throws Exception {
        MainActivity main = Users.loggedIn("13904000002");
        // Sets the ispayPsw setting to null, as after a login whose answer lacked the flag. Both
        // recharge and wallet must then route to payment setup.
        AppSettings.getInstance().putString("ispayPsw", null); // a login answer that left the flag out
        shadowOf(main).clearNextStartedActivities(); // the home tab's permission prompt, if any
        tap(main.findViewById(R.id.chongzhiImgBt));
        assertEquals(PaymentSettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        MeTabTest.showMeTab(main);
        Phone.click(main, R.id.qbItem);
        // MeTabTest.next reads the application-wide queue, which also catches starts made from the
        // fragment's context.
        assertEquals(PaymentSettingActivity.class.getName(), MeTabTest.next());
    }
}
