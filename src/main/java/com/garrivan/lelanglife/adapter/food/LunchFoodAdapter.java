/*
 * Displays lunch dishes under pinned canteen headers and turns each row's add and remove taps into
 * Messages for the lunch fragment's handler. One FoodBean forms one section, and its food list
 * gives the rows. A section with a null or empty list gets a single placeholder row. The buttons
 * of each bound row carry a "section,position" tag, and the click listener uses it to find the
 * dish bean. The listener rewrites that bean's foodCount string and sends a message whose what
 * code says which change happened. Every count method and the binding read the same foods list, so
 * its shape must stay fixed while the list is displayed.
 */
package com.garrivan.lelanglife.adapter.food;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.PinnedHeaderAdapter;
import com.garrivan.lelanglife.bean.CanteenStallsBean;
import com.garrivan.lelanglife.bean.FoodBean;
import com.garrivan.lelanglife.fragment.TestShoppingFragment.LunchFragment;

import java.util.List;

public class LunchFoodAdapter extends PinnedHeaderAdapter {
	private Context context;
	private List<CanteenStallsBean> canteens;
	/**
	 * The caller's list is used directly, so count changes and the sales default are written into
	 * its beans.
	 */
	private List<FoodBean> foods;
	private Handler handler;

	public LunchFoodAdapter(Context context,List<CanteenStallsBean> canteens, List<FoodBean> foods, LunchFragment lunchFragment) {
		this.context = context;
		this.canteens = canteens;
		this.foods = foods;
		// The lunch fragment's public handler receives every count message from this adapter.
		this.handler = lunchFragment.handler;
	}

	@Override
	public Object getRowItem(int section, int position) {
		return foods.get(section).getFoodList().get(position);
	}

	@Override
	public int getSectionViewTypeCount() {
		// View type 0 is a dish row and type 1 is the placeholder layout for a section with no
		// dishes.
		return 2;
	}

	@Override
	public int getRowViewType(int section, int position) {
		// The position is ignored. A section has dish rows only when its list exists and is
		// non-empty.
		return (foods.get(section).getFoodList() != null && foods.get(section).getFoodList().size() != 0 ? 0 : 1);
	}

	@Override
	public long getRowItemId(int section, int position) {
		return position;
	}

	@Override
	public int computeSectionCount() {
		return foods.size();
	}

	@Override
	public int computeSectionSize(int section) {
		// An empty or null list counts as one row, so the placeholder still appears below the
		// header. Two dishes give 2.
		return (foods.get(section).getFoodList() != null && foods.get(section).getFoodList().size() != 0 ? foods.get(section).getFoodList().size() : 1);
	}

