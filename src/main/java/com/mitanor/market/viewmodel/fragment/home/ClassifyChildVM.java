/*
 * Pages a game list for one category and sort order and mixes ads into it. setCategory stores the
 * filter and loads; setLoadMoreMode and resetPaging let the base class adjust paging first and
 * then reload the current page. setAdSlot fetches ads separately. adObserver splits the ads into
 * big-picture and banner lists and takes the server's page step. toCollection then uses these to
 * insert one random ad of each kind into qualifying pages.
 */
package com.mitanor.market.viewmodel.fragment.home;

import app.http.callback.ApiSubscriber;
import com.mitanor.market.viewmodel.rv.item.ItemAdBigPicture;
import com.mitanor.market.viewmodel.rv.item.ItemAdGameDownload;
import com.mitanor.market.viewmodel.rv.item.ItemGameDownload;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AdInfo;
import com.mitanor.market.repository.entry.AdInfos;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.home.ClassifyChildRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

public class ClassifyChildVM extends SrlCommonVM<ClassifyChildRePo> {
    /**
     * Sent with every page request; both values are set together through setCategory.
     */
    public int categoryId;
    public int sortType;

    public ClassifyChildVM() {
    }

    /**
     * Stay null until an ad request succeeds, and toCollection inserts no ads while a list is null
     * or empty.
     */
    public List<AdInfo> adList;
    public List<AdInfo> bannerAdList;
    public int adSlot;

    /**
     * Default step until the server supplies one; with 2, only pages whose number is even get ads.
     */
    public int pageStep = 2;


    public void setCategory(int id, int sort) {
        categoryId = id;
        sortType = sort;
        loadData();
    }

    public final void loadData() {
        // Reads the current page from the base class, so paging state must be updated before this
        // call, as both overrides do.
        repository.loadClassifyChild(page.get(), categoryId, sortType, createPageCallback());
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadData();
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadData();
    }

    public void setAdSlot(int adSlot) {
        this.adSlot = adSlot;
        // The ad request runs independently of list loading, so a page converted before it answers
        // gets no ads.
        requestData(adSlot, adObserver);
    }

    public ApiSubscriber adObserver = new ApiSubscriber<AdInfos>() {
        @Override
        public void onNext(BaseResponse<AdInfos> baseResponse) {
            super.onNext(baseResponse);
            if (baseResponse.isSuccess()) {
                List<AdInfo> netAdInfo = baseResponse.getData().getList();
                // A step of 0 or less from the server turns ad insertion off in toCollection.
                pageStep = baseResponse.getData().getPageStep();
                adList = new ArrayList<>();
                bannerAdList = new ArrayList<>();
                for (AdInfo item : netAdInfo) {
                    // Type 1 goes to the big-picture list and type 2 to the banner list; any other
                    // type is dropped.
                    if (item.getType() == 1) {
                        adList.add(item);
                        continue;
                    }
                    if (item.getType() == 2) {
                        bannerAdList.add(item);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    };

    @Override
    public <T> Collection toCollection(List<T> list) {
        List itemVMS = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ItemGameDownload itemVM = new ItemGameDownload();
            itemVM.setAppJson((AppJson) list.get(i));
            itemVM.setGameType(101);
            itemVMS.add(itemVM);

            //按服务端下发的页步长在当页插入广告
            if (pageStep > 0 && page.get() % pageStep == 0) {
                if (i == 2 && adList != null && adList.size() > 0) {
                    AdInfo inert = pickRandomAd();
                    ItemAdBigPicture item = new ItemAdBigPicture(inert.getId(), adSlot);
                    // The big-picture item shows the first app attached to the chosen ad.
                    AppJson adApp = inert.getAppList().get(0);
                    item.setAppJson(adApp);
                    itemVMS.add(item);
                }

                if (i == 10 && bannerAdList != null && bannerAdList.size() > 0) {
                    AdInfo inert = pickRandomBannerAd();
                    ItemAdGameDownload item = new ItemAdGameDownload(inert.getId(), adSlot);
                    item.setAdInfo(inert);
                    itemVMS.add(item);
                }
            }
        }

        return itemVMS;
    }

    public final AdInfo pickRandomAd() {
        // nextInt(size) returns an index from 0 to size-1; callers invoke this only after checking
        // the list is non-empty.
        Random random = new Random();
        int s = random.nextInt(adList.size());
        return adList.get(s);
    }


    public final AdInfo pickRandomBannerAd() {
        Random random = new Random();
        int s = random.nextInt(bannerAdList.size());
        return bannerAdList.get(s);
    }
}
