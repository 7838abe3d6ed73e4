/*
 * Displays a replaceable list of Knowledge.knowledgeList entries, one text row each, giving a
 * shortened question, a shortened answer and an expression name. Callers supply the data through
 * setKnowledgeList, which replaces the whole list and tells the view to refresh. Tapping a row
 * passes that entry to the registered OnItemClickListener.
 */
package com.zalladex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hht.lucky.R;
import com.zalladex.app.apputils.SecretaryUtil;
import com.zalladex.app.model.Knowledge;

import java.util.ArrayList;
import java.util.List;

public class MemoryListAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Starts empty and changes only through setKnowledgeList, so the list shows nothing until that
	 * is called.
	 */
	private List<Knowledge.knowledgeList> mData = new ArrayList<Knowledge.knowledgeList>();

	public MemoryListAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	private OnItemClickListener mItemClickListener;

	public interface OnItemClickListener {
		void onItemClick(Knowledge.knowledgeList knowledge);
	}

	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		mItemClickListener = itemClickListener;
	}
	
	/**
	 * The caller's items are copied into mData instead of keeping the caller's list. A null
	 * argument is treated as an empty list, which clears the display. Clearing before adding means
	 * duplicates from an earlier call never pile up.
	 */
	public void setKnowledgeList(List<Knowledge.knowledgeList> data){
		List<Knowledge.knowledgeList> addList = data;
		if(addList == null){
			addList = new ArrayList<Knowledge.knowledgeList>();
		}
		
		mData.clear();
		mData.addAll(addList);
		
		// Without this call the list view would keep showing the old count and rows.
		notifyDataSetChanged();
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

	/**
	 * The whole row is the click target here, and the handler passes the captured entry rather
	 * than looking it up again.
	 */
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

		final Knowledge.knowledgeList knowledge = mData.get(position);
		
		String question = knowledge.getQuestion();
		String answer = knowledge.getAnswer();
		String expression = knowledge.getExpression();
		// The stored expression value is turned into a display name by SecretaryUtil before it is
		// shown.
		expression = SecretaryUtil.getExpressionName(expression);

		// Text longer than 15 characters is cut to its first 15 and followed by three dots. A
		// 20-character question becomes 18 characters, while one of exactly 15 is left as it is.
		if(question.length() > 15){
			question = question.substring(0, 15) + "...";
		}
		if(answer.length() > 15){
			answer = answer.substring(0, 15) + "...";
		}

		// The three parts go on separate lines, each with its own label prefix.
		viewTag.lbtitle.setText(new StringBuffer()
				.append("问句：" + question + "\n")
				.append("答句：" + answer + "\n")
				.append("表情：" + expression));
		
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(knowledge);
				}
			}
		});

		return convertView;
	}

	/**
	 * Holds the row's only text view, cached in the view tag for recycled rows.
	 */
	class ItemViewTag {
		private TextView lbtitle;

		public ItemViewTag(TextView title) {
			lbtitle = title;
		}
	}
}
