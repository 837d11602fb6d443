/*
 * Feeds a grid of keyboard keys from a list of maps, reading each key's label from its "name"
 * entry. Position 9 is drawn as a gray labeled key and position 11 as the delete slot, with its
 * text hidden and its delete layout shown. Every other position is a plain labeled key. Row views
 * are reused through a KeyHolder kept in the view's tag; click handling is not done here.
 */
package com.garrivan.lelanglife.adapter.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrivan.lelanglife.R;

import java.util.ArrayList;
import java.util.Map;

public class KeyboardAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list's size sets the number of keys; each map needs a "name" entry except at position
     * 11, which never reads it.
     */
    private ArrayList<Map<String, String>> items;


    public KeyboardAdapter(Context context, ArrayList<Map<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getItemId, this returns the map itself, so callers can read its "name" entry.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        KeyHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout's root layout parameters are not applied
            // against the grid.
            convertView = View.inflate(context, R.layout.grid_item_virtual_keyboard , null);
            holder = new KeyHolder();
			/*得到各个控件的对象*/
            holder.keyText = (TextView) convertView.findViewById(R.id.btn_keys);
            holder.deleteLayout = (RelativeLayout) convertView.findViewById(R.id.imgDelete);
            convertView.setTag(holder);//绑定ViewHolder对象
        } else {
            holder = (KeyHolder) convertView.getTag();//取出ViewHolder对象
        }
        // Every branch sets both visibilities and the key's background, because a recycled view
        // may have been the gray key or the delete slot before.
        if (position ==9 ) {
            holder.deleteLayout.setVisibility(View.INVISIBLE);
            holder.keyText.setVisibility(View.VISIBLE);
            holder.keyText.setText(items.get(position).get("name"));
            holder.keyText.setBackgroundColor(Color.parseColor("#e0e0e0"));
        } else if(position==11) {
            // The label is not updated here; the text view is hidden and only the delete layout
            // shows.
            holder.keyText.setBackgroundResource(R.mipmap.keyboard_delete_img);
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.keyText.setVisibility(View.INVISIBLE);
        }else{
            holder.deleteLayout.setVisibility(View.INVISIBLE);
            holder.keyText.setVisibility(View.VISIBLE);
            holder.keyText.setText(items.get(position).get("name"));
            // Resource 0 removes any background left by a recycled view that was the gray key or
            // the delete slot.
            holder.keyText.setBackgroundResource(0);
        }

        return convertView;
    }

    /**
     * Caches the two child views so findViewById runs only when a view is first inflated.
     */
    public final class KeyHolder {
        public TextView keyText;
        public RelativeLayout deleteLayout;
    }
}
