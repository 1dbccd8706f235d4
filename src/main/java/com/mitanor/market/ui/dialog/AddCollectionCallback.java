/*
 * Handles the server reply to a request to add the dialog's app to a collection. On success it
 * records the app id in the fragment's collection manager, sets the view model's all-selected
 * flag, saves a CollectAppDao row, reports true to the result callback and closes the dialog.
 */
package com.mitanor.market.ui.dialog;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.CollectAppDao;

import app.callback2.ResponseSubscriber;

public class AddCollectionCallback extends ResponseSubscriber<String> {
    private final AppCollectionListBottomDialogFragment fragment;

    public AddCollectionCallback(AppCollectionListBottomDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showError(ApiException exception) {
        fragment.showSuccess(exception.getMessage());
    }

    @Override
    public void onData(BaseResponse<String> result) {
        super.onData(result);
        fragment.showSuccess(result.getMsg());
        // The reply message is shown whether or not the request succeeded, but local state changes
        // only on success.
        if (result.isSuccess()) {
            //保存收藏状态
            fragment.collectionManager.addAppId(fragment.appId);
            fragment.viewModel.getAllSelected().set(true);
            CollectAppDao collectAppDao = new CollectAppDao();
            collectAppDao.setCollectAppId(fragment.appId);
            collectAppDao.save();
            if (fragment.resultCallback != null) {
                fragment.resultCallback.onResult(true);
            }
            fragment.dismissDialog();
        }
    }
}
