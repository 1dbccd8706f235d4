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

import gallery.AttributeSource;

import photo.ViewTapListener;

import com.luck.picture.lib.config.SelectorProviders;
import picture.MediaTypes;

/**
 * Preview adapter that uses its own holder for view type 1 and leaves every other type to
 * PicturePreviewAdapter.
 */
public class CustomPreviewAdapter extends PicturePreviewAdapter {

    public CustomPreviewAdapter() {
        super(SelectorProviders.getInstance().getSelectorConfig());
    }

    @NonNull
    @Override
    public BasePreviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only view type 1 is inflated from ps_preview_image. All other types come from the
        // superclass.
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
        public void I丨iL(final LocalMedia media) {
            // The save options appear only for http items. Returning false leaves the long press
            // unconsumed.
            l丨Li1LL.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (MediaTypes.isHttp(media.getAvailablePath())) {
                        CommonDialogs.showSaveOptionsDialog(CustomPreviewImageHolder.this.l丨Li1LL.getContext(), new ResultCallback() {
                            @Override
                            public void onResult(Object res) {
                                // res must be an Integer, or this cast throws. A value of 0 passes
                                // media to iI丨LLL1.IL1Iii when that is set, 1 saves the picture
                                // from its iI丨LLL1() path, and any other value is ignored.
                                int flag = (int) res;
                                if (flag == 0) {
                                    if (CustomPreviewImageHolder.this.iI丨LLL1 != null) {
                                        CustomPreviewImageHolder.this.iI丨LLL1.IL1Iii(media);
                                    }
                                } else if (flag == 1) {
                                    AttributeSource.getInstance().savePicture(media.getAvailablePath());
                                }
                            }
                        });
                    }
                    return false;
                }
            });

        }

        /**
         * Left empty; this holder adds no setup of its own here.
         */
        @Override
        public void ILil(View itemView) {

        }

        @Override
        public void l丨Li1LL(LocalMedia media, int width, int height) {
            // Nothing loads when Ilil.IIi1II is null. A size of -1 by -1 uses loadImage with no
            // size. Any other size goes to ILil with the width and height.
            if (Ilil.IIi1II != null) {
                String path = media.getAvailablePath();
                if (width == -1 && height == -1) {
                    Ilil.IIi1II.loadImage(itemView.getContext(), path, l丨Li1LL);
                } else {
                    Ilil.IIi1II.ILil(itemView.getContext(), l丨Li1LL, path, width, height);
                }
            }
        }

        @Override
        public void iI丨LLL1() {
            // A single tap calls onBackPressed on iI丨LLL1 when that is set.
            l丨Li1LL.setOnViewTapListener(new ViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    if (CustomPreviewImageHolder.this.iI丨LLL1 != null) {
                        CustomPreviewImageHolder.this.iI丨LLL1.onBackPressed();
                    }
                }
            });

        }
    }
}
