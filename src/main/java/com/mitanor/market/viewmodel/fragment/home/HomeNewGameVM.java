/*
 * Turns the server's latest-games response into recycler rows for the new-game home tab, and fills
 * one mini-game row from a separate recommendation fetch. Refresh, reset and load-more all go
 * through loadData. Its callback stores the response in latestResponse and then calls
 * buildAppList, which maps each entry's style code to a row type and appends the rows to items.
 * When a style 10032 entry is built, miniGameItem holds its placeholder row and loadMiniGames
 * starts afterwards. The posted step of that fetch fills the row or removes it, then clears
 * miniGameItem.
 */
package com.mitanor.market.viewmodel.fragment.home;

import app.simulator.ResultCallback;

import android.text.TextUtils;

import ads.recommend.AdManager;
import app.push.UmengManager;
import app.http.callback.ApiSubscriber;
import app.prefs.PrefFileNames;
import adapter.item.ItemBase;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.HomeNewAppYear;
import com.mitanor.market.repository.entry.NewAppRankInfo;
import com.mitanor.market.repository.entry.choiceness.HomeLatestAppInfo;
import com.mitanor.market.repository.entry.minigame.ChoicenessMiniGameInfo;
import com.mitanor.market.repository.source.home.NewAppRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.home.ItemChoicenessMiniGame;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeBreakingNewsAppList;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppEmpty;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppList;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppListGrid;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppMore;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppRank;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppTitleDef;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppointAppList;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewCollectionList;
import com.mitanor.market.viewmodel.rv.item.online.ItemOnlineRankingStyle;

import java.util.ArrayList;
import java.util.List;

public class HomeNewGameVM extends SrlCommonVM<NewAppRepo> {

    /**
     * 迷你游戏数据源
     */
    public List<ChoicenessMiniGameInfo> miniGameInfos;

    /**
     * Last response delivered to loadData's callback. buildAppList reads it without a null check,
     * so it must be set before that method is called.
     */
    public BaseResponse<List<HomeLatestAppInfo>> latestResponse;

    /**
     * 迷你游戏 item（有则显示，无则不显示）
     */
    public ItemChoicenessMiniGame miniGameItem;

    /**
     * The base reset runs first, then the list reloads through refresh, which calls
     * loadData(false).
     */
    @Override
    public void resetPaging() {
        super.resetPaging();
        refresh();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadData(true);
    }

    public void refresh() {
        loadData(false);
    }

    /**
     * 加载迷你游戏入口数据，等最新数据加载完成后再触发
     */
    public final void loadMiniGames() {
        AdManager.getInstance().fetchUserRecommend(new ResultCallback<List<ChoicenessMiniGameInfo>>() {
            @Override
            public void onResult(List<ChoicenessMiniGameInfo> data) {
                // A null or empty result leaves miniGameInfos as it was, so an earlier non-empty
                // list can still be applied.
                if (data != null && !data.isEmpty()) {
                    HomeNewGameVM.this.miniGameInfos = data;
                }
                // Nothing is posted when no placeholder row is waiting. this::applyMiniGameResult
                // refers to the callback's own private method below, not to a member of the view
                // model.
                if (miniGameItem == null) return;
                HomeNewGameVM.this.post(this::applyMiniGameResult);
            }

            private void applyMiniGameResult() {
                // Checked again because miniGameItem may have been cleared between the post and
                // this run.
                if (miniGameItem == null) return;
                int idx = items.indexOf(miniGameItem);
                // The placeholder is no longer in items, for example after items.clear() on a
                // later response, so only the reference is dropped.
                if (idx < 0) {
                    miniGameItem = null;
                    return;
                }
                // With no data the placeholder row is removed. Otherwise the same object is filled
                // and set back at its own index.
                if (miniGameInfos == null || miniGameInfos.isEmpty()) {
                    items.remove(idx);
                } else {
                    miniGameItem.setMiniGameInfos(miniGameInfos);
                    items.set(idx, miniGameItem);
                }
                // Cleared in every branch, so a later buildAppList must create a new placeholder
                // before loadMiniGames can act again.
                miniGameItem = null;
            }
        });
    }

