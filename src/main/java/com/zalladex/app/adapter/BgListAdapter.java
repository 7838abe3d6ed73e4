/*
 * Builds a fixed list of six background scenes and binds each one to a row with an icon, a
 * description and one action button. Each scene's state is read once from SecretaryUtil when the
 * adapter is constructed and kept in its Bg object. The current scene is asked for again on every
 * getView call. The button passes the row's Bg to the listener registered through
 * setOnItemClickListener, and this class changes no state itself.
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
import com.zalladex.app.model.Bg;

import java.util.ArrayList;
import java.util.List;

public class BgListAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Filled only by initData in the constructor, so list order is display order and a row's
	 * position indexes straight into it.
	 */
	private List<Bg> mData = new ArrayList<Bg>();

	public BgListAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		initData();
	}

	/**
	 * Each key string is passed both to the Bg constructor and to SecretaryUtil.getBgState, so
	 * each entry carries the state stored under its own key.
	 */
	private void initData() {
		Bg bg = new Bg(R.drawable.bg00, 0, "bg_00", "卧室",  SecretaryUtil.getBgState("bg_00"), 0);
		mData.add(bg);
		Bg bg1 = new Bg(R.drawable.bg01, 1, "bg_01", "场景一", SecretaryUtil.getBgState("bg_01"), 200);
		mData.add(bg1);
		Bg bg2 = new Bg(R.drawable.bg02, 2, "bg_02", "场景二", SecretaryUtil.getBgState("bg_02"), 200);
		mData.add(bg2);
		Bg bg3 = new Bg(R.drawable.bg03, 3, "bg_03", "场景三", SecretaryUtil.getBgState("bg_03"), 200);
		mData.add(bg3);
		Bg bg4 = new Bg(R.drawable.bg04, 4, "bg_04", "场景四", SecretaryUtil.getBgState("bg_04"), 200);
		mData.add(bg4);
		Bg bg5 = new Bg(R.drawable.bg05, 5, "bg_05", "场景五", SecretaryUtil.getBgState("bg_05"), 200);
		mData.add(bg5);
	}

	/**
	 * Stays null until setOnItemClickListener is called, and the null check in the click handler
	 * drops any click made before then.
	 */
	private OnItemClickListener mItemClickListener;
	public interface OnItemClickListener {
		void onItemClick(Bg item);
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
	 * Recycled rows arrive as convertView, so each branch below must set every view field.
	 * Otherwise a reused row would keep the previous scene's text or button look.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemViewTag viewTag;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_bg, null);
			viewTag = new ItemViewTag(
					(RelativeLayout) convertView.findViewById(R.id.item),
					(ImageView) convertView.findViewById(R.id.grid_icon),
					(TextView) convertView.findViewById(R.id.lb_explain),
					(Button) convertView.findViewById(R.id.btn_buy));
			// Storing the holder as the view's tag lets recycled rows skip the findViewById
			// lookups.
			convertView.setTag(viewTag);

		} else {
			viewTag = (ItemViewTag) convertView.getTag();
		}
		
		final Bg bg = mData.get(position);
		
		viewTag.mIcon.setBackgroundResource(bg.getIcon());
		// State 0 adds a blank line and the gold price under the description. For example, a scene
		// with gold 200 shows its description and then a price line containing 200. Any other
		// state shows the description alone.
		if(bg.getState()==0){
			viewTag.mExplain.setText(new StringBuffer()
			.append(bg.getExplain() + "\n\n")
			.append("购买需" + bg.getGold() + "金币"));
		}else{
			viewTag.mExplain.setText(bg.getExplain());
		}
		// The current-scene test runs first, so the scene in use always gets the disabled button
		// whatever its state. After that, state 1 gets the use button and every other state gets
		// the purchase button.
		if(bg.getNum() == SecretaryUtil.getCurrentBg()){
			viewTag.mBuy.setBackgroundResource(R.drawable.btn_ok_disable);
			viewTag.mBuy.setText("使用中");
		}else if(bg.getState() == 1){
			viewTag.mBuy.setBackgroundResource(R.drawable.btn_ok_selector);
			viewTag.mBuy.setText("使用");
		}else{
			viewTag.mBuy.setBackgroundResource(R.drawable.orange_btn);
			viewTag.mBuy.setText(new StringBuffer()
			.append("购买"));
		}

		// A new listener is attached on each bind so a recycled button reports this row. It looks
		// up mData at click time rather than reading the captured bg.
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
	 * Created once per inflated row and reached through the view tag afterwards.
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
