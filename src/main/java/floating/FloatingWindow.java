/*
 * Manages one overlay window: it builds its LayoutParams once in the constructor, creates the view
 * on the first getView call, and adds or removes that view through the system WindowManager. show
 * adds the view, registers this object for configuration callbacks and then calls onAttached. hide
 * calls onDetach, unregisters and removes the view. Subclasses supply the params, the view and the
 * hooks, and use layoutParams as the live state they pass to updateViewLayout.
 */
package floating;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public abstract class FloatingWindow<T extends View> implements ComponentCallbacks {
    public final String tag = getClass().getSimpleName();
    public final Context context;
    public final boolean touchable;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams;
    public boolean attached;
    public T view;

    public FloatingWindow(@NonNull Context context, boolean touchable) {
        // Because the application context is stored, the window does not hold on to a caller's
        // activity.
        this.context = context.getApplicationContext();
        this.touchable = touchable;
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // From Android O, overlays drawn over other apps must use TYPE_APPLICATION_OVERLAY, whether
        // or not the window takes touches.
        params.type =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                        WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input stays with the app below; not touch modal, so touches
        // outside reach the windows behind; no layout limits, so the window may extend past the
        // screen edges.
        params.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        (touchable ? 0 : WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // Both hooks run inside this constructor, before the subclass's field initializers and
        // constructor body, so they may use context but no fields the subclass sets there.
        refreshMetrics();
        configureLayoutParams(params);
        layoutParams = params;
    }

    /**
     * 使悬浮窗展示
     */
    public void show() {
        if (attached) return;
        // Set before addView so that a nested show returns early. On any failure it is reset, and
        // if addView had succeeded the registration and the view are undone, leaving isAttached
        // false with no error thrown.
        attached = true;
        boolean added = false;
        try {
            windowManager.addView(getView(), layoutParams);
            added = true;
            context.registerComponentCallbacks(this);
            onAttached();
        } catch (Throwable t) {
            attached = false;
            if (added) {
                context.unregisterComponentCallbacks(this);
                windowManager.removeView(getView());
            }
        }
    }

    /**
     * 隐藏悬浮窗
     */
    public void hide() {
        if (!attached) return;
        attached = false;
        // onDetach runs while the view is still attached, before the callbacks are unregistered
        // and the view is removed.
        onDetach();
        context.unregisterComponentCallbacks(this);
        windowManager.removeView(getView());
    }

    @NonNull
    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public boolean isAttached() {
        return attached;
    }

    /**
     * 添加悬浮窗后调用
     */
    public void onAttached() {
    }

    /**
     * 悬浮窗移除前调用
     */
    public void onDetach() {

    }

    public void refreshMetrics() {
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    public abstract void configureLayoutParams(@NonNull WindowManager.LayoutParams params);

    @NonNull
    public abstract T createView(@NonNull Context context);

    public void onViewCreated(@NonNull T view) {
    }

    @NonNull
    public T getView() {
        // The view is created once, and later calls return the same view, even across hide and
        // show.
        if (view == null) {
            this.view = createView(context);
            onViewCreated(this.view);
        }
        return view;
    }
}
