/*
 * Lazily creates one shared set of Retrofit client proxies. The nested holder's static initialiser
 * runs the private constructor on the first getInstance call, the constructor builds a Gson-backed
 * Retrofit and assigns every field, and the getters return the stored proxies without further
 * work. The holder is declared before the getters, but declaration order has no effect on when it
 * initialises.
 */
package com.garrivan.lelanglife.api2;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.api.errand.BuildingListApi;
import com.garrivan.lelanglife.api.errand.DeletePlanApi;
import com.garrivan.lelanglife.api.errand.InsertPlanApi;
import com.garrivan.lelanglife.api.errand.MatchOrderApi;
import com.garrivan.lelanglife.api.errand.PlanHistoryApi;
import com.garrivan.lelanglife.api.errand.PlanListApi;
import com.garrivan.lelanglife.api.errand.PaymentServiceApi;
import com.garrivan.lelanglife.api.errand.PayServiceApi;
import com.garrivan.lelanglife.api.errand.UpdatePlanApi;
import com.garrivan.lelanglife.api.errand.UpdatePlanStatusApi;

import retrofit2.Retrofit;

/**
 * Holds the payment and plan clients, built from one builder given AppSettings.tokenUrl.
 */
public class PaymentServices {

    /**
     * Each field is written once in the constructor and only read afterwards, so callers can keep
     * the proxies they get.
     */
    private PaymentServiceApi paymentService;
    private BuildingListApi buildingListApi;
    private PayServiceApi payService;
    private InsertPlanApi insertPlanApi;
    private MatchOrderApi matchOrderApi;
    private PlanListApi planListApi;
    private PlanHistoryApi planHistoryApi;
    private UpdatePlanApi updatePlanApi;
    private DeletePlanApi deletePlanApi;
    private UpdatePlanStatusApi updatePlanStatusApi;

    // Lazily initialised singleton holder
    private static class PaymentServicesHolder {
        /**
         * Initialised by the JVM once, when getInstance first touches this class, so concurrent
         * first callers get the same object.
         */
        private static PaymentServices instance = new PaymentServices();
    }

    public BuildingListApi getBuildingListApi() {
        return buildingListApi;
    }

    public InsertPlanApi getInsertPlanApi() {
        return insertPlanApi;
    }

    public MatchOrderApi getMatchOrderApi() {
        return matchOrderApi;
    }

    public PlanListApi getPlanListApi() {
        return planListApi;
    }

    public PlanHistoryApi getPlanHistoryApi() {
        return planHistoryApi;
    }

    public UpdatePlanApi getUpdatePlanApi() {
        return updatePlanApi;
    }

    public DeletePlanApi getDeletePlanApi() {
        return deletePlanApi;
    }

    public UpdatePlanStatusApi getUpdatePlanStatusApi() {
        return updatePlanStatusApi;
    }

    /**
     * Every call returns the one instance held by the holder.
     */
    public static PaymentServices getInstance() {
        return PaymentServicesHolder.instance;
    }

    private PaymentServices() {
        // AppSettings.tokenUrl is read once. If building fails, getInstance keeps failing
        // for the life of the process.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppSettings.tokenUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
        // Proxies defer annotation parsing to each method's first call, so construction succeeds
        // even if an interface method is badly annotated.
        paymentService = retrofit.create(PaymentServiceApi.class);
        buildingListApi = retrofit.create(BuildingListApi.class);
        payService = retrofit.create(PayServiceApi.class);
        insertPlanApi = retrofit.create(InsertPlanApi.class);
        matchOrderApi = retrofit.create(MatchOrderApi.class);
        planListApi = retrofit.create(PlanListApi.class);
        planHistoryApi = retrofit.create(PlanHistoryApi.class);
        updatePlanApi = retrofit.create(UpdatePlanApi.class);
        deletePlanApi = retrofit.create(DeletePlanApi.class);
        updatePlanStatusApi = retrofit.create(UpdatePlanStatusApi.class);
    }
}
