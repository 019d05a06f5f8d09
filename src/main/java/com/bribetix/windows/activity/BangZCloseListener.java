/*
 * Click handler that swaps the given image view's background to a pressed-state drawable and then
 * finishes the owning activity, closing that screen.
 */
package com.bribetix.windows.activity;

import android.view.View;
import android.widget.ImageView;

import com.bribetix.windows.R;

final class BangZCloseListener implements View.OnClickListener {
	
	final BangZActivity activity;
	private final ImageView imageView;
	
	BangZCloseListener(BangZActivity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public final void onClick(View v) {
		imageView.setBackgroundResource(R.drawable.container_switcher_button_right_p);
		activity.finish();
	}

}
