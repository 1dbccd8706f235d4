package com.mitanor.market.viewmodel.fragment.ranklist;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AdInfo;
import com.mitanor.market.repository.entry.AdInfos;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.repository.source.AdRePo;
import com.mitanor.market.repository.source.ranklist.RankListRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.ItemAdBigPicture;
import com.mitanor.market.viewmodel.rv.item.ItemAdGameDownload;
import com.mitanor.market.viewmodel.rv.item.rank.ItemRvBrandRankHor;
import com.mitanor.market.viewmodel.rv.item.rank.ItemRvRankHor;
import com.mitanor.market.viewmodel.rv.item.rank.ItemRvRankYuYue;

import app.config3.CacheNames;

import app.constants.AppConstants;

import deviceid.DeviceIdUtil;

import app.callback2.ResponseSubscriber;

import utils.SettingsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * View model for one rank tab. The last entry of CHANNEL_NAMES loads followed companies; every
 * other category loads an app rank page. Results from all pages accumulate in items.
 */
public class RankListVM extends SrlCommonVM<RankListRepo> {
    public String category;
    public int page5;

    public final int pageSize = 20;
    public final int pageSizeStep = 10;
    public AdRePo adRepo2 = new AdRePo();
    public boolean loading;
    public AdInfos adInfos;
    /**
     * Keys already shown across pages, so an entry returned again on a later page is not added
     * twice. Brands use their name and apps their id as a string.
     */
    public List<String> loadedKeys = new ArrayList<>();

    @Override
    public void switchToLoadMore() {
        super.switchToLoadMore();
        loadRankList();
    }

    @Override
    public void resetPaging() {
        super.resetPaging();

        // Must be cleared before reloading, or a refreshed first page would be filtered out as
        // already shown.
        if (loadedKeys.size() > 0) {
            loadedKeys.clear();
        }
        loadRankList();
    }

    /**
     * Ads are fetched again when none are cached or the list is being replaced (listMode 100).
     * Otherwise the cached adInfos is reused. The list is built whether the ad request fails,
     * succeeds or returns an unsuccessful response, so ads never block the page.
     */
    public final <T> void loadAdsAndBuild(int categoryID, BaseResponse<BasePageResponse<List<T>>> response) {
        if (adInfos == null || listMode == 100) {
            adRepo2.getAdInfos(categoryID, new ResponseSubscriber<AdInfos>() {
                @Override
                public void showError(ApiException e) {
                    buildItems(categoryID, response);
                }

                @Override
                public void onData(BaseResponse<AdInfos> t) {
                    super.onData(t);
                    if (t.isSuccess()) {
                        adInfos = t.getData();
                        buildItems(categoryID, response);
                    } else {
                        buildItems(categoryID, response);
                    }
                }
            });
            return;
        }
        buildItems(categoryID, response);
    }

