/*
 * View model for a game-picking screen that loads app lists by a numeric type, runs keyword
 * searches, and passes chosen apps to a child view model. Both resetPaging and setLoadMoreMode
 * call loadByType again with the stored gameType, so refresh and load-more repeat the last type
 * chosen. Paged results go through handlePageResponse, which replaces or appends items depending
 * on mode and moves page forward. Search results and the installed-package lookup go through
 * handleAppListResponse, which always replaces items. addToSelected needs an AddGameVM registered
 * in childViewModels under its simple class name.
 */
package com.mitanor.market.viewmodel.fragment.recommend;

import android.text.TextUtils;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.collection.CollectionAppList;
import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.utils.apk.BpkInfo;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.viewmodel.activity.personalcenter.AddGameVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FgSelectedGameVM extends SrlCommonVM<CollectionRepo> {
    /**
     * Selects the branch in loadByType: 103 loads favorites, 102 loads installed packages, and
     * every other value, including the default 100, loads installable apps.
     */
    public int gameType = 100;
    public ObservableField<String> searchContent = new ObservableField<>();
    /**
     * Incremented on each search rejected for empty text, so observers see a new value on every
     * rejection.
     */
    public ObservableInt errorCount = new ObservableInt();

    public void setSearchContent(String searchContent) {
        this.searchContent.set(searchContent);
    }

    public ObservableInt getErrorCount() {
        return errorCount;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        // Runs after the parent has reset the paging state, so the reload starts from the reset
        // page.
        loadByType(gameType);
    }

    public void loadByType(int gameType) {
        // Stored first so that a later refresh or load-more repeats this same type.
        this.gameType = gameType;
        switch (gameType) {
            // Although default is written first, a value of 102 or 103 still goes to its matching
            // case.
            default:
                (repository).loadInstallableApps(page.get(), new ApiSubscriber<BasePageResponse<List<AppJson>>>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showError(e.getMessage());
                        // On failure the screen shows the empty state and no data, whatever items
                        // it held before.
                        showEmpty.set(true);
                        hasData.set(false);
                        showLoadingState();
                    }

                    @Override
                    public void onData(BaseResponse<BasePageResponse<List<AppJson>>> data) {
                        super.onData(data);
                        handlePageResponse(data);
                    }
                });
                break;
            case 103:
                (repository).loadFavoriteApps(page.get(), new ApiSubscriber<BasePageResponse<List<AppJson>>>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showError(e.getMessage());
                        showEmpty.set(true);
                        hasData.set(false);
                        showLoadingState();
                    }

                    @Override
                    public void onData(BaseResponse<BasePageResponse<List<AppJson>>> data) {
                        super.onData(data);
                        handlePageResponse(data);
                    }
                });
                break;
            case 102:
                // 安装游戏
                HashMap<String, String> params = new HashMap<>();
                List<String> packages = new ArrayList<>();
                // Only the map keys are sent; the BpkInfo values are ignored.
                for (Map.Entry<String, BpkInfo> e : ApkManager.getInstance().packages.entrySet()) {
                    packages.add(e.getKey());
                }
                if (packages.size() > 0) {
                    // The names are joined with commas, for example "a.b,c.d", and sent under the
                    // key as spelled.
                    params.put("packges", TextUtils.join(",", packages));

                    (repository).installAppsToCollection(params, new ApiSubscriber<CollectionAppList>() {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            showError(e.getMessage());
                        }

                        @Override
                        public void onData(BaseResponse<CollectionAppList> data) {
                            super.onData(data);
                            handleAppListResponse(data);
                        }
                    });
                } else {
                    // With no local packages no request is made, and the empty state is shown
                    // right away.
                    showEmpty.set(true);
                    hasData.set(false);
                    showMessage(true, "", 0, 6);
                }
                break;
        }
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadByType(gameType);
    }

    public ObservableField<String> getSearchContent() {
        return searchContent;
    }

    public void search() {
        String key = searchContent.get();
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(key)) {
            showToast("搜索内容不能为空！！");
            errorCount.set(errorCount.get() + 1);
            return;
        }
        showLoadingState();
        (repository).searchApps(key, new ApiSubscriber<CollectionAppList>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showError(e.getMessage());
            }

            @Override
            public void onData(BaseResponse<CollectionAppList> data) {
                super.onData(data);
                handleAppListResponse(data);
            }
        });
    }

    public final void handlePageResponse(BaseResponse<BasePageResponse<List<AppJson>>> data) {
        if (data.isSuccess()) {
            showMessage(null);
            // On success the response body is read without a null check.
            List<AppJson> appJsonList = data.getData().getList();
            // A null or empty list shows the empty state only on page 1. On later pages the items
            // already loaded stay and loading just finishes.
            if (appJsonList != null && appJsonList.size() != 0) {
                int size = appJsonList.size();
                // Inside this branch size is always above zero, so showEmpty becomes false and
                // hasData becomes true.
                showEmpty.set(size == 0);
                hasData.set(size > 0);
                // When mode is 100, the old items are cleared so the page replaces them. In any
                // other mode the page is appended.
                if (mode == 100) if (items.size() > 0) items.clear();
                items.addAll(appJsonList);

                // For example, with perPage 20 and 12 items on page 3 of 3, loading completes and
                // returns without asking for more. On page 2 of 3, page becomes currentPage + 1 =
                // 3. If the current page is past lastPage, page is left unchanged. A full page of
                // 20 always moves page to currentPage + 1.
                if (size < data.getData().getPerPage()) {
                    int curPage = page.get();
                    int lastPage = data.getData().getLastPage();
                    if (curPage == lastPage) {
                        onLoadComplete();
                        return;
                    } else if (curPage < lastPage) {
                        page.set(data.getData().getCurrentPage() + 1);
                    }
                } else {
                    page.set(data.getData().getCurrentPage() + 1);
                }
                // Reached in every case except the short last page, which returned earlier.
                requestNextPage();
            } else {
                if (page.get() == 1) {
                    showEmpty.set(true);
                    hasData.set(false);
                }
                onLoadComplete();
            }
        } else {
            showMessage(data.getMsg());
            showEmpty.set(true);
            hasData.set(false);
            showLoadingState();
        }
    }

    public final void handleAppListResponse(BaseResponse<CollectionAppList> ret) {
        if (ret.isSuccess()) {
            showMessage(null);
            CollectionAppList collectionAppList = ret.getData();
            // A null list is shown as empty. The CollectionAppList itself is used without a null
            // check.
            if (collectionAppList.getList() != null) {
                int size = collectionAppList.getList().size();
                showEmpty.set(size == 0);
                hasData.set(size > 0);
                // Results replace the items shown earlier.
                items.clear();
                items.addAll(collectionAppList.getList());
            } else {
                showEmpty.set(true);
                hasData.set(false);
            }
            // Called after any successful response, whether the list was filled, empty or null.
            requestNextPage();
        } else {
            showMessage(ret.getMsg());
            showEmpty.set(true);
            hasData.set(false);
            showLoadingState();
        }
    }

    public void addToSelected(List<AppJson> appJsonList) {
        // The count of apps passed in is posted under this tag before they are merged, including
        // apps already selected.
        BusUtils.post("collectionMenuTag", appJsonList.size());

        // The selection map belongs to the AddGameVM child, so changes made here appear there.
        SparseArrayCompat<AppJson> selectedApps = ((AddGameVM) childViewModels.get(AddGameVM.class.getSimpleName())).getSelectedApps();
        for (AppJson appJson : appJsonList) {
            // Keys are app ids, so an app already selected keeps its existing entry, and a
            // repeated id in the list is added only once.
            if (!selectedApps.containsKey(appJson.getId()))
                selectedApps.put(appJson.getId(), appJson);
        }
    }
}
