/*
 * Lists seven daily gift packs, each bound to a row with an icon, a description and a claim
 * button. Each pack's claim state is read from SecretaryUtil.getPresentState once, when initData
 * runs in the constructor. getView works out the gold amount and the button look from the pack's
 * num and state. A button click passes the Present at that row to the registered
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

import com.hht.lucky.R;
import com.zalladex.app.apputils.SecretaryUtil;
import com.zalladex.app.model.Present;

import java.util.ArrayList;
import java.util.List;

public class PresentListAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Filled once by initData and fixed after that, so positions index it directly.
	 */
	private List<Present> mData = new ArrayList<Present>();

	public PresentListAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		initData();
	}

	/**
	 * The second argument runs 0, 2, 3, 4, 5, 6, 7. Only the first entry uses the daily drawable.
	 * Each key string is also the one passed to getPresentState.
	 */
	private void initData() {
		Present present = new Present(R.drawable.daily, 0, "login_task", "每日登录礼包",  SecretaryUtil.getPresentState("login_task"));
		mData.add(present);
		
		Present present2 = new Present(R.drawable.present, 2, "teach_task", "每日教学礼包",  SecretaryUtil.getPresentState("teach_task"));
		mData.add(present2);
		
		Present present3 = new Present(R.drawable.present, 3, "chat_task", "每日聊天礼包",  SecretaryUtil.getPresentState("chat_task"));
		mData.add(present3);
		
		Present present4 = new Present(R.drawable.present, 4, "chothes_task", "每日换装礼包",  SecretaryUtil.getPresentState("chothes_task"));
		mData.add(present4);
		
		Present present5 = new Present(R.drawable.present, 5, "bg_task", "每日换场景礼包",  SecretaryUtil.getPresentState("bg_task"));
		mData.add(present5);
		
		Present present6 = new Present(R.drawable.present, 6, "touch_task", "每日触碰礼包",  SecretaryUtil.getPresentState("touch_task"));
		mData.add(present6);
		
		Present present7 = new Present(R.drawable.present, 7, "skill_task", "每日才艺礼包",  SecretaryUtil.getPresentState("skill_task"));
		mData.add(present7);
		
	}

	/**
	 * Null until setOnItemClickListener is set, and clicks are ignored while it stays null.
	 */
	private OnItemClickListener mItemClickListener;
	public interface OnItemClickListener {
		void onItemClick(Present item);
	}
	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		mItemClickListener = itemClickListener;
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
	 * Rows are recycled, so the description, icon and button are all rewritten on every bind to
	 * replace the previous pack's values.
	 */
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
			// The holder is kept in the view tag so later binds skip findViewById.
			convertView.setTag(viewTag);

		} else {
			viewTag = (ItemViewTag) convertView.getTag();
		}
		
		final Present present = mData.get(position);
		// The gold shown is chosen by num: 200 for num 0, 50 for nums 1 to 7, and 0 for any other
		// num. For example, num 0 shows 200 and num 3 shows 50.
		int gold = 0;
		if(present.getNum() == 0){
			gold = 200;
		}else if(present.getNum() == 1){
			gold = 50;
		}else if(present.getNum() == 2){
			gold = 50;
		}else if(present.getNum() == 3){
			gold = 50;
		}else if(present.getNum() == 4){
			gold = 50;
		}else if(present.getNum() == 5){
			gold = 50;
		}else if(present.getNum() == 6){
			gold = 50;
		}else if(present.getNum() == 7){
			gold = 50;
		}
		// Num 8 swaps the gold line for a fixed reward line, and num 9 shows the description
		// alone. Every other num shows the description, a blank line and the gold amount worked
		// out above.
		if(present.getNum() == 8){
			viewTag.mExplain.setText(new StringBuffer()
			.append(present.getExplain() + "\n\n")
			.append("15秒奖100金币"));
		}else if(present.getNum() == 9){
			viewTag.mExplain.setText(new StringBuffer()
			.append(present.getExplain()));
		}else{
			viewTag.mExplain.setText(new StringBuffer()
			.append(present.getExplain() + "\n\n")
			.append("内含" + gold)
			.append("金币"));
		}
		
		viewTag.mIcon.setBackgroundResource(present.getIcon());
		// The num checks come before state, so nums 8 and 9 always get the enabled button with
		// their own labels. For other packs, state 0 gets the enabled claim button, state 1 the
		// disabled claimed button, and any other state the orange button.
		if(present.getNum() == 8){
			viewTag.mDraw.setBackgroundResource(R.drawable.btn_ok_selector);
			viewTag.mDraw.setText("观看");
		}else if(present.getNum() == 9){
			viewTag.mDraw.setBackgroundResource(R.drawable.btn_ok_selector);
			viewTag.mDraw.setText("进入");
		}else if(present.getState() == 0){
			viewTag.mDraw.setBackgroundResource(R.drawable.btn_ok_selector);
			viewTag.mDraw.setText("领取");
		}else if(present.getState() == 1){
			viewTag.mDraw.setBackgroundResource(R.drawable.btn_ok_disable);
			viewTag.mDraw.setText("已领取");
		}else {
			viewTag.mDraw.setBackgroundResource(R.drawable.orange_btn);
			viewTag.mDraw.setText("未完成");
		}

		// The handler is attached in every case, including the disabled claimed look. It reads
		// mData at click time, so the listener must check the pack's state itself.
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
	 * Caches the row's child views and is created once per inflated layout.
	 */
	class ItemViewTag {
		private RelativeLayout mItem;
		private ImageView mIcon;
		private TextView mExplain;
		private Button mDraw;

		public ItemViewTag(RelativeLayout item, ImageView icon, TextView explain, Button draw) {
			mItem = item;
			mIcon = icon;
			mExplain = explain;
			mDraw = draw;
		}
	}
}
