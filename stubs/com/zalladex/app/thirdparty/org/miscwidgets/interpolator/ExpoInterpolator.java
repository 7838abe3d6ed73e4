package com.zalladex.app.thirdparty.org.miscwidgets.interpolator;

import android.view.animation.Interpolator;

/**
 * Stand-in for the third-party panel widget's exponential easing (no registry serves it).
 */
public class ExpoInterpolator implements Interpolator {

	private EasingType.Type type;

	public ExpoInterpolator(EasingType.Type type) {
		this.type = type;
	}

	public float getInterpolation(float t) {
		if (type == EasingType.Type.IN) {
			return in(t);
		}
		if (type == EasingType.Type.OUT) {
			return out(t);
		}
		return t < 0.5f ? in(t * 2) / 2 : 0.5f + out(t * 2 - 1) / 2;
	}

	private float in(float t) {
		return t == 0 ? 0 : (float) Math.pow(2, 10 * (t - 1));
	}

	private float out(float t) {
		return t == 1 ? 1 : 1 - (float) Math.pow(2, -10 * t);
	}
}
