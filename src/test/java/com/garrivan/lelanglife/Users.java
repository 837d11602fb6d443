package com.garrivan.lelanglife;

import static org.junit.Assert.assertTrue;

import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.ui.MainActivity;
import com.garrivan.lelanglife.ui.MainLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

/** Accounts for the tests: registered on the stand-in through the app's API clients, logged in on its login screen. */
public final class Users {
    public static final String SCHOOL = "SC01";
    public static final String PASSWORD = "abc123";

    private Users() {
    }

    /** Registers the phone at the school on the stand-in, with the SMS code the stand-in sent. */
    public static void register(String phone) throws IOException {
        ShopServices shop = ShopServices.getInstance();
        shop.getSendSmsCodeApi().sendSmsCode(phone).execute();
        shop.getRegisterNextApi().registerNext(phone, AppTestRunner.SERVER.lastSmsCode(phone)).execute();
        assertTrue(shop.getRegisterApi().register(phone, PASSWORD, SCHOOL, "1", "channel").execute().body().isSuf());
    }

    /** Tops up the phone's wallet by Alipay, paid and reported to the stand-in as ChongZhiActivity reports it. */
    public static void toppedUp(String phone, String yuan) throws IOException {
        ShopServices shop = ShopServices.getInstance();
        String recharge = shop.getRechargeApi().rechargeInitialize(phone, SCHOOL, "充值明细", yuan, "2").execute().body();
        shop.getRechargeNotifyApi().rechargeSucceedInform(SCHOOL, "2", recharge, phone, yuan).execute();
    }

    /** Registers the phone and logs in on the login screen; returns the main screen that follows. */
    public static MainActivity loggedIn(String phone) throws IOException {
        return loggedInScreen(phone).get();
    }

    /** As loggedIn, with the main screen's lifecycle kept, for a user who leaves the app and comes back. */
    public static ActivityController<MainActivity> loggedInScreen(String phone) throws IOException {
        register(phone);
        final MainLoginActivity login = Phone.start(MainLoginActivity.class);
        Phone.type(login, R.id.userIdET, phone);
        Phone.type(login, R.id.passwordET, PASSWORD);
        Phone.click(login, R.id.sigInBtn);
        Phone.waitUntil(login::isFinishing);
        return Robolectric.buildActivity(MainActivity.class,
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }
}
