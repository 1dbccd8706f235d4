package com.mitanor.market.download;

import com.arialyy.aria.core.download.DownloadEntity;

/**
 * One step of an app package extraction, posted by ExtractIntentService under
 * "app_extract_sticky_tag". extractState is -1 (failed), 0 (waiting), 1 (extracting, progress
 * 0-100) or 3 (done).
 */
public class AppExtractEntity {
    private final int appId;
    private final int fileId;
    private final int extractState;
    private final int progress;
    private final String downloadUrl;
    private final String filePath;
    private final DownloadEntity downloadEntity;

    public AppExtractEntity(int appId, int fileId, int extractState, int progress, String downloadUrl,
                            String filePath, DownloadEntity downloadEntity) {
        this.appId = appId;
        this.fileId = fileId;
        this.extractState = extractState;
        this.progress = progress;
        this.downloadUrl = downloadUrl;
        this.filePath = filePath;
        this.downloadEntity = downloadEntity;
    }

    public int getAppId() {
        return appId;
    }

    public int getFileId() {
        return fileId;
    }

    public int getExtractState() {
        return extractState;
    }

    public int getProgress() {
        return progress;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public DownloadEntity getDownloadEntity() {
        return downloadEntity;
    }
}
