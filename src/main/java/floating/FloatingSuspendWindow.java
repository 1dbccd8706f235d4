/*
 * Shows a floating download icon that, when draggable, follows the finger and snaps to the nearer
 * side of the screen. After show, a posted resetPosition switches the window to top-left gravity
 * and docks the icon at the right edge, halfway down. Drag callbacks from the layout then move the
 * window through moveTo. On release, animateSnap animates x to an edge and sets the dock state
 * when it ends. moveTo turns a target point into window offsets through computeX and computeY,
 * which depend on orientation and on the screen size kept by refreshMetrics and
 * onConfigurationChanged.
 */
package floating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;
import com.mitanor.market.floating.view.DownloadSuspendIconLayout;
import com.mitanor.market.floating.view.DownloadSuspendIconView;
import com.mitanor.market.utils.ActivityNavigator;
import com.gyf.immersionbar.ImmersionBar;

public class FloatingSuspendWindow extends FloatingWindow<DownloadSuspendIconLayout> implements DownloadSuspendIconLayout.FloatDragListener {
    /**
     * The dock state picks the icon gravity and the background in setDockState.
     */
    public static final int STATE_DRAGGING = 0;
    public static final int STATE_LEFT = 1;
    public static final int STATE_RIGHT = 2;
    public final boolean draggable;
    public final ValueAnimator moveAnimator;
    /**
     * Kept in a field so that onDetach removes the same instance that onAttached posted.
     */
    public final Runnable snapRunnable;
    public Configuration currentConfig;
    /**
     * Set by refreshMetrics, which the base constructor calls before this class's constructor body
     * runs; onConfigurationChanged updates them afterwards.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Status bar height; resetPosition adds it to the vertical centre, and a rotation adds it to y
     * before rescaling.
     */
    public int topInset;
    public DownloadSuspendIconLayout.FloatDragListener externalDragListener;

    @SuppressLint("WrongConstant")
    public FloatingSuspendWindow(Context context, boolean touchable, boolean draggable) {
        super(context, touchable);
        this.currentConfig = this.context.getResources().getConfiguration();
        this.draggable = draggable;
        this.moveAnimator = new ValueAnimator().setDuration(200);
        this.snapRunnable = this::resetPosition;
    }

    public static void applyDockState(FloatingSuspendWindow window, int state) {
        window.setDockState(state);
    }

    /**
     * Each frame moves the window to the animated x, with the fixed y that animateSnap chose.
     */
    private void updateSnapStep(View view, int targetY, ValueAnimator animation) {
        moveTo(view, (int) animation.getAnimatedValue(), targetY);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Only draggable windows are repositioned, and a change that leaves the pixel size the
        // same is ignored.
        if (!draggable) {
            return;
        }
        int newScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int newScreenHeight = context.getResources().getDisplayMetrics().heightPixels;
        if (newScreenHeight == screenHeight && newScreenWidth == screenWidth) {
            return;
        }
        currentConfig = newConfig;
        int iconWidth = getView().getWidth();
        int x = getLayoutParams().x;
        int y = getLayoutParams().y;
        // Non-zero offsets are scaled by the ratio of new to old screen size, and y first adds the
        // inset and half the icon width. For example, going from 1080 by 2340 to 2340 by 1080, x
        // 1020 becomes 1020 * 2340 / 1080 = 2210.
        int y2 = y == 0 ? 0 : (int) ((y + topInset + iconWidth / 2f) * newScreenHeight / (float) screenHeight);
        x = x == 0 ? 0 : x * newScreenWidth / screenWidth;
        x = Math.min(x, newScreenWidth);
        y2 = Math.min(y2, newScreenHeight);
        screenWidth = newScreenWidth;
        screenHeight = newScreenHeight;
        // The nearer side is chosen: 2210 on a 2340 px wide screen goes right. The edge x that
        // follows uses the same formula as animateSnap's end value.
        boolean toRight = x >= newScreenWidth - x;
        setDockState(toRight ? STATE_RIGHT : STATE_LEFT);
        x = (int) (toRight ? newScreenWidth - (currentConfig.orientation == Configuration.ORIENTATION_PORTRAIT
                        ? iconWidth / 2f
                        : 0
                )
                : (currentConfig.orientation == Configuration.ORIENTATION_PORTRAIT
                        ? iconWidth / 2f
                        : iconWidth
                )
        );
        // Within half an icon width of the bottom, y is shifted the same way as in animateSnap,
        // before computeY clamps it.
        boolean toBottom = y2 >= newScreenHeight - iconWidth / 2f;
        if (toBottom) {
            y2 = (int) (currentConfig.orientation == Configuration.ORIENTATION_PORTRAIT
                    ? y2 + iconWidth
                    : y2 - iconWidth / 2f
            );
        }
        moveTo(getView(), x, y2);
    }

