/*
 * AsyncTask that shows a LoadingDialog on the UI thread before its work starts and dismisses it
 * when the task finishes. doInBackground returns null, so onPostExecute receives null and only
 * closes the dialog.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.os.AsyncTask;

final class BarberLoadingTask extends AsyncTask<Object, Integer, Object> {

	final MoreBarberActivity activity;
	
	private Context context;
    private LoadingDialog progressDialog;
    private int retryCount;

    public BarberLoadingTask(MoreBarberActivity activity, Context context) {
    	this.activity = activity;
        this.context = context;
        this.retryCount = 0;
    }

    @Override 
    protected final void  onPreExecute () {
        // A new dialog is created for each execution, and onPostExecute closes that same instance.
        progressDialog = new LoadingDialog(activity);
        if(progressDialog != null && !progressDialog.isShowing()) {
        	progressDialog.show();
        }
        super.onPreExecute();
    }

    
    @Override
    protected final Object doInBackground(Object... params) {
    	return null;
    }
    
    @Override
    protected final void onPostExecute(Object result) {
        // 关闭进度栏
        if (progressDialog != null && progressDialog.isShowing()) {
        	progressDialog.dismiss();
        }

    }

}
