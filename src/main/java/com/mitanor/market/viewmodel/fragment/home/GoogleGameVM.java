/*
 * Loads paged Google games by order type and mixes ad rows into the page items. requestAds fills
 * the banner and carousel lists through adListener, and it may also change pageStep. toCollection
 * wraps each AppJson as an ItemGameDownload of game type 100. On ad pages it adds a random banner
 * and a random carousel ad, both tagged 1005. Both ad lists are null until the first successful ad
 * response, so pages converted earlier get no ads.
 */
package com.mitanor.market.viewmodel.fragment.home;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AdInfo;
import com.mitanor.market.repository.entry.AdInfos;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.home.GoogleGameRePo;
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
 * 谷歌游戏VM
 */
public class GoogleGameVM extends SrlCommonVM<GoogleGameRePo> {

    //横幅广告
    public List<AdInfo> bigPictureAds;
    //轮播图广告
    public List<AdInfo> gameDownloadAds;
    //页数
    public int pageStep = 2;
    //排序
    public int orderType = 1;

    public GoogleGameVM() {
    }


    public void setOrderType(int orderType) {
        // Only the order and page number change here. The next reset or load-more call fetches the
        // reordered list.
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
            // A page gets ads only when it divides evenly by pageStep. With the default pageStep
            // of 2, page 4 qualifies and page 5 does not. When pageStep is 0 or less, the first
            // test fails, so no modulo by zero happens and ads stay off.
            if (pageStep > 0 && this.page.get() % pageStep == 0) {
                //设置横幅广告
                boolean isBigPictureAds = (i == 2) & bigPictureAds != null;
                // Checked after the game at index 2, so the banner follows the third game. The
                // null test comes earlier in the condition, so size() is only reached on a list
                // that exists.
                if (isBigPictureAds && bigPictureAds.size() > 0) {
                    AdInfo adInfo = randomBigPictureAd();
                    ItemAdBigPicture itemAdBigPicture = new ItemAdBigPicture(adInfo.getId(), 1005);
                    // Takes the ad's first app, so a banner ad with an empty app list cannot be
                    // shown.
                    itemAdBigPicture.setAppJson(adInfo.getAppList().get(0));
                    itemList.add(itemAdBigPicture);
                }
                //设置游戏轮播广告
                if (i == 10 & gameDownloadAds != null && gameDownloadAds.size() > 0) {
                    // Follows the game at index 10, so a page needs eleven or more games to get a
                    // carousel.
                    AdInfo adInfo = randomGameAd();
                    ItemAdGameDownload itemAdGameDownload = new ItemAdGameDownload(adInfo.getId(), 1005);
                    itemAdGameDownload.setAdInfo(adInfo);
                    itemList.add(itemAdGameDownload);
                }
            }
        }
        return itemList;
    }

    public void loadData() {
        repository.getGoogleGames(page.get(), orderType, createPageCallback());
    }

    // 请求广告列表
    public void requestAds(int orderType) {
        // Results land in adListener, which replaces both ad lists on success.
        requestData(orderType, adListener);
    }

    // 广告列表请求回调
    public ApiSubscriber adListener = new ApiSubscriber<AdInfos>() {
        @Override
        public void onData(BaseResponse<AdInfos> data) {
            super.onData(data);
            if (data.isSuccess()) {
                List<AdInfo> adInfoList = data.getData().getList();
                // This can change which later pages carry ads. For example, a step of 3 selects
                // pages 3 and 6.
                pageStep = data.getData().getPageStep();

                // Fresh lists replace the old ones, and only types 1 and 2 are kept.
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

        // The failure is dropped, and the current ads and pageStep stay unchanged.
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
        int index = random.nextInt(bigPictureAds.size());
        return bigPictureAds.get(index);
    }

    /**
     * 随机获取一个游戏轮播广告
     */
    public final AdInfo randomGameAd() {
        Random random = new Random();
        // The caller guarantees a non-empty list, because nextInt rejects a bound of zero.
        int index = random.nextInt(gameDownloadAds.size());
        return gameDownloadAds.get(index);
    }

}
