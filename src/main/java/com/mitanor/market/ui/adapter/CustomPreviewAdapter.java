/*
 * Supplies a picture preview adapter whose image pages, view type 1, use a custom holder built
 * from the ps_preview_image layout; every other type falls back to the library. The holder loads
 * images through the selector's configured image engine and turns a single tap into the preview
 * listener's back action. On a long press of a remote image it opens a save-options dialog, and
 * the choice either forwards the item to the preview listener or saves it to the gallery. The
 * adapter takes its configuration from the selector provider singleton when constructed.
 */
package com.mitanor.market.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mitanor.market.R;
import com.mitanor.market.widget.CommonDialogs;
import com.luck.picture.lib.adapter.PicturePreviewAdapter;
import com.luck.picture.lib.adapter.holder.BasePreviewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import app.simulator.ResultCallback;

import app.storage2.ToastHelper;

import com.luck.picture.lib.photoview.OnViewTapListener;
import com.luck.picture.lib.utils.DownloadFileUtils;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.config.PictureMimeType;

public class CustomPreviewAdapter extends PicturePreviewAdapter {

    public CustomPreviewAdapter() {
        super(SelectorProviders.getInstance().getSelectorConfig());
    }

    @NonNull
    @Override
    public BasePreviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 1 gets the custom holder; the library builds the holders for all other types.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ps_preview_image, parent, false);
            return new CustomPreviewAdapter.CustomPreviewImageHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    public static class CustomPreviewImageHolder extends BasePreviewHolder {
        public CustomPreviewImageHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onLongPressDownload(final LocalMedia media) {
            coverImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Local paths get no dialog. In either case the method returns false, so the
                    // long click is not consumed.
                    if (PictureMimeType.isHasHttp(media.getAvailablePath())) {
                        CommonDialogs.showSaveOptionsDialog(CustomPreviewImageHolder.this.coverImageView.getContext(), new ResultCallback() {
                            @Override
                            public void onResult(Object res) {
                                // res must be an Integer, or this cast throws. A value of 0 passes
                                // media to the preview listener's onLongPressDownload when that is
                                // set, 1 saves the picture from its available path, and any other
                                // value is ignored.
                                int flag = (int) res;
                                if (flag == 0) {
                                    if (CustomPreviewImageHolder.this.mPreviewEventListener != null) {
                                        CustomPreviewImageHolder.this.mPreviewEventListener.onLongPressDownload(media);
                                    }
                                } else if (flag == 1) {
                                    // The save callback gets a null path on failure, which picks
                                    // the failure toast. Any other path picks the saved-to-album
                                    // toast.
                                    DownloadFileUtils.saveLocalFile(v.getContext(), media.getAvailablePath(), media.getMimeType(), path -> ToastHelper.showIfNotEmpty(path == null ? "保存失败" : "已保存到相册"));
                                }
                            }
                        });
                    }
                    return false;
                }
            });

        }

        @Override
        public void findViews(View itemView) {

        }

        @Override
        public void loadImage(LocalMedia media, int width, int height) {
            // Nothing loads when the image engine is null. A size of -1 by -1 uses loadImage with
            // no size. Any other size goes to the sized loadImage with the width and height.
            if (selectorConfig.imageEngine != null) {
                String path = media.getAvailablePath();
                if (width == -1 && height == -1) {
                    selectorConfig.imageEngine.loadImage(itemView.getContext(), path, coverImageView);
                } else {
                    selectorConfig.imageEngine.loadImage(itemView.getContext(), coverImageView, path, width, height);
                }
            }
        }

        @Override
        public void onClickBackPressed() {
            // A single tap calls onBackPressed on the preview listener when that is set.
            coverImageView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    if (CustomPreviewImageHolder.this.mPreviewEventListener != null) {
                        CustomPreviewImageHolder.this.mPreviewEventListener.onBackPressed();
                    }
                }
            });

        }
    }
}
