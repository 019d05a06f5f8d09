package com.bribetix.windows.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.bribetix.windows.R;
import com.bribetix.windows.util.DialogUtils;

/**
 * 处理请求结果：成功时交给回调，失败时提示
 */
final class BaseResponseHandler extends Handler {

    final BaseActivity activity;
    
    private Context context;

    private ResultCallback callback;

    public BaseResponseHandler(BaseActivity activity, Context context, ResultCallback callback) {

        this.activity = activity;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void handleMessage(Message msg) {
        
        // A screen left while its request ran gets nothing: once destroyed, its windows and views
        // are gone.
        if (activity.isFinishing()) {
            return;
        }

        // Progress closes for every message, whatever its what value.
        activity.dismissProgress();

        if (msg.what == 1) {

            // A null result gets the same alert as no network, so callbacks only see non-null
            // objects. A request sent without a callback drops its result.
            if (msg.obj == null) {

                DialogUtils.showAlert(context, activity.getString(R.string.net_error));
            }
            else if (callback != null) {

                callback.onResult(msg.obj);
            }
        }
        else if (msg.what == 2) {

            DialogUtils.showAlert(context, activity.getString(R.string.net_error));
        }
    }
}
