/*
 * Builds the discount home feed. loadHomeData may first reset the network stack once an oaid is
 * known, then fetches one page of sections and turns each section into a RecyclerView item chosen
 * by its style id. The new items go into the items list from SrlCommonVM, and then the page
 * counter moves forward; page 1 also calls requestNextPage. A tab section can pass one welfare
 * activity back through the caller's callback. Refresh only posts a bus event, while load-more
 * calls loadHomeData with no callback.
 */
package com.mitanor.market.viewmodel.fragment.onediscount;

import app.simulator.ResultCallback;

import android.text.TextUtils;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.WelfareActivitie;
import com.mitanor.market.repository.entry.choiceness.HomeLatestAppInfo;
import com.mitanor.market.repository.entry.choiceness.TitleInfo;
import com.mitanor.market.repository.source.onediscount.OneDiscountRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppEmpty;
import com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvHomeDiscountAppListGrid;
import com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvHomeDiscountAppListHor;
import com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvHomeDiscountBanner;
import com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvHomeDiscountNewAppList;
import com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvHomeDiscountRank;
import com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvHomeDiscountRecommend;
import com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvHomeDiscountTab;
import com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvHomeDiscountTitle;

import app.http.callback.ApiSubscriber;

import app.push.UmengManager;

import java.util.ArrayList;
import java.util.List;

import app.prefs.PrefFileNames;

/**
 * The style constants are matched against HomeLatestAppInfo.getStyle(); STYLE_RANK is also
 * compared with a title's own style id.
 */
public class HomeOneDiscountVM extends SrlCommonVM<OneDiscountRePo> {

    public static final int STYLE_TITLE = 1000;//标题
    public static final int STYLE_NEW_APP_LIST = 1001;//最新上架
    public static final int STYLE_APP_LIST_GRID = 1002;//应用列表
    public static final int STYLE_RECOMMEND = 1003;//推荐位
    public static final int STYLE_APP_LIST_GRID_ALT = 1004;//应用列表
    public static final int STYLE_RANK = 1005;//年度热榜
    public static final int STYLE_APP_LIST_HOR = 1006;//应用列表
    public static final int STYLE_BANNER = 1007;//banner
    public static final int STYLE_TAB = 1008;//Tab

    public void loadHomeData(ResultCallback<WelfareActivitie> callback) {
        // The oaid check runs only when the key_user_agreement flag in the system prefs is true;
        // when it is false, the request goes out with the client as it stands.
        boolean ipEnable = SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false);
        if (ipEnable) {
            String oaid = UmengManager.getInstance().getOaid();
            // rebuild the http client once an oaid is available but not yet sent
            if (RetrofitFactory.getInstance().getParams() == null || !RetrofitFactory.getInstance().getParams().containsKey("oaid")) {
                if (!TextUtils.isEmpty(oaid)) {
                    // Marks the factory for re-initialisation and resets the repositories before
                    // the request below is made; this happens only while the factory params lack
                    // an oaid and a non-empty one is now available.
                    RetrofitFactory.getInstance().setNeedsInit(true);
                    resetRepos();
                }
            }
        }

        // The current page value is sent as is; it moves forward only after a successful response,
        // so an error or a failed response leaves it for the next attempt.
        repository.getHomeLatestApps(page.get(), new ApiSubscriber<List<HomeLatestAppInfo>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                HomeOneDiscountVM.this.onLoadError(e);
            }

