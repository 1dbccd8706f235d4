/*
 * Holds the md5 and image address that Gson maps from the "file_md5" and "img_url" JSON keys for
 * an uploaded emoji image.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

public class UploadEmojiInfo {
    @SerializedName("file_md5")
    private String fileMd5;// md5 值
    @SerializedName("img_url")
    private String imgUrl;// 图片地址

    public String getFileMd5() {
        return fileMd5;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
