/*
 * Builds the welfare home page: loadHome fetches one index response and turns it into a fixed
 * sequence of section rows in items, after which updateNewGift may insert a newcomer gift row at
 * GIFT_POSITION. The gift row is removed again when the novice request returns no list, or when a
 * claim made through refreshNewGift succeeds. resetPaging loads nothing itself; it posts a bus
 * event and leaves the reload to its listeners. Before the index request, loadHome may flag the
 * HTTP factory for re-initialisation once an oaid value is known. All callbacks share items, so
 * the gift logic depends on the rows loadHome has already placed.
 */
package com.mitanor.market.viewmodel.fragment.welfare;

import app.simulator.ResultCallback;

import android.text.TextUtils;

import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.repository.entry.WelfareActivitie;
import com.mitanor.market.repository.entry.WelfareGroupFive;
import com.mitanor.market.repository.entry.WelfareInfo;
import com.mitanor.market.repository.entry.WelfareNewGiftInfo;
import com.mitanor.market.repository.entry.choiceness.TabInfo;
import com.mitanor.market.repository.source.welfare.WelfareRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemBannerStyle;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemBestSelected;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemDiscountDot1;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemHotRecommend;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemKeepOnline;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemLegend;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemNetFlag;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemNewGameGlance;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemNewGift;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRecommendGroupFive;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRound;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemSpeed;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemWelfareGameCoupons;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemWelfareTab;

import adapter.item.ItemBase;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import app.prefs.PrefFileNames;

import app.push.UmengManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description 福利首页vm
 */
public class WelfareVM extends SrlCommonVM<WelfareRePo> {
    /**
     * Index 2 is the slot right after the banner and tab rows; inserting there pushes the
     * hot-recommend row down to index 3.
     */
    public static final int GIFT_POSITION = 2;

    /**
     * Starts at -1, outside any valid tab index, until a tab is chosen.
     */
    public ObservableInt selectedTab = new ObservableInt(-1);

    public ObservableInt getSelectedTab() {
        return selectedTab;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        // Only the base reset and the event run here; this method sends no request.
        BusUtils.post("welfare_page_refresh");
    }

    public void updateNewGift() {
        // Skips the request until loadHome has placed rows, since the gift slot is defined
        // relative to them.
        if (items.size() < 2) return;
        repository.getNoviceCoupons(new ApiSubscriber<WelfareNewGiftInfo>() {
            @Override
            public void onData(BaseResponse<WelfareNewGiftInfo> s) {
                super.onData(s);
                // The row at the gift slot is read before deciding, so a repeated call finds an
                // existing gift row and does not add a second one.
                ItemBase giftItem = (ItemBase) items.get(GIFT_POSITION);
                // A successful response with a non-null list means a gift is available; anything
                // else, failure included, takes the removal branch.
                if (s.isSuccess() && s.getData().getList() != null) {
                    ItemNewGift newGift = new ItemNewGift();
                    newGift.updateWelfareNewGiftInfo(s.getData());
                    // Claiming from the row runs refreshNewGift, which removes the row once the
                    // claim succeeds.
                    newGift.setListener(() -> refreshNewGift());
                    if (!(giftItem instanceof ItemNewGift)) {
                        items.add(GIFT_POSITION, newGift);
                    }
                } else {
                    // A row is removed only when the slot holds a gift row, so a hot-recommend row
                    // sitting at index 2 is left alone.
                    if (giftItem instanceof ItemNewGift && items.size() > 2) {
                        items.remove(GIFT_POSITION);
                    }
                }
            }
        });
    }

    public void refreshNewGift() {
        repository.claimNoviceCouponsResult(new ApiSubscriber<WelfareNewGiftInfo>() {
            @Override
            public void onData(BaseResponse<WelfareNewGiftInfo> s) {
                super.onData(s);
                if (s.isSuccess()) {
                    // The slot is read again when the response arrives, because items may have
                    // changed since the claim was started.
                    ItemBase giftItem = (ItemBase) items.get(GIFT_POSITION);
                    if (giftItem instanceof ItemNewGift) {
                        items.remove(GIFT_POSITION);
                    }
                } else {
                    // On failure the row stays, and the server message is shown if there is one.
                    ToastHelper.showIfNotEmpty(s.getMsg());
                }
            }
        });
    }

    public void loadHome(ResultCallback<WelfareActivitie> callback) {
        // The oaid check runs only after the user agreement flag has been stored as true.
        boolean isAgreemented = SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false);
        if (isAgreemented) {
            String oaid = UmengManager.getInstance().getOaid();
            // Re-initialisation happens only when the oaid is known but not yet among the
            // factory's request params, so later loads skip it once the value is present.
            if (!RetrofitFactory.getInstance().getParams().containsKey("oaid") && !TextUtils.isEmpty(oaid)) {
                RetrofitFactory.getInstance().setNeedsInit(true);
                // Repositories are reset right after the factory is flagged and before the index
                // request below is sent.
                resetRepos();
            }
        }
        repository.getWelfareIndex(new ApiSubscriber<WelfareInfo>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Errors go to the base class's load-error handling, and items keeps its current
                // rows.
                onLoadError(e);
            }

