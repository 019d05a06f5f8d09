/*
 * Closes ShopIntroduceActivity on click, returning to whichever screen lies below it in the back
 * stack.
 */
package com.bribetix.windows.activity;

import android.view.View;

final class ShopIntroduceCloseListener implements View.OnClickListener {
	ShopIntroduceCloseListener(ShopIntroduceActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.finish();
	}

	private final ShopIntroduceActivity activity;
}
