/*
 * Builds the rows of the online-games home tab from a paged list of objects, each pairing a style
 * code with an untyped value. loadOnlineData fetches the current page, first recreating the
 * repository when the agreement and oaid conditions hold. On success it clears old rows in mode
 * 100, advances page and hands the data to buildItems. buildItems re-parses each value into the
 * type its style needs, creates one row per listed style, appends the rows to items, updates the
 * empty and data flags and calls requestNextPage. onPause and onResume pause or resume a banner
 * only when it is the first row.
 */
package com.mitanor.market.viewmodel.fragment.home;

import android.text.TextUtils;

import app.push.UmengManager;
import app.http.callback.ApiSubscriber;
import app.prefs.PrefFileNames;
import adapter.item.ItemBase;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.CompanyInfo;
import com.mitanor.market.repository.entry.ObjectValueInfo;
import com.mitanor.market.repository.entry.choiceness.TitleInfo;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.mitanor.market.repository.entry.online.OnlineGameSpecialInfo;
import com.mitanor.market.repository.entry.online.OnlineNewGameDynamicInfo;
import com.mitanor.market.repository.entry.online.OnlineRankingInfo;
import com.mitanor.market.repository.source.home.HomeOnlineRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemHomeCompanyStyle;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemHomeTitleStyle;
import com.mitanor.market.viewmodel.rv.item.online.ItemOnlineClassifyStyle;
import com.mitanor.market.viewmodel.rv.item.online.ItemOnlineGameSpecialStyle;
import com.mitanor.market.viewmodel.rv.item.online.ItemOnlineHotGameRecommendStyle;
import com.mitanor.market.viewmodel.rv.item.online.ItemOnlineItemBannerStyle;
import com.mitanor.market.viewmodel.rv.item.online.ItemOnlineNewGameDynamicStyle;
import com.mitanor.market.viewmodel.rv.item.online.ItemOnlineNewGameSpeedStyle;
import com.mitanor.market.viewmodel.rv.item.online.ItemOnlineRankingStyle;
import com.mitanor.market.viewmodel.rv.item.online.ItemOnlineSpeedRecommendStyle;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class HomeOnlineVM extends SrlCommonVM<HomeOnlineRePo> {

    @Override
    public void resetPaging() {
        // The base reset runs first, then the page is loaded directly through loadOnlineData.
        super.resetPaging();
        loadOnlineData();
    }

    /**
     * Unlike the new-game tab, the oaid check only runs after the user agreement pref is true.
     * When the params lack "oaid" and one is now known, the factory is flagged for re-init and the
     * repository recreated.
     */
    public void loadOnlineData() {
        if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false)) {
            String oaid = UmengManager.getInstance().getOaid();
            if (!RetrofitFactory.getInstance().getParams().containsKey("oaid")) {
                if (!TextUtils.isEmpty(oaid)) {
                    RetrofitFactory.getInstance().setNeedsInit(true);
                    repository = new HomeOnlineRePo();
                }
            }
        }
        // The page value is read here, when the request is made. It is incremented only when a
        // successful response arrives.
        repository.getOnlineObjects(page.get(), new ApiSubscriber<List<ObjectValueInfo>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                onLoadError(e);
            }

            @Override
            public void onData(BaseResponse<List<ObjectValueInfo>> response) {
                super.onData(response);
                // A failed response shows its message and leaves page and items untouched. Errors
                // raised through the subscriber go to onLoadError instead.
                if (response.isSuccess()) {
                    // In mode 100 the old rows are cleared so this page replaces them. Otherwise
                    // the new rows are appended.
                    if (mode == 100 && items.size() > 0) {
                        items.clear();
                    }
                    List<ObjectValueInfo> objectValueInfoList = response.getData();
                    // page advances before buildItems runs, unlike the new-game tab, which
                    // advances after building. For example, a request for page 1 leaves page at 2
                    // by the time the rows are built.
                    page.set(page.get() + 1);
                    buildItems(objectValueInfoList);
                } else {
                    showError(response.getMsg());
                }
            }
        });
    }

    @Override
    public void setLoadMoreMode() {
        // The base switch runs first, then the next page loads through the same method a reset
        // uses.
        super.setLoadMoreMode();
        loadOnlineData();
    }

    public void buildItems(List<ObjectValueInfo> objectValueInfoList) {
        List<ItemBase> itemBaseList = new ArrayList<>();
        for (int i = 0; i < objectValueInfoList.size(); i++) {
            // The value arrives untyped, so it is turned back into JSON and then parsed with a
            // TypeToken for the type that the style needs.
            String values = GsonUtils.toJson(objectValueInfoList.get(i).getValue());
            int style = objectValueInfoList.get(i).getStyle();
            // There is no default branch, so styles not listed add no row and their value is
            // parsed for nothing.
            switch (style) {
                case 1003: {
                    TitleInfo titleInfo = GsonUtils.fromJson(values, new TypeToken<TitleInfo>() {
                    }.getType());
                    ItemHomeTitleStyle titleStyle = new ItemHomeTitleStyle();
                    titleStyle.setTitleInfo(titleInfo);
                    itemBaseList.add(titleStyle);
                    break;
                }
                // Styles 4001 and 4005 both parse a list of AppJson but feed different rows: a
                // banner row here and a speed row under 4005.
                case 4001: {
                    List<AppJson> appJsonList = GsonUtils.fromJson(values, new TypeToken<List<AppJson>>() {
                    }.getType());
                    ItemOnlineItemBannerStyle itemOnlineGameBannerStyle = new ItemOnlineItemBannerStyle();
                    itemOnlineGameBannerStyle.setBanners(appJsonList);
                    itemBaseList.add(itemOnlineGameBannerStyle);
                    break;
                }
                case 4002: {
                    List<OnlineNewGameDynamicInfo> onlineNewGameDynamicInfos = GsonUtils.fromJson(values, new TypeToken<List<OnlineNewGameDynamicInfo>>() {
                    }.getType());
                    ItemOnlineNewGameDynamicStyle itemOnlineNewGameDynamicStyle = new ItemOnlineNewGameDynamicStyle();
                    itemOnlineNewGameDynamicStyle.setDynamicInfos(onlineNewGameDynamicInfos);
                    itemBaseList.add(itemOnlineNewGameDynamicStyle);
                    break;
                }
                case 4003: {
                    OnlineRankingInfo onlineRankingInfo = GsonUtils.fromJson(values, new TypeToken<OnlineRankingInfo>() {
                    }.getType());
                    ItemOnlineRankingStyle onlineRankingStyle = new ItemOnlineRankingStyle();
                    onlineRankingStyle.setRankingInfo(onlineRankingInfo);
                    itemBaseList.add(onlineRankingStyle);
                    break;
                }
                case 4004: {
                    List<OnlineGameEventInfo> onlineGameEventInfos = GsonUtils.fromJson(values, new TypeToken<List<OnlineGameEventInfo>>() {
                    }.getType());
                    ItemOnlineSpeedRecommendStyle onlineSpeedRecommendStyle = new ItemOnlineSpeedRecommendStyle();
                    onlineSpeedRecommendStyle.addItems(onlineGameEventInfos);
                    itemBaseList.add(onlineSpeedRecommendStyle);
                    break;
                }
                case 4005: {
                    List<AppJson> appJsonList = GsonUtils.fromJson(values, new TypeToken<List<AppJson>>() {
                    }.getType());
                    ItemOnlineNewGameSpeedStyle onlineNewGameSpeedStyle = new ItemOnlineNewGameSpeedStyle();
                    onlineNewGameSpeedStyle.addItems(appJsonList);
                    itemBaseList.add(onlineNewGameSpeedStyle);
                    break;
                }
                case 4006: {
                    List<ClassifyInfo> classifyInfos = GsonUtils.fromJson(values, new TypeToken<List<ClassifyInfo>>() {
                    }.getType());
                    ItemOnlineClassifyStyle onlineClassifyStyle = new ItemOnlineClassifyStyle();
                    onlineClassifyStyle.addClassifies(classifyInfos);
                    itemBaseList.add(onlineClassifyStyle);
                    break;
                }
                // Cases 4008 and 4009 have no braces, so their locals share the switch's scope.
                // New variable names in other cases must not clash with them.
                case 4008:
                    OnlineGameEventInfo onlineGameEventInfo = GsonUtils.fromJson(values, new TypeToken<OnlineGameEventInfo>() {
                    }.getType());
                    ItemOnlineHotGameRecommendStyle itemOnlineHotGameRecommendStyle = new ItemOnlineHotGameRecommendStyle();
                    itemOnlineHotGameRecommendStyle.setHotGameInfo(onlineGameEventInfo);
                    itemBaseList.add(itemOnlineHotGameRecommendStyle);
                    break;
                case 4009:
                    OnlineGameSpecialInfo onlineGameSpecialInfo = GsonUtils.fromJson(values, new TypeToken<OnlineGameSpecialInfo>() {
                    }.getType());
                    ItemOnlineGameSpecialStyle gameSpecialStyle = new ItemOnlineGameSpecialStyle();
                    gameSpecialStyle.setSpecialInfo(onlineGameSpecialInfo);
                    itemBaseList.add(gameSpecialStyle);
                    break;
                case 4010: {
                    List<CompanyInfo> itemCompanyStyles = GsonUtils.fromJson(values, new TypeToken<List<CompanyInfo>>() {
                    }.getType());
                    // The style code 4010 is passed into the company row together with the parsed
                    // list.
                    ItemHomeCompanyStyle itemHomeAuthorStyle = new ItemHomeCompanyStyle(itemCompanyStyles, 4010);
                    itemBaseList.add(itemHomeAuthorStyle);
                    break;
                }
            }
        }
        // Rows are added with one addAll after the loop. Both flags then follow the whole items
        // list, not only this page.
        items.addAll(itemBaseList);
        showEmpty.set(items.size() == 0);
        hasData.set(items.size() > 0);
        // hideLoading gets an empty string here, where the new-game tab passes null.
        hideLoading("");
        // Called after every successful page, whatever page number was loaded, unlike the new-game
        // tab, which calls it only for page 1.
        requestNextPage();
    }

    @Override
    public void onDestroy() {
        // The repository reference is dropped after the base teardown has run.
        super.onDestroy();
        repository = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the first row is checked, so a banner row anywhere else in the list is not paused.
        // The cast relies on items holding ItemBase objects.
        if (items.size() > 0) {
            ItemBase firstItem = (ItemBase) items.get(0);
            if (firstItem instanceof ItemOnlineItemBannerStyle) {
                ((ItemOnlineItemBannerStyle) firstItem).setBannerPaused(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause: the banner is resumed only when it is the first row.
        if (items.size() > 0) {
            ItemBase firstItem = (ItemBase) items.get(0);
            if (firstItem instanceof ItemOnlineItemBannerStyle) {
                ((ItemOnlineItemBannerStyle) firstItem).setBannerPaused(false);
            }
        }
    }
}
