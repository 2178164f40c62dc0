/*
 * Lists four gift packs built once in the constructor, each carrying a state read from
 * SecretaryUtil.getPresentState by its key. getView derives a gold amount from the pack's number,
 * composes the description text, and picks the button's label and background. Numbers 8 and 9 get
 * their own text and button, checked ahead of any state. A button press only hands the pack to the
 * listener set through setOnItemClickListener.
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
import com.zalladex.app.model.Present;
import com.xiaolai.hht.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 禮包 列表适配器
 * 
 */
public class PresentListAdapter extends BaseAdapter {
	private List<Present> mData = new ArrayList<Present>();
	private LayoutInflater mInflater;
	private Context mContext;
	private OnItemClickListener mItemClickListener;

	public PresentListAdapter(Context mContext) {
		this.mContext = mContext;
		this.mInflater = LayoutInflater.from(mContext);
		initData();
	}

	/**
	 * Each key string is used both to read the state and to build the Present, keeping the two
	 * matched; the state is read once here and is not refreshed later.
	 */
	private void initData() {
		Present present = new Present(R.drawable.daily, 0, "login_task",
				"每日登錄禮包", SecretaryUtil.getPresentState("login_task"));
		mData.add(present);
		
		present = new Present(R.drawable.present, 1, "food_task",
				"每日餵食禮包", SecretaryUtil.getPresentState("food_task"));
		mData.add(present);
		
		present = new Present(R.drawable.present, 2, "teach_task",
				"每日教學禮包", SecretaryUtil.getPresentState("teach_task"));
		mData.add(present);
		present = new Present(R.drawable.present, 3, "chat_task",
				"每日聊天禮包", SecretaryUtil.getPresentState("chat_task"));
		mData.add(present);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {

		this.mItemClickListener = listener;

	}

	/**
	 * 自定义接口，用于回调按钮点击事件
	 * 
	 */
	public interface OnItemClickListener {

		public void onItemClick(Present present);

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
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_present, null);
			viewTag = new ItemViewTag(
					(RelativeLayout) convertView.findViewById(R.id.item),
					(ImageView) convertView.findViewById(R.id.grid_icon),
					(TextView) convertView.findViewById(R.id.lb_explain),
					(Button) convertView.findViewById(R.id.btn_draw));
			convertView.setTag(viewTag);

		} else {
			viewTag = (ItemViewTag) convertView.getTag();
		}

		// Number 0 yields 10 gold, numbers 1 to 7 yield 5, and any other number keeps 0.
		int gold = 0;
		final Present present = mData.get(position);
		
		if(present.getNum() == 0){
			gold = 10;
		}else if(present.getNum() == 1){
			gold = 5;
		}else if(present.getNum() == 2){
			gold = 5;
		}else if(present.getNum() == 3){
			gold = 5;
		}else if(present.getNum() == 4){
			gold = 5;
		}else if(present.getNum() == 5){
			gold = 5;
		}else if(present.getNum() == 6){
			gold = 5;
		}else if(present.getNum() == 7){
			gold = 5;
		}
		
		// Number 8 shows its own reward line and number 9 shows the explanation alone. Every other
		// number appends the derived amount; for example, number 0 gives the explanation, a blank
		// line and 內含10金幣.
		if(present.getNum() == 8){
			viewTag.mExplain.setText(new StringBuffer().append(present.getExplain() + "\n\n")
					.append("15秒獎100金幣"));
		}else if(present.getNum() == 9){
			viewTag.mExplain.setText(new StringBuffer().append(present.getExplain()));
		}else{
			viewTag.mExplain.setText(new StringBuffer().append(present.getExplain() + "\n\n")
					.append("內含" + gold).append("金幣"));
		}
		

		viewTag.mIcon.setBackgroundResource(present.getIcon());	
			
		// Numbers 8 and 9 are checked before state, so their button always uses the enabled
		// background. For the rest, state 0 shows 領取, state 1 shows the disabled 已領取, and any
		// other state shows 未完成.
		if(present.getNum() == 8){
			viewTag.mDraw.setBackgroundResource(R.drawable.btn_ok_selector);
			viewTag.mDraw.setText("觀看");
		}else if(present.getNum() == 9){
			viewTag.mDraw.setBackgroundResource(R.drawable.btn_ok_selector);
			viewTag.mDraw.setText("進入");
		}else if(present.getState() == 0){
			viewTag.mDraw.setBackgroundResource(R.drawable.btn_ok_selector);
			viewTag.mDraw.setText("領取");
		}else if(present.getState() == 1){
			viewTag.mDraw.setBackgroundResource(R.drawable.btn_ok_disable);
			viewTag.mDraw.setText("已領取");
		}else{
				viewTag.mDraw.setBackgroundResource(R.drawable.orange_btn);
				viewTag.mDraw.setText("未完成");
		}

		// The listener is attached whatever the label, so presses on claimed or unfinished packs
		// still reach the callback.
		viewTag.mDraw.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {			
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(mData.get(position));
				}

			}
		});

		return convertView;
	}

	/**
	 * View holder stored as the row's tag so recycled rows reuse these four lookups.
	 */
	class ItemViewTag {
		private RelativeLayout mItem;
		private ImageView mIcon;
		private TextView mExplain;
		private Button mDraw;

		public ItemViewTag(RelativeLayout mItem, ImageView mIcon,TextView mExplain, Button mDraw) {
			this.mItem = mItem;
			this.mIcon = mIcon;
			this.mExplain = mExplain;
			this.mDraw = mDraw;
			
		}
	}
}
