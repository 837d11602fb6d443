/*
 * Shows the items of an order that has not yet shipped, one row per item, with its canteen name
 * and food name.
 */
package com.garrivan.lelanglife.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.bean.dingdan.MyOrderDeailBean;

import java.util.List;

/**
 * 未发货逻辑Adapter
 */
public class OrderDeliveryAdapter extends BaseAdapter{
    private Context context;
    private List<MyOrderDeailBean> orders;

    /**
     * The list is kept by reference, so changes made by the caller show up after
     * notifyDataSetChanged.
     */
    public OrderDeliveryAdapter(Context context, List<MyOrderDeailBean> orders){
        this.context = context;
        this.orders = orders;
    }
    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the order item.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.order_deail_item_for_weifahuo,null);
            holder.canteenView = (TextView) convertView.findViewById(R.id.canttenTV);
            holder.foodNameView = (TextView) convertView.findViewById(R.id.foodNameTV);
            convertView.setTag(holder);
        }else {
            holder = (OrderDeliveryAdapter.ViewHolder) convertView.getTag();
        }
        holder.canteenView.setText(orders.get(position).getCanteenName());
        // The quantity text is always " x 1份", whatever the item holds.
        holder.foodNameView.setText(orders.get(position).getFoodName()+" x 1份");

        return convertView;
    }

    private static class ViewHolder{
        private TextView canteenView;
        private TextView foodNameView;
    }


}
