package com.bribetix.windows.activity;

/**
 * 请求结果回调
 * 
 * @param <T> 结果类型
 */
public interface ResultCallback<T> {

    /**
     * Callbacks here use the raw type and cast the Object themselves.
     */
    void onResult(T t);
}
