/*
 * Keeps a set of Retrofit client proxies behind a lazily built singleton. The first getInstance
 * call initialises a nested holder, whose static initialiser runs the private constructor once;
 * that constructor builds one Retrofit on AppSettings.tokenUrl with a Gson converter and stores a
 * proxy in every field. The getters then return those stored proxies, so all callers of this class
 * share one Retrofit and, with it, one HTTP client, while the other service holders each build
 * their own.
 */
package com.garrivan.lelanglife.api2;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.api.AccountPayApi;
import com.garrivan.lelanglife.api.AlipayApi;
import com.garrivan.lelanglife.api.BindSchoolApi;
import com.garrivan.lelanglife.api.ShopExtraApi;
import com.garrivan.lelanglife.api.PayPasswordApi;
import com.garrivan.lelanglife.api.RechargeApi;
import com.garrivan.lelanglife.api.RechargeHistoryApi;
import com.garrivan.lelanglife.api.RechargeNotifyApi;
import com.garrivan.lelanglife.api.SchoolByGidApi;
import com.garrivan.lelanglife.api.SettleAccountsApi;
import com.garrivan.lelanglife.api.UpdateOrderInfoApi;
import com.garrivan.lelanglife.api.profile.AccountPriceApi;
import com.garrivan.lelanglife.api.profile.BindTelApi;
import com.garrivan.lelanglife.api.profile.CouponListApi;
import com.garrivan.lelanglife.api.profile.LoginApi;
import com.garrivan.lelanglife.api.profile.RegisterApi;
import com.garrivan.lelanglife.api.profile.RegisterNextApi;
import com.garrivan.lelanglife.api.profile.ProfileExtraApi;
import com.garrivan.lelanglife.api.profile.RetrievePasswordApi;
import com.garrivan.lelanglife.api.profile.SendSmsCodeApi;
import com.garrivan.lelanglife.api.profile.UpdateIconApi;
import com.garrivan.lelanglife.api.profile.UpdateNicknameApi;
import com.garrivan.lelanglife.api.profile.UpdatePasswordApi;
import com.garrivan.lelanglife.api.profile.UploadImageApi;
import com.garrivan.lelanglife.api.profile.UserInfoApi;
import com.garrivan.lelanglife.api.profile.WithdrawApi;
import com.garrivan.lelanglife.api.order.FoodDistributionApi;
import com.garrivan.lelanglife.api.order.RewardApi;

import retrofit2.Retrofit;

public class ShopServices {

    /**
     * Each of these is assigned exactly once in the constructor and never written again, so no
     * getter returns null once getInstance has returned.
     */
    private LoginApi loginApi;
    private SendSmsCodeApi sendSmsCodeApi;
    private CouponListApi couponListApi;
    private RegisterNextApi registerNextApi;
    private RegisterApi registerApi;
    private UpdateNicknameApi updateNicknameApi;
    private UpdatePasswordApi updatePasswordApi;
    private ProfileExtraApi profileExtraApi;
    private UserInfoApi userInfoApi;
    private BindTelApi bindTelApi;
    private RetrievePasswordApi retrievePasswordApi;
    private RewardApi rewardApi;
    private BindSchoolApi bindSchoolApi;
    private SchoolByGidApi schoolByGidApi;
    private ShopExtraApi shopExtraApi;
    private RechargeNotifyApi rechargeNotifyApi;
    private PayPasswordApi payPasswordApi;
    private AlipayApi alipayApi;
    private AccountPayApi accountPayApi;
    private UploadImageApi uploadImageApi;
    private UpdateIconApi updateIconApi;
    private SettleAccountsApi settleAccountsApi;
    private RechargeApi rechargeApi;
    private WithdrawApi withdrawApi;
    private RechargeHistoryApi rechargeHistoryApi;
    private AccountPriceApi accountPriceApi;
    private UpdateOrderInfoApi updateOrderInfoApi;
    private FoodDistributionApi foodDistributionApi;

    public LoginApi getLoginApi() {
        return loginApi;
    }

    public SendSmsCodeApi getSendSmsCodeApi() {
        return sendSmsCodeApi;
    }

    public CouponListApi getCouponListApi() {
        return couponListApi;
    }

    public RegisterNextApi getRegisterNextApi() {
        return registerNextApi;
    }

    public RegisterApi getRegisterApi() {
        return registerApi;
    }

    public UpdateNicknameApi getUpdateNicknameApi() {
        return updateNicknameApi;
    }

    public UpdatePasswordApi getUpdatePasswordApi() {
        return updatePasswordApi;
    }

    public UserInfoApi getUserInfoApi() {
        return userInfoApi;
    }

    public BindTelApi getBindTelApi() {
        return bindTelApi;
    }

