/*
 * Builds a fixed list of seven background entries, each paired with a state that SecretaryUtil
 * returns for its key, and shows them as rows with an icon, a text and one button. getView picks
 * the button's look from two inputs: whether the entry's number equals
 * SecretaryUtil.getCurrentBg(), and the entry's state. A button press only hands the row's entry
 * to the listener set through setOnItemClickListener, so buying or switching is left to the
 * caller.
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
import com.zalladex.app.model.Bg;
import com.xiaolai.hht.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 背景物品 适配器
 */
public class BgListAdapter extends BaseAdapter {
	/**
	 * Filled once by initData in the constructor and not changed afterwards, so each entry's state
	 * is the value read when the adapter was built.
	 */
	private List<Bg> mData = new ArrayList<Bg>();
	private LayoutInflater mInflater;
	private Context mContext;
	private OnItemClickListener mItemClickListener;

	public BgListAdapter(Context mContext) {
		this.mContext = mContext;
		this.mInflater = LayoutInflater.from(mContext);
		initData();
	}

	/**
	 * Entries are added in display order, and the key passed to SecretaryUtil.getBgState is the
	 * same string given to each Bg, so each state stays matched to its own entry.
	 */
	private void initData() {
		Bg bg = new Bg(R.drawable.bg00, 0, "bg_00", "場景1",
				SecretaryUtil.getBgState("bg_00"), 0);
		mData.add(bg);
		
		bg = new Bg(R.drawable.bg01, 1, "bg_01", "場景2",
				SecretaryUtil.getBgState("bg_01"), 10);
		mData.add(bg);
		
		bg = new Bg(R.drawable.bg02, 2, "bg_02", "場景3",
				SecretaryUtil.getBgState("bg_02"), 10);
		mData.add(bg);
		
		bg = new Bg(R.drawable.bg03, 3, "bg_03", "場景4",
				SecretaryUtil.getBgState("bg_03"), 10);
		mData.add(bg);
		
		bg = new Bg(R.drawable.bg04, 4, "bg_04", "場景5",
				SecretaryUtil.getBgState("bg_04"), 10);
		mData.add(bg);
		
		bg = new Bg(R.drawable.bg05, 5, "bg_05", "場景6",
				SecretaryUtil.getBgState("bg_05"), 10);
		mData.add(bg);
		
		bg = new Bg(R.drawable.bg06, 6, "bg_06", "場景7",
				SecretaryUtil.getBgState("bg_06"), 10);
		mData.add(bg);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {

		this.mItemClickListener = listener;

	}

	/**
	 * 自定义接口，用于回调按钮点击事件
	 * 
	 */
	public interface OnItemClickListener {

		public void onItemClick(Bg bg);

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
		// A new row is inflated only when no recycled view is offered; the view holder is stored
		// as the tag so later binds skip findViewById.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_bg, null);
			viewTag = new ItemViewTag(
					(RelativeLayout) convertView.findViewById(R.id.item),
					(ImageView) convertView.findViewById(R.id.grid_icon),
					(TextView) convertView.findViewById(R.id.lb_explain),
					(Button) convertView.findViewById(R.id.btn_buy));
			convertView.setTag(viewTag);

		} else {
			viewTag = (ItemViewTag) convertView.getTag();
		}
		
		final Bg bg = mData.get(position);
		viewTag.mIcon.setBackgroundResource(bg.getIcon());
		// Only state 0 adds the price paragraph; for example, a cost of 10 gives the explanation,
		// a blank line and 購買需10金幣.
		if (bg.getState() == 0) {
			viewTag.mExplain.setText(new StringBuffer().append(bg.getExplain() + "\n\n")
					.append("購買需" + bg.getGold() + "金幣"));
		} else {
			viewTag.mExplain.setText(bg.getExplain());
		}
		
		// The current-background check runs first, so the entry in use shows 使用中 whatever its
		// state; otherwise state 1 shows 使用 and any other state shows 購買.
		if(bg.getNum() == SecretaryUtil.getCurrentBg()){		//正在使用
			viewTag.mBuy.setBackgroundResource(R.drawable.btn_ok_disable);
			viewTag.mBuy.setText("使用中");
		}else if(bg.getState() == 1){
			viewTag.mBuy.setBackgroundResource(R.drawable.btn_ok_selector);
			viewTag.mBuy.setText("使用");
		}else{
				viewTag.mBuy.setBackgroundResource(R.drawable.orange_btn);
				viewTag.mBuy.setText(new StringBuffer()
						.append("購買"));
		}

		// The listener is replaced on every bind because rows are recycled, and it looks the entry
		// up by the position captured for this bind.
		viewTag.mBuy.setOnClickListener(new View.OnClickListener() {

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
		private RelativeLayout mItem;// 项布局
		private ImageView mIcon;// 图标
		private TextView mExplain;// 说明
		private Button mBuy;// 购买

		public ItemViewTag(RelativeLayout mItem, ImageView mIcon,
				TextView mExplain, Button mBuy) {
			this.mItem = mItem;
			this.mIcon = mIcon;
			this.mExplain = mExplain;
			this.mBuy = mBuy;
		}
	}
}
