/*
 * Gson fills the three fields by their JSON names; only result has a getter.
 */
package com.jalvavik.xzh.base.api.http;

/**
 * The company search's reply: {"error_code":0,"reason":"ok","result":...}.
 */
public class BaseResponse2<T> {
    private int error_code;
    private String reason;
    private T result;

    public T getResult() {
        return result;
    }
}
