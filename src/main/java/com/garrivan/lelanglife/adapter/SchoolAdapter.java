/*
 * Lists school names from SearSchoolBean.DataBean entries, one TextView per row, reusing recycled
 * rows through a holder kept in the row's tag.
 */
package com.garrivan.lelanglife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.bean.SearSchoolBean;

import java.util.List;

public class SchoolAdapter extends BaseAdapter {
    private List<SearSchoolBean.DataBean> schools ;
    private LayoutInflater inflater;

    public SchoolAdapter(Context context, List<SearSchoolBean.DataBean>  schools) {
        inflater = LayoutInflater.from(context);
        this.schools = schools;

    }

    @Override
    public int getCount() {
        return schools.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the school entry, so callers index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SchoolViewHolder holder;
        // A new row is inflated with a null root, so its root layout_ attributes are not applied
        // by a parent; its TextView is looked up once.
        if (null == convertView) {
            holder = new SchoolViewHolder();
            convertView = inflater.inflate(R.layout.choice_school_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.school_listview_item_tv);
            convertView.setTag(holder);
        } else {
            holder = (SchoolViewHolder) convertView.getTag();
        }
        holder.nameView.setText(schools.get(position).getSchoolName());
        return convertView;
    }

    /**
     * Holds the single name view so recycled rows skip findViewById.
     */
    private static class SchoolViewHolder {
        TextView nameView;
    }
}
