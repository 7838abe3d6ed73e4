/*
 * The ChooseDialog for backgrounds. Each refresh builds a fresh BgListAdapter on the dialog's
 * context and gives it the stored item-click listener.
 */
package com.zalladex.app.widget;

import android.content.Context;
import android.widget.ListAdapter;

import com.zalladex.app.adapter.BgListAdapter;

public class BgChooseDialog extends ChooseDialog<BgListAdapter.OnItemClickListener> {

	public BgChooseDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected ListAdapter createAdapter(BgListAdapter.OnItemClickListener itemClickListener) {
		BgListAdapter adapter = new BgListAdapter(getContext());
		adapter.setOnItemClickListener(itemClickListener);
		return adapter;
	}
}
