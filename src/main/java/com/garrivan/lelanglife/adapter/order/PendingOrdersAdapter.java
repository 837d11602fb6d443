/*
 * Lists a user's pending orders with canteen name, a state label, buyer name, address, phone and
 * the picture of the order's first food. getView inflates or recycles a row through a ViewHolder,
 * maps the numeric order state to a label and shows the call icon only for state 2. Picasso loads
 * the image asynchronously into the row's ImageView.
 */
package com.garrivan.lelanglife.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.bean.dingdan.OrderWodeWodaideBean;

import java.util.ArrayList;

/**
 * 待处理订单Adapter
 */
public class PendingOrdersAdapter extends BaseAdapter{
    private ArrayList<OrderWodeWodaideBean> orders;
    private Context context;

    /**
     * Shared holder field that each getView overwrites, so it only refers to the row being bound.
     */
    ViewHolder holder;
    private LayoutInflater inflater;

    /**
     * Raw list assigned to a typed field: elements must be OrderWodeWodaideBean, or reading a row
     * throws ClassCastException.
     */
    public PendingOrdersAdapter(Context context, ArrayList orders){
        this.context = context;
        this.orders =orders;
        inflater =  LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the order.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView ==null ){
            convertView = inflater.inflate(R.layout.wodaide_order_listview_item,null);
            holder = new ViewHolder();
            holder.canteenNameView = (TextView) convertView.findViewById(R.id.canteenNameTV);
            holder.orderStateView = (TextView) convertView.findViewById(R.id.orderState);
            holder.canteenPicView = (ImageView) convertView.findViewById(R.id.canteenPicIV);
            holder.buyerNameView = (TextView) convertView.findViewById(R.id.buyernameTV);
            holder.addressView = (TextView) convertView.findViewById(R.id.addressTV);
            holder.telView = (TextView) convertView.findViewById(R.id.telTV);
            holder.callView = (ImageView) convertView.findViewById(R.id.callIv);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.canteenNameView.setText(orders.get(position).getMyOrders().getCanteenName());
        // States 0 to 5 and 7 have labels. Any other value, such as 6 or a negative number, shows
        // 未知状态.
        int state = orders.get(position).getMyOrders().getOrderState();
        // Hidden before the switch, so a recycled row that last showed a state 2 order does not
        // keep the icon.
        holder.callView.setVisibility(View.GONE);
        switch (state){
            case 0:
                holder.orderStateView.setText("待处理");
                break;
            case 1:
                holder.orderStateView.setText("去取货");
                break;
            case 2:
                holder.orderStateView.setText("未支付");
               // Only state 2 shows callView; every other state leaves it gone, as set above.
               holder.callView.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.orderStateView.setText("派送中");
                break;
            case 4:
                holder.orderStateView.setText("已完成");
                break;
            case 5:
                holder.orderStateView.setText("异常结束");
                break;
            case 7:
                holder.orderStateView.setText("超时未支付");
                break;
            default:
                holder.orderStateView.setText("未知状态");
                break;
        }
        holder.buyerNameView.setText(orders.get(position).getMyOrders().getBuyerName());
        holder.addressView.setText(orders.get(position).getMyOrders().getRecAdd());
        holder.telView.setText(orders.get(position).getMyOrders().getBuyerTel());


        // Builds the URL from AppSettings.imageBaseUrl plus the first food's picture, so every
        // order needs at least one food or get(0) throws. The image is resized to 100 by 75 and
        // center-cropped, and tp is shown while loading and on error.
        Picasso.with(context)
                .load(AppSettings.imageBaseUrl+orders.get(position).getOrderFoods().get(0).getFoodPic())
                .placeholder(R.mipmap.tp)
                .error(R.mipmap.tp)
                .resize(100,75)
                .centerCrop()
                .into(holder.canteenPicView);

        return convertView;
    }

    static class ViewHolder{
        TextView canteenNameView;
        TextView orderStateView;
        ImageView canteenPicView;
        TextView buyerNameView;
        TextView addressView;
        TextView telView;
        ImageView callView;
    }
}