    @NonNull
    @Override
    public DownloadSuspendIconLayout createView(@NonNull Context context) {
        DownloadSuspendIconLayout view = new DownloadSuspendIconLayout(context);
        // Lets children draw beyond their own bounds and over the padding.
        view.setClipChildren(false);
        view.setClipToPadding(false);
        return view;
    }

    @Override
    public void refreshMetrics() {
        super.refreshMetrics();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Uses the status bar height of the current activity when there is one, and 24 dp
        // otherwise.
        if (ActivityNavigator.getCurrentActivity() != null) {
            topInset = ImmersionBar.getStatusBarHeight(ActivityNavigator.getCurrentActivity());
        } else {
            topInset = SizeUtils.dp2px(24f);
        }
    }

    @Override
    public void onAttached() {
        super.onAttached();
        if (draggable) {
            DownloadSuspendIconLayout view = getView();
            // resetPosition reads the view's width and height, which are zero until the view is
            // laid out, so the call is posted rather than run here.
            view.post(snapRunnable);
            view.setOnFloatDragListener(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (draggable) {
            DownloadSuspendIconLayout view = getView();
            // Drops a reset that has not run yet, so it cannot update a window that has already
            // been removed.
            view.removeCallbacks(snapRunnable);
            view.setOnFloatDragListener(null);
        }
        // The listeners are removed before cancel, so a cancelled snap cannot fire its end
        // listener and set a dock state.
        moveAnimator.removeAllUpdateListeners();
        moveAnimator.removeAllListeners();
        moveAnimator.cancel();
    }

    @Override
    public void onDragStart(View view) {
        // While the icon is being dragged, it shows the dragging background and START icon
        // gravity.
        setDockState(STATE_DRAGGING);
        if (externalDragListener != null) {
            externalDragListener.onDragStart(view);
        }
    }

    @Override
    public void onDragMove(View view, float x, float y) {
        moveTo(view, (int) x, (int) y);
        if (externalDragListener != null) {
            externalDragListener.onDragMove(view, x, y);
        }
    }

    @Override
    public void onDragEnd(View view, float x, float y) {
        // On release the icon snaps to an edge instead of staying where the finger lifted.
        animateSnap(view, (int) x, (int) y);
        if (externalDragListener != null) {
            externalDragListener.onDragEnd(view, x, y);
        }
    }

    @Override
    public void configureLayoutParams(@NonNull WindowManager.LayoutParams params) {
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Until resetPosition switches the gravity to START|TOP, params x and y are offsets from
        // the right edge with the window centred vertically.
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
    }

    @Override
    public void onViewCreated(@NonNull DownloadSuspendIconLayout view) {
        super.onViewCreated(view);
        view.setBackgroundResource(R.drawable.shape_bg_download_float_slide_right);
    }

    public void setExternalOnDragListener(DownloadSuspendIconLayout.FloatDragListener listener) {
        this.externalDragListener = listener;
    }

    public final void setOnIconClickListener(DownloadSuspendIconView.IconClickListener listener) {
        getView().getIconView().setOnIconClickListener(listener);
    }

    public void updateDownloadCount(int count) {
        getView().getIconView().setDownloadCount(count);
    }

    public void setIconAndText(String text, String iconUrl) {
        DownloadSuspendIconView iconView = getView().getIconView();
        iconView.setIconUrl(iconUrl);
        iconView.setFloatingText(text);
    }

    public void setFloatingText(String text) {
        getView().getIconView().setFloatingText(text);
    }

    private void resetPosition() {
        // From here on, x and y must be absolute offsets from the top-left, because moveTo treats
        // them as screen positions. With a 1080 by 2340 portrait screen, an inset of 60 and a 120
        // px icon, the target is 1020, 1170, and the window lands at 960, 1050, flush with the
        // right edge.
        getLayoutParams().gravity = Gravity.START | Gravity.TOP;
        setDockState(STATE_RIGHT);
        moveTo(getView(), screenWidth - getView().getWidth() / 2f, topInset + screenHeight / 2f - getView().getHeight() / 2f);
    }

    public final void setDockState(int state) {
        // STATE_LEFT puts the icon at the layout's END, and every other state, dragging included,
        // puts it at START.
        DownloadSuspendIconLayout view = getView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getIconView().getLayoutParams();
        if (state == STATE_LEFT) {
            params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        } else {
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }
        view.getIconView().setLayoutParams(params);
        if (state == STATE_LEFT) {
            view.setBackgroundResource(R.drawable.shape_bg_download_float_slide_left);
        } else if (state == STATE_RIGHT) {
            view.setBackgroundResource(R.drawable.shape_bg_download_float_slide_right);
        } else {
            view.setBackgroundResource(R.drawable.shape_bg_download_float_slide_dragging);
        }
    }

    public final void moveTo(View view, float x, float y) {
        // Writes into the shared params, so the stored offsets always hold the position placed
        // last.
        WindowManager.LayoutParams params = getLayoutParams();
        params.x = computeX(view, (int) x);
        params.y = computeY(view, (int) y);
        windowManager.updateViewLayout(view, params);
    }

    public final int computeX(View view, int targetX) {
        // In portrait the target x is the icon's centre, otherwise its right edge: a 120 px icon
        // aimed at 1020 in portrait gets x 960.
        if (currentConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return (int) (targetX - view.getWidth() / 2f);
        }
        return targetX - view.getWidth();
    }

    public final int computeY(View view, int targetY) {
        // The offset is the full height in portrait and half of it otherwise, and y is clamped
        // between 0 and screenHeight minus that offset. For a 120 px portrait icon, target 500
        // gives 380 and target 50 gives 0.
        int offset = currentConfig.orientation == Configuration.ORIENTATION_PORTRAIT
                ? view.getHeight()
                : (int) (view.getHeight() / 2f);
        return Math.max(Math.min(targetY - offset, screenHeight - offset), 0);
    }

    public final void animateSnap(final View view, final int targetX, int targetY) {
        // The nearer side wins and a tie goes right: on a 1080 px screen, 540 snaps right and 539
        // snaps left.
        boolean toRight = targetX >= screenWidth - targetX;
        // The start value undoes computeX, since iconWidth - iconWidth / 2 rounds the half up, so
        // the first frame does not jump. The end value docks the icon flush: in portrait, the
        // right end 1080 - 60 = 1020 places a 120 px icon at 960, and the left end 60 places it at
        // 0.
        int iconWidth = view.getWidth();
        // Only x is animated, starting from the target x that maps back to the current params.x.
        // Every frame passes the fixed finalTargetY.
        moveAnimator.setIntValues(
                getLayoutParams().x + (currentConfig.orientation == Configuration.ORIENTATION_PORTRAIT
                        ? iconWidth - iconWidth / 2
                        : iconWidth
                ),
                (int) (toRight ? screenWidth - (currentConfig.orientation == Configuration.ORIENTATION_PORTRAIT
                                ? iconWidth / 2f
                                : 0
                        )
                        : (currentConfig.orientation == Configuration.ORIENTATION_PORTRAIT
                                ? iconWidth / 2f
                                : iconWidth
                        )
                )
        );
        // Listeners from an earlier snap are removed so that only this snap's target y and side
        // apply.
        moveAnimator.removeAllUpdateListeners();
        moveAnimator.removeAllListeners();
        // Within half an icon width of the bottom, y moves down a full icon in portrait and up
        // half an icon otherwise, before computeY clamps it.
        boolean toBottom = targetY >= screenHeight - iconWidth / 2f;
        if (toBottom) {
            targetY = (int) (currentConfig.orientation == Configuration.ORIENTATION_PORTRAIT
                    ? targetY + iconWidth
                    : targetY - iconWidth / 2f
            );
        }
        final int finalTargetY = targetY;
        moveAnimator.addUpdateListener(animation -> updateSnapStep(view, finalTargetY, animation));
        final boolean finalToRight = toRight;
        moveAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The final dock state is applied only once x reaches the edge; the dragging look
                // stays until then.
                applyDockState(FloatingSuspendWindow.this, finalToRight ? STATE_RIGHT : STATE_LEFT);
            }
        });
        moveAnimator.start();
    }
}
