/*
 * Builds one Retrofit instance on AppSettings.baseUrl with a Gson converter, and its private
 * constructor creates every client proxy from it and stores each in a field; the getters below
 * return those proxies. getInstance is the only way in: it touches a nested holder class whose
 * static initialiser calls the constructor, so the proxies exist from the first call on and all
 * callers share them. Retrofit makes its own HTTP client when none is given, so these calls do not
 * share connections with the other service holders.
 */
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

import retrofit2.Retrofit;

public class AccountServices {

    private UserServiceApi userService;
    private AddressServiceApi addressService;
    private NearSchoolApi nearSchoolApi;
    private SchoolSearchApi schoolSearchApi;
    private SessionServiceApi sessionService;
    private InviteServiceApi inviteService;
    private CommentServiceApi commentService;
    private HotKeyApi hotKeyApi;
    private FoodNameSearchApi foodNameSearchApi;
    private CanteenStallsApi canteenStallsApi;
    private SchoolCanteenApi schoolCanteenApi;
    private CanteenFoodApi canteenFoodApi;
    private OrderDetailApi orderDetailApi;
    private PaymentApi paymentApi;

    public CanteenFoodApi getCanteenFoodApi() {
        return canteenFoodApi;
    }

    public NearSchoolApi getNearSchoolApi() {
        return nearSchoolApi;
    }

    public SchoolSearchApi getSchoolSearchApi() {
        return schoolSearchApi;
    }

    public HotKeyApi getHotKeyApi() {
        return hotKeyApi;
    }

    public FoodNameSearchApi getFoodNameSearchApi() {
        return foodNameSearchApi;
    }

    public CanteenStallsApi getCanteenStallsApi() {
        return canteenStallsApi;
    }

    public SchoolCanteenApi getSchoolCanteenApi() {
        return schoolCanteenApi;
    }

    public OrderDetailApi getOrderDetailApi() {
        return orderDetailApi;
    }

    public PaymentApi getPaymentApi() {
        return paymentApi;
    }

    public static AccountServices getInstance() {
        return AccountServicesHolder.instance;
    }

    // Lazily initialised singleton holder
    private static class AccountServicesHolder {
        /**
         * The JVM runs this initialiser once, on the first getInstance call, so concurrent first
         * callers still get a single instance; if the constructor throws, the holder class stays
         * unusable and every later getInstance call fails too.
         */
        private static AccountServices instance = new AccountServices();
    }


    private AccountServices() {
        // Retrofit rejects a base URL that does not parse or whose path does not end in a slash,
        // so a bad AppSettings.baseUrl fails here, at first use, and later changes to the setting
        // are not seen.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppSettings.baseUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
        // create only builds a proxy; each interface method's annotations are parsed on its first
        // call, so a malformed path shows up then rather than during construction.
        userService = retrofit.create(UserServiceApi.class);
        addressService = retrofit.create(AddressServiceApi.class);
        nearSchoolApi = retrofit.create(NearSchoolApi.class);
        schoolSearchApi = retrofit.create(SchoolSearchApi.class);
        sessionService = retrofit.create(SessionServiceApi.class);
        inviteService = retrofit.create(InviteServiceApi.class);
        commentService = retrofit.create(CommentServiceApi.class);
        hotKeyApi = retrofit.create(HotKeyApi.class);
        foodNameSearchApi = retrofit.create(FoodNameSearchApi.class);
        canteenStallsApi = retrofit.create(CanteenStallsApi.class);
        canteenFoodApi = retrofit.create(CanteenFoodApi.class);
        schoolCanteenApi = retrofit.create(SchoolCanteenApi.class);
        // OrderDetailApi's path begins with a slash, so this base URL contributes only its scheme
        // and host to that call.
        orderDetailApi = retrofit.create(OrderDetailApi.class);
        paymentApi = retrofit.create(PaymentApi.class);
    }
}
