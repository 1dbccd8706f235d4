/*
 * Loads a remote avatar into an ImageView as a circle through Glide, either plain or with a
 * coloured ring. loadAvatar is the entry point: it drops the request when the context is null or
 * is an activity that is already destroyed. It then picks one of the two public loaders, which
 * differ only in the transformation they apply.
 */
package app.image.glide;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitanor.common.R;

public class AvatarLoader {

    public static void loadAvatar(Context context, String imageUrl, ImageView view, boolean needBorder, int color) {
        if (context == null) {
            return;
        }
        // isDestroyed exists only from API 17, so on older versions, and for any context that is
        // not an activity, loading starts without that check.
        if (context instanceof Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!((Activity) context).isDestroyed()) {
                    if (needBorder) {
                        loadBorderedAvatar(context, imageUrl, view, color);
                    } else {
                        loadCircleAvatar(context, imageUrl, view);
                    }
                }
            } else {
                if (needBorder) {
                    loadBorderedAvatar(context, imageUrl, view, color);
                } else {
                    loadCircleAvatar(context, imageUrl, view);
                }
            }
        } else {
            if (needBorder) {
                loadBorderedAvatar(context, imageUrl, view, color);
            } else {
                loadCircleAvatar(context, imageUrl, view);
            }
        }
    }


    /**
     * The memory cache is skipped, so each call decodes again from the disk cache or the network;
     * the placeholder shows until the cropped bitmap arrives.
     */
    public static void loadCircleAvatar(Context context, String imageUrl, ImageView view) {
        Glide.with(context)
                .load(imageUrl) //图片路径
                .skipMemoryCache(true)//跳过内存缓存
                .placeholder(R.drawable.ic_app_circle_def)
                .transform(new CircleCropTransformation())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(view);
    }

    /**
     * The ring width is passed as 2, which BorderCircleTransformation treats as dp and converts to
     * pixels with the screen density.
     */
    public static void loadBorderedAvatar(Context context, String imageUrl, ImageView view, int color) {
        Glide.with(context)
                .load(imageUrl) //图片路径
                .skipMemoryCache(true)//跳过内存缓存
                .placeholder(R.drawable.ic_app_circle_def)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(new BorderCircleTransformation(2, color))
                .into(view);
    }

}
