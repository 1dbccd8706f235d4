/*
 * Draws the floating download button from three stacked layers: an icon loaded by URL with rounded
 * corners, a full-size text layer over it, and a small count badge at the top-end corner. The view
 * pads itself by the corner radius, and the badge's negative margins of the same size undo that
 * padding. Each setter compares its input with what is already shown and skips updates that change
 * nothing. Clicks reach the listener only through the text layer, and only after setFloatingText
 * has made that layer visible.
 */
package com.mitanor.market.floating.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.mitanor.market.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class DownloadSuspendIconView extends FrameLayout {

    public final ImageView iconImage; // 图标
    public final TextView floatingTextView; //悬浮显示文字
    public final TextView downloadCountView; // 下载数量
    public IconClickListener iconClickListener;
    public String iconUrl;
    /**
     * 4dp in pixels. It is used both as the padding on every side and as the Glide corner radius.
     */
    public final int cornerRadius = SizeUtils.dp2px(4.0F);


    public DownloadSuspendIconView(Context context) {
        this(context, null);
    }

    public DownloadSuspendIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadSuspendIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setPadding(cornerRadius, cornerRadius, cornerRadius, cornerRadius);

        iconImage = new ImageView(context);
        iconImage.setImageResource(R.drawable.icon_default);
        LayoutParams iconLParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        iconLParams.gravity = Gravity.CENTER;
        addView(iconImage, iconLParams);


        floatingTextView = new TextView(context);
        // Starts hidden. A GONE view receives no clicks, so the icon listener cannot fire until
        // setFloatingText shows this layer.
        floatingTextView.setVisibility(View.GONE);
        // 设置文本大小
        floatingTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // 文字居中
        floatingTextView.setGravity(Gravity.CENTER);
        // 设置文本颜色
        floatingTextView.setTextColor(Color.WHITE);
        // 添加背景
        floatingTextView.setBackgroundResource(R.drawable.shape_bg_download_float_suspend_icon_layer);
        // 点击事件
        floatingTextView.setOnClickListener(v -> dispatchIconClick(v));
        addView(floatingTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        //添加数据显示文本框


        downloadCountView = new TextView(context);
        int size = SizeUtils.dp2px(12.0F);
        LayoutParams countLParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        countLParams.gravity = Gravity.END | Gravity.TOP;
        // Margins of minus the padding put the badge's top and right edges on the view's outer
        // edges instead of inside the padding.
        countLParams.topMargin = -cornerRadius;
        countLParams.rightMargin = -cornerRadius;
        // The minimum width equals the 12dp height, so a one-digit count gets a square badge and
        // longer text widens it.
        downloadCountView.setMinWidth(size);
        downloadCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        downloadCountView.setGravity(Gravity.CENTER);
        downloadCountView.setVisibility(View.GONE);
        downloadCountView.setTextColor(Color.WHITE);
        downloadCountView.setBackgroundResource(R.drawable.shape_bg_msg_num);
        downloadCountView.setIncludeFontPadding(false);
        int pod = SizeUtils.dp2px(2.0F);
        downloadCountView.setPadding(pod, 0, pod, 0);
        addView(downloadCountView, countLParams);
    }

    /**
     * 点击触发的事件
     */
    private void dispatchIconClick(View v) {
        if (iconClickListener != null) {
            iconClickListener.onIconClick(v);
        }
    }

    /**
     * 更新下载数量
     */
    public void setDownloadCount(int count) {
        // Counts of one or fewer, including zero and negatives, clear and hide the badge. Clearing
        // the text also means the next count above one always differs from it and is shown.
        if (count <= 1) {
            downloadCountView.setText("");
            downloadCountView.setVisibility(View.GONE);
            return;
        }
        // Example: 5 shows "5", 99 shows "99", and 150 shows "99+".
        String text = count > 99 ? "99+" : String.valueOf(count);
        if (TextUtils.equals(text, downloadCountView.getText())){
            return;
        }
        downloadCountView.setText(text);
        downloadCountView.setVisibility(View.VISIBLE);
    }

    public void setFloatingText(String text) {
        // The layer starts with empty text, so an empty string passed before anything was shown
        // returns here and keeps it hidden. Null counts as different from empty, so it is set and
        // the layer is made visible. Nothing in this class hides the layer again.
        if (TextUtils.equals(text, floatingTextView.getText())){
            return;
        }

        floatingTextView.setText(text);
        floatingTextView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置悬浮球icon
     */
    public void setIconUrl(String iconUrl) {
        // A null URL keeps the current image, and a URL equal to the last one loaded starts no new
        // request.
        if (iconUrl == null || iconUrl.equals(this.iconUrl)) {
            return;
        }
        this.iconUrl = iconUrl;
        // The default icon shows until loading finishes. The corners are rounded with no margin,
        // and the memory cache is bypassed.
        Glide.with(iconImage.getContext())
                .load(this.iconUrl)
                .placeholder(R.drawable.icon_default)
                .transform(new RoundedCornersTransformation(cornerRadius, 0,
                        RoundedCornersTransformation.CornerType.ALL))
                .skipMemoryCache(true)//true不缓存内存,false缓存内存
                .into(iconImage);
    }

    // 浮窗点击事件处理
    public void setOnIconClickListener(IconClickListener iconClickListener) {
        this.iconClickListener = iconClickListener;
    }

    public interface IconClickListener {

        void onIconClick(View v);
    }
}
