/*
 * Text field with a left icon that switches between a normal and a focused drawable, and a right
 * clear icon shown only while focused with non-empty text. Icons and the clearable flag come from
 * the IconEditText styleable. The focus listener and onTextChanged both recompute the compound
 * drawables, and a tap released near the right edge empties the text when clearable is set. The
 * one-argument constructor reads no attributes, so its icons stay null and clearing stays off.
 */
package com.mitanor.market.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.mitanor.market.R;

public class IconEditText extends EditText {

    private Drawable normalIcon = null;
    private Drawable focusedIcon = null;
    private Drawable clearIcon = null;
    private boolean clearable = false;

    public IconEditText(Context context) {
        super(context);
        setOnFocusChangeListener(focusListener);
    }

    public IconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnFocusChangeListener(focusListener);

        // Styleable indices read below: 0 focused icon, 1 normal icon, 2 clear icon, 3 clearable
        // flag; a missing resource id reads as 0 and leaves that icon null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconEditText);
        if (a != null) {
            int normalRes = a.getResourceId(1, 0);
            if (normalRes != 0) {
                normalIcon = getResources().getDrawable(normalRes);
            }
            int focusRes = a.getResourceId(0, 0);
            if (focusRes != 0) {
                focusedIcon = getResources().getDrawable(focusRes);
            }
            int clearRes = a.getResourceId(2, 0);
            if (clearRes != 0) {
                clearIcon = getResources().getDrawable(clearRes);
            }
            clearable = a.getBoolean(3, false);
            a.recycle();
        }
        // Starts in the unfocused state: normal icon on the left and no clear icon.
        setCompoundDrawablesWithIntrinsicBounds(normalIcon, null, null, null);
    }

    public IconEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnFocusChangeListener(focusListener);

        // Same reads as the two-argument constructor, but defaults can also come from the defStyle
        // attribute.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconEditText, defStyle, 0);
        if (a != null) {
            int normalRes = a.getResourceId(1, 0);
            if (normalRes != 0) {
                normalIcon = getResources().getDrawable(normalRes);
            }
            int focusRes = a.getResourceId(0, 0);
            if (focusRes != 0) {
                focusedIcon = getResources().getDrawable(focusRes);
            }
            int clearRes = a.getResourceId(2, 0);
            if (clearRes != 0) {
                clearIcon = getResources().getDrawable(clearRes);
            }
            clearable = a.getBoolean(3, false);
            a.recycle();
        }
        setCompoundDrawablesWithIntrinsicBounds(normalIcon, null, null, null);
    }

    /**
     * Field initializers run right after super() and before the rest of each constructor body, so
     * the listener already exists when the constructors register it.
     */
    View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(final View v, final boolean hasFocus) {
            // The right drawable is clearIcon only while focused with non-empty text; otherwise it
            // is null.
            setCompoundDrawablesWithIntrinsicBounds(isFocused() ? focusedIcon : normalIcon, null, isFocused() ? (getText().length() > 0 ? clearIcon : null) : null, null);
        }
    };

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Both branches keep the left icon in step with focus; the right icon appears only for
        // non-empty text while focused.
        if (text != null && text.length() > 0) {
            setCompoundDrawablesWithIntrinsicBounds(isFocused() ? focusedIcon : normalIcon, null, isFocused() ? (getText().length() > 0 ? clearIcon : null) : null, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(isFocused() ? focusedIcon : normalIcon, null, null, null);
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int eventX = (int) event.getX();
            // A tap near the right edge clears the text when clearing is enabled
            if (eventX > (getWidth() - 48) && !TextUtils.isEmpty(getText()) && clearable) {
                setText("");
                int inputType = getInputType();
                // The same up event is passed through this method again with input type TYPE_NULL,
                // and the original type is then restored. Because the text is now empty, that
                // inner call goes straight to the superclass handler.
                setInputType(InputType.TYPE_NULL);
                onTouchEvent(event);
                setInputType(inputType);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
