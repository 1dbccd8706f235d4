/*
 * Holds the details of a file being uploaded. Gson fills the server-named keys through
 * @SerializedName, and every other field uses its own name as the key. Drawable and LocalMedia
 * fields sit alongside the server strings. The class only stores values through plain getters and
 * setters, declares no equals, so instances compare by identity, and offers toString for a
 * readable dump.
 */
package com.mitanor.market.repository.entry;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class UploadInfo {
    /**
     * Filled from the JSON key "id"; it is a long here, while UpResInfo keeps its fileId as an
     * int.
     */
    @SerializedName("id")
    private long fileId;// 资源文件id
    @SerializedName("version")
    private String verName;// 版本名,如 v1.0.0
    /**
     * Has no annotation, so the JSON key is "size" itself.
     */
    private long size;// 文件字节数
    /**
     * Typed as a long, while UpResInfo stores verCode as an int.
     */
    @SerializedName("vercode")
    private long verCode;// vercode,真实版本号
    /**
     * The JSON key is matched exactly as spelled, the same key UpResInfo maps to packageName.
     */
    @SerializedName("packge")
    private String packageName;// 包名
    @SerializedName("use_num")
    private int useNum;// 使用的次数
    private int minSupportVer;// 最小支持 Android版本
    @SerializedName("md5")
    private String fileMd5;// 文件md5
    @SerializedName("ext")
    private String fileExt;// 文件扩展名
    /**
     * Filled from the JSON key "path", so it holds that server value rather than filePath.
     */
    @SerializedName("path")
    private String fileShortUrl;// 短链接的地址
    private String filePath;// 文件地址
    private String fileName;// 文件名
    private String appName;// apk名
    private String signature;// 签名
    /**
     * Kept as the raw JSON string, not as the long that UpResInfo uses for created_at.
     */
    @SerializedName("created_at")
    private String createdAt;// 创建时间
    /**
     * Read through isFailed() and written through setFailed(), following the boolean accessor
     * pattern also used for isExtracted.
     */
    private boolean isFailed;
    /**
     * An in-memory image object, kept separate from logoUrl, which carries the image as a string
     * address.
     */
    private Drawable logo;
    private String logoUrl;
    /**
     * Kept separate from imageUrls; each list has its own getter and setter, and neither is
     * derived from the other.
     */
    private List<LocalMedia> images;// 服务端资源截图
    private List<String> imageUrls;// 服务端图片地址
    private String title;// 标题
    private int lang;// 语言类型
    private String remark;// 简介
    /**
     * The JSON key is "network" here, while UpResInfo reads the matching value from "is_network".
     */
    private int network;// 是否允许联网
    private int kind;// 资源类型
    private int type;// 应用类型ID
    private String typeName;// 应用类型名称
    private boolean isExtracted;// 是否自动提取了信息
    /**
     * Stores whatever list is passed to setPermissions; getPermissions returns that same list
     * object.
     */
    private List<String> permissions;// 权限
    /**
     * Has no annotation, so its JSON key is "showType"; it defaults to 0 when absent.
     */
    private int showType;// 显示类型


    public String getAppName() {
        return appName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFileExt() {
        return fileExt;
    }

    public long getFileId() {
        return fileId;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileShortUrl() {
        return fileShortUrl;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    public int getKind() {
        return kind;
    }

    public int getLang() {
        return lang;
    }

    public Drawable getLogo() {
        return logo;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getMinSupportVer() {
        return minSupportVer;
    }

    public int getNetwork() {
        return network;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public String getRemark() {
        return remark;
    }

    public int getShowType() {
        return showType;
    }

    public String getSignature() {
        return signature;
    }

    public long getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getUseNum() {
        return useNum;
    }

    public long getVerCode() {
        return verCode;
    }

    public String getVerName() {
        return verName;
    }

    /**
     * Returns the flag set by setExtracted; it is false until that setter is called or a JSON key
     * "isExtracted" supplies it.
     */
    public boolean isExtracted() {
        return isExtracted;
    }

    public boolean isFailed() {
        return isFailed;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setExtracted(boolean extracted) {
        isExtracted = extracted;
    }

    public void setFailed(boolean failed) {
        isFailed = failed;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileShortUrl(String fileShortUrl) {
        this.fileShortUrl = fileShortUrl;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setImages(List<LocalMedia> images) {
        this.images = images;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }

    public void setLogo(Drawable logo) {
        this.logo = logo;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMinSupportVer(int minSupportVer) {
        this.minSupportVer = minSupportVer;
    }

    public void setNetwork(int network) {
        this.network = network;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public void setVerCode(long verCode) {
        this.verCode = verCode;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }

    /**
     * Joins every field into one string. Strings and the last two values appear in single quotes,
     * so showType 2 prints as showType='2' and isExtracted prints as isExtracted='true'.
     */
    @Override
    @NonNull
    public String toString() {
        return "UploadInfo{" +
                "fileId=" + fileId +
                ", verName='" + verName + '\'' +
                ", size=" + size +
                ", verCode=" + verCode +
                ", packageName='" + packageName + '\'' +
                ", minSupportVer=" + minSupportVer +
                ", fileMd5='" + fileMd5 + '\'' +
                ", fileExt='" + fileExt + '\'' +
                ", fileShortUrl='" + fileShortUrl + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileName='" + fileName + '\'' +
                ", appName='" + appName + '\'' +
                ", signature='" + signature + '\'' +
                ", permissions=" + permissions +
                ", createdAt='" + createdAt + '\'' +
                ", useNum=" + useNum +
                ", isFailed=" + isFailed +
                ", logo=" + logo +
                ", logoUrl='" + logoUrl + '\'' +
                ", images=" + images +
                ", imageUrls=" + imageUrls +
                ", title='" + title + '\'' +
                ", lang=" + lang +
                ", remark='" + remark + '\'' +
                ", network=" + network +
                ", kind=" + kind +
                ", type=" + type +
                ", typeName='" + typeName + '\'' +
                ", isExtracted='" + isExtracted + '\'' +
                ", showType='" + showType + '\'' +
                '}';
    }
}
