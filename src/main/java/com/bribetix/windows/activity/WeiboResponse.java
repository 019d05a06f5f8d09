package com.bribetix.windows.activity;

/**
 * 微博授权结果
 * 
 */
class WeiboResponse {

    // transient: Gson leaves it out when it fills this object from the callback page.
    final transient WeiBoAuthorizeActivity activity;
    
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
