// Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview): a scroll wheel over a list of items.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {
    private final List<Object> items = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /** Text shown for an item: its provideText() (the app's TextProvider items) when it has one, else toString(). */
    public static String textOf(Object item) {
        if (item == null) return "";
        try {
            return String.valueOf(item.getClass().getMethod("provideText").invoke(item));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(item);
        }
    }

    public void setData(List<?> data) {
        items.clear();
        if (data != null) items.addAll(data);
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) texts[i] = textOf(items.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
    }

    public int getCurrentPosition() {
        return getValue();
    }

    public Object getCurrentItem() {
        int position = getValue();
        return position < items.size() ? items.get(position) : null;
    }

    /** Applies android:textColor and android:textSize of the given style to the wheel text. */
    public void setStyle(int styleRes) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return;
        TypedArray a = getContext().obtainStyledAttributes(styleRes, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        float size = a.getDimension(0, 0f);
        if (size > 0f) setTextSize(size);
        if (a.hasValue(1)) setTextColor(a.getColor(1, 0));
        a.recycle();
    }
}
