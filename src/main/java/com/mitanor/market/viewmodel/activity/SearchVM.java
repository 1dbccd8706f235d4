/*
 * Builds the search home page as a list of row items. It reads up to ten recent search records
 * from the local SQLite table. It then turns each server section into an item based on its style
 * code. Ad sections are taken from AdManager instead of the response. The new items are appended
 * to the inherited items list, which updates the empty and has-data flags and hands off to either
 * requestNextPage or onLoadComplete.
 */
package com.mitanor.market.viewmodel.activity;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.RecentEmojiEntity;
import com.mitanor.market.dao.SearchHistoryAdapter2;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.SearchHomeInfo;
import com.mitanor.market.repository.entry.SearchHostInfo;
import com.mitanor.market.repository.source.SearchRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.search.ItemSearchAdGame;
import com.mitanor.market.viewmodel.rv.item.search.ItemSearchHistory;
import com.mitanor.market.viewmodel.rv.item.search.ItemSearchHot;
import com.mitanor.market.viewmodel.rv.item.search.ItemSearchLike;
import com.mitanor.market.viewmodel.rv.item.search.ItemSearchRecommend;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.http.callback.ApiSubscriber;

import ads.recommend.AdManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchVM extends SrlCommonVM<SearchRePo> {
    public void loadSearchHome() {
        repository.getSearchHome(new ApiSubscriber<List<SearchHomeInfo>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // On a network error only the loading state ends, with the error text; items and
                // flags are left as they were.
                hideLoading(e.getMessage());
            }

            @Override
            public void onData(BaseResponse<List<SearchHomeInfo>> data) {
                super.onData(data);
                hideLoading("");
                // Existing items are cleared only when mode is 100; otherwise new sections
                // are appended after them.
                if (mode == 100 && items.size() > 0) {
                    items.clear();
                }
                if (data.isSuccess()) {
                    // A raw list, because it holds several unrelated item types.
                    List list = new ArrayList<>();
                    // 查询最近搜索的记录
                    List<RecentEmojiEntity> emojiEntityList = SQLite.select().from(RecentEmojiEntity.class)
                            .limit(10)
                            .orderBy(SearchHistoryAdapter2.timeProperty, false)
                            .queryList();
                    // The history row goes first, and only when at least one record exists.
                    if (emojiEntityList != null && emojiEntityList.size() > 0) {
                        ItemSearchHistory itemSearchHistory = new ItemSearchHistory(emojiEntityList);
                        list.add(itemSearchHistory);
                    }
                    List<SearchHomeInfo> searchHomeInfoList = data.getData();
                    for (int j = 0; j < searchHomeInfoList.size(); j++) {
                        // 基础信息
                        SearchHomeInfo searchHomeInfo = searchHomeInfoList.get(j);
                        // 列表
                        Object lists = searchHomeInfo.getList();
                        // 标题
                        String title = searchHomeInfo.getTitle();
                        // Any style other than 101–105 adds nothing. For example, sections styled
                        // 101 and 999 plus three history rows give two items: history, then the
                        // liked row.
                        switch (searchHomeInfo.getStyle()) {
                            case 101: // 猜你喜欢
                                // The section list arrives as a generic Object, so it is turned
                                // back into JSON and read again as a typed list.
                                List<AppJson> appJsonListLike = GsonUtils.fromJson(GsonUtils.toJson(lists), new TypeToken<List<AppJson>>() {
                                }.getType());
                                list.add(new ItemSearchLike(appJsonListLike));
                                break;
                            case 102: // 热搜
                                List<SearchHostInfo> searchHostInfoList = GsonUtils.fromJson(GsonUtils.toJson(lists), new TypeToken<List<SearchHostInfo>>() {
                                }.getType());
                                // The hot-search item gets the repository and title as well as its
                                // entries.
                                ItemSearchHot itemSearch = new ItemSearchHot(repository, title);
                                itemSearch.addSearchHots(searchHostInfoList);
                                list.add(itemSearch);
                                break;
                            case 103: // 热门推荐
                                List<AppJson> appJsonListHot = GsonUtils.fromJson(GsonUtils.toJson(lists), new TypeToken<List<AppJson>>() {
                                }.getType());
                                list.add(new ItemSearchRecommend(appJsonListHot, title));
                                break;
                            case 104://广告推广游戏
                                // The ad game list comes from AdManager, not the response, and the
                                // section is skipped when that list is null or empty. The last
                                // argument is 1 here and 2 for style 105.
                                if (AdManager.getInstance().getHomeAdGameList() != null && AdManager.getInstance().getHomeAdGameList().size() > 0)
                                    list.add(new ItemSearchAdGame(AdManager.getInstance().getHomeAdGameList(), title, 1));
                                break;
                            case 105:
                                if (AdManager.getInstance().getSoftwareSceneAdGames() != null && AdManager.getInstance().getSoftwareSceneAdGames().size() > 0)
                                    list.add(new ItemSearchAdGame(AdManager.getInstance().getSoftwareSceneAdGames(), title, 2));
                                break;
                        }
                    }
                    items.addAll(list);
                    // Both flags look at the whole items list, so rows kept from before (mode not
                    // 100) count too.
                    showEmpty.set(items.size() == 0);
                    hasData.set(items.size() > 0);
                    hideLoading("");

                    // The history row alone makes the list non-empty, so it is enough to take the
                    // requestNextPage branch.
                    if (list.size() > 0) {
                        requestNextPage();
                    } else {
                        onLoadComplete();
                    }
                } else {
                    // When mode is 100, items were already cleared above, so a failed response
                    // leaves an empty list with the flags not updated.
                    showMessage(data.getMsg());
                }
            }
        });
    }
}
