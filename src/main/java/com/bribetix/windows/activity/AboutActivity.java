/*
 * Shows a static about screen whose only control is an image button that closes it; the activity
 * registers itself as that button's click listener in onCreate.
 */
package com.bribetix.windows.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bribetix.windows.R;

public class AboutActivity extends Activity implements View.OnClickListener {

	private ImageView backButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shop_tabbtn_login_id:
			// Swaps in the back drawable just before finish() closes the screen.
			backButton.setBackgroundResource(R.drawable.back);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_layout);
		backButton = (ImageView) findViewById(R.id.shop_tabbtn_login_id);
		backButton.setOnClickListener(this);
	}

}
