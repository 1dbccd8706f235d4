/*
 * Handles the reply to the request started by DeleteConfirmCallback. On success, it removes that
 * archive entry from the adapter's list, sets the view model's isEmpty and hasItems flags from the
 * list size, and deletes the archive's local file if it exists. The reply's message is shown as a
 * toast whether or not the request succeeded.
 */
package com.mitanor.market.ui.fragment.archive;

import app.callback2.ResponseSubscriber;
import app.util.ToastHelper;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.utils.ArchiveUtils;
import com.mitanor.market.utils.FileUtils;
import com.mitanor.market.viewmodel.fragment.archive.MyShareArchiveVM;

import java.io.File;

public class DeleteResponseCallback extends ResponseSubscriber<String> {
    private final DeleteConfirmCallback callback;

    public DeleteResponseCallback(DeleteConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showError(ApiException e) {
        super.showError(e);
    }

    @Override
    public void onData(BaseResponse<String> response) {
        super.onData(response);
        if (response.isSuccess()) {
            // The entry is removed before the size checks, so they see the list after removal; for
            // example, a list of one item drops to zero, giving isEmpty true and hasItems false.
            MyShareArchiveAdapter.getListForRemove(callback.adapter).remove(callback.info);
            MyShareArchiveVM vm1 = (MyShareArchiveVM) MyShareArchiveFragment.getVmForEmptyState(callback.adapter.fragment);
            vm1.getIsEmpty().set(MyShareArchiveAdapter.getListForSize(callback.adapter).size() == 0);
            MyShareArchiveVM vm2 = (MyShareArchiveVM) MyShareArchiveFragment.getVmForHasItems(callback.adapter.fragment);
            vm2.getHasItems().set(MyShareArchiveAdapter.getListForCount(callback.adapter).size() > 0);

            File archiveFile = ArchiveUtils.getArchiveFile(callback.adapter.fragment.getContext(), callback.info);
            if (archiveFile.exists()) {
                FileUtils.deleteRecursively(archiveFile);
            }
        }
        ToastHelper.showToast(response.getMsg());
    }
}
