package com.bribetix.windows.activity;

final class RegistCodeResultListener implements ResultCallback {
	RegistCodeResultListener(RegistCodeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Accepts the result and ignores it, changing nothing on the activity.
	 */
	public final void onResult(Object data) {
	}

	private final RegistCodeActivity activity;
}
