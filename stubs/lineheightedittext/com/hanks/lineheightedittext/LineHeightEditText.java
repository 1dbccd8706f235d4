// Stand-in for LineHeightEditText (com.hanks): an EditText base class for editors with custom line spacing.
package com.hanks.lineheightedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LineHeightEditText extends AppCompatEditText {
    /** Cursor height in px as set by the caller; the stand-in keeps the platform cursor. */
    public int cursorHeight;

    public LineHeightEditText(Context context) {
        super(context);
    }

    public LineHeightEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineHeightEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCursorHeight(int cursorHeight) {
        this.cursorHeight = cursorHeight;
    }
}
