/*
 * Loads paged BT games by order type and mixes ad rows into each page. requestAds fills the banner
 * and carousel ad lists through adListener, and it may also replace pageStep. toCollection wraps
 * each AppJson as an ItemGameDownload with game type 100. On ad pages it inserts one random banner
 * and one random carousel ad, both tagged 1002. Until an ad response succeeds, both lists stay
 * null and no ads appear.
 */
package com.mitanor.market.viewmodel.fragment.home;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AdInfo;
import com.mitanor.market.repository.entry.AdInfos;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.home.BtGameRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.ItemAdBigPicture;
import com.mitanor.market.viewmodel.rv.item.ItemAdGameDownload;
import com.mitanor.market.viewmodel.rv.item.ItemGameDownload;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

/**
 * bt游戏VM
 */
public class BtGameVM extends SrlCommonVM<BtGameRePo> {
    //横幅广告
    public List<AdInfo> bigPictureAds;
    //轮播图广告
    public List<AdInfo> gameDownloadAds;
    //页数
    public int pageStep = 2;
    //排序
    public int orderType = 1;

    public BtGameVM() {
    }

    public void setOrderType(int orderType) {
        // Resets to page 1 without loading, so a reset or load-more call must follow.
        this.orderType = orderType;
        page.set(1);
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadData();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadData();
    }

    @Override
    public <T> Collection toCollection(List<T> pageResponseList) {
        List<Object> itemList = new ArrayList<>();
        for (int i = 0; i < pageResponseList.size(); i++) {
            ItemGameDownload itemGameDownload = new ItemGameDownload();
            itemGameDownload.setAppJson((AppJson) pageResponseList.get(i));
            itemGameDownload.setGameType(100);
            itemList.add(itemGameDownload);
            // Ads go only on pages that are a multiple of pageStep. With a pageStep of 2, pages 2
            // and 4 get ads and page 3 does not. A pageStep of 0 or less turns ads off, and the
            // first check also keeps the modulo from dividing by zero.
            if (pageStep > 0 && this.page.get() % pageStep == 0) {
                //设置横幅广告
                boolean isBigPictureAds = (i == 2) & bigPictureAds != null;
                // The banner is added right after the game at index 2, so it becomes the fourth
                // row. A page with fewer than three games gets no banner.
                if (isBigPictureAds && bigPictureAds.size() > 0) {
                    AdInfo adInfo = randomBigPictureAd();
                    ItemAdBigPicture itemAdBigPicture = new ItemAdBigPicture(adInfo.getId(), 1002);
                    // The banner shows the first app of the ad, so each banner ad's app list must
                    // hold at least one entry.
                    itemAdBigPicture.setAppJson(adInfo.getAppList().get(0));
                    itemList.add(itemAdBigPicture);
                }
                //设置游戏轮播广告
                if (i == 10 & gameDownloadAds != null && gameDownloadAds.size() > 0) {
                    // The carousel is added after the game at index 10, so it needs at least
                    // eleven games on the page.
                    AdInfo adInfo = randomGameAd();
                    ItemAdGameDownload itemAdGameDownload = new ItemAdGameDownload(adInfo.getId(), 1002);
                    itemAdGameDownload.setAdInfo(adInfo);
                    itemList.add(itemAdGameDownload);
                }
            }
        }
        return itemList;
    }

    public void loadData() {
        repository.getBtGames(page.get(), orderType, createPageCallback());
    }

    // 请求广告列表
    public void requestAds(int orderType) {
        // Ads reach this view model only through adListener, which fills the ad fields when the
        // request succeeds.
        requestData(orderType, adListener);
    }

    // 广告列表请求回调
    public ApiSubscriber adListener = new ApiSubscriber<AdInfos>() {
        @Override
        public void onData(BaseResponse<AdInfos> data) {
            super.onData(data);
            if (data.isSuccess()) {
                List<AdInfo> adInfoList = data.getData().getList();
                // The server's pageStep takes effect for pages converted after this point.
                pageStep = data.getData().getPageStep();

                // Both lists are rebuilt on every successful response. Entries with a type other
                // than 1 or 2 are dropped.
                bigPictureAds = new ArrayList<>();
                gameDownloadAds = new ArrayList<>();
                for (AdInfo adInfo : adInfoList) {
                    if (adInfo.getType() == 1) {
                        bigPictureAds.add(adInfo);
                    } else if (adInfo.getType() == 2) {
                        gameDownloadAds.add(adInfo);
                    }
                }
            }
        }

        @Override
        public void onError(ApiException exception) {
        }
    };

    // ---------------------帮助方法-----------------

    /**
     * 随机获取一个横幅广告
     */
    public final AdInfo randomBigPictureAd() {
        Random random = new Random();
        // nextInt needs a positive bound. toCollection only calls this after checking that the
        // list is not empty.
        int index = random.nextInt(bigPictureAds.size());
        return bigPictureAds.get(index);
    }

    /**
     * 随机获取一个游戏轮播广告
     */
    public final AdInfo randomGameAd() {
        Random random = new Random();
        int index = random.nextInt(gameDownloadAds.size());
        return gameDownloadAds.get(index);
    }
}
