package binding;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import app.transform.CircleBorderTransformation;

import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * binding库的一些自定义接口实现
 */
@SuppressWarnings("unused")
public class CommonBindingAdapter {
    /**
     * Tag used when the circular loader logs a failed request.
     */
    public static final String LOG_TAG = "CommonBindingAdapter";

    /**
     * 加载url对应的图片
     */
    @BindingAdapter(value = {"imageUrl", "placeHolder"}, requireAll = false)
    public static void loadImage(ImageView imageView, String url, Drawable placeHolder) {
        // Applies to Glide for the whole app and runs before the alive check, so it takes effect
        // even when no load follows.
        Glide.get(imageView.getContext()).setMemoryCategory(MemoryCategory.NORMAL);
        try {
            if (!isActivityAlive(imageView.getContext())) return;

            // skipMemoryCache(true) makes every bind decode the image again instead of reusing a
            // decoded copy held in memory.
            RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(url).skipMemoryCache(true);
            if (placeHolder != null) {
                requestBuilder = requestBuilder.placeholder(placeHolder);
            }
            requestBuilder.into(imageView);
        } catch (Exception e) {
            // Any exception from building or starting the request is printed and swallowed.
            e.printStackTrace();
        }
    }

    /**
     * 加载圆角图片
     */
    @BindingAdapter(value = {"binding_imageUrl", "binding_placeHolder", "binding_radius"}, requireAll = false)
    public static void loadRoundedImageDefault(ImageView imageView, String url, Drawable placeHolder, float radius) {
        // Delegates with all four corners rounded, for layouts that set no binding_cornerType.
        loadRoundedImageCenterCrop(imageView, url, placeHolder, radius, RoundedCornersTransformation.CornerType.ALL);
    }

