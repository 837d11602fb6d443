/*
 * Drives the errand screens against the test server: the main screen's errand tab, the
 * route-and-time chooser, the plan manager and the plan editor. Plans are made either through
 * these screens or directly with Errand.plan. They are then read back with Errand.plans and
 * compared with the "planGid" setting and with the rows the screens draw. Each test uses its own
 * phone number. Screens that get started are checked through Robolectric's queue of started
 * intents, which nextStarted drains one entry at a time.
 */
package com.garrivan.lelanglife.ui.daifan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.bean.daifan.RoutepalnBean;
import com.garrivan.lelanglife.ui.MainActivity;
import com.garrivan.lelanglife.ui.me.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J38, J39, J40, J41: the errand tab, plan a delivery route and time, manage and edit the plans. */
@RunWith(AppTestRunner.class)
public class RoutePlanTest {

    @Test
    public void errandTabOffersAPlanUntilOneExistsThenTakingOrders() throws Exception {
        MainActivity main = errandTab(Users.loggedIn("13907000001"));
        // With no plan the tab shows the plan prompt toast and hides the take-orders button, and
        // the route button starts the chooser.
        Phone.waitForToast("您还没有设置带餐计划，可以前往设置。");
        assertFalse(main.findViewById(R.id.yijianDaiFanBtn).isShown());
        Phone.click(main, R.id.guihuaXianLuBtn);
        assertEquals(RouteAndTimeChooseActivity.class.getName(), nextStarted());

        // Empty building and time mean any; a new MainActivity is started so the tab is opened
        // anew once the plan exists.
        String plan = Errand.plan("13907000001", "C0101", "", "");
        MainActivity again = errandTab(Phone.start(MainActivity.class));
        Phone.waitUntil(() -> !again.findViewById(R.id.guihuaXianLuBtn).isShown());
        assertTrue(again.findViewById(R.id.yijianDaiFanBtn).isShown());
        assertEquals(plan, AppSettings.getInstance().getString("planGid"));
        Phone.click(again, R.id.yijianDaiFanBtn);
        assertEquals(OrderChooseActivity.class.getName(), nextStarted());
    }

    @Test
    public void planningARouteCreatesThePlanAndOpensTheOrders() throws Exception {
        Users.loggedIn("13907000002");
        RouteAndTimeChooseActivity choose = Phone.start(RouteAndTimeChooseActivity.class);
        // Position 0 of each spinner is the prompt, so four entries mean the three time slots are
        // there and positions 2 and 3 can be picked.
        Phone.waitUntil(() -> ((Spinner) choose.findViewById(R.id.shijianSpinner_1)).getCount() == 4);
        Errand.pick(choose, R.id.shitangSpinner_1, 1);
        Errand.pick(choose, R.id.songcanSpinner_1, 1);
        Errand.pick(choose, R.id.shijianSpinner_1, 2);
        String picked = Phone.texts(choose.getWindow().getDecorView());
        // (?s) lets .* cross the newline that follows each text Phone.texts collects, so the three
        // picked names must appear in this order anywhere on screen.
        assertTrue(picked, picked.matches("(?s).*第一食堂\n.*学生公寓1栋\n.*11:00-13:00\n.*"));
        Phone.click(choose, R.id.confirmBtn);
        Phone.waitUntil(choose::isFinishing);

        assertEquals(OrderChooseActivity.class.getName(), nextStarted());
        // The new plan is this user's only plan, so get(0) is it.
        RoutepalnBean plan = Errand.plans("13907000002").get(0);
        assertEquals(plan.getGid(), AppSettings.getInstance().getString("planGid"));
        assertEquals("第一食堂 学生公寓1栋 11:00-13:00",
                plan.getCanteenName() + " " + plan.getSchoolBuildingName() + " " + plan.getStartTime() + "-" + plan.getEndTime());
    }

    @Test
    public void planningNeedsAStoredPhoneAndAtLeastOneChoice() throws Exception {
        MainActivity main = errandTab(Users.loggedIn("13907000003"));
        Phone.waitForToast("您还没有设置带餐计划，可以前往设置。");
        // An empty stored phone counts as unregistered: the route button toasts and opens
        // RegisterActivity instead of the chooser.
        AppSettings.getInstance().putString("userTel", "");
        Phone.click(main, R.id.guihuaXianLuBtn);
        assertEquals("您还没有注册，请前去注册", Phone.toast());
        assertEquals(RegisterActivity.class.getName(), nextStarted());

        AppSettings.getInstance().putString("userTel", "13907000003");
        Phone.click(main, R.id.guihuaXianLuBtn);
        RouteAndTimeChooseActivity choose = Phone.follow();
        Phone.waitUntil(() -> ((Spinner) choose.findViewById(R.id.shijianSpinner_1)).getCount() == 4);
        Phone.click(choose, R.id.confirmBtn);
        // With all three spinners on the prompt, confirm is refused, and the empty plan list below
        // checks that nothing was saved.
        assertEquals("您需要至少选择三项中的任意一项", Phone.toast());
        // A canteen picked and then put back to the prompt is no choice.
        Errand.pick(choose, R.id.shitangSpinner_1, 1);
        Errand.pick(choose, R.id.shitangSpinner_1, 0);
        Phone.click(choose, R.id.confirmBtn);
        assertEquals("您需要至少选择三项中的任意一项", Phone.toast());
        assertTrue(Errand.plans("13907000003").isEmpty());

        // Only the time slot: any canteen and any place.
        Errand.pick(choose, R.id.shijianSpinner_1, 3);
        Phone.click(choose, R.id.confirmBtn);
        Phone.waitUntil(choose::isFinishing);
        RoutepalnBean plan = Errand.plans("13907000003").get(0);
        assertEquals("||17:00", plan.getCanteenName() + "|" + plan.getSchoolBuildingName() + "|" + plan.getStartTime());
    }

