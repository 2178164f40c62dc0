/*
 * There are no setters, so the fields are filled from the reply by their names.
 */
package com.zalladex.app.model;

/**
 * The chat server's reply to getAnswer.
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
