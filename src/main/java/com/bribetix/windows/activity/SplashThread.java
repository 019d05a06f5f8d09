/*
 * Its run only calls Thread.run, which does nothing without a Runnable, so starting it has no
 * effect.
 */
package com.bribetix.windows.activity;

final class SplashThread extends Thread {
    
    final SplashHandler handler;
    
    SplashThread(SplashHandler handler) {
        
        this.handler = handler;
    }
    
    @Override
    public final void run() {
        
        super.run();
    }
}
