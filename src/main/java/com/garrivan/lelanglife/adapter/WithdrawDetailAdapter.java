/*
 * Lists withdrawal records, one row per DataBean, showing the Alipay account id, the amount
 * followed by 元, the request time and a status label. A holder kept in each row's tag spares the
 * view lookups when a row is recycled.
 */
package com.garrivan.lelanglife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.bean.TixianDetailBean;

import java.util.List;

public class WithdrawDetailAdapter extends BaseAdapter {

    private Context context;

    private List<TixianDetailBean.DataBean> items;

    public WithdrawDetailAdapter(Context context, List<TixianDetailBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the four TextViews of one row and is stored as the row view's tag.
     */
    private static class WithdrawViewHolder {
        TextView alipayIdText;
        TextView drawMoneyText;
        TextView applyTimeText;
        TextView statusText;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WithdrawViewHolder withdrawViewHolder;
        if (convertView == null) {
            withdrawViewHolder = new WithdrawViewHolder();
            // With no parent passed, the row gets its child views from the layout but not the
            // root's layout_ attributes from the XML.
            convertView = LayoutInflater.from(context).inflate(R.layout.tixian_item, null);

            withdrawViewHolder.alipayIdText = (TextView) convertView.findViewById(R.id.alipayIdTv);
            withdrawViewHolder.applyTimeText = (TextView) convertView.findViewById(R.id.applyTimeTv);
            withdrawViewHolder.drawMoneyText = (TextView) convertView.findViewById(R.id.drawMoneyTv);
            withdrawViewHolder.statusText = (TextView) convertView.findViewById(R.id.drawStatus);



            convertView.setTag(withdrawViewHolder);
        } else {
            withdrawViewHolder = (WithdrawViewHolder) convertView.getTag();
        }

        withdrawViewHolder.alipayIdText.setText(items.get(position).getAlipayId());
        // Only the first 19 characters of the apply time are shown. A shorter string makes
        // substring throw StringIndexOutOfBoundsException.
        withdrawViewHolder.applyTimeText.setText(items.get(position).getApplyTime().substring(0,19));
        // The amount is joined to the yuan sign as it is, with no number formatting.
        withdrawViewHolder.drawMoneyText.setText(items.get(position).getDrawMoney()+"元");
        // Status 0 reads "awaiting review", 1 "withdrawal succeeded" and 2 "withdrawal failed".
        // Any other value sets no status text on this bind.
        switch (items.get(position).getDrawStatus()) {
            case 0:
                withdrawViewHolder.statusText.setText("等待审核");
                break;
            case 1:
                withdrawViewHolder.statusText.setText("提现成功");
                break;
            case 2:
                withdrawViewHolder.statusText.setText("提现失败");
                break;
        }
        return convertView;
    }
}
