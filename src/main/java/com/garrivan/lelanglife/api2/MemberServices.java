/*
 * Keeps one set of Retrofit client proxies behind a lazily created singleton. getInstance reaches
 * a nested holder whose static initialiser calls the private constructor once; the constructor
 * builds one Gson-backed Retrofit on AppSettings.tokenUrl and assigns every field a proxy from it,
 * after which the fields are only read.
 */
package com.garrivan.lelanglife.api2;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.api.AdvertApi;
import com.garrivan.lelanglife.api.DeleteRecAddApi;
import com.garrivan.lelanglife.api.FoodOrderApi;
import com.garrivan.lelanglife.api.RecAddApi;
import com.garrivan.lelanglife.api.MemberExtraApi;
import com.garrivan.lelanglife.api.UpdateRecAddApi;
import com.garrivan.lelanglife.api.UserRecAddApi;
import com.garrivan.lelanglife.api.profile.InviteApi;
import com.garrivan.lelanglife.api.profile.InviteInfoApi;
import com.garrivan.lelanglife.api.profile.MemberProfileApi;

import retrofit2.Retrofit;

public class MemberServices {

    /**
     * Written only by the constructor; null until the holder class has initialised.
     */
    private UserRecAddApi userRecAddApi;
    private FoodOrderApi foodOrderApi;
    private DeleteRecAddApi deleteRecAddApi;
    private UpdateRecAddApi updateRecAddApi;
    private RecAddApi recAddApi;
    private MemberProfileApi memberProfileApi;
    private MemberExtraApi memberExtraApi;
    private InviteApi inviteApi;
    private InviteInfoApi inviteInfoApi;
    private AdvertApi advertApi;

    public UserRecAddApi getUserRecAddApi() {
        return userRecAddApi;
    }

    public FoodOrderApi getFoodOrderApi() {
        return foodOrderApi;
    }

    public DeleteRecAddApi getDeleteRecAddApi() {
        return deleteRecAddApi;
    }

    public UpdateRecAddApi getUpdateRecAddApi() {
        return updateRecAddApi;
    }

    public RecAddApi getRecAddApi() {
        return recAddApi;
    }

    public InviteApi getInviteApi() {
        return inviteApi;
    }

    public InviteInfoApi getInviteInfoApi() {
        return inviteInfoApi;
    }

    public AdvertApi getAdvertApi() {
        return advertApi;
    }

    /**
     * Returns the same instance on every call; the first call constructs it.
     */
    public static MemberServices getInstance() {
        return MemberServicesHolder.instance;
    }

    // Lazily initialised singleton holder
    private static class MemberServicesHolder {
        private static MemberServices instance = new MemberServices();
    }

    /**
     * AppSettings.tokenUrl is read once, here; a later change to it does not reach these proxies,
     * and a value Retrofit rejects makes getInstance fail for the rest of the process.
     */
    private MemberServices() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppSettings.tokenUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
        // Each create call returns a proxy whose methods are checked on first use, so a bad
        // annotation does not stop construction.
        userRecAddApi = retrofit.create(UserRecAddApi.class);
        foodOrderApi = retrofit.create(FoodOrderApi.class);
        deleteRecAddApi = retrofit.create(DeleteRecAddApi.class);
        updateRecAddApi = retrofit.create(UpdateRecAddApi.class);
        recAddApi = retrofit.create(RecAddApi.class);

        memberProfileApi = retrofit.create(MemberProfileApi.class);

        memberExtraApi = retrofit.create(MemberExtraApi.class);

        inviteApi = retrofit.create(InviteApi.class);
        inviteInfoApi = retrofit.create(InviteInfoApi.class);
        advertApi = retrofit.create(AdvertApi.class);
    }
}
