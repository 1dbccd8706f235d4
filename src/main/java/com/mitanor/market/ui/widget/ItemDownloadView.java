/*
 * A fixed-size download control that shows exactly one of three children at a time: an expectation
 * text, a coloured status label, or a circular progress wheel. Every constructor inflates the same
 * layout into this frame and binds the three children. Each show method makes its own child
 * visible and hides the other two, so the last call decides what the user sees.
 */
package com.mitanor.market.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mitanor.market.R;

import com.mitanor.market.utils.ViewTintUtils;
import unnamed.DensityUtils;

public class ItemDownloadView extends FrameLayout {
    public TextView dlStatus;
    public TextView expectText;
    public WheelProgress progressView;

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

    private void initView() {
        // Requests 55 by 35 dp before inflating; a parent that adds this view with its own layout
        // params replaces these.
        setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dpToPx(55), DensityUtils.dpToPx(35)));
        LayoutInflater.from(getContext()).inflate(R.layout.item_download_view, this);
        dlStatus = (TextView) findViewById(R.id.txt_status);
        expectText = (TextView) findViewById(R.id.txt_expect);
        progressView = (WheelProgress) findViewById(R.id.progress);
    }

    public void showExpectText() {
        expectText.setVisibility(VISIBLE);
        dlStatus.setVisibility(GONE);
        progressView.setVisibility(GONE);
    }

    /**
     * resColor is a colour resource id, not a colour value. It is resolved through getResources()
     * for the text colour and is also passed to ViewTintUtils for the label's stroke.
     */
    public void showStatus(String text, int resColor) {
        dlStatus.setVisibility(VISIBLE);
        progressView.setVisibility(GONE);
        expectText.setVisibility(GONE);
        dlStatus.setText(text);
        dlStatus.setTextColor(getResources().getColor(resColor));
        ViewTintUtils.setStrokeColor(dlStatus, resColor);
    }

    /**
     * The total is set before the progress so that the redraw scheduled by setProgress uses the
     * new total. A total of zero is ignored by the wheel, which keeps its previous total.
     */
    public void showProgress(long currentPro, long totalPro) {
        progressView.setVisibility(VISIBLE);
        dlStatus.setVisibility(GONE);
        expectText.setVisibility(GONE);
        progressView.setmTotalProgress(totalPro);
        progressView.setProgress(currentPro);
    }
}
