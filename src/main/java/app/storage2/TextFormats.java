/*
 * Turns numbers and timestamps into display strings: byte sizes in 1024-based units, play and
 * download counts in Chinese magnitude units, dates, relative times and byte-limited text.
 * Timestamps are seconds since the epoch and are multiplied by 1000L to get milliseconds. Every
 * date method goes through formatDate, which uses the default locale and time zone.
 */
package app.storage2;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TextFormats {


    /**
     * 格式化文件大小
     */
    public static String formatFileSize(long fileSize) {
        // Each unit boundary is a power of 1024. 1536 bytes gives 1.5, which prints as 1.50K
        // because the pattern forces two decimals. Zero prints 暂无 instead of 0b.
        DecimalFormat df = new DecimalFormat("####.00");
        if (fileSize == 0)
            return "暂无";
        else if (fileSize < 1024)
            return fileSize + "b";
        else if (fileSize < 1048576)
            return df.format((float) fileSize / 1024) + "K";
        else if (fileSize < 1073741824)
            return df.format((float) fileSize / 1024 / 1024) + "M";
        else
            return df.format((float) fileSize / 1024 / 1024 / 1024) + "G";
    }
    /**
     * 格式化日期字符串
     */
    public static String formatDate(String format, Date date) {
        // A new SimpleDateFormat is made on each call. A pattern it rejects throws
        // IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern(format);
        return sdf.format(date);
    }

    /**
     * 格式化文件大小,不取小数点
     */
    public static String formatFileSizeShort(long fileSize) {
        // With no decimal places, the value is rounded: 3000 bytes is about 2.93K and prints as
        // 3K.
        DecimalFormat df = new DecimalFormat("####");
        if (fileSize == 0)
            return "暂无";
        else if (fileSize < 1024)
            return fileSize + "b";
        else if (fileSize < 1048576)
            return df.format((float) fileSize / 1024) + "K";
        else if (fileSize < 1073741824)
            return df.format((float) fileSize / 1024 / 1024) + "M";
        else
            return df.format((float) fileSize / 1024 / 1024 / 1024) + "G";
    }
    /**
     * 在玩数量
     */
    public static String formatPlayingCount(int playingCount) {
        if (playingCount < 10000) {
            return playingCount + "人在玩";
        } else if (playingCount < 1000000) {
            // The int division runs before the float cast, so any fraction is dropped: 25000 gives
            // 2, printed as 2.0万+人在玩.
            return (float) (playingCount / 10000) + "万+人在玩";
        } else if (playingCount < 10000000) {
            return (float) (playingCount / 1000000) + "百万+人在玩";
        } else if (playingCount < 100000000) {
            return (float) (playingCount / 10000000) + "千万+人在玩";
        } else {
            return (float) (playingCount / 100000000) + "亿+人在玩";
        }
    }


    /**
     * 下载数量
     */
    public static String formatDownloadCount(int downloadCount) {
        if (downloadCount < 10000) {
            return downloadCount + "下载";
        } else if (downloadCount < 1000000) {
            // As with play counts, 1500000 gives 1500000 / 1000000 = 1, printed as 1.0百万+下载.
            return (float) (downloadCount / 10000) + "万+下载";
        } else if (downloadCount < 10000000) {
            return (float) (downloadCount / 1000000) + "百万+下载";
        } else if (downloadCount < 100000000) {
            return (float) (downloadCount / 10000000) + "千万+下载";
        } else {
            return (float) (downloadCount / 100000000) + "亿+下载";
        }
    }

    /**
     * 时间戳转纯文本时间
     */
    public static String formatTimestamp(int timestamp) {
        Date date = new Date();
        // The 1000L literal makes the product a long, so timestamps above about 2147483 seconds do
        // not overflow int.
        date.setTime(timestamp * 1000L);
        return formatDate("yyyy-MM-dd HH:mm:ss", date);
    }
    /**
     * 日期时间文本
     */
    public static String formatDateTime(Date date) {
        return formatDate("yyyy-MM-dd HH:mm:ss", date);
    }

    /**
     * 显示时间距离现在有多久（秒以为单位）
     *
     * @return xxx分钟前，xxx小时前等等
     */
    public static String formatTimeAgo(int ts) {
        long now = Calendar.getInstance().getTimeInMillis();
        // This is the elapsed time in seconds. A timestamp in the future gives a negative value,
        // which falls into the first branch. A month counts as 30 days and a year as 360, so 40
        // days prints 1个月前.
        long time = (now - (ts * 1000L)) / 1000;
        if (time < 60) {
            return String.format("%d秒前", time);
        }
        if (time < 3600) {
            return String.format("%d分钟前", time / 60);
        }
        if (time < 3600 * 24) {
            return String.format("%d小时前", time / 3600);
        }
        if (time < 3600 * 24 * 30) {
            return String.format("%d天前", time / (3600 * 24));
        }
        if (time < 3600 * 24 * 30 * 12) {
            return String.format("%d个月前", time / (3600 * 24 * 30));
        }

        return String.format("%d年前", time / (3600 * 24 * 30 * 12));
    }

    public static String ellipsizeUtf8(String lString, int maxLength) {
        String retString = "";
        if (lString == null) {
            return "";
        }
        byte[] bts = lString.getBytes();
        if (bts.length <= maxLength) {
            return lString;
        }
        int utf8Count = 0, countCount = maxLength - 1;
        // Walks back from index maxLength - 1 and counts how many trailing kept bytes have the
        // high bit set, which makes them negative as Java bytes.
        for (int i = countCount; i >= 0 && bts[i] < 0; i--) {
            utf8Count++;
        }

        try {
            // The remainder, taken as if every character were three bytes, tells how far into a
            // character the cut falls. For ab followed by two CJK characters with maxLength 4,
            // indexes 3 and 2 are negative, so the count is 2 and two bytes are kept, giving
            // ab.... With maxLength 5 the count is 3, and ab plus the first character is kept.
            if (utf8Count % 3 == 0) {
                retString = new String(bts, 0, maxLength, "utf-8");
            } else if (utf8Count % 3 == 1) {
                retString = new String(bts, 0, countCount, "utf-8");
            } else if (utf8Count % 3 == 2) {
                retString = new String(bts, 0, maxLength - 2, "utf-8");
            }

        } catch (IOException e) {
            retString = lString;
            return retString;
        }
        // The ... is added only on this truncating path. Strings that already fit are returned
        // unchanged above.
        retString = String.format("%s...", retString);
        return retString;
    }

    /**
     * 转换为月日 时分进制
     */
    public static String formatShortTime(int timestamp) {
        Date date = new Date();
        date.setTime(timestamp * 1000L);
        // The pattern leaves out the year and seconds, so equal dates in different years print the
        // same.
        return formatDate("MM-dd HH:mm", date);
    }
}
