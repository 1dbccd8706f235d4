/*
 * Keeps one static, shared table of half-open position ranges [start, end). Each range gets a
 * sequence number that counts up from 1 until clear() resets it. find() maps a position to the
 * range that holds it.
 */
package com.mitanor.market.components.adapter.applist;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

class PosRange {
    public static List<PosRange> ranges = new ArrayList<>();

    private static int autoIndex = 1;

    int index;
    int start;
    int end;


    public PosRange(int index, int start, int end) {
        this.index = index;
        this.start = start;
        this.end = end;
    }

    public static  void add(int start,int end) {
        ranges.add(new PosRange(autoIndex++, start, end));
    }

    public static  void clear() {
        autoIndex = 1;
        ranges.clear();
    }


    /**
     * Returns the first match, so where ranges overlap the earlier one wins. On a miss it logs an
     * error and returns a new range with index 1 that is not added to the table.
     */
    public static  PosRange find(int pos) {
        for (PosRange range : ranges) {
            if (pos >= range.start && pos < range.end) {
                return range;
            }
        }

        Logger.e("异常,错误的位置范围:%d", pos);

        return new PosRange(1, 0, 0);
    }

    @Override
    public String toString() {
        return String.format("index:%d,start:%d,end:%d", index, start, end);
    }
}
