/*
 * Lists local recharge records and lets the user resend each one's success notice to the server.
 * getView fills price, a type label and the creation date, and wires the row's button to recharge.
 * On a response whose body reports success, recharge marks the record's net status as 2 through
 * RechargeDao, shows a toast and calls the optional OnRechargeChangedListener. The list itself is
 * not changed here, so a refreshed row depends on that listener reloading the data.
 */
package com.garrivan.lelanglife.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.ShopServices;
import com.garrivan.lelanglife.db.RechargeDao;
import com.garrivan.lelanglife.db.RechargeRecord;
import com.garrivan.lelanglife.bean.ZhiFuBaoDeleteHBBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class RechargeAdapter extends BaseAdapter{
    private Context context;
    private List<RechargeRecord> records;
    /**
     * Built in the constructor from the same context, and used only after a successful notice.
     */
    private RechargeDao rechargeDao;
    private OnRechargeChangedListener listener;

    public void setOnRechargeChangedListener(OnRechargeChangedListener listener){
        this.listener = listener;
    }
    public RechargeAdapter(Context context, List<RechargeRecord> records){
        this.context = context;
        this.records = records;
        rechargeDao = new RechargeDao(context);
    }
    @Override
    public int getCount() {
        return records.size();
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
        ViewHolder holder;
        if (convertView ==null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.chongzhi_deail_layout,null);
            holder.timeView = (TextView) convertView.findViewById(R.id.timeTv);
            holder.priceView = (TextView) convertView.findViewById(R.id.priceTv);
            holder.typeView = (TextView) convertView.findViewById(R.id.FanshiTv);
            holder.selectButton = (Button) convertView.findViewById(R.id.selectBtn);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The price is a double, so 50 shows as "50.0元".
        holder.priceView.setText(records.get(position).rechargePrice+"元");
        // Only type 2 has a label; other types show none, also on a reused row.
        if (records.get(position).rechargeType==2){
            holder.typeView.setText("支付宝充值");
        }else {
            holder.typeView.setText("");
        }
        holder.timeView.setText(records.get(position).createDate);
        // The position is stored on the button so the click handler reads the row the button is
        // bound to now; each bind also installs a fresh listener.
        holder.selectButton.setTag(position);
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                // Field mapping: postageId is sent as goodsName and userGid as userNo; recharge
                // sends the record's school in the schoolGid slot.
                recharge(records.get(pos).gid,records.get(pos).postageId,records.get(pos).userGid,records.get(pos).rechargePrice,records.get(pos));
            }
        });
        return convertView;
    }

    /**
     * Sends schoolGid, the fixed channel "2", goodsName, userNo and the price as text, e.g. 12.5
     * becomes "12.5". The call is asynchronous, and its callbacks use the context and listener
     * held by this adapter.
     */
    public void recharge(String outTradeNo,String goodsName,String userNo,double totalPrice,final RechargeRecord rechargeRecord){
        Call<ZhiFuBaoDeleteHBBean> call = ShopServices.getInstance().getRechargeNotifyApi().rechargeSucceedInform(rechargeRecord.schoolGid,"2",goodsName,userNo,""+totalPrice);
        call.enqueue(new Callback<ZhiFuBaoDeleteHBBean>() {
            @Override
            public void onResponse(Call<ZhiFuBaoDeleteHBBean> call, Response<ZhiFuBaoDeleteHBBean> response) {
                // A non-2xx response does nothing: no status update and no toast.
                if (response.isSuccessful()){
                    if (response.body().isSuf()){
                        // Only the stored record with this gid is updated to status 2; the
                        // in-memory RechargeRecord keeps its old fields.
                        rechargeDao.updateNetOperStatus(rechargeRecord.gid,2);
                        Toast.makeText(context,"充值成功",Toast.LENGTH_SHORT).show();
                        if (listener!=null){
                            listener.AdapterNotifychange();
                        }
                    }else {
                        Toast.makeText(context,"充值失败",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ZhiFuBaoDeleteHBBean> call, Throwable t) {
                // Any transport failure, such as no network or a timeout, only shows the
                // connection hint.
                Toast.makeText(context,"请检查您的网络连接",Toast.LENGTH_SHORT).show();
            }
        });
    }
    public static class ViewHolder {
        public TextView timeView;
        public TextView priceView;
        public TextView typeView;
        public Button selectButton;
    }
    /**
     * Called after a successful notice so the owner can reload records and refresh the list.
     */
    public interface OnRechargeChangedListener{
        void AdapterNotifychange();
    }
}
