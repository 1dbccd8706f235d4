/*
 * Loads the user's archives a page at a time and splits each page into two sections. Items with
 * audit status 3 go to exchangeArchives and all others go to normalArchives, and each non-empty
 * section is headed by an ItemArchiveType row. Refresh, load-more and filterArchives all end in
 * loadNormalArchives, which reads page, packageName and isShare from fields, so those fields must
 * be set first. The remaining methods pass an id and the caller's subscriber straight to a
 * repository call.
 */
package com.mitanor.market.viewmodel.fragment.archive;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.source.archive.ArchiveRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.archive.ItemArchiveType;
import com.mitanor.market.viewmodel.rv.item.archive.ItemMyArchive;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

public class MyArchiveVM extends SrlCommonVM<ArchiveRePo> {
    /**
     * Rebuilt on each non-empty successful page, so after a load-more it holds only that page's
     * split; it is null until the first load or a setter call.
     */
    public List<ArchiveInfo> normalArchives;
    public List<ArchiveInfo> exchangeArchives;
    public String packageName;
    /**
     * Passed to every ItemMyArchive built on the next load; it is not sent to the repository.
     */
    public boolean isShare;

    public List<ArchiveInfo> getNormalArchives() {
        return normalArchives;
    }

    public List<ArchiveInfo> getExchangeArchives() {
        return exchangeArchives;
    }

    public void setNormalArchives(List<ArchiveInfo> uploadArchive) {
        normalArchives = uploadArchive;
    }

    public void setExchangeArchives(List<ArchiveInfo> exchangerArchive) {
        exchangeArchives = exchangerArchive;
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        //调用查询接口
        loadNormalArchives();
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        //调用查询接口
        loadNormalArchives();
    }

    /**
     * The fields are stored before loading because loadNormalArchives reads them. This path skips
     * resetPaging and uses the current page value.
     */
    public void filterArchives(String packageName, boolean isShare) {
        this.packageName = packageName;
        this.isShare = isShare;
        loadNormalArchives();
    }

    /**
     * Forwards to repository.getSignNum; the caller's subscriber gets the result.
     */
    public void queryAppArchives(int appId, ApiSubscriber apiSubscriber) {
        repository.getSignNum(appId, apiSubscriber);
    }

    /**
     * Calls repository.shareArchive with the archive id.
     */
    public void removeArchive(int archiveId, ApiSubscriber apiSubscriber) {
        repository.shareArchive(archiveId, apiSubscriber);
    }

    /**
     * Calls repository.deleteArchive with the given id.
     */
    public void requestArchiveInfo(int gameId, ApiSubscriber apiSubscriber) {
        repository.deleteArchive(gameId, apiSubscriber);
    }

    /**
     * Calls repository.sendSign with the package id.
     */
    public void downloadArchive(int packageId, ApiSubscriber apiSubscriber) {
        repository.sendSign(packageId, apiSubscriber);
    }

    /**
     * Calls repository.downloadArchive; both callbacks only defer to ApiSubscriber, so the caller
     * gets no result back.
     */
    public void applyArchive(int archiveId, int appId) {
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

    public final void loadNormalArchives() {
        // The third argument is always 1; packageName may be null if no filter has been applied.
        repository.getMyList(page.get(), packageName, 1, new ApiSubscriber<BasePageResponseV12<List<ArchiveInfo>>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Lets the base class handle the failed load.
                onLoadError(e);
            }

            @Override
            public void onData(BaseResponse<BasePageResponseV12<List<ArchiveInfo>>> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    hideLoading(null);
                    List<ArchiveInfo> archiveInfos = response.getData().getData();
                    // An empty page goes to handleEmptyResponse and leaves items and both split
                    // lists unchanged.
                    if (archiveInfos == null || archiveInfos.size() == 0) {
                        handleEmptyResponse();
                    } else {
                        normalArchives = new ArrayList<>();
                        exchangeArchives = new ArrayList<>();
                        for (ArchiveInfo item : archiveInfos) {
                            if (item.getArchiveAuditStatus() == 3) {
                                exchangeArchives.add(item);
                            } else {
                                normalArchives.add(item);
                            }
                        }
                        List itemData = new ArrayList<>();
                        if (normalArchives.size() > 0) {
                            // Example: a page of 5 with 2 at status 3 gives a header (3, status of
                            // the first normal item), 3 rows, a header (2, 3) and 2 rows, 7 rows
                            // in all.
                            itemData.add(new ItemArchiveType(normalArchives.size(), normalArchives.get(0).getArchiveAuditStatus()));
                        }
                        for (ArchiveInfo archiveInfo : normalArchives) {
                            itemData.add(new ItemMyArchive(archiveInfo, isShare));
                        }

                        if (exchangeArchives.size() > 0) {
                            itemData.add(new ItemArchiveType(exchangeArchives.size(), exchangeArchives.get(0).getArchiveAuditStatus()));
                        }
                        for (ArchiveInfo archiveInfo : exchangeArchives) {
                            itemData.add(new ItemMyArchive(archiveInfo, isShare));
                        }

                        int itemSize = itemData.size();
                        // archiveInfos is non-empty here, so at least one header and one row
                        // exist, and this always sets showEmpty false and hasData true.
                        showEmpty.set(itemSize == 0);
                        hasData.set(itemSize > 0);
                        // When mode is 100 the old rows are cleared first; in any other mode the
                        // new rows are appended after them.
                        if (mode == 100) {
                            if (items.size() > 0) {
                                items.clear();
                            }
                        }
                        items.addAll(itemData);
                        handleV12Response(response);
                    }
                } else {
                    // A failed response shows its message and leaves items as they were.
                    showError(response.getMsg());
                }
            }
        });
    }

}
