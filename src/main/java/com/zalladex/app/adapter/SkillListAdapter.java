/*
 * Lists five skills for SkillChooseDialog, each row with an icon, an explanation and a button.
 * Each skill's state is read from SecretaryUtil once, when the adapter is made. A change of state
 * therefore shows only after a new adapter is built, which ChooseDialog.refresh does. A tap on a
 * row's button hands that row's Skill to the listener set with setOnItemClickListener.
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
import com.zalladex.app.apputils.StringManager;
import com.zalladex.app.model.Skill;

import java.util.ArrayList;
import java.util.List;

public class SkillListAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private List<Skill> mData = new ArrayList<Skill>();

	public SkillListAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		initData();
	}

	/**
	 * Keys skill_00 to skill_04 and numbers 0 to 4 follow list order, and every skill is given 100
	 * gold.
	 */
	private void initData() {
		Skill skill = new Skill(R.drawable.skill, StringManager.SKILL_EXPLAIN_00, "skill_00", 0, SecretaryUtil.getSkillState("skill_00"), 100);
		mData.add(skill);
		Skill skill1 = new Skill(R.drawable.skill, StringManager.SKILL_EXPLAIN_01, "skill_01", 1, SecretaryUtil.getSkillState("skill_01"), 100);
		mData.add(skill1);
		Skill skill2 = new Skill(R.drawable.skill, StringManager.SKILL_EXPLAIN_02, "skill_02", 2, SecretaryUtil.getSkillState("skill_02"), 100);
		mData.add(skill2);
		Skill skill3 = new Skill(R.drawable.skill, StringManager.SKILL_EXPLAIN_03, "skill_03", 3, SecretaryUtil.getSkillState("skill_03"), 100);
		mData.add(skill3);
		Skill skill4 = new Skill(R.drawable.skill, StringManager.SKILL_EXPLAIN_04, "skill_04", 4, SecretaryUtil.getSkillState("skill_04"), 100);
		mData.add(skill4);
	}

	private OnItemClickListener mItemClickListener;
	public interface OnItemClickListener {
		void onItemClick(Skill item);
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemViewTag viewTag;
		// Rows are recycled. A view is inflated and its children cached in an ItemViewTag only
		// when none is handed in; otherwise the cached tag is reused, which avoids repeated
		// findViewById calls.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_skill, null);
			viewTag = new ItemViewTag(
					(RelativeLayout) convertView.findViewById(R.id.item),
					(ImageView) convertView.findViewById(R.id.grid_icon),
					(TextView) convertView.findViewById(R.id.lb_explain),
					(Button) convertView.findViewById(R.id.btn_buy));
			convertView.setTag(viewTag);

		} else {
			viewTag = (ItemViewTag) convertView.getTag();
		}

		Skill skill = mData.get(position);

		viewTag.mIcon.setBackgroundResource(skill.getIcon());
		// State 1 gets the use button and the plain explanation. Any other state, 0 included, gets
		// the buy button and the price: with gold 100 the text is the explanation, a blank line,
		// then 购买需100金币.
		if(skill.getState() == 1){
			viewTag.mBuy.setBackgroundResource(R.drawable.btn_ok_selector);
			viewTag.mBuy.setText("使用");
			viewTag.mExplain.setText(skill.getExplain());
		}else{
			viewTag.mBuy.setBackgroundResource(R.drawable.orange_btn);
			viewTag.mBuy.setText("购买");
			viewTag.mExplain.setText(new StringBuffer()
			.append(skill.getExplain() + "\n\n")
			.append("购买需" + skill.getGold() + "金币"));
		}

		// The listener is set again on every bind, so a recycled button reports its current row.
		// With no listener set, taps do nothing.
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
		private RelativeLayout mItem;
		private ImageView mIcon;
		private TextView mExplain;
		private Button mBuy;

		public ItemViewTag(RelativeLayout item, ImageView icon, TextView explain, Button buy) {
			mItem = item;
			mIcon = icon;
			mExplain = explain;
			mBuy = buy;
		}
	}
}
