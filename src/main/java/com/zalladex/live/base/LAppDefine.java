/*
 * One compile-time switch for log output, set to off.
 */
package com.zalladex.live.base;

public class LAppDefine {
	// ログ出力
	public static final boolean DEBUG_LOG = false;
}
