package com.iflytek.cloud;

/**
 * Stand-in for the speech service's init listener (speech recognition is not to be had here).
 */
public interface InitListener {
	void onInit(int code);
}
