/*
 * Attaches to a view that depends on any AppBarLayout sibling and reports every change of the bar
 * as a change of the child, without moving the child itself. The constructor stores the screen
 * width, the action bar and status bar heights and a 15dp size in pixels, and registers the
 * behavior with BusUtils. The first layout hooks the child's attach state so that the registration
 * follows the child's window attachment.
 */
package com.mitanor.market.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.market.R;
import com.google.android.material.appbar.AppBarLayout;

public class MineFgtBehavior extends CoordinatorLayout.Behavior<View> {
    public String TAG = this.getClass().getSimpleName();
    public Context context;
    public float screenDensity;
    public int scrollOffset;
    public int actionBarHeight;
    public int statusBarHeight;
    public int maxOffset;
    public float scrollFraction;
    public int toolbarOffset;
    public int statusBarHeightPx;
    public int dp15Px;

    public MineFgtBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // screenDensity receives the screen width in pixels.
        screenDensity = ScreenUtils.getScreenWidth();
        actionBarHeight = context.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
        statusBarHeightPx = BarUtils.getStatusBarHeight();
        dp15Px = SizeUtils.dp2px(15);

        BusUtils.register(this);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return true;
    }

    /**
     * Ensures the attach listener is added only once, however often the child is laid out.
     */
    private boolean busDetachHooked;

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        if (!busDetachHooked) {
            busDetachHooked = true;
            child.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    BusUtils.register(MineFgtBehavior.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Detaching unregisters; a later re-attach registers again through the
                    // callback above.
                    BusUtils.unregister(MineFgtBehavior.this);
                }
            });
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
