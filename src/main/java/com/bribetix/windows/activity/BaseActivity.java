/*
 * Base for screens that load data. onCreate sets context to the application context and then calls
 * the five abstract hooks in a fixed order, so views exist by bindListeners and fields set earlier
 * are ready in loadData. requestData shows one shared progress dialog and runs a BaseRequestTask
 * on the TaskRunner singleton; its BaseResponseHandler passes the result to the caller's
 * ResultCallback.
 */
package com.bribetix.windows.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.RequestVo;
import com.bribetix.windows.util.TaskRunner;

public abstract class BaseActivity extends Activity {

	protected Context context;
	protected ProgressDialog progressDialog;
	private TaskRunner executor = TaskRunner.getInstance();

	protected abstract void initContentView();

	protected abstract void findViews();

	protected abstract void initAdapters();

	protected abstract void bindListeners();

	protected abstract void loadData();

	protected abstract void onViewClick(View v);

	protected final void requestData(RequestVo requestVo,
			ResultCallback resultCallback) {

		// One dialog per activity, created on the first request and reused after that. A screen
		// that is already finishing creates none, and its request runs without one.
		if (!isFinishing() && progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}

		if (progressDialog != null) {
			progressDialog.setTitle(getString(R.string.loading_data));
			progressDialog.setMessage(getString(R.string.requesting_data));
			progressDialog.show();
		}

		BaseResponseHandler responseHandler = new BaseResponseHandler(this,
				this, resultCallback);
		BaseRequestTask requestTask = new BaseRequestTask(this, this, requestVo,
				responseHandler);

		executor.execute(requestTask);
	}

	/**
	 * Does nothing when no dialog was ever created.
	 */
	protected final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Public, so a subclass that declares View.OnClickListener has its interface met here, and
	 * every click is routed to onViewClick.
	 */
	public void onClick(View v) {
		onViewClick(v);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set before the hooks run, because subclasses copy it into RequestVo.context in loadData.
		context = getApplicationContext();

		initContentView();
		findViews();
		initAdapters();
		bindListeners();
		loadData();
	}

}
