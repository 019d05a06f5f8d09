/*
 * Result callback for HairStyleActivity that ignores whatever result it receives.
 */
package com.bribetix.windows.activity;

final class HairStyleEmptyCallback implements ResultCallback {
	private final HairStyleActivity activity;

	HairStyleEmptyCallback(HairStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object data) {
	}
}
