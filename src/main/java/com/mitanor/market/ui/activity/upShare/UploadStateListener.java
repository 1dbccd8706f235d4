/*
 * Declares twelve callbacks for item count, an uploaded file's details, item removal, error and
 * message text, load start and finish, empty data, refresh, retry, reset and selection status;
 * nothing here fixes their order.
 */
package com.mitanor.market.ui.activity.upShare;

public interface UploadStateListener {
    void onCountChanged(final int count);
    void onFileUploaded(final String fieldName, final String url, final String fileName,
                        final long duration, final String data);
    void onItemRemoved(final int position);
    void onErrorShown(final String text);
    void onMessageShown(final String text);
    void onLoadStart();
    void onLoadFinished();
    void onDataEmpty();
    void onRefreshRequired();
    void onRetry();
    void onReset();
    void onSelectionChanged(final int selectStatus);
}
