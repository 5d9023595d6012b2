package com.jalvavik.xzh.base.api.http.interceptor.logging;

/**
 * Http请求拦截打印的等级
 */

public enum Level {
    /**
     * 等级：无
     */
    NONE,
    /**
     * 等级：基本（请求的url，结果code值，间隔时间）
     */
    BASIC,
    /**
     * 等级：头部（请求的url，结果code值，结果msg消息，间隔时间）
     */
    HEADERS,
    /**
     * 等级：请求内容(请求的url，结果code值，结果msg消息，结果body消息，间隔时间)
     */
    BODY
}
