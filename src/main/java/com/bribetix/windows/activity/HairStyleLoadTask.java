/*
 * AsyncTask that wraps an empty background step in a LoadingDialog. The dialog is shown on the UI
 * thread before the step runs and dismissed after it.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.os.AsyncTask;

final class HairStyleLoadTask extends
		AsyncTask<Object, Object, Object> {
	private Context context;
	private LoadingDialog dialog;
	private int counter;
	private final Classic_hairStyle_Activity activity;

	public HairStyleLoadTask(Classic_hairStyle_Activity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
		this.counter = 0;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		// The dialog is dismissed only if onPreExecute created it and it is still showing.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	protected void onPreExecute() {
		// 创建Loading对话框
		dialog = new LoadingDialog(activity);
		if (dialog != null && !dialog.isShowing())
			dialog.show();
		super.onPreExecute();
	}
}
