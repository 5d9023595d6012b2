/*
 * Picks a label from the throwable's type, checking HTTP status errors first, then JSON and text
 * parse errors, failed connections or unknown hosts, then timeouts, and logs the label with the
 * stack trace at error level; anything else is "unknown error".
 */
package com.jalvavik.xzh.base.api.http;

import android.util.Log;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * Classifies a failed request and logs it. The user is shown nothing.
 */
public class ExceptionHandle {
    private static final String TAG = "ExceptionHandle";

    public static void handleException(Throwable e) {
        String kind;
        if (e instanceof HttpException) {
            // The status is appended, e.g. a 404 reply logs "HTTP error 404".
            kind = "HTTP error " + ((HttpException) e).code();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            kind = "parse error";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            kind = "connection error";
        } else if (e instanceof SocketTimeoutException) {
            kind = "timeout";
        } else {
            kind = "unknown error";
        }
        Log.e(TAG, kind, e);
    }
}
