/*
 * Presents six skills, built once in the constructor with states read from
 * SecretaryUtil.getSkillState, as rows with an icon, a description and one button. The state
 * captured at construction drives both the text and the button. Pressing the button only passes
 * the skill to the listener set through setOnItemClickListener.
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
import com.zalladex.app.model.Skill;
import com.xiaolai.hht.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 專業技能  Adapter
 * 
 */
public class SkillListAdapter extends BaseAdapter {
	/**
	 * Fixed after initData; rows, positions and item ids follow this order.
	 */
	private List<Skill> mData = new ArrayList<Skill>();
	private LayoutInflater mInflater;
	private Context mContext;
	private OnItemClickListener mItemClickListener;

	public SkillListAdapter(Context mContext) {
		this.mContext = mContext;
		this.mInflater = LayoutInflater.from(mContext);
		initData();
	}

	/**
	 * Each key is passed both to the state lookup and to the Skill, so an entry's state always
	 * belongs to its own key.
	 */
	private void initData() {
		Skill info = new Skill(R.drawable.skill,"skill_00","自我介紹",0,SecretaryUtil.getSkillState("skill_00"),0,0);
		mData.add(info);

		info = new Skill(R.drawable.skill,"skill_01","萌萌噠",1,SecretaryUtil.getSkillState("skill_01"),0,500);
		mData.add(info);

		info = new Skill(R.drawable.skill,"skill_02","心靈雞湯",2,SecretaryUtil.getSkillState("skill_02"),0,1000);
		mData.add(info);
		
		info = new Skill(R.drawable.skill,"skill_03","打劫",3,SecretaryUtil.getSkillState("skill_03"),0,1500);
		mData.add(info);
		
		info = new Skill(R.drawable.skill,"skill_04","門前大橋下",4,SecretaryUtil.getSkillState("skill_04"),0,1500);
		mData.add(info);
		
		info = new Skill(R.drawable.skill,"skill_05","暖心",5,SecretaryUtil.getSkillState("skill_05"),0,1000);
		mData.add(info);

	}

	public void setOnItemClickListener(OnItemClickListener listener) {

		this.mItemClickListener = listener;

	}

	/**
	 * 自定义接口，用于回调按钮点击事件
	 * 
	 */
	public interface OnItemClickListener {

		public void onItemClick(Skill skill);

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
		// Inflation and the four findViewById lookups happen only for a fresh row; reused rows
		// take the holder back from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_skill, null);
			viewTag = new ItemViewTag(
					(RelativeLayout) convertView.findViewById(R.id.item),
					(ImageView) convertView.findViewById(R.id.grid_icon),
					(TextView) convertView.findViewById(R.id.lb_skill),
					(Button) convertView.findViewById(R.id.btn_buy));
			convertView.setTag(viewTag);

		} else {
			viewTag = (ItemViewTag) convertView.getTag();
		}

		final Skill skill = mData.get(position);	
		// Only state 0 adds a price paragraph; for example, a cost of 500 yields the explanation,
		// a blank line and 購買需500金幣.
		if (skill.getState() == 0) {
			viewTag.mExplain.setText(new StringBuffer().append(skill.getExplain() + "\n\n")
					.append("購買需" + skill.getGold() + "金幣"));
		} else {
			viewTag.mExplain.setText(skill.getExplain());
		}
		viewTag.mIcon.setBackgroundResource(skill.getIcon());		

		// State 1 shows 使用 on the normal background, and any other state, including 0, shows 購買 on
		// the orange one; there is no in-use case here, unlike the background list.
		if(skill.getState() == 1){
			viewTag.mBuy.setBackgroundResource(R.drawable.btn_ok_selector);
			viewTag.mBuy.setText("使用");
		}else{
				viewTag.mBuy.setBackgroundResource(R.drawable.orange_btn);
				viewTag.mBuy.setText(new StringBuffer()
						.append("購買"));
		}

		// Replaced on each bind so a recycled button reports the position it now shows.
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
		private RelativeLayout mItem;// 項布局
		private ImageView mIcon;// 圖標
		private TextView mExplain;// 說明
		private Button mBuy;// 購買

		public ItemViewTag(RelativeLayout mItem, ImageView mIcon,TextView mExplain, Button mBuy) {
			this.mItem = mItem;
			this.mIcon = mIcon;
			this.mExplain = mExplain;
			this.mBuy = mBuy;
		}
	}
}
