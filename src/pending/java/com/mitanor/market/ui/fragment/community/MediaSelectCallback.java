/*
 * Starts the upload for a picker selection: a non-empty list opens a loading dialog and goes to
 * the view model's uploadLocalImages with an UploadCompleteCallback holding that dialog and the
 * same list, which later closes it and inserts the blocks.
 */
package com.mitanor.market.ui.fragment.community;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitanor.market.viewmodel.fragment.community.PostsRichPublishVM;
import com.luck.picture.lib.entity.LocalMedia;

import picker.MediaPickCallback;

import java.util.ArrayList;

public class MediaSelectCallback implements MediaPickCallback<LocalMedia> {
  public final PostsRichPublishFragment fragment;

  public MediaSelectCallback(PostsRichPublishFragment fragment) {
    this.fragment = fragment;
  }

  // 先上传选中的图片，上传完成后插入图片块和文本块
  @Override
  public void onResult(ArrayList<LocalMedia> result) {
    // A null or empty pick, like a cancel, shows no dialog.
    if (null == result || result.size() == 0) {
      return;
    }

    final MaterialDialog progressDialog =
        PostsRichPublishFragment.createLoadingDialogFor(fragment, "正在上传图片，请稍等...");
    progressDialog.show();

    ((PostsRichPublishVM) PostsRichPublishFragment.getViewModel9(fragment))
        .uploadLocalImages(result, new UploadCompleteCallback(this, progressDialog, result));
  }

  @Override
  public void onCancel() {
  }
}
