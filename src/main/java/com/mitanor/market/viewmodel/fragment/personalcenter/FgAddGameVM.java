/*
 * Backs a screen for choosing games to add to a collection. loadData picks its source from
 * sourceType: 101 and 103 load paged app lists, and 102 sends the package names known to
 * ApkManager to the server. Any other value loads the apps for selectableId and also merges them
 * into a child AddGameVM's selection. search runs a keyword query. Paged results go through
 * handleAppJsonPage, which advances page from the server's paging fields, while list results go
 * through handleAppListResponse, which replaces items. Refresh and load-more both rerun loadData
 * for the current sourceType.
 */
package com.mitanor.market.viewmodel.fragment.personalcenter;

import android.text.TextUtils;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.http.callback.ApiSubscriber;
import app.simulator.ResultCallback;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppInstallState;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.collection.CollectionAppList;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.utils.apk.BpkInfo;
import com.mitanor.market.viewmodel.activity.personalcenter.AddGameVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FgAddGameVM extends SrlCommonVM<CollectionRepo> {
    public ObservableField<String> searchKeyword = new ObservableField<>();
    public AppDetailRePo appDetailRepo = new AppDetailRePo();
    /**
     * Incremented on every search attempted with an empty keyword, so observers see a change even
     * when the empty search is repeated.
     */
    public ObservableInt emptySearchCount = new ObservableInt();
    public ObservableInt selectableId = new ObservableInt();
    /**
     * The default 100 has no case of its own in loadData, so it falls through to the selectableId
     * request.
     */
    public ObservableInt sourceType = new ObservableInt(100);

    public ObservableField<String> getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String s) {
        searchKeyword.set(s);
    }

    public ObservableInt getSelectableId() {
        return selectableId;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadData();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadData();
    }

    public void loadData() {
        switch (sourceType.get()) {
            case 101: {
                // Requests the page currently held in page, which handleAppJsonPage advances after
                // each successful response.
                repository.loadInstallableApps(page.get(), new ApiSubscriber<BasePageResponse<List<AppJson>>>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // Both paged sources react to an error by showing the error text and
                        // switching to the empty state.
                        showError(e.getMessage());
                        showEmpty.set(true);
                        hasData.set(false);
                        showLoadingState();
                    }

                    @Override
                    public void onData(BaseResponse<BasePageResponse<List<AppJson>>> response) {
                        super.onData(response);
                        handleAppJsonPage(response);
                    }
                });
                break;
            }
            case 103: {
                repository.loadFavoriteApps(page.get(), new ApiSubscriber<BasePageResponse<List<AppJson>>>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showError(e.getMessage());
                        showEmpty.set(true);
                        hasData.set(false);
                        showLoadingState();
                    }

                    @Override
                    public void onData(BaseResponse<BasePageResponse<List<AppJson>>> response) {
                        super.onData(response);
                        handleAppJsonPage(response);
                    }
                });
                break;
            }
            case 102: {
                // query the server with the package names of the local packages
                Map<String, BpkInfo> bpks = ApkManager.getInstance().packages;
                HashMap<String, String> lps = new HashMap<>();
                List<String> packages = new ArrayList<>();
                for (Map.Entry<String, BpkInfo> item : bpks.entrySet()) {
                    packages.add(item.getKey());
                }

                if (packages.size() > 0) {
                    // The names are sent comma-joined under the key "packges"; a.b and c.d become
                    // "a.b,c.d".
                    lps.put("packges", TextUtils.join(",", packages));
                    repository.installAppsToCollection(lps, new ApiSubscriber<CollectionAppList>() {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            // Here, as in the selectable and search requests, an error shows its
                            // message but leaves showEmpty and hasData as they were.
                            showError(e.getMessage());
                        }

                        @Override
                        public void onData(BaseResponse<CollectionAppList> response) {
                            super.onData(response);
                            handleAppListResponse(response);
                        }
                    });
                } else {
                    // With no local packages no request is made, and the empty state is shown
                    // directly.
                    showEmpty.set(true);
                    hasData.set(false);
                    showMessage(true, "", 0, 6);
                }
                break;
            }
            default: {
                repository.loadSelectableApps(selectableId.get(), new ApiSubscriber<CollectionAppList>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showError(e.getMessage());
                    }

                    @Override
                    public void onData(BaseResponse<CollectionAppList> response) {
                        super.onData(response);
                        // The selection is merged before handleAppListResponse replaces items. A
                        // successful response with a null list sets the empty state here, and
                        // handleAppListResponse sets it again.
                        if (response.isSuccess() && response.getData().getList() != null) {
                            List<AppJson> newList = response.getData().getList();
                            addAppsToSelection(newList);
                        } else {
                            showEmpty.set(true);
                            hasData.set(false);
                        }
                        handleAppListResponse(response);
                    }
                });
            }
        }
    }

    public void addAppsToSelection(List<AppJson> appJsons) {
        // Posts the count of incoming apps, not the number actually added to the selection.
        BusUtils.post("collectionMenuTag", appJsons.size());
        // An AddGameVM must be registered under its simple class name; without one this line
        // throws a NullPointerException.
        SparseArrayCompat<AppJson> selectedApps = ((AddGameVM) childViewModels.get(AddGameVM.class.getSimpleName())).getSelectedApps();
        for (AppJson appItem : appJsons) {
            // An id already selected keeps its existing entry, so later duplicates are ignored.
            if (!selectedApps.containsKey(appItem.getId())) {
                selectedApps.put(appItem.getId(), appItem);
            }
        }
    }

    public void search() {
        String keyWord = searchKeyword.get();

        // An empty or null keyword sends no request and only shows a toast.
        if (TextUtils.isEmpty(keyWord)) {
            showToast("搜索内容不能为空！！");
            emptySearchCount.set(emptySearchCount.get() + 1);
        } else {
            showLoading();
            // Search results are not paged: they replace the shown items through
            // handleAppListResponse.
            repository.searchApps(keyWord, new ApiSubscriber<CollectionAppList>() {
                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    showError(e.getMessage());
                }

                @Override
                public void onData(BaseResponse<CollectionAppList> response) {
                    super.onData(response);
                    handleAppListResponse(response);
                }
            });
        }
    }

    /**
     * On success getData() must be non-null. Results replace the items shown earlier. A failed
     * response shows its message together with the empty state.
     */
    public final void handleAppListResponse(BaseResponse<CollectionAppList> response) {
        if (response.isSuccess()) {
            showMessage(null);
            CollectionAppList resp = response.getData();
            if (resp.getList() != null) {
                int size = resp.getList().size();
                showEmpty.set(size == 0);
                hasData.set(size > 0);
                // Clearing before adding makes each successful response replace the list rather
                // than extend it.
                items.clear();
                items.addAll(resp.getList());
            } else { // 返回空数据
                showEmpty.set(true);
                hasData.set(false);
            }
            // Called on every success, whether or not the list was null.
            requestNextPage();
        } else {
            showMessage(response.getMsg());
            showEmpty.set(true);
            hasData.set(false);
            showLoadingState();
        }
    }

    public ObservableInt getSourceType() {
        return sourceType;
    }

    public ObservableInt getEmptySearchCount() {
        return emptySearchCount;
    }

    public void queryInstallState(int appId, ResultCallback<AppInstallState> callback) {
        appDetailRepo.getAppInstallState(0, new ApiSubscriber<AppInstallState>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<AppInstallState> response) {
                super.onData(response);
                showMessage(null);
                if (null != callback) {
                    callback.onResult(response.getData());
                }
            }
        });
    }

    /**
     * Expects getData() to be non-null on success. Items are replaced in mode 100 and appended
     * otherwise, and page moves on only while more pages remain.
     */
    public final void handleAppJsonPage(BaseResponse<BasePageResponse<List<AppJson>>> response) {
        if (response.isSuccess()) {
            showMessage(null);
            List<AppJson> newList = response.getData().getList();
            if (newList == null || newList.size() == 0) {
                // An empty page shows the empty state only when it is page 1, so a later empty
                // page keeps the items already loaded.
                if (page.get() == 1) {
                    showEmpty.set(true);
                    hasData.set(false);
                }
                onLoadComplete();
            } else {
                int size = newList.size();
                // size is positive in this branch, so this always hides the empty state.
                showEmpty.set(size == 0);
                hasData.set(size > 0);
                if (mode == 100) {
                    if (items.size() > 0) {
                        items.clear();
                    }
                }
                items.addAll(newList);

                // With perPage 20, a page of 12 on page 3 of 3 calls onLoadComplete and returns
                // without requesting more. A short page 2 of 3 sets page to 3. A full page always
                // advances. If the local page is past lastPage, page stays unchanged but
                // requestNextPage still runs.
                if (size < response.getData().getPerPage()) {
                    final int currentPage = page.get();
                    final int lastPage = response.getData().getLastPage();
                    if (currentPage == lastPage) {
                        onLoadComplete();
                        return;
                    } else if (currentPage < lastPage) {
                        // The next page is taken from the server's reported current page, not from
                        // the local counter.
                        page.set(response.getData().getCurrentPage() + 1);
                    }
                } else {
                    page.set(response.getData().getCurrentPage() + 1);
                }
                requestNextPage();
            }
        } else {
            showMessage(response.getMsg());
            showEmpty.set(true);
            hasData.set(false);
            showLoadingState();
        }
    }
}
