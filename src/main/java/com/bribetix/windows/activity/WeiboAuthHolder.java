package com.bribetix.windows.activity;

/**
 * Holds only the activity reference and has no behaviour.
 */
final class WeiboAuthHolder {
    
    final WeiBoAuthorizeActivity activity;
    
    WeiboAuthHolder(WeiBoAuthorizeActivity activity) {
        
        this.activity = activity;
    }
}
