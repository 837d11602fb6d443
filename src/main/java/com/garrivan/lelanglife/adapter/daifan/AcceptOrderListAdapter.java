/*
 * Shows accepted orders in a ListView. The first time a row is needed it is inflated from
 * meet_order_item, and its six TextViews are cached in a holder stored as the row's tag. Rows that
 * come back for reuse are refilled from the order at their new position. The list given to the
 * constructor is kept by reference, so getCount and getView always read its current contents.
 */
package com.garrivan.lelanglife.adapter.daifan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.bean.daifan.AcceptOrderBean;

import java.util.ArrayList;

public class AcceptOrderListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor takes a raw ArrayList, so the element type is only checked when getView
     * reads an entry; any other type throws ClassCastException there.
     */
    private ArrayList<AcceptOrderBean.DataBean.SuccessOrderListBean> orders;

    public AcceptOrderListAdapter(Context context, ArrayList list) {
        this.context = context;
        this.orders = list;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the order, and so does getItemId; callers wanting the
        // order must index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AcceptOrderHolder holder;
        if (convertView == null) {
            // With a null parent, the layout_ attributes on the item layout's root are not applied
            // to the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.meet_order_item, null);
            holder = new AcceptOrderHolder();
            holder.name1 = (TextView) convertView.findViewById(R.id.userTv1);
            holder.name2 = (TextView) convertView.findViewById(R.id.userTv2);
            holder.name3 = (TextView) convertView.findViewById(R.id.userTv3);
            holder.time = (TextView) convertView.findViewById(R.id.timeTV);
            holder.address = (TextView) convertView.findViewById(R.id.addressTV);
            holder.phone = (TextView) convertView.findViewById(R.id.phoneTv);
            convertView.setTag(holder);
        } else {
            holder = (AcceptOrderHolder) convertView.getTag();
        }
        // The receiver's name fills all three name views. A null field empties its views, so a
        // recycled row shows nothing of the order it showed before.
        if (orders.get(position).getReciverName() != null) {
            holder.name1.setText(orders.get(position).getReciverName());
            holder.name2.setText(orders.get(position).getReciverName());
            holder.name3.setText(orders.get(position).getReciverName());
        } else {
            holder.name1.setText("");
            holder.name2.setText("");
            holder.name3.setText("");
        }
        if (orders.get(position).getNeedDateTime() != null) {
            // Keeps only the first 19 characters, e.g. a value shaped "yyyy-MM-dd HH:mm:ss.S"
            // becomes "yyyy-MM-dd HH:mm:ss". A non-null value shorter than 19 characters throws
            // StringIndexOutOfBoundsException.
            holder.time.setText(orders.get(position).getNeedDateTime().substring(0, 19));
        } else {
            holder.time.setText("");
        }
        if (orders.get(position).getAuthdaAddress() != null) {
            holder.address.setText(orders.get(position).getAuthdaAddress());
        } else {
            holder.address.setText("");
        }
        if (orders.get(position).getRecTel() != null) {
            holder.phone.setText(orders.get(position).getRecTel());
        } else {
            holder.phone.setText("");
        }

        return convertView;
    }

    /**
     * Holds the row's views so that reused rows skip findViewById; one instance lives in each
     * row's tag.
     */
    static class AcceptOrderHolder {
        public TextView name1;
        public TextView name2;
        public TextView phone;
        public TextView name3;
        public TextView time;
        public TextView address;
    }
}
