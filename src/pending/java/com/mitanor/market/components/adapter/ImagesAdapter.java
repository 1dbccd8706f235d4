/*
 * Shows a list of image URLs in a ListView-style widget, loading each one with Glide into a
 * rounded cell. Each cell keeps its pending Glide target in a ViewHolder, and that target is
 * cleared before the recycled cell starts another load. When a bitmap arrives, the cell is resized
 * to a fixed height with the width kept in proportion, and a reduced thumbnail is then shown. A
 * tap on any image calls the host fragment's view callback.
 */
package com.mitanor.market.components.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mitanor.market.R;
import com.mitanor.market.mvp.impl.view.fm.app.AppDetailFm;
import com.mitanor.market.util.BitmapUtil;
import com.mitanor.market.util.Phone;
import com.mitanor.market.util.glide.GlideRoundTransform;

import java.util.List;

public class ImagesAdapter extends BaseAdapter {
    private List<String> gallery;
    private AppDetailFm appDetailFm;

    public ImagesAdapter(AppDetailFm appDetailFm, List<String> gallery) {
        this.appDetailFm = appDetailFm;
        this.gallery = gallery;

    }

    @Override
    public int getCount() {
        // A null gallery counts as empty, so the list shows no cells.
        return gallery == null ? 0 : gallery.size();
    }

    @Override
    public String getItem(int i) {
        return gallery.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id, so ids are stable only while the list is not
        // reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A null view means a new cell: it is inflated and its holder is stored as the tag.
        // Otherwise the holder is taken back from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.entry_gamedetail_screen_item, viewGroup, false);
            holder.imageView = (ImageView) view.findViewById(R.id.img_cover);
            view.setTag(holder);
            // The listener is attached only once, when the cell is first inflated. Recycled cells
            // keep it. It fires only on a completed tap, so scrolls and swipes do not trigger it.
            holder.imageView.setOnClickListener(view1 -> {
                System.out.println("setOnTouchListener");
                // Both the fragment and its callback are checked, because the tap can come after
                // the fragment has lost its callback.
                if (appDetailFm != null && appDetailFm.getViewCallback() != null)
                    appDetailFm.getViewCallback().onImageClick();
            });
        } else {
            holder = (ViewHolder) view.getTag();
        }
        try {
            // Cancels the load still bound to this recycled cell, so an old image cannot arrive
            // late and cover the new one.
            if (holder.target != null)
                Glide.clear(holder.target);
            holder.target = Glide.with(viewGroup.getContext())
                    .load(getItem(i))
                    .transform(new GlideRoundTransform(viewGroup.getContext()))
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            // Shows the default gallery image while the request is loading, so a
                            // reused cell does not keep showing its previous picture.
                            holder.imageView.setImageResource(R.mipmap.img_default_gallery);
                        }

                        @Override
                        public void onResourceReady(GlideDrawable resource,
                                                    GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // Any drawable that is not a plain bitmap drawable is shown as it is,
                            // with no resizing.
                            if (!(resource instanceof GlideBitmapDrawable)) {
                                holder.imageView.setImageDrawable(resource);
                                return;
                            }
                            int mBitmapHeight = ((GlideBitmapDrawable) resource).getBitmap().getHeight();
                            int mBitmapWidth = ((GlideBitmapDrawable) resource).getBitmap().getWidth();
                            // The height is fixed at Phone.dip2px(240) and the width keeps the
                            // aspect ratio. If that call returns 720, an 800x1200 bitmap gives
                            // scaler 1200/720 ≈ 1.667 and a width of 800/1.667 = 480.
                            float scaler = (float) mBitmapHeight / (float) Phone.dip2px(240);
                            int width = (int) ((float) mBitmapWidth / scaler);
                            int height = Phone.dip2px(240);
                            ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
                            layoutParams.width = width;
                            layoutParams.height = height;
                            holder.imageView.setLayoutParams(layoutParams);

                            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            // A bitmap that has already been recycled is skipped. The thumbnail is
                            // asked for at three fifths of the cell size, so a 480x720 cell gives
                            // 288x432.
                            if (!((GlideBitmapDrawable) resource).getBitmap().isRecycled())
                                holder.imageView.setImageBitmap(BitmapUtil.extractMiniThumb(((GlideBitmapDrawable) resource).getBitmap(),
                                        width * 3 / 5, height * 3 / 5, false));
                        }
                    });

        } catch (Exception e) {
            // Any failure during the load setup is only logged, and the cell is still returned
            // with its current content.
            Log.d("", e.toString());
        }
        return view;
    }

    /**
     * Keeps the target of the last request so the next bind of this cell can clear it.
     */
    class ViewHolder {
        ImageView imageView;
        SimpleTarget<GlideDrawable> target;
    }

}
