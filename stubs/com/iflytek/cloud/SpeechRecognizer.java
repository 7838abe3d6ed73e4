package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the speech recognizer: the device and the service are not here. It starts at
 * once and keeps its parameters; RecognizerDialog takes typed words in place of speech.
 */
public class SpeechRecognizer {

	private Map<String, String> parameters = new HashMap<String, String>();

	public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
		listener.onInit(0);
		return new SpeechRecognizer();
	}

	public boolean setParameter(String key, String value) {
		parameters.put(key, value);
		return true;
	}

	public void cancel() {
	}

	public void destroy() {
		parameters.clear();
	}
}
