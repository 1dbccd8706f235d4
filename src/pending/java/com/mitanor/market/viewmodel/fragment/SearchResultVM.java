/*
 * Builds the search results list by waiting for four independent requests: the first ad game for
 * the keyword, a general ad game list, ad infos for position 6001, and the current page of search
 * results. Each callback stores its data in a field and increments completedCount, and the
 * increment that reaches 4 calls publishResults, which turns the search page into list items and
 * mixes ads into page one. onLoadData resets the counter before starting a round, while onLoadMore
 * fetches only the next search page and publishes it directly, reusing the ad data already stored.
 */
package com.mitanor.market.viewmodel.fragment;

import ads.recommend.AdManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.repository.entry.AdInfo;
import com.mitanor.market.repository.entry.AdInfos;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.source.SearchResultsRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.ItemAdBigPicture;
import com.mitanor.market.viewmodel.rv.item.ItemAdGameDownload;
import com.mitanor.market.viewmodel.rv.item.ItemAdMiniGameDownload;
import com.mitanor.market.viewmodel.rv.item.ItemGameDownload;
import com.mitanor.market.viewmodel.rv.item.ItemSearchAdGame;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import callback.DataCallback;

import app.callback2.ResponseObserver;

// 搜索结果
public class SearchResultVM extends SrlCommonVM<SearchResultsRePo> {

    /**
     * Counts finished requests in the current round; it is atomic because callbacks may arrive on
     * different threads, and only the increment that yields exactly 4 publishes.
     */
    public AtomicInteger completedCount = new AtomicInteger(0);
    public String keyword;
    /**
     * Latest search page response; publishResults reads it, so it must be set before any publish.
     */
    public BaseResponse<BasePageResponse<List<AppJson>>> searchResponse;

    /**
     * Filled by loadAds: type 1 ads go to bigAds, type 2 ads go to gameAds, and any type 4 ad sets
     * hasSpecialAd.
     */
    public List<AdInfo> bigAds;

    /**
     * Only replaced when the keyword lookup returns at least one game, so an empty result keeps
     * the previous value.
     */
    public AdGameInfo firstGame;

    public List<AdInfo> gameAds;
    public boolean hasSpecialAd;

    public List<AdGameInfo> searchAdGames;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void requestSearch() {
        // 获取第一个游戏
        AdManager.getInstance().getAdGamesByKeyword(keyword, new DataCallback<List<AdGameInfo>>() {
            @Override
            public void onResult(List<AdGameInfo> results) {
                if (results != null && results.size() > 0) {
                    firstGame = results.get(0);
                }

                // Ad callbacks may come back off the main thread, so publishing is posted to the
                // UI thread when needed.
                if (completedCount.incrementAndGet() == 4) {
                    if (ThreadUtils.isMainThread()) {
                        publishResults();
                    } else {
                        ThreadUtils.runOnUiThread(SearchResultVM.this::publishResults);
                    }
                }
            }
        });

        AdManager.getInstance().getAdGames(null, new DataCallback<List<AdGameInfo>>() {
            @Override
            public void onResult(List<AdGameInfo> results) {
                searchAdGames = results;

                if (completedCount.incrementAndGet() == 4) {
                    if (ThreadUtils.isMainThread()) {
                        publishResults();
                    } else {
                        ThreadUtils.runOnUiThread(SearchResultVM.this::publishResults);
                    }
                }
            }
        });

        // These two requests, with the two ad game lookups above, make up the four that
        // completedCount waits for.
        loadAds(6001);
        loadSearchResults(false);
    }

