/*
 * Checks that the main screen starts on the home fragment and that each of the five tabs shows its
 * own title and fragment. Buttons inside the fragments can also switch to another tab. A separate
 * test sends a four-character code back from the scanner and checks that the main screen stays on
 * home and stays open. Every tab change goes through tap, which runs pending main-thread work so
 * the fragment transaction is done before the check.
 */
package com.garrivan.lelanglife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.fragment.CanteenFragment;
import com.garrivan.lelanglife.fragment.FifthFragment;
import com.garrivan.lelanglife.fragment.HomeFragment;
import com.garrivan.lelanglife.fragment.MyOrderFragment;
import com.garrivan.lelanglife.fragment.SecondFragment;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** J02: the main screen's five tabs, and the tab switches the home and orders tabs ask for. */
@RunWith(AppTestRunner.class)
public class MainScreenTest {

    @Test
    public void eachTabOpensItsFragmentAndTheFragmentsSwitchTabs() throws Exception {
        MainActivity main = Users.loggedIn("13901000201");
        assertEquals(HomeFragment.class, shown(main).getClass());
        String[] titles = {"首页", "代饭", "食堂", "订单", "我的"};
        Class<?>[] fragments = {HomeFragment.class, SecondFragment.class, CanteenFragment.class,
                MyOrderFragment.class, FifthFragment.class};
        // Robolectric's TabHost keeps the tabs without their indicator views: a tap is setCurrentTab.
        for (int i = 4; i >= 0; i--) {
            tap(main, i);
            assertEquals(titles[i], main.tabHost.getCurrentTabTag());
            assertEquals(fragments[i], shown(main).getClass());
        }

        // A button on the home fragment switches to the canteen tab.
        Phone.click(main, R.id.woyaomaiImgBt);
        assertEquals(CanteenFragment.class, shown(main).getClass());
        tap(main, 0);
        // After returning home, another home button switches to the second tab.
        Phone.click(main, R.id.daifanImgBt);
        assertEquals(SecondFragment.class, shown(main).getClass());
        tap(main, 3);
        // A button on the orders fragment jumps back to the home tab.
        Phone.click(main, R.id.jumpFirstFragmentBt);
        assertEquals(HomeFragment.class, shown(main).getClass());
    }

    @Test
    public void aScannedCodeShorterThanFiveCharactersLeavesTheMainScreenAsItWas() throws Exception {
        MainActivity main = Users.loggedIn("13901000211");
        Phone.click(main, R.id.scanCodeImageLinearLay);
        // The scan button starts the scanner for a result; the request is kept so the result can
        // be sent back to match it.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        CaptureActivity scanner = Phone.start(request.intent);
        // The scanner's first content view holds a text field at index 0 and a confirm button at
        // index 1.
        ViewGroup screen = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) screen.getChildAt(0)).setText("1234");
        Phone.click(screen.getChildAt(1));
        // Hands the scanner's result code and data back to the main screen, as the system would on
        // return.
        shadowOf(main).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Lets any delayed reaction to the scanned code run before the screen is checked.
        Phone.pass(Duration.ofSeconds(1));
        assertFalse(main.isFinishing());
        assertEquals(HomeFragment.class, shown(main).getClass());
    }

    private static void tap(MainActivity main, int tab) {
        // Selects the tab directly, since Robolectric gives the tabs no clickable indicator views.
        main.tabHost.setCurrentTab(tab);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(MainActivity main) {
        // The fragment currently held in the main screen's content container.
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }
}
