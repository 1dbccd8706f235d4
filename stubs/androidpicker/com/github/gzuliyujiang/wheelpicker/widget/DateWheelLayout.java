// Stand-in for AndroidPicker's DateWheelLayout (com.github.gzuliyujiang.wheelpicker.widget): year, month and day wheels.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateWheelLayout extends LinearLayout {
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final int startYear;
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        yearWheel = new WheelView(context);
        monthWheel = new WheelView(context);
        dayWheel = new WheelView(context);
        addView(yearWheel);
        addView(monthWheel);
        addView(dayWheel);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        startYear = thisYear - 100;
        yearWheel.setData(range(startYear, thisYear));
        monthWheel.setData(range(1, 12));
        setDefaultValue(thisYear, 1, 1);
        yearWheel.setOnValueChangedListener((p, o, n) -> refreshDays());
        monthWheel.setOnValueChangedListener((p, o, n) -> refreshDays());
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i);
        return list;
    }

    /** Rebuilds the day wheel for the selected month; the day is kept (clamped) unless resetWhenLinkage. */
    private void refreshDays() {
        int day = resetWhenLinkage ? 1 : getSelectedDay();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(getSelectedYear(), getSelectedMonth() - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setData(range(1, max));
        dayWheel.setValue(Math.min(day, max) - 1);
    }

    public void setStyle(int styleRes) {
        yearWheel.setStyle(styleRes);
        monthWheel.setStyle(styleRes);
        dayWheel.setStyle(styleRes);
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public void setDefaultValue(int year, int month, int day) {
        yearWheel.setValue(year - startYear);
        monthWheel.setValue(month - 1);
        boolean reset = resetWhenLinkage;
        resetWhenLinkage = true;
        refreshDays();
        resetWhenLinkage = reset;
        dayWheel.setValue(day - 1);
    }

    public int getSelectedYear() {
        return startYear + yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue() + 1;
    }

    public int getSelectedDay() {
        return dayWheel.getValue() + 1;
    }
}
