/*
 * Drives the pick-up screen under Robolectric in three cases: a user's own paid order at a stall,
 * six paid orders where one is confirmed and the list is scrolled, and orders the user carries for
 * another buyer, along with the empty and failing lookups. Each test first creates orders on the
 * test server through Orders and OrderFlow. It then opens the screen with atStall, which copies
 * the stored gid into the token setting before starting the activity. The assertions read list
 * rows, dialog text, toasts and the order state that the server holds.
 */
package com.garrivan.lelanglife.ui;

import static com.garrivan.lelanglife.ui.order.OrderFlow.dialog;
import static com.garrivan.lelanglife.ui.order.OrderFlow.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Orders;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.bean.SubmitOrderReturnBean;
import com.garrivan.lelanglife.ui.order.OrderFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** J33: pick-up orders at a stall, mine and those I carry: their foods and the confirm pick-up. */
@RunWith(AppTestRunner.class)
public class PickupOrderTest {

    @Test
    public void myOrderAtTheStallShowsItsFoodsAndIsConfirmedPickedUp() throws Exception {
        String me = "13906000111";
        Users.loggedIn(me);
        SubmitOrderReturnBean.DataBean order = Orders.placed(me, "2");
        // The order is paid before the screen opens, so the stall lookup finds it when the
        // activity loads and shows it as 正在取饭.
        OrderFlow.paid(order);
        PickupOrderActivity stall = atStall("S010102");
        ListView mine = (ListView) stall.findViewById(R.id.woDeListView);
        // The list gets its adapter only after the lookup answers, so rows are read only once the
        // adapter is set.
        Phone.waitUntil(() -> mine.getAdapter() != null);

        // The row text joins canteen, state, only the first 19 characters of the create time
        // string and the amount, with each line ended by a newline.
        assertTrue(rows(mine), rows(mine).contains("第一食堂\n正在取饭\n" + order.getCreateTime().toString().substring(0, 19) + "\n￥"
                + order.getOrderAmount() + "\n"));
        // The detail button opens a dialog titled 菜单详情 that lists each food as name---count份.
        Phone.click(mine.getChildAt(0).findViewById(R.id.detailBtn));
        Phone.waitUntil(() -> dialog().contains("菜单详情"));
        assertTrue(dialog(), dialog().contains("宫保鸡丁饭---1份"));
        View confirm = mine.getChildAt(0).findViewById(R.id.confirmGetFood);
        // Confirming goes to the server, and the 确认成功 toast marks its answer. After that the
        // button must no longer be clickable.
        Phone.click(confirm);
        Phone.waitForToast("确认成功");
        assertFalse(confirm.isClickable());
        // The server's copy of the order, read back through OrderFlow.held, must now hold state 4.
        assertEquals(4, OrderFlow.held(me, "1").get(0).getMyOrders().getOrderState());
    }

