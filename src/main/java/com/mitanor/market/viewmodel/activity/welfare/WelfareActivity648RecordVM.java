/*
 * Pages through gift card records from WelfareRePo.getMyGiftCards and handles claiming a code.
 * Both paging overrides call the base class first and then loadRecords, so each request reads the
 * page number the base class has just set. receiveCode either copies a known code to the clipboard
 * or asks AppDetailWefareRePo to issue one.
 */
package com.mitanor.market.viewmodel.activity.welfare;

import app.simulator.ResultCallback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import app.http.callback.ApiSubscriber;
import app.storage2.ToastHelper;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.SnJsonInfo;
import com.mitanor.market.repository.source.appDetail.AppDetailWefareRePo;
import com.mitanor.market.repository.source.welfare.WelfareRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class WelfareActivity648RecordVM extends SrlCommonVM<WelfareRePo> {
    /**
     * Created lazily on the first receiveCode call and reused afterwards.
     */
    public AppDetailWefareRePo appDetailRepo;
    @Override
    public void resetPaging() {
        super.resetPaging();
        loadRecords();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadRecords();
    }

    public void loadRecords() {
        repository.getMyGiftCards(page.get(), createV12Callback());
    }

    public void receiveCode(int giftId, String sn, ResultCallback<SnJsonInfo> callback) {
        if (appDetailRepo == null) {
            appDetailRepo = new  AppDetailWefareRePo();
        }
        // With a non-empty sn, the code is copied to the clipboard, a fixed toast is shown and no
        // request is made; only an empty or null sn reaches receiveCard.
        if (!TextUtils.isEmpty(sn)) {
            ClipboardManager managerCode = (ClipboardManager) MyApp.getInstance2().getSystemService(Context.CLIPBOARD_SERVICE);
            managerCode.setPrimaryClip(ClipData.newPlainText("code", sn));
            ToastHelper.showIfNotEmpty("您已领取成功，请仔细查看领取记录！");
            return;
        }
        appDetailRepo.receiveCard(giftId, new ApiSubscriber<SnJsonInfo>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showToast("领取失败，请稍后再试！");
            }
            @Override
            public void onData(BaseResponse<SnJsonInfo> response) {
                super.onData(response);
                showToast(response.getMsg());
                // The server message is shown either way, but the callback gets data only on a
                // successful response.
                if (response.isSuccess() && callback != null) {
                    callback.onResult(response.getData());
                }
            }
        });
    }
}
