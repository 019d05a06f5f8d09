/*
 * Pairs with BaseResponseHandler, which reads the what codes sent here. Each run sends exactly one
 * message, so every request gets one reply, and a null post result still arrives as what 1.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.bribetix.windows.domain.RequestVo;
import com.bribetix.windows.util.HttpRequestUtils;

/**
 * 后台发起请求，结果发送给 handler（what 为 1 成功，2 无网络）
 */
final class BaseRequestTask implements Runnable {

    final BaseActivity activity;
    
    private Context context;

    private RequestVo requestVo;

    private Handler handler;

    public BaseRequestTask(BaseActivity activity, Context context, RequestVo requestVo, Handler handler) {
        
        this.activity = activity;
        this.context = context;
        this.requestVo = requestVo;
        this.handler = handler;
    }

    @Override
    public final void run() {

        Message msg = new Message();

        // Availability is checked once, before posting, so a connection lost during the post still
        // yields what 1 with whatever post returns.
        if (HttpRequestUtils.isNetworkAvailable(context)) {

            Object result = HttpRequestUtils.post(requestVo);
            msg.what = 1;
            msg.obj = result;
            handler.sendMessage(msg);
        }
        else {

            msg.what = 2;
            msg.obj = null;
            handler.sendMessage(msg);
        }
    }
}
