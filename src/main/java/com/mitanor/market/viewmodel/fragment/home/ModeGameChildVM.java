/*
 * Builds a paged game list for the category in gameType and mixes in ad rows. setGameType, resets
 * and load-more all call loadGameList for the current page. toCollection wraps each game in a
 * download row, adds banner and game ads on pages that are multiples of adInterval and removes
 * rows already shown. It may also put one mini game ad at index 4 when the loaded config allows it
 * and AdManager has a home ad list. loadAds records adType and fills the ad lists and interval
 * through adCallback; ad rows built later carry that adType.
 */
package com.mitanor.market.viewmodel.fragment.home;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.repository.entry.AdInfo;
import com.mitanor.market.repository.entry.AdInfos;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.source.home.ModeGameChildRePo;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.ItemAdBigPicture;
import com.mitanor.market.viewmodel.rv.item.ItemAdGameDownload;
import com.mitanor.market.viewmodel.rv.item.ItemAdMiniGameDownload;
import com.mitanor.market.viewmodel.rv.item.ItemGameDownload;

import app.http.callback.ApiSubscriber;

import ads.recommend.AdManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

public class ModeGameChildVM extends SrlCommonVM<ModeGameChildRePo> {
    public String gameType;
    public List<AdInfo> bannerAds;
    public List<AdInfo> gameAds;
    /**
     * Ad pages are multiples of this value: 2 means pages 2, 4, 6. Zero or less turns off the
     * banner and game ads but not the mini ad.
     */
    public int adInterval = 2;
    public int adType;

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadGameList();
    }

    /**
     * Setting the type reloads at once with the current page, without resetting paging.
     */
    public void setGameType(String gameType) {
        this.gameType = gameType;
        loadGameList();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadGameList();
    }

    @Override
    public <T> Collection toCollection(List<T> list) {
        if (mode == 100 && items.size() > 0) {
            items.clear();
        }
        List datum = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            AppJson appJson = (AppJson) list.get(i);
            ItemGameDownload pageItem = new ItemGameDownload();
            pageItem.setAppJson(appJson);
            pageItem.setGameType(100);
            datum.add(pageItem);
            // Skips ad insertion on pages that are not ad pages: with adInterval 3, page 6 gets
            // ads and page 4 does not.
            if (adInterval <= 0 || page.get() % adInterval != 0) continue;
            // Banner after the third game and game ad after the eleventh, each picked at random
            // and tagged with adType.
            if (i == 2 && this.bannerAds != null && this.bannerAds.size() > 0) {
                AdInfo ad = pickRandomBannerAd();
                ItemAdBigPicture bigPictureItem = new ItemAdBigPicture(ad.getId(), adType);
                AppJson appJson1 = ad.getAppList().get(0);
                bigPictureItem.setAppJson(appJson1);
                datum.add(bigPictureItem);
            }

            if (i == 10 && this.gameAds != null && this.gameAds.size() > 0) {
                AdInfo ad = pickRandomGameAd();
                ItemAdGameDownload gameDownloadItem = new ItemAdGameDownload(ad.getId(), adType);
                gameDownloadItem.setAdInfo(ad);
                datum.add(gameDownloadItem);
            }
        }
        // Rows already in items are removed before the mini ad goes in, so index 4 counts only
        // fresh rows.
        datum.removeAll(items);

        BfConfig bfConfig = BfUtils.loadBfConfig();
        List<AdGameInfo> homeGameDownloadAdGameInfos = AdManager.getInstance().getHomeAdGameList();
        // The mini ad needs a config, its list-ad flag and a non-empty home ad list; if any is
        // missing, the rows are returned as they are.
        if (bfConfig == null) return datum;
        if (!bfConfig.isShowListAdGame()) return datum;
        if (homeGameDownloadAdGameInfos == null || homeGameDownloadAdGameInfos.isEmpty()) return datum;
        // With at least four rows the ad lands at index 4 as the fifth row: 4 rows get it appended
        // at the end, and 12 rows get it between the fourth and fifth. It is skipped when the
        // conversion yields null.
        if (datum.size() >= 4) {
            //随机取一个广告数据
            int max = homeGameDownloadAdGameInfos.size();
            AdGameInfo adInfo = homeGameDownloadAdGameInfos.get(new Random().nextInt(max));
            AppJsonMultiVer appInfo = AdManager.getInstance().convertToAppVersion(adInfo);
            if (appInfo != null) {
                ItemAdMiniGameDownload miniGameDownload = new ItemAdMiniGameDownload();
                miniGameDownload.setAppVersion(appInfo);
                datum.add(4, miniGameDownload);
            }
        }
        return datum;
    }

    /**
     * Callers must check that bannerAds is non-empty, since nextInt rejects a zero bound.
     */
    public final AdInfo pickRandomBannerAd() {
        Random random = new Random();
        int index = random.nextInt(this.bannerAds.size());
        return this.bannerAds.get(index);
    }

    public final AdInfo pickRandomGameAd() {
        Random random = new Random();
        int index = random.nextInt(this.gameAds.size());
        return this.gameAds.get(index);
    }

    public final void loadGameList() {
        repository.loadChildPage(page.get(), gameType, createPageCallback());
    }

    /**
     * Stores the type first so that ad rows built later carry it, then requests ads with it.
     */
    public void loadAds(int type) {
        this.adType = type;
        requestData(type, adCallback);
    }

    /**
     * On success, replaces adInterval and both ad lists, taking type 1 as banners and type 2 as
     * game ads and dropping other types; a failure leaves the previous values in place.
     */
    public ApiSubscriber adCallback = new ApiSubscriber<AdInfos>() {
        @Override
        public void onData(BaseResponse<AdInfos> response) {
            super.onData(response);
            if (response.isSuccess()) {
                List<AdInfo> adInfos = response.getData().getList();
                adInterval = response.getData().getPageStep();
                bannerAds = new ArrayList<>();
                gameAds = new ArrayList<>();
                for (AdInfo info : adInfos) {
                    if (info.getType() == 1) {
                        bannerAds.add(info);
                    } else if (info.getType() == 2) {
                        gameAds.add(info);
                    }
                }
            }
        }

        @Override
        public void onError(ApiException apiException) {

        }
    };

}
