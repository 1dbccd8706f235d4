package com.mitanor.market.util;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Format {

    public static String getDataSize(long size) {
        float kbsize;
        float mbsize;
        float gbsize;
        // "####.00" always prints two decimals. Every branch below yields at least 1, so there is
        // never a bare ".xx".
        DecimalFormat formater = new DecimalFormat("####.00");

        String result;
        // Units are binary, for example 1536 gives "1.50KB" and 5242880 gives "5.00MB".
        if (size < 1024) {
            result = size + "bytes";
        } else if (size < 1024 * 1024) {
            kbsize = size / 1024f;
            result = formater.format(kbsize) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            mbsize = size / 1024f / 1024f;
            result = formater.format(mbsize) + "MB";
        } else {
            gbsize = size / 1024f / 1024f / 1024f;
            result = formater.format(gbsize) + "GB";
        }
        return result;


    }


    public static String timeAgo(int time) {
        String angoTime;
        // time is seconds. The 1000L factor makes the multiplication long, so it cannot overflow
        // int.
        long thisTime = time * 1000L;
        long currentTime = Calendar.getInstance().getTimeInMillis();
        long diffTime = (currentTime - thisTime) / 1000;
        // A month counts as 30 days and a year as 360, for example 90 days gives "3个月前". A time in
        // the future makes diffTime negative and lands in the seconds branch.
        if (diffTime < 60)
            angoTime = String.format("%d秒前", diffTime);
        else if (diffTime < 60 * 60)
            angoTime = String.format("%d分钟前", diffTime / 60);
        else if (diffTime < 60 * 60 * 24)
            angoTime = String.format("%d小时前", diffTime / 3600);
        else if (diffTime < 60 * 60 * 24 * 30)
            angoTime = String.format("%d天前", diffTime / (3600 * 24));
        else if (diffTime < 60 * 60 * 24 * 30 * 12)
            angoTime = String.format("%d个月前", diffTime / (3600 * 24 * 30));
        else
            angoTime = String.format("%d年前", diffTime / (3600 * 24 * 30 * 12));
        return angoTime;
    }

    /**
     * 时间戳转时{@link Date}
     *
     * @param time
     *            秒
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String toDateTime(int time) {
        long thisTime = time * 1000L;
        Date date = new Date();
        date.setTime(thisTime);
        return format("yyyy-MM-dd HH:mm:ss", date);

    }

    /**
     * 按指定格式格式化时间
     *
     * @param format 日期格式
     * @param time
     * @return 格式化后的时间
     */
    public static String format(String format, Date time) {
        // A new formatter per call, using the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        simpleDateFormat.applyPattern(format);
        return simpleDateFormat.format(time);
    }

    /**
     * Cuts text to at most len bytes in the default charset and appends "...". Trailing non-ASCII
     * bytes are treated as 3-byte characters. For "中文" with len 4, count is 4, 4 % 3 = 1, so 3
     * bytes are kept and the result is "中...".
     */
    public static String subStringUtf8(String text, int len) {
        String result;
        if (text == null) {
            return "";
        }
        if (text.getBytes().length > len) {
            byte[] buf = text.getBytes();
            int i = len - 1;
            int count = 0;
            while (i >= 0 && buf[i] < 0) {
                count++;
                i--;
            }
            try {
                if (count % 3 == 0) {
                    result = new String(buf, 0, len, "utf-8");
                } else if (count % 3 == 1) {
                    result = new String(buf, 0, len - 1, "utf-8");
                } else if (count % 3 == 2) {
                    result = new String(buf, 0, len - 2, "utf-8");
                } else {
                    result = "";
                }
            } catch (IOException e) {
                // If the charset is rejected, the text is returned uncut.
                return text;
            }
            result = String.format("%s...", result);
        } else {
            result = text;
        }
        return result;
    }

}
