/*
 * Logs, all at INFO through LogWriter, a request line, a response line with status and time taken,
 * and, depending on the level, the headers and the response body.
 */
package com.jalvavik.xzh.base.api.http.interceptor.logging;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;

/**
 * Logs each request and its response at the given level.
 */
public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "LoggingI";
    private final Level level;

    public LoggingInterceptor(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // NONE passes the request on with no logging at all.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        LogWriter.log(Platform.INFO, TAG, "--> " + request.method() + " " + request.url());
        // HEADERS and BODY add the headers; any other level, such as BASIC, logs only the two
        // summary lines.
        if (level == Level.HEADERS || level == Level.BODY) {
            LogWriter.log(Platform.INFO, TAG, request.headers().toString());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Time from just before proceed until the response returns, in whole milliseconds.
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        LogWriter.log(Platform.INFO, TAG, "<-- " + response.code() + " " + response.message() + " "
                + request.url() + " (" + ms + "ms)");
        if (level == Level.HEADERS || level == Level.BODY) {
            LogWriter.log(Platform.INFO, TAG, response.headers().toString());
        }
        if (level == Level.BODY) {
            // peekBody reads a copy, so the caller still gets the whole body; Long.MAX_VALUE means
            // the logged copy is not cut short.
            LogWriter.log(Platform.INFO, TAG, response.peekBody(Long.MAX_VALUE).string());
        }
        return response;
    }
}
