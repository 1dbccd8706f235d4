/*
 * Supplies the ImageEngine interface by handing every load to Glide. Each of the four load methods
 * first calls skipWhileOffline, which clears the view and stops when a remote URL meets no
 * network. Otherwise it builds a Glide request that skips the memory cache and differs only in
 * size, crop and placeholder. pauseRequests and resumeRequests forward to Glide's request manager
 * for the same context.
 */
package com.mitanor.market.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.mitanor.market.R;

import app.storage2.NetworkUtils2;

import com.luck.picture.lib.engine.ImageEngine;

public class GlideImageLoader implements ImageEngine {

    public GlideImageLoader() {
    }

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and JVM class
     * initialisation makes that creation happen once, even across threads.
     */
    public static final class InstanceHolder {
        public static final GlideImageLoader INSTANCE = new GlideImageLoader();
    }

    /**
     * 获取类实例对象
     */
    public static GlideImageLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Without a network a remote image is not requested, and the view is cleared. Local images
     * load as usual.
     */
    private static boolean skipWhileOffline(Context context, String url, ImageView view) {
        boolean remote = url != null && (url.startsWith("http://") || url.startsWith("https://"));
        if (!remote || NetworkUtils2.isNetworkAvailable(context)) {
            return false;
        }
        // Clearing cancels any pending request for the view and drops its old image, so a reused
        // view shows nothing stale.
        Glide.with(context).clear(view);
        return true;
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int w, int h) {
        if (skipWhileOffline(context, url, imageView)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .skipMemoryCache(true)  //禁用加载缓存快，
                .override(w, h)
                .into(imageView);
    }

    /**
     * 加载网络缩略地图
     *
     * @param context 上下文
     * @param url     网络地址
     * @param view    承载图片的容器
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView view) {
        if (skipWhileOffline(context, url, view)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .skipMemoryCache(true)  //禁用加载缓存快，
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(view);

    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView view) {
        if (skipWhileOffline(context, url, view)) {
            return;
        }
        // sizeMultiplier scales the 180x180 override, so the decode is about 90x90 pixels, which
        // are center-cropped and then given 8-pixel rounded corners.
        Glide.with(context)
                .load(url)
                .skipMemoryCache(true)  //禁用加载缓存快，
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(view);
    }

    /**
     * 加载网络大图
     *
     * @param context 上下文
     * @param url     网络地址
     * @param view    承载图片的容器
     */
    @Override
    public void loadImage(Context context, String url, ImageView view) {
        if (skipWhileOffline(context, url, view)) {
            return;
        }
        // With no override, Glide sizes the decode from the view's measured dimensions.
        Glide.with(context)
                .load(url)
                .skipMemoryCache(true)  //禁用加载缓存快，
                .into(view);
    }

}
