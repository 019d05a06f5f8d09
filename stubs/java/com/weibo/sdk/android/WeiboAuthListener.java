/*
 * Stand-in for the Sina Weibo Android SDK's authorisation listener (the SDK can't be had here):
 * only the callbacks the app implements.
 */
package com.weibo.sdk.android;

import android.os.Bundle;

public interface WeiboAuthListener {
	void onComplete(Bundle values);

	void onCancel();

	void onError(WeiboDialogError e);

	void onWeiboException(WeiboException e);
}