    public final void loadSearchResults(boolean scrollBottom) {
        repository.search(page.get(), keyword, new ResponseObserver<BasePageResponse<List<AppJson>>>() {
            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                // Errors go to onRequestError and leave completedCount unchanged, so
                // publishResults is not called for this round.
                onRequestError(e);
            }

            @Override
            public void onResponse(BaseResponse<BasePageResponse<List<AppJson>>> response) {
                super.onResponse(response);
                searchResponse = response;
                // Load-more publishes at once because the ad requests are not repeated and the
                // counter is already past 4.
                if (scrollBottom) {
                    publishResults();
                } else {
                    if (completedCount.incrementAndGet() == 4) {
                        publishResults();
                    }
                }
            }
        });
    }

    public final void publishResults() {
        if (searchResponse.isSuccess()) {
            hideLoading(null);
            List<AppJson> games = searchResponse.getData().getList();
            // A missing or empty page goes to onNoData instead of building items.
            if (games != null && games.size() != 0) {
                Collection items = buildItems(games);
                int itemSize = items.size();
                emptyVisible.set(itemSize == 0);
                listVisible.set(itemSize > 0);

                // Refresh type 100 replaces the existing items; any other type appends to them.
                if (refreshType == 100) {
                    if (!itemList.isEmpty()) {
                        itemList.clear();
                    }
                }

                itemList.addAll(items);
                updatePageState(searchResponse, itemSize);
            } else {
                onNoData();
            }
        } else {
            onRequestFailed(searchResponse.getMsg());
        }
    }

    @Override
    public <T> Collection buildItems(List<T> gameSrcs) {
        List items = new ArrayList<>();
        for (int i = 0; i < gameSrcs.size(); i++) {
            AppJson game = (AppJson) gameSrcs.get(i);
            ItemGameDownload itemGameDownload = new ItemGameDownload();
            itemGameDownload.setAppJson(game);
            itemGameDownload.setSource("search");
            itemGameDownload.setSourceType(100);
            items.add(itemGameDownload);

            // 仅在第一页插入广告
            if (page.get() == 1) {
                if (i == 0) {
                    // Mini-game ad built from firstGame; it is skipped when the conversion yields
                    // null.
                    AppJsonMultiVer appJsonMultiVer = AdManager.getInstance().toMultiVerApp(firstGame);
                    if (appJsonMultiVer != null) {
                        ItemAdMiniGameDownload itemAdMiniGameDownload = new ItemAdMiniGameDownload();
                        itemAdMiniGameDownload.setAppJson(appJsonMultiVer);
                        items.add(itemAdMiniGameDownload);
                    }
                } else if (i == 2) {
                    // With a type 4 ad present, this slot holds either a big picture ad or the ad
                    // game row, each chosen with even odds. If the chosen source is empty, the
                    // slot stays empty.
                    if (hasSpecialAd) {
                        // 随机二选一
                        int index = new Random().nextInt(2);
                        switch (index) {
                            case 0:
                                if (null != bigAds && bigAds.size() > 0) {
                                    AdInfo ad = pickRandomBigAd();
                                    ItemAdBigPicture itemAdBigPicture = new ItemAdBigPicture(ad.getId(), 1001);
                                    // The big picture ad shows the first app of the chosen ad.
                                    AppJson gameItem = (AppJson) ad.getAppList().get(0);
                                    itemAdBigPicture.setAppJson(gameItem);
                                    items.add(itemAdBigPicture);
                                }
                                break;
                            case 1:
                                if (null != searchAdGames && searchAdGames.size() > 0) {
                                    items.add(new ItemSearchAdGame(searchAdGames));
                                }
                                break;
                            default:
                                break;
                        }
                    } else {
                        // Without a type 4 ad, this slot always gets a big picture ad when any
                        // exist.
                        if (null != bigAds && bigAds.size() > 0) {
                            AdInfo ad = pickRandomBigAd();
                            ItemAdBigPicture itemAdBigPicture = new ItemAdBigPicture(ad.getId(), 1001);
                            AppJson gameItem = (AppJson) ad.getAppList().get(0);
                            itemAdBigPicture.setAppJson(gameItem);
                            items.add(itemAdBigPicture);
                        }
                    }
                } else if (i == 6) {
                    // The game download ad is picked at random from the type 2 ads.
                    if (null != gameAds && gameAds.size() > 0) {
                        AdInfo ad = pickRandomGameAd();
                        ItemAdGameDownload itemAdGameDownload = new ItemAdGameDownload(ad.getId(), 1001);
                        itemAdGameDownload.setAdInfo(ad);
                        items.add(itemAdGameDownload);
                    }
                }
            }
        }

        return items;
    }

    /**
     * Picks uniformly from bigAds; callers check that the list is non-empty because nextInt
     * rejects a bound of zero.
     */
    public final AdInfo pickRandomBigAd() {
        int index = new Random().nextInt(bigAds.size());
        index = Math.abs(index);
        return bigAds.get(index);
    }

    public final AdInfo pickRandomGameAd() {
        int index = new Random().nextInt(gameAds.size());
        index = Math.abs(index);
        return gameAds.get(index);
    }

    @Override
    public void onLoadData() {
        super.onLoadData();

        // Resetting to 0 lets the new round of four requests reach the publish threshold again.
        completedCount.set(0);
        requestSearch();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();

        loadSearchResults(true);
    }

    public void loadAds(int adPositionId) {
        requestAdInfos(adPositionId, new ResponseObserver<AdInfos>() {
            @Override
            public void onResponse(BaseResponse<AdInfos> response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    AdInfos infos = response.getData();
                    List<AdInfo> ads = infos.getList();

                    // The lists are rebuilt on each successful response so ads from an earlier
                    // load are dropped; an unsuccessful response keeps the previous values.
                    bigAds = new ArrayList<>();
                    gameAds = new ArrayList<>();
                    hasSpecialAd = false;
                    for (AdInfo ad : ads) {
                        if (ad.getType() == 1) {
                            bigAds.add(ad);
                        } else if (ad.getType() == 2) {
                            gameAds.add(ad);
                        } else if (ad.getType() == 4) {
                            hasSpecialAd = true;
                        }
                    }
                }

                // A failed response still counts, so one bad ad request does not stop the search
                // results from being published.
                if (completedCount.incrementAndGet() == 4) {
                    publishResults();
                }
            }

            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);

                // API errors also count toward the four, letting the results appear without ads.
                if (completedCount.incrementAndGet() == 4) {
                    publishResults();
                }
            }
        });
    }
}
