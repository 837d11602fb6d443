/*
 * Lists saved receiver addresses for management, with a delete and an edit button on each row.
 * Delete sends the address gid through MemberServices' delete API with an asynchronous Retrofit
 * call. Only when the response succeeds, has a body and reports isSuf does it remove the entry and
 * refresh the list. Edit opens UpdateAddressActivity with the selected AllAddBean as an extra.
 * Both buttons find their entry from the row index stored in their tag when the row is bound.
 */
package com.garrivan.lelanglife.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.MemberServices;
import com.garrivan.lelanglife.bean.AddressBean;
import com.garrivan.lelanglife.bean.DeleteAddressResultBean;
import com.garrivan.lelanglife.convert.ToastUtil;
import com.garrivan.lelanglife.ui.UpdateAddressActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class ManageAddressAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list whose elements are cast to AddressBean.AllAddBean on bind and on each tap.
     */
    private ArrayList addresses;
    /**
     * Reassigned on every getView call, so it is only meaningful during that call.
     */
    ManageAddressViewHolder holder;

    static class ManageAddressViewHolder{
        TextView nameView;
        TextView sexView;
        TextView telView;
        TextView dormNumView;
        TextView roomNumView;
        ImageButton deleteButton;
        ImageButton editButton;
    }


    public ManageAddressAdapter(Context context, ArrayList addresses){
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the address.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        // Views are looked up only when a new row is inflated; recycled rows take the holder from
        // their tag.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.manageaddress_listview_item,null);
            holder = new ManageAddressViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.nameTV);
            holder.sexView = (TextView) convertView.findViewById(R.id.sexTV);
            holder.telView = (TextView) convertView.findViewById(R.id.telTV);
            holder.dormNumView = (TextView) convertView.findViewById(R.id.dormNumTV);
            holder.roomNumView = (TextView) convertView.findViewById(R.id.roomNumTV);
            holder.deleteButton = (ImageButton) convertView.findViewById(R.id.deleteImgBtn);
            holder.editButton = (ImageButton) convertView.findViewById(R.id.bainjiImgbtn);
            convertView.setTag(holder);
        }else{
            holder = (ManageAddressViewHolder) convertView.getTag();
        }
        holder.nameView.setText(((AddressBean.AllAddBean)addresses.get(i)).getReciverName());
        // Sex code "0" shows 男 and "1" shows 女; any other value shows 未知.
        if(((AddressBean.AllAddBean)addresses.get(i)).getRecSex().equals("0")){
            holder.sexView.setText("男");
        }else if(((AddressBean.AllAddBean)addresses.get(i)).getRecSex().equals("1")){
            holder.sexView.setText("女");
        }else{
            holder.sexView.setText("未知");
        }
        holder.telView.setText(((AddressBean.AllAddBean)addresses.get(i)).getRecTel());
        holder.dormNumView.setText(((AddressBean.AllAddBean)addresses.get(i)).getRecAddress());
        // Both buttons are re-tagged on each bind, so a recycled row's buttons point at the row
        // now shown.
        holder.deleteButton.setTag(i);
        holder.editButton.setTag(i);

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is read at tap time, and the gid sent to the server comes from the
                // entry at that index.
                int index = Integer.parseInt(view.getTag().toString());
                String addressGid = ((AddressBean.AllAddBean)addresses.get(index)).getGid();
                // enqueue returns at once; Retrofit on Android delivers the callback on the main
                // thread, so the toasts and list change below run on the UI thread.
                MemberServices.getInstance().getDeleteRecAddApi().deleteRecAdd(addressGid).
                        enqueue(new Callback<DeleteAddressResultBean>() {
                            @Override
                            public void onResponse(Call<DeleteAddressResultBean> call, Response<DeleteAddressResultBean> response) {
                                // Non-2xx responses and null bodies end here with no message; only
                                // a parsed body gives a success or failure toast.
                                if(response.isSuccessful()){
                                    DeleteAddressResultBean result = response.body();
                                    if(result != null){
                                        if(result.isSuf()){
                                            Toast.makeText(context,"删除成功",Toast.LENGTH_SHORT).show();
                                            // The entry is removed by the index captured at tap
                                            // time, and notifyDataSetChanged makes the list
                                            // rebind, so the following rows move up and get new
                                            // index tags.
                                            addresses.remove(index);
                                            notifyDataSetChanged();
                                        }else{
                                            Toast.makeText(context,"删除失败",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }

                            // Network or parsing failures are dropped with no feedback, and the
                            // list is left unchanged.
                            @Override
                            public void onFailure(Call<DeleteAddressResultBean> call, Throwable t) {

                            }
                        });
            }
        });

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.show(context,"点击了修改按钮");
                int index = Integer.parseInt(view.getTag().toString());
                // The selected bean goes to UpdateAddressActivity under the key needUpAdd.
                Intent intent = new Intent(context,UpdateAddressActivity.class);
                intent.putExtra("needUpAdd",(AddressBean.AllAddBean)addresses.get(index));
                context.startActivity(intent);
            }
        });
        return convertView;
    }


}
