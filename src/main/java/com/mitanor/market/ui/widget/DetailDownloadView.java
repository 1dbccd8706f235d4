/*
 * Inflates detail_download_view into this FrameLayout and switches between three of its children:
 * an expect label, a colored status text and a WheelProgress. Each show method makes its own child
 * visible and hides the other two, so the last call decides what is seen.
 */
package com.mitanor.market.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mitanor.market.R;

import unnamed.DensityUtils;

public class DetailDownloadView extends FrameLayout {

    public TextView dlStatus;
    public TextView txtExpect;
    public WheelProgress wheelProgress;

    public DetailDownloadView(Context context) {
        super(context);
        initView();
    }

    public DetailDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DetailDownloadView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public DetailDownloadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Sets a default size of 55 by 35 dp, converted to pixels by DensityUtils, before the
        // layout is inflated into the view.
        setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dpToPx(55), DensityUtils.dpToPx(35)));
        LayoutInflater.from(getContext()).inflate(R.layout.detail_download_view, this);
        dlStatus = (TextView) findViewById(R.id.txt_status);
        txtExpect = (TextView) findViewById(R.id.txt_expect);
        wheelProgress = (WheelProgress) findViewById(R.id.progress);
    }

    /**
     * 状态： 预约
     */
    public void showExpect() {
        txtExpect.setVisibility(VISIBLE);
        dlStatus.setVisibility(GONE);
        wheelProgress.setVisibility(GONE);
    }

    /**
     * 不同的状态显示颜色也不一样
     *
     * @param status 状态文字
     * @param colorResId 颜色
     */
    public void showStatus(String status, int colorResId) {
        dlStatus.setVisibility(VISIBLE);
        wheelProgress.setVisibility(GONE);
        txtExpect.setVisibility(GONE);
        dlStatus.setText(status);
        // colorResId must be a color resource id; it is resolved through the resources rather than
        // used as a color value.
        dlStatus.setTextColor(getResources().getColor(colorResId));
    }

    /**
     * 显示进度
     *
     * @param progress 当前进度
     * @param total 总共的
     */
    public void showProgress(long progress, long total) {
        wheelProgress.setVisibility(VISIBLE);
        dlStatus.setVisibility(GONE);
        txtExpect.setVisibility(GONE);
        wheelProgress.setmTotalProgress(total);
        wheelProgress.setProgress(progress);
    }

    /**
     * Returns the status view's text even while showExpect or showProgress has it hidden.
     */
    public String getDlstatus(){
        return dlStatus.getText().toString();
    }
}
