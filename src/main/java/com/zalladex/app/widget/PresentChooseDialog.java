/*
 * The ChooseDialog for presents. Each refresh builds a fresh PresentListAdapter on the dialog's
 * context and gives it the stored item-click listener.
 */
package com.zalladex.app.widget;

import android.content.Context;
import android.widget.ListAdapter;

import com.zalladex.app.adapter.PresentListAdapter;

public class PresentChooseDialog extends ChooseDialog<PresentListAdapter.OnItemClickListener> {

	public PresentChooseDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected ListAdapter createAdapter(PresentListAdapter.OnItemClickListener itemClickListener) {
		PresentListAdapter adapter = new PresentListAdapter(getContext());
		adapter.setOnItemClickListener(itemClickListener);
		return adapter;
	}
}
