/*
 * Holds a gift shown on a detail screen and hands its code to the user through the system
 * clipboard. receiveGiftCode copies a code the caller already has straight away. When no code is
 * given, it asks the repository to claim one, then copies the returned code, shows a success toast
 * and posts a bus event.
 */
package com.mitanor.market.viewmodel.activity.appDetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AppGift;
import com.mitanor.market.repository.entry.SnJsonInfo;
import com.mitanor.market.repository.source.appDetail.AppDetailWefareRePo;

import app.storage2.ToastHelper;

import viewmodel.BaseVM;
import app.http.callback.ApiSubscriber;

public class GiftDetailVM extends BaseVM<AppDetailWefareRePo> {
    public ObservableField<AppGift> appGift = new ObservableField<>();

    public void setAppGift(AppGift mAppGift) {
        this.appGift.set(mAppGift);
    }

    public ObservableField<AppGift> getAppGift() {
        return appGift;
    }

    public void receiveGiftCode(int id, String sn) {
        // A non-empty sn means the code is already in hand, so no request is made and it is copied
        // at once.
        if (!TextUtils.isEmpty(sn)) {
            ClipboardManager cmb = (ClipboardManager) MyApp.getInstance2()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("code", sn);
            cmb.setPrimaryClip(mClipData);
            ToastHelper.showIfNotEmpty("领取成功，已为您复制到剪切板！");
        } else {
            repository.receiveCard(id, new ApiSubscriber<SnJsonInfo>() {
                @Override
                public void onError(ApiException exception) {
                    // Both callbacks first reset the message with an empty string; on error, only
                    // a failure toast follows.
                    super.onError(exception);
                    showMessage("");
                    ToastHelper.showIfNotEmpty("领取失败，请稍后再试！");
                }

                @Override
                public void onData(BaseResponse<SnJsonInfo> response) {
                    super.onData(response);
                    showMessage("");
                    // A response that is not successful ends here with no toast and nothing
                    // copied.
                    if (response.isSuccess()) {
                        // The event carries the id paired with the sn parameter, not with the code
                        // that came back in the response.
                        BusUtils.post("tradingSellAccount", new Pair<>(id, sn));
                        ClipboardManager cmb = (ClipboardManager) MyApp.getInstance2()
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("code", response.getData().getSn());
                        cmb.setPrimaryClip(mClipData);
                        ToastHelper.showIfNotEmpty("领取成功，已为您复制到剪切板！");
                    }
                }
            });
        }
    }
}
