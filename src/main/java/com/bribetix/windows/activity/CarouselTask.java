/*
 * Runs on the timer thread each period. It computes the next gallery index, wrapping from the last
 * to 0, stores it in currentIndex, and posts message 2 to bannerHandler, which applies it.
 */
package com.bribetix.windows.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * 优惠信息轮播的定时翻页任务
 */
final class CarouselTask extends TimerTask {

    final YouHuiActivity activity;
    
    CarouselTask(YouHuiActivity activity) {
        
        this.activity = activity;
    }

    @Override
    public final void run() {

        Message msg = new Message();
        msg.what = 2;
    
        activity.currentIndex = activity.topGallery.getSelectedItemPosition();
        
        // For example, with 3 campaigns the index goes 0 to 1, 1 to 2 and 2 back to 0.
        if ((activity.currentIndex) < (activity.campaigns.size() - 1)) {
            
            activity.currentIndex += 1;
        }
        else if ((activity.currentIndex) == (activity.campaigns.size() - 1)) {
        
            activity.currentIndex = 0;
        }
    
        activity.bannerHandler.sendMessage(msg);
    }
}
