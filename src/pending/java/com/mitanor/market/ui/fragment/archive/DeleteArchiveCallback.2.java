package com.mitanor.market.ui.fragment.archive;

import app.util.ToastHelper;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.utils.ArchiveUtils;
import com.mitanor.market.utils.FileUtils;

import java.io.File;

import app.http.callback.ApiObserver;

/**
 * Handles the server reply to a delete request. On success it drops the row and the local zip; any
 * reply shows its message.
 */
public class DeleteArchiveCallback extends ApiObserver<String> {
    private final ConfirmDeleteListener confirmDeleteListener;

    public DeleteArchiveCallback(ConfirmDeleteListener confirmDeleteListener) {
        this.confirmDeleteListener = confirmDeleteListener;
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    @Override
    public void onResponse(BaseResponse<String> response) {
        super.onResponse(response);

        if (response.isSuccess()) {
            // 删除数据
            confirmDeleteListener.adapter.getItems().remove(confirmDeleteListener.info);
            confirmDeleteListener.adapter.fragment.getVM().getIsEmpty().set(confirmDeleteListener.adapter.getItems().size() == 0);
            confirmDeleteListener.adapter.fragment.getVM().getHasData().set(confirmDeleteListener.adapter.getItems().size() > 0);

            // 删除文件
            File file = ArchiveUtils.getArchiveFile(confirmDeleteListener.adapter.fragment.getContext(), confirmDeleteListener.info);
            if (file.exists()) {
                FileUtils.deleteFile(file);
            }
        }
        // Shown for both successful and rejected responses.
        ToastHelper.showToast(response.getMsg());
    }
}
