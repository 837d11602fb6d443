/*
 * Lists the user's orders, one row per OrderWodeWodaideBean, with canteen name, a status label,
 * creation time, total and a picture. Everything except the picture comes from getMyOrders(), and
 * the picture comes from the first entry of getOrderFoods(). getView reuses the OrderViewHolder
 * kept in the row view's tag, so findViewById runs only on first inflation. The status label
 * depends on the order state and, for state 1, on the distribution type.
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

public class MyOrderListAdapter extends BaseAdapter {

    /**
     * Holds the caller's list reference; getCount and getView read it on each call, so the
     * caller's changes show after the list is refreshed.
     */
    private ArrayList<OrderWodeWodaideBean> orders;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Overwritten by each getView call to point at the row currently being filled.
     */
    OrderViewHolder holder;


    public MyOrderListAdapter(Context context, ArrayList orders) {
        this.context = context;
        this.orders = orders;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position boxed as an Integer, not the order bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        //缓存
        if (view == null) {
            // Inflated with a null parent, so the root layout parameters of the row layout are not
            // applied against the list.
            view = inflater.inflate(R.layout.wode_order_listview_item, null);
            holder = new OrderViewHolder();
            holder.nameText = (TextView) view.findViewById(R.id.canteenNameTV);   // 食堂名称
            holder.stateText = (TextView) view.findViewById(R.id.orderState);     // 订单状态
            holder.picImage = (ImageView) view.findViewById(R.id.canteenPicIV);   // 食堂图片
            holder.timeText = (TextView) view.findViewById(R.id.orderTimeTV);     // 下单时间
            holder.amountText = (TextView) view.findViewById(R.id.orderAmountTV); // 订单金额

            view.setTag(holder);
        } else {
            holder = (OrderViewHolder) view.getTag();
        }
        holder.nameText.setText(orders.get(i).getMyOrders().getCanteenName());

        // States 0 to 7 each map to a fixed label, and anything else gets the default label; state
        // 1 picks one of three labels by distribution type, where type 1 shares its label with
        // state 3.
        switch (orders.get(i).getMyOrders().getOrderState()) {
            case 0:
                holder.stateText.setText("未接单");
                break;
            case 1:
                if (orders.get(i).getMyOrders().getDistType() == 1) {
                    holder.stateText.setText("派送中");
                } else if (orders.get(i).getMyOrders().getDistType() == 0) {
                    holder.stateText.setText("备餐中");
                } else {
                    holder.stateText.setText("去取餐");
                }
                break;
            case 2:
                holder.stateText.setText("去支付");
                break;
            case 3:
                holder.stateText.setText("派送中");
                break;
            case 4:
                holder.stateText.setText("已完成");
                break;
            case 5:
                holder.stateText.setText("异常结束");
                break;
            case 6:
                holder.stateText.setText("无人接单取消");
                break;
            case 7:
                holder.stateText.setText("超时未支付");
                break;
            default:
                holder.stateText.setText("未知状态");
                break;
        }
        // Keeps the first 19 characters of the creation time; a shorter string throws
        // StringIndexOutOfBoundsException.
        holder.timeText.setText(orders.get(i).getMyOrders().getCreateTime().substring(0, 19));
        // The parentheses group amount and gratuity before the currency sign is prepended, so with
        // a numeric amount 12 and gratuity 3 the row shows ￥15; a zero gratuity shows the amount
        // alone.
        if (orders.get(i).getMyOrders().getGratuity() != 0) {
            holder.amountText.setText("￥" + (orders.get(i).getMyOrders().getOrderAmount() + orders.get(i).getMyOrders().getGratuity()));
        } else {
            holder.amountText.setText("￥" + orders.get(i).getMyOrders().getOrderAmount());
        }
        // The picture comes from the first ordered food, so an order with an empty food list
        // throws IndexOutOfBoundsException; the same drawable covers loading and failure.
        Picasso.with(context).load(AppSettings.imageBaseUrl + orders.get(i).getOrderFoods().get(0).getFoodPic()).placeholder(R.mipmap.tp).error(R.mipmap.tp).resize(100, 75).centerCrop().into(holder.picImage);

        return view;
    }

    /**
     * Fields are filled once per inflated view and reused whenever the view is recycled.
     */
    static class OrderViewHolder {
        TextView nameText;
        TextView stateText;
        ImageView picImage;
        TextView timeText;
        TextView amountText;
    }
}
