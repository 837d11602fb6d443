/*
 * Lists invited users, one row per invite history entry, each showing only a masked form of the
 * entry's userGid.
 */
package com.garrivan.lelanglife.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.bean.me.InviteBean;

import java.util.List;

/**
 * 邀请人Adapter
 */
public class InviteAdapter extends BaseAdapter{
    private Context context;
    /**
     * Entries shown in list order; getCount reads its size on every call.
     */
    private List<InviteBean.DataBean.InvitedHistroyBean> invites;

    /**
     * Shared holder field that getView overwrites on every call, so it only refers to the row
     * being bound.
     */
    ViewHolder holder;

    public InviteAdapter(Context context, List<InviteBean.DataBean.InvitedHistroyBean> invites){
        this.context = context;
        this.invites = invites;
    }
    @Override
    public int getCount() {
        return invites.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the invite entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.invate_listview_item,null);
            holder = new ViewHolder();
            holder.telView = (TextView) convertView.findViewById(R.id.invatedTelTV);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only a non-empty userGid is masked, keeping characters 0 to 2 and 7 to 10. For example,
        // 13812345678 becomes "138****5678". A value shorter than 11 characters throws. An empty
        // value shows nothing, also on a reused row.
        boolean hasUserGid = invites.get(position).getUserGid()!=null&&!invites.get(position).getUserGid().equals("");
        if (hasUserGid){
            holder.telView.setText(
                    invites.get(position).getUserGid().substring(0,3)+"****"+invites.get(position).getUserGid().substring(7,11));
        }else {
            holder.telView.setText("");
        }
        return convertView;
    }

    static class ViewHolder{
        TextView telView;
    }
}
