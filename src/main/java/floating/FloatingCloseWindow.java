/*
 * Shows a full-width overlay at the bottom of the screen that holds a close icon, and animates it
 * in two ways. slideAnimator shifts the whole layout down by its own height, and scaleAnimator
 * grows the icon to 1.12 times its size. slideIn plays the slide forward and hides the view at the
 * end; slideOut reverses it and makes the view visible at the start. The window itself never takes
 * touches, so touch positions must be tested with isInsideCloseIcon before expand or shrink is
 * called. onDetach strips the slide listeners, and slideOut adds them back.
 */
package floating;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ReflectUtils;
import com.mitanor.market.floating.view.DownloadFloatingCloseLayout;

import java.util.ArrayList;

public class FloatingCloseWindow extends FloatingWindow<DownloadFloatingCloseLayout> {
    /**
     * Registered only for the forward slide in slideIn, so the view is set GONE once the layout
     * has moved a full height down.
     */
    public final Animator.AnimatorListener hideListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(@NonNull Animator animation) {
        }

        @Override
        public void onAnimationEnd(@NonNull Animator animation) {
            getView().setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(@NonNull Animator animation) {
        }

        @Override
        public void onAnimationRepeat(@NonNull Animator animation) {
        }
    };
    /**
     * Registered for the reversed slide in slideOut; setting VISIBLE at the start shows the layout
     * before it moves up from its offset below.
     */
    public final Animator.AnimatorListener showListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(@NonNull Animator animation) {
            getView().setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(@NonNull Animator animation) {
        }

        @Override
        public void onAnimationCancel(@NonNull Animator animation) {
        }

        @Override
        public void onAnimationRepeat(@NonNull Animator animation) {
        }
    };
    /**
     * Drives translationY as a fraction of the layout height over 300 ms; slideIn, slideOut and
     * onDetach swap its listeners instead of building a new animator.
     */
    public final ValueAnimator slideAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
    public final ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1f, 1.12f).setDuration(100);
    /**
     * Tracks whether the scale is at or heading to 1.12, so repeated expand or shrink calls during
     * a drag do not restart the animation.
     */
    public boolean isEnlarged;

    public FloatingCloseWindow(@NonNull Context context, boolean touchable) {
        super(context, touchable);
    }

    /**
     * Maps the slide fraction to a downward offset: at 0.5 a 600 px tall layout moves 300 px, and
     * at 1 it sits a full height lower.
     */
    public static void updateSlideTranslation(DownloadFloatingCloseLayout view, ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        view.setTranslationY(value * view.getHeight());
    }

    public static void updateCloseScale(ImageView closeIcon, ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        closeIcon.setScaleX(value);
        closeIcon.setScaleY(value);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // On rotation the height becomes a quarter of the display height in portrait and a third
        // otherwise; a 2400 px tall portrait display gives 600 px.
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        WindowManager.LayoutParams params = getLayoutParams();
        params.height = (int) (screenHeight / (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ? 4f : 3f));
        windowManager.updateViewLayout(getView(), params);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes every update listener, including the one from onViewCreated; getView caches the
        // view, so onViewCreated does not run again, and slideOut adds a listener back.
        slideAnimator.removeAllUpdateListeners();
        slideAnimator.removeListener(showListener);
        slideAnimator.removeListener(hideListener);
        // The listeners are removed before cancel, so no end callback fires; the view is then
        // forced to GONE, the state it has after createView.
        slideAnimator.cancel();
        getView().setVisibility(View.GONE);
    }

    public void shrink() {
        if (isEnlarged) {
            // reverse plays from the current value back to 1, so a shrink during the grow does not
            // jump.
            scaleAnimator.reverse();
            isEnlarged = false;
        }
    }

    public void expand() {
        if (!isEnlarged) {
            isEnlarged = true;
            scaleAnimator.start();
        }
    }

    /**
     * getDrawingRect gives the icon's size in its own coordinates, and the edges are then moved to
     * its screen position. With no scroll, a 100 px icon at screen position 50, 800 gives the
     * rectangle 50,800 to 150,900. The point is truncated to ints before the test.
     */
    public boolean isInsideCloseIcon(float x, float y) {
        ImageView closeIcon = getView().getCloseIcon();
        Rect rect = new Rect();
        closeIcon.getDrawingRect(rect);
        int[] pos = new int[2];
        closeIcon.getLocationOnScreen(pos);
        rect.left = pos[0];
        rect.top = pos[1];
        rect.right = rect.right + pos[0];
        rect.bottom = rect.bottom + pos[1];
        // x,y是否在关闭图标区域
        return rect.contains((int) x, (int) y);
    }


    /**
     * Plays from 0 to 1, which moves the layout down by its own height; both listeners are removed
     * first, so only hideListener runs and it is never added twice.
     */
    public void slideIn() {
        slideAnimator.removeListener(showListener);
        slideAnimator.removeListener(hideListener);
        slideAnimator.addListener(hideListener);
        slideAnimator.start();
    }

    public void slideOut() {
        // Drops hideListener so the view is not set GONE when this reversed run ends.
        slideAnimator.removeListener(hideListener);
        try {
            // Reads the animator's private mUpdateListeners list with ReflectUtils. An update
            // listener is added only when none is registered, as after onDetach, so repeated
            // slideOut calls do not stack translation updates.
            ArrayList<?> updateListeners =
                    (ArrayList<?>) ReflectUtils.reflect(slideAnimator)
                            .field("mUpdateListeners")
                            .get();
            if (updateListeners == null || updateListeners.isEmpty()) {
                slideAnimator.addUpdateListener(this::onSlideUpdate);
            }
        } catch (Exception ignored) {
            // If the field cannot be read, the fallback listener is added without that check.
            slideAnimator.addUpdateListener(this::onSlideUpdateFallback);
        }
        slideAnimator.addListener(showListener);
        // reverse on an animator that is not running plays from 1 down to 0, which returns the
        // layout to its rest position.
        slideAnimator.reverse();
    }

    private void onSlideUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        DownloadFloatingCloseLayout view = getView();
        view.setTranslationY(value * view.getHeight());
    }

    private void onSlideUpdateFallback(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        DownloadFloatingCloseLayout view = getView();
        view.setTranslationY(value * view.getHeight());
    }

    @Override
    public void onViewCreated(@NonNull DownloadFloatingCloseLayout view) {
        super.onViewCreated(view);
        // Runs once per view because getView creates the view once; these listeners tie both
        // animators to this view and its close icon.
        slideAnimator.addUpdateListener(animation -> {
            updateSlideTranslation(view, animation);
        });
        ImageView closeIcon = view.getCloseIcon();
        scaleAnimator.addUpdateListener(animation -> {
            updateCloseScale(closeIcon, animation);
        });
    }

    @SuppressLint("InflateParams")
    @Override
    @NonNull
    public DownloadFloatingCloseLayout createView(@NonNull Context context) {
        DownloadFloatingCloseLayout layout = new DownloadFloatingCloseLayout(context);
        // Starts hidden; showListener makes it visible when a slide-out begins.
        layout.setVisibility(View.GONE);
        return layout;
    }

    @Override
    public void configureLayoutParams(@NonNull WindowManager.LayoutParams params) {
        // FLAG_NOT_TOUCHABLE is always added here, so this window passes touches through even when
        // touchable is true.
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Uses the same portrait and other-orientation ratio as onConfigurationChanged, applied to
        // ScreenUtils.getAppScreenHeight().
        params.height = (int) (ScreenUtils.getAppScreenHeight() / (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 4f : 3f));
        params.gravity = android.view.Gravity.BOTTOM;
    }
}
