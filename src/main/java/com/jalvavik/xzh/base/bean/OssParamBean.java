/*
 * Holds the parameters for a storage upload session: an access key id, key secret, security token,
 * expiration, bucket and endpoint, all kept as Strings. The class has only getters and setters,
 * with no validation.
 */
package com.jalvavik.xzh.base.bean;

public class OssParamBean {

    private String AccessKeyId;

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    private String SecurityToken;
    private String AccessKeySecret;
    /**
     * Kept as the raw string; nothing here parses it or checks it against the current time.
     */
    private String Expiration;
    private String bucket;
    private String endpoint;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
