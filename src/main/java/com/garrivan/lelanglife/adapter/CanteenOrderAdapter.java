/*
 * Builds a sectioned food menu list: each FoodBean is a section headed by its canteen name, and
 * each entry of its food list is a row with name, price, monthly sales, picture and an ordered
 * count with plus and minus buttons. A tap on a button rewrites the count string held in the food
 * bean and posts a message to the handler taken from the hosting CanteenActivity; the row's views
 * are not changed here. The buttons carry a "section,row" tag that the shared click listener
 * parses back to find the bean.
 */
package com.garrivan.lelanglife.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.bean.CanteenStallsBean;
import com.garrivan.lelanglife.bean.FoodBean;
import com.garrivan.lelanglife.ui.CanteenActivity;

import java.util.List;

public class CanteenOrderAdapter extends PinnedHeaderAdapter {

    private Context context;
    private Handler handler;

    private List<CanteenStallsBean> stalls;
    private List<FoodBean> foods;

    public CanteenOrderAdapter( Context context, List<CanteenStallsBean> stalls, List<FoodBean> foods) {
        this.context = context;
        this.stalls = stalls;
        this.foods = foods;
        // The context must be a CanteenActivity. The cast reaches its handler field, and any other
        // context throws ClassCastException here.
        this.handler = ((CanteenActivity) context).hander;
    }

    @Override
    public Object getRowItem(int section, int position) {
        return foods.get(section).getFoodList().get(position);
    }

    @Override
    public long getRowItemId(int section, int position) {
        // Row ids are the row index within its section, so rows in different sections share the
        // same ids.
        return position;
    }

    @Override
    public int computeSectionCount() {
        // There is one section per FoodBean, so an empty foods list gives no sections.
        return this.foods.size();
    }

    @Override
    public int computeSectionSize(int section) {
        return foods.get(section).getFoodList().size();
    }

    @Override
    public View getSectionView(final int section, final int position, View convertView, ViewGroup parent) {
        CanteenFoodViewHolder holder = null;
        // Child views are looked up and cached in a holder only when no recycled view is given. A
        // recycled view brings its holder back through its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ordering_list_item, null);
            holder = new CanteenFoodViewHolder();

            holder.foodName = (TextView) convertView.findViewById(R.id.ordering_list_foodNametv);
            holder.foodCount = (TextView) convertView.findViewById(R.id.foodCount_tv);
            holder.addButton = (ImageView) convertView.findViewById(R.id.foodadd_iv);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.fooddelete_iv);
            holder.sales=(TextView) convertView.findViewById(R.id.foodSalTv);
            holder.price = (TextView) convertView.findViewById(R.id.ordering_list_foodPriceTv);
            holder.foodIcon = ((ImageView) convertView.findViewById(R.id.ordering_list_foodiconiv));
            convertView.setTag(holder);
        } else {
            holder = (CanteenFoodViewHolder) convertView.getTag();
        }
        holder.foodName.setText(foods.get(section).getFoodList().get(position).getFoodName());
        holder.price.setText(String.format("%s元",String.valueOf(foods.get(section).getFoodList().get(position).getFoodPrice())));
        holder.foodCount.setText(foods.get(section).getFoodList().get(position).foodCount);
        // An empty sales string is written back into the bean as "0", so the label reads 月售0单 (0
        // sold this month) and later binds of this row skip the step.
        if (foods.get(section).getFoodList().get(position).getSales().equals("")){
            foods.get(section).getFoodList().get(position).setSales("0");
         }
        holder.sales.setText(String.format("月售%s单",foods.get(section).getFoodList().get(position).getSales()));


        String url =  foods.get(section).getFoodList().get(position).getFoodPic();


        // Loads the picture from the configured base URL followed by the bean's path, using the
        // same mipmap while loading and on failure. centerCrop after resize(100, 75) fills exactly
        // that size and trims the overflow.
        Picasso.with(context).load(AppSettings.imageBaseUrl + url)
                .placeholder(R.mipmap.tp)
                .error(R.mipmap.tp)
                .resize(100, 75)
                .centerCrop()
                .into(holder.foodIcon);


     // Encodes the row's place as text: section 2, row 5 gives "2,5", which onClick splits and
     // parses back. The tag is set again on every bind, so a recycled view points at its current
     // row.
     String str=section+","+position;
        holder.addButton.setTag(str);
        holder.deleteButton.setTag(str);
        // A new listener is set on each bind. setOnClickListener replaces the previous one, so
        // each button keeps only one listener.
        holder.addButton.setOnClickListener(new CanteenCountClickListener(holder.foodCount));
        holder.deleteButton.setOnClickListener(new CanteenCountClickListener(holder.foodCount));
        return convertView;
    }

    //商品加减号监听
    private class CanteenCountClickListener implements View.OnClickListener {

        /**
         * The count TextView of the row this listener was made for. It is sent as the message
         * object with codes 0 and 1.
         */
        private TextView countView;

        public CanteenCountClickListener(TextView countView) {
            this.countView = countView;
        }

        @Override
        public void onClick(View view) {

            // Two counts are read. The number shown in the TextView guards the minus button, while
            // the bean's stored string is what gets raised or lowered. Both must parse as
            // integers, or parseInt throws.
            int foodCount = Integer.parseInt(countView.getText().toString().trim());
            String str = (String)view.getTag();
            String [] strs = str.split(",");
            int section = Integer.parseInt(strs[0]);
            int row = Integer.parseInt(strs[1]);
            int count = Integer.parseInt(foods.get(section).getFoodList().get(row).foodCount);
            Message message = Message.obtain();
            // message codes: 0 added, 1 removed, 2 count already zero
            switch (view.getId()) {
                case R.id.foodadd_iv:
                    // A stored count of "3" becomes "4". Only the bean changes here; the shown
                    // text is left to the handler.
                    foods.get(section).getFoodList().get(row).foodCount = String.valueOf(count+1);
                    message.obj = countView;
                    message.what = 0;
                    handler.sendMessage(message);
                    break;
                case R.id.fooddelete_iv:
                    // A shown count of 0 or less sends code 2 with no object and leaves the bean
                    // as it is.
                    if (foodCount <= 0) {
                        message.what = 2;
                        handler.sendMessage(message);
                        return;
                    }
                    foods.get(section).getFoodList().get(row).foodCount = String.valueOf(count-1);
                    message.what = 1;
                    message.obj = countView;
                    handler.sendMessage(message);
                    break;
            }


        }
    }

    /**
     * Caches a food row's child views so that a recycled row needs no findViewById calls.
     */
    private static class CanteenFoodViewHolder {
        public TextView foodName;
        public TextView foodCount;
        public TextView price;
        public TextView sales;
        public ImageView foodIcon;
        public ImageView addButton;
        public ImageView deleteButton;

    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        LinearLayout layout = null;
        // A recycled header is cast to LinearLayout, so the root of header_item must be one. The
        // title is set again on every call.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (LinearLayout) inflater.inflate(R.layout.header_item, null);
        } else {
            layout = (LinearLayout) convertView;
        }
        layout.setClickable(false);
        ((TextView) layout.findViewById(R.id.textItem)).setText(foods.get(section).getCanteenName());

        return layout;
    }


}
