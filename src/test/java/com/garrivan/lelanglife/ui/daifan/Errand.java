package com.garrivan.lelanglife.ui.daifan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.api2.PaymentServices;
import com.garrivan.lelanglife.bean.daifan.RouteAndTimeResultBean;
import com.garrivan.lelanglife.bean.daifan.RoutepalnBean;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

/** Errand delivery for the tests: plans on the stand-in through the app's API clients, and the hands on its screens. */
final class Errand {
    private Errand() {
    }

    /** Creates a delivery plan of the phone's user, as RouteAndTimeChooseActivity does ("" = any); returns its gid. */
    static String plan(String phone, String canteen, String building, String time) throws IOException {
        RouteAndTimeResultBean made = PaymentServices.getInstance().getInsertPlanApi()
                .insertPlan(phone, Users.SCHOOL, canteen, time, building, "0").execute().body();
        assertTrue(made.getMessage(), made.isSuf());
        return made.getMessage();
    }

    /** The user's plans on the stand-in, the default first. */
    static List<RoutepalnBean> plans(String phone) throws IOException {
        return PaymentServices.getInstance().getPlanHistoryApi().queryPlanHistory(phone, Users.SCHOOL).execute().body();
    }

    /** Taps the item at the position in a spinner's drop-down. */
    static void pick(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        Phone.pass(Duration.ofMillis(100));
    }

    /** The list's rows as it draws them, item by item (also those scrolled out of sight). */
    static View[] rows(ListView list) {
        View[] rows = new View[list.getAdapter().getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = list.getAdapter().getView(i, null, list);
        }
        return rows;
    }

    /** The index of the row that shows the text, or -1. */
    static int rowWith(ListView list, String text) {
        View[] rows = rows(list);
        for (int i = 0; i < rows.length; i++) {
            if (Phone.texts(rows[i]).contains(text + "\n")) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the button with the text in the dialog shown last. */
    static void tapInDialog(String text) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text, button);
        Phone.click(button);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
