/*
 * Builds the simulator home list from a layout of tabs. fetchTabInfo requests the tabs, stores the
 * response in tabResponse, and buildTabItems turns each known style code into a recycler row, then
 * appends an empty row and continues paging. A recent-played tab adds no row itself: it only
 * records a position in recentPlayedIndex, and loadRecentPlayed inserts the row there when its own
 * request answers. resetPaging and setLoadMoreMode both restart this chain. loadSimulatorCores
 * runs separately and fills the application-wide core map with the default cores, keyed by core
 * type.
 */
package com.mitanor.market.viewmodel.activity.simulator;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.simulator.bean.SimulatorHomeTabInfo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppEmpty;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemRvSimulatorHomeBanner;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemRvSimulatorHomeClassify;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemRvSimulatorHomeCollectionList;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemRvSimulatorHomeDailyList;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemRvSimulatorHomeEveryonePlay;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemRvSimulatorHomeNotice;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemRvSimulatorHomeTitle;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemRvSimulatorRecentPlayed;

import app.storage2.NetworkUtils2;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 模拟器首页ViewModel
 */
public class SimulatorHomeVM extends SrlCommonVM<SimulatorRepo> {

    /**
     * Index within items where the recent-played row is inserted. It is reset to -1 on each build,
     * so without a recent-played tab no row is inserted.
     */
    public int recentPlayedIndex; // 最近玩过的游戏模块插入位置

    /**
     * Tab信息
     */
    public BaseResponse<List<SimulatorHomeTabInfo>> tabResponse;

    /**
     * 模块类型
     */
    public static final int STYLE_TITLE = 1000; // 标题
    public static final int STYLE_CLASSIFY = 1001; // 全部类型
    public static final int STYLE_DAILY_LIST = 1002; // 今日新游
    public static final int STYLE_EVERYONE_PLAY = 1003; // 大家都在玩
    public static final int STYLE_COLLECTION_LIST = 1004; // 游戏合集
    public static final int STYLE_RECENT_PLAYED = 1005; // 最近玩过
    public static final int STYLE_NOTICE = 1006; // 公告
    public static final int STYLE_BANNER = 1007; // 横幅
    public static final int STYLE_COLLECTION_LIST_2 = 1008; // 游戏合集2
    /**
     * These values are compared with each tab's getStyle() in buildTabItems, and a tab whose style
     * matches none of the handled cases adds no row.
     */
    public static final int STYLE_NETPLAY_RANK = 1010; // 联机热门榜

    /**
     * The base class resets its paging state first, and then the tab layout is requested again.
     * Whether the old rows are cleared is decided by mode inside buildTabItems.
     */
    @Override
    public void resetPaging() {
        super.resetPaging();
        fetchTabInfo();
    }

