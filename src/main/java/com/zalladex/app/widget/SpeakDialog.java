/*
 * Shows the character's answer in a themed dialog, with a loading sign while the answer is
 * awaited.
 */
package com.zalladex.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hht.lucky.R;

/**
 * 显示模型的回答，等待回答时显示加载标志
 */
public class SpeakDialog extends Dialog {

	private TextView lbAnswer;
	private View pbLoading;

	public SpeakDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.dialog_speak);
		lbAnswer = (TextView) findViewById(R.id.lb_answer);
		pbLoading = findViewById(R.id.pb_loading);
	}

	/**
	 * The answer takes the place of the waiting sign.
	 */
	public void say(String msg) {
		// say does not show the dialog; the dialog appears only through startLoadingAnimation.
		pbLoading.setVisibility(View.GONE);
		lbAnswer.setText(msg);
	}

	/**
	 * The old answer is cleared and the sign shown before the dialog appears, so the previous text
	 * never flashes.
	 */
	public void startLoadingAnimation() {
		lbAnswer.setText("");
		pbLoading.setVisibility(View.VISIBLE);
		show();
	}

	/**
	 * Only the sign is hidden; the text and the dialog stay as they are.
	 */
	public void stopLoadingAnimation() {
		pbLoading.setVisibility(View.GONE);
	}
}
