/*
 * Fixed-size download indicator inflated from detail_download_view into this FrameLayout, with
 * three children bound by id: a WheelProgress, a status label and an expect label. Every
 * constructor runs initView before any other method can be called. After that, updateProgress,
 * showStatus and showExpect each leave only their own child visible. getDlstatus reads back the
 * status label's text.
 */
package com.mitanor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.common.R;

public class DetailDownloadView extends FrameLayout {
    public WheelProgress progressBar;
    public TextView statusText, expectText;

    public DetailDownloadView(Context context) {
        super(context);
        initView();
    }

    public DetailDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DetailDownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public DetailDownloadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
     * Final, so every constructor runs this exact body. If an id is missing from
     * detail_download_view, findViewById returns null and that field stays null.
     */
    public final void initView() {
        // Size comes from SizeUtils.dp2px(55) by SizeUtils.dp2px(35). A parent that adds this view with its own params
        // replaces it.
        setLayoutParams(new ViewGroup.LayoutParams(SizeUtils.dp2px(55), SizeUtils.dp2px(35)));
        LayoutInflater.from(getContext()).inflate(R.layout.detail_download_view, this);
        statusText = findViewById(R.id.txt_status);
        expectText = findViewById(R.id.txt_expect);
        progressBar = findViewById(R.id.progress);
    }

    /**
     * colorId is a color resource id resolved through ContextCompat against this view's context,
     * not an ARGB value.
     */
    public void showStatus(String status, @ColorRes int colorId) {
        statusText.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        expectText.setVisibility(GONE);
        statusText.setText(status);
        statusText.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void showExpect() {
        expectText.setVisibility(VISIBLE);
        statusText.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

    /**
     * Returns the last text given to showStatus, or the layout's initial text, even while the
     * label is hidden.
     */
    public String getDlstatus() {
        return statusText.getText().toString();
    }
}
