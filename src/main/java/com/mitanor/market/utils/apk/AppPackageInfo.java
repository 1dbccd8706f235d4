/*
 * Pairs an installed package's PackageInfo with numeric app ids. Equality uses appId and package
 * name, while hashCode uses appId alone, which stays consistent because equal objects share appId.
 */
package com.mitanor.market.utils.apk;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

/**
 * 安装的app的关键信息
 */

public class AppPackageInfo {
    /**
     * Objects built by the one-argument constructor all get appId 0, so they differ only by
     * package name.
     */
    public static final int DEFAULT_APP_ID = 0;
    /**
     * 应用Id
     */
    public int appId;
    public int bfAppId;
    public int bfAppType;
    /**
     * 包信息
     */
    public PackageInfo info;

    public AppPackageInfo(PackageInfo pkgInfo) {
        this(DEFAULT_APP_ID, pkgInfo);

    }

    public AppPackageInfo(int appId, PackageInfo pkgInfo) {
        this.appId = appId;
        this.info = pkgInfo;
    }

    /**
     * No constructor sets bfAppType; it stays 0 until setBfAppType is called.
     */
    public AppPackageInfo(int appId, int bfAppId, PackageInfo pkgInfo) {
        this.appId = appId;
        this.bfAppId = bfAppId;
        this.info = pkgInfo;
    }

    public int getBfAppId() {
        return bfAppId;
    }

    public void setBfAppId(int bfAppId) {
        this.bfAppId = bfAppId;
    }

    public int getBfAppType() {
        return bfAppType;
    }

    public void setBfAppType(int bfAppType) {
        this.bfAppType = bfAppType;
    }

    /**
     * Null info gives "" rather than null, so two objects without info and with the same appId
     * compare equal.
     */
    public String getPackageName() {
        return info == null ? "" : info.packageName;
    }


    @Override
    public boolean equals(Object o) {
        if (o instanceof AppPackageInfo) {
            AppPackageInfo that = (AppPackageInfo) o;
            return this.appId == that.appId && TextUtils.equals(that.getPackageName(), this.getPackageName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return appId;
    }

    @Override
    public String toString() {
        return "Bpk{" +
                "appId=" + appId +
                ", bfAppId=" + bfAppId +
                ", bfAppType=" + bfAppType +
                ", info=" + info +
                '}';
    }
}
