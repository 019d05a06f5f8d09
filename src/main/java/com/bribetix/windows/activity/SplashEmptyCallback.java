/*
 * Accepts any request result and does nothing with it, for splash requests whose replies are
 * discarded.
 */
package com.bribetix.windows.activity;

final class SplashEmptyCallback implements ResultCallback {

    final SplashActivity activity;
    
    SplashEmptyCallback(SplashActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public final void onResult(Object object) {
    }
}
