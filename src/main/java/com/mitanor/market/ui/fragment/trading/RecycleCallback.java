/*
 * Reports the result of an account recycle request made from AccountRecycleFragment as a warning
 * dialog on the fragment's context. A successful response shows a dialog whose confirm button is
 * handled by RecycleDialogCallback, which clears the view model's recycle info. An unsuccessful
 * response or an ApiException shows a dialog with no listener.
 */
package com.mitanor.market.ui.fragment.trading;

import android.text.TextUtils;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.widget.CommonDialogs;

import app.http.callback.ApiSubscriber;

public class RecycleCallback extends ApiSubscriber<Object> {
    public final AccountRecycleFragment fragment;

    public RecycleCallback(AccountRecycleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ApiException ae) {
        super.onError(ae);
        // Skipped when the exception message is null or empty, so such errors get only what
        // super.onError does.
        if (!TextUtils.isEmpty(ae.getMessage())) {
            CommonDialogs.showWarning(fragment.getContext(), "回收失败", ae.getMessage(), "我知道了", null);
        }
    }

    @Override
    public void onData(BaseResponse<Object> data) {
        super.onData(data);
        if (data.isSuccess()) {
            CommonDialogs.showWarning(fragment.getContext(), "回收成功",
                    fragment.getString(R.string.account_recycle_succeed), "我知道了", new RecycleDialogCallback(this));
        } else {
            CommonDialogs.showWarning(fragment.getContext(), "回收失败", data.getMsg(), "我知道了", null);
        }
    }
}
