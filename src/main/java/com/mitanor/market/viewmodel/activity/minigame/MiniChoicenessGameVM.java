/*
 * Loads paged editor-recommended mini games from the ad manager into the shared item list,
 * reporting each non-empty batch as exposed before adding it. attachActivity must come before any
 * load, since results are applied through that activity's UI thread. Paging resets and the switch
 * to load-more both call loadGames.
 */
package com.mitanor.market.viewmodel.activity.minigame;

import app.simulator.ResultCallback;

import android.app.Activity;

import com.mitanor.market.repository.entry.minigame.ChoicenessMiniGameInfo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import ads.recommend.AdManager;

import java.util.List;

public class MiniChoicenessGameVM extends SrlCommonVM {

    public Activity activity;

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadGames();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadGames();
    }

    public void attachActivity(Activity mActivity) {
        this.activity = mActivity;
        page.set(0);
    }

    public void loadGames() {
        AdManager.getInstance().fetchEditorRecommend(page.get(), new ResultCallback<List<ChoicenessMiniGameInfo>>() {
            @Override
            public void onResult(List<ChoicenessMiniGameInfo> games) {
                // List and observable updates run on the UI thread. A null or empty result only
                // ends loading and leaves the items and flags unchanged.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MiniChoicenessGameVM.this.hideLoading("");
                        if (null != games && games.size() > 0) {
                            // In mode 100 the batch replaces the current items; in any other mode
                            // it is appended.
                            if (mode == 100) {
                                if (items.size() > 0) {
                                    items.clear();
                                }
                            }
                            AdManager.getInstance().reportExposure(games);
                            items.addAll(games);
                            showEmpty.set(items.size() == 0);
                            hasData.set(items.size() > 0);
                            // A batch under 10 ends loading. A full batch advances the page, so 10
                            // games on page 0 set the page to 1 and request the next page.
                            if (games.size() < 10) {
                                MiniChoicenessGameVM.this.onLoadComplete();
                            } else {
                                page.set(page.get() + 1);
                                MiniChoicenessGameVM.this.requestNextPage();
                            }
                        } else {
                            MiniChoicenessGameVM.this.onLoadComplete();
                        }
                    }
                });
            }
        });
    }
}
