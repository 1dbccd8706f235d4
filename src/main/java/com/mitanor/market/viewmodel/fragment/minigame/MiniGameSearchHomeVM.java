/*
 * Builds the mini-game search home screen from one request for the first page of recommended games
 * plus the local search history. When the response succeeds, it reads up to fifteen history rows
 * from the local database, ordered by the time property with the newest first. It adds a history
 * item only if any rows exist, then always adds a hot-search item built from the recommended
 * games. Loading is hidden whether the request fails or returns, and a failure adds nothing.
 */
package com.mitanor.market.viewmodel.fragment.minigame;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.SearchHistory;
import com.mitanor.market.dao.TopicSearchAdapter;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.repository.source.home.MiniRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.minigame.ItemRvMiniGameHotEntry;
import com.mitanor.market.viewmodel.rv.item.minigame.ItemRvMiniGameSearchHistory;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class MiniGameSearchHomeVM extends SrlCommonVM<MiniRepo> {
    public void loadHomeData() {
        // Page 1 is fixed, so this screen never pages the hot-search list.
        repository.getMiniRecommendGames(1, new ApiSubscriber<BasePageResponseV12<List<MiniGameAppInfo>>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<BasePageResponseV12<List<MiniGameAppInfo>>> data) {
                super.onData(data);
                hideLoading(data.getMsg());
                if(data.isSuccess()) {
                    // 搜索历史
                    List<SearchHistory> searchHistoryList = SQLite.select()
                            .from(SearchHistory.class).limit(15).orderBy(TopicSearchAdapter.TIME_PROPERTY, false).queryList();
                    if(searchHistoryList.size() > 0) {
                        items.add(new ItemRvMiniGameSearchHistory(searchHistoryList));
                    }
                    // 热搜
                    items.add(new ItemRvMiniGameHotEntry(data.getData().getData()));

                    // The hot-search item is always added on success, so size is at least one here
                    // and showEmpty stays false after a successful load.
                    int size = items.size();
                    showEmpty.set(size == 0);
                    hasData.set(size > 0);
                }
            }
        });
    }
}
