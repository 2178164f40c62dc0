/*
 * Builds a list of 70 study entries, indexes 0 to 69, from the answer and availability values that
 * SecretaryUtil holds for each index, and shows each entry as a row with an icon, a label and one
 * button. The order of the rows is fixed once, at construction, and does not follow later changes
 * to those values. getView reads availability again on every bind, so a button's label can change
 * while the row order stays the same. A tap on a button passes that row's Study to an optional
 * OnItemClickListener.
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

import com.zalladex.app.apputils.Constants.SPKey;
import com.zalladex.app.apputils.SecretaryUtil;
import com.zalladex.app.model.Study;
import com.xiaolai.hht.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习适配
 */
public class StudyListAdapter extends BaseAdapter{

	/**
	 * Used only to get the inflater.
	 */
	private Context mContext = null;
	
	/**
	 * Filled once by initData with exactly 70 entries, because each index from 0 to 69 is added in
	 * one of its two passes.
	 */
	private List<Study> mData = new ArrayList<Study>();
	
	private LayoutInflater mInflater = null;

	private OnItemClickListener mItemClickListener = null;
	
	public StudyListAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		initData();
	}
	
	/**
	 * The list is built in two passes. Indexes whose stored answer is 0 and that can be studied go
	 * first, in ascending order. Every other index goes into tempList and is added afterwards,
	 * also in ascending order. Example: if only 3 and 7 are open and unanswered, the order is 3,
	 * 7, 0, 1, 2, 4, 5, 6, 8 and so on up to 69.
	 */
	private void initData() {
		
		List<Integer> tempList = new ArrayList<Integer>();
		
		for(int i = 0; i <= 69; i++) {
			if(SecretaryUtil.getAnswer(i) == 0 && SecretaryUtil.getStudyAble(i)) {
				// The label number starts at 1, so index 0 shows as 成長度1. The answer is read here,
				// at construction, and does not change later.
				Study data = new Study(R.drawable.goodwill, "成長度" + (i + 1) + "開啟", SPKey.ANSWER_00, i, SecretaryUtil.getAnswer(i));
				mData.add(data);
			}else {
				tempList.add(i);
			}
		}
		
		// The deferred indexes stay in ascending order because tempList was filled in loop order.
		for(int tmp : tempList) {
			Study data = new Study(R.drawable.goodwill, "成長度" + (tmp + 1) + "開啟", SPKey.ANSWER_00, tmp, SecretaryUtil.getAnswer(tmp));
			mData.add(data);
		}
		
	}
	
	/**
	 * The click handlers read this field when a tap happens, so a listener set after the rows are
	 * drawn still gets taps. A null listener turns forwarding off.
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		mItemClickListener = listener;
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
		// The position is used as the id. This works because the list never reorders after
		// construction.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ItemViewTag viewTag = null;
		
		// The row is inflated only when there is no view to recycle. Its child views are looked up
		// once and stored in the tag, and a recycled row reads them back from the tag, which saves
		// a findViewById call on every bind.
		if(convertView == null) {
			convertView = mInflater.inflate(R.layout.item_study, null);
			viewTag = new ItemViewTag((RelativeLayout)convertView.findViewById(R.id.item),
					(ImageView)convertView.findViewById(R.id.grid_icon),
					(TextView)convertView.findViewById(R.id.lb_study_explain),
					(Button)convertView.findViewById(R.id.btn_buy));
			convertView.setTag(viewTag);
		}else {
			viewTag = (ItemViewTag)convertView.getTag();
		}
		
		Study data = mData.get(position);
		viewTag.mIcon.setBackgroundResource(data.getIcon());
		
		// The button has three states. If the index is not open, it shows 未開啟. If it is open and
		// the answer read at construction is nonzero, it shows 已完成. If it is open and that answer
		// is 0, it shows 學習. The button can be tapped in all three states, so the listener has to
		// check the state itself.
		if(SecretaryUtil.getStudyAble(data.getNum())) {
			if(data.getState() != 0) {
				viewTag.mBuy.setBackgroundResource(R.drawable.btn_ok_disable);
				viewTag.mBuy.setText("已完成");
			}else {
				viewTag.mBuy.setBackgroundResource(R.drawable.btn_ok_selector);
				viewTag.mBuy.setText("學習");
			}
		}else {
			viewTag.mBuy.setBackgroundResource(R.drawable.btn_default_normal_disable);
			viewTag.mBuy.setText("未開啟");
		}
		
		viewTag.mExplain.setText(data.getExplain());
		
		// Each bind attaches a new listener that replaces the one from the row's previous
		// position. Because position is final and captured, a tap reports the item the row
		// currently shows.
		viewTag.mBuy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mItemClickListener != null) {
					mItemClickListener.onItemClick(mData.get(position));
				}
			}
		});
		
		return convertView;
	}
	
	/**
	 * Holds the four child views found in one inflated row.
	 */
	class ItemViewTag {
		
		private RelativeLayout mItem = null;
		
		private ImageView mIcon = null;
		
		private TextView mExplain = null;
		
		private Button mBuy = null;
		
		public ItemViewTag(RelativeLayout item, ImageView icon, TextView explain, Button buy) {
			mItem = item;
			mIcon = icon;
			mExplain = explain;
			mBuy = buy;
		}
	}
	
	/**
	 * Receives the Study behind the tapped button.
	 */
	public interface OnItemClickListener {
		public void onItemClick(Study data);
	}
}
