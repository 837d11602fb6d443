/*
 * Builds a sectioned breakfast menu: each FoodBean is a section headed by its canteen name, and
 * each food is a row with name, price, monthly sales, description, picture and plus/minus count
 * buttons. A section whose food list is null or empty still gets one row, drawn from a placeholder
 * layout, so its header still shows. A tap rewrites the bean's count string and posts a message to
 * the BreakfastFragment's messageHandler, which is read once in the constructor.
 */
package com.garrivan.lelanglife.adapter.food;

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
import com.garrivan.lelanglife.adapter.PinnedHeaderAdapter;
import com.garrivan.lelanglife.bean.CanteenStallsBean;
import com.garrivan.lelanglife.bean.FoodBean;
import com.garrivan.lelanglife.fragment.TestShoppingFragment.BreakfastFragment;

import java.util.List;

public class BreakfastOrderAdapter extends PinnedHeaderAdapter {

    private Context context;
    private Handler handler;
    private List<CanteenStallsBean> stalls;
    private List<FoodBean> foods;

    public BreakfastOrderAdapter(Context context, List<CanteenStallsBean> stalls, List<FoodBean> foods, BreakfastFragment breakfastFragment) {
        this.context = context;
        this.stalls = stalls;
        this.foods = foods;
        // messageHandler is read once here, so the fragment must have created it before it builds
        // this adapter; a null handler fails on the first tap.
        this.handler = breakfastFragment.messageHandler;
    }

    @Override
    public Object getRowItem(int section, int position) {
        return foods.get(section).getFoodList().get(position);
    }

    @Override
    public int getSectionViewTypeCount() {
        // There are two row kinds: 0 for a food row and 1 for the empty-section placeholder.
        return 2;
    }


    //获得Item条目内容类型
    @Override
    public int getRowViewType(int section, int row) {
        // The type depends only on the section, not on the row. A null or empty food list makes
        // its single row type 1.
        if (foods.get(section).getFoodList() == null || foods.get(section).getFoodList().size() == 0) {
            return 1;
        }
        return 0;
    }


    @Override
    public long getRowItemId(int section, int position) {
        return position;
    }

    @Override
    public int computeSectionCount() {
        return this.foods.size();
    }

    @Override
    public int computeSectionSize(int section) {
        // A null or empty food list reports one row so that the placeholder shows. For example,
        // lists of sizes 0 and 3 give sections of 1 and 3 rows.
        if (foods.get(section).getFoodList() == null || foods.get(section).getFoodList().size() == 0) {
            return 1;
        }
        return foods.get(section).getFoodList().size();
    }

