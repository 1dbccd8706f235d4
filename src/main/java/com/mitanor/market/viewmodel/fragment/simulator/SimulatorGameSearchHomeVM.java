/*
 * Builds the item list for the simulator game search home screen. loadSearchHome fetches section
 * descriptors from the repository and passes them to the caller's callback; buildHomeItems takes a
 * list of the same type. buildHomeItems first adds the most recent search history from the local
 * database, then turns each section into one list item chosen by its numeric style, dropping empty
 * sections and unknown styles. It appends everything to the inherited items list and sets the
 * empty and has-data flags from the final size.
 */
package com.mitanor.market.viewmodel.fragment.simulator;

import app.simulator.ResultCallback;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.TopicSearchEntry;
import com.mitanor.market.dao.SimulatorGameSearchAdapter;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.SearchHomeInfo;
import com.mitanor.market.repository.entry.SearchHostInfo;
import com.mitanor.market.repository.source.SearchRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.search.ItemSearchAdGame;
import com.mitanor.market.viewmodel.rv.item.search.ItemSearchHot;
import com.mitanor.market.viewmodel.rv.item.search.ItemSearchLike;
import com.mitanor.market.viewmodel.rv.item.search.ItemSearchRecommend;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemSimulatorGameSearchHistory;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.http.callback.ApiSubscriber;

import ads.recommend.AdManager;

import java.util.ArrayList;
import java.util.List;

public class SimulatorGameSearchHomeVM extends SrlCommonVM<SearchRePo> {
    public void buildHomeItems(List<SearchHomeInfo> datas) {
        List items = new ArrayList<>();

        // Ordering by the time property with ascending set to false puts the newest searches
        // first, and limit(15) caps the history at 15 entries; with no rows, no history item is
        // added.
        List<TopicSearchEntry> sHistoryDes = SQLite.select().from(TopicSearchEntry.class).limit(15)
                .orderBy(SimulatorGameSearchAdapter.timeProperty, false).queryList();
        if (!sHistoryDes.isEmpty()) {
            ItemSimulatorGameSearchHistory sHistory = new ItemSimulatorGameSearchHistory(sHistoryDes);
            items.add(sHistory);
        }

        // Sections keep their server order, so the list is history first and then each section as
        // it arrives.
        for (int i = 0; i < datas.size(); i++) {
            SearchHomeInfo searchHomeInfo = datas.get(i);
            // 通过样式选择不同布局
            switch (searchHomeInfo.getStyle()) {
                case 101: {
                    // Serializing getList() to JSON and parsing it back converts the loosely typed
                    // list into typed AppJson objects; a null or empty result adds no item, so a
                    // style 101 section with an empty list is skipped.
                    List<AppJson> list = (List<AppJson>) GsonUtils.fromJson(GsonUtils.toJson(searchHomeInfo.getList()), new TypeToken<List<AppJson>>() {
                    }.getType());
                    if (list != null && !list.isEmpty()) {
                        ItemSearchLike itemSearchLike = new ItemSearchLike(list);
                        items.add(itemSearchLike);
                    }
                }
                break;
                case 102: {
                    List<SearchHostInfo> list = (List<SearchHostInfo>) GsonUtils.fromJson(GsonUtils.toJson(searchHomeInfo.getList()),
                            new TypeToken<List<SearchHostInfo>>() {
                            }.getType());
                    if (null != list && list.size() > 0) {
                        // Unlike the other sections, the hot item is given the repository as well
                        // as the section title.
                        ItemSearchHot itemSearchHot = new ItemSearchHot(repository, searchHomeInfo.getTitle());
                        itemSearchHot.addSearchHots(list);
                        items.add(itemSearchHot);
                    }
                }
                break;
                case 103: {
                    List<AppJson> mayWantList = (List<AppJson>) GsonUtils.fromJson(GsonUtils.toJson(searchHomeInfo.getList()),
                            new TypeToken<List<AppJson>>() {
                            }.getType());
                    if (mayWantList != null && !mayWantList.isEmpty()) {
                        ItemSearchRecommend itemMayWant = new ItemSearchRecommend(mayWantList, searchHomeInfo.getTitle());
                        items.add(itemMayWant);
                    }
                }
                break;
                case 104: {
                    // Styles 104 and 105 ignore the section's own list and take their games from
                    // AdManager, using only the section title; the last argument, 1 or 2, is the
                    // only other difference between the two ad items.
                    if (AdManager.getInstance().getHomeAdGameList() != null && AdManager.getInstance().getHomeAdGameList().size() > 0) {
                        ItemSearchAdGame itemSearchAdGame = new ItemSearchAdGame(AdManager.getInstance().getHomeAdGameList(), searchHomeInfo.getTitle(), 1);
                        items.add(itemSearchAdGame);
                    }
                }
                break;
                case 105: {
                    if (AdManager.getInstance().getSoftwareSceneAdGames() != null && AdManager.getInstance().getSoftwareSceneAdGames().size() > 0) {
                        ItemSearchAdGame itemSearchAdGame = new ItemSearchAdGame(AdManager.getInstance().getSoftwareSceneAdGames(), searchHomeInfo.getTitle(), 2);
                        items.add(itemSearchAdGame);
                    }
                }
                break;
                // Any style outside 101 to 105 produces no item and is skipped without error.
                default:
            }
        }

        // The new items are appended, not swapped in, so items already in the list stay in front
        // of them.
        this.items.addAll(items);

        // Both flags come from the whole list, including items present before this call, so
        // earlier items keep showEmpty false even when every section was empty.
        int itemVMCount = this.items.size();
        showEmpty.set(itemVMCount == 0);
        hasData.set(itemVMCount > 0);
    }

    /**
     * result may be null; it is only called when the response reports success, so a failed
     * response or an error leaves the caller without a callback.
     */
    public void loadSearchHome(ResultCallback<List<SearchHomeInfo>> result) {
        repository.getSearchHome(new ApiSubscriber<List<SearchHomeInfo>>() {

            @Override
            public void onData(BaseResponse<List<SearchHomeInfo>> data) {
                super.onData(data);
                // Loading is hidden before the success check, so the spinner stops on both
                // successful and failed responses.
                hideLoading(data.getMsg());
                if (data.isSuccess()) {
                    if (result != null) {
                        result.onResult(data.getData());
                    }
                }
            }

            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                hideLoading(null);
            }
        });
    }


}
