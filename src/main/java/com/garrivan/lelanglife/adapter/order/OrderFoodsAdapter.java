/*
 * RecyclerView adapter listing the dishes of one order, each row showing canteen name, food name
 * and count. The framework's onCreateViewHolder and onBindViewHolder forward to typed helpers that
 * work with this class's ViewHolder.
 */
package com.garrivan.lelanglife.adapter.order;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.bean.dingdan.OrderWodeWodaideBean;

import java.util.List;

/**
 * 订单中有多个菜品的展示
 */
public class OrderFoodsAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference; the caller owns the list and must notify after changing it.
     */
    List<OrderWodeWodaideBean.OrderFoodsBean> foods;

    public OrderFoodsAdapter(List<OrderWodeWodaideBean.OrderFoodsBean> foods) {
        this.foods = foods;
    }

    /**
     * Inflates against the parent without attaching, so the row gets the parent's layout params
     * and RecyclerView adds it itself.
     */
    public ViewHolder newViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_item_datails_dialog_recyclerview_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return foods.size();
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        OrderWodeWodaideBean.OrderFoodsBean foodsBean = foods.get(position);
        holder.canteenNameView.setText(foodsBean.getCanteenName());
        holder.foodNameView.setText(foodsBean.getFoodName());
        // The count is shown with 份, e.g. a count of 2 shows "2份".
        holder.countView.setText(foodsBean.getFoodCount()+"份");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent,viewType);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates this ViewHolder class.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder,position);
    }

    /**
     * Looks up its three text views once, at creation, so binding only sets text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView canteenNameView;
        TextView foodNameView;
        TextView countView;

        public ViewHolder(View itemView) {
            super(itemView);
            canteenNameView = (TextView) itemView.findViewById(R.id.item_dialog_dangkou_name);
            foodNameView = (TextView) itemView.findViewById(R.id.item_dialog_goods_name);
            countView = (TextView) itemView.findViewById(R.id.item_dialog_goods_account);
        }
    }

}
