package com.mitanor.market.ui.adpter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.R;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.Http;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ClickGuard2;
import unnamed.ImageUtil;
import com.mitanor.common.http.RxSchedulers;

/**
 * Pager of full-size images. Each page loads one URL into a zoomable view with a spinner.
 */
public class AppImagesAdapter extends PagerAdapter {

    private List<String> images;

    public AppImagesAdapter(List<String> imagePaths) {
        this.images = imagePaths;
    }

    @Override
    public int getCount() {
        if (images != null) {
            return images.size();
        }
        return 0;
    }

    @Override public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so a page matches only its own view.
        return view == object;
    }

    public View createItemView(ViewGroup parent, final int position) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_appimages_item, parent, false);
        bindImage(itemView, position);
        return itemView;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createItemView(container, position);
        // Index 0 puts each new page first among the container's children.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void bindImage(View itemView, int position) {
        SubsamplingScaleImageView imgCover = (SubsamplingScaleImageView) itemView.findViewById(R.id.img_cover);
        CircleProgressBar imgLoading = (CircleProgressBar) itemView.findViewById(R.id.imgLoading);

        String url = images.get(position);

        // The spinner is shown before loading starts and is hidden by whichever handler runs,
        // success or error.
        imgLoading.setVisibility(View.VISIBLE);
        RxSchedulers.loadBitmap(Http.getPicasso(itemView.getContext()), url)
                                      .a(
                                              bitmap -> showBitmap(imgCover, imgLoading, bitmap),
                                              e -> hideLoadingOnError(imgLoading, e)
                                      );

        // A tap posts AppViewExit. ClickGuard2 drops rapid repeat taps.
        imgCover.setOnClickListener(AppImagesAdapter::onImageClick);
    }

    // Landscape images are rotated to portrait before being shown.
    private static void showBitmap(SubsamplingScaleImageView imgCover, CircleProgressBar imgLoading, Bitmap bitmap) {
        if (bitmap != null) {
            if (bitmap.getWidth()>bitmap.getHeight()) {
                Matrix matrix= new Matrix();
                // A 1280×720 bitmap becomes 720×1280. Square and portrait bitmaps are shown as
                // they are.
                matrix.postRotate(90);
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
                imgCover.setImage(ImageUtil.fromBitmap(rotatedBitmap));
            } else {
                imgCover.setImage(ImageUtil.fromBitmap(bitmap));
            }
        } else {
            imgCover.setImage(ImageUtil.fromBitmap(bitmap));
        }

        // Ensures at least 3x zoom is possible. A higher limit that is already set is kept.
        if (imgCover.getMaxScale() < 3.0f) {
            imgCover.setMaxScale(3.0f);
        }
        imgLoading.setVisibility(View.GONE);
    }
    private static void hideLoadingOnError(CircleProgressBar imgLoading, Throwable e) {
        imgLoading.setVisibility(View.GONE);
    }
    private static void onImageClick(View v) {
        if (ClickGuard2.isFastClick())
            return;
        EventBus.getDefault().post(new EventAty.AppViewExit());
    }
}
