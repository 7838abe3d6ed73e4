/*
 * Gson fills this from a memory search reply. list receives the entries, and each entry's id is
 * what SearchMemoryActivity posts to delete it.
 */
package com.zalladex.app.model;

import java.util.List;

/**
 * 查找到的记忆
 */
public class Knowledge {
	private List<knowledgeList> list;

	public List<knowledgeList> getList() {
		return list;
	}

	public static class knowledgeList {
		private String id;
		private String question;
		private String answer;
		private String expression;

		public String getId() {
			return id;
		}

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
