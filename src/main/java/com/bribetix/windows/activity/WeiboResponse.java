package com.bribetix.windows.activity;

/**
 * 微博授权结果
 * 
 */
class WeiboResponse {

    final WeiBoAuthorizeActivity activity;
    
    /**
     * Filled by Gson. Type 1 is the only value WeiboAuthHandler acts on.
     */
    private int type;
    private WeiboToken data;
    
    WeiboResponse(WeiBoAuthorizeActivity activity) {
        
        this.activity = activity;
    }
    
    public int getType() {

        return type;
    }

    public WeiboToken getData() {

        return data;
    }
}
