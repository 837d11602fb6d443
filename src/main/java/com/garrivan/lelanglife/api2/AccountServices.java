package com.garrivan.lelanglife.api2;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.api.UserServiceApi;
import com.garrivan.lelanglife.api.AddressServiceApi;
import com.garrivan.lelanglife.api.CanteenFoodApi;
import com.garrivan.lelanglife.api.SchoolCanteenApi;
import com.garrivan.lelanglife.api.PaymentApi;
import com.garrivan.lelanglife.api.HotKeyApi;
import com.garrivan.lelanglife.api.NearSchoolApi;
import com.garrivan.lelanglife.api.SessionServiceApi;
import com.garrivan.lelanglife.api.SchoolSearchApi;
import com.garrivan.lelanglife.api.FoodNameSearchApi;
import com.garrivan.lelanglife.api.CanteenStallsApi;
import com.garrivan.lelanglife.api.InviteServiceApi;
import com.garrivan.lelanglife.api.CommentServiceApi;
import com.garrivan.lelanglife.api.order.OrderDetailApi;

import d.m;

/**
 * Holds one client per interface, all built against AppSettings.baseUrl. An interface created here
 * calls that address, not the token addresses the other holders use.
 */
public class AccountServices {

    private UserServiceApi userService;
    private AddressServiceApi addressService;
    private NearSchoolApi couponService;
    private SchoolSearchApi profileService;
    private SessionServiceApi sessionService;
    private InviteServiceApi inviteService;
    private CommentServiceApi commentService;
    private HotKeyApi accountService;
    private FoodNameSearchApi orderApi;
    private CanteenStallsApi rewardApi;
    private SchoolCanteenApi bankService;
    private CanteenFoodApi walletService;
    private OrderDetailApi orderDetailApi;
    private PaymentApi messageService;

    public CanteenFoodApi getWalletService() {
        return walletService;
    }

    public NearSchoolApi getCouponService() {
        return couponService;
    }

    public SchoolSearchApi getProfileService() {
        return profileService;
    }

    public HotKeyApi getAccountService() {
        return accountService;
    }

    public FoodNameSearchApi getOrderApi() {
        return orderApi;
    }

    public CanteenStallsApi getRewardApi() {
        return rewardApi;
    }

    public SchoolCanteenApi getBankService() {
        return bankService;
    }

    public OrderDetailApi getOrderDetailApi() {
        return orderDetailApi;
    }

    public PaymentApi getMessageService() {
        return messageService;
    }

    /**
     * If the constructor throws, the first call fails with ExceptionInInitializerError and every
     * later call with NoClassDefFoundError.
     */
    public static AccountServices getInstance() {
        return AccountServicesHolder.instance;
    }

    // Lazily initialised singleton holder
    private static class AccountServicesHolder {
        /**
         * Class initialisation runs once, so concurrent first callers share one instance without
         * locking.
         */
        private static AccountServices instance = new AccountServices();
    }


    private AccountServices() {
        // AppSettings.baseUrl is read once here, and reassigning it later does not change clients
        // already built.
        m retrofit = new m.a_2()
                .a(AppSettings.baseUrl)
                .a(d.a.a.a_2.a())
                .a();
        // Fields are set only here and never reassigned, so each getter always returns the same
        // object.
        userService = retrofit.a(UserServiceApi.class);
        addressService = retrofit.a(AddressServiceApi.class);
        couponService = retrofit.a(NearSchoolApi.class);
        profileService = retrofit.a(SchoolSearchApi.class);
        sessionService = retrofit.a(SessionServiceApi.class);
        inviteService = retrofit.a(InviteServiceApi.class);
        commentService = retrofit.a(CommentServiceApi.class);
        accountService = retrofit.a(HotKeyApi.class);
        orderApi = retrofit.a(FoodNameSearchApi.class);
        rewardApi = retrofit.a(CanteenStallsApi.class);
        walletService = retrofit.a(CanteenFoodApi.class);
        bankService = retrofit.a(SchoolCanteenApi.class);
        orderDetailApi = retrofit.a(OrderDetailApi.class);
        messageService = retrofit.a(PaymentApi.class);
    }
}
