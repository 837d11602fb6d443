/*
 * Lists the dishes in a shopping cart, one row per FoodListBean, showing its name, count and line
 * total. The add and remove buttons change the bean's foodCount string in place and send a Message
 * to the lunch fragment's handler. Removing from a count of one or less zeroes the count and sends
 * the bean along with the message. Each button's tag holds the row position as an Integer, which
 * its listener reads to find the bean.
 */
package com.garrivan.lelanglife.adapter.food;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.bean.FoodBean;
import com.garrivan.lelanglife.fragment.TestShoppingFragment.LunchFragment;

import java.math.BigDecimal;
import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Rows map one to one to this list, and the buttons write counts straight into its beans.
	 */
	private List<FoodBean.FoodListBean> foods;
	private Handler handler;
	
	public ShoppingCartAdapter(Context context,List<FoodBean.FoodListBean> foods,LunchFragment lunchFragment){
		this.foods = foods;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.handler = lunchFragment.handler;
	}
	@Override
	public int getCount() {
		return foods.size();
	}

	@Override
	public Object getItem(int position) {
		// This returns the position, not the bean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final CartViewHolder viewHolder ;
		if(convertView == null){
			viewHolder = new CartViewHolder();
			convertView = inflater.inflate(R.layout.shoping_car_item, null);
			viewHolder.addButton = (ImageView)convertView.findViewById(R.id.foodadd_iv);
			viewHolder.count = (TextView)convertView.findViewById(R.id.foodCount_tv);
			viewHolder.deleteButton = (ImageView)convertView.findViewById(R.id.fooddelete_iv);
			viewHolder.price = (TextView)convertView.findViewById(R.id.shoping_price);
			viewHolder.name = (TextView)convertView.findViewById(R.id.shoping_food_name);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (CartViewHolder) convertView.getTag();
		}
		// count and price are taken when the row is bound for its texts; both click handlers read
		// the count again when tapped. foodCount must parse as an integer.
		final int count = Integer.parseInt(foods.get(position).foodCount);
		// The price goes through its string form into a double. It is used only to build the line
		// total.
		final Double price = Double.parseDouble(String.valueOf(foods.get(position).getFoodPrice()));
		viewHolder.count.setText(foods.get(position).foodCount);
		viewHolder.name.setText(foods.get(position).getFoodName());
		// The line total is price times count in BigDecimal, for example 12.5 and 3 give 37.5.
		viewHolder.price.setText(String.valueOf(BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(count))));
		// The position is boxed as an Integer, and the listeners cast the tag back to Integer.
		viewHolder.addButton.setTag(position);
		viewHolder.deleteButton.setTag(position);
				
		//购物车界面添加按钮
		viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int position = (Integer)v.getTag();
				// The count is read from the bean at tap time, so a tap after a change made
				// elsewhere still adds one to the current value.
				int count = Integer.parseInt(foods.get(position).foodCount);
				foods.get(position).foodCount = String.valueOf(count+1);
				Message msg = Message.obtain();
				// what 3 carries no obj. The row only shows the new count when the list is drawn
				// again.
				msg.what = 3;
				handler.sendMessage(msg);
			}
		});
		
		//购物车界面删除按钮
		viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int position = (Integer)v.getTag();
				int count = Integer.parseInt(foods.get(position).foodCount);
				Message msg = Message.obtain();
				// At one or fewer the count is set to "0", and what 5 is sent with the row's bean as
				// obj. Otherwise the count drops by one and what 4 is sent.
				if(count <= 1){
					foods.get(position).foodCount = String.valueOf(0);
					msg.obj = foods.get(position);
					msg.what = 5;
					handler.sendMessage(msg);
				}else{
					foods.get(position).foodCount = String.valueOf(count-1);
					msg.what = 4;
					handler.sendMessage(msg);
				}
			}
		});
		
		return convertView;
	}
	
	private static class CartViewHolder{
		public TextView name;
		public TextView price;
		public TextView count;
		public ImageView addButton;
		public ImageView deleteButton;
	}

}
