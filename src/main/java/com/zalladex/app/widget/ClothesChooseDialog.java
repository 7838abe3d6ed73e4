/*
 * The ChooseDialog for costumes. Each refresh builds a fresh ClothesListAdapter on the dialog's
 * context and gives it the stored item-click listener.
 */
package com.zalladex.app.widget;

import android.content.Context;
import android.widget.ListAdapter;

import com.zalladex.app.adapter.ClothesListAdapter;

public class ClothesChooseDialog extends ChooseDialog<ClothesListAdapter.OnItemClickListener> {

	public ClothesChooseDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected ListAdapter createAdapter(ClothesListAdapter.OnItemClickListener itemClickListener) {
		ClothesListAdapter adapter = new ClothesListAdapter(getContext());
		adapter.setOnItemClickListener(itemClickListener);
		return adapter;
	}
}
