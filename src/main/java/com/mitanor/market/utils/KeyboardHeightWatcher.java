/*
 * Detects the soft keyboard by listening for global layouts on a window's content view and
 * comparing the root view's height with the bottom of the visible display frame. Each constructor
 * posts to the decor view, so binding happens later on that view's message queue and not inside
 * the constructor. Binding finds android.R.id.content and registers a layout listener, which
 * reports to KeyboardListener only when the shown state flips. reset() removes the listener and
 * clears every reference.
 */
package com.mitanor.market.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

public class KeyboardHeightWatcher {
    /**
     * Gaps of 150 px or less between the root view height and the visible frame bottom count as
     * hidden, and the value is compared in raw pixels.
     */
    public static final int MIN_KEYBOARD_HEIGHT = 150;
    public Context context;
    public View contentView;
    /**
     * Starts false, so a first layout with no keyboard reports nothing, and only flips are
     * delivered.
     */
    public boolean keyboardShown = false;
    public KeyboardListener listener;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public interface KeyboardListener {
        void onKeyboardStateChanged(boolean shown, int height);
    }

    public KeyboardHeightWatcher(final Activity activity, KeyboardListener keyboardListener) {
        this.context = activity;
        this.listener = keyboardListener;
        // With a null activity nothing is posted, so the watcher never binds.
        if (activity != null) {
            activity.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    onActivityReady(activity);
                }
            });
        }
    }

    public KeyboardHeightWatcher(final Window window, KeyboardListener keyboardListener) {
        this.context = window.getContext();
        this.listener = keyboardListener;
        window.getDecorView().post(new Runnable() {
            @Override
            public void run() {
                onDialogWindowReady(window);
            }
        });
    }

    private void onActivityReady(Activity activity) {
        bindContentView(activity.getWindow());
    }

    private void onDialogWindowReady(Window window) {
        bindContentView(window);
    }

    /**
     * Does nothing once reset() has cleared context, so a reset watcher cannot be bound again
     * through this method.
     */
    public final void bindContentView(Window window) {
        if (this.context != null && window != null) {
            this.contentView = window.getDecorView().findViewById(android.R.id.content);
            addLayoutListener();
        }
    }

    public final void addLayoutListener() {
        View view = this.contentView;
        // No listener is registered without both a content view and a KeyboardListener.
        if (view != null && this.listener != null) {
            this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // If any reference is missing, reset() is called, which also removes this
                    // global layout listener when the content view is still known.
                    if (KeyboardHeightWatcher.this.context == null || KeyboardHeightWatcher.this.contentView == null || KeyboardHeightWatcher.this.listener == null) {
                        KeyboardHeightWatcher.this.reset();
                        return;
                    }
                    Rect rect = new Rect();
                    KeyboardHeightWatcher.this.contentView.getWindowVisibleDisplayFrame(rect);
                    // Example: a root height of 2000 and a visible bottom of 1200 give 800, which
                    // exceeds 150, so shown is true and 800 is passed to the listener.
                    int height = KeyboardHeightWatcher.this.contentView.getRootView().getHeight() - rect.bottom;
                    boolean shown = height > MIN_KEYBOARD_HEIGHT;
                    if (shown != KeyboardHeightWatcher.this.keyboardShown) {
                        KeyboardHeightWatcher.this.keyboardShown = shown;
                        KeyboardHeightWatcher.this.listener.onKeyboardStateChanged(KeyboardHeightWatcher.this.keyboardShown, height);
                    }
                }
            };
            view.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        }
    }

    /**
     * Removes the layout listener and drops references.
     */
    public void reset() {
        if (this.contentView != null && this.layoutListener != null) {
            this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        }
        this.layoutListener = null;
        this.context = null;
        this.listener = null;
        this.contentView = null;
        this.keyboardShown = false;
    }
}
