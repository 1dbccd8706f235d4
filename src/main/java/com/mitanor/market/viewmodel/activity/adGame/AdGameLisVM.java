/*
 * Fetches ad game entries from AdManager for the current keyword list and scene id, and appends
 * them to the inherited paged item list. Each resetPaging call starts a new fetch. The result
 * callback posts its list updates through the stored activity's UI thread, so setActivity must run
 * before any load. When mode is 100 and items already exist, the list is cleared first, so a reset
 * replaces the entries instead of adding to them.
 */
package com.mitanor.market.viewmodel.activity.adGame;

import app.simulator.ResultCallback;

import android.app.Activity;

import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import ads.recommend.AdManager;

import java.util.ArrayList;
import java.util.List;

public class AdGameLisVM extends SrlCommonVM<CollectionRepo> {
    public Activity activity;
    /**
     * 场景
     */
    public int sceneId;
    /**
     * 关键字
     */
    public List<String> keywords = new ArrayList<>();

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadAdGames();
    }

    /**
     * 加载广告游戏数据
     */
    public void loadAdGames() {
        AdManager.getInstance().loadAdList(keywords, sceneId, new ResultCallback<List<AdGameInfo>>() {
            @Override
            public void onResult(List<AdGameInfo> adGameInfos) {
                // A null result is treated as an empty list, so showEmpty becomes true and hasData
                // false, and requestNextPage still runs.
                if (null == adGameInfos) {
                    adGameInfos = new ArrayList<>();
                }
                List<AdGameInfo> finalAdGameInfos = adGameInfos;
                activity.runOnUiThread(() -> {
                    showMessage("");
                    if (mode == 100 && !items.isEmpty()) {
                        items.clear();
                    }
                    items.addAll(finalAdGameInfos);
                    showEmpty.set(finalAdGameInfos.isEmpty());
                    hasData.set(!finalAdGameInfos.isEmpty());
                    requestNextPage();
                });
            }
        });
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public int getSceneId() {
        return sceneId;
    }
}
