package com.mitanor.market.ui.dialog;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.utils.ArchiveUtils;
import com.mitanor.market.utils.FileUtils;

import app.callback2.ResponseSubscriber;
import app.util.ToastHelper;

import java.io.File;

/**
 * Delete result handler. It always shows the server message. On success it also removes the local
 * archive file or folder for the same archive, if one exists.
 */
public class DeleteCallback extends ResponseSubscriber<String> {
    private final ArchiveDetailBottomDialogFragment fragment;

    public DeleteCallback(ArchiveDetailBottomDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    @Override
    public void onData(BaseResponse<String> response) {
        super.onData(response);
        ToastHelper.showToast(response.getMsg());
        if (response.isSuccess()) {
            File file = ArchiveUtils.getArchiveFile(fragment.getFragmentContext(), fragment.getArchiveInfo());
            if (file.exists()) {
                FileUtils.deleteRecursively(file);
            }
        }
    }
}
