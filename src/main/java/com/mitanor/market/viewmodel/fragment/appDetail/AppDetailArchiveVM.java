/*
 * Drives the archive list on an app detail page and the incentive info shown with it.
 * setArchiveParams stores the list filters and restarts paging; resetPaging and setLoadMoreMode
 * each run the inherited step and then loadArchiveList, which sends the current page with
 * archiveType, appId and packageName. Replies update items, hasData and showLocalArchive, the last
 * set true when the first page comes back empty or the request fails. loadIncentive fills
 * incentiveInfo on its own, while loadArchives and submitArchive pass single actions to the
 * repository.
 */
package com.mitanor.market.viewmodel.fragment.appDetail;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.ArchiveIncentiveInfo;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.source.archive.ArchiveRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.Collection;
import java.util.List;

public class AppDetailArchiveVM extends SrlCommonVM<ArchiveRePo> {
    public ObservableField<ArchiveIncentiveInfo> incentiveInfo = new ObservableField<>();
    /**
     * Starts true, so the local-archive view shows until a page with archives arrives.
     */
    public ObservableBoolean showLocalArchive = new ObservableBoolean(true);

    //代表当前的游戏归档列表
    public int archiveType;
    /**
     * appId and packageName are read only when the list request is built; assigning them directly
     * does not reload, unlike setArchiveParams.
     */
    public int appId;
    public String packageName;

    public void setArchiveParams(int archiveType, int appId, String packageName) {
        this.archiveType = archiveType;
        this.appId = appId;
        this.packageName = packageName;
        // The filters are stored before resetPaging so the request it starts already uses them.
        resetPaging();
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadArchiveList();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadArchiveList();
    }

    public void loadIncentive() {
        repository.getIncentiveInfo(new ApiSubscriber<ArchiveIncentiveInfo>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(BaseResponse<ArchiveIncentiveInfo> response) {
                super.onNext(response);
                ArchiveIncentiveInfo archiveIncentiveInfo = response.getData();
                // Only a successful reply with data replaces incentiveInfo; errors and empty
                // replies keep the previous value.
                if (response.isSuccess() && archiveIncentiveInfo != null) {
                    setIncentiveInfo(archiveIncentiveInfo);
                }
            }
        });
    }

    /**
     * 获取游戏下的归档列表
     */
    public void loadArchiveList() {
        // Cleared at the start of every load, load-more pages included.
        showEmpty.set(false);
        repository.getAppList(page.get(), archiveType,appId,packageName, new ApiSubscriber<BasePageResponseV12<List<ArchiveInfo>>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                onLoadError(e);
            }

            @Override
            public void onData(BaseResponse<BasePageResponseV12<List<ArchiveInfo>>> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    hideLoading(null);
                    List<ArchiveInfo> archiveInfoList = response.getData().getData();
                    if (archiveInfoList == null || archiveInfoList.size() == 0) {
                        // Only the first page decides that there are no archives at all; an empty
                        // later page just ends paging and keeps what is already shown.
                        if (page.get() == 1) {
                            showLocalArchive.set(true);
                            hasData.set(false);
                        }
                        onLoadComplete();
                        return;
                    }
                    Collection cuts = toCollection(archiveInfoList);
                    int size = cuts.size();
                    showLocalArchive.set(size == 0);
                    hasData.set(size > 0);
                    // in mode 100 the old items are dropped before the new ones are added
                    if (mode == 100
                            && items.size() > 0) items.clear();
                    items.addAll(cuts);
                    handleV12Response(response);
                } else {
                    // A failure passes the server message to hideLoading, while success hides it
                    // with null.
                    hideLoading(response.getMsg());
                    showLocalArchive.set(true);
                    hasData.set(false);
                    showLoadingState();

                }
            }
        });
    }

    public void loadArchives(int appId, ApiSubscriber baseHttpFlowable) {
        // The caller's subscriber receives the reply as is; nothing in this view model changes.
        repository.dingArchive(appId, baseHttpFlowable);
    }

    public void submitArchive(int archiveId, int appId) {
        // Both callbacks only defer to the base subscriber, so no field here is updated after the
        // request.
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

    public void setIncentiveInfo(ArchiveIncentiveInfo archiveIncentiveInfo) {
        incentiveInfo.set(archiveIncentiveInfo);
    }

    public ObservableField<ArchiveIncentiveInfo> getIncentiveInfo() {
        return incentiveInfo;
    }

    public ObservableBoolean getShowLocalArchive() {
        return showLocalArchive;
    }

    public void setShowLocalArchive(ObservableBoolean showLocalArchive) {
        // Replaces the object, not its value; anything already holding the old ObservableBoolean
        // keeps that instance.
        this.showLocalArchive = showLocalArchive;
    }
}
