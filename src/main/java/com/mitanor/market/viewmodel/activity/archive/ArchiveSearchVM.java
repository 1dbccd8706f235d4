/*
 * Searches archives for one app package by keyword, page by page. keyword and packageName are
 * plain fields, not observables, so setting them triggers nothing. A search runs only through the
 * paging hooks or a direct searchArchives call.
 */
package com.mitanor.market.viewmodel.activity.archive;

import android.text.TextUtils;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.archive.ArchiveRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

public class ArchiveSearchVM extends SrlCommonVM<ArchiveRePo> {

    public String keyword;
    public String packageName;

    public void loadArchivesByApp(int appId, ApiSubscriber baseHttpFlowable) {
        // The caller's subscriber goes straight to the repository, with no handling here.
        repository.dingArchive(appId, baseHttpFlowable);
    }

    public void searchArchives() {
        // Both values must be non-empty, or no request is made and the list is left as it was. For
        // example, a reset with only a keyword set loads nothing.
        if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(packageName)) {
            repository.searchAppArchives(page.get(), keyword, packageName, createV12Callback());
        }
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        searchArchives();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        searchArchives();
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String inputContent) {
        this.keyword = inputContent;
    }

    public void submitArchiveAction(int archiveId, int appId) {
        // The overrides only delegate to ApiSubscriber, so this view model keeps nothing from the
        // result.
        repository.downloadArchive(archiveId, appId, new ApiSubscriber<String>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
            }

            @Override
            public void onData(BaseResponse<String> response) {
                super.onData(response);
            }
        });
    }
}
