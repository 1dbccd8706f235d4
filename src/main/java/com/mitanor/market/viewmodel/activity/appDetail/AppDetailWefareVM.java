/*
 * Backs an app detail screen with gifts, coupons and a paged notice list for one app. The
 * inherited refresh and load-more hooks both end in loadData, so appId must be set before either
 * is triggered. Gifts and coupons load separately through loadGifts and loadCoupons, which append
 * to bindable lists and write the same inherited showEmpty and hasData flags, so whichever
 * response arrives last decides those flags. claimGift and confirmGift act on single gifts and
 * report back through messages, the clipboard, a bus event or a callback.
 */
package com.mitanor.market.viewmodel.activity.appDetail;

import app.simulator.ResultCallback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AppCouponsInfo;
import com.mitanor.market.repository.entry.AppGift;
import com.mitanor.market.repository.entry.SnJsonInfo;
import com.mitanor.market.repository.source.appDetail.AppDetailWefareRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class AppDetailWefareVM extends SrlCommonVM<AppDetailWefareRePo> {
    /**
     * Bindable gift list that only addGifts changes and that is never cleared here, so a second
     * loadGifts call keeps the first batch and appends the second.
     */
    public ObservableList<AppGift> gifts = new ObservableArrayList<>();
    public ObservableList<AppCouponsInfo> coupons = new ObservableArrayList<>();
    /**
     * App whose notices loadData requests; it stays 0 until setAppId is called.
     */
    public int appId;

    public ObservableList<AppCouponsInfo> getCoupons() {
        return coupons;
    }

    public void addGifts(List<AppGift> appGifts) {
        gifts.addAll(appGifts);
    }

    public int getAppId() {
        return appId;
    }

    /**
     * The parent's reset runs first, so the page value that loadData sends is whatever that reset
     * leaves.
     */
    @Override
    public void resetPaging() {
        super.resetPaging();
        loadData();
    }

    /**
     * An empty or null code triggers a receiveCard request for a new serial; any other code is
     * copied to the clipboard at once, with no request, and shows the same success message.
     */
    public void claimGift(int id, String code) {
        if (TextUtils.isEmpty(code)) {
            repository.receiveCard(id, new ApiSubscriber<SnJsonInfo>() {
                @Override
                public void onError(ApiException de) {
                    super.onError(de);
                    showMessage("领取失败，请稍后再试！");
                }

                @Override
                public void onData(BaseResponse<SnJsonInfo> response) {
                    super.onData(response);
                    if (response.isSuccess()) {
                        String sn = response.getData().getSn();
                        // The event pairs the gift id with the new serial, for example (12, sn),
                        // so listeners on appDetailGiftSn can tell which gift the serial belongs
                        // to.
                        BusUtils.post("appDetailGiftSn", new Pair<>(id, sn));
                        ClipboardManager clipboard = (ClipboardManager) MyApp.getInstance2()
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        clipboard.setPrimaryClip(ClipData.newPlainText("code", sn));
                        showMessage("领取成功，已为您复制到剪切板！");
                    } else {
                        showMessage(response.getMsg());
                    }
                }
            });
        } else {
            ClipboardManager clipboard = (ClipboardManager) MyApp.getInstance2()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            clipboard.setPrimaryClip(ClipData.newPlainText("code", code));
            showMessage("领取成功，已为您复制到剪切板！");
        }
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadData();
    }

    /**
     * The app id is passed in here and is not read from appId. Every response's message is shown
     * before success is checked. A success with a non-empty list appends it and sets hasData; an
     * empty or null list, or a failed response, sets showEmpty instead.
     */
    public void loadGifts(int id) {
        repository.getAppGifts(id, new ApiSubscriber<List<AppGift>>() {
            @Override
            public void onNext(BaseResponse<List<AppGift>> response) {
                super.onNext(response);
                showMessage(response.getMsg());
                if (response.isSuccess()) {
                    List<AppGift> appGifts = response.getData();
                    if (appGifts != null && appGifts.size() != 0) {
                        addGifts(response.getData());
                    }
                    showEmpty.set(appGifts == null || appGifts.size() == 0);
                    hasData.set(appGifts != null && appGifts.size() > 0);
                } else {
                    showEmpty.set(true);
                    hasData.set(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showMessage(null);
            }
        });
    }

    /**
     * Asks the server to exchange item id. cb receives null only when the response reports
     * success, and a null cb is allowed. The error message or the response message is shown in
     * every case.
     */
    public void confirmGift(int id, ResultCallback cb) {
        repository.exchangeMallItem(id, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException de) {
                super.onError(de);
                showMessage(de.getMessage());
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                showMessage(response.getMsg());
                if (response.isSuccess()) {
                    if (cb != null) {
                        cb.onResult(null);
                    }
                }
            }
        });
    }

    /**
     * Same flow as loadGifts but for coupons, and it writes the same showEmpty and hasData flags.
     */
    public void loadCoupons(int id) {
        repository.getAppCouponList(id, new ApiSubscriber<List<AppCouponsInfo>>() {
            @Override
            public void onNext(BaseResponse<List<AppCouponsInfo>> response) {
                super.onNext(response);
                showMessage(response.getMsg());
                if (response.isSuccess()) {
                    List<AppCouponsInfo> appCouponsInfos = response.getData();
                    if (appCouponsInfos != null && appCouponsInfos.size() != 0) {
                        addCoupons(response.getData());
                    }
                    showEmpty.set(appCouponsInfos == null || appCouponsInfos.size() == 0);
                    hasData.set(appCouponsInfos != null && appCouponsInfos.size() > 0);
                } else {
                    showEmpty.set(true);
                    hasData.set(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showMessage(null);
            }
        });
    }

    /**
     * Requests one page of notices for appId at the page the paging hooks maintain, and hands the
     * results to the inherited callback from createV12Callback.
     */
    public void loadData() {
        repository.getAppNotices(appId, page.get(), createV12Callback());
    }

    public void addCoupons(List<AppCouponsInfo> appCouponsInfos) {
        coupons.addAll(appCouponsInfos);
    }

    public void setAppId(int id) {
        appId = id;
    }

    public ObservableList<AppGift> getGifts() {
        return gifts;
    }
}
