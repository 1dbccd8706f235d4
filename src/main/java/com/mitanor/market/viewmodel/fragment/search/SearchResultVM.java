/*
 * Builds the search result list on a refresh by joining three asynchronous requests: an optional
 * ad game, the ad infos and the search page itself. Each finished request bumps loadCounter, and
 * whichever one lifts it to 3 calls handleSearchResult, which wraps the results via toCollection
 * and places ads on page 1. resetPaging must zero the counter before loadAds fires the requests,
 * while load-more skips ads and counter and handles the search response as it arrives.
 */
package com.mitanor.market.viewmodel.fragment.search;

import app.http.callback.ApiSubscriber;
import app.simulator.ResultCallback;

import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.repository.entry.AdInfo;
import com.mitanor.market.repository.entry.AdInfos;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.source.SearchResultsRePo;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.ItemAdBigPicture;
import com.mitanor.market.viewmodel.rv.item.ItemAdMiniGameDownload;
import com.mitanor.market.viewmodel.rv.item.ItemGameSearchResultDownload;

import ads.recommend.AdManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class SearchResultVM extends SrlCommonVM<SearchResultsRePo> {

    public String keyword;
    // 广告游戏、广告信息、搜索结果三个请求的完成计数
    public AtomicInteger loadCounter = new AtomicInteger(0);
    /**
     * Holds only the type 1 entries from the last successful ad response; it is null until one
     * arrives and stays unchanged when a later response fails.
     */
    public List<AdInfo> adList;
    public int pageStep;
    /**
     * Result of the search ad request; it keeps the previous round's value when the ad is disabled
     * in config.
     */
    public AdGameInfo adGame;
    public BaseResponse<BasePageResponse<List<AppJson>>> searchResponse;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void loadAds() {
        BfConfig config = BfUtils.loadBfConfig();
        // With no config or the ad disabled, the ad slot counts as finished at once so the round
        // can still reach 3.
        if (config != null && config.isSearchShowAd()) {
            AdManager adManager = AdManager.getInstance();
            adManager.searchAd(keyword, new ResultCallback<AdGameInfo>() {
                @Override
                public void onResult(AdGameInfo item) {
                    adGame = item;
                    // incrementAndGet is atomic, so exactly one of the three callbacks sees 3 and
                    // triggers the handling.
                    if (loadCounter.incrementAndGet() == 3) {
                        // The ad callback may arrive off the main thread; the handling changes
                        // bound items, so it is posted to the UI thread.
                        if (ThreadUtils.isMainThread()) {
                            handleSearchResult();
                        } else {
                            ThreadUtils.runOnUiThread(() -> handleOnMain());
                        }
                    }
                }

                private void handleOnMain() {
                    handleSearchResult();
                }
            });
        } else {
            loadCounter.incrementAndGet();
        }
        loadAdInfos(6001);
        requestSearch(false);
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        // Without this reset the counter would go on from the last round's 3 to 4, 5 and 6, and
        // the results would never be handled.
        loadCounter.set(0);
        loadAds();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        requestSearch(true);
    }

    /**
     * Wraps each result as a download item; on page 1 the ad game goes right after the first
     * result and a random ad picture after the third. Example: five results with both ads give r0,
     * ad game, r1, r2, picture, r3, r4, and a list ad game then lands at index 4, just before the
     * picture.
     */
    @Override
    public <T> Collection toCollection(List<T> list) {
        // Serves as both the minimum item count and the insertion index, so add(4, ...) always
        // stays within bounds.
        int recordSize = 4;

        List items = new ArrayList<>();
        for (int i = 0, len = list.size(); i < len; i++) {
            ItemGameSearchResultDownload vmD = new ItemGameSearchResultDownload();
            vmD.setAppJson((AppJson) list.get(i));
            vmD.setClickSource("search");
            vmD.setGameType(100);
            items.add(vmD);

            if (page.get() == 1) {
                if (i == 0) {
                    // 广告
                    AppJsonMultiVer appVersion = AdManager.getInstance().convertToAppVersion(adGame);
                    if (appVersion != null) {
                        ItemAdMiniGameDownload itemAdMiniGameDownload = new ItemAdMiniGameDownload();
                        itemAdMiniGameDownload.setAppVersion(appVersion);
                        items.add(itemAdMiniGameDownload);
                    }
                }

                if ((i == 2 && (adList != null && adList.size() > 0))) {
                    // 添加广告信息
                    AdInfo adInfo = getRandomAd();
                    ItemAdBigPicture itemAdBigPicture = new ItemAdBigPicture(adInfo.getId(), 1001);
                    itemAdBigPicture.setAppJson(adInfo.getAppList().get(0));
                    items.add(itemAdBigPicture);
                }
            }
        }

        BfConfig config = BfUtils.loadBfConfig();
        List<AdGameInfo> recordList = AdManager.getInstance().getHomeAdGameList();

        if (config != null && config.isShowListAdGame() && recordList != null && !recordList.isEmpty() && items.size() >= recordSize) {
            // 广告
            Random random = new Random();
            int recordRandom = random.nextInt(recordList.size());
            AdGameInfo adGame = recordList.get(recordRandom);
            AppJsonMultiVer appVersion = AdManager.getInstance().convertToAppVersion(adGame);
            if (appVersion != null) {
                ItemAdMiniGameDownload item = new ItemAdMiniGameDownload();
                item.setAppVersion(appVersion);
                items.add(recordSize, item);
            }
        }

        return items;
    }

    /**
     * adList must be non-empty, as nextInt throws for a bound of zero; toCollection checks this
     * before calling.
     */
    public final AdInfo getRandomAd() {
        int size = adList.size();
        Random random = new Random();
        int index = random.nextInt(size);
        if (index < 0) {
            index = 0 - index;
        }
        return adList.get(index);
    }

    /**
     * Both the error path and the data path count toward the three, so a failed ad request still
     * lets the search results appear.
     */
    public void loadAdInfos(int reqCode) {
        requestData(reqCode, new ApiSubscriber<AdInfos>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                if (loadCounter.incrementAndGet() == 3) {
                    handleSearchResult();
                }
            }

            @Override
            public void onData(BaseResponse<AdInfos> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    List<AdInfo> adInfos = response.getData().getList();
                    adList = new ArrayList<>();
                    pageStep = response.getData().getPageStep();
                    for (AdInfo adInfo : adInfos) {
                        if (adInfo.getType() == 1) {
                            adList.add(adInfo);
                        }
                    }
                }
                // 如果所有请求都完成，则处理返回的结果
                if (loadCounter.incrementAndGet() == 3) {
                    handleSearchResult();
                }
            }
        });
    }

    /**
     * On the counter path searchResponse is always set, because the count reaches 3 only after the
     * search's own onData has counted. An empty result list goes to handleEmptyResponse and leaves
     * items untouched.
     */
    public final void handleSearchResult() {
        if (searchResponse.isSuccess()) {
            hideLoading(null);
            List<AppJson> list = searchResponse.getData().getList();
            if (list == null || list.size() == 0) {
                handleEmptyResponse();
                return;
            }

            Collection collection = toCollection(list);
            int currentCount = collection.size();
            showEmpty.set(currentCount == 0);
            hasData.set(currentCount > 0);
            // When mode is 100 the old items are cleared first; otherwise the new page is
            // appended.
            if (mode == 100 && items.size() > 0) {
                items.clear();
            }
            items.addAll(collection);
            handlePageResponse(searchResponse, currentCount);
        } else {
            showError(searchResponse.getMsg());
        }
    }

    /**
     * true handles the response at once, as load-more needs; false counts it toward the
     * three-request join used on refresh.
     */
    public final void requestSearch(boolean showLoading) {
        repository.getSearchResults(page.get(), keyword, new ApiSubscriber<BasePageResponse<List<AppJson>>>() {
            @Override
            public void onError(ApiException exception) {
                // This path does not touch loadCounter, so a failed search leaves the round short
                // of 3 and handleSearchResult is not called.
                super.onError(exception);
                onLoadError(exception);
            }

            @Override
            public void onData(BaseResponse<BasePageResponse<List<AppJson>>> response) {
                super.onData(response);
                searchResponse = response;
                if (showLoading) {
                    handleSearchResult();
                } else {
                    // 如果所有请求都完成，则处理返回的结果
                    if (loadCounter.incrementAndGet() == 3) {
                        handleSearchResult();
                    }
                }
            }
        });
    }

}
