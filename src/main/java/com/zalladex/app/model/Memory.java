/*
 * Gson fills this from a reply; there are getters but no setters.
 */
package com.zalladex.app.model;

/**
 * 服务器的回答，表情为normal、happy或unhappy
 */
public class Memory {
	private String answer;
	private String expression;

	public String getAnswer() {
		return answer;
	}

	public String getExpression() {
		return expression;
	}
}
