/*
 * Fixed-size download indicator for list items, inflated from item_download_view, with a
 * WheelProgress, a status label and an expect label bound by id. Every constructor runs initView
 * first. updateProgress, showStatus and showExpect each leave only their own child visible, and
 * showStatus also outlines the status label in the text color.
 */
package com.mitanor.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.common.R;

public class ItemDownloadView extends FrameLayout {

    public WheelProgress progressBar;
    public TextView statusText, expectText;

    public ItemDownloadView(Context context) {
        super(context);
        initView();
    }

    public ItemDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ItemDownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ItemDownloadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Hands total to the progress bar before progress on every call, so one update can change
     * both.
     */
    public void updateProgress(long progress, long total) {
        progressBar.setVisibility(VISIBLE);
        statusText.setVisibility(GONE);
        expectText.setVisibility(GONE);
        progressBar.setmTotalProgress(total);
        progressBar.setProgress(progress);
    }

    /**
     * Final, so construction always runs this exact body. Ids missing from item_download_view
     * leave their fields null.
     */
    public final void initView() {
        // Size comes from SizeUtils.dp2px(55) by SizeUtils.dp2px(35). A parent that adds this view with its own params
        // replaces it.
        setLayoutParams(new ViewGroup.LayoutParams(SizeUtils.dp2px(55), SizeUtils.dp2px(35)));
        LayoutInflater.from(getContext()).inflate(R.layout.item_download_view, this);
        statusText = (TextView) findViewById(R.id.txt_status);
        expectText = (TextView) findViewById(R.id.txt_expect);
        progressBar = (WheelProgress) findViewById(R.id.progress);
    }

    /**
     * colorId is a color resource id resolved through ContextCompat. The status label's background
     * must be a GradientDrawable, such as a shape drawable, or the cast below throws
     * ClassCastException. Its stroke is set 1dp wide in the same color as the text.
     */
    public void showStatus(String status, @ColorRes int colorId) {
        statusText.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        expectText.setVisibility(GONE);
        statusText.setText(status);
        statusText.setTextColor(ContextCompat.getColor(getContext(), colorId));
        ((GradientDrawable) statusText.getBackground()).setStroke(SizeUtils.dp2px(1),
                ContextCompat.getColor(getContext(), colorId));
    }

    public void showExpect() {
        expectText.setVisibility(VISIBLE);
        statusText.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

}
