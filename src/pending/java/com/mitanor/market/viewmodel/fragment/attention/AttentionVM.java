/*
 * Loads a cursor-paged feed of mixed attention entries and turns each into a typed list item for
 * the refresh and load-more list inherited from SrlCommonVM. refresh sets pageIndex to 0 while
 * loadMore keeps it; both call loadAttentionList, whose callback clears old items on a refresh,
 * converts each entry by its style code, appends the result and updates emptyFlag and hasDataFlag.
 * The cursor for the next request is the id field of the last returned entry, not a page number.
 * setAttentionType and setContext are expected before loading, because the request reads
 * attentionType and several item types are built from the weak references. retryLoad counts
 * offline attempts in retryCount and reloads once the device is connected.
 */
package com.mitanor.market.viewmodel.fragment.attention;

import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.attention.AttentionCollectionRemarkInfo;
import com.mitanor.market.repository.entry.attention.AttentionFriendInfo;
import com.mitanor.market.repository.entry.attention.AttentionGameActivityInfo;
import com.mitanor.market.repository.entry.attention.AttentionGameCouponsInfo;
import com.mitanor.market.repository.entry.attention.AttentionGameGiftInfo;
import com.mitanor.market.repository.entry.attention.AttentionGameRemarkInfo;
import com.mitanor.market.repository.entry.attention.AttentionGameServiceInfo;
import com.mitanor.market.repository.entry.attention.AttentionGameUpdateInfo;
import com.mitanor.market.repository.entry.attention.AttentionInfo;
import com.mitanor.market.repository.entry.attention.AttentionSellAccountInfo;
import com.mitanor.market.repository.entry.attention.AttentionUpResInfo;
import com.mitanor.market.repository.source.attention.AttentionRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionCollectionRemark;
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameActivity;
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameCoupons;
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameFriend;
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameGift;
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameRemark;
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameSellAccount;
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameService;
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameUpdate;
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionUpRes;
import com.google.gson.reflect.TypeToken;

import callback.ResponseCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import network.NetworkUtil;

public class AttentionVM extends SrlCommonVM<AttentionRePo> {
    /**
     * Held weakly so the view model does not keep the screen alive; get() returns null once the
     * referent has been collected.
     */
    public WeakReference<BaseActivity> activityRef;
    public WeakReference<BaseFragment> fragmentRef;
    /**
     * Sent with every list request, so changing it affects the next load.
     */
    public int attentionType;
    /**
     * Next-page cursor: 0 after refresh, otherwise the id of the last entry of the previous
     * response.
     */
    public int pageIndex = 0;
    /**
     * -1 means no pending offline retry; each offline retry adds one, and being observable lets
     * the bound UI react to every change.
     */
    public ObservableInt retryCount = new ObservableInt(-1);

    @Override
    public void loadMore() {
        // pageIndex is left at the last id from the previous response, so the request continues
        // after that entry.
        super.loadMore();
        loadAttentionList();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Reset before loading so the first page is requested instead of continuing from the old
        // cursor.
        pageIndex = 0;
        loadAttentionList();
    }