    public RetrievePasswordApi getRetrievePasswordApi() {
        return retrievePasswordApi;
    }

    /**
     * Its addReward call sends the amount as a double query value turned into text by toString, so
     * 12.5 becomes "12.5" and 3 becomes "3.0".
     */
    public RewardApi getRewardApi() {
        return rewardApi;
    }

    public BindSchoolApi getBindSchoolApi() {
        return bindSchoolApi;
    }

    public SchoolByGidApi getSchoolByGidApi() {
        return schoolByGidApi;
    }

    public AlipayApi getAlipayApi() {
        return alipayApi;
    }

    public RechargeNotifyApi getRechargeNotifyApi() {
        return rechargeNotifyApi;
    }

    public PayPasswordApi getPayPasswordApi() {
        return payPasswordApi;
    }

    public AccountPayApi getAccountPayApi() {
        return accountPayApi;
    }

    public UploadImageApi getUploadImageApi() {
        return uploadImageApi;
    }

    public UpdateIconApi getUpdateIconApi() {
        return updateIconApi;
    }

    public SettleAccountsApi getSettleAccountsApi() {
        return settleAccountsApi;
    }

    public RechargeApi getRechargeApi() {
        return rechargeApi;
    }

    public WithdrawApi getWithdrawApi() {
        return withdrawApi;
    }

    public RechargeHistoryApi getRechargeHistoryApi() {
        return rechargeHistoryApi;
    }

    public AccountPriceApi getAccountPriceApi() {
        return accountPriceApi;
    }

    public UpdateOrderInfoApi getUpdateOrderInfoApi() {
        return updateOrderInfoApi;
    }

    /**
     * Retrofit drops a query parameter whose value is null, so passing null for any of its three
     * ids sends the request without that name.
     */
    public FoodDistributionApi getFoodDistributionApi() {
        return foodDistributionApi;
    }

    /**
     * Returns the one shared instance; the first call pays for building all the proxies.
     */
    public static ShopServices getInstance() {
        return ShopServicesHolder.instance;
    }

    // Lazily initialised singleton holder
    private static class ShopServicesHolder {
        /**
         * The JVM runs this initialiser once; if the constructor throws, for example on a base URL
         * Retrofit rejects, later getInstance calls fail as well.
         */
        private static ShopServices instance = new ShopServices();
    }

    private ShopServices() {
        // AppSettings.tokenUrl is captured here: Retrofit requires a parsable URL whose path ends
        // in a slash, and later changes to the setting are not seen by these proxies.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppSettings.tokenUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
        // create checks only that it is given an interface and returns a proxy; each method's
        // annotations are parsed when first called, so a bad path surfaces at call time.
        loginApi = retrofit.create(LoginApi.class);
        sendSmsCodeApi = retrofit.create(SendSmsCodeApi.class);
        couponListApi = retrofit.create(CouponListApi.class);
        registerNextApi = retrofit.create(RegisterNextApi.class);
        registerApi = retrofit.create(RegisterApi.class);
        updateNicknameApi = retrofit.create(UpdateNicknameApi.class);
        updatePasswordApi = retrofit.create(UpdatePasswordApi.class);
        profileExtraApi = retrofit.create(ProfileExtraApi.class);
        userInfoApi = retrofit.create(UserInfoApi.class);
        bindTelApi = retrofit.create(BindTelApi.class);
        retrievePasswordApi = retrofit.create(RetrievePasswordApi.class);
        rewardApi = retrofit.create(RewardApi.class);
        bindSchoolApi = retrofit.create(BindSchoolApi.class);
        schoolByGidApi = retrofit.create(SchoolByGidApi.class);
        shopExtraApi = retrofit.create(ShopExtraApi.class);
        rechargeNotifyApi = retrofit.create(RechargeNotifyApi.class);
        payPasswordApi = retrofit.create(PayPasswordApi.class);
        alipayApi = retrofit.create(AlipayApi.class);
        accountPayApi = retrofit.create(AccountPayApi.class);

        // The order of these create calls does not matter; each proxy depends only on the shared
        // Retrofit instance.
        uploadImageApi = retrofit.create(UploadImageApi.class);
        updateIconApi = retrofit.create(UpdateIconApi.class);
        settleAccountsApi = retrofit.create(SettleAccountsApi.class);
        rechargeApi = retrofit.create(RechargeApi.class);
        withdrawApi = retrofit.create(WithdrawApi.class);
        rechargeHistoryApi = retrofit.create(RechargeHistoryApi.class);
        accountPriceApi = retrofit.create(AccountPriceApi.class);

        updateOrderInfoApi = retrofit.create(UpdateOrderInfoApi.class);
        foodDistributionApi = retrofit.create(FoodDistributionApi.class);
    }
}
