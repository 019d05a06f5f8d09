/*
 * Caches a comment row's text views and avatar image so that getView can bind them without
 * repeated lookups.
 */
package com.bribetix.windows.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class CommentViewHolder {
	public CommentViewHolder(CommentAdapter a) {
		adapter = a;
	}

	final CommentAdapter adapter;

	TextView comment;

	ImageView avatar;

	TextView nickName;

	TextView service;

	TextView skill;
}
