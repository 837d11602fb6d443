/*
 * Tests the food search reached from the canteen tab: hot word tags, typed searches through the
 * toolbar action, the history tags, and opening a canteen at a found stall. searchScreen logs in
 * through CanteenListTest.canteenTab and waits for the hot words, so each test starts with the
 * server's answer on screen. search, tapTag and history drive and read the two tag layouts.
 * Results are compared as the joined texts of the result list's rows.
 */
package com.garrivan.lelanglife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.fragment.CanteenListTest;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

/** J26: search the stalls of the school by food name, with hot words and the search history. */
@RunWith(AppTestRunner.class)
public class SearchCanteenTest {

    /** The search screen, opened from the canteen tab, once its hot words are shown. */
    static SearchCanteenActivity searchScreen(String phone) throws Exception {
        MainActivity main = CanteenListTest.canteenTab(phone);
        Phone.click(main, R.id.searchCanteenTv);
        final SearchCanteenActivity search = Phone.follow();
        // Hot words come from the server, so the screen is returned only once at least one tag is
        // present.
        Phone.waitUntil(() -> ((ViewGroup) search.findViewById(R.id.Hot_flowlayout)).getChildCount() > 0);
        return search;
    }

    /** Types the words into the search box and taps the toolbar's search action. */
    static void search(SearchCanteenActivity search, String words) {
        Phone.type(search, R.id.search_cantenn_edit, words);
        shadowOf(search).clickMenuItem(R.id.menu_search);
    }

    /**
     * Clicks the first tag whose text equals the word exactly.
     */
    static void tapTag(SearchCanteenActivity search, int layout, String word) {
        ViewGroup tags = (ViewGroup) search.findViewById(layout);
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (((TextView) tags.getChildAt(i)).getText().toString().equals(word)) {
                Phone.click(tags.getChildAt(i));
                return;
            }
        }
        // No tag matched, which fails the test.
        throw new AssertionError(word + " is not a tag");
    }

    /** The history tags, most used first, shown or not. */
    static String history(SearchCanteenActivity search) {
        ViewGroup tags = (ViewGroup) search.findViewById(R.id.His_flowlayout);
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < tags.getChildCount(); i++) {
            words.append(((TextView) tags.getChildAt(i)).getText()).append('\n');
        }
        // Each tag is followed by a newline, so no tags give an empty string and n tags split into
        // n parts.
        return words.toString();
    }

    @Test
    public void stallsFoundByFoodNameOpenTheCanteenAtTheStall() throws Exception {
        final SearchCanteenActivity search = searchScreen("13904000301");
        // The search screen was started with the position the canteen tab passed on.
        assertEquals(114.3640, search.getIntent().getDoubleExtra("longCode", 0), 1e-9);
        assertEquals(30.5380, search.getIntent().getDoubleExtra("latCode", 0), 1e-9);
        assertTrue(Phone.texts(search.findViewById(R.id.Hot_flowlayout)).contains("宫保鸡丁\n"));

        tapTag(search, R.id.Hot_flowlayout, "宫保鸡丁");
        final ListView results = (ListView) search.findViewById(R.id.scannteen_listview);
        // One stall matches 宫保鸡丁, and the tapped hot word also becomes the first history tag.
        Phone.waitUntil(() -> results.isShown() && results.getChildCount() == 1);
        assertEquals("第一食堂\n家常小炒\n共1个\n宫保鸡丁饭\n", Phone.texts(results));
        assertEquals("宫保鸡丁\n", history(search));

        // Tapping the row starts CanteenActivity with the canteen id, the canteen name and the
        // stall to show.
        results.performItemClick(results.getChildAt(0), 0, 0);
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(CanteenActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("C0101", open.getStringExtra("cgid"));
        assertEquals("第一食堂", open.getStringExtra("cgname"));
        assertEquals("S010102", open.getStringExtra("stall"));
    }

    @Test
    public void typedWordsAndHistoryTagsSearchAndAreCountedAndNoMatchShowsTheErrorLayout() throws Exception {
        final SearchCanteenActivity search = searchScreen("13904000302");
        final ListView results = (ListView) search.findViewById(R.id.scannteen_listview);
        // A typed search runs through the toolbar's search menu item.
        search(search, "面");
        Phone.waitUntil(() -> results.isShown() && results.getChildCount() == 1);
        assertEquals("第一食堂\n面点窗口\n共2个\n热干面\n牛肉拉面\n", Phone.texts(results));

        search(search, "饭");
        Phone.waitUntil(() -> results.getChildCount() == 2);
        assertTrue(Phone.texts(results).contains("家常小炒\n共4个\n宫保鸡丁饭\n番茄炒蛋饭\n鱼香肉丝饭\n青椒土豆丝饭\n"));
        // Each new word adds one history tag, so after 面 and 饭 there are two.
        assertEquals(2, history(search).split("\n").length);

        // No match shows the error layout and hides SuccessLayout, yet 披萨 is still added. Tags
        // used equally often stay in the order they were added.
        search(search, "披萨");
        Phone.waitUntil(() -> search.findViewById(R.id.errorLayout).isShown());
        assertEquals(View.GONE, search.findViewById(R.id.SuccessLayout).getVisibility());
        assertEquals("面\n饭\n披萨\n", history(search));

        // The tapped word is searched, though counting it moves it up the history.
        tapTag(search, R.id.His_flowlayout, "饭");
        Phone.waitUntil(() -> results.isShown());
        assertTrue(Phone.texts(results).contains("家常小炒\n"));
        // Searching 饭 again raises its count above the others and puts it first. Repeating a word
        // adds no tag, so three tags remain.
        search(search, "饭");
        assertTrue(history(search).startsWith("饭\n") && history(search).contains("披萨\n"));
        assertEquals(3, history(search).split("\n").length);
        Phone.pass(Duration.ofSeconds(1));

        // Tapping the search box brings back the hint layout, and the clear button empties the
        // history.
        Phone.click(search.findViewById(R.id.search_cantenn_edit));
        assertTrue(search.findViewById(R.id.hintLayout).isShown());
        Phone.click(search, R.id.clearAllBtn);
        assertEquals("", history(search));
    }
}
