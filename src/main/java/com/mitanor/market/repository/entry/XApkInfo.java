/*
 * Describes an XAPK package filled from JSON through Gson's @SerializedName mapping: identity and
 * version fields, SDK levels, total size, icon, a set of localized names, the permission list and
 * the split APK list. The tags bind each Java field to a snake_case key, so renaming a field does
 * not change which key it reads. LocalesName and SplitApkInfo are static nested holders that Gson
 * fills for the locales_name object and for each split_apks element. None of the classes checks or
 * converts a value.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class XApkInfo {

    /**
     * xApkVersion is kept as the raw string read from the key xapk_version.
     */
    @SerializedName("xapk_version")
    private String xApkVersion;
    @SerializedName("package_name")
    private String packageName;
    private String name;
    /**
     * versionCode, minSdkVersion and targetSdkVersion are Strings, not numbers. Comparing them
     * with an integer such as a device SDK level means parsing them first, and a non-numeric value
     * fails at that parse, not here.
     */
    @SerializedName("version_code")
    private String versionCode;
    @SerializedName("version_name")
    private String versionName;
    @SerializedName("min_sdk_version")
    private String minSdkVersion;
    @SerializedName("target_sdk_version")
    private String targetSdkVersion;
    /**
     * totalSize is a long, so sizes above the int limit of 2147483647 fit without overflow; the
     * unit is not fixed here.
     */
    @SerializedName("total_size")
    private long totalSize;
    private String icon;
    @SerializedName("locales_name")
    private LocalesName localesName;


    /**
     * Both lists are null, not empty, when their key is missing, so callers must check before
     * iterating.
     */
    private List<String> permissions; // 权限列表
    @SerializedName("split_apks")
    private List<SplitApkInfo> splitApks; // apk分包列表

    public String getXApkVersion() {
        return xApkVersion;
    }

    public void setXApkVersion(String xApkVersion) {
        this.xApkVersion = xApkVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getMinSdkVersion() {
        return minSdkVersion;
    }

    public void setMinSdkVersion(String minSdkVersion) {
        this.minSdkVersion = minSdkVersion;
    }

    public String getTargetSdkVersion() {
        return targetSdkVersion;
    }

    public void setTargetSdkVersion(String targetSdkVersion) {
        this.targetSdkVersion = targetSdkVersion;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns the nested LocalesName object itself, or null when locales_name was absent.
     */
    public LocalesName getLocalesName() {
        return localesName;
    }

    public void setLocalesName(LocalesName localesName) {
        this.localesName = localesName;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public List<SplitApkInfo> getSplitApks() {
        return splitApks;
    }

    public void setSplitApks(List<SplitApkInfo> splitApks) {
        this.splitApks = splitApks;
    }

    public static class LocalesName {
        private String ar;
        private String zh;
        private String en;
        private String de;
        private String es;
        private String fr;
        private String hi;
        private String in;
        private String it;
        private String ja;
        private String ko;
        private String my;
        private String pt;
        private String ru;
        private String th;
        private String tr;
        private String vi;

        public String getAr() {
            return ar;
        }

        public void setAr(String ar) {
            this.ar = ar;
        }

        public String getZh() {
            return zh;
        }

        public void setZh(String zh) {
            this.zh = zh;
        }

        public String getEn() {
            return en;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public String getDe() {
            return de;
        }

        public void setDe(String de) {
            this.de = de;
        }

        public String getEs() {
            return es;
        }

        public void setEs(String es) {
            this.es = es;
        }

        public String getFr() {
            return fr;
        }

        public void setFr(String fr) {
            this.fr = fr;
        }

        public String getHi() {
            return hi;
        }

        public void setHi(String hi) {
            this.hi = hi;
        }

        public String getIn() {
            return in;
        }

        public void setIn(String in) {
            this.in = in;
        }

        public String getIt() {
            return it;
        }

        public void setIt(String it) {
            this.it = it;
        }

        public String getJa() {
            return ja;
        }

        public void setJa(String ja) {
            this.ja = ja;
        }

        public String getKo() {
            return ko;
        }

        public void setKo(String ko) {
            this.ko = ko;
        }

        public String getMy() {
            return my;
        }

        public void setMy(String my) {
            this.my = my;
        }

        public String getPt() {
            return pt;
        }

        public void setPt(String pt) {
            this.pt = pt;
        }

        public String getRu() {
            return ru;
        }

        public void setRu(String ru) {
            this.ru = ru;
        }

        public String getTh() {
            return th;
        }

        public void setTh(String th) {
            this.th = th;
        }

        public String getTr() {
            return tr;
        }

        public void setTr(String tr) {
            this.tr = tr;
        }

        public String getVi() {
            return vi;
        }

        public void setVi(String vi) {
            this.vi = vi;
        }
    }

    public static class SplitApkInfo {
        /**
         * id 类型
         */
        @SerializedName("id")
        private String id;
        /**
         * file id对应的文件
         */
        @SerializedName("file")
        private String file;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }
    }
}
