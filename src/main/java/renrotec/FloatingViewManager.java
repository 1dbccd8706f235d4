package renrotec;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatAnimator;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import renrotec.animation.FloatAnimatorHolder;
import widget.callback.DismissListener;
import widget.callback.ViewAction;

/**
 * 页面内浮窗：在Activity的窗口上方加一个子窗口，按tag管理，可拖动、靠边，出现和消失时播放动画。
 */
public final class FloatingViewManager {

    private static final Map<String, Builder> SHOWING = new HashMap<>();

    private FloatingViewManager() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * Plays the exit animation of the float with this tag, then removes it and tells its
     * dismiss listener. Does nothing when no float has the tag.
     */
    public static void dismiss(String tag) {
        Builder b = SHOWING.remove(tag);
        if (b == null || b.view == null) return;
        Animator exit = b.holder.createExitAnimator();
        if (exit == null) {
            b.remove();
            return;
        }
        exit.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                b.remove();
            }
        });
        exit.start();
    }

    public static final class Builder {
        private final Activity activity;
        private final FloatConfig config = new FloatConfig();
        private int layoutId;
        private ViewAction invokeView;
        private boolean dragEnable;
        private boolean immersionStatusBar;
        private boolean animated = true;
        private String tag = "default";
        private Function1<? super DismissListener, Unit> dismissBuilder;
        private final DismissListener dismissListener = new DismissListener();
        private View view;
        private WindowManager windowManager;
        private WindowManager.LayoutParams params;
        private FloatAnimatorHolder holder;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayout(int layoutId, ViewAction invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        /** The second flag lets the float lie over the status bar. */
        public Builder setDragEnable(boolean dragEnable, boolean immersionStatusBar) {
            this.dragEnable = dragEnable;
            this.immersionStatusBar = immersionStatusBar;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            config.setSidePattern(sidePattern);
            return this;
        }

        /** Whether the float slides to its side after a drag, or jumps there. */
        public Builder setAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setAnimator(OnFloatAnimator animator) {
            config.setFloatAnimator(animator);
            return this;
        }

        public Builder setDismissListener(Function1<? super DismissListener, Unit> dismissBuilder) {
            this.dismissBuilder = dismissBuilder;
            return this;
        }

        public void show() {
            View decor = activity.getWindow().getDecorView();
            if (decor.getWindowToken() == null) {
                // The activity window is not attached yet: the panel needs its token.
                decor.post(this::show);
                return;
            }
            if (activity.isFinishing() || SHOWING.containsKey(tag)) return;
            if (dismissBuilder != null) dismissBuilder.invoke(dismissListener);
            view = LayoutInflater.from(activity).inflate(layoutId, new FrameLayout(activity), false);
            view.setTag(tag);
            windowManager = activity.getWindowManager();
            params = new WindowManager.LayoutParams();
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            params.token = decor.getWindowToken();
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | (immersionStatusBar ? WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS : 0);
            params.gravity = Gravity.START | Gravity.TOP;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            params.width = lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder = new FloatAnimatorHolder(view, params, windowManager, config);
            if (invokeView != null) invokeView.onViewAction(view);
            if (dragEnable) view.setOnTouchListener(new DragListener());
            view.setAlpha(0f);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (SHOWING.get(tag) == Builder.this) SHOWING.remove(tag);
                }
            });
            windowManager.addView(view, params);
            SHOWING.put(tag, this);
            view.post(this::enter);
        }

        private void enter() {
            if (view == null || !view.isAttachedToWindow()) return;
            Rect screen = new Rect();
            windowManager.getDefaultDisplay().getRectSize(screen);
            SidePattern side = config.getSidePattern();
            if (side == SidePattern.TOP || side == SidePattern.BOTTOM || side == SidePattern.RESULT_TOP || side == SidePattern.RESULT_BOTTOM) {
                params.x = (screen.width() - view.getWidth()) / 2;
                params.y = (side == SidePattern.TOP || side == SidePattern.RESULT_TOP) ? 0 : screen.height() - view.getHeight();
            } else if (side == SidePattern.RIGHT || side == SidePattern.RESULT_RIGHT) {
                params.x = screen.width() - view.getWidth();
            }
            windowManager.updateViewLayout(view, params);
            view.setAlpha(1f);
            Animator enter = holder.createEnterAnimator();
            if (enter != null) enter.start();
        }

        private void remove() {
            View v = view;
            view = null;
            try {
                windowManager.removeViewImmediate(v);
            } catch (Exception ignored) {
                // The activity window is already gone, and the float with it.
            }
            dismissListener.dispatch(true, tag, v);
        }

        /** Moves the float with the finger and sends it to its side when let go. */
        private final class DragListener implements View.OnTouchListener {
            private float lastX, lastY;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        params.x += (int) (event.getRawX() - lastX);
                        params.y += (int) (event.getRawY() - lastY);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        windowManager.updateViewLayout(v, params);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        toSide(v);
                        return false;
                    default:
                        return false;
                }
            }

            private void toSide(View v) {
                Rect screen = new Rect();
                windowManager.getDefaultDisplay().getRectSize(screen);
                SidePattern side = config.getSidePattern();
                int left = params.x, right = screen.width() - params.x - v.getWidth();
                int top = params.y, bottom = screen.height() - params.y - v.getHeight();
                SidePattern nearX = left < right ? SidePattern.LEFT : SidePattern.RIGHT;
                SidePattern nearY = top < bottom ? SidePattern.TOP : SidePattern.BOTTOM;
                if (side == SidePattern.AUTO_HORIZONTAL || side == SidePattern.RESULT_HORIZONTAL) side = nearX;
                else if (side == SidePattern.AUTO_VERTICAL || side == SidePattern.RESULT_VERTICAL) side = nearY;
                else if (side == SidePattern.AUTO_SIDE || side == SidePattern.RESULT_SIDE)
                    side = Math.min(left, right) < Math.min(top, bottom) ? nearX : nearY;
                boolean vertical = side == SidePattern.TOP || side == SidePattern.BOTTOM;
                int target;
                if (side == SidePattern.TOP) target = 0;
                else if (side == SidePattern.BOTTOM) target = screen.height() - v.getHeight();
                else if (side == SidePattern.LEFT) target = 0;
                else if (side == SidePattern.RIGHT) target = screen.width() - v.getWidth();
                else return;
                if (!animated) {
                    if (vertical) params.y = target; else params.x = target;
                    windowManager.updateViewLayout(v, params);
                    return;
                }
                ValueAnimator animator = ValueAnimator.ofInt(vertical ? params.y : params.x, target);
                animator.addUpdateListener(a -> {
                    if (!v.isAttachedToWindow()) return;
                    if (vertical) params.y = (int) a.getAnimatedValue(); else params.x = (int) a.getAnimatedValue();
                    windowManager.updateViewLayout(v, params);
                });
                animator.start();
            }
        }
    }
}
