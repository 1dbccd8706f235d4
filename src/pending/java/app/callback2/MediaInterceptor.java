package app.callback2;

import android.content.Context;

import androidx.annotation.Nullable;

import com.luck.picture.lib.entity.LocalMedia;

import app.listener.ItemClickListener;

public interface MediaInterceptor {
    boolean intercept(Context context, @Nullable LocalMedia media, ItemClickListener listener, int position);
}
