/*
 * Shows a school's canteens in a ListView: each row loads the canteen logo with Picasso and shows
 * name, monthly sales, distance and a fee. Views are looked up once per inflated row and reused
 * from a tag-held holder.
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
import com.garrivan.lelanglife.bean.GetCanteenBySchoolGidBean;

import java.util.List;

/***
 * Description:店铺listView适配器
 */
public class CanteenAdapter extends BaseAdapter {
    /**
     * Read on every getView call, so the caller must call notifyDataSetChanged after changing it.
     */
    private List<GetCanteenBySchoolGidBean.DataBean> canteens;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Cached views of one row, stored as the row's tag so recycled rows skip findViewById.
     */
    private static class CanteenViewHolder{
        public TextView name;
        public TextView count;
        public TextView distance;
        public TextView price;
        public ImageView icon;
    }

    public CanteenAdapter(Context context, List<GetCanteenBySchoolGidBean.DataBean> canteens){
        this.canteens = canteens;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return canteens.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the canteen entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CanteenViewHolder holder;

        if (convertView == null) {
            holder = new CanteenViewHolder();
            convertView = inflater.inflate(R.layout.cantenn_item,null);

            holder.icon = ((ImageView) convertView.findViewById(R.id.cantenn_icon));
            holder.name = ((TextView) convertView.findViewById(R.id.cantenn_nameTv));
            holder.price = ((TextView) convertView.findViewById(R.id.runMoney));
            holder.count = ((TextView) convertView.findViewById(R.id.cantenn_count));
            holder.distance = ((TextView) convertView.findViewById(R.id.Cantenndistances));

            convertView.setTag(holder);
        } else {
            holder = (CanteenViewHolder) convertView.getTag();
        }

        /**
         * 加载图片
         */
        String imgUrl = AppSettings.imageBaseUrl + canteens.get(position).getCanteenLog();
        // The logo URL is imageBaseUrl plus the canteen's logo path; tp shows while loading and on
        // error, and the image is scaled to 120x90 with a centre crop. Loading into the holder's
        // ImageView replaces any earlier request still pending for that recycled view.
        Picasso.with(context).
                load(imgUrl).
                placeholder(R.mipmap.tp).
                error(R.mipmap.tp).
                resize(120, 90).
                centerCrop().
                into(holder.icon);

        holder.name.setText(canteens.get(position).getCanteenName());
        // An empty sales string counts as zero: "" shows 月售0单, "12" shows 月售12单.
        holder.count.setText(String.format("月售%s单",
                canteens.get(position).getSales().equals("")? "0" :canteens.get(position).getSales()));
        // A null or empty distance shows 距离未知; otherwise the value gets a metre suffix, so "350"
        // shows 350米.
        if (canteens.get(position).getDestance() != null && !canteens.get(position).getDestance().equals("")) {
            holder.distance.setText(String.format("%s米",
                    canteens.get(position).getDestance()));
        } else {
            holder.distance.setText("距离未知");
        }
        // String.valueOf renders whatever numeric form getDefFee returns, so 2.5 shows as 2.5元.
        holder.price.setText(String.format("%s元", String.valueOf(canteens.get(position).getDefFee())));

        return convertView;
    }
}
