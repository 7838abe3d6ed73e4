package com.iflytek.cloud;

/**
 * Stand-in for the speech service's error.
 */
public class SpeechError {
	private String description;

	public SpeechError(String description) {
		this.description = description;
	}

	/**
	 * The withCode argument is ignored here; the real class adds the error code when it is true.
	 */
	public String getPlainDescription(boolean withCode) {
		return description;
	}
}
