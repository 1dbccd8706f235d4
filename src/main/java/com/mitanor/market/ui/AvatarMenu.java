/*
 * Bottom-anchored, full-width popup with change and logout buttons whose clicks go to a listener
 * supplied by the caller. show sets the activity's dim amount to 1 and, 200 ms later on the UI
 * thread, lowers the window alpha to 0.4 if the popup is still showing. Any dismissal runs
 * restoreWindow, which puts dim back to 0 and alpha to 1.
 */
package com.mitanor.market.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;

import java.util.Timer;
import java.util.TimerTask;

public class AvatarMenu extends PopupWindow implements View.OnClickListener {

    private View contentView;
    Activity activity;
    private View.OnClickListener clickListener;

    @Bind(R.id.btn_change)
    TextView btnChange;
    @Bind(R.id.btn_logout)
    TextView btnLogout;

    public AvatarMenu(Activity context, View.OnClickListener clickListener) {
        super(context);
        this.activity = context;
        this.clickListener = clickListener;
        init();
    }

    private void init() {
        contentView = View.inflate(activity, R.layout.layout_avatar_menu, null);
        // Must run before the listeners are set below, because it fills btnChange and btnLogout
        // from contentView.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOutsideTouchable(false);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupMenu);
        // Runs on every dismissal, however triggered, so the activity window never stays faded.
        setOnDismissListener(() -> restoreWindow());
        btnChange.setOnClickListener(clickListener);
        btnLogout.setOnClickListener(clickListener);
    }

    private void restoreWindow() {
        setDimAmount(activity, 0f);
        setWindowAlpha(activity, 1f);
    }

    @Override
    public void onClick(final View v) {
        dismiss();
    }

    public void show() {
        if (!isShowing()) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            setDimAmount(activity, 1f);
            // Fade the activity window shortly after the menu appears
            final Timer timer = new Timer();
            // The Timer runs on its own thread, which can't touch views, so the alpha change is
            // posted to the UI thread; the isShowing check skips it if the popup closed within the
            // 200 ms.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    activity.runOnUiThread(() -> dimWindow());
                    // Cancelling after the single run ends the timer's thread.
                    timer.cancel();
                }

                private void dimWindow() {
                    if (AvatarMenu.this.isShowing()) {
                        AvatarMenu.this.setWindowAlpha(activity, 0.4f);
                    }
                }
            }, 200L);
        }
    }

    /**
     * Reads, changes and writes back the window attributes; the new alpha takes effect only
     * through setAttributes.
     */
    public void setWindowAlpha(Activity activity, float res) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = res;
        activity.getWindow().setAttributes(lp);
    }

    public void setDimAmount(Activity activity, float dim) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // FLAG_DIM_BEHIND is added on every call and not cleared here; restoreWindow relies on a
        // dim amount of 0 to show no dimming.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.dimAmount = dim;
        activity.getWindow().setAttributes(lp);
    }
}
