package com.mitanor.market.ui.fragment.archive;

import app.util.ToastHelper;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.utils.ArchiveUtils;
import com.mitanor.market.utils.FileUtils;
import com.mitanor.market.viewmodel.fragment.archive.MyArchiveVM;

import java.io.File;

import app.http.callback.ApiObserver;

/**
 * Handles the server reply to deleting an archive. On success, the list is reloaded and any
 * downloaded local copy is removed, so it can no longer be imported. Serves DeleteChoiceCallback
 * (parent) and ConfirmDeleteListener (confirmDeleteListener); exactly one of the two is set.
 * <p>
 * Handles the server reply to a delete request. On success it drops the row and the local zip; any
 * reply shows its message.
 */
public class DeleteArchiveCallback extends ApiObserver<String> {

    public final DeleteChoiceCallback parent;
    private final ConfirmDeleteListener confirmDeleteListener;

    public DeleteArchiveCallback(DeleteChoiceCallback parent) {
        this.parent = parent;
        this.confirmDeleteListener = null;
    }

    public DeleteArchiveCallback(ConfirmDeleteListener confirmDeleteListener) {
        this.parent = null;
        this.confirmDeleteListener = confirmDeleteListener;
    }

    @Override
    public void handleResponse(BaseResponse<String> response) {
        super.handleResponse(response);
        if (response.isSuccess() && confirmDeleteListener != null) {
            // 删除数据
            confirmDeleteListener.adapter.getItems().remove(confirmDeleteListener.info);
            confirmDeleteListener.adapter.fragment.getVM().getIsEmpty().set(confirmDeleteListener.adapter.getItems().size() == 0);
            confirmDeleteListener.adapter.fragment.getVM().getHasData().set(confirmDeleteListener.adapter.getItems().size() > 0);

            // 删除文件
            File file = ArchiveUtils.getArchiveFile(confirmDeleteListener.adapter.fragment.getContext(), confirmDeleteListener.info);
            if (file.exists()) {
                FileUtils.deleteFile(file);
            }
        } else if (response.isSuccess()) {
            MyArchiveVM vm = (MyArchiveVM) MyArchiveFragment.getArchiveList(parent.adapter.fragment);
            vm.loadArchives(MyArchiveFragment.getAppPackage(parent.adapter.fragment), MyArchiveFragment.isShareArchive(parent.adapter.fragment));

            File file = ArchiveUtils.getArchiveFile(parent.adapter.fragment.getContext(), parent.info);
            if (file.exists()) {
                FileUtils.deleteFile(file);
            }
        }
        // The server message is shown for both success and failure.
        // Shown for both successful and rejected responses.
        ToastHelper.showToast(response.getMsg());
    }

    @Override
    public void handleError(ApiException e) {
        super.handleError(e);
    }
}
