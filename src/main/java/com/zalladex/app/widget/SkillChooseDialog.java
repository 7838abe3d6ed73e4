/*
 * The ChooseDialog for skills. Each refresh builds a new SkillListAdapter, which re-reads every
 * skill's state from SecretaryUtil.
 */
package com.zalladex.app.widget;

import android.content.Context;
import android.widget.ListAdapter;

import com.zalladex.app.adapter.SkillListAdapter;

public class SkillChooseDialog extends ChooseDialog<SkillListAdapter.OnItemClickListener> {

	public SkillChooseDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected ListAdapter createAdapter(SkillListAdapter.OnItemClickListener itemClickListener) {
		SkillListAdapter adapter = new SkillListAdapter(getContext());
		adapter.setOnItemClickListener(itemClickListener);
		return adapter;
	}
}
