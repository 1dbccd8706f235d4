/*
 * Handles the answer to OauthVM.loginWithSdk for OauthActivity; both the error and the data path
 * end the loading state through showSuccess. A successful response marks the activity result as
 * OK, opens the bean exchange page in WebviewActivity when the buy flag is set, and resets the
 * confirm button text.
 */
package com.mitanor.market.ui.activity;

import android.os.Bundle;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.databinding.ActivityOauthBinding;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.LinkRouter;

import app.http.callback.ApiSubscriber;

public class OauthCallback extends ApiSubscriber<Object> {

    public final OauthActivity activity;

    public OauthCallback(OauthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        // Passes no message, so the error path only ends the loading state.
        activity.showSuccess(null);
    }

    @Override
    public void onData(BaseResponse<Object> t) {
        super.onData(t);
        activity.showSuccess(t.getMsg());
        if (t.isSuccess()) {
            OauthActivity.setResultOk(this.activity, true);
            if (OauthActivity.isBuy(this.activity)) {
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/bean/exchange?from=android&type=1");
                LinkRouter.startActivity(bundle, WebviewActivity.class);
            }
            ((ActivityOauthBinding) OauthActivity.getBinding(this.activity)).loginSure.setText("");
        }
    }
}