    @Override
    public View getSectionView(final int section, final int position, View convertView, ViewGroup parent) {


        BreakfastOrderViewHolder holder = null;

        // The type decides both which layout is inflated and whether a holder is filled.
        int type = getRowViewType(section, position);

        if (convertView == null) {
            switch (type) {
                case 0:
                    convertView = LayoutInflater.from(context).inflate(R.layout.ordering_list_item, null);
                    holder = new BreakfastOrderViewHolder();
                    holder.foodName = (TextView) convertView.findViewById(R.id.ordering_list_foodNametv);
                    holder.foodCount = (TextView) convertView.findViewById(R.id.foodCount_tv);
                    holder.addButton = (ImageView) convertView.findViewById(R.id.foodadd_iv);
                    holder.deleteButton = (ImageView) convertView.findViewById(R.id.fooddelete_iv);
                    holder.sales = (TextView) convertView.findViewById(R.id.foodSalTv);
                    holder.price = (TextView) convertView.findViewById(R.id.ordering_list_foodPriceTv);
                    holder.foodIcon = ((ImageView) convertView.findViewById(R.id.ordering_list_foodiconiv));
                    holder.remark = (TextView) convertView.findViewById(R.id.beizhuTV);

                    convertView.setTag(holder);
                    break;

                case 1:
                    // The placeholder gets no holder or tag, so holder stays null for type 1 and
                    // the final switch binds nothing.
                    convertView = LayoutInflater.from(context).inflate(R.layout.shop_null_layout, null);
                    break;
            }
        } else {
            // A recycled view is taken to be of this row's type. Only type 0 reads its holder back
            // from the tag, and a reused placeholder is returned unchanged.
            switch (type) {
                case 0:
                    holder = (BreakfastOrderViewHolder) convertView.getTag();
                    break;
            }
        }


        switch (type) {
            case 0:
                holder.foodName.setText(foods.get(section).getFoodList().get(position).getFoodName());
                holder.price.setText(String.format("%s元", String.valueOf(foods.get(section).getFoodList().get(position).getFoodPrice())));
                holder.foodCount.setText(foods.get(section).getFoodList().get(position).foodCount);
                // An empty sales string is stored back as "0", giving the label 月售0单 (0 sold this
                // month) from now on.
                if (foods.get(section).getFoodList().get(position).getSales().equals("")) {
                    foods.get(section).getFoodList().get(position).setSales("0");
                }
                holder.sales.setText(String.format("月售%s单", foods.get(section).getFoodList().get(position).getSales()));

                String url = foods.get(section).getFoodList().get(position).getFoodPic();

                // Loads the picture from the base URL plus the bean's path, cropped to exactly 90
                // by 70, with one mipmap used both while loading and on error.
                Picasso.with(context).load(AppSettings.imageBaseUrl + url).placeholder(R.mipmap.tp).error(R.mipmap.tp).resize(90, 70).centerCrop().into(holder.foodIcon);
                // The remark line shows the food's description.
                holder.remark.setText(foods.get(section).getFoodList().get(position).getFoodDes());
                // The tag "section,row" (for example "1,0" for the first food of section 1) is set
                // again on each bind and is parsed back in onClick.
                String str = section + "," + position;
                holder.addButton.setTag(str);
                holder.deleteButton.setTag(str);
                holder.addButton.setOnClickListener(new BreakfastCountClickListener(holder.foodCount));
                holder.deleteButton.setOnClickListener(new BreakfastCountClickListener(holder.foodCount));

        }
        return convertView;
    }

    //商品加减号监听
    private class BreakfastCountClickListener implements View.OnClickListener {

        /**
         * The count TextView of the row this listener belongs to. It is passed as the message
         * object with codes 0 and 1.
         */
        private TextView countView;

        public BreakfastCountClickListener(TextView countView) {
            this.countView = countView;
        }

        @Override
        public void onClick(View view) {

            // The shown number guards the minus button, while the bean's stored string is what
            // changes. Both must be integer text, or parseInt throws.
            int foodCount = Integer.parseInt(countView.getText().toString().trim());
            String str = (String) view.getTag();
            String[] strs = str.split(",");
            int section = Integer.parseInt(strs[0]);
            int row = Integer.parseInt(strs[1]);
            int count = Integer.parseInt(foods.get(section).getFoodList().get(row).foodCount);
            Message message = Message.obtain();
            // message codes: 0 added, 1 removed, 2 count already zero
            switch (view.getId()) {
                case R.id.foodadd_iv:
                    // A stored "0" becomes "1", and the message carries the count TextView. Adding
                    // has no upper limit.
                    foods.get(section).getFoodList().get(row).foodCount = String.valueOf(count + 1);
                    message.obj = countView;
                    message.what = 0;
                    handler.sendMessage(message);
                    break;
                case R.id.fooddelete_iv:
                    // A shown count of 0 or less sends code 2 with no object and changes nothing.
                    if (foodCount <= 0) {
                        message.what = 2;
                        handler.sendMessage(message);
                        return;
                    }
                    foods.get(section).getFoodList().get(row).foodCount = String.valueOf(count - 1);
                    message.what = 1;
                    message.obj = countView;
                    handler.sendMessage(message);
                    break;
            }


        }
    }

    /**
     * Caches a food row's child views, kept in the row view's tag.
     */
    private static class BreakfastOrderViewHolder {
        public TextView foodName;
        public TextView foodCount;
        public TextView price;
        public TextView sales;
        public ImageView foodIcon;
        public ImageView addButton;
        public ImageView deleteButton;
        public TextView remark;

    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {

        LinearLayout layout = null;
        // A recycled header is reused as a LinearLayout, and only its title is set again.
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
