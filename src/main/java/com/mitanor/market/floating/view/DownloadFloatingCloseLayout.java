/*
 * Builds a square close target: a frame with a rounded background and one padded icon added at its
 * centre through createLayoutParams.
 */
package com.mitanor.market.floating.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;

/**
 * Rounded background holding one centred close icon whose side is SizeUtils.dp2px(60).
 */
public class DownloadFloatingCloseLayout extends FrameLayout {
    /**
     * Exposed through getCloseIcon; this class sets no click listener on it.
     */
    public final ImageView closeIcon;

    public DownloadFloatingCloseLayout(@NonNull Context context) {
        this(context, null);
    }

    public DownloadFloatingCloseLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.shape_bg_download_float_close);
        // 创建子控件
        closeIcon = createCloseIcon(context);
        // The icon gets its padding and background in createCloseIcon before being added with the
        // centred params.
        addView(closeIcon, createLayoutParams());
    }

    public final ImageView createCloseIcon(Context context) {
        ImageView closeIcon = new ImageView(context);
        int paddingSize = SizeUtils.dp2px(20);
        // Padding of SizeUtils.dp2px(20) on every side shrinks the drawn image inside the
        // fixed-size icon.
        closeIcon.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        closeIcon.setBackgroundResource(R.drawable.shape_bg_download_float_close_icon);
        closeIcon.setImageResource(R.drawable.ic_download_floating_close);
        return closeIcon;
    }

    public final LayoutParams createLayoutParams() {
        int layoutWidth = SizeUtils.dp2px(60);
        // Width and height are both dp2px(60); after 20dp of padding on each side the image is
        // drawn in 60 - 2 × 20 = 20dp square.
        return new LayoutParams(layoutWidth, layoutWidth, Gravity.CENTER);
    }

    public ImageView getCloseIcon() {
        return closeIcon;
    }
}
