/*
 * Holds a popup's configuration and pushes it onto a PopupWindow. PopupParams collects the
 * builder's values, and apply() sets the content first, either a given view or a layout inflated
 * from a resource. It then sets size, touch and focus flags, window alpha, background, animation
 * and listeners. Each step goes through a static apply helper that forwards to an instance setter
 * on the controller. The controller keeps the context, the target window and the current content
 * source, and dimming changes the alpha of the hosting Activity's window, so that step needs an
 * Activity context.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
     * The view last installed as the popup's content, either inflated from layoutRes or the same
     * object as customView.
     */
    public View contentView;
    /**
     * customView and layoutRes are exclusive: setting one through its setter clears the other
     * before inflating.
     */
    public View customView;
    public int layoutRes;
    /**
     * Filled only by setWindowAlpha, so it stays null until a dim amount is applied or the popup
     * is dismissed.
     */
    public Window window;


    public PopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    /**
     * Plain holder of builder values. Unset numbers stay 0 and unset references stay null, and
     * apply() treats 0 and null as leaving the PopupWindow default, except for the two boolean
     * flags, which it always writes.
     */
    public static class PopupParams {
        public Context context;
        //内容的视图
        public View contentView;
        public int layoutRes;
        public int width;
        public int height;
        public boolean outsideTouchable;
        public View.OnTouchListener touchListener;
        public boolean focusable;
        public float dimAmount;
        public int animationStyle;
        public Drawable background;
        public View.OnTouchListener touchInterceptor;
        public PopupWindow.OnDismissListener dismissListener;
        public View[] clickViews;
        public int[] clickViewIds;

        public PopupParams(Context context) {
            this.context = context;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        /**
         * Order matters: content comes first because inflateContentView installs a transparent
         * background, which the later background step replaces. A content view wins over a layout
         * id when both are set.
         */
        public void apply(PopupController controller) {
            //1 设置布局
            if (contentView != null) {
                //直接设置View
                PopupController.applyCustomView(controller, contentView);
            } else {
                if (layoutRes != 0) {
                    //传递了布局id
                    PopupController.applyLayoutRes(controller, layoutRes);
                } else {
                    throw new IllegalArgumentException("PopupView's contentView is null");
                }
            }
            //2、设置宽高
            PopupController.applySize(controller, width, height);
            //3、设置外部是否可以touch
            PopupController.applyOutsideTouchable(controller, outsideTouchable);
            // Focus and outside touch are applied unconditionally, so leaving them unset writes
            // false to the window.
            controller.setFocusable(focusable);
            // Zero means no dimming and leaves the window alpha alone. Any other value, for
            // example 0.5f, becomes the Activity window's alpha when apply runs in build(), not
            // when the popup is shown.
            if (dimAmount != 0) {
                //设置 dimAmount  背景变暗的效果
                controller.setWindowAlpha(dimAmount);
            }
            if (background != null) {
                //设置背景
                PopupController.applyBackground(controller, background);
            }
            //设置 popup 的动画
            if (animationStyle != 0) {
                PopupController.applyAnimationStyle(controller, animationStyle);
            }
            //设置 popup touch listener
            if (touchListener != null) {
                PopupController.applyTouchListener(controller, touchListener);
            }
            //设置 popup 触摸拦截
            if (touchInterceptor!=null){
                PopupController.applyTouchInterceptor(controller,touchInterceptor);
            }
            if (dismissListener!=null){
                PopupController.applyDismissListener(controller,dismissListener);
            }

        }

        /**
         * The getters and setters below only read and write the matching fields, with no
         * validation or copying of arrays.
         */
        public int getAnimationStyle() {
            return animationStyle;
        }

        public float getDimAmount() {
            return dimAmount;
        }

        public Drawable getBackground() {
            return background;
        }

        public PopupWindow.OnDismissListener getDismissListener() {
            return dismissListener;
        }

        public int getHeight() {
            return height;
        }

        public int[] getClickViewIds() {
            return clickViewIds;
        }

        public Context getContext() {
            return context;
        }

        public int getLayoutRes() {
            return layoutRes;

        }

        public View getContentView() {
            return contentView;
        }

        public View.OnTouchListener getTouchInterceptor() {
            return touchInterceptor;
        }

        public View.OnTouchListener getTouchListener() {
            return touchListener;
        }

        public View[] getClickViews() {
            return clickViews;
        }

        public int getWidth() {
            return width;
        }

        public boolean isFocusable() {
            return focusable;
        }

        public boolean isOutsideTouchable() {
            return outsideTouchable;
        }

        public void setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
        }

        public void setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
        }

        public void setBackground(Drawable background) {
            this.background = background;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public void setDismissListener(PopupWindow.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
        }

        public void setTouchInterceptor(View.OnTouchListener touchInterceptor) {
            this.touchInterceptor = touchInterceptor;
        }

        public void setTouchListener(View.OnTouchListener touchListener) {
            this.touchListener = touchListener;
        }

        public void setFocusable(boolean focusable) {
            this.focusable = focusable;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setClickViewIds(int[] clickViewIds) {
            this.clickViewIds = clickViewIds;
        }

        public void setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
        }

        public void setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
        }

        public void setContentView(View contentView) {
            this.contentView = contentView;
        }

        public void setClickViews(View[] clickViews) {
            this.clickViews = clickViews;
        }
    }

    /**
     * Each static apply helper forwards to the controller's instance setter, which in turn
     * forwards to the PopupWindow.
     */
    public static void applyTouchInterceptor(PopupController controller, View.OnTouchListener touchInterceptor) {
        controller.setTouchInterceptor(touchInterceptor);
    }

    public static void applyDismissListener(PopupController controller, PopupWindow.OnDismissListener dismissListener) {
        controller.setDismissListener(dismissListener);
    }

    private void setDismissListener(PopupWindow.OnDismissListener dismissListener) {
        popupWindow.setOnDismissListener(dismissListener);
    }

    private void setTouchInterceptor(View.OnTouchListener touchInterceptor) {
        popupWindow.setTouchInterceptor(touchInterceptor);
    }

    private void setTouchListener(View.OnTouchListener touchInterceptor) {
        popupWindow.setTouchInterceptor(touchInterceptor);
    }


    /**
     * Reads the content from the PopupWindow, which after inflateContentView is the same object as
     * the contentView field.
     */
    public View getContentView() {
        return popupWindow.getContentView();
    }

    public Window getWindow() {
        return window;
    }

    public static void applyLayoutRes(PopupController controller, int layoutRes) {
        controller.setLayoutRes(layoutRes);
    }

    public static void applySize(PopupController controller, int width, int height) {
        controller.setSize(width, height);

    }

    //设置宽高
    public final void setSize(int width, int height) {
        // If either dimension is 0, both become WRAP_CONTENT: setSize(300, 0) gives a wrapped
        // width too. Otherwise the values pass to PopupWindow as given, so layout constants such
        // as MATCH_PARENT also pass through.
        if (width == 0 || height == 0) {
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
        }
    }

    public static void applyOutsideTouchable(PopupController controller, boolean outsideTouchable) {
        controller.setOutsideTouchable(outsideTouchable);
    }

    public static void applyCustomView(PopupController controller, View customView) {
        controller.setCustomView(customView);
    }

    public static void applyBackground(PopupController controller, Drawable background) {
        controller.setBackground(background);
    }

    public static void applyAnimationStyle(PopupController controller, int animationStyle) {
        controller.setAnimationStyle(animationStyle);
    }

    public static void applyTouchListener(PopupController controller, View.OnTouchListener touchListener) {
        controller.setTouchListener(touchListener);
    }

    /**
     * 设置动画
     */
    public final void setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    /**
     * 设置背景透明度
     */
    public void setWindowAlpha(float dimAmount) {
        // The cast throws ClassCastException when the popup was built from a context that is not
        // an Activity, such as the application context.
        window = ((Activity) this.context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The alpha applies to the whole Activity window, from 0 for transparent to 1 for opaque;
        // dismiss() sets it back to 1.
        params.alpha = dimAmount;
        window.setAttributes(params);
    }

    /**
     * 设置背景
     */
    public final void setBackground(Drawable background) {
        popupWindow.setBackgroundDrawable(background);
    }

    /**
     * 设置 popup 是否可以获取焦点
     */
    public final void setFocusable(boolean focusable) {
        popupWindow.setFocusable(focusable);
    }

    /**
     * 外部是否可以touch
     */
    public final void setOutsideTouchable(boolean touchable) {
        popupWindow.setOutsideTouchable(touchable);
    }

    /**
     * Dropping any custom view lets inflateContentView take the layout branch.
     */
    public final void setLayoutRes(int layoutRes) {
        customView = null;
        this.layoutRes = layoutRes;
        inflateContentView();
    }


    /**
     * Clearing layoutRes is needed because inflateContentView checks the layout id first and would
     * otherwise inflate it instead of using this view.
     */
    public final void setCustomView(View customView) {
        this.customView = customView;
        layoutRes = 0;
        inflateContentView();
    }

    //填充layout
    @SuppressLint("WrongConstant")
    public final void inflateContentView() {
        // Inflating with a null parent means the layout root's own layout params are not applied,
        // and the popup's size comes from setSize instead. When neither source is set, contentView
        // keeps its previous value.
        if (layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        } else if (customView != null) {
            contentView = customView;
        }
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Every content change resets the background to transparent; a background from PopupParams
        // is set after this and replaces it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置内容
        popupWindow.setContentView(contentView);

    }


}
