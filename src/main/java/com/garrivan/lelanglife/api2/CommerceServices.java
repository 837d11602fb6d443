/*
 * Works by the same pattern as the other service holders: getInstance triggers a nested holder's
 * static initialiser, which runs the private constructor once, and that constructor builds a
 * Gson-backed Retrofit and fills every field with a proxy for the getters to return. Nothing
 * writes the fields afterwards, so every caller sees the same proxies for the life of the process.
 * The order-list, confirm and delete clients declare paths without a leading slash, so they
 * resolve under the base URL's path.
 */
package com.garrivan.lelanglife.api2;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.api.AppVersionApi;
import com.garrivan.lelanglife.api.OrderStatusApi;
import com.garrivan.lelanglife.api.PhoneCodeSendApi;
import com.garrivan.lelanglife.api.PhoneCodeVerifyApi;
import com.garrivan.lelanglife.api.PickUpFoodApi;
import com.garrivan.lelanglife.api.PickUpOrderApi;
import com.garrivan.lelanglife.api.errand.ConfirmOrderApi;
import com.garrivan.lelanglife.api.errand.ErrandExtraApi;
import com.garrivan.lelanglife.api.order.MyOrderListApi;
import com.garrivan.lelanglife.api.order.OrderConfirmApi;
import com.garrivan.lelanglife.api.order.OrderDeleteApi;

import retrofit2.Retrofit;

/**
 * Holds the order, phone-code, pick-up and app-version clients, all from one builder given
 * AppSettings.tokenUrl, the address the other holders use too.
 */
public class CommerceServices {

    private OrderStatusApi orderStatusApi;
    private PhoneCodeSendApi phoneCodeSendApi;
    private MyOrderListApi myOrderListApi;
    private OrderConfirmApi orderConfirmApi;
    private PhoneCodeVerifyApi phoneCodeVerifyApi;
    private ConfirmOrderApi confirmOrderApi;
    private PickUpOrderApi pickUpOrderApi;
    private ErrandExtraApi errandExtraApi;
    private PickUpFoodApi pickUpFoodApi;
    private AppVersionApi appVersionApi;
    /**
     * Two interfaces named ConfirmOrderApi are in use, one in the errand package and one in api,
     * so this one is written fully qualified while the imported name stays bound to the errand
     * type.
     */
    private com.garrivan.lelanglife.api.ConfirmOrderApi confirmOrderTwoApi;
    private OrderDeleteApi orderDeleteApi;

    public OrderStatusApi getOrderStatusApi() {
        return orderStatusApi;
    }

    public PhoneCodeSendApi getPhoneCodeSendApi() {
        return phoneCodeSendApi;
    }

    public MyOrderListApi getMyOrderListApi() {
        return myOrderListApi;
    }

    public OrderConfirmApi getOrderConfirmApi() {
        return orderConfirmApi;
    }

    public PhoneCodeVerifyApi getPhoneCodeVerifyApi() {
        return phoneCodeVerifyApi;
    }

    public ConfirmOrderApi getConfirmOrderApi() {
        return confirmOrderApi;
    }

    public PickUpOrderApi getPickUpOrderApi() {
        return pickUpOrderApi;
    }

    public PickUpFoodApi getPickUpFoodApi() {
        return pickUpFoodApi;
    }

    public AppVersionApi getAppVersionApi() {
        return appVersionApi;
    }

    public com.garrivan.lelanglife.api.ConfirmOrderApi getConfirmOrderTwoApi() {
        return confirmOrderTwoApi;
    }

    public OrderDeleteApi getOrderDeleteApi() {
        return orderDeleteApi;
    }

    public static CommerceServices getInstance() {
        return CommerceServicesHolder.instance;
    }

    // Lazily initialised singleton holder
    private static class CommerceServicesHolder {
        /**
         * Created on the first getInstance call; a constructor failure leaves this holder
         * unusable, so later calls fail as well.
         */
        private static CommerceServices instance = new CommerceServices();
    }

    private CommerceServices() {
        // AppSettings.tokenUrl is read only here, at first use, and later changes to the field
        // do not reach these clients.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppSettings.tokenUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
        orderStatusApi = retrofit.create(OrderStatusApi.class);
        phoneCodeSendApi = retrofit.create(PhoneCodeSendApi.class);
        // Relative paths append to the base path: with a base path of /a/b/, findMyOrder requests
        // /a/b/com.lbsh.app.service.impl.OrderManageService.findMyOrder(...) followed by its query
        // string.
        myOrderListApi = retrofit.create(MyOrderListApi.class);
        orderConfirmApi = retrofit.create(OrderConfirmApi.class);
        phoneCodeVerifyApi = retrofit.create(PhoneCodeVerifyApi.class);
        confirmOrderApi = retrofit.create(ConfirmOrderApi.class);
        pickUpOrderApi = retrofit.create(PickUpOrderApi.class);
        errandExtraApi = retrofit.create(ErrandExtraApi.class);
        pickUpFoodApi = retrofit.create(PickUpFoodApi.class);
        appVersionApi = retrofit.create(AppVersionApi.class);
        // Built from the same Retrofit instance as the errand ConfirmOrderApi above, so both share
        // the base URL and converter but are separate proxies.
        confirmOrderTwoApi = retrofit.create(com.garrivan.lelanglife.api.ConfirmOrderApi.class);
        orderDeleteApi = retrofit.create(OrderDeleteApi.class);
    }
}
