package com.mitanor.market.ui.dialog;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.utils.ArchiveUtils;
import com.mitanor.market.utils.FileUtils;

import app.callback2.ResponseSubscriber;
import app.util.ToastHelper;

import java.io.File;

/**
 * Delete result handler. It always shows the server message. On success it also removes the local
 * archive file or folder for the same archive, if one exists. Serves ArchiveDetailBottomDialogFragment
 * (fragment, T = String) and CollectionDetailMoreBottomDialogFragment (collectionFragment, T = Object);
 * exactly one of the two is set.
 * <p>
 * Reports the outcome of a collection delete back to the fragment.
 */
public class DeleteCallback<T> extends ResponseSubscriber<T> {
    private final ArchiveDetailBottomDialogFragment fragment;

    private final CollectionDetailMoreBottomDialogFragment collectionFragment;

    public DeleteCallback(ArchiveDetailBottomDialogFragment fragment) {
        this.fragment = fragment;
        this.collectionFragment = null;
    }

    public DeleteCallback(CollectionDetailMoreBottomDialogFragment frag) {
        this.fragment = null;
        this.collectionFragment = frag;
    }

    @Override
    public void showError(ApiException e) {
        super.showError(e);
        if (collectionFragment != null) {
            collectionFragment.showMessage(null);
        }
    }

    @Override
    public void onData(BaseResponse<T> response) {
        super.onData(response);
        if (collectionFragment != null) {
            // The server message is shown on success and failure alike. The "collectionDeleteTag" tag
            // is passed to BusUtils only when isSuccess() is true.
            collectionFragment.showMessage(response.getMsg());
            if (response.isSuccess()) {
                BusUtils.post("collectionDeleteTag");
            }
            return;
        }
        ToastHelper.showToast(response.getMsg());
        if (response.isSuccess()) {
            File file = ArchiveUtils.getArchiveFile(fragment.context, fragment.archiveInfo);
            if (file.exists()) {
                FileUtils.deleteRecursively(file);
            }
        }
    }
}
