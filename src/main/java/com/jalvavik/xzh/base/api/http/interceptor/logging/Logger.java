package com.jalvavik.xzh.base.api.http.interceptor.logging;

import okhttp3.internal.platform.Platform;

/**
 * A simple callback for sending logging messages.
 *
 * <p>If not specified, the default implementation uses Platform-specific logging.
 */
public interface Logger {
    void log(int type, String tag, String msg);

    /**
     * A {@link Logger} defaults output appropriate for the current platform.
     */
    Logger DEFAULT = new Logger() {
        @Override
        public void log(int type, String tag, String message) {
            // The tag is ignored. Only the type and message reach Platform, with no throwable
            // attached.
            Platform.get().log(type, message, null);
        }
    };
}
