/*
 * Robolectric test that logs a user in and opens the Me tab. From there it follows the red-packet
 * entry and then the voucher entry, each of which opens a CashCouponActivity. For red packets it
 * checks the title and the single sign-up packet with its expiry day. For vouchers it checks the
 * empty-state text, that the list is hidden, and which picture is shown.
 */
package com.garrivan.lelanglife.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.ui.MainActivity;
import com.garrivan.lelanglife.ui.MainTab;
import com.garrivan.lelanglife.ui.me.CashCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.text.SimpleDateFormat;
import java.util.Date;

/** J16: vouchers and red packets from the Me tab, and the empty list. */
@RunWith(AppTestRunner.class)
public class CouponsTest {

    @Test
    public void theSignUpRedPacketAndNoVouchers() throws Exception {
        MainActivity main = Users.loggedIn("13903000301");
        // Expected expiry is now plus 30 days (30 × 86,400,000 ms), formatted as yyyy-MM-dd. It is
        // computed before the screens open so that it can be compared with the red-packet row.
        String expires = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30 * 86400000L));
        BindPhoneTest.showTab(main, MainTab.ME);

        Phone.click(main, R.id.hbItem);
        CashCouponActivity redPackets = Phone.follow();
        final ListView list = (ListView) redPackets.findViewById(R.id.CashcouponLv);
        // The list fills after the screen opens, so the test waits for a first row; reading texts
        // earlier would give an empty string.
        Phone.waitUntil(() -> list.getChildCount() > 0);
        assertEquals("红包", ((TextView) redPackets.findViewById(R.id.toolbarTv)).getText().toString());
        // One row is expected: "5元" and then the expiry date followed by 过期, with each text view's
        // content ending in a newline.
        assertEquals("5元\n" + expires + "过期\n", Phone.texts(list));

        Phone.click(main, R.id.djqItem);
        CashCouponActivity vouchers = Phone.follow();
        final View empty = vouchers.findViewById(R.id.myNothingTv);
        // This user has no vouchers, so the test waits for the empty text to appear rather than
        // for rows.
        Phone.waitUntil(empty::isShown);
        assertFalse(vouchers.findViewById(R.id.CashcouponLv).isShown());
        assertTrue(Phone.texts(vouchers.getWindow().getDecorView()).startsWith("代金券\n"));
        ImageView picture = (ImageView) vouchers.findViewById(R.id.noImageView);
        // Compares the drawable's source resource id with R.mipmap.nodjq to prove the
        // voucher-specific empty picture was set.
        assertEquals(R.mipmap.nodjq, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }
}