    /**
     * Load-more asks for the tab layout again, not for a data page. buildTabItems clears existing
     * rows only when mode is 100, so in any other mode the new rows are added after the old ones.
     */
    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        fetchTabInfo();
    }

    /**
     * 请求Tab信息
     */
    public void fetchTabInfo() {
        // The response is kept in tabResponse before building, because buildTabItems reads that
        // field and takes no parameter.
        repository.getHomeTabs(new ApiSubscriber<List<SimulatorHomeTabInfo>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // When the network is up, the failure goes to the shared onLoadError handling.
                // When it is down, loading is hidden with a retry message and the loading state is
                // shown instead.
                if (NetworkUtils2.isNetworkAvailable(MyApp.getInstance2().getApplicationContext())) {
                    onLoadError(e);
                } else {
                    hideLoading("加载失败请稍后重试");
                    showLoadingState();
                }
            }

            @Override
            public void onData(BaseResponse<List<SimulatorHomeTabInfo>> response) {
                super.onData(response);
                tabResponse = response;
                buildTabItems();
            }
        });
    }

    /**
     * 解析Tab信息
     */
    public final void buildTabItems() {
        // tabResponse must be set before this runs; fetchTabInfo assigns it first. A response that
        // is not successful only shows its message and leaves items unchanged.
        if (tabResponse.isSuccess()) {
            if (mode == 100 && !items.isEmpty()) {
                items.clear();
            }

            // Reset before the rows are built. The request is sent after the rows are added, and
            // only when the layout has a recent-played tab.
            recentPlayedIndex = -1;

            List<SimulatorHomeTabInfo> tabInfoList = tabResponse.getData();
            // Rows are gathered in a separate list, so the recent-played position can be taken as
            // items.size() plus the rows gathered so far, and then everything is added to items in
            // one call.
            List itemList = new ArrayList<>();
            for (int i = 0; i < tabInfoList.size(); i++) {
                SimulatorHomeTabInfo tabInfo = tabInfoList.get(i);
                switch (tabInfo.getStyle()) {
                    case STYLE_TITLE:
                        itemList.add(new ItemRvSimulatorHomeTitle(tabInfo.getTitleInfo()));
                        break;
                    case STYLE_CLASSIFY:
                        itemList.add(new ItemRvSimulatorHomeClassify(tabInfo.getSimulatorClassifyList()));
                        break;
                    case STYLE_DAILY_LIST:
                        itemList.add(new ItemRvSimulatorHomeDailyList(tabInfo.getAppJsonList()));
                        break;
                    case STYLE_EVERYONE_PLAY:
                        itemList.add(new ItemRvSimulatorHomeEveryonePlay(tabInfo.getAppJsonList()));
                        break;
                    case STYLE_COLLECTION_LIST:
                        itemList.add(new ItemRvSimulatorHomeCollectionList(tabInfo.getAppJsonList(), 1));
                        break;
                    case STYLE_COLLECTION_LIST_2:
                        itemList.add(new ItemRvSimulatorHomeCollectionList(tabInfo.getAppJsonList(), 2));
                        break;
                    case STYLE_NOTICE:
                        // A null notice list is swapped for an empty one, so the notice row is
                        // still built.
                        itemList.add(new ItemRvSimulatorHomeNotice(tabInfo.getNoticeList() == null ? new ArrayList<>() : tabInfo.getNoticeList()));
                        break;
                    case STYLE_BANNER:
                        itemList.add(new ItemRvSimulatorHomeBanner(tabInfo.getBannerList()));
                        break;
                    case STYLE_RECENT_PLAYED:
                        // Example: with 3 rows already in items and tabs title, classify,
                        // recent-played, the index is 3 + 2 = 5, so the recent row lands right
                        // after the classify row. If more than one recent-played tab appears, the
                        // last one sets the index.
                        recentPlayedIndex = items.size() + itemList.size();
                        break;
                    case STYLE_NETPLAY_RANK: {
                        java.util.List<com.mitanor.market.repository.entry.simulator.SimulatorNetplayHotRank> netplayRankList = tabInfo.getNetplayHotRankList();
                        // Each rank becomes a HomeNewAppYear holding its title, a copied app list
                        // and its core type. All ranks go into one rank row built with
                        // STYLE_NETPLAY_RANK and 5. A null or empty rank list adds no row.
                        if (netplayRankList != null && !netplayRankList.isEmpty()) {
                            java.util.List<com.mitanor.market.repository.entry.HomeNewAppYear> rankItemList = new java.util.ArrayList<>();
                            for (int j = 0; j < netplayRankList.size(); j++) {
                                com.mitanor.market.repository.entry.simulator.SimulatorNetplayHotRank rank = netplayRankList.get(j);
                                rankItemList.add(new com.mitanor.market.repository.entry.HomeNewAppYear(
                                        rank.getRankTitle(),
                                        copyAppJsonList(rank.getAppList()),
                                        rank.getCoreType()
                                ));
                            }
                            itemList.add(new com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppRank(rankItemList, STYLE_NETPLAY_RANK, 5));
                        }
                        break;
                    }
                }
            }
            // This empty row is appended after the module rows on every successful build.
            itemList.add(new ItemRvHomeNewAppEmpty());
            items.addAll(itemList);
            // The recent-played request starts only after items holds every row, so the stored
            // index refers to the finished list.
            if (recentPlayedIndex >= 0) {
                loadRecentPlayed();
            }
            boolean isEmpty = items.isEmpty();
            showEmpty.set(isEmpty);
            hasData.set(!isEmpty);
            hideLoading("");
            // When rows are present, paging carries on through requestNextPage; otherwise the load
            // is marked complete.
            if (!isEmpty) {
                requestNextPage();
            } else {
                onLoadComplete();
            }
        } else {
            showError(tabResponse.getMsg());
        }
    }

    /**
     * Copies a list of any AppJson subtype into a new List<AppJson>, so it can be passed where
     * that exact type is needed. A null source gives an empty list, so the result is never null.
     */
    public final List<AppJson> copyAppJsonList(List<? extends AppJson> source) {
        if (source == null) return new java.util.ArrayList<>();
        List<AppJson> copy = new java.util.ArrayList<>();
        copy.addAll(source);
        return copy;
    }

    // 加载最近玩过的游戏
    public final void loadRecentPlayed() {
        repository.getRecentlyPlayed(new ApiSubscriber<List<AppJsonSimulator>>() {
            @Override
            public void onError(ApiException e) {
                // A failure leaves items unchanged apart from what the base handler does.
                super.onError(e);
            }

            @Override
            public void onData(BaseResponse<List<AppJsonSimulator>> response) {
                super.onData(response);
                List<AppJsonSimulator> list = response.getData();
                // A null or empty list inserts nothing, and the recent-played slot stays absent.
                if (list != null && list.size() > 0) {
                    // The index is checked against the current size because items may have changed
                    // since the build. An index equal to the size appends the row, and a larger
                    // one is dropped instead of throwing.
                    if (recentPlayedIndex >= 0 && recentPlayedIndex <= items.size()) {
                        items.add(recentPlayedIndex,
                                new ItemRvSimulatorRecentPlayed(list));
                    }
                }
            }
        });
    }

    /**
     * 请求全部核心数据
     */
    public void loadSimulatorCores() {
        // Only cores flagged as default are stored, keyed by core type, so a later default of the
        // same type replaces an earlier one. SimulatorLocalGameListVM looks cores up in this map
        // when it builds local games.
        repository.getCoreList(new ApiSubscriber<List<AppJsonSimulator.SimulatorCoreBean>>() {
            @Override
            public void onData(BaseResponse<List<AppJsonSimulator.SimulatorCoreBean>> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    response.getData().forEach(morkCore -> {
                        if (morkCore != null && morkCore.isDefault()) {
                            MyApp.getInstance2().getSimulatorCores().put(morkCore.getCoreType(), morkCore);
                        }
                    });
                }
            }

            // Failures are ignored, and the map keeps whatever cores it already holds.
            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
