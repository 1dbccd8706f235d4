/*
 * Builds and configures PopupWindow instances through a fluent builder. PopupBuilder records
 * settings into a PopupParams. create() makes a CustomPopup, whose constructor pairs it with a
 * PopupController. It then has the params apply themselves through that controller, wires
 * debounced click listeners and measures the content view. The popup reports that measured size
 * from getWidth and getHeight, and dismiss restores the host window alpha that the params may have
 * dimmed.
 */
package popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ClickUtils;

import popup.PopupController.PopupParams;

/**
 * 自定义弹窗
 */
public class CustomPopup extends PopupWindow {
    /**
     * Set in the constructor; it owns content-view setup and forwards every window property for
     * this popup.
     */
    public PopupController controller;

    public CustomPopup(Context context) {
        controller = new PopupController(context, this);
    }

    /**
     * Static accessor the builder uses to reach the controller of a freshly created popup.
     */
    public static PopupController getController(CustomPopup popup) {
        return popup.controller;
    }

    /**
     * Reports the content view's measured width rather than the width set on the window. create()
     * measures with UNSPECIFIED specs, so this is the natural size, e.g. a layout 240px wide
     * reports 240 even when the window is WRAP_CONTENT.
     */
    @Override
    public int getWidth() {
        return controller.getContentView().getMeasuredWidth();
    }

    @Override
    public int getHeight() {
        return controller.getContentView().getMeasuredHeight();
    }

    /**
     * After the window closes, the host window alpha goes back to 1, undoing any dimming from
     * setAlpha; this needs the popup's Context to be an Activity.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        controller.setWindowAlpha(1f);
    }

    /**
     * Collects settings into a PopupParams and touches no window until create() is called; each
     * setter returns the builder for chaining.
     */
    public static class PopupBuilder {
        public final PopupParams params;
        public View.OnClickListener clickListener;

        public PopupBuilder(Context context) {
            params = new PopupParams(context);
        }

        public PopupBuilder setFocusable(boolean isFocusable) {
            params.setFocusableFlag(isFocusable);
            return this;
        }

        public PopupBuilder setAnimationStyle(int animationStyle) {
            params.setAnimationStyle(animationStyle);
            return this;
        }

        public PopupBuilder setTouchListener(View.OnTouchListener listener) {
            params.setTouchListener(listener);
            return this;
        }

        public PopupBuilder setSize(int width, int height) {
            params.setWidth(width);
            params.setHeight(height);
            return this;
        }

        public PopupBuilder setOutsideTouchable(boolean isOutsideTouchable) {
            params.setOutsideTouchableFlag(isOutsideTouchable);
            return this;
        }

        public PopupBuilder setDismissListener(OnDismissListener listener) {
            params.setDismissListener(listener);
            return this;
        }

        public PopupBuilder setAlpha(float alpha) {
            params.setAlpha(alpha);
            return this;
        }

        public PopupBuilder setBackground(Drawable background) {
            params.setBackground(background);
            return this;
        }

        /**
         * Ids and views share one clickListener field, so whichever of setClickIds or
         * setClickViews runs last decides the listener for both groups.
         */
        public PopupBuilder setClickIds(int[] clickIds, View.OnClickListener listener) {
            params.setClickViewIds(clickIds);
            clickListener = listener;
            return this;
        }

        public PopupBuilder setClickViews(View[] clickVIews, View.OnClickListener listener) {
            params.setClickViews(clickVIews);
            clickListener = listener;
            return this;
        }

        public PopupBuilder setLayoutId(int layoutId) {
            params.setLayoutId(layoutId);
            return this;
        }

        public PopupBuilder setContentView(View view) {
            params.setContentViewValue(view);
            return this;
        }

        public PopupBuilder setTouchInterceptor(View.OnTouchListener listener) {
            params.setTouchInterceptor(listener);
            return this;
        }

        /**
         * Order matters: apply must run first so the content view exists before ids are looked up
         * in it and before it is measured. apply throws IllegalArgumentException if neither a
         * content view nor a non-zero layout id was set.
         */
        public CustomPopup create() {
            CustomPopup popup = new CustomPopup(params.getContext());
            params.apply(getController(popup));
            // Null or empty arrays are skipped; the listener is attached through ClickUtils
            // single-click debouncing so quick repeat taps are filtered.
            if (params.getClickViews() != null && params.getClickViews().length > 0) {
                ClickUtils.applySingleDebouncing(params.getClickViews(), clickListener);
            }
            if (params.getClickViewIds() != null && params.getClickViewIds().length > 0) {
                View[] vs = new View[params.getClickViewIds().length];
                for (int index = 0; index < vs.length; index++) {
                    // Ids are looked up in the popup's installed content view, which is either the
                    // inflated layout or the supplied view.
                    vs[index] = getController(popup).getContentView().findViewById(params.getClickViewIds()[index]);
                }
                ClickUtils.applySingleDebouncing(vs, clickListener);
            }
            // 预先测量内容视图，供 getWidth/getHeight 使用
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            getController(popup).getContentView().measure(w, h);
            return popup;
        }
    }

}
