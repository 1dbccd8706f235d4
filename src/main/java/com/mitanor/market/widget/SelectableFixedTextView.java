package com.mitanor.market.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可长按选择文字的TextView；修复列表复用后（重新attach）无法再选择文字的问题
 */
public class SelectableFixedTextView extends AppCompatTextView {

    public SelectableFixedTextView(Context context) {
        this(context, null);
    }

    public SelectableFixedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextIsSelectable(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A recycled, re-attached TextView loses its selection handling; toggling the flag
        // brings it back. The movement method set by the caller is kept.
        if (isTextSelectable()) {
            android.text.method.MovementMethod mm = getMovementMethod();
            setTextIsSelectable(false);
            setTextIsSelectable(true);
            if (mm != null) setMovementMethod(mm);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Selectable text is focusable in touch mode, and a touch whose end takes the focus does not click:
        // the focus is taken before, so the first touch clicks (a long press still selects).
        if (event.getActionMasked() == MotionEvent.ACTION_UP) requestFocus();
        return super.onTouchEvent(event);
    }
}
