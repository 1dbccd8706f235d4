/*
 * Holds storage access credentials from the server, such as key id, secret, session token, expiry,
 * endpoint and bucket name, mapped by Gson from camelCase JSON keys. Three fields use a name
 * different from their key: secretAccessKey reads "accessKeySecret", sessionToken reads
 * "securityToken" and stsEndpoint reads "endpoint". Times arrive as strings and are neither parsed
 * nor compared here.
 */
package com.mitanor.market.repository.entry;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class BosFilePermissionInfo {
    @SerializedName("accessKeyId")
    private String accessKeyId;
    @SerializedName("accessKeySecret")
    private String secretAccessKey;
    @SerializedName("securityToken")
    private String sessionToken;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("expiration")
    private String expiration;
    @SerializedName("userId")
    private String userId;
    @SerializedName("endpoint")
    private String stsEndpoint;
    @SerializedName("bucketName")
    private String bucketName;
    private long id;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returned as the raw server string; any check against the current time has to parse it first.
     */
    public String getExpiration() {
        return expiration;
    }

    public long getId() {
        return id;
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

    public void setId(long id) {
        this.id = id;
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

    @Override
    @NonNull
    public String toString() {
        return "BosPermissionInfo{" +
                "id='" + id + '\'' +
                ", accessKeyId='" + accessKeyId + '\'' +
                ", secretAccessKey='" + secretAccessKey + '\'' +
                ", sessionToken='" + sessionToken + '\'' +
                ", createTime='" + createTime + '\'' +
                ", expiration='" + expiration + '\'' +
                ", userId='" + userId + '\'' +
                ", stsEndpoint='" + stsEndpoint + '\'' +
                ", bucketName='" + bucketName + '\'' +
                '}';
    }
}
