/*
 * Data binding adapters that let layout XML drive image loading, debounced clicks, selection
 * state, images, colors and visibility on views. Image loading goes through Glide only while the
 * hosting activity is still running, as checked by isActivityAlive. The other adapters apply the
 * bound value straight to the view each time it changes.
 */
package app.binding;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class CommonBindingAdapter {
    public static final String TAG = "CommonBindingAdapter";


    /**
     * Resolves the activity behind the context. A context with no activity, or one that is
     * finishing or destroyed, yields false, so callers skip work on a dead host.
     */
    public static boolean isActivityAlive(Context context) {
        Activity activity = ActivityUtils.getActivityByContext(context);
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Either attribute may be left out; a missing placeHolder arrives as null and no placeholder
     * is set. The memory category below is set on the app-wide Glide instance on every call.
     */
    @BindingAdapter(value = {"imageUrl", "placeHolder"}, requireAll = false)
    public static void loadImage(ImageView imageView, String imageUrl, Drawable placeholder) {

        //获取Glide内存管理机制 配置内存缓存级别
        Glide.get(imageView.getContext()).setMemoryCategory(MemoryCategory.NORMAL);
        try{
            if (isActivityAlive(imageView.getContext())) {
                // Images are cached on disk in both source and decoded form but skip the memory
                // cache, so repeat binds are not served from in-memory bitmaps.
                RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true);

                if (placeholder != null) {
                    requestBuilder = requestBuilder.placeholder(placeholder);
                }
                requestBuilder.into(imageView);
            }
        }catch (Exception e) {
            // A failure is only printed, and the view keeps whatever image it already shows.
            e.printStackTrace();
        }
    }

    @BindingAdapter(value = "onClickWithDebouncing", requireAll = false)
    public static void bindOnClickWithDebouncing(View view, View.OnClickListener clickListener) {
        // Wraps the listener so rapid repeated clicks on the view fire it only once within the
        // debounce window.
        ClickUtils.applySingleDebouncing(view, clickListener);
    }

    @BindingAdapter(value = "selected", requireAll = false)
    public static void bindSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    @BindingAdapter(value = "imageRes", requireAll = false)
    public static void bindImageRes(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    @BindingAdapter(value = "textBg", requireAll = false)
    public static void bindTextBackground(TextView view, int color) {
        // The bound int is a resource ID resolved to a drawable, not a color value.
        view.setBackground(ContextCompat.getDrawable(view.getContext(), color));
    }

    @BindingAdapter(value = "textColor", requireAll = false)
    public static void bindTextColor(TextView view, int color) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), color));
    }

    @BindingAdapter(value = {"showDrawable", "drawableShowed"}, requireAll = false)
    public static void bindShowDrawable(ImageView view, boolean showDrawable, int drawableRes) {
        // When hidden, the image becomes a transparent color resource rather than being cleared to
        // null.
        view.setImageResource(showDrawable ? drawableRes : android.R.color.transparent);
    }

    @BindingAdapter(value = "visible", requireAll = false)
    public static void bindVisible(View v, boolean visible) {
        // False maps to GONE, so the view also gives up its layout space.
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