    public void loadData(boolean loadMore) {
        String oaid = UmengManager.getInstance().getOaid();
        // While the shared request params lack "oaid" but an oaid is now known, the factory is
        // flagged for re-init and the repository recreated. This repeats on every load until the key is
        // present.
        if (!RetrofitFactory.getInstance().getParams().containsKey("oaid")) {
            if (!TextUtils.isEmpty(oaid)) {
                RetrofitFactory.getInstance().setNeedsInit(true);
                repository = new NewAppRepo();
            }
        }
        // Requests the page held in page. Errors go to onLoadError; a delivered response hides
        // loading, is stored and is built into rows.
        repository.loadLatestGames(page.get(), new ApiSubscriber<List<HomeLatestAppInfo>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                onLoadError(e);
            }

            @Override
            public void onData(BaseResponse<List<HomeLatestAppInfo>> response) {
                super.onData(response);
                hideLoading(null);
                latestResponse = response;
                buildAppList();
            }
        });
    }

    public final void buildAppList() {
        if (latestResponse.isSuccess()) {
            // In mode 100 the old rows are cleared so this response replaces them. Otherwise the
            // new rows are appended after the existing ones.
            if (mode == 100 && items.size() > 0) {
                items.clear();
            }
            List<ItemBase> itemBaseList = new ArrayList<>();
            List<HomeLatestAppInfo> homeLatestAppInfos = latestResponse.getData();
            for (int i = 0; i < homeLatestAppInfos.size(); i++) {
                HomeLatestAppInfo homeLatestAppInfo = homeLatestAppInfos.get(i);
                int style = homeLatestAppInfo.getStyle();
                // Each style picks one row type, and several styles share a builder. Styles not
                // listed fall to the default and add no row.
                switch (style) {
                    case 1000:
                    case 1001:
                    case 1003:
                    case 1005:
                    case 1006:
                    case 1009:
                    case 1013:
                    case 1300:
                        itemBaseList.add(new ItemRvHomeNewAppList(homeLatestAppInfo.getAppJsonOfficialList(), style));
                        break;
                    case 1004:
                        NewAppRankInfo rankInfo = homeLatestAppInfo.getNewAppRankInfo();
                        List<HomeNewAppYear> rankInfoList = new ArrayList<>();
                        // Style 1004 becomes one rank row with three fixed-label tabs, built from
                        // the rank info's sign, net and bt lists in that order.
                        rankInfoList.add(new HomeNewAppYear("单机榜 >", rankInfo.getSign()));
                        rankInfoList.add(new HomeNewAppYear("官服榜 >", rankInfo.getNet()));
                        rankInfoList.add(new HomeNewAppYear("BT榜 >", rankInfo.getBt()));
                        itemBaseList.add(new ItemRvHomeNewAppRank(rankInfoList, 1004, 5));
                        break;
                    case 1007:
                        ItemRvHomeNewCollectionList collectionList = new ItemRvHomeNewCollectionList(homeLatestAppInfo.getCollectionInfoList());
                        itemBaseList.add(collectionList);
                        break;
                    case 1008:
                        itemBaseList.add(new ItemRvHomeNewAppRank(homeLatestAppInfo.getHomeNewAppYearList(), 1008, 8));
                        // Style 1008 yields two rows: the rank row followed by an empty row.
                        itemBaseList.add(new ItemRvHomeNewAppEmpty());
                        break;
                    case 1010:
                        itemBaseList.add(new ItemRvHomeNewAppointAppList(homeLatestAppInfo.getAppJsonOfficialList()));
                        break;
                    case 1002:
                    case 1011:
                        itemBaseList.add(new ItemRvHomeNewAppListGrid(homeLatestAppInfo.getAppJsonOfficialList()));
                        break;
                    case 1100:
                    case 1101:
                    case 1102:
                        itemBaseList.add(new ItemRvHomeNewAppTitleDef(homeLatestAppInfo.getTitleInfo()));
                        break;
                    case 1200:
                        itemBaseList.add(new ItemRvHomeNewAppMore(style));
                        break;
                    case 4003:
                        ItemOnlineRankingStyle rankingStyle = new ItemOnlineRankingStyle();
                        rankingStyle.setRankingInfo(homeLatestAppInfo.getOnlineNetRank());
                        itemBaseList.add(rankingStyle);
                        break;
                    case 4011:
                        itemBaseList.add(new ItemRvHomeBreakingNewsAppList(homeLatestAppInfo.getEventList()));
                        break;
                    case 10032:
                        // The mini-game row is built only when the key_user_agreement pref is
                        // true. It starts with null infos and is recorded in miniGameItem, and if
                        // several 10032 entries appear only the last one is kept there.
                        boolean isShow = SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false);
                        if (isShow) {
                            miniGameItem = new ItemChoicenessMiniGame(null);
                            itemBaseList.add(miniGameItem);
                        }
                        break;
                    default:
                        break;
                }
            }
            items.addAll(itemBaseList);
            // Both flags follow the whole items list, not just this response, so an empty later
            // page keeps hasData true when earlier rows exist.
            showEmpty.set(items.isEmpty());
            hasData.set(!items.isEmpty());
            // Page 1 calls requestNextPage and later pages call onLoadComplete. For example,
            // loading page 1 ends with page at 2; loading page 2 then calls onLoadComplete and
            // leaves page at 3.
            if (page.get() == 1) {
                requestNextPage();
            } else {
                onLoadComplete();
            }
            page.set(page.get() + 1);
            // The fetch starts only after the rows are in items, so applyMiniGameResult can find
            // the placeholder with indexOf.
            if (miniGameItem != null) {
                loadMiniGames();
            }
        } else {
            // A failed response shows its message and leaves items and page unchanged.
            showError(latestResponse.getMsg());
        }
    }

}