    @Test
    public void onlyTheConfirmedOrderKeepsItsGreyButtonAsTheListScrolls() throws Exception {
        String me = "13906000131";
        Users.loggedIn(me);
        // Six paid orders are more than the list shows at once, so row views get recycled while
        // scrolling. The check that fewer than six children exist relies on this.
        for (int i = 0; i < 6; i++) {
            OrderFlow.paid(Orders.placed(me, "2"));
        }
        PickupOrderActivity stall = atStall("S010102");
        ListView mine = (ListView) stall.findViewById(R.id.woDeListView);
        Phone.waitUntil(() -> mine.getChildCount() > 0);
        // Only the first row is confirmed, so only its button should turn unclickable.
        Phone.click(mine.getChildAt(0).findViewById(R.id.confirmGetFood));
        Phone.waitForToast("确认成功");
        assertTrue(mine.getChildCount() < 6);

        // Scrolls down in 50-pixel steps, idling the main looper after each step so layout runs,
        // until position 5 is visible or 40 steps have passed.
        for (int i = 0; i < 40 && mine.getLastVisiblePosition() < 5; i++) {
            mine.scrollListBy(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The last of the six positions, 0 to 5, must be reached.
        assertEquals(5, mine.getLastVisiblePosition());
        // Every row visible at the bottom must keep a clickable button with no ColorDrawable
        // background. This includes a row that reuses the confirmed row's view.
        for (int i = 0; i < mine.getChildCount(); i++) {
            View confirm = mine.getChildAt(i).findViewById(R.id.confirmGetFood);
            assertTrue("row " + (mine.getFirstVisiblePosition() + i), confirm.isClickable() && !(confirm.getBackground() instanceof ColorDrawable));
        }
        // Scrolls back up the same way until position 0 is first again.
        for (int i = 0; i < 40 && mine.getFirstVisiblePosition() > 0; i++) {
            mine.scrollListBy(-50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The confirmed order's row is first once more, and its button is still unclickable.
        assertFalse(mine.getChildAt(0).findViewById(R.id.confirmGetFood).isClickable());
    }

    @Test
    public void ordersICarryShowWhenIHaveNoneOfMineAndAStallWithNothingShowsTheBlankView() throws Exception {
        // The buyer places the order and this user accepts it, so the order is one they carry, not
        // one of their own.
        String me = "13906000121", buyer = "13906000122";
        Users.loggedIn(me);
        Users.register(buyer);
        SubmitOrderReturnBean.DataBean order = Orders.placed(buyer, "0");
        OrderFlow.accepted(order.getGid(), me);
        OrderFlow.paid(order);
        PickupOrderActivity stall = atStall("C0101");
        ListView carried = (ListView) stall.findViewById(R.id.woDaiDeListView);
        // With no orders of their own, the carried list is the one shown.
        Phone.waitUntil(() -> carried.getAdapter() != null);

        assertTrue(carried.isShown());
        // Here the row's time is characters 4 to 18 of the create time string, unlike the 0-to-19
        // prefix used in an own order's row.
        assertTrue(rows(carried), rows(carried).contains("第一食堂\n正在取饭\n" + order.getCreateTime().toString().substring(4, 19)));
        // Switching to the own tab with no orders shows the blank view without the close button.
        // Switching back hides the blank view again.
        Phone.click(stall, R.id.woDeLinLay);
        assertTrue(stall.findViewById(R.id.blankShow).isShown());
        assertFalse(stall.findViewById(R.id.closeThisActivityBtn).isShown());
        Phone.click(stall, R.id.woDaiDeLinlay);
        assertTrue(carried.isShown());
        assertFalse(stall.findViewById(R.id.blankShow).isShown());

        // A second canteen with no orders of either kind opens straight onto the blank view.
        PickupOrderActivity empty = atStall("C0102");
        Phone.waitUntil(() -> empty.findViewById(R.id.blankShow).isShown());
        assertFalse(empty.findViewById(R.id.closeThisActivityBtn).isShown());
        // The blank view's button finishes the screen and starts MainActivity.
        Phone.click(empty, R.id.goMainActivityBtn);
        assertTrue(empty.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Only the next fingCodeMyOrderTwo request answers 500, so reopening the canteen shows the
        // failure toast.
        AppTestRunner.SERVER.failNext("fingCodeMyOrderTwo", 500);
        atStall("C0101");
        Phone.waitForToast("抱歉，查询数据失败");
    }

    /** The pick-up screen of a stall or canteen, for the user whose phone check (J14) stored the token. */
    private static PickupOrderActivity atStall(String dangkouId) {
        // The screen's requests use the token setting, which is set here from gid just before the
        // start.
        AppSettings.getInstance().putString("token", AppSettings.getInstance().getString("gid"));
        // The stall or canteen id travels as the dangkouId extra.
        return Phone.start(new Intent(RuntimeEnvironment.getApplication(), PickupOrderActivity.class).putExtra("dangkouId", dangkouId));
    }
}