    public void loadRankList() {
        // The last channel name is reserved for followed companies.
        if (TextUtils.equals(category, AppConstants.CHANNEL_NAMES[AppConstants.CHANNEL_NAMES.length - 1])) {
            repository.loadFollowedCompanies(page.get(), new ResponseSubscriber<BasePageResponse<List<BrandRankDetail>>>() {
                @Override
                public void showError(ApiException e) {
                    super.showError(e);
                    onLoadError(e);
                    loading = false;
                }

                @Override
                public void onData(BaseResponse<BasePageResponse<List<BrandRankDetail>>> response) {
                    super.onData(response);
                    if (response.isSuccess()) {
                        List<BrandRankDetail> list = response.getData().getList();
                        // On an empty page no ads are requested and nothing is built.
                        if (null == list || list.size() == 0) {
                            notifyRefresh(null);
                            onNoData();
                        } else {
                            // page5, set through setPage, is what is passed on as the ad category
                            // id.
                            loadAdsAndBuild(page5, response);
                        }
                    } else {
                        onRequestFail(response.getMsg());
                    }

                    loading = false;
                }
            });
        } else {
            // Only once the user agreement flag is stored. If an oaid is now available but the
            // request params lack it, Retrofit is reinitialised so the rank request below carries
            // it. This must happen before loadRankPage.
            if (SPUtils.getInstance(CacheNames.systemCacheName).getBoolean("key_user_agreement", false)) {
                String oaid = DeviceIdUtil.getOaid(MyApp.getInstance().getApplicationContext());

                if (!RetrofitFactory
                        .getInstance()
                        .getParams()
                        .containsKey("oaid")
                        && !TextUtils.isEmpty(oaid)) {
                    RetrofitFactory.getInstance().setNeedInit(true);
                    initRepo();
                }
            }
            repository.loadRankPage(category, page.get(), new ResponseSubscriber<BasePageResponse<List<AppJson>>>() {
                @Override
                public void showError(ApiException e) {
                    super.showError(e);
                    onLoadError(e);
                    loading = false;
                }

                @Override
                public void onData(BaseResponse<BasePageResponse<List<AppJson>>> response) {
                    super.onData(response);
                    if (response.isSuccess()) {
                        List<AppJson> list = response.getData().getList();
                        if (null == list || list.size() == 0) {
                            notifyRefresh(null);
                            onNoData();
                        } else {
                            loadAdsAndBuild(page5, response);
                        }
                    } else {
                        onRequestFail(response.getMsg());
                    }

                    loading = false;
                }
            });
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public void setPage(int page) {
        this.page5 = page;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Merges one page into items, adding at most one ad. An ad is picked only on pages divisible
     * by pageStep (2 when the server gives 0 or less). Its index is (page / pageStep) % itemSize -
     * 1, with -1 mapped to 3. Example with pageStep 2 and 3 ads: page 2 gives 0, page 4 gives 1,
     * page 6 gives -1, then 3, clamped later to 2. Odd pages get no ad.
     */
    public final <T> void buildItems(int categoryID, BaseResponse<BasePageResponse<List<T>>> data) {
        List itemList = new ArrayList<>();
        List<T> baseItemViewModels = data.getData().getList();

        int adPosition = -1;
        List<AdInfo> advertAdInfo = null;
        if (adInfos != null) {
            advertAdInfo = adInfos.getList();
            int itemSize = advertAdInfo.size();
            int pageStep = adInfos.getPageStep();
            if (pageStep <= 0) {
                pageStep = 2;
            }
            if (itemSize > 0 && page.get() % pageStep == 0) {
                adPosition = (page.get() / pageStep) % itemSize - 1;
                if (adPosition == -1) {
                    adPosition = 3;
                }
            }
        }

        // 处理数据
        int baseItemSize = baseItemViewModels.size();

        // 添加应用到列表
        for (int i = 0; i < baseItemSize; i++) {
            T bli = baseItemViewModels.get(i);
            if (bli instanceof BrandRankDetail) {
                BrandRankDetail brandRankDetail = (BrandRankDetail) bli;
                // Only the first occurrence of a key is kept, so the built list may be shorter
                // than the page.
                if (!loadedKeys.contains(brandRankDetail.getName())) {
                    itemList.add(new ItemRvBrandRankHor(brandRankDetail));
                    // 填充
                    loadedKeys.add(brandRankDetail.getName());
                }
            } else if (bli instanceof AppJson) {
                AppJson appJson = (AppJson) bli;
                if (!loadedKeys.contains(String.valueOf(appJson.getId()))) {
                    // The "yuyue" category uses its own row layout.
                    itemList.add(category.equals("yuyue")
                            ? new ItemRvRankYuYue(appJson)
                            : new ItemRvRankHor(appJson));
                    // 填充
                    loadedKeys.add(String.valueOf(appJson.getId()));
                }
            }
        }

        // 广告位置
        if (adPosition >= 0 && advertAdInfo.size() > 0) {
            // The insert point is random between 20% and 80% of the page size as received, e.g. 4
            // to 16 for 20 entries. It is then capped to the last index of the deduplicated list,
            // which may be shorter. An empty list inserts at 0.
            int showAdStartIndex = SettingsHelper.randomBetween((int) ((double) baseItemSize * 0.2), (int) ((double) baseItemSize * 0.8));
            int listSize = itemList.size();
            if (listSize > 0) listSize--;
            showAdStartIndex = Math.min(showAdStartIndex, listSize);
            // Caps the computed slot, which may be 3, to the last ad index.
            int pos = Math.min(adPosition, advertAdInfo.size() > 0 ? advertAdInfo.size() - 1 : advertAdInfo.size());
            AdInfo info = advertAdInfo.get(pos);
            if (info != null) {
                // Type 1 shows the first app of the ad as a big picture. Type 2 shows a download
                // card. Any other type adds nothing.
                if (info.getType() == 1) {
                    ItemAdBigPicture iapl = new ItemAdBigPicture(info.getId(), categoryID);
                    iapl.setAppJson(info.getAppList().get(0));
                    itemList.add(showAdStartIndex, iapl);
                } else if (info.getType() == 2) {
                    ItemAdGameDownload iagd = new ItemAdGameDownload(info.getId(), categoryID);
                    iagd.setAdInfo(info);
                    itemList.add(showAdStartIndex, iagd);
                }
            }
        }

        // The count includes the ad and is taken before merging, so paging sees only this page's
        // rows.
        int layoutCount = itemList.size();
        // Mode 100 replaces the list instead of appending.
        if (listMode == 100) {
            if (items.size() > 0) {
                items.clear();
            }
        }
        items.addAll(itemList);

        empty.set(items.size() == 0);
        this.hasData.set(items.size() > 0);
        notifyRefresh(null);
        handlePageResponse(data, layoutCount);
    }
}
