/*
 * Base class for the choose dialogs: a full-width list whose adapter each subclass builds in
 * createAdapter.
 */
package com.zalladex.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A dialog that lists one adapter's items. The adapters read each item's state once, when they
 * are made, so refresh() makes the adapter anew, with the item-click listener.
 */
public abstract class ChooseDialog<L> extends Dialog {

	private ListView listView;
	private L itemClickListener;

	public ChooseDialog(Context context, int theme) {
		super(context, theme);
		listView = new ListView(context);
		setContentView(listView);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Set the listener before calling refresh. The adapter receives it only when the adapter is
	 * made, so a later change takes effect at the next refresh.
	 */
	public void setOnItemClickListener(L itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * Until the first refresh the list has no adapter and shows nothing.
	 */
	public void refresh() {
		listView.setAdapter(createAdapter(itemClickListener));
	}

	protected abstract ListAdapter createAdapter(L itemClickListener);
}
