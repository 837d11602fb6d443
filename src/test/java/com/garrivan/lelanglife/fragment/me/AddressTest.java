/*
 * Robolectric tests for delivery addresses: the list in AddressActivity, deleting in
 * ManageAddressActivity, adding in AddAddressActivity and editing in UpdateAddressActivity.
 * Helpers seed and read addresses straight through MemberServices' API calls, so the server's
 * state can be checked apart from the screens. buildings waits for the spinner's adapter before a
 * position is picked. rows waits for list data and builds every row before reading its text. The
 * last test checks which message each form shows first when several fields are empty, and that the
 * form then stays open.
 */
package com.garrivan.lelanglife.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.api2.MemberServices;
import com.garrivan.lelanglife.bean.AddressBean;
import com.garrivan.lelanglife.ui.AddAddressActivity;
import com.garrivan.lelanglife.ui.ChooseAddressActivity;
import com.garrivan.lelanglife.ui.MainActivity;
import com.garrivan.lelanglife.ui.ManageAddressActivity;
import com.garrivan.lelanglife.ui.UpdateAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

/** J35, J36, J37: the delivery addresses, from the Me tab: list, add, edit, delete. */
@RunWith(AppTestRunner.class)
public class AddressTest {

    @Test
    public void meListsTheAddressesAndManageDeletesOneOnTheServerAndFromTheList() throws Exception {
        String phone = "13901003501";
        MainActivity main = Users.loggedIn(phone);
        // Sex "1" shows as 女 and "0" as 男. Building codes B0101 and B0102 show as 学生公寓1栋 and
        // 学生公寓2栋, followed by the room number.
        saved(phone, "韩梅梅", "1", "B0101", "101");
        saved(phone, "李雷", "0", "B0102", "202");
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        Phone.click(main, R.id.GotoAddressLayout);
        AddressActivity mine = Phone.follow();
        assertEquals("韩梅梅\n女\n" + phone + "\n学生公寓1栋101\n李雷\n男\n" + phone + "\n学生公寓2栋202\n", rows(mine));
        // The header shows 李雷's address, the second row, not the first.
        assertEquals("学生公寓2栋202", ((TextView) mine.findViewById(R.id.addressTV)).getText().toString());

        shadowOf(mine).clickMenuItem(R.id.menu_manageaddress);
        ManageAddressActivity manage = Phone.follow();
        assertEquals("韩梅梅\n女\n" + phone + "\n学生公寓1栋101\n李雷\n男\n" + phone + "\n学生公寓2栋202\n", rows(manage));
        // Deleting the first row must leave only 李雷, both in the list and in the server's answer.
        Phone.click(list(manage).getChildAt(0).findViewById(R.id.deleteImgBtn));
        Phone.waitForToast("删除成功");
        assertEquals("李雷\n男\n" + phone + "\n学生公寓2栋202\n", rows(manage));
        List<AddressBean.AllAddBean> left = addresses(phone);
        assertEquals(1, left.size());
        assertEquals("李雷", left.get(0).getReciverName());
    }

    @Test
    public void addedAddressShowsInMyAddressesAndWhenChoosingOne() throws Exception {
        String phone = "13901003511";
        Users.loggedIn(phone);
        // Keeps the controller, so the test can later pause and resume the screen to reload it.
        ActivityController<AddressActivity> mine = Robolectric.buildActivity(AddressActivity.class).setup();
        Phone.click(mine.get(), R.id.addAdressBT);
        AddAddressActivity add = Phone.follow();
        Spinner buildings = buildings(add);
        // Position 0 is the prompt, followed by the school's four buildings; position 3 picks
        // 研究生公寓.
        assertEquals("请选择地点 学生公寓1栋 学生公寓2栋 研究生公寓 图书馆", entries(buildings));
        Phone.type(add, R.id.reciverNameET, "韩梅梅");
        Phone.click(add, R.id.radioFemale);
        Phone.type(add, R.id.recTelET, "13901003512");
        pick(buildings, 3);
        Phone.type(add, R.id.roomNumET, "305");
        shadowOf(add).clickMenuItem(R.id.menu_keep);
        Phone.waitUntil(add::isFinishing);
        assertEquals("添加收货地址成功", Phone.toast());

        // Pausing and resuming the address list makes it load again and pick up the added address.
        mine.pause().resume();
        Phone.waitUntil(() -> list(mine.get()).getCount() == 1);
        assertEquals("韩梅梅\n女\n13901003512\n研究生公寓305\n", rows(mine.get()));
        assertEquals("研究生公寓305", ((TextView) mine.get().findViewById(R.id.addressTV)).getText().toString());
        ChooseAddressActivity choose = Phone.start(ChooseAddressActivity.class);
        Phone.waitUntil(() -> list(choose).getCount() == 1);
        assertTrue(rows(choose).contains("韩梅梅\n女\n13901003512\n研究生公寓305\n"));
    }

