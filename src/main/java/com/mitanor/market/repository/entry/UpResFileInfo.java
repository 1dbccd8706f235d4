/*
 * Holds upload details for one file sent in chunks: chunk count and size, thread count, save path,
 * size and identifiers. Gson maps keys such as "chunkLength" and "sliceSize" onto these fields.
 * The chunk id list is stored as one comma-separated string and turned into integers only when it
 * is read.
 */
package com.mitanor.market.repository.entry;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UpResFileInfo {
    @SerializedName("chunkLength")
    private int chunkTotal;//总分片数
    private String fileExt;//文件后缀
    @SerializedName("fileName")
    private String fileMd5;//文件md5
    @SerializedName("fileSize")
    private long fileSize;//文件大小

    @SerializedName("savePath")
    private String fileUrl;//保存路径
    @SerializedName("sliceSize")
    private int chunkSize;//分片大小
    @SerializedName("threadNum")
    private int threadNum;//线程数

    private boolean isOk;
    private String chunkId;

    public UpResFileInfo() {
    }

    /**
     * Builds a new list on every call by splitting the stored string on commas. For example,
     * "3,5,9" gives [3, 5, 9], and null or "" gives an empty list. String.split drops trailing
     * empty pieces, so "3,5," gives [3, 5]. An inner empty piece as in "3,,5", or text with
     * spaces, makes Integer.valueOf throw NumberFormatException.
     */
    public List<Integer> getChunkId() {
        List<Integer> chunkIdList = new ArrayList<>();
        if (!TextUtils.isEmpty(chunkId)) {
            String[] chunkIdArr = chunkId.split(",");
            for (String s : chunkIdArr) {
                chunkIdList.add(Integer.valueOf(s));
            }
        }
        return chunkIdList;
    }

    public int getChunkSize() {
        return chunkSize;
    }

    public int getChunkTotal() {
        return chunkTotal;
    }

    public String getFileExt() {
        return fileExt;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getThreadNum() {
        return threadNum;
    }

    public boolean isOk() {
        return isOk;
    }

    /**
     * The setter takes the raw comma-separated text, while the getter returns parsed integers, so
     * the two types differ on purpose.
     */
    public void setChunkId(String chunkId) {
        this.chunkId = chunkId;
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    public void setChunkTotal(int chunkTotal) {
        this.chunkTotal = chunkTotal;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }

    public void setThreadNum(int threadNum) {
        this.threadNum = threadNum;
    }

    /**
     * Prints chunkId as the raw stored string, not the parsed list.
     */
    @NonNull
    @Override
    public String toString() {
        return "UpResFileInfo{" +
                "chunkId=" + chunkId +
                ", chunkTotal=" + chunkTotal +
                ", fileExt='" + fileExt + '\'' +
                ", fileMd5='" + fileMd5 + '\'' +
                ", fileSize=" + fileSize +
                ", isOk=" + isOk +
                ", fileUrl='" + fileUrl + '\'' +
                ", chunkSize=" + chunkSize +
                ", threadNum=" + threadNum +
                '}';
    }
}
