/*
 * Drives an order from search to settlement. The test searches a stall with a fixed user, picks
 * the single result and waits for the canteen screen to load. It then checks the stall list and
 * highlight, the food rows and their images. Next it adds two of one dish and one of another,
 * checks the total and cart badge, and checks the settlement intent sent to SubmitOrderActivity.
 * The food helper is also static so other tests in the package can find a row by name.
 */
package com.garrivan.lelanglife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.bean.SettleAccountsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** J27: order from a stall found by the search, with the stall chosen, its discounts, the cart and settling. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CanteenOrderTest {

    /**
     * Returns the first laid-out row whose food name label matches. Only the children currently
     * created by the list are searched, and rows without that label are skipped.
     */
    static View food(ListView foods, String name) {
        for (int i = 0; i < foods.getChildCount(); i++) {
            TextView label = (TextView) foods.getChildAt(i).findViewById(R.id.ordering_list_foodNametv);
            if (label != null && label.getText().toString().equals(name)) {
                return foods.getChildAt(i);
            }
        }
        // A name that is not in any visible row fails the test instead of returning null.
        throw new AssertionError(name + " is not shown");
    }

    @Test
    public void aFoundStallIsChosenAndItsFoodsAreOrderedAtTheirDiscount() throws Exception {
        SearchCanteenActivity search = SearchCanteenTest.searchScreen("13904000401");
        SearchCanteenTest.search(search, "番茄");
        final ListView results = (ListView) search.findViewById(R.id.scannteen_listview);
        // Waits for exactly one result row, so position 0 is the stall that matched the search.
        Phone.waitUntil(() -> results.isShown() && results.getChildCount() == 1);
        results.performItemClick(results.getChildAt(0), 0, 0);
        final CanteenActivity canteen = Phone.follow();
        final ListView foods = (ListView) canteen.findViewById(R.id.pinnedListView);
        // The food list is only checked once the progress view is hidden, which marks the end of
        // loading.
        Phone.waitUntil(() -> !canteen.findViewById(R.id.mProgress).isShown());

        assertEquals("第一食堂", ((TextView) canteen.findViewById(R.id.toolbarTv)).getText().toString());
        ListView stalls = (ListView) canteen.findViewById(R.id.left_listview);
        assertEquals("面点窗口\n家常小炒\n", Phone.texts(stalls));
        // The chosen stall, the second one, has a white background, while the other stays
        // transparent.
        assertEquals(Color.WHITE, ((ColorDrawable) stalls.getChildAt(1).getBackground()).getColor());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) stalls.getChildAt(0).getBackground()).getColor());
        // The list starts with the chosen stall's header, then each food's name, monthly sales,
        // price and cart count, which is still 0.
        assertTrue(Phone.texts(foods).startsWith("家常小炒\n宫保鸡丁饭\n月售140单\n12.5元\n0\n番茄炒蛋饭\n月售166单\n10元\n0\n"));
        ImageView picture = (ImageView) food(foods, "番茄炒蛋饭").findViewById(R.id.ordering_list_foodiconiv);
        // Polls up to 40 times at 250 ms, about 10 seconds in all, until Picasso has set its
        // drawable on the image.
        for (int i = 0; i < 40 && !picture.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"); i++) {
            Phone.pass(Duration.ofMillis(250));
        }
        assertEquals("PicassoDrawable", picture.getDrawable().getClass().getSimpleName());

        Phone.click(food(foods, "番茄炒蛋饭").findViewById(R.id.foodadd_iv));
        Phone.click(food(foods, "番茄炒蛋饭").findViewById(R.id.foodadd_iv));
        Phone.click(food(foods, "宫保鸡丁饭").findViewById(R.id.foodadd_iv));
        // The total uses the discounted price: two at 8 make 16, plus 12.5, for 28.5.
        assertEquals("28.5元", ((TextView) canteen.findViewById(R.id.totalprice_tv)).getText().toString());
        View icon = canteen.findViewById(R.id.shopingcar_icon);
        // The count badge is the second child of the cart icon's parent.
        assertEquals("3", ((TextView) ((ViewGroup) icon.getParent()).getChildAt(1)).getText().toString());

        Phone.click(canteen, R.id.GotoPayBtn);
        // Submitting involves a request, so the test waits until an activity is queued before
        // taking it.
        Phone.waitUntil(() -> shadowOf(canteen).peekNextStartedActivity() != null);
        Intent submit = shadowOf(canteen).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), submit.getComponent().getClassName());
        SettleAccountsBean settled = submit.getParcelableExtra("SettleAccountBean");
        // two at 10 x 0.8 and one at 12.5, three 1 yuan boxes and the canteen's 2 yuan freight
        assertEquals(33.5, settled.getData().getOrderAmount(), 0.001);
        assertTrue(submit.getStringExtra("foodinfo").contains("\"gid\":\"F010202\""));
        assertTrue(submit.getStringExtra("foodinfo").contains("\"foodCount\":\"2\""));
        // The pay button is clickable again after the submit.
        assertTrue(canteen.findViewById(R.id.GotoPayBtn).isClickable());
    }
}
