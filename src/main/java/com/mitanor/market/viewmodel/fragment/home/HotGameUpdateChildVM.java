/*
 * Builds a paged list of hot updated games and mixes ad rows into some pages. Paging changes call
 * loadGameList, which requests the current page with adType. toCollection wraps each game in a
 * download row and, on pages that are multiples of pageStep, inserts a banner ad after the third
 * game and a game ad after the eleventh. loadAds fills bannerAds, gameAds and pageStep through
 * adCallback, so ads appear only in lists built after that response succeeds.
 */
package com.mitanor.market.viewmodel.fragment.home;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AdInfo;
import com.mitanor.market.repository.entry.AdInfos;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.home.HotGameUpdateRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.ItemAdBigPicture;
import com.mitanor.market.viewmodel.rv.item.ItemAdGameDownload;
import com.mitanor.market.viewmodel.rv.item.ItemGameDownload;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

public class HotGameUpdateChildVM extends SrlCommonVM<HotGameUpdateRePo> {
    public int adType;
    public List<AdInfo> bannerAds;
    public List<AdInfo> gameAds;
    /**
     * Ad pages are those where page.get() is a multiple of this value: with 2, pages 2 and 4 get
     * ads and page 3 does not. Zero or less turns ads off.
     */
    public int pageStep = 2;

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadGameList();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadGameList();
    }

    @Override
    public <T> Collection toCollection(List<T> list) {
        // A top load (mode 100) clears the old rows before the new ones are built.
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
            if(pageStep <= 0 || page.get() % pageStep != 0)continue;
            // The banner goes after the third game and shows the first app of a randomly picked
            // banner ad; a page with fewer than three games gets none.
            if (i == 2 && this.bannerAds != null && this.bannerAds.size() > 0) {
                AdInfo adInfo = pickRandomBannerAd();
                ItemAdBigPicture bigPictureItem = new ItemAdBigPicture(adInfo.getId(), 1001);
                bigPictureItem.setAppJson(adInfo.getAppList().get(0));
                datum.add(bigPictureItem);
            }
            if (i == 10 && this.gameAds != null && this.gameAds.size() > 0) {
                AdInfo adInfo = pickRandomGameAd();
                ItemAdGameDownload gameDownloadItem = new ItemAdGameDownload(adInfo.getId(), 1001);
                gameDownloadItem.setAdInfo(adInfo);
                datum.add(gameDownloadItem);
            }
        }

        // Rows already present in items are dropped, as judged by their equals.
        datum.removeAll(items);
        return datum;
    }


    public void setType(int type) {
        this.adType = type;
    }

    public int getType() {
        return adType;
    }

    public void loadGameList() {
        repository.getHotUpdateGames(page.get(), adType, createPageCallback());
    }

    public void loadAds(int id) {
        requestData(id, adCallback);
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

    /**
     * On success, replaces pageStep and both ad lists, taking type 1 as banners and type 2 as game
     * ads and ignoring other types; on failure the previous lists and step stay as they were.
     */
    public ApiSubscriber adCallback = new ApiSubscriber<AdInfos>() {
        @Override
        public void onData(BaseResponse<AdInfos> response) {
            super.onData(response);
            if (response.isSuccess()) {
                List<AdInfo> adInfos = response.getData().getList();
                pageStep = response.getData().getPageStep();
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
