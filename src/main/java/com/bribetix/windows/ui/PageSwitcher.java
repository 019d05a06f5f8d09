package com.bribetix.windows.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides one page out (to the left when forward, else to the right); PageSwitchListener then
 * hides it and slides the other page in.
 */
public final class PageSwitcher {

	static final long DURATION = 300;

	public static void switchPages(View from, View to, boolean forward) {
		Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
				forward ? -1 : 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		out.setDuration(DURATION);
		out.setAnimationListener(new PageSwitchListener(from, to, forward));
		from.startAnimation(out);
	}
}
