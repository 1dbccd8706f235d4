/*
 * Holds text values for one storage access grant (key id, secret, session token, bucket, endpoint,
 * user, creation and expiry times) in plain fields with getters and setters, with no checks or
 * conversion.
 */
package com.mitanor.market.repository.entry;

/**
 * <p>文件描述：百度bos信息实体类<／p>
 * <p>@Package：com.mitanor.market.repository.entry<／p>
 */
public class BaiduBosInfo {
    private String accessKeyId;
    private String bucketName;
    private String createTime;
    /**
     * Kept as raw text, as is createTime; nothing here parses or compares it, so any expiry check
     * belongs to callers.
     */
    private String expiration;
    private String secretAccessKey;
    private String sessionToken;
    private String stsEndpoint;
    private String userId;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getSecretAccessKey() {
        return secretAccessKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getStsEndpoint() {
        return stsEndpoint;
    }

    public String getUserId() {
        return userId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setSecretAccessKey(String secretAccessKey) {
        this.secretAccessKey = secretAccessKey;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setStsEndpoint(String stsEndpoint) {
        this.stsEndpoint = stsEndpoint;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
