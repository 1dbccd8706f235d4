/*
 * Builds the discount home list from paged home data: each response entry becomes a row chosen by
 * its style code, with a style 1007 entry supplying the banner apps for a later style 1008 entry,
 * and style 1003 entries feeding one shared recommend row. resetPaging and setLoadMoreMode both
 * call loadHomeData, which fetches page.get() and advances the page after each successful
 * response. recommendItem is kept across pages, so later pages grow the same recommend row until a
 * refresh clears it. onPause and onResume stop and restart the banner when it is the first row.
 */
package com.mitanor.market.viewmodel.fragment.onediscount;

import adapter.item.ItemBase;

import android.text.TextUtils;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.repository.entry.choiceness.HomeLatestAppInfo;
import com.mitanor.market.repository.entry.choiceness.TabInfo;
import com.mitanor.market.repository.source.onediscount.OneDiscountRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvOneDiscountHomeBanner;
import com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvOneDiscountHomeRecommend;
import com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvOneDiscountHomeTab;

import java.util.ArrayList;
import java.util.List;

import app.http.callback.ApiSubscriber;
import app.prefs.PrefFileNames;
import app.push.UmengManager;

public class OneDiscountRecommendHomeVM extends SrlCommonVM<OneDiscountRePo> {
    public boolean loading;
    public ItemRvOneDiscountHomeRecommend recommendItem;

    @Override
    public void resetPaging() {
        super.resetPaging();
        BusUtils.post("one_discount_page_refresh");
        // With this cleared, the next style 1003 entry builds a new recommend row and adds it to
        // the list. Otherwise the existing row gets this page's apps appended and no new row is
        // added.
        recommendItem = null;
        loadHomeData();
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadHomeData();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the first row is checked. Rows keep response order, so the banner is first only
        // when the response lists its style 1008 entry before any style 1003 entry.
        if (!items.isEmpty()) {
            ItemBase itemBase = (ItemBase) items.get(0);
            if (itemBase instanceof ItemRvOneDiscountHomeBanner) {
                ((ItemRvOneDiscountHomeBanner) itemBase).setBannerStopped(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!items.isEmpty()) {
            ItemBase itemBase = (ItemBase) items.get(0);
            if (itemBase instanceof ItemRvOneDiscountHomeBanner) {
                ((ItemRvOneDiscountHomeBanner) itemBase).setBannerStopped(false);
            }
        }
    }

    /**
     * 加载首页数据
     */
    public void loadHomeData() {
        // The oaid step runs only once the agreement flag is stored as true in the system prefs.
        // When the shared request params still lack an oaid but one is now available, the factory
        // is flagged for re-init and a new repository is created before the request below is made.
        if (SPUtils
                .getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false)) {
            // 补充oaid
            final String oaid = UmengManager.getInstance().getOaid();
            if (!RetrofitFactory.getInstance()
                    .getParams().containsKey("oaid") && !TextUtils.isEmpty(oaid)) {
                RetrofitFactory.getInstance().setNeedsInit(true);
                repository = new OneDiscountRePo();
            }
        }
        repository.getHomeApps(page.get(), new ApiSubscriber<List<HomeLatestAppInfo>>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                // On the error path the page number is not advanced, so a retry asks for the same
                // page again.
                onLoadError(apiException);
            }

            @Override
            public void onData(BaseResponse<List<HomeLatestAppInfo>> response) {
                super.onData(response);

                if (response.isSuccess()) {
                    // Old rows are dropped only in refresh mode. Otherwise this
                    // page's rows are appended after the existing ones.
                    if (mode == refreshMode && !items.isEmpty()) {
                        items.clear();
                    }
                    List<HomeLatestAppInfo> beans = response.getData();
                    List<ItemBase> homeBeans = new ArrayList<>();
                    // 临时列表
                    List<AppJsonOfficial> officialApps = new ArrayList<>();
                    // This stays true when no style 1003 entry arrives, so a page without one
                    // still requests the next page. With several 1003 entries, the last one
                    // decides.
                    boolean hasRecommend = true;

                    for (int i = 0; i < beans.size(); i++) {
                        HomeLatestAppInfo item = beans.get(i);

                        switch (item.getStyle()) {
                            case 1003: {
                                hasRecommend = !item.getAppJsonOfficialList().isEmpty();
                                if (recommendItem == null) {
                                    recommendItem = new ItemRvOneDiscountHomeRecommend(item.getAppJsonOfficialList());
                                    homeBeans.add(recommendItem);
                                } else {
                                    recommendItem.addItems(item.getAppJsonOfficialList());
                                }
                                break;
                            }
                            // This entry must come before the style 1008 entry in the same
                            // response, because officialApps is read there. If none came first,
                            // the banner gets the empty list made above.
                            case 1007: {
                                officialApps = item.getAppJsonOfficialList();
                                break;
                            }
                            case 1008: {
                                List<TabInfo> tabInfos = item.getTabList();
                                // The first three tabs form the tab row and the rest go to the
                                // banner, so the tab list needs at least three entries or subList
                                // throws IndexOutOfBoundsException. For example, five tabs give
                                // three tab cells and two banner tabs. The banner row is added
                                // before the tab row.
                                ItemRvOneDiscountHomeTab tabItem =
                                        new ItemRvOneDiscountHomeTab(tabInfos.subList(0, 3));
                                homeBeans.add(new ItemRvOneDiscountHomeBanner(officialApps, tabInfos.subList(3, tabInfos.size())));
                                homeBeans.add(tabItem);
                                break;
                            }
                        }
                    }

                    items.addAll(homeBeans);

                    // 处理空逻辑
                    showEmpty.set(items.isEmpty());
                    hasData.set(!items.isEmpty());
                    hideLoading(null);
                    // 处理加载更多
                    if (hasRecommend) {
                        requestNextPage();
                    } else {
                        onLoadComplete();
                    }
                    // 赋值下一页
                    page.set(page.get() + 1);
                } else {
                    showError(response.getMsg());
                }
            }
        });
    }
}
