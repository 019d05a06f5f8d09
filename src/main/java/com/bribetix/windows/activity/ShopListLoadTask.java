/*
 * With an empty background step, the dialog shown in onPreExecute is dismissed in onPostExecute
 * almost at once, each on the UI thread.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Shows a LoadingDialog while it runs. doInBackground does no work and returns null.
 */
final class ShopListLoadTask extends AsyncTask<String, Integer, Integer> {
	/**
	 * An AsyncTask can execute only once, so callers build a new instance for every run.
	 */
	public ShopListLoadTask(ShopListActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		this.page = 0;
	}

	protected final Integer doInBackground(String... params) {
		return null;
	}

	protected final void onPreExecute() {
		this.dialog = new LoadingDialog(this.activity);
		if((this.dialog != null) && (!this.dialog.isShowing())) {
			this.dialog.show();
		}
		super.onPreExecute();
	}

	protected final void onPostExecute(Integer result) {
		// The isShowing check skips a dialog that is already closed.
		if((this.dialog != null) && (this.dialog.isShowing())) {
			this.dialog.dismiss();
		}
	}

	private final ShopListActivity activity;
	private LoadingDialog dialog;
	private Context context;
	private int page;
}
