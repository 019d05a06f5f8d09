/*
 * Shows a shop introduction passed in as a string list. Entry 0 is the title and entry 1 is the
 * body, so the list must hold at least two entries, and any further entries are ignored. The close
 * icon gets ShopIntroduceCloseListener.
 */
package com.bribetix.windows.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribetix.windows.R;

import java.util.ArrayList;

//TODO:理发店介绍
public class ShopIntroduceActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_layout);
		
		TextView title = (TextView) findViewById(R.id.tv_shop_title);
		TextView content = (TextView) findViewById(R.id.tv_descr_content);
	    ImageView cancelButton = (ImageView) findViewById(R.id.tv_filter_cancel);
		
		Intent intent = getIntent();
		ArrayList<String> strings = intent.getStringArrayListExtra("introduce");
		String titlestr = strings.get(0);
		String contentstr = strings.get(1);
		
		title.setText(titlestr);
		content.setText(contentstr);
		
		cancelButton.setOnClickListener(new ShopIntroduceCloseListener(this));
	}

}
