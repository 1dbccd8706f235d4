/*
 * Finishes replacing one image block's picture: after the upload reports back, it closes the
 * progress dialog, and if the fragment's item at its current position is an image block, it stores
 * the picked local media under the first returned URL, applies that URL to the block and writes
 * the item back at the same index.
 */
package com.mitanor.market.ui.fragment.community;

import app.simulator.ResultCallback;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichImage;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ImageUploadCallback implements ResultCallback<List<ImageUrl>> {
  public final PostsRichPublishFragment fragment;
  public final MaterialDialog dialog;
  public final LocalMedia media;

  public ImageUploadCallback(PostsRichPublishFragment fragment,
      MaterialDialog dialog, LocalMedia media) {
    this.fragment = fragment;
    this.dialog = dialog;
    this.media = media;
  }

  @Override
  public void onResult(List<ImageUrl> imageUrls) {
    dialog.dismiss();

    // The dialog closes even when the upload returned nothing, and only the first URL is used.
    if (null == imageUrls || imageUrls.size() == 0) {
      return;
    }

    BaseItemMineMultItem itemMineMultItem = (BaseItemMineMultItem) (fragment.viewModel)
        .getItems()
        .get(fragment.currentPosition);
    if (itemMineMultItem instanceof ItemRichImage) {
      ItemRichImage image = (ItemRichImage) itemMineMultItem;

      // 缓存
      fragment.localMediaMap.put(imageUrls.get(0).getUrl(), media);

      image.applyImageUrl(imageUrls.get(0));

      fragment.viewModel
          .getItems()
          .set(fragment.currentPosition, image);
    }
  }
}
