/*
 * createView must run first, because it makes the view that every other method draws on.
 * changeModel and changeBackground save the new index before showing it, so the view always
 * matches the stored choice.
 */
package com.zalladex.live.base;

import android.app.Activity;
import android.view.View;

import com.hht.lucky.R;
import com.zalladex.app.apputils.SecretaryUtil;

/**
 * Keeps the character's costume and background, saved with SecretaryUtil so that they stay over
 * a new start, and shows them, with its motions and expressions, on the LAppView. A tap on the
 * character finishes the daily touch task.
 */
public class LAppLive2DManager {

	/** The backgrounds, by the number that BgListAdapter gives each. */
	private static final int[] BACK_IMAGES = { R.drawable.bg00, R.drawable.bg01, R.drawable.bg02,
			R.drawable.bg03, R.drawable.bg04, R.drawable.bg05 };

	/** The costumes, by the number that ClothesListAdapter gives each. */
	private static final int[] MODELS = { R.drawable.clothes00, R.drawable.clothes01 };

	private LAppView view;

	public LAppView createView(Activity act) {
		view = new LAppView(act);
		showModel();
		view.setBackgroundResource(getBackImageId());
		// 触碰完成每日触碰任务
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SecretaryUtil.taskFinish("touch_task");
			}
		});
		return view;
	}

	public void changeModel(int num) {
		// num must be 0 or 1, the range of MODELS, or showModel throws
		// ArrayIndexOutOfBoundsException.
		SecretaryUtil.setCurrentModel(num);
		showModel();
	}

	public void changeBackground(int num) {
		// num must be 0 to 5, the range of BACK_IMAGES, or getBackImageId throws.
		SecretaryUtil.setCurrentBg(num);
		view.setBackgroundResource(getBackImageId());
	}

	public void startMotion(String group, int no) {
		// The group and number are shown as text; for example, idle and 2 give idle 2.
		view.setText(group + " " + no);
	}

	public void soundEvent(String event) {
		view.setText(event);
	}

	public int getBackImageId() {
		return BACK_IMAGES[SecretaryUtil.getCurrentBg()];
	}

	public void onResume() {
		// The stand-in view has no renderer to resume.
	}

	public void onPause() {
		// The stand-in view has no renderer to pause.
	}

	private void showModel() {
		// The costume goes in the top drawable slot, above the text.
		view.setCompoundDrawablesWithIntrinsicBounds(0, MODELS[SecretaryUtil.getCurrentModel()], 0, 0);
	}
}