	@Override
	public View getSectionView(int section, int position, View view, ViewGroup parent) {
		LunchViewHolder viewHolder = null;
		int viewType = getRowViewType(section, position);
		if (view == null) {
			switch (viewType) {
			case 0:
				view = LayoutInflater.from(context).inflate(R.layout.ordering_list_item, null);
				viewHolder = new LunchViewHolder();
				viewHolder.name = (TextView) view.findViewById(R.id.ordering_list_foodNametv);
				viewHolder.count = (TextView) view.findViewById(R.id.foodCount_tv);
				viewHolder.addButton = (ImageView) view.findViewById(R.id.foodadd_iv);
				viewHolder.deleteButton = (ImageView) view.findViewById(R.id.fooddelete_iv);
				viewHolder.sales = (TextView) view.findViewById(R.id.foodSalTv);
				viewHolder.price = (TextView) view.findViewById(R.id.ordering_list_foodPriceTv);
				viewHolder.icon = (ImageView) view.findViewById(R.id.ordering_list_foodiconiv);
				view.setTag(viewHolder);
				break;
			case 1:
				view = LayoutInflater.from(context).inflate(R.layout.shop_null_layout, null);
				break;
			}
		} else {
			// A recycled view is trusted to match the current type. Only type 0 views hold a
			// LunchViewHolder tag, and a type 1 view is returned as it is.
			switch (viewType) {
			case 0:
				viewHolder = (LunchViewHolder) view.getTag();
				break;
			}
		}
		switch (viewType) {
		case 0:
			viewHolder.name.setText(foods.get(section).getFoodList().get(position).getFoodName());
			viewHolder.price.setText(String.format("%s元", String.valueOf(foods.get(section).getFoodList().get(position).getFoodPrice())));
			// foodCount is already a String, so setText shows it directly.
			viewHolder.count.setText(foods.get(section).getFoodList().get(position).foodCount);
			// An empty sales value is written back into the bean as "0" before the monthly-sales
			// text is formatted.
			if(foods.get(section).getFoodList().get(position).getSales().equals(""))
				foods.get(section).getFoodList().get(position).setSales("0");
			viewHolder.sales.setText(String.format("月售%s单", foods.get(section).getFoodList().get(position).getSales()));
			// The image URL is AppSettings.imageBaseUrl plus the picture path. The image is
			// resized to 90x70 and center-cropped, with R.mipmap.tp shown while loading and on
			// failure.
			Picasso.with(context).load(AppSettings.imageBaseUrl + foods.get(section).getFoodList().get(position).getFoodPic()).placeholder(R.mipmap.tp).error(R.mipmap.tp).resize(90,70).centerCrop().into(viewHolder.icon);
			// The tag stores both indexes as text, for example "0,3" for the fourth dish of the
			// first section.
			String tag = section+","+position;
			viewHolder.addButton.setTag(tag);
			viewHolder.deleteButton.setTag(tag);
			// Fresh listeners are bound on every call, each holding the count TextView of this
			// row.
			viewHolder.addButton.setOnClickListener(new LunchCountClickListener(viewHolder.count));
			viewHolder.deleteButton.setOnClickListener(new LunchCountClickListener(viewHolder.count));
			break;
		case 1:
			break;
		}

		return view;
	}

	@Override
	public View getSectionHeaderView(int section, View view, ViewGroup parent) {
		LinearLayout layout = null;
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = (LinearLayout) inflater.inflate(R.layout.header_item, null);
		} else {
			layout = (LinearLayout) view;
		}
		// Header rows ignore clicks, and each shows the canteen name of its FoodBean.
		layout.setClickable(false);
		final TextView textView = (TextView) layout.findViewById(R.id.textItem);
		textView.setText(foods.get(section).getCanteenName());
		return layout;
	}

	private static class LunchViewHolder {
		public ImageView icon;
		public TextView name;
		public TextView count;
		public TextView sales;
		public TextView price;
		public ImageView addButton;
		public ImageView deleteButton;
	}
	
	private class LunchCountClickListener implements View.OnClickListener{
        private TextView countView;
        public LunchCountClickListener(TextView countView){
            this.countView = countView;
        }
        @Override
        public void onClick(View v) {
        	// The visible count decides whether a removal goes ahead. A non-numeric text throws
        	// NumberFormatException here.
        	int count = Integer.parseInt(this.countView.getText().toString().trim());
        	String str = (String) v.getTag();
        	String[] track = str.split(",");
        	int section = Integer.parseInt(track[0]);
        	int position = Integer.parseInt(track[1]);
        	// The new value is computed from the bean's own foodCount, not from the text on
        	// screen.
        	int foodCount = Integer.parseInt(foods.get(section).getFoodList().get(position).foodCount);
            Message msg = Message.obtain();
            switch (v.getId()) {
            case R.id.foodadd_iv:
                // After an add, for example "1" becomes "2", what 0 is sent with the TextView as
                // obj for the receiver to update.
                foods.get(section).getFoodList().get(position).foodCount = String.valueOf(foodCount+1);
                msg.obj = countView;
                msg.what = 0;
                handler.sendMessage(msg);
                break;
            case R.id.fooddelete_iv:
                // At a visible count of 0 or below, nothing is changed and what 2 is sent without
                // obj.
                if(count <= 0){
                    msg.what = 2;
                    handler.sendMessage(msg);
                }else{
                    // A removal stores foodCount minus one, for example "2" to "1", and sends what
                    // 1 with the TextView.
                    foods.get(section).getFoodList().get(position).foodCount = String.valueOf(foodCount-1);
                    msg.what = 1;
                    msg.obj = countView;
                    handler.sendMessage(msg);
                }
                break;
            default:
                break;
            }
        }
    }
}
