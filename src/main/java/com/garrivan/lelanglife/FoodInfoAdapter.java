/*
 * Shows a settlement's food list, one row per food with a summary line and a discounted price.
 * Rows are recycled through a holder kept in the view tag, and amounts are computed with
 * BigDecimal from each bean's price, count and discount.
 */
package com.garrivan.lelanglife;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrivan.lelanglife.bean.SettleAccountsBean;

import java.math.BigDecimal;
import java.util.List;

public class FoodInfoAdapter extends BaseAdapter{
    private Context context;
    private List<SettleAccountsBean.DataBean.FoodsInfoBean> foodList;
    public FoodInfoAdapter(Context context, List<SettleAccountsBean.DataBean.FoodsInfoBean> foodList){
        this.context=context;
        this.foodList=foodList;
    }
    @Override
    public int getCount() {
        return foodList.size();
    }

    @Override
    public Object getItem(int i) {
        return foodList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final FoodInfoViewHolder holder;
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.foodinfo_item,null);
            holder=new FoodInfoViewHolder();
            holder.nameTv= (TextView) view.findViewById(R.id.foodInfoTv);
            holder.priceTv= (TextView) view.findViewById(R.id.singlepriceTv);
            view.setTag(holder);
        }else {
            holder= (FoodInfoViewHolder) view.getTag();
        }
        // Joins name, count and undiscounted line total, then the discount times ten; with price
        // 12.5, count 2 and discount 0.8 it shows a total of 25 and a discount of 8.0.
        holder.nameTv.setText(this.foodList.get(i).getFoodName()+"x"+foodList.get(i).getFoodCount()+"份"+" "+BigDecimal.valueOf(foodList.get(i).getFoodPrice()).multiply(BigDecimal.valueOf(foodList.get(i).getFoodCount()))+"元"+"  (已打"+BigDecimal.valueOf(foodList.get(i).getDiscountPercent()).multiply(BigDecimal.valueOf(10)).doubleValue()+"折)");
        // Price times discount times count, so the same food shows 12.5 × 0.8 × 2 = 20 here.
        holder.priceTv.setText(BigDecimal.valueOf(foodList.get(i).getFoodPrice()).multiply(BigDecimal.valueOf(foodList.get(i).getDiscountPercent()).multiply(BigDecimal.valueOf(foodList.get(i).getFoodCount())))+"元");
        return view;
    }
    private static class FoodInfoViewHolder{
        private TextView nameTv,priceTv;
    }
}
