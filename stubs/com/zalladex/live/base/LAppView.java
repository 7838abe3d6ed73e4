package com.zalladex.live.base;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Live2D renderer's view, which is not rebuilt here: a plain view that fills its
 * parent with the background, shows a placeholder of the costume and writes the name of the last
 * motion or expression.
 */
public class LAppView extends TextView {

	public LAppView(Activity act) {
		super(act);
		setGravity(Gravity.CENTER);
		setTextColor(Color.DKGRAY);
		setTextSize(20);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		setPadding(0, h / 5, 0, 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(
				MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY));
	}
}
