/*
 * Lists cash coupons and red packets, choosing one of four row layouts from the adapter's type and
 * each coupon's status. getItemViewType picks the layout, and getView inflates or recycles a row
 * for it. Every layout is then bound the same way, with the price followed by 元 and the first ten
 * characters of the end time followed by 过期.
 */
package com.garrivan.lelanglife.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.bean.me.CashCouponBean;

import java.util.List;

/**
 * 代金券item条目Adapter
 */
public class CashCouponAdapter extends BaseAdapter {
    private Context context;
    private List<CashCouponBean> coupons;
    /**
     * 0 selects the coupon layouts, view types 1 and 2; any other value selects the red packet
     * layouts, view types 3 and 4.
     */
    private int type;

    public CashCouponAdapter(Context context, List<CashCouponBean> coupons, int type) {
        this.context = context;
        this.coupons = coupons;
        this.type = type;
    }

    @Override
    public int getCount() {
        return coupons.size();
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
        ViewHolder holder = null;
        // Computed once so inflation, holder lookup and binding all take the same branch for this
        // row.
        int itemViewType = getItemViewType(position);
        if (convertView == null) {
            // The four cases differ only in the layout inflated; each layout must contain moneyTv
            // and OutTimeTv. getItemViewType only returns 1 to 4, so holder is always set here.
            switch (itemViewType) {
                case 1:
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.cashcoupon_item, null);
                    holder.moneyView = (TextView) convertView.findViewById(R.id.moneyTv);
                    holder.outTimeView = (TextView) convertView.findViewById(R.id.OutTimeTv);

                    convertView.setTag(holder);
                    break;
                case 2:
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.cashcoupon_item2, null);
                    holder.moneyView = (TextView) convertView.findViewById(R.id.moneyTv);
                    holder.outTimeView = (TextView) convertView.findViewById(R.id.OutTimeTv);

                    convertView.setTag(holder);
                    break;
                case 3:
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.red_cash_item, null);
                    holder.moneyView = (TextView) convertView.findViewById(R.id.moneyTv);
                    holder.outTimeView = (TextView) convertView.findViewById(R.id.OutTimeTv);

                    convertView.setTag(holder);
                    break;
                case 4:
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.red_cash_item1, null);
                    holder.moneyView = (TextView) convertView.findViewById(R.id.moneyTv);
                    holder.outTimeView = (TextView) convertView.findViewById(R.id.OutTimeTv);

                    convertView.setTag(holder);
                    break;
            }
        } else {
            // ListView only passes back a convertView of the same view type, so the tag holds a
            // holder from the matching layout.
            switch (itemViewType) {
                case 1:
                    holder = (ViewHolder) convertView.getTag();
                    break;
                case 2:
                    holder = (ViewHolder) convertView.getTag();
                    break;
                case 3:
                    holder = (ViewHolder) convertView.getTag();
                    break;
                case 4:
                    holder = (ViewHolder) convertView.getTag();
                    break;
            }
        }

        switch (itemViewType) {
            case 1:
                holder.moneyView.setText(String.format("%s元", coupons.get(position).getVoPrice()));
                // substring(0, 10) needs an end time of at least 10 characters, otherwise
                // StringIndexOutOfBoundsException is thrown. Anything after the tenth character is
                // dropped.
                holder.outTimeView.setText(String.format("%s过期", coupons.get(position).getEndTime().substring(0, 10)));
                break;
            case 2:
                holder.moneyView.setText(String.format("%s元", coupons.get(position).getVoPrice()));
                holder.outTimeView.setText(String.format("%s过期", coupons.get(position).getEndTime().substring(0, 10)));
                break;
            case 3:
                holder.moneyView.setText(String.format("%s元", coupons.get(position).getVoPrice()));
                holder.outTimeView.setText(String.format("%s过期", coupons.get(position).getEndTime().substring(0, 10)));
                break;
            case 4:
                holder.moneyView.setText(String.format("%s元", coupons.get(position).getVoPrice()));
                holder.outTimeView.setText(String.format("%s过期", coupons.get(position).getEndTime().substring(0, 10)));
                break;
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Worked cases: type 0 with status 1 gives 1; type 0 with status 0 gives 2; type 3 with
        // status 1 gives 3; type 3 with status 2 gives 4. Any status other than 1 counts as the
        // second layout.
        if (type == 0) {
            if (coupons.get(position).getStatus() == 1) {
                return 1;
            } else {
                return 2;
            }
        } else {
            if (coupons.get(position).getStatus() == 1) {
                return 3;
            } else {
                return 4;
            }
        }

    }

    @Override
    public int getViewTypeCount() {
        // View types must lie in 0 to count minus 1. Returning 5 admits the values 1 to 4 used
        // here, and index 0 is never produced.
        return 5;
    }

    private static class ViewHolder {
        public TextView moneyView;
        public TextView outTimeView;
    }
}
