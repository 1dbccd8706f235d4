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
 * downloaded local copy is removed, so it can no longer be imported.
 */
public class DeleteArchiveCallback extends ApiObserver<String> {

    public final DeleteChoiceCallback parent;

    public DeleteArchiveCallback(DeleteChoiceCallback parent) {
        this.parent = parent;
    }

    @Override
    public void handleResponse(BaseResponse<String> response) {
        super.handleResponse(response);
        if (response.isSuccess()) {
            MyArchiveVM vm = (MyArchiveVM) MyArchiveFragment.getArchiveList(parent.adapter.fragment);
            vm.loadArchives(MyArchiveFragment.getAppPackage(parent.adapter.fragment), MyArchiveFragment.isShareArchive(parent.adapter.fragment));

            File file = ArchiveUtils.getArchiveFile(parent.adapter.fragment.getContext(), parent.info);
            if (file.exists()) {
                FileUtils.deleteFile(file);
            }
        }
        // The server message is shown for both success and failure.
        ToastHelper.showToast(response.getMsg());
    }

    @Override
    public void handleError(ApiException e) {
        super.handleError(e);
    }
}
