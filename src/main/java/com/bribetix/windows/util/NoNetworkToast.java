/*
 * When run, shows the no-network message as a short toast in the context it was given.
 */
package com.bribetix.windows.util;

import android.content.Context;
import android.widget.Toast;

import com.bribetix.windows.R;

/**
 * 无网络提示；由请求线程投递到主线程显示
 */
final class NoNetworkToast implements Runnable {

	private final Context context;

	NoNetworkToast(Context context) {
		this.context = context;
	}

	@Override
	public final void run() {
		Toast.makeText(context, R.string.no_network_connection,
				Toast.LENGTH_SHORT).show();
	}
}
