/*
 * Drives the splash screen by message. Message 0 loads the private "login" preferences and
 * schedules HomeJumpTask, and message 1 starts a SplashThread.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;

/**
 * 欢迎界面的消息处理
 */
final class SplashHandler extends Handler {

    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {

        super.handleMessage(msg);

        switch (msg.what) {

            case 0 :
                activity.loginPrefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);

                // 两秒后进入首页
                new Timer().schedule(new HomeJumpTask(SplashHandler.this), 2000);
                break;

            case 1 :
                // As the last case, it needs no break.
                new SplashThread(this).start();
        }
    }
}
