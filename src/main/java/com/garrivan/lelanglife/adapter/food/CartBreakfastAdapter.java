/*
 * Lists the breakfast cart, one row per food bean, showing its name, its count and the line total
 * of price times count. The plus and minus buttons change the bean's count string and then only
 * post a message to the BreakfastFragment's messageHandler. The row views are not touched here, so
 * new numbers appear only once the rows are bound again.
 */
package com.garrivan.lelanglife.adapter.food;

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
import com.garrivan.lelanglife.fragment.TestShoppingFragment.BreakfastFragment;

import java.math.BigDecimal;
import java.util.List;

public class CartBreakfastAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;

    private List<FoodBean.FoodListBean> foods;
    private Handler handler;

    public CartBreakfastAdapter(Context context, List<FoodBean.FoodListBean> foods, BreakfastFragment breakfastFragment) {
        this.foods = foods;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The handler is read once, so the fragment's messageHandler must exist before this
        // adapter is built.
        this.handler = breakfastFragment.messageHandler;
    }

    @Override
    public int getCount() {
        return foods.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds a cart row's views and is stored as the row view's tag.
     */
    private static class CartBreakfastViewHolder {

        public TextView nameView;
        public TextView priceView;
        public TextView countView;
        public ImageView addButton;
        public ImageView deleteButton;


    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        CartBreakfastViewHolder holder;
        if (convertView == null) {
            holder = new CartBreakfastViewHolder();
            convertView = inflater.inflate(R.layout.shoping_car_item, null);
            holder.addButton = (ImageView) convertView.findViewById(R.id.foodadd_iv);
            holder.countView = (TextView) convertView.findViewById(R.id.foodCount_tv);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.fooddelete_iv);
            holder.priceView = (TextView) convertView.findViewById(R.id.shoping_price);
            holder.nameView = (TextView) convertView.findViewById(R.id.shoping_food_name);

            convertView.setTag(holder);
        } else {
            holder = (CartBreakfastViewHolder) convertView.getTag();
        }
        // Read once per bind for the texts. The listeners read the count again on each tap, so two
        // adds between binds on a count of 2 store 3, then 4.
        int count = Integer.parseInt(foods.get(position).foodCount);
        // The price is turned into text and parsed as a double. Text that is not a number throws
        // NumberFormatException.
        Double price = Double.parseDouble(String.valueOf(foods.get(position).getFoodPrice()));

        holder.countView.setText(foods.get(position).foodCount);
        holder.nameView.setText(foods.get(position).getFoodName());

        // BigDecimal.valueOf works from the double's shortest decimal text. A price of 0.1 with
        // count 3 shows 0.3, not the 0.30000000000000004 that plain double multiplication gives,
        // and 2.5 with count 2 shows 5.0.
        holder.priceView.setText(String.valueOf(BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(count))));
        // Positions are kept as Integer tags and read back in the listeners, so a recycled row
        // acts on the position of its latest bind.
        holder.addButton.setTag(position);
        holder.deleteButton.setTag(position);

        // message codes: 3 added, 4 removed, 5 removed down to zero
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position from the tag hides the captured parameter. For this bind both hold
                // the same value.
                int position = (int) view.getTag();
                int count = Integer.parseInt(foods.get(position).foodCount);
                foods.get(position).foodCount = String.valueOf(count + 1);

                Message message = Message.obtain();
                message.what = 3;
                handler.sendMessage(message);
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int position = (int) view.getTag();
                int count = Integer.parseInt(foods.get(position).foodCount);
                Message message = Message.obtain();
                // At 1 or below the count becomes 0. Code 5 carries the row's bean as obj so the
                // handler can take that row out. Code 4 carries no object.
                if (count <= 1) {

                    foods.get(position).foodCount = String.valueOf(0);

                    message.obj = foods.get(position);
                    message.what = 5;
                    handler.sendMessage(message);
                } else {

                    // For example, a count of 3 becomes 2 and code 4 is sent.
                    foods.get(position).foodCount = String.valueOf(count - 1);

                    message.what = 4;
                    handler.sendMessage(message);
                }

            }
        });


        return convertView;
    }
}
