/*
 * Shows the cart for the current canteen: each row has a food's name, its count and a line total
 * of price times count. The plus and minus buttons change the bean's foodCount string in place and
 * send a Message to CanteenActivity's handler. That message is what 3 after an increase, 4 after a
 * decrease, or 5, with the bean in obj, when the count drops to zero. The adapter never calls
 * notifyDataSetChanged itself after these changes. Because the constructor casts the context to
 * CanteenActivity, the adapter must be built from that activity.
 */
package com.garrivan.lelanglife.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.bean.FoodBean;
import com.garrivan.lelanglife.ui.CanteenActivity;

import java.math.BigDecimal;
import java.util.List;

/***
 * Description:购物车界面listView适配器
 */

public class ShoppingCartAdapter extends BaseAdapter {
    /**
     * Each bean's foodCount is a decimal string, parsed on every bind and every tap.
     */
    private List<FoodBean.FoodListBean> foods;
    private Context context;
    private LayoutInflater inflater;
    private Handler handler;

    private static class ShoppingCartViewHolder {
        public ImageView addButton;
        public ImageView deleteButton;
        public TextView countView;
        public TextView nameView;
        public TextView priceView;
    }

    public ShoppingCartAdapter(Context context, List<FoodBean.FoodListBean> foods) {
        this.foods = foods;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // All button messages go to this handler, taken from the activity's hander field when the
        // adapter is built.
        this.handler = ((CanteenActivity) context).hander;
    }

    @Override
    public int getCount() {
        return foods.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShoppingCartViewHolder holder;
        if (convertView == null) {
            holder = new ShoppingCartViewHolder();
            convertView = inflater.inflate(R.layout.shoping_car_item, null);

            holder.addButton = (ImageView) convertView.findViewById(R.id.foodadd_iv);
            holder.countView = (TextView) convertView.findViewById(R.id.foodCount_tv);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.fooddelete_iv);
            holder.priceView = (TextView) convertView.findViewById(R.id.shoping_price);
            holder.nameView = (TextView) convertView.findViewById(R.id.shoping_food_name);

            convertView.setTag(holder);

        } else {
            holder = (ShoppingCartViewHolder) convertView.getTag();
        }

        int count = Integer.parseInt(foods.get(position).foodCount);
        // String.valueOf then parseDouble accepts whatever numeric form getFoodPrice returns.
        Double price = Double.parseDouble(String.valueOf(foods.get(position).getFoodPrice()));

        holder.countView.setText(foods.get(position).foodCount);
        holder.nameView.setText(foods.get(position).getFoodName());
        // BigDecimal.valueOf uses the double's shortest decimal form, so a price of 2.3 times a
        // count of 3 shows 6.9 rather than a binary rounding tail.
        holder.priceView.setText(String.valueOf(BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(count))));

        // The tags hold the row's position, read back on tap so a recycled row's buttons act on
        // the food now shown.
        holder.addButton.setTag(position);
        holder.deleteButton.setTag(position);

        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag();
                int count = Integer.parseInt(foods.get(position).foodCount);
                // The new count is based on the count read at the tap. Message 3 then reports the
                // increase.
                foods.get(position).foodCount = String.valueOf(count + 1);
                // Message.obtain takes a message from the shared pool instead of allocating a new
                // one.
                Message message = Message.obtain();
                message.what = 3;
                handler.sendMessage(message);
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the tag set at the latest bind.
                int position = (Integer) v.getTag();
                int count = Integer.parseInt(foods.get(position).foodCount);
                Message message = Message.obtain();
                // At 1 or less the item drops to 0, and message 5 carries its bean in obj.
                // Otherwise the count goes down by one and message 4 is sent.
                if (count <= 1) {
                    foods.get(position).foodCount = String.valueOf(0);
                    message.obj = foods.get(position);
                    message.what = 5;
                    handler.sendMessage(message);
                } else {
                    foods.get(position).foodCount = String.valueOf(count - 1);
                    message.what = 4;
                    handler.sendMessage(message);
                }
            }
        });

        return convertView;
    }
}
