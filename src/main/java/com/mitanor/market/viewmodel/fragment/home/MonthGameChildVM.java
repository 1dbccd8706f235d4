/*
 * Supplies a paged list of games for the tab selected by type, with ad rows mixed into some pages.
 * resetPaging and setLoadMoreMode let the base class update its paging state, then call requestAds
 * to load the current page. toCollection turns each fetched app list into rows and places the ads.
 * The ad pools and adInterval come from a separate request started by loadAds, and until it
 * succeeds the pools are null, so no ad rows are added.
 */
package com.mitanor.market.viewmodel.fragment.home;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AdInfo;
import com.mitanor.market.repository.entry.AdInfos;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.home.MonthGameChildRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.ItemAdBigPicture;
import com.mitanor.market.viewmodel.rv.item.ItemAdGameDownload;
import com.mitanor.market.viewmodel.rv.item.ItemGameDownload;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

public class MonthGameChildVM extends SrlCommonVM<MonthGameChildRePo> {
    public List<AdInfo> bigPictureAds;
    public List<AdInfo> gameDownloadAds;
    /**
     * Pages between ad insertions, overwritten by the server's page step once ads load; zero or
     * less turns ads off because toCollection tests it before the modulo.
     */
    public int adInterval = 2;
    public int type;
    /**
     * On success both pools are rebuilt from scratch, with type 1 going to bigPictureAds, type 2
     * to gameDownloadAds and other types dropped; on error the previous pools and interval stay in
     * effect.
     */
    public ApiSubscriber dataCallback = new ApiSubscriber<AdInfos>() {
        @Override
        public void onData(BaseResponse<AdInfos> response) {
            super.onData(response);
            if (response.isSuccess()) {
                List<AdInfo> adInfos = response.getData().getList();
                adInterval = response.getData().getPageStep();
                bigPictureAds = new ArrayList<>();
                gameDownloadAds = new ArrayList<>();
                for (AdInfo adInfo : adInfos) {
                    if (adInfo.getType() == 1) {
                        // 大图
                        bigPictureAds.add(adInfo);
                    } else if (adInfo.getType() == 2)
                        gameDownloadAds.add(adInfo);
                }
            }
        }

        @Override
        public void onError(ApiException e) {

        }
    };

    @Override
    public void resetPaging() {
        super.resetPaging();
        requestAds();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        requestAds();
    }

    @Override
    public <T> Collection toCollection(List<T> list) {
        // When mode is 100 the held rows are emptied first, so the removeAll below filters nothing
        // and the page replaces them whole.
        if (mode == 100 && items.size() > 0)
            items.clear();
        List<Object> newList = new ArrayList<>();
        ItemGameDownload itemGameDownload;
        for (int i = 0; i < list.size(); i++) {
            itemGameDownload = new ItemGameDownload();
            itemGameDownload.setAppJson((AppJson) list.get(i));
            itemGameDownload.setGameType(100);
            newList.add(itemGameDownload);
            if (adInterval > 0 && page.get() % adInterval == 0) {
                if (i == 2 & bigPictureAds != null && bigPictureAds.size() > 0) {
                    AdInfo adInfo = getRandomBigPictureAd();
                    ItemAdBigPicture itemAdBigPicture = new ItemAdBigPicture(adInfo.getId(), 1001);
                    itemAdBigPicture.setAppJson(adInfo.getAppList().get(0));
                    newList.add(itemAdBigPicture);
                }
                if (i == 10 & gameDownloadAds != null && gameDownloadAds.size() > 0) {
                    AdInfo adInfo = getRandomGameDownloadAd();
                    ItemAdGameDownload itemAdGameDownload = new ItemAdGameDownload(adInfo.getId(), 1001);
                    itemAdGameDownload.setAdInfo(adInfo);
                    newList.add(itemAdGameDownload);
                }
            }
        }
        // Drops new rows equal to rows already held, with equality decided by the item classes'
        // equals.
        newList.removeAll(items);
        return newList;
    }

    public void loadAds(int orderType) {
        requestData(orderType, dataCallback);
    }

    /**
     * The caller must first check that the pool is non-null and non-empty, because nextInt(0)
     * throws.
     */
    public final AdInfo getRandomBigPictureAd() {
        int index = new Random().nextInt(bigPictureAds.size());
        return bigPictureAds.get(index);
    }

    public final AdInfo getRandomGameDownloadAd() {
        int index = new Random().nextInt(gameDownloadAds.size());
        return gameDownloadAds.get(index);
    }

    public void requestAds() {
        repository.loadMonthlyPage(page.get(), type, createPageCallback());
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
