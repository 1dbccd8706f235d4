/*
 * Wraps a PopupWindow and pushes configuration into it. PopupParams holds the raw builder values,
 * and its apply() replays them onto a controller in a fixed order: content first, then size,
 * touch, focus, alpha, background, animation and listeners. The controller's setters forward to
 * the PopupWindow, and setupPopup builds the content view from a layout id or a supplied view and
 * installs it. setWindowAlpha dims or restores the host Activity window, which requires the
 * Context to be an Activity.
 */
package popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupController {
    public Context context;
    public PopupWindow popupWindow;

    /**
     * Only stores references; no view is built until setLayoutId or setCustomView runs setupPopup.
     */
    public PopupController(Context context, final PopupWindow pw) {
        this.context = context;
        this.popupWindow = pw;
    }

    /**
     * contentView is the last view built by setupPopup. customView and layoutId are alternative
     * sources, and setting one clears the other. window stays null until setWindowAlpha runs.
     */
    public View contentView;
    public View customView;
    public int layoutId;
    public Window window;

    /**
     * Plain holder of builder settings; apply() treats zero-valued ints and floats and null
     * references as not set.
     */
    public static class PopupParams {
        public Context context;
        public int width;
        public boolean focusable;
        public int height;
        public View contentView;
        public int[] clickViewIds;
        public View[] clickViews;
        public int layoutId;
        public float alpha;
        public Drawable background;
        public boolean outsideTouchable;
        public int animationStyle;
        public PopupWindow.OnDismissListener dismissListener;
        public View.OnTouchListener touchInterceptor;
        public View.OnTouchListener touchListener;


        public PopupParams(Context context) {
            this.context = context;
        }

        /**
         * A supplied view wins over a layout id; with neither, this throws before any other
         * property is touched.
         */
        public void apply(PopupController p) {
            if (contentView != null) p.setCustomView(contentView);
            else if (layoutId != 0) p.setLayoutId(layoutId);
            else throw new IllegalArgumentException("PopupView's contentView is null");
            // Width and height default to 0, which setSize turns into WRAP_CONTENT for both.
            p.setSize(width, height);
            p.setOutsideTouchable(outsideTouchable);
            p.setFocusable(focusable);
            // Alpha 0 means not set, so the host window is dimmed only for a non-zero value, e.g.
            // setAlpha(0.5f) sets the Activity window alpha to 0.5 at create time; an alpha of
            // exactly 0 can't be requested this way.
            if (alpha != 0f) p.setWindowAlpha(alpha);
            // Runs after setupPopup, so a supplied background replaces the transparent
            // ColorDrawable installed there.
            if (background != null) p.setBackgroundDrawable(background);
            if (animationStyle != 0) p.setAnimationStyle(animationStyle);
            // Both listeners end in PopupWindow.setTouchInterceptor, so when both are set the
            // interceptor, applied second, is the one kept.
            if (touchListener != null) p.setTouchListener(touchListener);
            if (touchInterceptor != null) p.setTouchInterceptor(touchInterceptor);
            if (dismissListener != null) p.setDismissListener(dismissListener);
        }

        public View getContentView() {
            return contentView;
        }

        public int[] getClickViewIds() {
            return clickViewIds;
        }

        public float getAlpha() {
            return alpha;
        }

        public int getHeight() {
            return height;
        }

        public int getAnimationStyle() {
            return animationStyle;
        }

        public int getWidth() {
            return width;
        }

        public void setFocusableFlag(boolean isFocusable) {
            this.focusable = isFocusable;
        }

        public void setOutsideTouchableFlag(boolean isOutsideTouchable) {
            this.outsideTouchable = isOutsideTouchable;
        }

        public boolean isOutsideTouchable() {
            return outsideTouchable;
        }

        public void setBackground(Drawable background) {
            this.background = background;
        }

        public boolean isFocusable() {
            return focusable;
        }

        public Drawable getBackground() {
            return background;
        }

        public void setDismissListener(PopupWindow.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
        }

        public void setTouchInterceptor(View.OnTouchListener touchInterceptor) {
            this.touchInterceptor = touchInterceptor;
        }

        public View.OnTouchListener getTouchInterceptor() {
            return touchInterceptor;
        }

        public View.OnTouchListener getTouchListener() {
            return touchListener;
        }

        public PopupWindow.OnDismissListener getDismissListener() {
            return dismissListener;
        }

        public void setTouchListener(View.OnTouchListener touchListener) {
            this.touchListener = touchListener;
        }

        public void setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setClickViews(View[] clickViews) {
            this.clickViews = clickViews;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setContentViewValue(View contentView) {
            this.contentView = contentView;
        }

        public int getLayoutIdValue() {
            return layoutId;
        }

        public void setLayoutId(int layoutId) {
            this.layoutId = layoutId;
        }

        public void setClickViewIds(int[] clickViewIds) {
            this.clickViewIds = clickViewIds;
        }

        public void setAlpha(float alpha) {
            this.alpha = alpha;
        }

        public Context getContext() {
            return context;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public View[] getClickViews() {
            return clickViews;
        }
    }

    /**
     * Clears customView before setupPopup so the layout id is used; setupPopup checks layoutId
     * first in any case.
     */
    public final void setLayoutId(int layout_Id) {
        this.customView = null;
        layoutId = layout_Id;
        setupPopup();
    }

    /**
     * Zeroing layoutId matters because setupPopup prefers a non-zero layoutId over customView.
     */
    public final void setCustomView(View v) {
        this.customView = v;
        this.layoutId = 0;
        this.setupPopup();
    }

    /**
     * Reads from the PopupWindow, not the contentView field, so it reflects whatever was last
     * passed to setContentView.
     */
    public View getContentView() {
        return popupWindow.getContentView();
    }

    /**
     * Inflating with a null root means the layout root's layout_ attributes are ignored, and the
     * size comes from setSize instead. If neither source is set, the previous contentView is
     * installed again.
     */
    @SuppressLint("WrongConstant")
    public final void setupPopup() {
        if (layoutId != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        } else if (customView != null) {
            contentView = customView;
        }
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A fully transparent background is installed by default; apply() may replace it
        // afterwards.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setContentView(contentView);
    }

    /**
     * Changes the alpha of the whole Activity window, not of the popup. A non-Activity Context
     * fails the cast with ClassCastException. Called with 1f on dismiss to restore full opacity.
     */
    public void setWindowAlpha(float bgAlpha) {
        window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = bgAlpha;
        window.setAttributes(params);
    }

    /**
     * Null until setWindowAlpha has run at least once.
     */
    public Window getWindow() {
        return window;
    }

    public final void setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    /**
     * If either side is 0, both become WRAP_CONTENT, e.g. (300, 0) wraps both dimensions.
     * Otherwise the values pass through unchanged, so -1 and -2 act as MATCH_PARENT and
     * WRAP_CONTENT.
     */
    public final void setSize(int width, int height) {
        if (width == 0 || height == 0) {
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
        }
    }

    public final void setOutsideTouchable(boolean isOutsideTouchable) {
        popupWindow.setOutsideTouchable(isOutsideTouchable);
    }

    public final void setFocusable(boolean isFocusable) {
        popupWindow.setFocusable(isFocusable);
    }

    public final void setBackgroundDrawable(Drawable background) {
        popupWindow.setBackgroundDrawable(background);
    }

    /**
     * Targets the window's touch interceptor, the same slot as setTouchInterceptor below, so each
     * overwrites the other.
     */
    private void setTouchListener(View.OnTouchListener touchListener) {
        popupWindow.setTouchInterceptor(touchListener);
    }

    private void setTouchInterceptor(View.OnTouchListener touchInterceptor) {
        popupWindow.setTouchInterceptor(touchInterceptor);
    }

    private void setDismissListener(PopupWindow.OnDismissListener dismissListener) {
        popupWindow.setOnDismissListener(dismissListener);
    }

///////////////////////////////////////////////////////////////////////////
// 功    能：给PopupWindow设置参数
///////////////////////////////////////////////////////////////////////////

    /**
     * 设置点击外部区域是否可触摸
     */
    public static void applyOutsideTouchable(PopupController controller, boolean outsideTouchable) {
        // These static helpers forward to the controller's setters, including the private ones,
        // for code that holds a controller rather than a builder.
        controller.setOutsideTouchable(outsideTouchable);
    }

    /**
     * 拦截触摸事件
     */
    public static void applyTouchInterceptor(PopupController controller, View.OnTouchListener touchInterceptor) {
        controller.setTouchInterceptor(touchInterceptor);
    }

    /**
     * TouchListener
     */
    public static void applyTouchListener(PopupController controller, View.OnTouchListener touchListener) {
        // Ends in the same PopupWindow.setTouchInterceptor call as applyTouchInterceptor, so the
        // later of the two wins.
        controller.setTouchListener(touchListener);
    }

    /**
     * 动画样式
     */
    public static void applyAnimationStyle(PopupController controller, int animationStyle) {
        controller.setAnimationStyle(animationStyle);
    }

    /**
     * 设置背景
     */
    public static void applyBackground(PopupController controller, Drawable background) {
        controller.setBackgroundDrawable(background);
    }

    /**
     * 设置消失监听
     */
    public static void applyDismissListener(PopupController controller, PopupWindow.OnDismissListener dismissListener) {
        controller.setDismissListener(dismissListener);
    }

    /**
     * 设置 layoutId
     */
    public static void applyLayoutId(PopupController controller, int layoutId) {
        // Discards any custom view and inflates a fresh content view from the id.
        controller.setLayoutId(layoutId);
    }

    /**
     * 设置 view
     */
    public static void applyContentView(PopupController controller, View customView) {
        // Discards any layout id and installs the given view as the content.
        controller.setCustomView(customView);
    }

    /**
     * 设置宽高
     */
    public static void applySize(PopupController controller, int width, int height) {
        controller.setSize(width, height);
    }
}
