/*
 * Handles the server reply to a share request for one archive and updates that archive's row. On
 * success it shows an orange "under review" status, disables the share button, greys its text and
 * toasts the server message. It reaches the row binding and the fragment's resources through the
 * ShareChoiceCallback that created it. A failed reply leaves the row unchanged, and errors go only
 * to the base observer.
 */
package com.mitanor.market.ui.fragment.archive;

import android.view.View;

import app.util.ToastHelper;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;

import app.http.callback.ApiObserver;

public class ShareResultCallback extends ApiObserver<String> {

    public final ShareChoiceCallback parent;

    public ShareResultCallback(ShareChoiceCallback parent) {
        this.parent = parent;
    }

    @Override
    public void handleResponse(BaseResponse<String> response) {
        super.handleResponse(response);
        // On failure the row stays as it was, so the user can tap share again.
        if (response.isSuccess()) {
            parent.binding.statusText.setVisibility(View.VISIBLE);
            parent.binding.statusText.setTextColor(parent.adapter.fragment.getResources().getColor(R.color.orange_FE9F13));
            parent.binding.statusText.setText("后台审核中");
            // Disabling the button keeps the same archive from being submitted again while the row
            // stays bound.
            parent.binding.shareBtn.setEnabled(false);
            parent.binding.shareBtn.setTextColor(parent.adapter.fragment.getResources().getColor(R.color.black_9));
            ToastHelper.showToast(response.getMsg());
        }
    }

    @Override
    public void handleError(ApiException e) {
        super.handleError(e);
    }
}
