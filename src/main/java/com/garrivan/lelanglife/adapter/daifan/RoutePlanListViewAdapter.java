/*
 * Lists the user's meal-delivery route plans, each row showing canteen, delivery place and time,
 * and offering three tap areas: make default, edit and delete. Make default and delete ask for
 * confirmation in a MaterialDialog, then send an asynchronous PaymentServices request. On success
 * they toast and call refresh() on the hosting ManageRouteActivity so it can reload the list. Edit
 * opens UpdateRouteAndTimeActivity with the plan's gid. The constructor requires the context to be
 * a ManageRouteActivity.
 */
package com.garrivan.lelanglife.adapter.daifan;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.PaymentServices;
import com.garrivan.lelanglife.bean.daifan.RouteAndTimeResultBean;
import com.garrivan.lelanglife.bean.daifan.RoutepalnBean;
import com.garrivan.lelanglife.ui.daifan.ManageRouteActivity;
import com.garrivan.lelanglife.ui.daifan.UpdateRouteAndTimeActivity;

import me.drakeet.materialdialog.MaterialDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class RoutePlanListViewAdapter extends BaseAdapter{
    private Context context;
    private ArrayList<RoutepalnBean> routes;
    /**
     * Shared by both confirm flows; the dialog's button listeners dismiss through this field, so
     * it always refers to the most recently opened dialog.
     */
    private MaterialDialog dialog;
    /**
     * Reassigned on every getView call; the click listeners do not use it, they read the row index
     * from the clicked view's tag.
     */
    ViewHolder currentHolder;

    /**
     * Implemented by the hosting activity and called only after the server reports success for a
     * default change or a deletion.
     */
    public interface RefreshListener
    {
        void refresh();               //刷新接口，回到主Activity刷新页面
    }
    private RefreshListener listener;


    public RoutePlanListViewAdapter(Context context, ArrayList routes) {
        this.context = context;
        this.routes = routes;
        // A cast rather than a check, so any Context that is not a ManageRouteActivity throws
        // ClassCastException at construction.
        listener=(ManageRouteActivity)context;  //转化为ManageRouteActivity类型（实现了接口），以保证调用其中的覆盖方法
    }

    @Override
    public int getCount() {
        return routes.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the RoutepalnBean; the same goes for getItemId.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.route_plan_listview_adapter_item, null);
            currentHolder = new ViewHolder(convertView);
            convertView.setTag(currentHolder);
        } else {
            currentHolder = (ViewHolder) convertView.getTag();
        }
        // The first entry is always styled as the default route, so the list must put the current
        // default first. Every other entry gets the layout's plain "设为默认" look back.
        if(position==0){
            currentHolder.wenziTV.setText("默认路线");
            currentHolder.wenziTV.setTextColor(context.getResources().getColor(R.color.mainColor));
            currentHolder.morenImgView.setBackgroundResource(R.mipmap.morenluxian3);
            currentHolder.routeLinear.setClickable(false);
        }else {
            currentHolder.wenziTV.setText("设为默认");
            // Copies the other label's colours so that a recycled row that was first in the list
            // loses the mainColor highlight.
            currentHolder.wenziTV.setTextColor(currentHolder.shiTangTV.getTextColors());
            // Resource id 0 clears the background, removing the default-route icon a recycled row
            // may still carry.
            currentHolder.morenImgView.setBackgroundResource(0);
        }

        boolean emptyCanteenName="".equals(routes.get(position).getCanteenName());
        // Null and "" both fall back to "任意食堂". The non-short-circuit | is harmless here because
        // "".equals(null) is false and nothing is dereferenced. A name such as "A" gives "目标食堂:A".
        if (routes.get(position).getCanteenName()==null | emptyCanteenName){
            currentHolder.shiTangTV.setText("目标食堂:任意食堂");
        }else {
            currentHolder.shiTangTV.setText("目标食堂:"+routes.get(position).getCanteenName());
        }
        boolean emptyBuildingName="".equals(routes.get(position).getSchoolBuildingName());
        if (routes.get(position).getSchoolBuildingName()==null | emptyBuildingName){
            currentHolder.songcanTV.setText("送餐地点:任意地点");
        }else {
            currentHolder.songcanTV.setText("送餐地点:"+routes.get(position).getSchoolBuildingName());
        }
        boolean emptyEndTime="".equals(routes.get(position).getEndTime());
        // Only the end time decides the fallback; the start time is concatenated as returned, e.g.
        // start 11:00 and end 12:00 give "送餐时间:11:00-12:00".
        if (routes.get(position).getEndTime()==null | emptyEndTime){
            currentHolder.shiJianTV.setText("送餐时间:任意时间段");
        }else {
            currentHolder.shiJianTV.setText("送餐时间:"+routes.get(position).getStartTime()+"-"+routes.get(position).getEndTime());
        }

        // The index is stored on each tap area because the listeners below are recreated on every
        // bind and read the row's index back from the clicked view. The Integer tag is turned back
        // into an int through toString and parseInt.
        currentHolder.routeLinear.setTag(position);
        currentHolder.bianjiLinear.setTag(position);
        currentHolder.shanchuLinear.setTag(position);

        //设置默认路线,并刷新页面
        currentHolder.routeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Final so that the confirm button's listener can capture it; routes.get(num) is
                // read only when the user confirms.
                final int num=Integer.parseInt(v.getTag().toString());
                dialog = new MaterialDialog(context)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                String userTel=AppSettings.getInstance().getString("userTel");
                                String schoolGid=AppSettings.getInstance().getString("schoolGid");
                                // userTel and schoolGid are read from AppSettings at confirm time,
                                // and "1" is sent as orderFlag for this change.
                                setDefaultRoute(userTel,routes.get(num).getGid(),"1",schoolGid);
                            }
                        });
                dialog.setMessage("设置为默认带餐路线");
                dialog.show();

            }
        });

        //此处将编辑跳转到路线编辑的页面
        currentHolder.bianjiLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num=Integer.parseInt(v.getTag().toString());
                // Editing starts the activity at once, with no confirmation dialog, passing the
                // plan's gid as "planGid".
                Intent intent=new Intent(context,UpdateRouteAndTimeActivity.class);
                intent.putExtra("planGid",routes.get(num).getGid());
                context.startActivity(intent);
            }
        });

        currentHolder.shanchuLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int num=Integer.parseInt(v.getTag().toString());
                dialog = new MaterialDialog(context)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                deleteRoutePlan(routes.get(num).getGid());
                            }
                        });
                dialog.setMessage("您要删除带餐计划");
                dialog.show();


            }
        });


        return convertView;
    }


    /**
     * 调用服务变更默认路线接口
     */
    private void setDefaultRoute(String userTel, String routeGid,String orderFlag,String schoolGid){
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callback on the main thread, so the Toast and the refresh call below can touch the UI.
        Call<RouteAndTimeResultBean> defaultRouteResult= PaymentServices.getInstance().getUpdatePlanStatusApi().updatePlanStatus(userTel,routeGid,orderFlag,schoolGid);
        defaultRouteResult.enqueue(new Callback<RouteAndTimeResultBean>() {
            @Override
            public void onResponse(Call<RouteAndTimeResultBean> call, Response<RouteAndTimeResultBean> response) {
                if (response.isSuccessful()){
                  RouteAndTimeResultBean resultBean=response.body();
                    // A successful HTTP response with a null body shows no message and does not
                    // refresh.
                    if (resultBean!=null){
                        if (resultBean.isSuf()){
                            Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show();
                            // Stores the response's message under "planGid" before refresh() runs,
                            // so the activity can read the new value while it reloads.
                            AppSettings.getInstance().putString("planGid",resultBean.getMessage());
                            //刷新页面
                            if (listener!=null){
                                listener.refresh();
                            }
                        }else {
                            Toast.makeText(context, "抱歉，设置失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }else {
                    Toast.makeText(context, "抱歉，设置失败", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<RouteAndTimeResultBean> call, Throwable t) {

            }
        });

    }

    /**
     * 调用服务删除代餐计划接口
     */
    private void deleteRoutePlan(String planGid){
        // Sends the plan gid to the delete endpoint; the outcome is handled in the same way as in
        // setDefaultRoute, except that no setting is stored.
        Call<RouteAndTimeResultBean> deleteResult= PaymentServices.getInstance().getDeletePlanApi().deletePlan(planGid);
        deleteResult.enqueue(new Callback<RouteAndTimeResultBean>() {
            @Override
            public void onResponse(Call<RouteAndTimeResultBean> call, Response<RouteAndTimeResultBean> response) {
                if (response.isSuccessful()){
                   RouteAndTimeResultBean  resultBean=response.body();
                    if (resultBean!=null) {
                        if (resultBean.isSuf()) {
                            Toast.makeText(context, "删除代餐计划成功", Toast.LENGTH_SHORT).show();
                            //刷新页面
                            if (listener!=null){
                                listener.refresh();
                            }
                        }else {
                            Toast.makeText(context, "删除带餐计划失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }else {
                    Toast.makeText(context, "删除带餐计划失败", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<RouteAndTimeResultBean> call, Throwable t) {

            }
        });
    }

    /**
     * 视图绑定
     */
    static class ViewHolder {
        /**
         * Each field is filled by RoutePlanListViewAdapter$ViewHolder$$ViewBinder from the
         * matching id in route_plan_listview_adapter_item.
         */
        @BindView(R.id.shiTangTV)
        TextView shiTangTV;
        @BindView(R.id.songcanTV)
        TextView songcanTV;
        @BindView(R.id.shiJianTV)
        TextView shiJianTV;
        @BindView(R.id.routeLinear)
        LinearLayout routeLinear;
        @BindView(R.id.bianjiLinear)
        LinearLayout bianjiLinear;
        @BindView(R.id.shanchuLinear)
        LinearLayout shanchuLinear;
        @BindView(R.id.wenziTV)
        TextView wenziTV;
        @BindView(R.id.morenImgView)
        ImageView morenImgView;

        /**
         * ButterKnife.bind fills every annotated field from the row view and throws if any of the
         * eight ids is missing or of the wrong view type.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
