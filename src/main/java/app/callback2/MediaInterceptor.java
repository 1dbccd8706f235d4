/*
 * Returns a boolean for a Context, a possibly null LocalMedia, an item click listener and a
 * position.
 */
package app.callback2;

import android.content.Context;

import androidx.annotation.Nullable;

import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.interfaces.OnItemClickListener;

public interface MediaInterceptor {
    boolean intercept(Context context, @Nullable LocalMedia media, OnItemClickListener listener, int position);
}
