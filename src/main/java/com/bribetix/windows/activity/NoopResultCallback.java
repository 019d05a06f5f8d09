/*
 * Result callback for the barber detail screen that ignores whatever result it receives.
 */
package com.bribetix.windows.activity;

final class NoopResultCallback implements ResultCallback {
	
	final BarberActivity activity;

	NoopResultCallback(BarberActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) { }

}
