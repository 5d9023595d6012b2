/*
 * Writes a message through java.util.logging to a logger named by the tag, mapping Platform.INFO
 * to INFO and any other type to WARNING.
 */
package com.jalvavik.xzh.base.api.http.interceptor.logging;

import okhttp3.internal.platform.Platform;

class LogWriter {
    protected LogWriter() {
        // Blocks instantiation; only the static log method is meant to be used.
        throw new UnsupportedOperationException();
    }

    static void log(int type, String tag, String msg) {
        java.util.logging.Logger logger = java.util.logging.Logger.getLogger(tag);
        switch (type) {
            case Platform.INFO:
                logger.log(java.util.logging.Level.INFO, msg);
                break;
            default:
                logger.log(java.util.logging.Level.WARNING, msg);
                break;
        }
    }
}
