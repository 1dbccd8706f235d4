/*
 * Paged archive list whose source depends on archiveType: 0 requests getDownloadList and 1
 * requests getShareList with a fixed 1. Both use the current page and packageName and pass the
 * result to createV12Callback. Refresh, load-more and filterArchives all route to loadArchives,
 * and the other methods forward ids and subscribers to the repository.
 */
package com.mitanor.market.viewmodel.fragment.archive;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.archive.ArchiveRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

public class MyShareArchiveVM extends SrlCommonVM<ArchiveRePo> {
    public String packageName;
    public int archiveType;

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadArchives();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadArchives();
    }

    public final void loadArchives() {
        // An archiveType other than 0 or 1 sends no request.
        switch (archiveType) {
            case 0:
                repository.getDownloadList(page.get(), packageName, createV12Callback());
                break;
            case 1:
                repository.getShareList(page.get(), packageName, 1, createV12Callback());
                break;
        }
    }

    /**
     * The fields are set before loading, and paging is not reset, so the current page value is
     * requested.
     */
    public void filterArchives(String packageName, int type) {
        this.packageName = packageName;
        this.archiveType = type;
        loadArchives();
    }

    public void queryArchiveDetail(int packageId, ApiSubscriber apiSubscriber) {
        // Calls repository.deleteDownload with the package id.
        repository.deleteDownload(packageId, apiSubscriber);
    }

    public void downloadArchive(int packageId, ApiSubscriber apiSubscriber) {
        repository.sendSign(packageId, apiSubscriber);
    }

    public void removeArchive(int archiveId, ApiSubscriber apiSubscriber) {
        // Calls repository.shareArchive with the archive id.
        repository.shareArchive(archiveId, apiSubscriber);
    }

    public void applyShareArchive(int archiveId, int appId) {
        // Both callbacks only defer to ApiSubscriber, so the caller gets no result back.
        repository.downloadArchive(archiveId, appId, new ApiSubscriber<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onData(BaseResponse<String> response) {
                super.onData(response);
            }
        });
    }

    public void queryAppArchives(int appId, ApiSubscriber apiSubscriber) {
        repository.getSignNum(appId, apiSubscriber);
    }
}
