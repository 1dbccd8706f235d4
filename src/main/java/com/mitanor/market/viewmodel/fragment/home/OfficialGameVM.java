/*
 * Supplies a paged list of official games in the order held by orderType, interleaving ads on some
 * pages. resetPaging and setLoadMoreMode let the base class update paging before requestAds loads
 * the current page. loadAds fetches the ad pools and the page step separately, and pages built
 * before it succeeds carry no ads. Unlike the similar lists, toCollection neither clears held rows
 * nor filters out rows already present.
 */
package com.mitanor.market.viewmodel.fragment.home;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AdInfo;
import com.mitanor.market.repository.entry.AdInfos;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.home.OfficialGameRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.ItemAdBigPicture;
import com.mitanor.market.viewmodel.rv.item.ItemAdGameDownload;
import com.mitanor.market.viewmodel.rv.item.ItemGameDownload;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

public class OfficialGameVM extends SrlCommonVM<OfficialGameRePo> {
    public int adInterval = 2;// 每 adInterval 页插入一次大图及下载广告
    public List<AdInfo> bigPictureAds, gameDownloadAds;
    /**
     * Sort order sent with each page request; starts at 1.
     */
    public int orderType = 1;

    /**
     * A successful response replaces both pools, with type 1 entries as big-picture ads and type 2
     * as download ads, and sets adInterval from the page step; errors keep the old values.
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
                    ItemAdBigPicture itemAdBigPicture = new ItemAdBigPicture(adInfo.getId(), 1004);
                    itemAdBigPicture.setAppJson(adInfo.getAppList().get(0));
                    newList.add(itemAdBigPicture);
                }
                if (i == 10 & gameDownloadAds != null && gameDownloadAds.size() > 0) {
                    AdInfo adInfo = getRandomGameDownloadAd();
                    ItemAdGameDownload itemAdGameDownload = new ItemAdGameDownload(adInfo.getId(), 1004);
                    itemAdGameDownload.setAdInfo(adInfo);
                    newList.add(itemAdGameDownload);
                }
            }
        }
        return newList;
    }

    /**
     * Resets page to 1 without issuing a request; the caller must trigger a reload to fetch rows
     * in the new order.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
        page.set(1);
    }

    public void loadAds(int orderType) {
        requestData(orderType, dataCallback);
    }

    /**
     * Callers check for a non-null, non-empty pool first, since nextInt(0) throws.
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
        repository.loadOfficialPage(page.get(), orderType, createPageCallback());
    }
}
