package com.iflytek.cloud;

/**
 * Stand-in for the speech service's result: one dictation result as JSON.
 */
public class RecognizerResult {
	private String json;

	public RecognizerResult(String json) {
		this.json = json;
	}

	public String getResultString() {
		return json;
	}
}