    /**
     * 加载圆角图片，url为空时显示占位图
     */
    @BindingAdapter(value = {"binding_imageUrl", "binding_placeHolder", "binding_radius", "binding_cornerType"}, requireAll = false)
    public static void loadRoundedImageCenterCrop(ImageView imageView, String url, Drawable placeHolder, float radius,
                                                  RoundedCornersTransformation.CornerType cornerType) {
        // An empty or null url first cancels any pending Glide request for the view, so a load
        // started by an earlier bind cannot later replace the placeholder.
        if (TextUtils.isEmpty(url)) {
            try {
                if (isActivityAlive(imageView.getContext())) {
                    Glide.with(imageView.getContext()).clear(imageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when the Activity is gone; a null placeholder leaves the view with no
            // image.
            imageView.setImageDrawable(placeHolder);
            return;
        }

        if (url.toLowerCase(Locale.ROOT).startsWith("http://")) {
            url = url.replace("http://", "https://");
        }
        try {
            if (isActivityAlive(imageView.getContext())) {
                // Centre-crop runs before rounding, so the corners are cut on the cropped frame.
                // The radius is truncated to whole pixels (7.9 becomes 7), the margin is 0, and a
                // null corner type means all corners. RESOURCE keeps the transformed result on
                // disk.
                RequestBuilder<Drawable> requestBuilder =
                        Glide.with(imageView.getContext()).load(url).transform(new MultiTransformation<>(new CenterCrop(),
                                new RoundedCornersTransformation((int) radius, 0, cornerType != null ? cornerType : RoundedCornersTransformation.CornerType.ALL))).diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true);
                if (placeHolder != null)
                    requestBuilder = requestBuilder.placeholder(placeHolder);
                requestBuilder.into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载圆角图片（FitCenter）
     */
    @BindingAdapter(value = {"binding_url", "binding_placeHolder", "binding_radius", "binding_cornerType"}, requireAll = false)
    public static void loadRoundedImageFit(ImageView imageView, String url, Drawable placeHolder, float radius,
                                           RoundedCornersTransformation.CornerType cornerType) {
        // Unlike the centre-crop loader, an empty url returns at once and leaves the current image
        // and any pending request untouched.
        if (TextUtils.isEmpty(url)) return;

        if (url.toLowerCase(Locale.ROOT).startsWith("http://")) {
            url = url.replace("http://", "https://");
        }
        try {
            if (isActivityAlive(imageView.getContext())) {
                // Fit-centre scales the whole image inside the bounds without cropping, then
                // rounds the corners using the same radius and corner type rules as the
                // centre-crop loader.
                RequestBuilder<Drawable> requestBuilder =
                        Glide.with(imageView.getContext()).load(url).transform(new MultiTransformation<>(new FitCenter(),
                                new RoundedCornersTransformation((int) radius, 0, cornerType != null ? cornerType : RoundedCornersTransformation.CornerType.ALL))).diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true);
                if (placeHolder != null)
                    requestBuilder = requestBuilder.placeholder(placeHolder);
                requestBuilder.into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载圆形图片
     */
    @BindingAdapter(value = {"binding_imageUrl", "binding_placeHolder", "binding_strokeColor", "binding_strokeWidth"}, requireAll = true)
    public static void loadCircleUrlWithBorder(ImageView imageView, String url, Drawable placeHolder, int strokeColor, float strokeWidth) {
        // requireAll is true, so this adapter applies only when all four attributes are set; an
        // empty url returns without touching the view.
        if (TextUtils.isEmpty(url)) return;

        if (url.toLowerCase(Locale.ROOT).startsWith("http://")) {
            url = url.replace("http://", "https://");
        }
        try {
            if (!isActivityAlive(imageView.getContext())) return;

            // A positive stroke width selects the bordered circle transformation in the given
            // colour; zero or a negative width falls back to a plain circle crop.
            RequestBuilder<Drawable> requestBuilder =
                    Glide.with(imageView.getContext()).load(url).transform(strokeWidth > 0 ?
                            new CircleBorderTransformation(strokeWidth, strokeColor) : new CircleCrop()).skipMemoryCache(false);
            if (placeHolder != null)
                requestBuilder = requestBuilder.placeholder(placeHolder);
            requestBuilder.into(imageView);
        } catch (Exception e) {
            // Only the exception message is logged, under LOG_TAG.
            Log.e(LOG_TAG, "loadCircleUrlWithBorder: " + e.getMessage());
        }
    }

    /**
     * 设置控件可见性
     */
    @BindingAdapter(value = {"visible"}, requireAll = false)
    public static void setVisible(View view, boolean isShow) {
        // false maps to GONE rather than INVISIBLE, so the hidden view gives up its layout space.
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置控件防抖点击事件
     */
    @BindingAdapter(value = {"onClickWithDebouncing"}, requireAll = false)
    public static void setDebouncingClickListener(View view, View.OnClickListener listener) {
        // The library drops clicks that arrive in quick succession on this view, so the listener
        // runs once per burst.
        ClickUtils.applySingleDebouncing(view, listener);
    }

    @BindingAdapter(value = "imageRes", requireAll = false)
    public static void setImageRes(ImageView imageView, int resourceId) {
        imageView.setImageResource(resourceId);
    }

    @BindingAdapter(value = "textColor", requireAll = false)
    public static void setTextColorRes(TextView textView, int color) {
        // color is a colour resource id resolved through the view's context, not an ARGB value.
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), color));
    }

    @BindingAdapter(value = "textBg", requireAll = false)
    public static void setTextBackground(TextView textView, int resourceId) {
        // resourceId is a drawable resource resolved through the view's context.
        textView.setBackground(ContextCompat.getDrawable(textView.getContext(), resourceId));
    }

    @BindingAdapter(value = {"showDrawable", "drawableShowed"}, requireAll = false)
    public static void setShowDrawable(ImageView imageView, boolean isShowed, int resourceId) {
        // When hidden, the transparent colour resource replaces the image instead of changing
        // visibility, so the view keeps its size.
        imageView.setImageResource(isShowed ? resourceId : android.R.color.transparent);
    }

    @BindingAdapter(value = "selected", requireAll = false)
    public static void setSelectedState(View view, boolean selected) {
        view.setSelected(selected);
    }

    /**
     * The Glide loaders above do nothing when this returns false, which includes a context that
     * maps to no Activity.
     */
    public static boolean isActivityAlive(Context context) {
        final Activity activity = com.blankj.utilcode.util.ActivityUtils.getActivityByContext(context);
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