            @Override
            public void onData(BaseResponse<WelfareInfo> s) {
                super.onData(s);
                if (s.isSuccess()) {
                    // Items is cleared only on success, so a failed refresh keeps the previous
                    // rows.
                    items.clear();
                    WelfareInfo welfareInfo = s.getData();
                    List<ItemBase> welfareItems = new ArrayList<>();
                    List<AppJsonOfficial> banners = welfareInfo.getBanner();
                    // banner 样式区 1
                    ItemBannerStyle styleItemBanner = new ItemBannerStyle(1);
                    styleItemBanner.setBanners(banners);
                    welfareItems.add(styleItemBanner);
                    // tab
                    List<TabInfo> tabInfoList = welfareInfo.getTabs();
                    ItemWelfareTab itemWelfareTab = new ItemWelfareTab();
                    itemWelfareTab.addTabInfos(tabInfoList);

                    // The activity with id 1 goes to the tab row; all others go, in order, into
                    // uniqueWelfareActivities, and null entries are skipped.
                    List<WelfareActivitie> welfareActivities = welfareInfo.getActivities();
                    List<WelfareActivitie> uniqueWelfareActivities = new ArrayList<>();
                    WelfareActivitie npWelfareActivitie = null;
                    if (welfareActivities != null && welfareActivities.size() > 0) {
                        for (int i = 0; i < welfareActivities.size(); i++) {
                            WelfareActivitie welfareActivitie = welfareActivities.get(i);
                            if (welfareActivitie == null) continue;
                            if (welfareActivitie.getId() == 1) {
                                npWelfareActivitie = welfareActivitie;
                            } else {
                                uniqueWelfareActivities.add(welfareActivitie);
                            }
                        }
                        // Set only when the activities list is non-empty; if no entry has id 1,
                        // the tab receives null.
                        itemWelfareTab.setWelfareActivity(npWelfareActivitie);
                    }
                    welfareItems.add(itemWelfareTab);

                    // The first remaining activity is passed to the caller; when there is none,
                    // the callback is not called.
                    if (callback != null && uniqueWelfareActivities.size() > 0) {
                        callback.onResult(uniqueWelfareActivities.get(0));
                    }

                    // 热门推荐
                    ItemHotRecommend itemHotRecommend = new ItemHotRecommend();
                    itemHotRecommend.setWelfareInfo(welfareInfo.getHotRecommend());
                    welfareItems.add(itemHotRecommend);

                    // 折扣
                    ItemDiscountDot1 itemDiscountDot1 = new ItemDiscountDot1();
                    itemDiscountDot1.setWelfareInfo(welfareInfo.getDiscountDot1());
                    welfareItems.add(itemDiscountDot1);

                    // 联网游戏
                    ItemNetFlag itemNetFlag = new ItemNetFlag();
                    itemNetFlag.setWelfareInfo(welfareInfo.getNetFlag());
                    welfareItems.add(itemNetFlag);

                    // 新游一览
                    ItemNewGameGlance itemNewGameGlance = new ItemNewGameGlance();
                    itemNewGameGlance.updateWelfareItemInfo(welfareInfo.getNewGameTimeline());
                    welfareItems.add(itemNewGameGlance);

                    // X2.0极速
                    ItemSpeed itemSpeed = new ItemSpeed();
                    itemSpeed.bind(welfareInfo.getCategoryX20Speed());
                    welfareItems.add(itemSpeed);

                    // 保号游戏
                    ItemKeepOnline itemKeepOnline = new ItemKeepOnline();
                    itemKeepOnline.setWelfareInfo(welfareInfo.getCategoryKeepOnline());
                    welfareItems.add(itemKeepOnline);

                    // 游戏代金券
                    ItemWelfareGameCoupons itemWelfareGameCoupons = new ItemWelfareGameCoupons();
                    itemWelfareGameCoupons.setGameCouponsInfo(welfareInfo.getCouponGames());
                    welfareItems.add(itemWelfareGameCoupons);

                    // 传奇
                    ItemLegend itemLegend = new ItemLegend();
                    itemLegend.setWelfareInfo(welfareInfo.getCategoryLegend());
                    welfareItems.add(itemLegend);

                    // 精选
                    ItemBestSelected itemBestSelected = new ItemBestSelected();
                    itemBestSelected.setItemInfo(welfareInfo.getBestSelected());
                    welfareItems.add(itemBestSelected);

                    // 卡牌
                    ItemRound itemRound = new ItemRound();
                    itemRound.updateWelfareItemInfo(welfareInfo.getCategoryCard());
                    welfareItems.add(itemRound);

                    // 推荐五款组合
                    List<WelfareGroupFive> welfareGroupFives = welfareInfo.getRecommendGroupFive();
                    // One row is added per group, in response order, after the card row; a null or
                    // empty list adds none.
                    if (welfareGroupFives != null && welfareGroupFives.size() > 0) {
                        for (int i = 0; i < welfareGroupFives.size(); i++) {
                            WelfareGroupFive welfareGroupFive = welfareGroupFives.get(i);
                            ItemRecommendGroupFive itemRecommendGroupFive = new ItemRecommendGroupFive();
                            itemRecommendGroupFive.updateWelfareGroupFive(welfareGroupFive);
                            welfareItems.add(itemRecommendGroupFive);
                        }
                    }

                    // Loading is hidden before the rows are added; at least twelve rows are always
                    // built, so on success showEmpty ends false and hasData true.
                    hideLoading(null);
                    items.addAll(welfareItems);
                    showEmpty.set(items.size() == 0);
                    hasData.set(items.size() > 0);
                    // The gift update below runs after the rows are added, so its size guard sees
                    // them.
                    requestNextPage();

                    // 更新新手礼包
                    updateNewGift();
                } else {
                    // On an unsuccessful response the message goes to hideLoading and items keeps
                    // its old rows.
                    hideLoading(s.getMsg());
                    showLoadingState();
                }
            }
        });
    }

}