    @Test
    public void editIsPrefilledAndSavedOnTheServer() throws Exception {
        String phone = "13901003521";
        Users.loggedIn(phone);
        saved(phone, "韩梅梅", "1", "B0101", "101");
        AddressActivity mine = Phone.start(AddressActivity.class);
        Phone.waitUntil(() -> list(mine).getCount() == 1);
        shadowOf(mine).clickMenuItem(R.id.menu_manageaddress);
        ManageAddressActivity manage = Phone.follow();
        // Called only for its waiting and row building, so getChildAt(0) exists when the edit
        // button is clicked.
        rows(manage);
        Phone.click(list(manage).getChildAt(0).findViewById(R.id.bainjiImgbtn));
        UpdateAddressActivity edit = Phone.follow();
        assertEquals("韩梅梅", text(edit, R.id.reciverNameET));
        assertTrue(((RadioButton) edit.findViewById(R.id.radioFemale)).isChecked());
        assertEquals(phone, text(edit, R.id.recTelET));

        Phone.type(edit, R.id.reciverNameET, "李雷");
        Phone.click(edit, R.id.radioMale);
        // Position 4 is 图书馆. With room 2楼 the server stores "图书馆2楼", and choosing male stores sex
        // "0".
        pick(buildings(edit), 4);
        Phone.type(edit, R.id.roomNumET, "2楼");
        shadowOf(edit).clickMenuItem(R.id.menu_keep);
        Phone.waitUntil(edit::isFinishing);
        assertEquals("修改收货地址成功", Phone.toast());
        AddressBean.AllAddBean changed = addresses(phone).get(0);
        assertEquals("李雷", changed.getReciverName());
        assertEquals("0", changed.getRecSex());
        assertEquals("图书馆2楼", changed.getRecAddress());
    }

    @Test
    public void addAndEditReportTheFirstMissingFieldInTheCodesOrder() throws Exception {
        String phone = "13901003531";
        Users.loggedIn(phone);
        AddAddressActivity add = Phone.start(AddAddressActivity.class);
        Spinner buildings = buildings(add);
        // Saving with every field empty reports the phone first. Filling fields one by one then
        // shows the order phone, name, building, room.
        assertSaveSays(add, "请输入电话号码");
        Phone.type(add, R.id.recTelET, phone);
        assertSaveSays(add, "请输入姓名");
        Phone.type(add, R.id.reciverNameET, "韩梅梅");
        assertSaveSays(add, "请输入楼栋号");
        pick(buildings, 1);
        assertSaveSays(add, "请输入宿舍门牌号");

        saved(phone, "韩梅梅", "1", "B0101", "101");
        Intent editing = new Intent(RuntimeEnvironment.getApplication(), UpdateAddressActivity.class)
                .putExtra("needUpAdd", addresses(phone).get(0));
        UpdateAddressActivity edit = Phone.start(editing);
        buildings = buildings(edit);
        // The edit form is prefilled, yet it still reports the building first; each missing field
        // is then cleared or restored in turn to expose the next message.
        assertSaveSays(edit, "请输入楼栋号");
        Phone.type(edit, R.id.recTelET, "");
        assertSaveSays(edit, "请输入电话号码");
        Phone.type(edit, R.id.recTelET, phone);
        Phone.type(edit, R.id.reciverNameET, "");
        assertSaveSays(edit, "请输入姓名");
        Phone.type(edit, R.id.reciverNameET, "韩梅梅");
        pick(buildings, 1);
        assertSaveSays(edit, "请输入宿舍门牌号");
    }

    private static void assertSaveSays(Activity form, String message) {
        shadowOf(form).clickMenuItem(R.id.menu_keep);
        assertEquals(message, Phone.toast());
        assertFalse(form.isFinishing());
    }

    /** An address saved on the stand-in through the app's API client, as AddAddressActivity saves it. */
    private static void saved(String phone, String name, String sex, String building, String room) throws IOException {
        // Runs the API call on the test thread and asserts the reply's success flag, so a failed
        // seed stops the test here.
        assertTrue(MemberServices.getInstance().getRecAddApi()
                .addRecAdd(phone, phone, sex, name, "", room, building, Users.SCHOOL).execute().body().isSuf());
    }

    private static List<AddressBean.AllAddBean> addresses(String phone) throws IOException {
        return MemberServices.getInstance().getUserRecAddApi().getUserRecAdd(phone).execute().body().getAllAdd();
    }

    /** The school's buildings, once the stand-in has answered. */
    private static Spinner buildings(Activity form) {
        final Spinner spinner = (Spinner) form.findViewById(R.id.songcanSpinner_1);
        Phone.waitUntil(() -> spinner.getAdapter() != null);
        return spinner;
    }

    private static String entries(Spinner spinner) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < spinner.getCount(); i++) {
            // Joins entries with single spaces and no leading space, for example "请选择地点 学生公寓1栋".
            out.append(i == 0 ? "" : " ").append(spinner.getItemAtPosition(i));
        }
        return out.toString();
    }

    private static void pick(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Lets 100 ms of simulated time pass, so any work the spinner's selection posts has run
        // before the next step.
        Phone.pass(Duration.ofMillis(100));
    }

    private static ListView list(Activity screen) {
        return (ListView) screen.findViewById(R.id.addressListView);
    }

    /** The rows the list shows, laid out. */
    private static String rows(Activity screen) {
        Phone.waitUntil(() -> list(screen).getAdapter() != null && list(screen).getCount() > 0);
        // Robolectric lays out no list rows on its own; populateItems creates a row for every
        // item, so the text covers all addresses, not only visible ones.
        shadowOf(list(screen)).populateItems();
        return Phone.texts(list(screen));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
