/*
 * Reports the result of redeeming one account row as a warning dialog in the adapter's fragment.
 * It keeps the adapter and the redeemed item. On success, the dialog's RemoveCallback can then
 * take that exact item out of the fragment's list when confirmed. Unsuccessful responses and
 * exceptions show a dialog without a listener.
 */
package com.mitanor.market.ui.fragment.trading;

import android.text.TextUtils;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.mitanor.market.widget.CommonDialogs;

import app.http.callback.ApiSubscriber;

public class RedemptionCallback extends ApiSubscriber<Object> {
    public final RedemptionAdapter adapter;
    public final AccountRecycleInfo info;

    public RedemptionCallback(RedemptionAdapter adapter, AccountRecycleInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onError(ApiException ae) {
        super.onError(ae);
        // Nothing is shown when the exception message is null or empty.
        if (!TextUtils.isEmpty(ae.getMessage())) {
            CommonDialogs.showWarning(adapter.fragment.getContext(), "回收失败", ae.getMessage(), "我知道了", null);
        }
    }

    @Override
    public void onData(BaseResponse<Object> data) {
        super.onData(data);
        // Only this branch passes a listener, so a row is removed only after a successful redeem
        // is acknowledged.
        if (data.isSuccess()) {
            CommonDialogs.showWarning(adapter.fragment.getContext(), "赎回成功",
                    adapter.fragment.getString(R.string.account_redemption_succeed), "我知道了",new RemoveCallback(this));
        } else {
            CommonDialogs.showWarning(adapter.fragment.getContext(), "回收失败", data.getMsg(), "我知道了", null);
        }
    }
}
