/*
 * Lists six consumable foods, each row showing a name, a description with its gold cost, an icon
 * and a use button. The entries are fixed in initData, with names and descriptions taken from
 * StringManager constants. Whether a food is finished is asked of SecretaryUtil every time a row
 * binds, so a call to notifyDataSetChanged is enough to refresh the button. A button click passes
 * that row's Food to the registered OnItemClickListener.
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
import com.zalladex.app.model.Food;

import java.util.ArrayList;
import java.util.List;

public class FoodListAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Filled once by initData, so a position is a direct index and getItemId can simply return it.
	 */
	private List<Food> mData = new ArrayList<Food>();

	public FoodListAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		initData();
	}

	/**
	 * Every entry uses the same drawable, and each key string is what getView later passes to
	 * SecretaryUtil.getFoodFinished.
	 */
	private void initData() {
		Food food = new Food(R.drawable.food, "food_00", StringManager.FOOD_NAME_00, StringManager.FOOD_EXPLAIN_00, 20);
		mData.add(food);
		Food food1 = new Food(R.drawable.food, "food_01", StringManager.FOOD_NAME_01, StringManager.FOOD_EXPLAIN_01, 10);
		mData.add(food1);
		Food food2 = new Food(R.drawable.food, "food_02", StringManager.FOOD_NAME_02, StringManager.FOOD_EXPLAIN_02, 30);
		mData.add(food2);
		Food food3 = new Food(R.drawable.food, "food_03", StringManager.FOOD_NAME_03, StringManager.FOOD_EXPLAIN_03, 15);
		mData.add(food3);
		Food food4 = new Food(R.drawable.food, "food_04", StringManager.FOOD_NAME_04, StringManager.FOOD_EXPLAIN_04, 10);
		mData.add(food4);
		Food food5 = new Food(R.drawable.food, "food_05", StringManager.FOOD_NAME_05, StringManager.FOOD_EXPLAIN_05, 10);
		mData.add(food5);
	}

	/**
	 * Null until setOnItemClickListener is called, and the click handler checks for null before
	 * using it.
	 */
	private OnItemClickListener mItemClickListener;
	public interface OnItemClickListener {
		void onItemClick(Food item);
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
	 * Recycled rows come in as convertView, so name, description, icon and button are all
	 * rewritten here. Stale values from another food cannot survive a reuse.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemViewTag viewTag;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_food, null);
			viewTag = new ItemViewTag(
					(RelativeLayout) convertView.findViewById(R.id.item),
					(ImageView) convertView.findViewById(R.id.grid_icon),
					(TextView) convertView.findViewById(R.id.lb_food_name),
					(TextView) convertView.findViewById(R.id.lb_food_explain),
					(Button) convertView.findViewById(R.id.btn_use));
			// Keeping the holder in the view tag avoids repeated findViewById calls on recycled
			// rows.
			convertView.setTag(viewTag);

		} else {
			viewTag = (ItemViewTag) convertView.getTag();
		}
		
		Food food = mData.get(position);
		
		viewTag.mName.setText(food.getName());
		
		// Unlike the scene and outfit lists, the cost line is always shown, on the line after the
		// description. A food with gold 30 reads its description, then a cost line containing 30.
		viewTag.mExplain.setText(new StringBuffer()
		.append(food.getExplain() + "\n")
		.append("使用消耗" + food.getGold() + "金币"));
		
		viewTag.mIcon.setBackgroundResource(food.getIcon());
		
		// This is queried live on every bind, not captured when the list is built. A food that
		// becomes finished shows the disabled look the next time its row is bound.
		if(SecretaryUtil.getFoodFinished(food.getKey())){
			viewTag.mUse.setBackgroundResource(R.drawable.btn_ok_disable);
			viewTag.mUse.setText("已用完");
		}else{
			viewTag.mUse.setBackgroundResource(R.drawable.btn_ok_selector);
			viewTag.mUse.setText("使用");
		}
		
		// The handler is attached whatever the finished state, so clicks are still forwarded when
		// the button has the finished look. Only its background and text differ.
		viewTag.mUse.setOnClickListener(new View.OnClickListener() {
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
	 * Per-row cache of the five child views, created once per inflated layout.
	 */
	class ItemViewTag {
		private RelativeLayout mItem;
		private ImageView mIcon;
		private TextView mName;
		private TextView mExplain;
		private Button mUse;

		public ItemViewTag(RelativeLayout item, ImageView icon, TextView name, TextView explain, Button use) {
			mItem = item;
			mIcon = icon;
			mName = name;
			mExplain = explain;
			mUse = use;
		}
	}
}
