package com.jalvavik.xzh.base;

/**
 * Stored-value keys, page URLs and the addresses of the outside services. The addresses are read
 * from system properties each time they are asked for, with the real addresses as defaults.
 */
public class AppConstant {
    public static final String user = "user";
    public static final String hash = "hash";
    public static final String zhixingban = "zhixingban";
    public static final String xuanxiu = "xuanxiu";
    public static final String agreement = "agreement";

    public static final String userUrl = apiUrl() + "page/user";
    public static final String privacyUrl = apiUrl() + "page/privacy";

    /**
     * The app backend's base URL, ending in "/".
     */
    public static String apiUrl() {
        return System.getProperty("xzh.api.url", "http://localhost:8080/");
    }

    /**
     * The company search's base URL, ending in "/".
     */
    public static String searchUrl() {
        return System.getProperty("xzh.search.url", "https://open.api.tianyancha.com/");
    }

    /**
     * The object store endpoint that uploads go to.
     */
    public static String ossEndpoint() {
        return System.getProperty("xzh.oss.endpoint", "https://oss-cn-shanghai.aliyuncs.com");
    }

    /**
     * The public address of the upload bucket, ending in "/"; an uploaded object is read at this
     * address followed by its key.
     */
    public static String ossBucketUrl() {
        return System.getProperty("xzh.oss.bucket.url", "https://bucket.example/");
    }
}
