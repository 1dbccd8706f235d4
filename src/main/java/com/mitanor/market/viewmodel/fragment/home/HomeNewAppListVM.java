/*
 * Loads one of several paged game lists, picking the repository call by requestType and passing
 * categoryId to the calls that take a category. resetPaging and setLoadMoreMode both defer to the
 * base class and then call loadNewAppData, so the type should be set before either runs. For type
 * 1002 only, toCollection turns each result into a newest-release row and may splice in one
 * mini-game ad row.
 */
package com.mitanor.market.viewmodel.fragment.home;

import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.source.home.NewAppRepo;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.ItemAdMiniGameDownload;
import com.mitanor.market.viewmodel.rv.item.home.ItemNewestRelease;

import ads.recommend.AdManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

/**
 * 新游列表
 */
public class HomeNewAppListVM extends SrlCommonVM<NewAppRepo> {
    /**
     * Selects the endpoint in loadNewAppData. The value 1002 also turns on row wrapping and the ad
     * in toCollection.
     */
    public ObservableInt requestType = new ObservableInt();
    /**
     * Only passed to the 1010, 1004 and 1002 requests. getType exposes this field.
     */
    public ObservableInt categoryId = new ObservableInt();

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadNewAppData();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadNewAppData();
    }

    @Override
    public <T> Collection toCollection(List<T> data) {
        // Every type except 1002 hands the data back unchanged.
        if (requestType.get() != 1002) {
            return data;
        }

        List<Object> itemObjs = new ArrayList<>();
        // Under 1002 the data is taken to be AppJson entries.
        List<AppJson> appJsonList = (List<AppJson>) data;
        for (AppJson appList : appJsonList) {
            ItemNewestRelease itemNewestRelease = new ItemNewestRelease();
            itemNewestRelease.setAppField(appList);
            itemObjs.add(itemNewestRelease);
        }

        BfConfig bfConfig = BfUtils.loadBfConfig();
        //迷你游戏试玩广告
        List<AdGameInfo> adGameInfoList = AdManager.getInstance().getHomeAdGameList();
        // An ad needs the config flag, at least one ad game and at least four rows. One ad is
        // picked at random.
        if (bfConfig != null && bfConfig.isShowListAdGame() && adGameInfoList != null && !adGameInfoList.isEmpty() && itemObjs.size() >= 4) {
            AdGameInfo adGameInfo = adGameInfoList.get(new Random().nextInt(adGameInfoList.size()));
            AppJsonMultiVer appJsonVersion = AdManager.getInstance().convertToAppVersion(adGameInfo);
            if (appJsonVersion != null) {
                ItemAdMiniGameDownload miniGameAd = new ItemAdMiniGameDownload();
                miniGameAd.setAppVersion(appJsonVersion);
                // Index 4 makes the ad the fifth row. For example, 10 rows become 11 with the ad
                // in fifth place, and exactly 4 rows get the ad appended at the end.
                itemObjs.add(4, miniGameAd);
            }
        }
        return itemObjs;
    }

    public ObservableInt getType() {
        return categoryId;
    }

    public ObservableInt getRequestType() {
        return requestType;
    }

    public void loadNewAppData() {
        // Any value not listed here, including the initial 0, loads the test-games list.
        switch (requestType.get()) {
            case 1010:
                repository.loadMonthRank(categoryId.get(), page.get(), createV12Callback());
                break;
            case 1004:
                repository.loadReservationTab(categoryId.get(), page.get(), createV12Callback());
                break;
            case 1002:
                repository.loadCreatedGames(categoryId.get(), page.get(), createV12Callback());
                break;
            case 1005:
                repository.loadHanhuaGames(page.get(), createV12Callback());
                break;
            case 4102:
                repository.loadLatestCategory(page.get(), createV12Callback());
                break;
            case 4103:
                repository.loadRecommendedCategory(page.get(), createV12Callback());
                break;
            default:
                repository.loadTestGames(page.get(), createV12Callback());
        }
    }
}
