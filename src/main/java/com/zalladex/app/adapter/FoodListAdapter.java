/*
 * Shows six food items, built once in the constructor, as rows with a name, an icon, a text
 * holding the item's explanation and gold cost, and a use button. Unlike the stored entries,
 * whether an item is used up comes from SecretaryUtil.getFoodFinished on each getView call, so any
 * redraw picks up the latest value. Pressing the button only forwards the row's Food to the
 * listener set by setOnItemClickListener.
 */
package com.zalladex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalladex.app.apputils.SecretaryUtil;
import com.zalladex.app.model.Food;
import com.xiaolai.hht.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 餐點 列表适配器
 * 
 */
public class FoodListAdapter extends BaseAdapter {
	/**
	 * Holds the six entries in display order; no method adds to or removes from it after initData.
	 */
	private List<Food> mData = new ArrayList<Food>();
	private LayoutInflater mInflater;
	private Context mContext;
	private OnItemClickListener mItemClickListener;

	public FoodListAdapter(Context mContext) {
		this.mContext = mContext;
		this.mInflater = LayoutInflater.from(mContext);
		initData();
	}

	private void initData() {
		
			Food food = new Food(R.drawable.food00, "蛋糕", "05:00 ~ 09:00",
				"food_00", 0, 3, 3, 5, 8);
			mData.add(food);

			food = new Food(R.drawable.food01, "果汁", "09:00 ~ 11:00", "food_01",
				0, 2, 2, 9, 10);
			mData.add(food);

			food = new Food(R.drawable.food02, "牛排", "11:00 ~ 13:00", "food_02",
				0, 4, 4, 11, 12);
			mData.add(food);
			
			food = new Food(R.drawable.food03, "咖啡", "13:00 ~ 16:00", "food_03",
				0, 1, 1, 13, 15);
			mData.add(food);
			
			food = new Food(R.drawable.food04, "薯片", "16:00 ~ 21:00", "food_04",
				0, 2, 2, 16, 20);
			mData.add(food);
			
			food = new Food(R.drawable.food05, "牛奶", "21:00 ~ 23:00", "food_05",
				0, 4, 4, 21, 22);
			mData.add(food);

	}

	public void setOnItemClickListener(OnItemClickListener listener) {

		this.mItemClickListener = listener;

	}

	/**
	 * 自定义接口，用于回调按钮点击事件
	 * 
	 */
	public interface OnItemClickListener {

		public void onItemClick(Food food);

	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemViewTag viewTag;
		// Rows are inflated only when the list offers no view to reuse; the holder saved with
		// setTag carries the five looked-up child views.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_food, null);
			viewTag = new ItemViewTag(
					(RelativeLayout) convertView.findViewById(R.id.item),
					(ImageView) convertView.findViewById(R.id.grid_icon),
					(TextView) convertView.findViewById(R.id.lb_food_name),
					(TextView) convertView.findViewById(R.id.lb_food_explain),
					(Button) convertView.findViewById(R.id.btn_use));
			convertView.setTag(viewTag);

		} else {
			viewTag = (ItemViewTag) convertView.getTag();
		}

		
		final Food food = mData.get(position);
		viewTag.mName.setText(food.getName());
		// Explanation and cost share one text view, separated by a single line break; for example,
		// a cost of 3 ends the text with 使用消耗3金幣.
		viewTag.mExplain.setText(new StringBuffer().append(food.getExplain() + "\n")
				.append("使用消耗" + food.getGold() + "金幣"));
		viewTag.mIcon.setBackgroundResource(food.getIcon());
		
		// A finished item gets the disabled background and 已用完, and any other item gets 使用; the
		// click listener below is set either way, so the caller must handle presses on used-up
		// items.
		if(SecretaryUtil.getFoodFinished(food.getKey())){
			viewTag.mUse.setBackgroundResource(R.drawable.btn_ok_disable);
			viewTag.mUse.setText("已用完");
		}else{
			viewTag.mUse.setBackgroundResource(R.drawable.btn_ok_selector);
			viewTag.mUse.setText("使用");
		}
		
		// Set again on each bind, since a recycled row may have shown another position.
		viewTag.mUse.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {			
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(mData.get(position));
				}

			}
		});

		return convertView;
	}

	class ItemViewTag {
		private RelativeLayout mItem;
		private ImageView mIcon;
		private TextView mName;
		private TextView mExplain;
		private Button mUse;

		public ItemViewTag(RelativeLayout mItem, ImageView mIcon,TextView mName,TextView mExplain, Button mUse) {
			this.mItem = mItem;
			this.mIcon = mIcon;
			this.mName = mName;
			this.mExplain = mExplain;
			this.mUse = mUse;
			
		}
	}
}
