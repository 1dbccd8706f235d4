package com.mitanor.market.utils.apk;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

public class BpkInfo {
    public static final int DEFAULT_APP_ID = 0;
    public int appId;
    public int bfAppId;
    public int bfAppType;
    public PackageInfo info;

    public BpkInfo(PackageInfo info) {
        this(DEFAULT_APP_ID, info);
    }

    public BpkInfo(int appId, PackageInfo info) {
        this.appId = appId;
        this.info = info;
    }

    public BpkInfo(int appId, int bfAppId, PackageInfo info) {
        this.appId = appId;
        this.bfAppId = bfAppId;
        this.info = info;
    }

    public String getPackageName() {
        return info == null ? "" : info.packageName;
    }

    public int getBfAppId() {
        return bfAppId;
    }

    public int getBfAppType() {
        return bfAppType;
    }

    public void setBfAppType(int bfAppType) {
        this.bfAppType = bfAppType;
    }

    public void setBfAppId(int bfAppId) {
        this.bfAppId = bfAppId;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BpkInfo && appId == ((BpkInfo) obj).appId
                && TextUtils.equals(((BpkInfo) obj).getPackageName(),
                getPackageName());
    }

    @Override
    public int hashCode() {
        return appId;
    }

    @Override
    public String toString() {
        return "Bpk{" + "appId=" + appId + ", bfAppId=" + bfAppId + ", bfAppType=" + bfAppType + ", info=" + info + '}';
    }
}