            @Override
            public void onData(BaseResponse<List<HomeLatestAppInfo>> data) {
                super.onData(data);
                if (data.isSuccess()) {
                    // With mode equal to 100 the old items are dropped, so this page replaces the
                    // list; in any other mode the new items are appended after the existing ones.
                    if (HomeOneDiscountVM.this.mode == 100) {
                        if (HomeOneDiscountVM.this.items.size() > 0) {
                            HomeOneDiscountVM.this.items.clear();
                        }
                    }
                    // This is a raw list because it mixes several item view-model types, which are
                    // added to items in one batch.
                    List bindingItems = new ArrayList<>();
                    List<HomeLatestAppInfo> homeNewAppInfos = data.getData();
                    // Sections are read in server order, so a rank section gets the title only
                    // when a STYLE_TITLE entry marked STYLE_RANK comes before it; otherwise it
                    // gets an empty string.
                    String yearRankTitle = "";
                    for (int j = 0; j < homeNewAppInfos.size(); j++) {
                        HomeLatestAppInfo homeNewAppInfo = homeNewAppInfos.get(j);
                        int styleId = homeNewAppInfo.getStyle();
                        // Style ids outside 1000–1008 fall to default and add nothing.
                        switch (styleId) {
                            case STYLE_TITLE:
                                TitleInfo titleInfo = homeNewAppInfo.getTitleInfo();
                                if (titleInfo.getStyleId() == STYLE_RANK) {
                                    yearRankTitle = titleInfo.getTitle();
                                }
                                bindingItems.add(new ItemRvHomeDiscountTitle(titleInfo));
                                break;
                            case STYLE_NEW_APP_LIST:
                                bindingItems.add(new ItemRvHomeDiscountNewAppList(homeNewAppInfo.getEventList()));
                                break;
                            case STYLE_APP_LIST_GRID:
                                bindingItems.add(new ItemRvHomeDiscountAppListGrid(homeNewAppInfo.getAppJsonOfficialList()));
                                break;
                            case STYLE_RECOMMEND:
                                bindingItems.add(new ItemRvHomeDiscountRecommend(homeNewAppInfo.getAppJsonOfficialList()));
                                break;
                            // STYLE_APP_LIST_GRID_ALT builds the same grid item as
                            // STYLE_APP_LIST_GRID, from the same list.
                            case STYLE_APP_LIST_GRID_ALT:
                                bindingItems.add(new ItemRvHomeDiscountAppListGrid(homeNewAppInfo.getAppJsonOfficialList()));
                                break;
                            case STYLE_RANK:
                                bindingItems.add(new ItemRvHomeDiscountRank(homeNewAppInfo.getHomeNewAppYearList(), yearRankTitle, STYLE_RANK, 5));
                                break;
                            case STYLE_APP_LIST_HOR:
                                // Only the horizontal list receives the style id itself.
                                bindingItems.add(new ItemRvHomeDiscountAppListHor(homeNewAppInfo.getAppJsonOfficialList(), styleId));
                                break;
                            case STYLE_BANNER:
                                bindingItems.add(new ItemRvHomeDiscountBanner(homeNewAppInfo.getAppJsonOfficialList()));
                                break;
                            case STYLE_TAB:
                                List<WelfareActivitie> welfareActivities = homeNewAppInfo.getActivities();
                                List<WelfareActivitie> welfareActivitieList = new ArrayList<>();
                                ItemRvHomeDiscountTab tab = new ItemRvHomeDiscountTab(homeNewAppInfo.getTabList());
                                // The tab's welfare slot takes the last non-null activity with id
                                // 1, or stays unset if none has that id; every other non-null
                                // activity goes into welfareActivitieList, in order.
                                if (welfareActivities != null && welfareActivities.size() > 0) {
                                    WelfareActivitie welfareActivitie = null;
                                    for (int i = 0; i < welfareActivities.size(); i++) {
                                        WelfareActivitie activitie = welfareActivities.get(i);
                                        if (activitie != null) {
                                            if (activitie.getId() == 1) {
                                                welfareActivitie = activitie;
                                            } else {
                                                welfareActivitieList.add(activitie);
                                            }
                                        }
                                    }
                                    tab.setWelfare(welfareActivitie);
                                }
                                bindingItems.add(tab);
                                // The callback gets only the first activity whose id isn't 1, once
                                // per tab section; with a null callback, as from setLoadMoreMode,
                                // nothing is delivered.
                                if (callback != null) {
                                    if (welfareActivitieList.size() > 0) {
                                        callback.onResult(welfareActivitieList.get(0));
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    // trailing empty items
                    bindingItems.add(new ItemRvHomeNewAppEmpty());
                    // Both empty items are added on every successful page, load-more pages
                    // included, so each page ends with two of them.
                    bindingItems.add(new ItemRvHomeNewAppEmpty());

                    items.addAll(bindingItems);

                    // Because two empty items were just added, items holds at least two entries
                    // here, so on success showEmpty becomes false and hasData true.
                    showEmpty.set(items.size() == 0);
                    hasData.set(items.size() > 0);

                    hideLoading(null);

                    // Example: the first call runs with page 1, calls requestNextPage and leaves
                    // page at 2; the next call, with page 2, calls onLoadComplete and leaves page
                    // at 3.
                    if (page.get() == 1) {
                        requestNextPage();
                    } else {
                        onLoadComplete();
                    }

                    page.set(page.get() + 1);
                } else {
                    // A failed response shows the server message and leaves items and page
                    // unchanged.
                    showError(data.getMsg());
                }
            }
        });
    }

    /**
     * No request starts here; after super.resetPaging() has run, the refresh is only announced
     * through the one_discount_page_refresh bus event.
     */
    @Override
    public void resetPaging() {
        super.resetPaging();
        BusUtils.post("one_discount_page_refresh");
    }

    /**
     * Load-more passes a null callback, so tab activities reach a caller only through a direct
     * loadHomeData call.
     */
    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadHomeData(null);
    }
}
