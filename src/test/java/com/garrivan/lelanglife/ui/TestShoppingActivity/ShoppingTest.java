/*
 * Robolectric tests drive the canteen shopping screen, opened with a canteen id and name. They
 * check the meal tabs, how the stall list and food list follow each other, the cart's counts and
 * totals, the meal-time limits on settling, and a screen closed before a settle answer arrives.
 * Each test fixes the hour with clockAt, which changes the JVM's default time zone, and the @After
 * hook puts back the zone saved when the test instance was created. The page, food, add and badge
 * helpers all work on a meal page's fragment view. A settle shows up only as SubmitOrderActivity
 * being the next started activity, which settled consumes, so consecutive settled calls each see a
 * newer start.
 */
package com.garrivan.lelanglife.ui.TestShoppingActivity;

import static com.garrivan.lelanglife.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.bean.SettleAccountsBean;
import com.garrivan.lelanglife.fragment.CanteenListTest;
import com.garrivan.lelanglife.fragment.HomeTest;
import com.garrivan.lelanglife.ui.MainActivity;
import com.garrivan.lelanglife.ui.SubmitOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;
import java.util.TimeZone;

/** J19, J20: a canteen's stalls and foods by meal, the cart, the meal-time limits and settling. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ShoppingTest {
    /**
     * JUnit creates a new instance for every test, so this holds the default zone as it was before
     * the test changed it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreTheTimeZone() {
        // Without this, a zone set by clockAt would stay in force for later tests in the same JVM.
        TimeZone.setDefault(zone);
    }

    /** The screens read the hour from the phone's clock in its time zone: this sets the zone so that the clock now reads hour:30. */
    static void clockAt(int hour) {
        // Milliseconds divided by 60000 give minutes since the epoch, and mod 1440 gives the
        // current minute of the day in UTC.
        long minuteOfDay = System.currentTimeMillis() / 60000 % 1440;
        // This is the offset in minutes that turns the UTC minute into hour:30, and the double mod
        // keeps it in 0..1439 even when the difference is negative. For example, at UTC 23:50
        // (1430) with hour 0: 30 - 1430 = -1400, then -1400 % 1440 = -1400, +1440 = 40, % 1440 =
        // 40, which gives GMT+00:40 and a local time of 00:30.
        long offset = ((hour * 60 + 30 - minuteOfDay) % 1440 + 1440) % 1440;
        // This folds the offset into -720..719. For example, 900 minutes becomes -540, written as
        // GMT-09:00.
        if (offset >= 720) {
            offset -= 1440;
        }
        // Math.abs keeps the hour and minute fields positive, because the sign is written
        // separately in the custom zone ID. The half past mark leaves about half an hour on either
        // side, so the hour the screen reads does not change while a test runs.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d",
                offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
    }

    /**
     * The screen is started directly with the extras the canteen list would pass, and this waits
     * until its root layout is shown before the pages are read.
     */
    static MyShoppingActivity firstCanteen() {
        final MyShoppingActivity shop = Phone.start(new Intent(RuntimeEnvironment.getApplication(), MyShoppingActivity.class)
                .putExtra("cgid", "C0101").putExtra("cgname", "第一食堂"));
        Phone.waitUntil(() -> shop.findViewById(R.id.activity_canteen).isShown());
        return shop;
    }

    static ViewPager pager(MyShoppingActivity shop) {
        return (ViewPager) shop.findViewById(R.id.shopingcontent);
    }

    /** The view of the meal page: 0 breakfast, 1 lunch, 2 dinner. */
    static View page(MyShoppingActivity shop, int meal) {
        // The pager's adapter is cast to FragmentStatePagerAdapter, and the returned fragment's
        // view must already exist, so the page must have been laid out.
        return ((android.support.v4.app.FragmentStatePagerAdapter) pager(shop).getAdapter()).getItem(meal).getView();
    }

    /** The shown row of the food, in the page's food list. */
    static View food(View page, String name) {
        // Only rows currently laid out are searched, so a food scrolled out of view is not found.
        // This is why the tests first tap the stall that holds the food.
        ListView list = (ListView) page.findViewById(R.id.pinnedListView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = (TextView) list.getChildAt(i).findViewById(R.id.ordering_list_foodNametv);
            // Rows without a food name label are skipped, and so are labels with a different name.
            if (label != null && label.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " is not shown");
    }

    static void add(View page, String name) {
        Phone.click(food(page, name).findViewById(R.id.foodadd_iv));
    }

    static boolean highlighted(ListView stalls, int row) {
        // A row is highlighted when its item background is a white ColorDrawable. Any other
        // drawable type makes the cast throw.
        return ((ColorDrawable) stalls.getChildAt(row).findViewById(R.id.left_list_item).getBackground()).getColor() == Color.WHITE;
    }

    /**
     * The shorter 480dp screen makes the food list tall enough to need scrolling.
     */
    @Test
    @Config(qualifiers = "w360dp-h480dp")
    public void aCanteenFromTheCanteenTabShowsItsStallsAndFoodsByMeal() throws Exception {
        // At 12:30 the lunch page is the one opened first.
        clockAt(12);
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true); // a finger scrolls, so no row stays selected
        MainActivity main = CanteenListTest.canteenTab("13904000201");
        ListView canteens = (ListView) main.findViewById(R.id.CantennLv);
        canteens.performItemClick(canteens.getChildAt(0), 0, 0);
        final MyShoppingActivity shop = Phone.follow();
        Phone.waitUntil(() -> shop.findViewById(R.id.activity_canteen).isShown());

        assertEquals("第一食堂", ((TextView) shop.findViewById(R.id.toolbarTv)).getText().toString());
        ViewGroup tabs = (ViewGroup) shop.findViewById(R.id.myViewPagerIndicator);
        assertEquals("早餐\n午餐\n晚餐\n", Phone.texts(tabs));
        assertEquals(1, pager(shop).getCurrentItem());
        View lunch = page(shop, 1);
        // The current page is drawn at full scale, while the neighbouring breakfast page is scaled
        // to 0.85 and the dinner page two away is at half alpha.
        assertEquals(1f, lunch.getScaleX(), 0.001);
        assertEquals(0.85f, page(shop, 0).getScaleX(), 0.001);
        assertEquals(0.5f, page(shop, 2).getAlpha(), 0.001);
        assertTrue(Phone.texts(lunch).startsWith("面点窗口\n家常小炒\n面点窗口\n牛肉拉面\n月售95单\n12元\n0\n家常小炒\n"));

        ListView stalls = (ListView) lunch.findViewById(R.id.left_listview);
        final ListView foods = (ListView) lunch.findViewById(R.id.pinnedListView);
        assertTrue(highlighted(stalls, 0));
        // The list scrolls 50px at a time, and idling the main looper lets its scroll listener run
        // before the next check. The 20-step bound stops the loop if position 2, the second
        // stall's first row, is never reached, and the next assertion then fails.
        for (int i = 0; i < 20 && foods.getFirstVisiblePosition() < 2; i++) {
            foods.scrollListBy(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Scrolling the foods alone moves the stall highlight to the second stall.
        assertTrue(highlighted(stalls, 1));
        assertFalse(highlighted(stalls, 0));
        // A stall tap works the other way round, scrolling the food list to that stall's rows.
        stalls.performItemClick(stalls.getChildAt(0), 0, 0);
        Phone.waitUntil(() -> foods.getFirstVisiblePosition() == 0);
        assertTrue(highlighted(stalls, 0));
        assertFalse(highlighted(stalls, 1));
        stalls.performItemClick(stalls.getChildAt(1), 1, 1);
        Phone.waitUntil(() -> foods.getFirstVisiblePosition() == 2);
        assertTrue(highlighted(stalls, 1));

        Phone.click(tabs.getChildAt(0));
        assertEquals(0, pager(shop).getCurrentItem());
        assertTrue(Phone.texts(page(shop, 0)).contains("面点窗口\n鲜肉包\n月售210单\n两个装，现蒸\n2.5元\n0\n"));
    }

    @Test
    public void theFirstPageFollowsTheHour() {
        // Each pair is an hour and the page expected first: hour 0 gives dinner, hours 1 to 9 give
        // breakfast, hours 10 to 13 give lunch, and hour 14 gives dinner again.
        int[][] hourAndPage = {{0, 2}, {1, 0}, {9, 0}, {10, 1}, {13, 1}, {14, 2}};
        for (int[] expected : hourAndPage) {
            clockAt(expected[0]);
            // Every hour opens a fresh screen, because the first page is chosen when the screen
            // starts.
            assertEquals("at " + expected[0] + " h", expected[1], pager(firstCanteen()).getCurrentItem());
        }
    }

    static View badge(View page) {
        View icon = page.findViewById(R.id.shopingcar_icon);
        // The badge is the second child of the cart icon's parent, and the tests read it as the
        // item count.
        return ((ViewGroup) icon.getParent()).getChildAt(1);
    }

    static Intent settled(MyShoppingActivity shop) {
        // Settling starts the next screen asynchronously, so this waits, then
        // getNextStartedActivity removes that intent from the queue.
        Phone.waitUntil(() -> shadowOf(shop).peekNextStartedActivity() != null);
        Intent submit = shadowOf(shop).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), submit.getComponent().getClassName());
        return submit;
    }

    @Test
    public void theCartCountsAndTotalsItsFoodsAndSettlesAtTheServersPrices() throws Exception {
        clockAt(12);
        MainActivity main = CanteenListTest.canteenTab("13904000202");
        ListView canteens = (ListView) main.findViewById(R.id.CantennLv);
        canteens.performItemClick(canteens.getChildAt(0), 0, 0);
        final MyShoppingActivity shop = Phone.follow();
        Phone.waitUntil(() -> shop.findViewById(R.id.activity_canteen).isShown());
        View lunch = page(shop, 1);
        ListView stalls = (ListView) lunch.findViewById(R.id.left_listview);
        // Tapping the second stall brings its foods into view, so food can find them.
        stalls.performItemClick(stalls.getChildAt(1), 1, 1);

        add(lunch, "宫保鸡丁饭");
        add(lunch, "宫保鸡丁饭");
        add(lunch, "番茄炒蛋饭");
        // Two dishes at 12.5 plus one at 10 give 35.0, and removing the 10 dish gives the 25.0
        // checked below.
        assertEquals("35.0元", text(lunch, R.id.totalprice_tv));
        assertEquals("3", ((TextView) badge(lunch)).getText().toString());
        Phone.click(food(lunch, "番茄炒蛋饭").findViewById(R.id.fooddelete_iv));
        Phone.click(food(lunch, "番茄炒蛋饭").findViewById(R.id.fooddelete_iv)); // already 0: stays 0
        assertEquals("0", text(food(lunch, "番茄炒蛋饭"), R.id.foodCount_tv));
        assertEquals("25.0元", text(lunch, R.id.totalprice_tv));
        assertEquals("2", ((TextView) badge(lunch)).getText().toString());

        Phone.click(lunch.findViewById(R.id.shopingcar_icon));
        ListView cart = (ListView) lunch.findViewById(R.id.shopinglist);
        assertTrue(cart.isShown());
        // Each cart row reads name, subtotal and count, so two dishes at 12.5 show 25.0.
        assertEquals("宫保鸡丁饭\n25.0\n2\n", Phone.texts(cart));
        // An add in the cart also updates the page total and the food row's count: three times
        // 12.5 gives 37.5.
        Phone.click(cart.getChildAt(0).findViewById(R.id.foodadd_iv));
        assertEquals("宫保鸡丁饭\n37.5\n3\n", Phone.texts(cart));
        assertEquals("37.5元", text(lunch, R.id.totalprice_tv));
        assertEquals("3", text(food(lunch, "宫保鸡丁饭"), R.id.foodCount_tv));
        // Emptying hides the cart list and badge, shows the empty-cart view and zeroes each food's
        // count.
        Phone.click(lunch.findViewById(R.id.shoppingemptyBtn));
        assertFalse(cart.isShown());
        assertTrue(lunch.findViewById(R.id.shopingnull).isShown());
        assertFalse(badge(lunch).isShown());
        assertEquals("0", text(food(lunch, "宫保鸡丁饭"), R.id.foodCount_tv));

        add(lunch, "宫保鸡丁饭");
        add(lunch, "番茄炒蛋饭");
        Phone.click(lunch.findViewById(R.id.GotoPayBtn));
        assertEquals("跳转ing...", Phone.toast());
        Intent submit = settled(shop);
        SettleAccountsBean bean = submit.getParcelableExtra("SettleAccountBean");
        // 12.5 and 10 at the server's 0.8 discount, two 1 yuan boxes and the canteen's 2 yuan freight
        assertEquals(24.5, bean.getData().getOrderAmount(), 0.001);
        assertEquals(2, bean.getData().getFreightPrice(), 0.001);
        // Time carries the meal index of the page settled from, here 1 for lunch.
        assertEquals(1, submit.getIntExtra("time", -1));
        String foods = submit.getStringExtra("foodinfo");
        // Only the gids of foods in the cart may appear in the food info string.
        assertTrue(foods.contains("\"gid\":\"F010201\"") && foods.contains("\"gid\":\"F010202\"") && !foods.contains("F010104"));
    }

    @Test
    public void quickTapsInEachMealsCartAllCountAndTheLastTakesTheFoodOut() throws Exception {
        Users.loggedIn("13904000204");
        // At 9:30 breakfast opens first, and every meal page is reached through its tab.
        clockAt(9);
        MyShoppingActivity shop = firstCanteen();
        String[] foods = {"鲜肉包", "牛肉拉面", "酸辣粉"};
        for (int meal = 0; meal < 3; meal++) {
            Phone.click(((ViewGroup) shop.findViewById(R.id.myViewPagerIndicator)).getChildAt(meal));
            View page = page(shop, meal);
            add(page, foods[meal]);
            add(page, foods[meal]);
            Phone.click(page.findViewById(R.id.shopingcar_icon));
            ListView cart = (ListView) page.findViewById(R.id.shopinglist);
            // Each of these double taps lands before the list is redrawn, and the counts show that
            // every tap was kept: 2 + 2 = 4, then 4 - 2 = 2, then 2 - 2 = 0.
            twice(cart.getChildAt(0).findViewById(R.id.foodadd_iv));
            assertEquals(foods[meal], "4", text(food(page, foods[meal]), R.id.foodCount_tv));
            twice(cart.getChildAt(0).findViewById(R.id.fooddelete_iv));
            assertEquals(foods[meal], "2", text(food(page, foods[meal]), R.id.foodCount_tv));
            twice(cart.getChildAt(0).findViewById(R.id.fooddelete_iv));
            assertEquals(foods[meal], "0", text(food(page, foods[meal]), R.id.foodCount_tv));
            // When the last unit is removed, the food leaves the cart and the badge hides.
            assertFalse(foods[meal], badge(page).isShown());
        }
    }

    /** Two taps on the view before the screen is drawn again. */
    private static void twice(View view) {
        // No idle runs between the two clicks, so the second one acts on the same, not yet redrawn
        // row.
        view.performClick();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void breakfastSettlesBeforeTenAndLunchBeforeFourteenAndDinnerAnyTimeAgainAfterAServerError() throws Exception {
        Users.loggedIn("13904000203");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the home tab's permission prompt, if any
        clockAt(9);
        MyShoppingActivity shop = firstCanteen();
        View breakfast = page(shop, 0);
        add(breakfast, "鲜肉包");
        // The food was added at 9:30, but the check is made at the time of the tap.
        clockAt(10);
        Phone.click(breakfast.findViewById(R.id.GotoPayBtn));
        assertEquals("抱歉,当前时间无法选择早餐", Phone.toast());
        // A refused settle starts no screen.
        assertNull(shadowOf(shop).getNextStartedActivity());
        clockAt(9);
        Phone.click(breakfast.findViewById(R.id.GotoPayBtn));
        assertEquals("早餐时间可能没有人给您送餐,建议您选择窗口取餐", Phone.toast());
        // Within the allowed time breakfast still settles after its warning toast, with meal index
        // 0.
        assertEquals(0, settled(shop).getIntExtra("time", -1));

        View lunch = page(shop, 1);
        add(lunch, "牛肉拉面");
        clockAt(14);
        Phone.click(lunch.findViewById(R.id.GotoPayBtn));
        assertEquals("亲,抱歉,当前时间无法选择午餐", Phone.toast());
        assertNull(shadowOf(shop).getNextStartedActivity());
        clockAt(13);
        Phone.click(lunch.findViewById(R.id.GotoPayBtn));
        assertEquals(1, settled(shop).getIntExtra("time", -1));

        Phone.click(((ViewGroup) shop.findViewById(R.id.myViewPagerIndicator)).getChildAt(2));
        View dinner = page(shop, 2);
        add(dinner, "酸辣粉");
        clockAt(23);
        // The server answers the next settle request with 500, so the first dinner tap fails.
        AppTestRunner.SERVER.failNext("settleAccounts", 500);
        Phone.click(dinner.findViewById(R.id.GotoPayBtn));
        // The pay button is waited on until it is clickable again after the failure, and the
        // second tap then settles with meal index 2.
        Phone.waitUntil(() -> dinner.findViewById(R.id.GotoPayBtn).isClickable());
        Phone.click(dinner.findViewById(R.id.GotoPayBtn));
        assertEquals(2, settled(shop).getIntExtra("time", -1));
    }

    @Test
    public void aRefusedLunchCanBeTappedAgain() throws Exception {
        Users.loggedIn("13904000204");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the home tab's permission prompt, if any
        clockAt(12);
        MyShoppingActivity shop = firstCanteen();
        View lunch = page(shop, 1);
        add(lunch, "牛肉拉面");
        clockAt(14);
        // This taps through HomeTest.tap instead of Phone.click, checking that the button still
        // responds after a refusal.
        HomeTest.tap(lunch.findViewById(R.id.GotoPayBtn));
        assertEquals("亲,抱歉,当前时间无法选择午餐", Phone.toast());
        clockAt(13);
        HomeTest.tap(lunch.findViewById(R.id.GotoPayBtn));
        assertEquals(1, settled(shop).getIntExtra("time", -1));
    }

    @Test
    public void leavingTheCanteenBeforeTheSettleAnswers() throws Exception {
        Users.loggedIn("13904000205");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the home tab's permission prompt, if any
        clockAt(9);
        // An ActivityController is used so the test can drive the screen's lifecycle to destroy.
        final ActivityController<MyShoppingActivity> shop = Robolectric.buildActivity(MyShoppingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyShoppingActivity.class)
                        .putExtra("cgid", "C0101").putExtra("cgname", "第一食堂")).setup();
        Phone.waitUntil(() -> shop.get().findViewById(R.id.activity_canteen).isShown());
        View breakfast = page(shop.get(), 0), lunch = page(shop.get(), 1);
        add(breakfast, "鲜肉包");
        add(lunch, "牛肉拉面");
        // Both pay taps run without idling, so both settle requests are still pending when the
        // screen is destroyed.
        breakfast.findViewById(R.id.GotoPayBtn).performClick();
        lunch.findViewById(R.id.GotoPayBtn).performClick();
        shop.pause().stop().destroy(); // the user goes back at once
        // After a second for the answers to arrive, no submit screen may have been started.
        Phone.pass(Duration.ofSeconds(1));
        assertNull(shadowOf(shop.get()).getNextStartedActivity());
    }
}
