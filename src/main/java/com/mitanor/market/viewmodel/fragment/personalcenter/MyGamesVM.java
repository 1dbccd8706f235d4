/*
 * Loads the paged game lists for a personal-center screen and moves installed games between a
 * visible and a hidden list. actionType decides which of three requests resetPaging and
 * setLoadMoreMode send: the user's installed apps by page, a match of the device's installed
 * package names against the collection, or installed apps from one of two URLs scoped by userId.
 * The package-match reply goes through applyResponse, which sets showEmpty and hasData, appends to
 * items and calls requestNextPage. hideGamePlayed is shared state: it picks the install-list URL
 * and whether toggleHideApp hides or unhides a game.
 */
package com.mitanor.market.viewmodel.fragment.personalcenter;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.collection.CollectionAppList;
import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.utils.apk.BpkInfo;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心-己游戏
 */
public class MyGamesVM extends SrlCommonVM<CollectionRepo> {
    /**
     * Picks the list that resetPaging and setLoadMoreMode fetch. Only 101, 102 and 108 load anything;
     * any other value just runs the base call.
     */
    public ObservableInt actionType = new ObservableInt();
    public ObservableBoolean showHideGamePlayed = new ObservableBoolean(false);
    // 隐藏游戏
    public ObservableBoolean hideGamePlayed = new ObservableBoolean(false);
    /**
     * Stays 0 until setUserId is called, and whatever it holds is what requestInstallList sends.
     */
    public int userId;

    @Override
    public void resetPaging() {
        // The base reset runs before the dispatch, so any paging state it changes is in place when
        // the request reads page.
        super.resetPaging();
        switch (actionType.get()) {
            case 101:
                requestGameList();
                break;
            case 102:
                requestPackageList();
                break;
            case 108:
                requestInstallList();
                break;
        }
    }

    @Override
    public void setLoadMoreMode() {
        // The base load-more step runs first, so the request below reads the page value it leaves
        // behind.
        super.setLoadMoreMode();
        switch (actionType.get()) {
            case 101:
                requestGameList();
                break;
            case 102:
                requestPackageList();
                break;
            case 108:
                requestInstallList();
                break;
        }
    }

    /**
     * Only the package-match request routes its reply here, and the flags reflect this reply
     * alone.
     */
    public final void applyResponse(BaseResponse<CollectionAppList> responseData) {
        if (responseData.isSuccess()) {
            hideLoading(null);
            CollectionAppList list = responseData.getData();
            if (list.getList() != null) {
                int size = list.getList().size();
                // With 3 rows, showEmpty becomes false and hasData true; with 0 rows both flip,
                // even when items already holds rows from an earlier reply.
                showEmpty.set(size == 0);
                hasData.set(size > 0);
                items.addAll(list.getList());
            } else {
                showEmpty.set(true);
                hasData.set(false);
            }
            // Runs on every successful reply, whether the list was null, empty or full.
            requestNextPage();
        } else {
            // On failure the server message is passed to hideLoading before the empty state is
            // shown.
            hideLoading(responseData.getMsg());
            showEmpty.set(true);
            hasData.set(false);
            showLoadingState();
        }
    }

    public void requestGameList() {
        // Sends the current page number and leaves the reply to the shared page callback.
        repository.loadUserInstalledApps(page.get(), createPageCallback());
    }

    public void requestPackageList() {
        //我的游戏筛选规则
        HashMap<String, String> requestMap = new HashMap<String, String>();
        List<String> packagesNames = new ArrayList<>();
        // Only the keys of the installed-package map are sent; the BpkInfo values are not read
        // here.
        for (Map.Entry<String, BpkInfo> entry : ApkManager.getInstance().packages.entrySet()) {
            packagesNames.add(entry.getKey());
        }
        if(packagesNames.size() > 0) {
            // Packages "a" and "b" give "packges" = "a,b"; the key is sent under that exact
            // spelling.
            requestMap.put("packges", TextUtils.join(",", packagesNames));
            repository.installAppsToCollection(
                    requestMap,
                    new ApiSubscriber<CollectionAppList>() {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            showMessage(e.getMessage());
                            showEmpty.set(true);
                            hasData.set(false);
                            showLoadingState();
                        }

                        @Override
                        public void onData(BaseResponse<CollectionAppList> responseData) {
                            super.onData(responseData);
                            applyResponse(responseData);
                        }
                    }
            );
        }else{
            //暂无数据
            showEmpty.set(true);
            hasData.set(false);
            // With no local packages no request goes out and the empty flags are set here.
            showMessage(true,"",0,6);
        }
    }

    public void requestInstallList() {
        // hideGamePlayed true loads the hidden install list, false the visible one; page and
        // userId go with either.
        repository.loadAppsByUrl(
                hideGamePlayed.get() ? "/user_space_hidden_install" : "/user_space_install",
                page.get(),
                userId,
                createPageCallback());
    }

    public ObservableInt getActionType() {
        return actionType;
    }

    public ObservableBoolean getShowHideGamePlayed() {
        return showHideGamePlayed;
    }

    public void setShowHideGamePlayed(boolean showHideGamePlayed) {
        this.showHideGamePlayed.set(showHideGamePlayed);
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public ObservableBoolean getHideGamePlayed() {
        return hideGamePlayed;
    }

    public void setHideGamePlayed(boolean hideGamePlayed) {
        this.hideGamePlayed.set(hideGamePlayed);
    }

    public void setActionType(Integer actionValue) {
        actionType.set(actionValue);
    }

    /**
     * Sends the unhide URL while the hidden list is shown and the hide URL otherwise, so the same
     * call flips the game to the other list.
     */
    public void toggleHideApp(int id) {
        /***********隐藏游戏***************/
        repository.addAppByUrl(
                hideGamePlayed.get() ? "/user_unHidden_install" : "/user_hidden_install",
                id,
                new ApiSubscriber<Object>() {
                    @Override
                    public void onData(BaseResponse<Object> response) {
                        super.onData(response);
                        hideLoading(response.getMsg());
                        if (response.isSuccess()) {
                            // Qualified so the outer view model's reset runs from inside the
                            // anonymous subscriber; on success the current list reloads from its
                            // first page.
                            MyGamesVM.this.resetPaging();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // A network error passes null, so no message text reaches hideLoading.
                        hideLoading(null);
                    }
                }
        );
        /***********隐藏游戏***************/
    }

    /**
     * Shows loading, flips the flag, then reloads; with actionType 108 the reload fetches the
     * other install list.
     */
    public void toggleHideGamePlayed() {
        showLoading();
        hideGamePlayed.set(!hideGamePlayed.get());
        resetPaging();
    }

}
