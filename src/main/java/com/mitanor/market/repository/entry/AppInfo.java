/*
 * Holds what is known about one installable app package: where its file is and its checksum, its
 * name, package name and version, size, icon, whether it is installed, its lowest supported API
 * level, its signature digest and its requested permissions. Every field is set and read through
 * plain accessors with no checks. Until a setter runs, strings and the list are null, numbers are
 * zero and isInstalled is false. toString gathers all fields into one readable line.
 */
package com.mitanor.market.repository.entry;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.util.List;

public class AppInfo {
    // 唯一标识
    private String id;
    // 安装包文件路径
    private String filePath;
    // 安装包文件Md5
    private String fileMd5;
    // 应用名称
    private String name;
    // 应用包名
    private String packageName;
    // 文件大小
    private long size;
    // app类型
    private String type;
    // 版本代码
    private long versionCode;
    // 版本名称
    private String versionName;
    // 图标
    private Drawable icon;
    // 是否已安装
    private boolean isInstalled;
    // 最低兼容api
    private int minSdkVersion;
    //签名Md5
    private String signatureMd5Str;

    // 应用权限
    private List<String> permissions;

    public String getFileMd5() {
        return fileMd5;
    }

    public String getFilePath() {
        return filePath;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getMinSdkVersion() {
        return minSdkVersion;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object; it is null if never set.
     */
    public List<String> getPermissions() {
        return permissions;
    }

    public String getSignatureMd5Str() {
        return signatureMd5Str;
    }

    public long getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    /**
     * Held as a long so version codes beyond the int range fit.
     */
    public long getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isInstalled() {
        return isInstalled;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstalled(boolean installed) {
        isInstalled = installed;
    }

    public void setMinSdkVersion(int minSdkVersion) {
        this.minSdkVersion = minSdkVersion;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Keeps the caller's list reference as is, so later edits to that list change this object's
     * permissions.
     */
    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public void setSignatureMd5Str(String signatureMd5Str) {
        this.signatureMd5Str = signatureMd5Str;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @NonNull
    @Override
    public String toString() {
        // Strings are wrapped in single quotes and null ones print as null. The permission list
        // prints through its own toString inside quotes, for example permissions='[a, b]', and
        // icon prints through the Drawable's toString.
        return "AppInfo{" +
                "id='" + id + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileMd5='" + fileMd5 + '\'' +
                ", name='" + name + '\'' +
                ", packageName='" + packageName + '\'' +
                ", size=" + size +
                ", type='" + type + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", icon=" + icon +
                ", isInstalled=" + isInstalled +
                ", minSdkVersion=" + minSdkVersion +
                ", signatureMd5Str='" + signatureMd5Str + '\'' +
                ", permissions='" + permissions + '\'' +
                '}';
    }
}
