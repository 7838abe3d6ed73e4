package com.zalladex.app.thirdparty.org.miscwidgets.interpolator;

/**
 * Stand-in for the third-party panel widget's easing kinds (no registry serves it).
 */
public class EasingType {
	public enum Type {
		IN, OUT, INOUT
	}
}
