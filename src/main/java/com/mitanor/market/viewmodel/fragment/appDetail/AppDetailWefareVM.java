/*
 * Holds two observable lists, gifts and coupons, that screens bind to through the getters and that
 * callers fill through addGifts and addCoupons. fetchCouponList changes no state: it hands the
 * caller's subscriber to the repository, so that subscriber must add the results itself.
 * receiveCoupon asks the repository to exchange a coupon and shows the server message as a toast.
 * copyGiftCode puts a code on the clipboard. If the caller has no code, it first asks the
 * repository for one and broadcasts the gift id with the new serial on the event bus.
 */
package com.mitanor.market.viewmodel.fragment.appDetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AppDetailCouponsInfo;
import com.mitanor.market.repository.entry.AppGift;
import com.mitanor.market.repository.entry.SnJsonInfo;
import com.mitanor.market.repository.source.appDetail.AppDetailWefareRePo;

import viewmodel.BaseVM;
import com.mitanor.common.http.exception.ApiException;
import app.http.callback.ApiSubscriber;
import app.simulator.ResultCallback;

import java.util.List;

public class AppDetailWefareVM extends BaseVM<AppDetailWefareRePo> {

    /**
     * Backed by ObservableArrayList, so each addAll notifies bound views without any extra call.
     */
    private ObservableList<AppGift> appGifts = new ObservableArrayList<>();
    private ObservableList<AppDetailCouponsInfo> coupons = new ObservableArrayList<>();

    /**
     * Appends without clearing, so passing the same list twice shows every gift twice.
     */
    public void addGifts(List<AppGift> giftList) {
        appGifts.addAll(giftList);
    }
    /**
     * The callback may be null. When it is set, it gets null and is called only when the response
     * reports success.
     */
    public void receiveCoupon(int couponId,ResultCallback<Object> callback){
        repository.exchangeMallItem(couponId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException error) {
                super.onError(error);
                // An error without a message ends silently after the base handling, with no toast.
                if (!TextUtils.isEmpty(error.getMessage())){
                    ToastUtils.showShort(error.getMessage());
                }
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                // On success the callback runs before the toast. On failure only the server
                // message is shown, and only when it is non-empty.
                if (response.isSuccess()){
                    if (callback!=null){
                        callback.onResult(null);
                    }
                    if (!TextUtils.isEmpty(response.getMsg())){
                        ToastUtils.showShort(response.getMsg());
                    }
                } else if (!TextUtils.isEmpty(response.getMsg())){
                    ToastUtils.showShort(response.getMsg());
                }
            }
        });
    }

    /**
     * 获取优惠券列表
     * @param appId APP的ID
     * @param responseCallback 请求回调响应
     */

    public void fetchCouponList(int appId, ApiSubscriber<List<AppDetailCouponsInfo>> responseCallback) {
        // Results are not stored here. The caller's subscriber decides whether to pass them to
        // addCoupons.
        repository.getAppCoupons(appId,responseCallback);
    }
    public ObservableList<AppDetailCouponsInfo> getCoupons(){
        return coupons;
    }
    public ObservableList<AppGift> getGifts() {
        return appGifts;
    }

    public void copyGiftCode(int giftId, String code) {
        // A null or empty code leads to a network request. A non-empty code is copied at once with
        // no request.
        if (!TextUtils.isEmpty(code)) {
            ClipboardManager myClipboard = (ClipboardManager) MyApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData myClip = ClipData.newPlainText("code", code);
            myClipboard.setPrimaryClip(myClip);
            ToastUtils.showShort("领取成功，已为您复制到剪切板！");
        } else {
            repository.receiveCard(giftId, new ApiSubscriber<SnJsonInfo>() {
                @Override
                public void onError(ApiException error) {
                    super.onError(error);
                    // Loading is hidden on both the error path and the data path, so the indicator
                    // never stays up after the request ends.
                    hideLoading("");
                    ToastUtils.showShort("领取失败，请稍后再试！");
                }

                @Override
                public void onData(BaseResponse<SnJsonInfo> response) {
                    super.onData(response);
                    hideLoading("");
                    // A response that is not a success gives no toast and copies nothing. Only the
                    // loading indicator is hidden.
                    if (response.isSuccess()) {
                        String sn = response.getData().getSn();
                        Pair<Integer, String> pair = new Pair<>(giftId, sn);
                        // Broadcasts the gift id with the received serial under the
                        // "tradingSellAccount" tag, so any listener registered on that tag gets
                        // both values.
                        BusUtils.post("tradingSellAccount", pair);
                        ClipboardManager myClipboard = (ClipboardManager) MyApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData myClip = ClipData.newPlainText("code", sn);
                        myClipboard.setPrimaryClip(myClip);
                        ToastUtils.showShort("领取成功，已为您复制到剪切板！");
                    }
                }
            });
        }
    }

    /**
     * Appends like addGifts, so repeated calls build up duplicates.
     */
    public void addCoupons(List<AppDetailCouponsInfo> couponCodes) {
        coupons.addAll(couponCodes);
    }
}
