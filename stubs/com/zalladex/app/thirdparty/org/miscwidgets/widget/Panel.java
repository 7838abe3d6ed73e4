package com.zalladex.app.thirdparty.org.miscwidgets.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * Stand-in for a third-party sliding panel widget that no registry serves. Its first child is
 * the handle, its second the content: a tap on the handle opens or closes the content, sliding it
 * in or out eased by the interpolator, and tells the listener.
 */
public class Panel extends LinearLayout {

	public interface OnPanelListener {
		void onPanelClosed(Panel panel);

		void onPanelOpened(Panel panel);
	}

	private OnPanelListener panelListener;
	private Interpolator interpolator;
	private View content;

	public Panel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Handle and content are taken by child index, whereas the real widget finds them by the
		// ids given in its handle and content layout attributes.
		content = getChildAt(1);
		getChildAt(0).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				toggle();
			}
		});
	}

	public void setOnPanelListener(OnPanelListener onPanelListener) {
		panelListener = onPanelListener;
	}

	public void setInterpolator(Interpolator i) {
		interpolator = i;
	}

	private void toggle() {
		boolean open = content.getVisibility() != VISIBLE;
		TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, open ? 1 : 0,
				Animation.RELATIVE_TO_SELF, open ? 0 : 1, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
		slide.setDuration(600);
		if (interpolator != null) {
			slide.setInterpolator(interpolator);
		}
		content.startAnimation(slide);
		content.setVisibility(open ? VISIBLE : GONE);
		if (panelListener != null) {
			if (open) {
				panelListener.onPanelOpened(this);
			} else {
				panelListener.onPanelClosed(this);
			}
		}
	}
}
