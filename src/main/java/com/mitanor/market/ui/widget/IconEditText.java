/*
 * EditText with a left icon that switches between a normal and a focused drawable, and a right
 * clear icon shown only while focused and non-empty. The text-change override and the focus
 * listener both apply this rule, so the icons follow typing and focus alike. When clear-on-touch
 * is enabled, a touch released near the right edge clears the text.
 */
package com.mitanor.market.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mitanor.market.R;

public class IconEditText extends AppCompatEditText {
    private Drawable mIconNormal = null;
    private Drawable mIconFocused = null;
    private Drawable mIconClear = null;
    private boolean mClearOnTouch = false;

    public IconEditText(Context context) {
        super(context);

        // This constructor reads no attributes, so all icons stay null and clearing on touch is
        // off.
        setOnFocusChangeListener(mFocusListener);
    }

    public IconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnFocusChangeListener(mFocusListener);

        // The resource ids at indices 1, 2 and 3 become the normal, focused and clear icons, and
        // the boolean at index 0 turns clearing on touch on; an id of 0 leaves that icon null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconEditText);
        if (a != null) {
            int drawable;
            if ((drawable = a.getResourceId(1,
                    0)) != 0) mIconNormal = getResources().getDrawable(drawable);
            if ((drawable = a.getResourceId(2,
                    0)) != 0) mIconFocused = getResources().getDrawable(drawable);
            if ((drawable = a.getResourceId(3,
                    0)) != 0) mIconClear = getResources().getDrawable(drawable);
            mClearOnTouch = a.getBoolean(0, false);
            a.recycle();
        }

        setCompoundDrawablesWithIntrinsicBounds(mIconNormal, null, null, null);
    }

    public IconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnFocusChangeListener(mFocusListener);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconEditText, defStyleAttr, 0);
        if (a != null) {
            int drawable;
            if ((drawable = a.getResourceId(1,
                    0)) != 0) mIconNormal = getResources().getDrawable(drawable);
            if ((drawable = a.getResourceId(2,
                    0)) != 0) mIconFocused = getResources().getDrawable(drawable);
            if ((drawable = a.getResourceId(3,
                    0)) != 0) mIconClear = getResources().getDrawable(drawable);
            mClearOnTouch = a.getBoolean(0, false);
            a.recycle();
        }

        setCompoundDrawablesWithIntrinsicBounds(mIconNormal, null, null, null);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (text != null && text.length() > 0) {
            setCompoundDrawablesWithIntrinsicBounds(isFocused() ? mIconFocused : mIconNormal,
                    null,
                    isFocused() && getText().length() > 0 ? mIconClear : null,
                    null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(isFocused() ? mIconFocused : mIconNormal,
                    null,
                    null,
                    null);
        }

        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP) {
            // A touch counts as hitting the clear icon when it lands in the rightmost 48 pixels,
            // measured from the view's width rather than the icon's size.
            if ((int) e.getX() > getWidth() - 48) {
                if (!TextUtils.isEmpty(getText()) && mClearOnTouch) {
                    setText("");

                    // After clearing, the same event is replayed with the input type set to
                    // TYPE_NULL. Because the text is now empty, the replay falls through to the
                    // default handling, and the original input type is restored afterwards.
                    int type = getInputType();
                    setInputType(InputType.TYPE_NULL);
                    onTouchEvent(e);
                    setInputType(type);

                    return true;
                }
            }
        }

        return super.onTouchEvent(e);
    }

    /**
     * Setting another focus listener from outside replaces this one, and the icons then stop
     * following focus.
     */
    View.OnFocusChangeListener mFocusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            setCompoundDrawablesWithIntrinsicBounds(isFocused() ? mIconFocused : mIconNormal,
                    null,
                    isFocused() && getText().length() > 0 ? mIconClear : null,
                    null);
        }
    };
}
