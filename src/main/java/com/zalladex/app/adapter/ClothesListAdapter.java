/*
 * Shows a fixed list of two outfits as rows with an icon, a description and an action button. Each
 * outfit's state is read from SecretaryUtil.getCostumeState once, when the constructor runs
 * initData. The outfit currently in use is asked for again on every getView call. A click on the
 * button passes the Clothes at that row to the registered OnItemClickListener.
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
import com.zalladex.app.model.Clothes;

import java.util.ArrayList;
import java.util.List;

public class ClothesListAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Built once in the constructor and never changed afterwards, so getCount is always the number
	 * of entries added in initData.
	 */
	private List<Clothes> mData = new ArrayList<Clothes>();

	public ClothesListAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		initData();
	}

	/**
	 * The key string in each constructor call is the same one handed to getCostumeState, so every
	 * entry's stored state belongs to that outfit.
	 */
	private void initData() {
		Clothes clothes = new Clothes(R.drawable.clothes00, "水手服", "model_00", 0, SecretaryUtil.getCostumeState("model_00"), 0,0);
		mData.add(clothes);
		Clothes clothes1 = new Clothes(R.drawable.clothes01, "泳装", "model_01", 1, SecretaryUtil.getCostumeState("model_01"), 5000,0);
		mData.add(clothes1);
	}

	/**
	 * Null until setOnItemClickListener is called, and until then button clicks do nothing.
	 */
	private OnItemClickListener mItemClickListener;
	public interface OnItemClickListener {
		void onItemClick(Clothes item);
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
	 * Views are recycled, so both the button and the description are written on every call. A
	 * reused row must not keep another outfit's label or price.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemViewTag viewTag;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_clothes, null);
			viewTag = new ItemViewTag(
					(RelativeLayout) convertView.findViewById(R.id.item),
					(ImageView) convertView.findViewById(R.id.grid_icon),
					(TextView) convertView.findViewById(R.id.lb_clothes_explain),
					(Button) convertView.findViewById(R.id.btn_buy));
			// The holder rides on the view's tag, so later binds of the same row skip
			// findViewById.
			convertView.setTag(viewTag);

		} else {
			viewTag = (ItemViewTag) convertView.getTag();
		}
		
		Clothes clothes = mData.get(position);
		
		viewTag.mIcon.setBackgroundResource(clothes.getIcon());
		// Checking the outfit in use before state means the outfit being worn shows the disabled
		// button even if it is owned. Otherwise state 1 shows the use button and anything else
		// shows the purchase button.
		if(clothes.getNum() == SecretaryUtil.getCurrentModel()){
			viewTag.mBuy.setBackgroundResource(R.drawable.btn_ok_disable);
			viewTag.mBuy.setText("使用中");
		}else if(clothes.getState() == 1){
			viewTag.mBuy.setBackgroundResource(R.drawable.btn_ok_selector);
			viewTag.mBuy.setText("使用");
		}else{
			viewTag.mBuy.setBackgroundResource(R.drawable.orange_btn);
			viewTag.mBuy.setText(new StringBuffer()
			.append("购买"));
		}
		
		// Only state 0 appends the price. An outfit with gold 5000 shows its description, a blank
		// line, then a price line containing 5000.
		if(clothes.getState() == 0){
			viewTag.mExplain.setText(new StringBuffer()
			.append(clothes.getExplain() + "\n\n")
			.append("购买需" + clothes.getGold() + "金币"));
		}else{
			viewTag.mExplain.setText(clothes.getExplain());
		}
		
		// The click handler is replaced on each bind, so it always reports this row's position and
		// reads mData when the click happens.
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

	/**
	 * One instance per inflated row, caching the child views that getView fills in.
	 */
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
