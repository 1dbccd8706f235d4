package com.mitanor.market.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 填满给定大小的VideoView（不按视频宽高比缩小），用于视频裁剪的预览框
 */
public class ZVideoView extends VideoView {

    public ZVideoView(Context context) {
        this(context, null);
    }

    public ZVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // VideoView would shrink one side to keep the video's aspect ratio; the caller sizes
        // this view through its layout params instead.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
