/*
 * Reports the soft keyboard's height to a listener on each touch-down inside the bottom sheet.
 * onCreate hooks a pre-draw listener on the content view that refreshes keyboardHeight before
 * every frame. dispatchTouchEvent hands the latest value to the listener before normal dispatch,
 * so the height is only as fresh as the last draw.
 */
package com.mitanor.market.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class KeyboardBottomSheetDialog extends BottomSheetDialog {

  /**
   * While this is null, touches are not reported.
   */
  public OnKeyboardTouchListener onKeyboardTouchListener;
  public int keyboardHeight;

  public KeyboardBottomSheetDialog(@NonNull Context context) {
    super(context);
  }

  public KeyboardBottomSheetDialog(@NonNull Context context, int theme) {
    super(context, theme);
  }

  public KeyboardBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }

  // Height of the area hidden below the visible frame, i.e. the soft keyboard.
  private boolean computeKeyboardHeight(View rootView) {
    Rect r = new Rect();
    rootView.getWindowVisibleDisplayFrame(r);
    // Example: a root height of 2000 and a visible frame bottom of 1200 give 800; a frame reaching
    // the root's bottom gives 0.
    keyboardHeight = rootView.getHeight() - r.bottom;
    // Returning true lets the pending draw go ahead.
    return true;
  }

  @Override
  public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
    // Only ACTION_DOWN is reported, so the listener fires once per gesture and not on every move.
    if (isShowing() && ev.getAction() == MotionEvent.ACTION_DOWN) {
      View view = getWindow().peekDecorView();
      if (view != null && onKeyboardTouchListener != null)
        onKeyboardTouchListener.onTouch(ev, keyboardHeight);
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
    rootView.getViewTreeObserver().addOnPreDrawListener(() -> computeKeyboardHeight(rootView));
  }

  public void setOnTouchListener(OnKeyboardTouchListener onKeyboardTouchListener) {
    this.onKeyboardTouchListener = onKeyboardTouchListener;
  }

  public interface OnKeyboardTouchListener {

    void onTouch(MotionEvent motionEvent, int kHeight);
  }

}
