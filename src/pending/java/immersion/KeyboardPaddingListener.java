/*
 * Keeps content clear of the soft keyboard by raising one view's bottom padding when the keyboard
 * opens and restoring it when it closes. The constructor picks that view and saves its padding.
 * enable registers this object once on the decor view's tree observer and disable removes it. Each
 * global layout measures the keyboard from the visible display frame, acts only when that height
 * changes and reports the result to the bar params' listener.
 */
package immersion;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.BarConfig;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.BarHide;

/**
 * Adjusts the bottom padding of the content view when the soft keyboard is shown or hidden.
 */
public class KeyboardPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public Window window;
    public ImmersionBar immersionBar;
    public View decorView;
    public View targetView;
    /**
     * The view that takes every padding change: targetView when one was found, otherwise the
     * content frame.
     */
    public View paddedView;

    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    /**
     * Saved from targetView at construction and restored when the keyboard closes; these stay zero
     * when there is no targetView.
     */
    public int paddingBottom = 0;

    public boolean listening;
    /**
     * Raw keyboard height from the last handled layout; it starts at 0, so a first layout without
     * a keyboard does nothing.
     */
    public int lastKeyboardHeight;

    public KeyboardPaddingListener(ImmersionBar immersionBar) {
        this.immersionBar = immersionBar;
        window = immersionBar.lI1I1();
        decorView = window.getDecorView();

        FrameLayout contentView = decorView.findViewById(android.R.id.content);
        if (immersionBar.L1ii1()) {
            Fragment supportFragment = immersionBar.LII();
            if (supportFragment != null) {
                targetView = supportFragment.getView();
            } else {
                android.app.Fragment fragment = immersionBar.lL();
                if (fragment != null) {
                    targetView = fragment.getView();
                }
            }
        } else {
            targetView = contentView.getChildAt(0);
            // A DrawerLayout is replaced by its first child, so the drawer container itself is
            // never padded.
            if (targetView != null && targetView instanceof DrawerLayout) {
                targetView = ((DrawerLayout) targetView).getChildAt(0);
            }
        }

        if (targetView != null) {
            paddingLeft = targetView.getPaddingLeft();
            paddingTop = targetView.getPaddingTop();
            paddingRight = targetView.getPaddingRight();
            paddingBottom = targetView.getPaddingBottom();
        }

        if (targetView != null) {
            paddedView = targetView;
        } else {
            paddedView = contentView;
        }
    }

    public void enable(int softInputMode) {
        // Below KitKat nothing happens and listening stays false, so applyPadding and disable then
        // do nothing as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setSoftInputMode(softInputMode);

            // The flag stops repeated enable calls from registering twice, but the soft input mode
            // is still set on every call.
            if (!listening) {
                decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
                listening = true;
            }
        }
    }

    public void disable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && listening) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            listening = false;
        }
    }

    public void applyPadding() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && listening) {
            if (targetView != null) {
                paddedView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            } else {
                paddedView.setPadding(immersionBar.i丨1I1I1l(), immersionBar.丨1(), immersionBar.iI丨1LI(), immersionBar.LL());
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        // Even while registered, the handler does nothing unless keyboardEnable is set.
        if (immersionBar != null && immersionBar.getBarParams() != null && immersionBar.getBarParams().keyboardEnable) {
            BarConfig barConfig = immersionBar.getBarConfig();

            int usableHeightCanDrawIgnoringStatusBar;
            if (barConfig.Ll丨1()) {
                usableHeightCanDrawIgnoringStatusBar = barConfig.I丨L();
            } else {
                usableHeightCanDrawIgnoringStatusBar = barConfig.l丨Li1LL();
            }

            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            //软键盘的高度
            int keyboardHeight = paddedView.getHeight() - rect.bottom;
            // Example: a view 2000 px tall with a frame bottom of 1200 gives 800. Equal values on
            // consecutive layouts are skipped, so padding is rewritten only when the height
            // changes.
            if (keyboardHeight != lastKeyboardHeight) {
                lastKeyboardHeight = keyboardHeight;
                boolean isPopup = false;

                // When the content frame fits system windows, no padding is set and only the popup
                // state is worked out.
                if (!ImmersionBar.checkFitsSystemWindows(window.getDecorView().findViewById(android.R.id.content))) {
                    if (targetView != null) {
                        if (immersionBar.getBarParams().isSupportActionBar) {
                            keyboardHeight = keyboardHeight + immersionBar.I丨() + barConfig.L丨1丨1丨I();
                        }

                        if (immersionBar.getBarParams().fits) {
                            keyboardHeight = keyboardHeight + barConfig.L丨1丨1丨I();
                        }
                        // With a saved bottom padding of 16 and a threshold of 100, a height of
                        // 800 gives padding 816 and popup, and a height of 0 gives back 16.
                        int bottomPadding;
                        //弹出软键盘
                        if (keyboardHeight > usableHeightCanDrawIgnoringStatusBar) {
                            isPopup = true;
                            bottomPadding = paddingBottom + keyboardHeight;
                        } else {
                            //收起软键盘
                            bottomPadding = paddingBottom;
                        }
                        paddedView.setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding);
                    } else {
                        int bottomHeight = immersionBar.LL();
                        // The threshold is subtracted before the comparison, so popup needs a raw
                        // height above twice the threshold. Raw 800 with threshold 100 gives 700,
                        // which passes, and the bottom becomes 800 again.
                        keyboardHeight = keyboardHeight - usableHeightCanDrawIgnoringStatusBar;
                        //弹出软键盘
                        if (keyboardHeight > usableHeightCanDrawIgnoringStatusBar) {
                            isPopup = true;
                            bottomHeight = keyboardHeight + usableHeightCanDrawIgnoringStatusBar;
                        }
                        paddedView.setPadding(immersionBar.i丨1I1I1l(), immersionBar.丨1(), immersionBar.iI丨1LI(), bottomHeight);
                    }
                } else {
                    keyboardHeight = keyboardHeight - usableHeightCanDrawIgnoringStatusBar;
                    //弹出软键盘
                    if (keyboardHeight > usableHeightCanDrawIgnoringStatusBar) {
                        isPopup = true;
                    }
                }

                // Heights below 0 are reported as 0. Raw 50 minus threshold 100 gives -50, which
                // is reported as 0.
                int keyboardClosePx = keyboardHeight < 0 ? 0 : keyboardHeight;

                if (immersionBar.getBarParams().I1IILIIL != null) {
                    immersionBar.getBarParams().I1IILIIL.IL1Iii(isPopup, keyboardClosePx);
                }
                // This runs only once the keyboard counts as hidden and the bar-hide mode is not
                // FLAG_SHOW_BAR.
                if (!isPopup && immersionBar.getBarParams().barHide != BarHide.FLAG_SHOW_BAR) {
                    immersionBar.IlL丨Ll();
                }
            }
        }
    }
}
