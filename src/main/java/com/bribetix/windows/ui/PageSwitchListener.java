/*
 * Second half of a page switch. When the outgoing page's slide ends, this listener hides that
 * page, shows the other one and slides it in from the opposite side. The new slide uses the same
 * duration as the outgoing one.
 */
package com.bribetix.windows.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class PageSwitchListener implements Animation.AnimationListener {

	private final View from;
	private final View to;
	private final boolean forward;

	PageSwitchListener(View from, View to, boolean forward) {
		this.from = from;
		this.to = to;
		this.forward = forward;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		from.setVisibility(View.GONE);
		to.setVisibility(View.VISIBLE);
		// Forward starts the new page one full width to the right (fromX 1), and backward one
		// width to the left (fromX -1). Both end at 0, the page's laid-out place.
		Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, forward ? 1 : -1,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		in.setDuration(PageSwitcher.DURATION);
		to.startAnimation(in);
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
