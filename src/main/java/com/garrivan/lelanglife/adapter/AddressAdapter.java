/*
 * Binds a list of saved receiver addresses to a ListView so the user can pick one, showing name,
 * sex label, phone and address on each row. Each row's confirm button carries its row index as a
 * tag. A tap copies that entry into a NewAddBean held in the public newAddress field, shows the
 * address in a toast and reports the index through AddressChangeListener. The listener is the
 * hosting context cast to ChooseAddressActivity, so the adapter can only be built from that
 * activity.
 */
package com.garrivan.lelanglife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.bean.AddressBean;
import com.garrivan.lelanglife.convert.ToastUtil;
import com.garrivan.lelanglife.ui.ChooseAddressActivity;

import java.util.ArrayList;

public class AddressAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list: every element is cast to AddressBean.AllAddBean when a row is drawn or tapped, so
     * any other element type fails with ClassCastException at that point.
     */
    private ArrayList addresses;
    /**
     * Shared across getView calls and reassigned on each one, so it only describes the row being
     * bound during that call.
     */
    AddressViewHolder holder;
    private AddressChangeListener listener;

    /**
     * Set by the most recent confirm tap; stays null until the first tap.
     */
    private AddressBean.AllAddBean selectedAddress;

    /**
     * Public copy of the chosen address, rebuilt on every confirm tap and null before the first.
     */
    public AddressBean.NewAddBean newAddress;

    static class AddressViewHolder{
        TextView nameView;
        TextView sexView;
        TextView telView;
        TextView dormNumView;
        TextView roomNumView;
        ImageButton confirmButton;
    }


    public AddressAdapter(Context context, ArrayList addresses){
        this.context = context;
        this.addresses = addresses;
        // The cast throws ClassCastException for any other context, so after construction the
        // listener is never null; assigning it to AddressChangeListener compiles only because
        // ChooseAddressActivity is one.
        listener = (ChooseAddressActivity) context;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position rather than the address bean, so callers must index the list
        // themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available, so views are looked up once and
        // cached in the tag; recycled rows reuse that holder.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.address_listview_item,null);
            holder = new AddressViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.nameTV);
            holder.sexView = (TextView) convertView.findViewById(R.id.sexTV);
            holder.telView = (TextView) convertView.findViewById(R.id.telTV);
            holder.dormNumView = (TextView) convertView.findViewById(R.id.dormNumTV);
            holder.roomNumView = (TextView) convertView.findViewById(R.id.roomNumTV);
            holder.confirmButton = (ImageButton) convertView.findViewById(R.id.confirmAddressBtn);
            convertView.setTag(holder);
        }else{
            holder = (AddressViewHolder) convertView.getTag();
        }
        holder.nameView.setText(((AddressBean.AllAddBean)addresses.get(i)).getReciverName());
        // Sex codes map "0" to 男 and "1" to 女; any other string shows 未知.
        if(((AddressBean.AllAddBean)addresses.get(i)).getRecSex().equals("0")){
            holder.sexView.setText("男");
        }else if(((AddressBean.AllAddBean)addresses.get(i)).getRecSex().equals("1")){
            holder.sexView.setText("女");
        }else{
            holder.sexView.setText("未知");
        }
        holder.telView.setText(((AddressBean.AllAddBean)addresses.get(i)).getRecTel());
        holder.dormNumView.setText(((AddressBean.AllAddBean)addresses.get(i)).getRecAddress());
        // The recycled button is re-tagged on every bind, so the tag always holds the index of the
        // row currently shown, not the row it was first created for.
        holder.confirmButton.setTag(i);
        holder.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the Integer set above; toString then parseInt turns it back into the
                // index.
                int index = Integer.parseInt(view.getTag().toString());
                selectedAddress = (AddressBean.AllAddBean)addresses.get(index);
                // Argument order is gid, address, sex, phone, receiver name and user gid.
                newAddress = new AddressBean.NewAddBean(
                        selectedAddress.getGid(),
                        selectedAddress.getRecAddress(),
                        selectedAddress.getRecSex(),
                        selectedAddress.getRecTel(),
                        selectedAddress.getReciverName(),
                        selectedAddress.getUserGid()
                );
                ToastUtil.show(context,"地址为：" + newAddress.getRecAddress());
                if(listener != null){
                    // Only the index is passed; the listener must look the entry up in its own
                    // copy of the list.
                    listener.changeAddress(index);
                }
            }
        });
        return convertView;
    }

    public interface AddressChangeListener{
        public void changeAddress(int index);
    }
}
