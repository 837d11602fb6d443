/*
 * Shows either a route-planning button with a hint or a one-tap order button, depending on whether
 * the server returns any plan history for the stored phone number and school gid. ButterKnife
 * binds the views in onCreateView and unbinds them in onDestroyView. onResume repeats the query on
 * every resume, and when plans exist it stores the first plan's gid under "planGid". A click on
 * the planning button sends unregistered users to registration first.
 */
package com.garrivan.lelanglife.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.PaymentServices;
import com.garrivan.lelanglife.bean.daifan.RoutepalnBean;
import com.garrivan.lelanglife.ui.daifan.OrderChooseActivity;
import com.garrivan.lelanglife.ui.daifan.RouteAndTimeChooseActivity;
import com.garrivan.lelanglife.ui.me.RegisterActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class SecondFragment extends BaseFragment {

    /**
     * Returned by ButterKnife.bind, and must be unbound exactly once in onDestroyView.
     */
    private Unbinder unbinder;
    @BindView(R.id.guihuaXianLuBtn)
    Button guihuaXianLuBtn;
    @BindView(R.id.yijianDaiFanBtn)
    Button yijianDaiFanBtn;
    @BindView(R.id.tishiTV)
    TextView tishiTV;

    Integer defaultTab = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second, null);
        // The annotated fields are usable from here until onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-querying on every resume lets the screen switch to the order button after the user
        // returns from setting up a plan.
        loadRoutePlan(AppSettings.getInstance().getString("userTel"), AppSettings.getInstance().getString("schoolGid"));
    }

    @OnClick(R.id.guihuaXianLuBtn)
    void guihuaLuxian() {
        // A null or empty phone number counts as not registered, so a short toast appears and
        // registration opens in place of route choice.
        if (AppSettings.getInstance().getString("userTel") == null ||  AppSettings.getInstance().getString("userTel").equals("")) {
            Toast.makeText(getActivity(), "您还没有注册，请前去注册", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getActivity(), RegisterActivity.class));
        } else {
            Intent i = new Intent(getActivity(), RouteAndTimeChooseActivity.class);
            startActivity(i);
        }
    }

    @OnClick(R.id.yijianDaiFanBtn)
    void yijianDaifan() {
        Intent i = new Intent(getActivity(), OrderChooseActivity.class);
        startActivity(i);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView(view);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void loadData() {

    }

    private void loadRoutePlan(String userTel, String schoolGid) {
        // The response can arrive after onDestroyView has nulled the bound fields, which is why
        // the view updates below check the buttons for null first.
        PaymentServices.getInstance().getPlanHistoryApi().queryPlanHistory(userTel, schoolGid).enqueue(new Callback<ArrayList<RoutepalnBean>>() {
            @Override
            public void onResponse(Call<ArrayList<RoutepalnBean>> call, Response<ArrayList<RoutepalnBean>> response) {
                if (response.isSuccessful()) {
                    ArrayList<RoutepalnBean> routeplanBeanArrayList = response.body();

                    if (routeplanBeanArrayList != null) {
                        if (routeplanBeanArrayList.size() > 0) {
                            if(yijianDaiFanBtn != null){
                                yijianDaiFanBtn.setVisibility(View.VISIBLE);
                            }
                            if(guihuaXianLuBtn != null){
                                // tishiTV is cleared in unbind together with the buttons, so
                                // checking guihuaXianLuBtn also covers it.
                                tishiTV.setVisibility(View.INVISIBLE);
                                guihuaXianLuBtn.setVisibility(View.INVISIBLE);
                            }
                            // Only the first entry is kept. For example, a list of three plans
                            // stores the gid of the plan at index 0.
                            AppSettings.getInstance().putString("planGid", routeplanBeanArrayList.get(0).getGid());
                        } else {
                            if(guihuaXianLuBtn != null && yijianDaiFanBtn != null){
                                tishiTV.setVisibility(View.VISIBLE);
                                guihuaXianLuBtn.setVisibility(View.VISIBLE);
                                yijianDaiFanBtn.setVisibility(View.INVISIBLE);
                                Toast.makeText(getActivity(), "您还没有设置带餐计划，可以前往设置。", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // A null body and a failed HTTP status both show the same failure toast.
                        Toast.makeText(getActivity(), "抱歉，获取数据失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "抱歉，获取数据失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<RoutepalnBean>> call, Throwable t) {
                // Checks getActivity because a failure can arrive after the fragment has left its
                // activity.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "抱歉，获取数据失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Release the ButterKnife bindings
        unbinder.unbind();
    }
}
