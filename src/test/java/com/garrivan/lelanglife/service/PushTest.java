/*
 * Checks how a push message reaches the user in each of three states. With no main screen and
 * nobody logged in, a message posts no notification. While a logged-in main screen runs, it
 * switches to the orders tab and shows a toast. After that screen is destroyed, the message
 * becomes a custom-layout notification whose intent reopens the main screen on the orders tab. The
 * steps must run in this order because each delivery depends on whether the main screen is alive.
 * The application and its shadow notification manager are fetched again before each test.
 */
package com.garrivan.lelanglife.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.ui.MainActivity;
import com.garrivan.lelanglife.ui.MainLoginActivity;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** J04: push registration; a message becomes a notification, or turns the running main screen to its orders tab. */
@RunWith(AppTestRunner.class)
public class PushTest {
    /**
     * The application under test, used to look up system services and its shadow's queue of
     * started activities and toasts.
     */
    private Application app;
    /**
     * Records every notification the app posts through the real NotificationManager, so the test
     * can read them by id.
     */
    private ShadowNotificationManager notifications;

    @Before
    public void phone() {
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));
    }

    @Test
    public void messageTurnsTheRunningMainScreenToOrdersOrOpensItThroughTheNotification() throws Exception {
        // Registration must already have stored the push library's registration id under channelId
        // by the time the test runs.
        String token = AppSettings.getInstance().getString("channelId");
        assertFalse(token.isEmpty());
        assertEquals(token, PushAgent.getInstance(app).getRegistrationId());

        // No main screen is running and no user is logged in yet.
        deliver("订单已送达", "请下楼取餐");
        assertEquals(0, notifications.size());

        // Keeps the controller, not only the activity, so the screen can be taken through pause,
        // stop and destroy later.
        ActivityController<MainActivity> main = loggedIn("13901000401");
        // Counts the toasts shown so far, so that get(toasts) below picks the first toast caused
        // by this delivery.
        int toasts = ShadowToast.shownToastCount();
        deliver("订单已送达", "请下楼取餐");
        assertEquals("订单", tab(main.get()));
        // MyPushReceiver's toast comes first; the orders tab then shows its own.
        Toast told = shadowOf(app).getShownToasts().get(toasts);
        // The text is read from the shadow's text field by reflection, and only its ending is
        // compared.
        assertTrue(ReflectionHelpers.<String>getField(Shadow.extract(told), "text").endsWith("请去订单页面查看"));
        // While the main screen runs, a notification with id 0 is still posted, but it has no
        // content intent; the tab switch happens directly instead.
        assertNull(notifications.getNotification(0).contentIntent);

        // The user reads the orders, then closes the app.
        Phone.pass(Duration.ofSeconds(2));
        // Destroying the activity means the next message finds no running main screen and falls
        // back to a clickable notification.
        main.pause().stop().destroy();
        deliver("订单已接单", "配送员正在取餐");
        // Id 0 again: the new notification is looked up under the same id as the earlier one.
        Notification shown = notifications.getNotification(0);
        // contentView is a RemoteViews; applying it inflates real views so the title and text set
        // on it can be read.
        View content = shown.contentView.apply(app, null);
        assertEquals("订单已接单", ((TextView) content.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("配送员正在取餐", ((TextView) content.findViewById(R.id.notification_text)).getText().toString());
        // getSavedIntent returns the intent wrapped by the PendingIntent, so this starts exactly
        // what a tap on the notification would start.
        MainActivity opened = Phone.start(shadowOf(shown.contentIntent).getSavedIntent());
        assertEquals("订单", tab(opened));
    }

    /**
     * Returns the tag of the selected tab, which for the orders tab is the same text as its title.
     */
    private static String tab(MainActivity main) {
        return ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag();
    }

    /** The push service hands a message to the app's service, as the push library does. */
    private static void deliver(String title, String text) {
        // The title and text are spliced into the JSON without escaping, so they must contain no
        // quote or backslash.
        Intent message = new Intent().putExtra("body",
                "{\"body\":{\"title\":\"" + title + "\",\"text\":\"" + text + "\"}}");
        // Each call builds a fresh service and sends it one start command with flags 0 and start
        // id 1.
        Robolectric.buildService(MyPushIntentService.class, message).create().startCommand(0, 1);
        // Runs the work the service posted to the main thread, such as toasts, the tab switch or
        // the notification, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in on the login screen; the main screen it opens is kept so that the test can close it. */
    private ActivityController<MainActivity> loggedIn(String phone) throws Exception {
        // The account must exist on the server before the login screen can sign in with
        // Users.PASSWORD.
        Users.register(phone);
        MainLoginActivity login = Phone.start(MainLoginActivity.class);
        Phone.type(login, R.id.userIdET, phone);
        Phone.type(login, R.id.passwordET, Users.PASSWORD);
        Phone.click(login, R.id.sigInBtn);
        // Login is complete once the login screen finishes itself; only then has it queued the
        // main screen's intent.
        Phone.waitUntil(login::isFinishing);
        // setup drives the main screen from that exact intent through create, start and resume, so
        // it runs as a real launch would.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }
}