    public void loadAttentionList() {
        repository.getAttentionList(attentionType, pageIndex, new ResponseCallback<BasePageResponse<List<AttentionInfo>>>() {
            @Override
            public void onNext(BaseResponse<BasePageResponse<List<AttentionInfo>>> response) {
                super.onNext(response);
                // Loading is stopped for every response, before success is checked.
                stopLoading(null);
                // An unsuccessful response falls through to onLoadFailed without touching items or
                // pageIndex.
                if (response.isSuccess()) {
                    // 100 为刷新，刷新时先清空旧数据
                    if (loadType == 100 && items.size() > 0) {
                        items.clear();
                    }
                    List<AttentionInfo> attentionInfos = response.getData().getList();
                    // A null or empty list is treated as the end of data.
                    if (attentionInfos != null && attentionInfos.size() > 0) {
                        // 以最后一条的 id 作为下一页的起点
                        String value = GsonUtils.toJson(attentionInfos.get(attentionInfos.size() - 1).getValue());
                        try {
                            JSONObject jsonObject = new JSONObject(value);
                            pageIndex = jsonObject.getInt("id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A raw list lets items of different classes be collected and added in one
                        // step.
                        List itme = new ArrayList<>();
                        for (AttentionInfo attentionInfo : attentionInfos) {
                            // Each entry's value is re-serialised and then parsed into the class
                            // chosen by its style.
                            String json = GsonUtils.toJson(attentionInfo.getValue());
                            // Styles not listed here produce no item and are skipped, so a page
                            // can add fewer items than it had entries.
                            switch (attentionInfo.getStyle()) {
                                case 101:
                                    AttentionFriendInfo friendInfo = GsonUtils.fromJson(json, new TypeToken<AttentionFriendInfo>() {
                                    }.getType());
                                    ItemAttentionGameFriend itemAttentionGameFriend = new ItemAttentionGameFriend();
                                    itemAttentionGameFriend.setInfo(friendInfo);
                                    itme.add(itemAttentionGameFriend);
                                    break;
                                case 15:
                                    AttentionUpResInfo resInfo = GsonUtils.fromJson(json, new TypeToken<AttentionUpResInfo>() {
                                    }.getType());
                                    ItemAttentionUpRes itemAttentionUpRes = new ItemAttentionUpRes();
                                    itemAttentionUpRes.setInfo(resInfo);
                                    itme.add(itemAttentionUpRes);
                                    break;
                                case 9:
                                    AttentionSellAccountInfo attentionSellAccountInfo = GsonUtils.fromJson(json, new TypeToken<AttentionSellAccountInfo>() {
                                    }.getType());
                                    // This item type, like those for styles 1, 7 and 8, is given
                                    // the activity and fragment read from the weak references at
                                    // this moment.
                                    ItemAttentionGameSellAccount itemAttentionGameSellAccount = new ItemAttentionGameSellAccount(activityRef.get(), fragmentRef.get());
                                    itemAttentionGameSellAccount.setInfo(attentionSellAccountInfo);
                                    itme.add(itemAttentionGameSellAccount);
                                    break;
                                case 2:
                                    AttentionGameActivityInfo attentionGameActivityInfo = GsonUtils.fromJson(json, new TypeToken<AttentionGameActivityInfo>() {
                                    }.getType());
                                    ItemAttentionGameActivity itemAttentionGameActivity = new ItemAttentionGameActivity();
                                    itemAttentionGameActivity.setInfo(attentionGameActivityInfo);
                                    itme.add(itemAttentionGameActivity);
                                    break;
                                case 5:
                                    AttentionGameServiceInfo attentionGameServiceInfo = GsonUtils.fromJson(json, new TypeToken<AttentionGameServiceInfo>() {
                                    }.getType());
                                    ItemAttentionGameService itemAttentionGameService = new ItemAttentionGameService();
                                    itemAttentionGameService.setInfo(attentionGameServiceInfo);
                                    itme.add(itemAttentionGameService);
                                    break;
                                case 1:
                                    AttentionGameRemarkInfo attentionGameRemarkInfo = GsonUtils.fromJson(json, new TypeToken<AttentionGameRemarkInfo>() {
                                    }.getType());
                                    ItemAttentionGameRemark itemAttentionGameRemark = new ItemAttentionGameRemark(activityRef.get(), fragmentRef.get());
                                    itemAttentionGameRemark.setInfo(attentionGameRemarkInfo);
                                    itme.add(itemAttentionGameRemark);
                                    break;
                                case 3:
                                    AttentionGameGiftInfo attentionGameGiftInfo = GsonUtils.fromJson(json, new TypeToken<AttentionGameGiftInfo>() {
                                    }.getType());
                                    ItemAttentionGameGift itemAttentionGameGift = new ItemAttentionGameGift();
                                    itemAttentionGameGift.setInfo(attentionGameGiftInfo);
                                    itme.add(itemAttentionGameGift);
                                    break;
                                case 102:
                                    AttentionGameUpdateInfo attentionGameUpdateInfo = GsonUtils.fromJson(json, new TypeToken<AttentionGameUpdateInfo>() {
                                    }.getType());
                                    ItemAttentionGameUpdate itemAttentionGameUpdate = new ItemAttentionGameUpdate();
                                    itemAttentionGameUpdate.setInfo(attentionGameUpdateInfo);
                                    itme.add(itemAttentionGameUpdate);
                                    break;
                                case 4:
                                    AttentionGameCouponsInfo gameCou = GsonUtils.fromJson(json, new TypeToken<AttentionGameCouponsInfo>() {
                                    }.getType());
                                    ItemAttentionGameCoupons itemAttentionGameCoupons = new ItemAttentionGameCoupons();
                                    itemAttentionGameCoupons.setInfo(gameCou);
                                    itme.add(itemAttentionGameCoupons);
                                    break;
                                // Styles 8 and 7 share one item class; the style is stored on the
                                // item so it can tell them apart.
                                case 8:
                                case 7:
                                    AttentionCollectionRemarkInfo remarkInfo = GsonUtils.fromJson(json, new TypeToken<AttentionCollectionRemarkInfo>() {
                                    }.getType());
                                    ItemAttentionCollectionRemark itemAttentionCollectionRemark = new ItemAttentionCollectionRemark(activityRef.get(), fragmentRef.get());
                                    itemAttentionCollectionRemark.setInfo(remarkInfo);
                                    itemAttentionCollectionRemark.setStyle(attentionInfo.getStyle());
                                    itme.add(itemAttentionCollectionRemark);
                                    break;
                            }
                        }
                        // All items of the page are added in one call after conversion.
                        items.addAll(itme);
                        // Flags are computed from the whole list, so a page whose entries were all
                        // skipped leaves an earlier list marked as having data.
                        emptyFlag.set(items.size() == 0);
                        hasDataFlag.set(items.size() > 0);
                        onLoadSucceeded();
                    } else {
                        // Because a refresh clears items before this check, a refresh returning an
                        // empty list ends here with emptyFlag true.
                        if (items.size() > 0) {
                            onLoadNoMore();
                        } else {
                            emptyFlag.set(true);
                            hasDataFlag.set(false);
                            onLoadNoMore();
                        }
                    }
                } else
                    onLoadFailed();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A transport error ends the same way as an unsuccessful response.
                stopLoading(null);
                onLoadFailed();
            }
        });
    }

    public void retryLoad() {
        // The application context is used so the check does not depend on the weakly held
        // activity.
        if (!NetworkUtil.isConnected(MyApp.getInstance().getApplicationContext())) {
            // Starting from -1, three offline attempts leave the value at 2.
            retryCount.set(retryCount.get() + 1);
        } else {
            // Once connected the counter returns to -1 and the load repeats with the current
            // pageIndex and without clearing items.
            retryCount.set(-1);
            showLoading();
            loadAttentionList();
        }
    }

    /**
     * Exposed for data binding so the view can observe retry attempts.
     */
    public ObservableInt getRetryCount() {
        return retryCount;
    }

    public void setContext(BaseActivity mActivity, BaseFragment mFragment) {
        // The activity reference is replaced on every call.
        this.activityRef = new WeakReference<>(mActivity);
        // A null fragment keeps any earlier fragmentRef, which stays null if none was ever set.
        if (mFragment != null) {
            this.fragmentRef = new WeakReference<>(mFragment);
        }
    }


    /**
     * Only stores the type; it takes effect on the next loadAttentionList call.
     */
    public void setAttentionType(int attentionType) {
        this.attentionType = attentionType;
    }
}
