/*
 * Detects the soft keyboard appearing or hiding by comparing a view's root height with the visible
 * window frame on each global layout pass. The attach methods choose the view and setListener sets
 * the callback. keyboardShown keeps the last state, so the listener hears only changes. The
 * listener field is read on each layout, so it can be set before or after attaching.
 */
package com.mitanor.market.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

public class SoftKeyboardObserver {
    /**
     * Threshold in raw pixels, since the heights it is compared with are pixel values.
     */
    public static final int MIN_KEYBOARD_HEIGHT = 120;

    public VisibilityListener listener;
    public boolean keyboardShown = false;

    public SoftKeyboardObserver attachFragment(Fragment fragment) {
        // The fragment must already have its view here, because observeView calls a method on the
        // view it receives.
        return observeView(fragment.getView());
    }

    public SoftKeyboardObserver attachActivity(Activity activity) {
        return observeView(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    public SoftKeyboardObserver setListener(VisibilityListener listener) {
        this.listener = listener;
        return this;
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean keyboardVisible);
    }

    public SoftKeyboardObserver observeView(final View view) {
        // Each call adds another listener, none is removed here, and all listeners share
        // keyboardShown.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                View rootView = view.getRootView();
                // Example: a root 2000 px tall with a visible frame from 0 to 1200 gives 800,
                // which is over 120, so it counts as shown. A frame from 0 to 1950 gives 50, which
                // counts as hidden.
                int heightDiff = rootView.getHeight() - (r.bottom - r.top);
                if (heightDiff > MIN_KEYBOARD_HEIGHT) {
                    if (!keyboardShown) {
                        keyboardShown = true;
                        if (listener != null) {
                            listener.onVisibilityChanged(true);
                        }
                    }
                } else {
                    if (keyboardShown) {
                        keyboardShown = false;
                        if (listener != null) {
                            listener.onVisibilityChanged(false);
                        }
                    }
                }
            }
        });
        return this;
    }
}
