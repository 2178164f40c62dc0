/*
 * Shows a fixed list of six voice options and marks as in use the one whose name equals the voice
 * that SecretaryUtil.getVoice returns. It reuses row views through a tag holder and passes the
 * tapped Voice to an optional OnItemClickListener. This adapter never stores a selection itself.
 * The in-use mark moves only when the stored voice changes and the rows are bound again.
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
import com.zalladex.app.model.Voice;
import com.xiaolai.hht.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 語音適配
 */
public class VoiceListAdapter extends BaseAdapter{

	/**
	 * Used only to get the inflater.
	 */
	private Context mContext = null;
	
	/**
	 * After construction it always holds the six entries added in initData.
	 */
	private List<Voice> mData = new ArrayList<Voice>();
	
	private LayoutInflater mInflater = null;

	private OnItemClickListener mItemClickListener = null;
	
	public VoiceListAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		initData();
	}
	
	/**
	 * Entries are hard-coded, and their order here is the display order, positions 0 to 5. Each
	 * entry pairs a short code with a display label. The first is the option for chat with no
	 * voice reply.
	 */
	private void initData() {
		Voice data = new Voice(R.drawable.voice, 0, "none", "聊天無語音回復", 1, 0);
		mData.add(data);
		data = new Voice(R.drawable.voice, 1, "vixx", "童聲", 1, 0);
		mData.add(data);
		data = new Voice(R.drawable.voice, 2, "xiaoyu", "普通話1", 1, 0);
		mData.add(data);
		data = new Voice(R.drawable.voice, 3, "vixf", "普通話2", 1, 0);
		mData.add(data);
		data = new Voice(R.drawable.voice, 4, "vixk", "河南話", 1, 0);
		mData.add(data);
		data = new Voice(R.drawable.voice, 5, "vixqa", "湖南話", 1, 0);
		mData.add(data);
	}
	
	/**
	 * Handlers read this field when a tap happens, and null disables forwarding.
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
		// The position serves as the id because the list is fixed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ItemViewTag viewTag = null;
		
		// A row is inflated only when no recycled view is offered. The child views are looked up
		// once, stored in the tag, and read back when the row is reused.
		if(convertView == null) {
			convertView = mInflater.inflate(R.layout.item_voice, null);
			viewTag = new ItemViewTag((RelativeLayout)convertView.findViewById(R.id.item),
					(ImageView)convertView.findViewById(R.id.grid_icon),
					(TextView)convertView.findViewById(R.id.lb_explain),
					(Button)convertView.findViewById(R.id.btn_buy));
			convertView.setTag(viewTag);
		}else {
			viewTag = (ItemViewTag)convertView.getTag();
		}
		
		Voice data = mData.get(position);
		viewTag.mIcon.setBackgroundResource(data.getIcon());
		// Icon and label come straight from the entry and do not depend on the stored voice.
		viewTag.mExplain.setText(data.getExplain());
		
		// Uses an exact string comparison with getName. If the stored voice matches no entry,
		// every row shows 使用. The button can be tapped even when its row shows 使用中.
		if(data.getName().equals(SecretaryUtil.getVoice())) {
			viewTag.mBuy.setBackgroundResource(R.drawable.btn_ok_disable);
			viewTag.mBuy.setText("使用中");
		}else {
			viewTag.mBuy.setBackgroundResource(R.drawable.btn_ok_selector);
			viewTag.mBuy.setText("使用");
		}
		
		// A new listener is attached on each bind. The captured final position makes a tap report
		// the entry this row currently shows, not one it showed before it was recycled.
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
	 * Holds the four child views of one inflated voice row.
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
	 * Receives the Voice behind the tapped button.
	 */
	public interface OnItemClickListener {
		public void onItemClick(Voice data);
	}
}
