/*
 * Supplies a paged list of updated games in the sort order held by orderType, with ad rows mixed
 * into some pages. resetPaging and setLoadMoreMode update paging in the base class and then fetch
 * the current page through requestAds. toCollection wraps each fetched app and inserts ads. The ad
 * pools and adInterval are filled by the separate request that loadAds starts, and they stay null,
 * with no ads shown, until that request succeeds.
 */
package com.mitanor.market.viewmodel.fragment.home;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AdInfo;
import com.mitanor.market.repository.entry.AdInfos;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.home.NewUpdateGameRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.ItemAdBigPicture;
import com.mitanor.market.viewmodel.rv.item.ItemAdGameDownload;
import com.mitanor.market.viewmodel.rv.item.ItemGameDownload;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

public class NewUpdateGameVM extends SrlCommonVM<NewUpdateGameRePo> {
    public int orderType;
    public List<AdInfo> bigPictureAds;
    public List<AdInfo> gameDownloadAds;
    /**
     * Pages between ad insertions, replaced by the server's page step on a successful ad load; a
     * value of 0 or less disables ads.
     */
    public int adInterval = 2;
    /**
     * Rebuilds both ad pools on each successful response by sorting entries on type, 1 or 2, and
     * ignores other types; failures change nothing.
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
        // When mode is 100 the held rows are cleared, so the removeAll at the end leaves the new
        // page intact.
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
        newList.removeAll(items);
        return newList;
    }

    /**
     * Only stores the order and rewinds page to 1; no request starts here, so a reload such as
     * resetPaging or requestAds is needed to show the new order.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
        page.set(1);
    }

    public void loadAds(int moduleId) {
        requestData(moduleId, dataCallback);
    }

    public void requestAds() {
        repository.loadUpdatePage(page.get(), orderType, createPageCallback());
    }

    public final AdInfo getRandomBigPictureAd() {
        int index = new Random().nextInt(bigPictureAds.size());
        return bigPictureAds.get(index);
    }

    public final AdInfo getRandomGameDownloadAd() {
        int index = new Random().nextInt(gameDownloadAds.size());
        return gameDownloadAds.get(index);
    }
}
