/*
 * Builds a PopupWindow subclass through a fluent Builder that stores settings in a
 * PopupController.PopupParams. On build() it creates the popup and has the params push every
 * setting onto the popup's PopupController. It then attaches debounced click handlers and measures
 * the content view. The popup reports its content's measured size as its width and height, so
 * those values mean nothing until build() has run its measure step. Dismissing resets the host
 * window's alpha, which a dim amount may have lowered.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ClickUtils;

public class CustomPopup extends PopupWindow {
    /**
     * Created in the constructor and bound to this popup; every setting reaches the underlying
     * PopupWindow through it.
     */
    public PopupController controller;

    public static class Builder {
        public final PopupController.PopupParams params;
        /**
         * Shared by the view array and the id array: whichever of setClickViews or setClickViewIds
         * is called last supplies the listener for both.
         */
        public View.OnClickListener clickListener;

        public Builder(Context context) {
            params = new PopupController.PopupParams(context);
        }

        public CustomPopup build() {
            //构建出popup 设置参数 创建对象
            CustomPopup customPopup = new CustomPopup(params.getContext());
            // apply throws IllegalArgumentException when neither a content view nor a non-zero
            // layout id was set. In that case build fails before any click wiring or measuring
            // happens.
            params.apply(CustomPopup.getController(customPopup));

            //设置点击事件
            if (params.getClickViews() != null && params.getClickViews().length > 0) {
                // ClickUtils wraps the listener with single-click debouncing, so rapid repeated
                // taps on these views fire it once.
                ClickUtils.applySingleDebouncing(params.getClickViews(), clickListener);
            }

            if (params.getClickViewIds() != null && params.getClickViewIds().length > 0) {
                // Each id is looked up in the popup's content view. An id that is absent
                // from that view leaves a null entry in the array.
                View[] views = new View[params.getClickViewIds().length];
                for (int i = 0; i < views.length; i++) {
                    views[i] = customPopup.controller.getContentView().findViewById(params.getClickViewIds()[i]);
                }
                ClickUtils.applySingleDebouncing(views, clickListener);
            }
            // Both specs are UNSPECIFIED with size 0, so the content measures to its own natural
            // size whatever was given to setSize; getWidth and getHeight return this result.
            int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            //处理宽高
            customPopup.controller.getContentView().measure(width, height);

            return customPopup;
        }

        /**
         * 设置动画
         */
        public Builder setAnimationStyle(int animationStyle) {
            params.setAnimationStyle(animationStyle);
            return this;
        }

        /**
         * 设置 dim 阴影
         */
        public Builder setDimAmount(float dimAmount) {
            params.setDimAmount(dimAmount);
            return this;
        }


        /**
         * 设置背景
         */
        public Builder setBackground(Drawable background) {
            params.setBackground(background);
            return this;
        }

        /**
         * 设置 popup dismiss listener
         */
        public Builder setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
            params.setDismissListener(dismissListener);
            return this;
        }

        /**
         * 设置焦点
         */
        public Builder setFocusable(boolean focusable) {
            params.setFocusable(focusable);
            return this;
        }

        /**
         * 外部是否可以touch
         */
        public Builder setOutsideTouchable(boolean touchable) {
            params.setOutsideTouchable(touchable);
            return this;
        }

        /**
         * 设置了需要点击的view
         */
        public Builder setClickViewIds(int[] view, View.OnClickListener clickListener) {
            params.setClickViewIds(view);
            this.clickListener = clickListener;
            return this;
        }

        /**
         * 设置了需要点击的view
         */
        public Builder setClickViews(View[] view, View.OnClickListener clickListener) {
            params.setClickViews(view);
            this.clickListener = clickListener;
            return this;
        }

        /**
         * 设置 是否拦截 点击 event
         */
        public Builder setTouchInterceptor(View.OnTouchListener interceptor) {
            params.setTouchInterceptor(interceptor);
            return this;
        }

        public Builder setTouchListener(View.OnTouchListener listener) {
            params.setTouchListener(listener);
            return this;
        }

        /**
         * The id is only stored here; inflation happens later, inside build() through
         * PopupParams.apply.
         */
        public Builder setContentViewId(int layoutId) {
            //保存layoutId 供后续使用
            params.setLayoutRes(layoutId);
            return this;

        }

        /**
         * 设置直接传入contentView
         */
        public Builder setContentView(View contentView) {
            params.setContentView(contentView);
            return this;
        }

        /**
         * A zero in either argument makes the controller use WRAP_CONTENT for both dimensions.
         */
        public Builder setSize(int width, int height) {
            params.setWidth(width);
            params.setHeight(height);
            return this;
        }
    }

    public static PopupController getController(CustomPopup customPopup) {
        return customPopup.controller;
    }

    /**
     * Only the controller receives the context; the popup itself is created through the implicit
     * no-argument PopupWindow constructor.
     */
    public CustomPopup(Context context) {
        controller = new PopupController(context, this);
    }


    /**
     * Restores full opacity of the host window after the popup closes, undoing an alpha set from a
     * non-zero dim amount. It runs even when no dim amount was set, and it needs the same Activity
     * context.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        controller.setWindowAlpha(1.0f);
    }

    /**
     * Returns the content view's measured height, not the height passed to PopupWindow; until
     * build() measures the content this is 0.
     */
    @Override
    public int getHeight() {
        return controller.getContentView().getMeasuredHeight();
    }

    /**
     * Like getHeight, this reflects the natural content width from the UNSPECIFIED measure in
     * build(), not a fixed width from setSize.
     */
    @Override
    public int getWidth() {
        return controller.getContentView().getMeasuredWidth();
    }
}
