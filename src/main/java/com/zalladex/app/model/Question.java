/*
 * A question record filled field by field through setters while question.xml is read, and then
 * read through getters. Each answer_n belongs with the key_n of the same number.
 */
package com.zalladex.app.model;

/**
 * A study question read from question.xml: its picture number, text, and four answers, each
 * with its trait key ("1" to "4").
 */
public class Question {

	/**
	 * id has a setter but no getter here.
	 */
	private int id;
	private int face;
	private String content;
	private String answer_1;
	/**
	 * The trait key for answer_1; the same pairing holds for 2 to 4.
	 */
	private String key_1;
	private String answer_2;
	private String key_2;
	private String answer_3;
	private String key_3;
	private String answer_4;
	private String key_4;

	public void setId(int id) {
		this.id = id;
	}

	public void setFace(int face) {
		this.face = face;
	}

	/**
	 * 0 when the reader set no face; the String getters give null for fields that were never set.
	 */
	public int getFace() {
		return face;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setAnswer_1(String answer_1) {
		this.answer_1 = answer_1;
	}

	public String getAnswer_1() {
		return answer_1;
	}

	public void setKey_1(String key_1) {
		this.key_1 = key_1;
	}

	public String getKey_1() {
		return key_1;
	}

	public void setAnswer_2(String answer_2) {
		this.answer_2 = answer_2;
	}

	public String getAnswer_2() {
		return answer_2;
	}

	public void setKey_2(String key_2) {
		this.key_2 = key_2;
	}

	public String getKey_2() {
		return key_2;
	}

	public void setAnswer_3(String answer_3) {
		this.answer_3 = answer_3;
	}

	public String getAnswer_3() {
		return answer_3;
	}

	public void setKey_3(String key_3) {
		this.key_3 = key_3;
	}

	public String getKey_3() {
		return key_3;
	}

	public void setAnswer_4(String answer_4) {
		this.answer_4 = answer_4;
	}

	public String getAnswer_4() {
		return answer_4;
	}

	public void setKey_4(String key_4) {
		this.key_4 = key_4;
	}

	public String getKey_4() {
		return key_4;
	}
}
