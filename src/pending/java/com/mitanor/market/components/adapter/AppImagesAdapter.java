/*
 * Pages through the gallery image paths of an App in a ViewPager. Each page is inflated and bound
 * when the pager asks for it. Glide loads the path with a rotation transform into a target that
 * shows a progress spinner while loading, then passes the result as a bitmap to a zoomable image
 * view. Tapping an image posts an AppViewExit event on the default EventBus.
 */
package com.mitanor.market.components.adapter;

import android.graphics.drawable.Drawable;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mitanor.market.R;
import com.mitanor.market.domain.event.EventAty;
import com.mitanor.market.domain.fsm.App;
import unnamed.ResourceUtil;
import com.mitanor.market.util.glide.RotateTransformation;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用详情图片集适配器
 */
public class AppImagesAdapter extends PagerAdapter {
    private App app;

    public AppImagesAdapter(App app) {
        this.app = app;
    }

    public View getView(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.entry_appimages_item, container, false);
        onBind(view, position);
        return view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position);
        // The view itself is the page key returned to the pager; isViewFromObject and destroyItem
        // rely on that identity.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    public void onBind(View view, int position) {
        final SubsamplingScaleImageView iv =
                (SubsamplingScaleImageView) view.findViewById(R.id.img_cover);
        final CircleProgressBar progressBar =
                (CircleProgressBar) view.findViewById(R.id.imgLoading);
        // Assumes the gallery is non-null and long enough; getCount reports pages only when app,
        // detail and gallery all exist.
        String imagePath = app.detail.gallery.get(position);
        SimpleTarget<GlideDrawable> target = new SimpleTarget<GlideDrawable>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // The loaded drawable is converted to a bitmap because the zoomable view takes an
                // ImageSource. The spinner is hidden only here, after the image is set.
                iv.setImage(ImageSource.bitmap(ResourceUtil.drawableToBitmap(resource)));
                progressBar.setVisibility(View.GONE);
            }
        };
        Glide.with(view.getContext()).load(imagePath)
                .transform(new RotateTransformation(view.getContext(), true))
                .into(target);
        iv.setOnClickListener(v -> EventBus.getDefault().post(new EventAty.AppViewExit()));
    }

    @Override
    public int getCount() {
        return app == null || app.detail == null || app.detail.gallery == null ? 0 : app.detail.gallery.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Delegates to PagerAdapter, whose default reports POSITION_UNCHANGED, so existing pages
        // are not rebuilt on notifyDataSetChanged.
        return super.getItemPosition(object);
    }
}
