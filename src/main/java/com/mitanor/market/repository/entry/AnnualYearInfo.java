/*
 * Pairs a year with a list of month numbers and supplies the year as display text through
 * TextProvider.
 */
package com.mitanor.market.repository.entry;

import wheel.listener.TextProvider;

import android.annotation.SuppressLint;

import java.util.List;

public class AnnualYearInfo implements TextProvider {
    private int year;
    private List<Integer> month;

    public List<Integer> getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    /**
     * Formats the year as digits followed by 年; for example, year 12 gives 12年. The lint warning
     * about String.format using the default locale is suppressed.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public String provideText() {
        return String.format("%d年", year);
    }

    public void setMonth(List<Integer> month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
