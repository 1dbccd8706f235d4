/*
 * Pages through the apps under one label and mixes ad items into each page. loadLabelAds requests
 * the current page for labelId, and setLabelId, resetPaging and setLoadMoreMode all lead to it.
 * setAppIdAndLoad records the app id and starts the ad request, whose adCallback sorts ads into
 * bigAds and bannerAds and may change adInterval. toCollection then wraps each app as a download
 * item and, on pages whose number is a multiple of adInterval, inserts randomly chosen ads at
 * fixed positions.
 */
package com.mitanor.market.viewmodel.fragment.appDetail;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AdInfo;
import com.mitanor.market.repository.entry.AdInfos;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.appDetail.AppDetailLabelRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.ItemAdBigPicture;
import com.mitanor.market.viewmodel.rv.item.ItemAdGameDownload;
import com.mitanor.market.viewmodel.rv.item.ItemGameDownload;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

public class AppDetailLabelVM extends SrlCommonVM<AppDetailLabelRePo> {
    /**
     * Type 1 ads; null until the first successful ad reply, which toCollection checks for.
     */
    public List<AdInfo> bigAds;
    public List<AdInfo> bannerAds;
    /**
     * Pages whose number divides evenly by this value get ads; a non-zero page step from the ad
     * reply replaces it.
     */
    public int adInterval = 2;
    public String labelId;
    public String labelName;
    /**
     * Passed into every ad item that toCollection builds.
     */
    public int labelAppId;

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadLabelAds();
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
        loadLabelAds();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadLabelAds();
    }

    @Override
    public <T> Collection toCollection(List<T> list) {
        List cuts = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ItemGameDownload item = new ItemGameDownload();
            // Every element must be an AppJson, or the cast fails.
            item.setAppJson((AppJson) list.get(i));
            item.setGameType(101);
            cuts.add(item);
            // With adInterval 2, pages 2, 4 and 6 carry ads and pages 1, 3 and 5 do not.
            if (page.get() % adInterval == 0) {
                // A big picture ad goes right after the third app and a banner after the eleventh,
                // so a page with fewer than 11 apps gets no banner.
                if (i == 2 && bigAds != null && bigAds.size() > 0) {
                    AdInfo adInfo = randomBigAd();
                    ItemAdBigPicture itemAdBigPicture = new ItemAdBigPicture(adInfo.getId(), labelAppId);
                    // The item shows the first app of the chosen ad, so that ad needs a non-empty
                    // app list.
                    itemAdBigPicture.setAppJson(adInfo.getAppList().get(0));
                    cuts.add(itemAdBigPicture);
                }
                if (i == 10 && bannerAds != null && bannerAds.size() > 0) {
                    AdInfo adInfo = randomSmallAd();
                    ItemAdGameDownload itemAdGameDownload = new ItemAdGameDownload(adInfo.getId(), labelAppId);
                    itemAdGameDownload.setAdInfo(adInfo);
                    cuts.add(itemAdGameDownload);
                }
            }
        }
        return cuts;
    }

    public void setAppIdAndLoad(int appId) {
        labelAppId = appId;
        requestData(appId, adCallback);
    }

    public ApiSubscriber adCallback = new ApiSubscriber<AdInfos>() {
        @Override
        public void onError(ApiException e) {
            super.onError(e);
        }

        @Override
        public void onData(BaseResponse<AdInfos> response) {
            super.onData(response);
            if (response.isSuccess()) {
                List<AdInfo> adInfos = response.getData().getList();
                // A zero step is ignored, which also keeps the modulo in toCollection from
                // dividing by zero.
                if (response.getData().getPageStep() != 0) {
                    adInterval = response.getData().getPageStep();
                }
                // Both lists are rebuilt on each successful reply, and ads whose type is neither 1
                // nor 2 are dropped.
                bigAds = new ArrayList<>();
                bannerAds = new ArrayList<>();
                for (AdInfo adInfo : adInfos) {
                    if (adInfo.getType() == 1) {
                        bigAds.add(adInfo);
                    } else if (adInfo.getType() == 2) {
                        bannerAds.add(adInfo);
                    }

                }
            }
        }
    };

    public final AdInfo randomBigAd() {
        Random random = new Random();
        // nextInt needs a positive bound, so this runs only on a non-empty list, as toCollection
        // checks.
        int i = random.nextInt(bigAds.size());
        return bigAds.get(i);
    }

    public final AdInfo randomSmallAd() {
        Random random = new Random();
        int i = random.nextInt(bannerAds.size());
        return bannerAds.get(i);
    }

    public final void loadLabelAds() {
        repository.fetchLabelList(page.get(), labelId, createPageCallback());
    }

}
