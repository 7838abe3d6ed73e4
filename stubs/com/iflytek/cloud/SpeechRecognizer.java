package com.iflytek.cloud;

import android.content.Context;

/**
 * Stand-in for the speech recognizer: the device and the service are not here. It starts
 * at once and takes any parameter; RecognizerDialog takes typed words in place of speech.
 */
public class SpeechRecognizer {

	public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
		listener.onInit(0);
		return new SpeechRecognizer();
	}

	/**
	 * Always returns true and keeps nothing, whereas the real recognizer stores the parameter.
	 */
	public boolean setParameter(String key, String value) {
		return true;
	}

	public void cancel() {
	}

	public void destroy() {
	}
}
