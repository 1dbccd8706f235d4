/*
 * Keeps one eagerly built shared instance, returned by getInstance, whose public id, rsa and key
 * strings configure real-time patching.
 */
package com.mitanor.market.domain.conf;

/**
 * Sophix实时补丁配置信息
 */
public class SophixConf {
    private static final SophixConf ourInstance = new SophixConf();

    public String id = "YOUR_SOPHIX_APP_ID";
    public String rsa = "YOUR_SOPHIX_RSA_SECRET";
    public String key = "YOUR_SOPHIX_APP_SECRET";

    private SophixConf() {
    }

    public static SophixConf getInstance() {
        return ourInstance;
    }
}
