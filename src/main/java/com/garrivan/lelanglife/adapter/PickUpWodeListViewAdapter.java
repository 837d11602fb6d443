/*
 * Lists orders of the MybuyBean kind with the same row layout, status text, picture loading,
 * detail dialog and confirm request as the other pick-up adapter, each button finding its row
 * through the position in its tag. It also keeps the confirmed state in the data: a successful
 * confirmation sets recerconfirm to 1 on the bean and calls notifyDataSetChanged. Every bind then
 * derives the confirm button's background and clickability from that flag. So the beans in the
 * list are changed in place, and the order of steps in getView matters.
 */
package com.garrivan.lelanglife.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.CommerceServices;
import com.garrivan.lelanglife.bean.ConfirmPickFood;
import com.garrivan.lelanglife.bean.PickUpOderBean;
import com.garrivan.lelanglife.bean.PickUpWodeFoodBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class PickUpWodeListViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list; every read casts to PickUpOderBean.MybuyBean, so an element of another type throws
     * ClassCastException.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    /**
     * Reassigned on every getView call and shared by all rows; the handlers use the button tags,
     * not this field.
     */
    ViewHolder holder;
    public PickUpWodeListViewAdapter(Context context, ArrayList items) {
        super();
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pick_wode_order_listview_item, null);
            holder=new ViewHolder(convertView);
            holder.canteenName =(TextView) convertView.findViewById(R.id.canteenNameTV);
            holder.orderState =(TextView) convertView.findViewById(R.id.orderState);
            holder.canteenPic =(ImageView) convertView.findViewById(R.id.canteenPicIV);
            holder.orderTime =(TextView) convertView.findViewById(R.id.orderTimeTV);
            holder.orderAmount =(TextView) convertView.findViewById(R.id.orderAmountTV);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        holder.canteenName.setText(((PickUpOderBean.MybuyBean)items.get(position)).getCanteenName());
        holder.orderState.setText("正在取饭");
        // Keeps the first 19 characters of the creation time, so a shorter createTime throws
        // StringIndexOutOfBoundsException.
        holder.orderTime.setText(((PickUpOderBean.MybuyBean)items.get(position)).getCreateTime().substring(0,19));
        holder.detailBtn.setTag(position);
        holder.confirmGetFood.setTag(position);
        // A confirmed order keeps its greyed button wherever its row is drawn, and only it.
        final boolean confirmed = ((PickUpOderBean.MybuyBean)items.get(position)).getRecerconfirm() == 1;
        // Set on every bind, since a recycled row may still carry the previous order's grey
        // background; an unconfirmed row gets shape_radius back.
        holder.confirmGetFood.setBackgroundResource(confirmed ? R.color.appBackgroundColor : R.drawable.shape_radius);
        holder.orderAmount.setText("￥"+((PickUpOderBean.MybuyBean)items.get(position)).getOrderAmount());
        // Loads imageBaseUrl plus the bean's path, showing tp while loading or on error, resized
        // to 100×75 and center-cropped.
        Picasso.with(context).load(AppSettings.imageBaseUrl+((PickUpOderBean.MybuyBean)items.get(position)).getCanteenPic()).placeholder(R.mipmap.tp).error(R.mipmap.tp).resize(100,75).centerCrop().into(holder.canteenPic);
        holder.detailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = Integer.parseInt(view.getTag().toString());
                String gid = ((PickUpOderBean.MybuyBean)items.get(i)).getGid();
                // The position comes from the tag at click time, so a recycled row queries the
                // order it now shows.
                Call<ArrayList<PickUpWodeFoodBean>> call=CommerceServices.getInstance().getPickUpFoodApi().queryOrderFoods(gid);
                call.enqueue(new Callback<ArrayList<PickUpWodeFoodBean>>() {
                    @Override
                    public void onResponse(Call<ArrayList<PickUpWodeFoodBean>> arrayListCall, Response<ArrayList<PickUpWodeFoodBean>> response) {
                        if(response.isSuccessful()){
                            ArrayList<PickUpWodeFoodBean> pickUpWodeFoodBeanArrayList = response.body();
                            if(null!=pickUpWodeFoodBeanArrayList){
                                String[] foodNameWithCount = new String[pickUpWodeFoodBeanArrayList.size()];
                                for(int j = 0;j<pickUpWodeFoodBeanArrayList.size();j++){
                                    // Builds lines like name---2份 for a count of 2.
                                    foodNameWithCount[j]=pickUpWodeFoodBeanArrayList.get(j).getFoodName()+"---"+String.valueOf(pickUpWodeFoodBeanArrayList.get(j).getFoodCount())+"份";
                                }
                                AlertDialog.Builder builder;
                                AlertDialog alertDialog;
                                // The dialog needs a context that can host a window, such as an
                                // Activity.
                                builder = new AlertDialog.Builder(context);
                                builder.setTitle("菜单详情")
                                        .setCancelable(false)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                            }
                                        })

                                        .setItems(foodNameWithCount, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface arg0, int arg1) {

                                            }
                                        });
                                alertDialog = builder.create();
                                alertDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<PickUpWodeFoodBean>> arrayListCall, Throwable t) {

                    }
                });

            }
        });

        holder.confirmGetFood.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                // i is read once at click time and reused in the callback, so the bean marked
                // confirmed is the one that was clicked even if the row is rebound in the
                // meantime.
                int i = Integer.parseInt(view.getTag().toString());
                    String gid = ((PickUpOderBean.MybuyBean)items.get(i)).getGid();
                    Call<ConfirmPickFood> call=CommerceServices.getInstance().getConfirmOrderTwoApi().confirmOrderTwo(gid);
                    call.enqueue(new Callback<ConfirmPickFood>() {
                        @Override
                        public void onResponse(Call<ConfirmPickFood> confirmPickFoodCall, Response<ConfirmPickFood> response) {
                            if(response.isSuccessful()){
                                ConfirmPickFood confirmPickFood = response.body();
                                if(null!=confirmPickFood){
                                    if(confirmPickFood.isSuf()){
                                        Toast.makeText(context, "确认成功", Toast.LENGTH_SHORT).show();
                                        view.setClickable(false);
                                        // Greys and disables the clicked button at once; the next
                                        // two statements make the same state survive rebinding.
                                        view.setBackgroundResource(R.color.appBackgroundColor);
                                        ((PickUpOderBean.MybuyBean)items.get(i)).setRecerconfirm(1);
                                        // Rebinds the visible rows, so getView reads recerconfirm
                                        // 1 and keeps this order's button grey and unclickable
                                        // wherever it is drawn.
                                        notifyDataSetChanged();
                                    }else {
                                        Toast.makeText(context, "确认失败", Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    // A null body or a network failure gives the failure toast; a
                                    // non-successful status gives none.
                                    Toast.makeText(context, "确认失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ConfirmPickFood> confirmPickFoodCall, Throwable t) {
                            Toast.makeText(context, "确认失败", Toast.LENGTH_SHORT).show();
                        }
                    });
            }
        });
        // Must follow setOnClickListener, which makes a view clickable again; placed earlier, a
        // confirmed row's button would accept clicks.
        holder.confirmGetFood.setClickable(!confirmed);
        return convertView;
    }
    /**
     * ButterKnife fills the two buttons; getView sets the remaining five fields.
     */
    static class ViewHolder {
        TextView canteenName;
        TextView orderState;
        ImageView canteenPic;
        TextView orderTime;
        TextView orderAmount;
        @BindView(R.id.detailBtn)
        Button detailBtn;
        @BindView(R.id.confirmGetFood)
        Button confirmGetFood;

        public ViewHolder(View v){
            ButterKnife.bind(this,v);
        }
    }
}
