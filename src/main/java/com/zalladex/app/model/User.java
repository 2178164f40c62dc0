/*
 * The field is filled from the reply by name, since it has no setter.
 */
package com.zalladex.app.model;

/**
 * The chat server's reply to addUser.
 */
public class User {

	private String user_id;

	public String getUser_id() {
		return user_id;
	}
}
