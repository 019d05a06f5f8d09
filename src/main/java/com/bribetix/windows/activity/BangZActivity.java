/*
 * Shows a static layout and wires its close image to BangZCloseListener, which is given this
 * activity and the button; nothing is loaded.
 */
package com.bribetix.windows.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.bribetix.windows.R;

public class BangZActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bang_z_layout);
		ImageView closeButton;
		closeButton = (ImageView) findViewById(R.id.bangz_close_id);
		BangZCloseListener bangZCloseListener = new BangZCloseListener(this,
				closeButton);
		closeButton.setOnClickListener(bangZCloseListener);
	}

}
