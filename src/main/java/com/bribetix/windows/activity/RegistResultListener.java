package com.bribetix.windows.activity;

final class RegistResultListener implements ResultCallback {
	RegistResultListener(RegistActivity activity) {
		this.activity = activity;
	}

	/**
	 * Accepts the result and ignores it, changing nothing on the activity.
	 */
	public final void onResult(Object data) {
	}

	private final RegistActivity activity;
}
