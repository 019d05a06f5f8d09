/*
 * Lists the comments the caller hands over under the "comnlist" extra in a ListView through
 * CommentAdapter, and closes through AllCommentCloseListener on the back image.
 */
package com.bribetix.windows.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.bribetix.windows.R;
import com.bribetix.windows.adapter.CommentAdapter;
import com.bribetix.windows.domain.Comment;

import java.util.List;

public class AllCommentActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		List<Comment> comments;
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// The caller must put a serializable List<Comment> under this exact key, as BarberActivity
		// does; with no extras at all getExtras() returns null and this line throws.
		comments = (List<Comment>) extras.getSerializable("comnlist");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_comment_list);
		SharedPreferences prefs = getSharedPreferences("login",
				Context.MODE_PRIVATE);
		// Screen width comes from the shared "login" preferences and falls back to 480 when no
		// width was stored.
		int screenWidth = prefs.getInt("width", 480);

		ListView commentList = (ListView) findViewById(R.id.comm_listview_id);
		CommentAdapter commentAdapter = new CommentAdapter(this, comments,
				commentList, screenWidth);
		commentList.setAdapter(commentAdapter);
		ImageView closeButton = (ImageView) findViewById(R.id.comm_left_back_id);
		AllCommentCloseListener commentCloseListener = new AllCommentCloseListener(
				this, closeButton);
		closeButton.setOnClickListener(commentCloseListener);
	}
}
