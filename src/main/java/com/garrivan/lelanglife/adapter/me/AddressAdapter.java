/*
 * Shows a list of saved delivery addresses, one row per entry, built from a layout and filled
 * through a ViewHolder kept in each row's tag. The row shows the receiver's name, a sex label
 * decoded from a code string, the phone number and the address.
 */
package com.garrivan.lelanglife.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.bean.AddressBean;

import java.util.ArrayList;

/**
 * 地址列表Adapter
 */
public class AddressAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list: getView casts every element to AddressBean.AllAddBean, so any other element type
     * throws ClassCastException when its row is drawn.
     */
    private ArrayList addresses;

    /**
     * Shared across calls: each getView overwrites it with the holder of the row being bound, so
     * it only ever points at the last bound row.
     */
    ViewHolder holder;
    public AddressBean.NewAddBean newAddress;

    public AddressAdapter(Context context, ArrayList addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as a boxed Integer, not the address at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.me_address_listview_item, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.nameTV);
            holder.sexView = (TextView) convertView.findViewById(R.id.sexTV);
            holder.telView = (TextView) convertView.findViewById(R.id.telTV);
            holder.dormNumView = (TextView) convertView.findViewById(R.id.dormNumTV);
            holder.roomNumView = (TextView) convertView.findViewById(R.id.roomNumTV);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameView.setText(((AddressBean.AllAddBean) addresses.get(position)).getReciverName());
        // Sex code "0" shows 男, "1" shows 女, any other value 未知. equals is called on the value, so
        // a null sex code throws NullPointerException.
        if (((AddressBean.AllAddBean) addresses.get(position)).getRecSex().equals("0")) {
            holder.sexView.setText("男");
        } else if (((AddressBean.AllAddBean) addresses.get(position)).getRecSex().equals("1")) {
            holder.sexView.setText("女");
        } else {
            holder.sexView.setText("未知");
        }
        holder.telView.setText(((AddressBean.AllAddBean) addresses.get(position)).getRecTel());
        // The receiver's address text goes into dormNumView.
        holder.dormNumView.setText(((AddressBean.AllAddBean) addresses.get(position)).getRecAddress());
        return convertView;
    }

    static class ViewHolder {
        TextView nameView;
        TextView sexView;
        TextView telView;
        TextView dormNumView;
        TextView roomNumView;
    }
}
