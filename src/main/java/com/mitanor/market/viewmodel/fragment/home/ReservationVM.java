/*
 * Supplies a paged list of games open for reservation, with ad rows on some pages, and sends
 * reservation requests. resetPaging and setLoadMoreMode let the base class update paging, then
 * requestReservationList fetches the current page. loadAds fills the ad pools and interval through
 * its own callback, and until that succeeds pages have no ads. reserve is separate from paging and
 * reports its result through showMessage.
 */
package com.mitanor.market.viewmodel.fragment.home;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AdInfo;
import com.mitanor.market.repository.entry.AdInfos;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.home.ReservationRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.ItemAdBigPicture;
import com.mitanor.market.viewmodel.rv.item.ItemAdGameDownload;
import com.mitanor.market.viewmodel.rv.item.ItemGameResercation;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

public class ReservationVM extends SrlCommonVM<ReservationRePo> {
    public List<AdInfo> bigPictureAds;
    public List<AdInfo> gameDownloadAds;
    /**
     * Pages between ad insertions, replaced by the server's page step after a successful ad load;
     * 0 or less disables ads.
     */
    public int adInterval = 2;

    @Override
    public void resetPaging() {
        super.resetPaging();
        requestReservationList();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        requestReservationList();
    }

    @Override
    public <T> Collection toCollection(List<T> list) {
        List<Object> newList = new ArrayList<>();
        ItemGameResercation itemGameDownload;
        for (int i = 0; i < list.size(); i++) {
            itemGameDownload = new ItemGameResercation();
            itemGameDownload.setAppJson((AppJson) list.get(i));
            itemGameDownload.setGameType(101);
            newList.add(itemGameDownload);
            if (adInterval > 0 && page.get() % adInterval == 0) {
                if (i == 2 & bigPictureAds != null && bigPictureAds.size() > 0) {
                    AdInfo adInfo = getRandomBigPictureAd();
                    ItemAdBigPicture itemAdBigPicture = new ItemAdBigPicture(adInfo.getId(), 1006);
                    itemAdBigPicture.setAppJson(adInfo.getAppList().get(0));
                    newList.add(itemAdBigPicture);
                }
                if (i == 10 & gameDownloadAds != null && gameDownloadAds.size() > 0) {
                    AdInfo adInfo = getRandomGameDownloadAd();
                    ItemAdGameDownload itemAdGameDownload = new ItemAdGameDownload(adInfo.getId(), 1006);
                    itemAdGameDownload.setAdInfo(adInfo);
                    newList.add(itemAdGameDownload);
                }
            }
        }
        return newList;
    }

    public void requestReservationList() {
        repository.loadReservationPage(page.get(), createPageCallback());
    }

    /**
     * Shows loading, then requests the reservation for the given id. A successful response shows
     * the fixed success text, a failed one shows the server's message, and an error passes null to
     * showMessage.
     */
    public void reserve(int id) {
        showLoading();
        repository.loadReservationStatus(id, new ApiSubscriber<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<String> response) {
                super.onData(response);
                showMessage(response.isSuccess() ? "预约成功！" : response.getMsg());
            }
        });
    }

    /**
     * Requires a non-null, non-empty pool, because nextInt(0) throws; toCollection checks this
     * before calling.
     */
    public final AdInfo getRandomBigPictureAd() {
        int index = new Random().nextInt(bigPictureAds.size());
        return bigPictureAds.get(index);
    }

    public final AdInfo getRandomGameDownloadAd() {
        int index = new Random().nextInt(gameDownloadAds.size());
        return gameDownloadAds.get(index);
    }

    public void loadAds(int moduleId) {
        // A successful response rebuilds both pools from type 1 and type 2 entries and sets
        // adInterval; other types are dropped, and errors leave the earlier pools and interval
        // unchanged.
        requestData(moduleId, new ApiSubscriber<AdInfos>() {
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
        });
    }
}
