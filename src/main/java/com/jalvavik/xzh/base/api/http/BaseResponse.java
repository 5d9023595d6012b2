package com.jalvavik.xzh.base.api.http;

/**
 * The app backend's reply: {"code":200,"msg":"ok","data":...}.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public T getData() {
        return data;
    }
}
