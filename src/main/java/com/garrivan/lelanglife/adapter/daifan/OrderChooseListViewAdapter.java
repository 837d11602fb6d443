/*
 * Shows the orders a user can choose from, one row per OrderChooseSortBean, each with a toggle
 * that flips the bean's flag between "0" and "1". After each toggle it calls back the hosting
 * context through NumberChangeListener so that context can recount. getView reuses the holder kept
 * in the row view's tag and fills the row's text, visibility and image from the bean. It then
 * attaches click handlers that read the row position back from the button tags. The detail button
 * opens a dialog with one line per sub order.
 */
package com.garrivan.lelanglife.adapter.daifan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.bean.daifan.OrderChooseSortBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderChooseListViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the caller's list itself, not a copy, so flag changes made by the toggle are visible
     * to whoever passed the list in.
     */
    private ArrayList<OrderChooseSortBean> sortList;
    /**
     * Pattern "0" prints no fraction digits and rounds half-even by default, so 5.5 becomes "6"
     * and 4.5 becomes "4".
     */
    DecimalFormat priceFormat;


    /**
     * Overwritten by every getView call; the click handlers never read it, they work from the
     * clicked view and its tag.
     */
    ViewHolder holder = null;

    private NumberChangeListener listener;

    public OrderChooseListViewAdapter(Context context, ArrayList sort) {
        this.context = context;
        this.sortList = sort;
        // The context must implement NumberChangeListener, or this cast throws ClassCastException
        // during construction.
        listener = (NumberChangeListener) context;
        priceFormat = new DecimalFormat("0");
    }

    @Override
    public int getCount() {
        return sortList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the bean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        //如果缓存convertView为空，则需要创建View
        if (view == null) {
            //根据自定义的Item布局加载布局
            view = LayoutInflater.from(context).inflate(R.layout.daifan_jiedanchoose_listview_item, null);
            // ButterKnife fills the holder's @BindView fields from this row view.
            holder = new ViewHolder(view);
            //将设置好的布局保存到缓存中，并将其设置在Tag里，以便后面方便取出Tag
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        // Only the exact flag "0" shows the unselected icon; any other value, including null,
        // shows the selected one.
        if ("0".equals(sortList.get(position).getFlag())) {
            holder.chooseImgBtn.setBackgroundResource(R.mipmap.daifan_wxz);
        } else {
            holder.chooseImgBtn.setBackgroundResource(R.mipmap.daifan_xz);
        }
        holder.canteenNameTV.setText(sortList.get(position).getCanteenName());
        if (sortList.get(position).getSubOrderBoList().size() > 1) {
            holder.hybridDangkouTV.setVisibility(View.VISIBLE);
            holder.detailBtn.setVisibility(View.VISIBLE);
        } else {
            holder.hybridDangkouTV.setVisibility(View.GONE);
            holder.detailBtn.setVisibility(View.GONE);
        }

        // The row shows only the first sub order's food name and copy count; the rest appear only
        // in the detail dialog.
        holder.foondNameTV.setText(sortList.get(position).getSubOrderBoList().get(0).getFoodName());

        holder.numberTV.setText(sortList.get(position).getSubOrderBoList().get(0).getFoodCopies() + "份");

        holder.dsmoneyIV.setBackgroundResource(R.mipmap.dsmoney);

        // The fee text is set only when freight and gratuity are both present, and emptied
        // otherwise. Both are parsed with Double.valueOf, so non-numeric text throws
        // NumberFormatException.
        if (sortList.get(position).getFreightPrice() == null || sortList.get(position).getGratuity() == null) {
            holder.dsMoneyTV.setText("");
        } else {
            // The two strings are summed as doubles before formatting, e.g. freight "3" and
            // gratuity "2.5" give 5.5, shown as "6".
            String dsMoney = priceFormat.format(Double.valueOf(sortList.get(position).getFreightPrice()) + Double.valueOf(sortList.get(position).getGratuity()));
            holder.dsMoneyTV.setText(dsMoney + "元(配送费与赏金)");
        }


        holder.buyerNameTV.setText(sortList.get(position).getReciverName());
        holder.addressTV.setText(sortList.get(position).getAuthdaAddress());

        // The image URL is the base URL plus the canteen logo path; the same drawable covers
        // loading and failure, and the image is scaled to 100 by 75 and center-cropped.
        Picasso.with(context).load(AppSettings.imageBaseUrl + sortList.get(position).getCanteenLog()).placeholder(R.mipmap.food_pic).error(R.mipmap.food_pic).resize(100, 75).centerCrop().into(holder.foodIV);

        // Calls equals on getSex(), so a null sex throws NullPointerException; "0" gives the first
        // label and any other value gives the second.
        if (sortList.get(position).getSex().equals("0")) {
            holder.buyerSexTV.setText("男");
        } else {
            holder.buyerSexTV.setText("女");
        }

        // The position is stored on the buttons because recycled views are rebound each time, so a
        // click always reads the row the view currently shows.
        holder.chooseImgBtn.setTag(position);
        holder.detailBtn.setTag(position);
        holder.detailBtn.setTag(position);
        //给按钮添加事件监听
        holder.chooseImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = Integer.parseInt(v.getTag().toString());
                // A flag of "1" turns off and anything else turns on; the clicked view's icon is
                // changed directly without notifyDataSetChanged, and the listener runs after the
                // flag is updated, so it sees the new value.
                if ("1".equals(sortList.get(pos).getFlag())) {
                    v.setBackgroundResource(R.mipmap.daifan_wxz);
                    sortList.get(pos).setFlag("0");

                    if (listener != null) {
                        //调用接口中的方法
                        listener.changeNumber();
                    }
                } else {
                    v.setBackgroundResource(R.mipmap.daifan_xz);
                    sortList.get(pos).setFlag("1");
                    if (listener != null) {
                        //调用接口中的方法
                        listener.changeNumber();
                    }
                }


            }
        });

        holder.detailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = Integer.parseInt(v.getTag().toString());
                // One line per sub order, built as getDkName, a hyphen, then getFoodName.
                String[] subOrderLines = new String[sortList.get(pos).getSubOrderBoList().size()];
                for(int i=0;i<sortList.get(pos).getSubOrderBoList().size();i++){
                    subOrderLines[i]=sortList.get(pos).getSubOrderBoList().get(i).getDkName()+"-"+sortList.get(pos).getSubOrderBoList().get(i).getFoodName();
                }
                //对话框的创建
                AlertDialog.Builder builder = new AlertDialog.Builder(context);//对话框的设置
                // Not cancelable, so the positive button is the only way out; both handlers are
                // empty and the dialog only displays the lines.
                builder.setTitle("多档口 详情").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {       //确定按钮的添加
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {


                    }
                }).setItems(subOrderLines, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {


                    }
                });

                builder.create().show();//显示对话框


            }
        });

        return view;

    }




    /**
     * Fields are package-private so the binder class in this package can assign and clear them.
     */
    static class ViewHolder {
        @BindView(R.id.chooseImgBtn)
        ImageButton chooseImgBtn;
        @BindView(R.id.foodIV)
        ImageView foodIV;
        @BindView(R.id.canteenNameTV)
        TextView canteenNameTV;
        @BindView(R.id.hybridDangkouTV)
        TextView hybridDangkouTV;
        @BindView(R.id.foondNameTV)
        TextView foondNameTV;
        @BindView(R.id.numberTV)
        TextView numberTV;
        @BindView(R.id.dsmoneyIV)
        ImageView dsmoneyIV;
        @BindView(R.id.dsMoneyTV)
        TextView dsMoneyTV;
        @BindView(R.id.buyerNameTV)
        TextView buyerNameTV;
        @BindView(R.id.buyerSexTV)
        TextView buyerSexTV;
        @BindView(R.id.addressTV)
        TextView addressTV;
        @BindView(R.id.detailBtn)
        Button detailBtn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //设置数量变化的监听接口
    public interface NumberChangeListener {
        /**
         * Called once per toggle click, after the clicked bean's flag has changed.
         */
        public void changeNumber();
    }
}
