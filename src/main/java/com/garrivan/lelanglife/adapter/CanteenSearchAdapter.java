/*
 * Shows search results in which each row is a canteen stall matching a food search. A row shows
 * the parent canteen name, the stall name, the logo, up to four matched food names as tags in a
 * TagFlowLayout, and the total number of matches. The foodNames list is shared by all rows:
 * getView clears and refills it, then builds a new TagAdapter over it on every bind.
 */
package com.garrivan.lelanglife.adapter;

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
import com.garrivan.lelanglife.bean.CannteenByFoodNameBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/***
 * Description:搜索界面店铺listView适配器
 */
public class CanteenSearchAdapter extends BaseAdapter {
    private Context context;
    private List<CannteenByFoodNameBean> canteens;
    private LayoutInflater inflater;
    /**
     * One list reused for every row; its contents only reflect the row most recently bound.
     */
    private List<String> foodNames;

    private static class CanteenSearchViewHolder{
        public TextView nameView;
        public TextView stallNameView;
        public TextView distanceView;
        public TextView countView;
        public TagFlowLayout flowLayout;
        public ImageView iconView;
    }

    public CanteenSearchAdapter(Context context, List<CannteenByFoodNameBean> canteens){
        this.context = context;
        this.canteens = canteens;
        this.inflater = LayoutInflater.from(context);
        foodNames = new ArrayList<String>();
    }


    @Override
    public int getCount() {
        return canteens.size();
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
        CanteenSearchViewHolder holder;

        if (convertView == null) {
            holder = new CanteenSearchViewHolder();
            // Inflating with a null root means the item layout's own root layout_ attributes are
            // not applied by a parent.
            convertView = inflater.inflate(R.layout.cantenn_search_item,null);

            holder.iconView = (ImageView) convertView.findViewById(R.id.cantenn_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.cantenn_nameTv);
            holder.stallNameView = (TextView) convertView.findViewById(R.id.stalls_nameTv);
            holder.distanceView = (TextView) convertView.findViewById(R.id.distancestv);
            holder.flowLayout = (TagFlowLayout) convertView.findViewById(R.id.foodFlowLayout);
            holder.countView = (TextView) convertView.findViewById(R.id.numTv);

            convertView.setTag(holder);
        } else {
            holder = (CanteenSearchViewHolder) convertView.getTag();
        }

        /**
         * 加载food list
         */
        foodNames.clear();
        // At most four names become tags: six matched foods show the first four, while the count
        // below still reports all six.
        if (canteens.get(position).getFoodNames().size() > 4) {
            for (int i = 0; i < 4; i++) {
                foodNames.add(canteens.get(position).getFoodNames().get(i));
            }
        } else {
            foodNames.addAll(canteens.get(position).getFoodNames());
        }

        /**
         * 加载图片
         */
        String imgUrl = AppSettings.imageBaseUrl + canteens.get(position).getCanteenLog();
        Picasso.with(context).
                load(imgUrl).
                placeholder(R.mipmap.tp).
                error(R.mipmap.tp).
                resize(120, 90).
                centerCrop().
                into(holder.iconView);

        holder.nameView.setText(canteens.get(position).getParentCanteenName());
        holder.stallNameView.setText(canteens.get(position).getCanteenName());

        // A new TagAdapter on each bind makes the flow layout rebuild its tags for this row. Each
        // tag is inflated against the flow layout with attachToRoot false, so it gets that
        // parent's layout params without being added twice.
        holder.flowLayout.setAdapter(new TagAdapter<String>(foodNames) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) inflater.inflate(R.layout.flowlayout_tv_item,
                        parent, false);
                tv.setText(s);
                return tv;
            }
        });

        // Uses the full food list size, not the capped tag count: six matches show 共6个.
        holder.countView.setText(String.format("共%s个", canteens.get(position).getFoodNames().size() + ""));

        return convertView;
    }
}
