/*
 * Loads an ad collection by id, keeps its package-name list, then asks the ad manager for ad games
 * matching those packages and shows them in the inherited refreshable list. The package list is
 * stored in a field that both loadAdGames and resetPaging reuse, so loadCollectionDetail must
 * finish first for those calls to query anything. The ad result is applied on the UI thread
 * through the activity given to setActivity, so that must be set before results arrive.
 */
package com.mitanor.market.viewmodel.activity.collection;

import ads.recommend.AdManager;

import app.http.callback.ApiSubscriber;

import android.app.Activity;

import app.simulator.ResultCallback;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AdCollectionInfo;
import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.ArrayList;
import java.util.List;

public class AdCollectionDetailVM extends SrlCommonVM<CollectionRepo> {
    /**
     * Filled from the collection response; resetPaging reloads ad games for whatever list is
     * stored here at that moment.
     */
    public List<String> packageNames = new ArrayList<>();
    public Activity activity;

    public void loadCollectionDetail(int collectionId) {
        repository.loadAdCollection(collectionId, new ApiSubscriber<AdCollectionInfo>() {
            @Override
            public void onNext(BaseResponse<AdCollectionInfo> response) {
                super.onNext(response);
                // A failed response ends the loading state with the server message and makes no ad
                // query.
                if (response.isSuccess()) {
                    AdCollectionInfo adCollection = response.getData();
                    packageNames = adCollection.getPkgList();
                    loadAdGames();
                } else {
                    hideLoading(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading(null);
            }
        });

    }

    public void loadAdGames() {
        AdManager.getInstance().loadAdList(packageNames, BfUtils.loadBfConfig().getZxScene(), new ResultCallback<List<AdGameInfo>>() {
            @Override
            public void onResult(List<AdGameInfo> adGames) {
                List<AdGameInfo> game;
                // A null result becomes an empty list, so the empty flag turns on and the list is
                // left empty.
                if (adGames == null) {
                    game = new ArrayList<>();
                } else {
                    game = adGames;
                }
                // 切换到主线程更新列表
                activity.runOnUiThread(() -> {
                    hideLoading("");
                    // In refresh mode the old items are dropped first; in any other mode the new
                    // games are appended after them.
                    if (mode == refreshMode) {
                        if (!items.isEmpty()) {
                            items.clear();
                        }
                    }

                    items.addAll(game);
                    showEmpty.set(game.isEmpty());
                    hasData.set(!game.isEmpty());
                    requestNextPage();
                });
            }
        });
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadAdGames();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
