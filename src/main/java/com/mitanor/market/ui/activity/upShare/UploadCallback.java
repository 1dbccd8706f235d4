/*
 * Declares the events an upload run reports to a listener: create success or failure, compress and
 * copy progress, file details, upload start, progress, finish, abort and failure.
 */
package com.mitanor.market.ui.activity.upShare;

public interface UploadCallback {
    void onCreateFailed(String errMsg);

    void onCompressProgress(int progress);

    void onCreateSuccess(Object data);

    void onUploadStart();

    void onUploadAborted();

    void onCopyProgress(int progress);

    void onUploadReady();

    void onUploadFinished();

    void onUploadFailed(String errMsg);

    void onCopyFinished();

    void onUploadProgress(int progress);

    void onFileInfoReady(String filePath, String fileName,
                         String fileExt, long fileSize, String fileMd5);
}
