/*
 * Fired once by SplashHandler's timer: opens HomeActivity, keeps the intent on the splash
 * activity, and finishes the splash so back skips it.
 */
package com.bribetix.windows.activity;

import android.content.Intent;

import java.util.TimerTask;

final class HomeJumpTask extends TimerTask {
    
    final SplashHandler handler;
    
    HomeJumpTask(SplashHandler handler) {
        
        this.handler = handler;
    }
    
    @Override
    public final void run() {
        
        handler.activity.intent = new Intent(handler.activity, HomeActivity.class);
        handler.activity.startActivity(handler.activity.intent);
        handler.activity.finish();
    }
}
