/*
 * Gson fills these fields from the reply JSON by name, so each field name must match its key.
 */
package com.zalladex.app.model;

import java.util.List;

/**
 * The chat server's reply to searchKnowledge: the taught entries found.
 */
public class Knowledge {

	private List<knowledgeList> knowledgeList;

	public List<knowledgeList> getKnowledgeList() {
		return knowledgeList;
	}

	/**
	 * One entry: the question, the answer taught for it and its expression.
	 */
	public static class knowledgeList {

		private String question;
		private String answer;
		private String expression;

		public String getQuestion() {
			return question;
		}

		public String getAnswer() {
			return answer;
		}

		public String getExpression() {
			return expression;
		}
	}
}
