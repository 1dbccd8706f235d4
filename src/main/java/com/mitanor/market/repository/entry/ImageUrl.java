package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * 自己上传图片 上传状态 实体类
 */
@SuppressWarnings("unused")
public class ImageUrl implements Parcelable {
    /**
     * Upload state of one image, with separate path/url pairs for the compressed and the original
     * file.
     */
    private String path; //图片地址
    private String url; //图片地址
    @SerializedName("original_path")
    private String originalPath; //原图路径地址
    @SerializedName("original_url")
    private String originalUrl; //原图地址
    @SerializedName("is_original")
    private boolean isOriginal; //上传是否是原图上传
    /**
     * md5 is parcelled but left out of toString.
     */
    private String md5;
    /**
     * Size in bytes, held as a long so large files do not overflow.
     */
    private long size;//图片大小 byte

    public static final Creator<ImageUrl> CREATOR = new Creator<ImageUrl>() {
        @Override
        public ImageUrl createFromParcel(Parcel in) {
            return new ImageUrl(in);
        }

        @Override
        public ImageUrl[] newArray(int size) {
            return new ImageUrl[size];
        }
    };

    public String getMd5() {
        return md5;
    }

    /**
     * 图片原图路径 地址
     *
     * @return 图片原图路径 地址
     */
    public String getOriginalPath() {
        return originalPath;
    }

    /**
     * 图片 原图 地址
     *
     * @return 图片 原图 地址
     */
    public String getOriginalUrl() {
        return originalUrl;
    }

    /**
     * 图片路径 地址
     *
     * @return 图片路径 地址
     */
    public String getPath() {
        return path;
    }

    /**
     * 图片 大小
     *
     * @return 图片大小 byte
     */
    public long getSize() {
        return size;
    }

    /**
     * 图片地址
     *
     * @return 图片 完整地址
     */
    public String getUrl() {
        return url;
    }

    /**
     * 判断图片是否上传了原图
     *
     * @return true(原图) false（不是原图）
     */
    public boolean isOriginal() {
        return isOriginal;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * 是否原图的上传
     *
     * @param original 原图tue false
     */
    public void setOriginal(boolean original) {
        isOriginal = original;
    }

    /**
     * 原图地址 地址
     *
     * @param originalPath 原图路径地址
     */
    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    /**
     * 原图完整的路径地址路径
     *
     * @param originalUrl 原图完整路径地址
     */
    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    /**
     * 设置 图片路径 地址
     *
     * @param path 图片路径 地址
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 图片 大小
     *
     * @param size 图片大小byte
     */
    public void setSize(long size) {
        this.size = size;
    }

    /**
     * 图片完整路径 地址
     *
     * @param url 图片完整地址
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Logging text only; md5 is not included.
     */
    @Override
    public String toString() {
        return "ImageUrl{" +
                "path='" + path + '\'' +
                ", url='" + url + '\'' +
                ", originalPath='" + originalPath + '\'' +
                ", originalUrl='" + originalUrl + '\'' +
                ", isOriginal=" + isOriginal +
                ", size=" + size +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order path, url, originalPath, originalUrl, isOriginal, md5, size; the Parcel
     * constructor reads the same order.
     */
    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(path);
        parcel.writeString(url);
        parcel.writeString(originalPath);
        parcel.writeString(originalUrl);
        // Stored as 1 or 0; reading treats any nonzero byte as true.
        parcel.writeByte((byte) (isOriginal ? 1 : 0));
        parcel.writeString(md5);
        parcel.writeLong(size);
    }

    /**
     * Empty instance for filling in with setters during an upload.
     */
    public ImageUrl() {
    }

    /**
     * Mirrors writeToParcel field for field; keep both in step.
     */
    public ImageUrl(Parcel in) {
        path = in.readString();
        url = in.readString();
        originalPath = in.readString();
        originalUrl = in.readString();
        isOriginal = in.readByte() != 0;
        md5 = in.readString();
        size = in.readLong();
    }
}
