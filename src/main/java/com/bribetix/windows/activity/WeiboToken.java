/*
 * Gson target for the data object: uid and token are filled by field name.
 */
package com.bribetix.windows.activity;

/**
 * 微博授权结果中的令牌数据
 */
final class WeiboToken {

    private String uid;
    private String token;

    public String getUid() {
    
        return uid;
    }

    public String getToken() {

        return token;
    }
}