    @Test
    public void managingPlansSetsADefaultAndDeletes() throws Exception {
        Users.loggedIn("13907000004");
        // The first plan made is the default, so it is row 0 with the default label, and the
        // second plan is row 1 with the set-default label.
        Errand.plan("13907000004", "C0101", "", "");
        String second = Errand.plan("13907000004", "C0102", "B0102", "T0101");
        OrderChooseActivity orders = Phone.start(OrderChooseActivity.class);
        Phone.click(orders, R.id.guanLiImgBtn);
        ManageRouteActivity manage = Phone.follow();
        ListView list = manage.findViewById(R.id.routePlanListView);
        Phone.waitUntil(() -> list.getAdapter() != null);
        assertTrue(row(list, 0), row(list, 0).matches("(?s).*目标食堂:第一食堂\n.*送餐地点:任意地点\n.*送餐时间:任意时间段\n.*默认路线\n.*"));
        assertTrue(row(list, 1), row(list, 1).matches("(?s).*目标食堂:第二食堂\n.*送餐地点:学生公寓2栋\n.*送餐时间:07:00-08:30\n.*设为默认\n.*"));

        // Errand.rows builds each row afresh from the adapter, so the click reaches the row's
        // listener without needing the on-screen view.
        Phone.click(Errand.rows(list)[1].findViewById(R.id.routeLinear));
        Errand.tapInDialog("确认");
        // Making the second plan default moves it to row 0 on screen, into planGid and to the head
        // of the server's list.
        Phone.waitUntil(() -> row(list, 0).contains("目标食堂:第二食堂"));
        assertTrue(ShadowToast.showedToast("设置成功"));
        assertEquals(second, AppSettings.getInstance().getString("planGid"));
        assertEquals(second, Errand.plans("13907000004").get(0).getGid());

        // Row 1 is now the first plan, so deleting it leaves the second plan as the only one.
        Phone.click(Errand.rows(list)[1].findViewById(R.id.shanchuLinear));
        Errand.tapInDialog("确认");
        Phone.waitUntil(() -> list.getAdapter().getCount() == 1);
        assertTrue(ShadowToast.showedToast("删除代餐计划成功"));
        List<RoutepalnBean> left = Errand.plans("13907000004");
        assertEquals(1, left.size());
        assertEquals(second, left.get(0).getGid());
    }

    @Test
    public void onlyTheFirstPlanIsShownAsTheDefaultAsTheListScrolls() throws Exception {
        Users.loggedIn("13907000006");
        for (int i = 0; i < 6; i++) {
            Errand.plan("13907000006", "C0101", "", "");
        }
        ManageRouteActivity manage = Phone.start(ManageRouteActivity.class);
        ListView list = manage.findViewById(R.id.routePlanListView);
        Phone.waitUntil(() -> list.getChildCount() > 0);
        // Six plans must not all fit, or the scrolling below would never reuse row views.
        assertTrue(list.getChildCount() < 6);
        // Scrolls 50 pixels at a time, at most 40 times, until position 5 (the sixth plan) is
        // visible, idling the main looper after each step so it is laid out.
        for (int i = 0; i < 40 && list.getLastVisiblePosition() < 5; i++) {
            list.scrollListBy(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            String shown = Phone.texts(list.getChildAt(i));
            // The child at index i shows adapter position firstVisible + i, and only position 0
            // may carry the default label, so a reused view that kept the label fails here.
            assertEquals(shown, list.getFirstVisiblePosition() + i == 0, shown.contains("默认路线\n"));
        }
    }

    @Test
    public void editingAPlanSavesTheNewChoices() throws Exception {
        Users.loggedIn("13907000005");
        String plan = Errand.plan("13907000005", "C0101", "", "");
        ManageRouteActivity manage = Phone.start(ManageRouteActivity.class);
        ListView list = manage.findViewById(R.id.routePlanListView);
        Phone.waitUntil(() -> list.getAdapter() != null);
        // The editor opens with nothing picked, so confirming at once is refused with the
        // chooser's toast.
        Phone.click(Errand.rows(list)[0].findViewById(R.id.bianjiLinear));
        UpdateRouteAndTimeActivity edit = Phone.follow();
        Phone.waitUntil(() -> ((Spinner) edit.findViewById(R.id.shijianSpinner_1)).getCount() == 4);
        Phone.click(edit, R.id.confirmBtn);
        assertEquals("您需要至少选择三项中的任意一项", Phone.toast());

        Errand.pick(edit, R.id.songcanSpinner_1, 2);
        Errand.pick(edit, R.id.shijianSpinner_1, 3);
        Phone.click(edit, R.id.confirmBtn);
        Phone.waitUntil(edit::isFinishing);
        assertTrue(ShadowToast.showedToast("修改线路成功"));
        RoutepalnBean saved = Errand.plans("13907000005").get(0);
        assertEquals(plan, saved.getGid());
        // The gid stays the same, so the plan is changed in place, and its canteen C0101 is
        // cleared because that spinner stayed on the prompt.
        assertEquals("|学生公寓2栋|17:00", saved.getCanteenName() + "|" + saved.getSchoolBuildingName() + "|" + saved.getStartTime());
    }

    /** Opens the errand tab (tab 1) of the main screen, as the home screen's errand button does. */
    private static MainActivity errandTab(MainActivity main) {
        // Idling the main looper after the switch lets the fragment's pending work run before the
        // caller reads its views.
        main.changeFragment(1);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String row(ListView list, int position) {
        return Phone.texts(Errand.rows(list)[position]);
    }

    /**
     * Each call consumes one recorded intent, and null means no further screen was started.
     */
    private static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
