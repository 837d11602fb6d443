package com.garrivan.lelanglife.ui.order;

import static com.garrivan.lelanglife.ui.order.OrderFlow.pendingList;
import static com.garrivan.lelanglife.ui.order.OrderFlow.started;
import static com.garrivan.lelanglife.ui.order.OrderFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Orders;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.bean.SubmitOrderReturnBean;
import com.garrivan.lelanglife.fragment.MyOrderFragment;
import com.garrivan.lelanglife.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** J34: delivery info for an order I deliver, and the call to the buyer. */
@RunWith(AppTestRunner.class)
public class DeliveryInfoTest {

    @Test
    public void theDelivererSeesWhereAndWhatToDeliverAndCallsTheBuyer() throws Exception {
        String me = "13906000071", buyer = "13906000072";
        MainActivity main = Users.loggedIn(me);
        Users.register(buyer);
        SubmitOrderReturnBean.DataBean order = Orders.placed(buyer, "0");
        OrderFlow.accepted(order.getGid(), me);
        OrderFlow.paid(order);
        OrderFlow.taken(order.getGid(), me);
        MyOrderFragment tab = OrderFlow.ordersTab(main);
        Phone.click(tab.getView().findViewById(R.id.woDaiDeLinlay));
        // The pending list has no adapter until its load answers, so a tap before that would find
        // no rows.
        Phone.waitUntil(() -> pendingList(tab).getAdapter() != null);
        tap(pendingList(tab), 0);
        DaifanConfirmReachActivity info = Phone.follow();

        ListView foods = (ListView) info.findViewById(R.id.myOrderLv);
        Phone.waitUntil(() -> foods.getAdapter() != null);
        String screen = Phone.texts(info.getWindow().getDecorView());
        // The need time is cut to its first 19 characters to match the screen, and the name 张三 and
        // building 1栋 room 101 come from the address that Orders.placed adds.
        assertTrue(screen, screen.contains(" 派送信息\n张三\n" + order.getNeedDateTime().substring(0, 19) + "\n张三\n学生公寓1栋101\n张三\n" + buyer + "\n"));
        assertTrue(OrderFlow.rows(foods), OrderFlow.rows(foods).contains("家常小炒\n宫保鸡丁饭 x 1份"));
        Phone.click(info, R.id.callIv);
        // started() reads the dial intent without starting it, because Phone.follow needs a
        // component class and this intent has none.
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + buyer, dial.getDataString());
    }
}
