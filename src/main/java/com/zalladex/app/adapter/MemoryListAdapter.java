/*
 * Shows a replaceable list of knowledge entries, each as one text row with a shortened question, a
 * shortened answer and an expression name from SecretaryUtil. Data arrives only through
 * setKnowledgeList, and tapping anywhere on a row passes that row's entry to the listener.
 */
package com.zalladex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalladex.app.apputils.SecretaryUtil;
import com.zalladex.app.model.Knowledge;
import com.xiaolai.hht.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 記憶列表 Adapter
 * 
 */
public class MemoryListAdapter extends BaseAdapter {
	private List<Knowledge.knowledgeList > mData = new ArrayList<Knowledge.knowledgeList >();
	private LayoutInflater mInflater;
	private Context mContext;
	private OnItemClickListener mItemClickListener;

	public MemoryListAdapter(Context mContext) {
		this.mContext = mContext;
		this.mInflater = LayoutInflater.from(mContext);
	
	}

	public void setOnItemClickListener(OnItemClickListener listener) {

		this.mItemClickListener = listener;

	}

	/**
	 * A null list is treated as empty. The entries are copied into mData, so later changes to the
	 * caller's list do not show until this is called again, and notifyDataSetChanged makes the
	 * list redraw.
	 */
	public void setKnowledgeList(List<Knowledge.knowledgeList> mKnowledgeList) {
		List<Knowledge.knowledgeList> mNewData = mKnowledgeList;
		if (mKnowledgeList == null) {
			mNewData = new ArrayList<Knowledge.knowledgeList>();
		}
		mData.clear();
		mData.addAll(mNewData);
		this.notifyDataSetChanged();
	}
	
	/**
	 * 自定义接口，用于回调列表项点击事件
	 * 
	 */
	public interface OnItemClickListener {

		public void onItemClick(Knowledge.knowledgeList knowledge);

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
			convertView = mInflater.inflate(R.layout.item_memory, null);
			viewTag = new ItemViewTag(
					(TextView) convertView.findViewById(R.id.lb_title));
			convertView.setTag(viewTag);

		} else {
			viewTag = (ItemViewTag) convertView.getTag();
		}
		final Knowledge.knowledgeList item = mData.get(position);
		String longquestion = item.getQuestion();
		String longanswer = item.getAnswer();
		String expressionName = SecretaryUtil.getExpressionName(item.getExpression());    //表情
		
		// Text longer than 15 characters is cut to its first 15 plus ..., so a 20-character
		// question shows as 18 characters, while one of exactly 15 is left whole. Both question
		// and answer must be non-null.
		if(longquestion.length() > 15){
			longquestion = longquestion.substring(0, 15);  	
			longquestion += "...";
		}
		
		if(longanswer.length() > 15){			
			longanswer = longanswer.substring(0, 15);
			longanswer += "...";
		}
		
        viewTag.lbtitle.setText(new StringBuffer().append("問句：" + longquestion + "\n").append("答句：" + longanswer + "\n").append("表情：" + expressionName ));
		
		// The whole row is clickable, and the listener captures the entry object itself rather
		// than a position.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(item);
				}
			}
		});
		
		return convertView;
	}

	/**
	 * Holds the single text view so recycled rows skip findViewById.
	 */
	class ItemViewTag {
		private TextView lbtitle;
		public ItemViewTag(TextView lbtitle ) {
			this.lbtitle = lbtitle;
		}
	}
}
