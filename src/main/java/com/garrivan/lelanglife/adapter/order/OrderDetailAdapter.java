/*
 * Shows each dish of an order with canteen, food name and serial number, and toggles between the
 * not-yet-taken and taken layouts from isTakefood. The constructor takes the listener from the
 * context, so the adapter can only be built with an OrderDeailActivity. A tap on the QR code text
 * asks that activity to start scanning. A tap on the serial text opens TakeOrderByFeelActivity for
 * that row's order and dish.
 */
package com.garrivan.lelanglife.adapter.order;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.bean.dingdan.MyOrderDeailBean;
import com.garrivan.lelanglife.ui.order.OrderDeailActivity;
import com.garrivan.lelanglife.ui.order.TakeOrderByFeelActivity;

import java.util.List;

/**
 * 订单详情Adapter
 */
public class OrderDetailAdapter extends BaseAdapter{
    private Context context;
    private List<MyOrderDeailBean> orders;
    private OnScanRequestListener listener;

    public OrderDetailAdapter(Context context, List<MyOrderDeailBean> orders){
        this.context = context;
        this.orders = orders;
        // Casts the context, so any other Context throws ClassCastException. The assignment
        // compiles only because OrderDeailActivity implements OnScanRequestListener.
        listener = (OrderDeailActivity) context;
    }
    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.order_deail_item,null);
            holder.canteenView = (TextView) convertView.findViewById(R.id.canttenTV);
            holder.foodNameView = (TextView) convertView.findViewById(R.id.foodNameTV);
            holder.liuView = (TextView) convertView.findViewById(R.id.liuTv);
            holder.weiquLayout = (LinearLayout) convertView.findViewById(R.id.weiquLayout);
            holder.yiquLayout = (LinearLayout) convertView.findViewById(R.id.yiquLayout);
            holder.liushuiView = (TextView) convertView.findViewById(R.id.liushuiTv);
            holder.erweimaView = (TextView) convertView.findViewById(R.id.erweimaTv);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.canteenView.setText(orders.get(position).getCanteenName());
        holder.foodNameView.setText(orders.get(position).getFoodName()+" x 1份");
        holder.liuView.setText(orders.get(position).getFoodUunum());

        // isTakefood "1" shows the taken layout and hides the other, while any other value does
        // the reverse. Both layouts are set on every bind, so a recycled row never keeps its old
        // state. A null value throws.
        if (orders.get(position).getIsTakefood().equals("1")){
            holder.weiquLayout.setVisibility(View.GONE);
            holder.yiquLayout.setVisibility(View.VISIBLE);
        }else {
            holder.weiquLayout.setVisibility(View.VISIBLE);
            holder.yiquLayout.setVisibility(View.GONE);
        }

        holder.erweimaView.setTag(position);
        // The scan request carries no row information; the activity decides what to scan.
        holder.erweimaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.startScanIntent();
                }
            }
        });
        holder.liushuiView.setTag(position);
        holder.liushuiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the row from the tag set on this bind, then passes the order gid and the
                // food serial as extras "orderGid" and "fooduunum".
                int pos = (int) v.getTag();
                Intent it = new Intent(context,TakeOrderByFeelActivity.class);
                it.putExtra("orderGid",orders.get(pos).getOrderGid());
                it.putExtra("fooduunum",orders.get(pos).getFoodUunum());
                context.startActivity(it);
            }
        });

        return convertView;
    }

    private static class ViewHolder{
        private TextView canteenView;
        private TextView foodNameView;
        private TextView liuView;
        private LinearLayout weiquLayout;
        private LinearLayout yiquLayout;
        private TextView liushuiView;
        private TextView erweimaView;
    }

    /**
     * Implemented by the hosting activity, which starts the QR scan when asked.
     */
    public interface OnScanRequestListener{
        void startScanIntent();
    }
}
