package me.brisaren.dl.common;

/**
 * Per-app download state that the downloader reads and updates: redirect count, received and
 * extraction byte counters, original and resolved URLs, local file path, extraction target and
 * completion flag.
 */
public interface DlAppInfo {
    int getRedirectCount();

    void setRedirectCount(int redirectCount);

    long getReceivedBytes();

    void setReceivedBytes(long receivedBytes);

    long getTotalBytes();

    void setRealUrl(String realUrl);

    long getCurTaskReceiveBytes();

    void setCurTaskReceiveBytes(long curTaskReceiveBytes);

    long getTotalExtractBytes();

    void setTotalExtractBytes(long totalExtractBytes);

    long getExtractBytes();

    void setExtractBytes(long extractBytes);

    String getExt();

    String getRealUrl();

    String getLocalFile();

    String getApk();

    String getExtractDir();

    boolean isDownDone();

    String getPackge();

    String getDownloadUrl();
}
