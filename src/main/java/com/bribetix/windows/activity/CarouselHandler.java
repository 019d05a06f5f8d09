/*
 * Applies the carousel step: message 2 moves the gallery to the index CarouselTask stored in
 * currentIndex, and other codes are ignored.
 */
package com.bribetix.windows.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 优惠信息轮播的翻页处理
 */
final class CarouselHandler extends Handler {
    
    final YouHuiActivity activity;
    
    CarouselHandler(YouHuiActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message msg) {

        super.handleMessage(msg);
    
        switch (msg.what) {
            
            case 2:
                activity.topGallery.setSelection(activity.currentIndex);
                break;
        }
    }
}
