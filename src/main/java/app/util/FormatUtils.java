/*
 * Turns byte sizes, counts and Unix timestamps into short Chinese display strings, and trims text
 * to a byte budget. Date helpers create a fresh SimpleDateFormat per call through
 * formatWithPattern, so they share no state and run in the device's default zone. Size and count
 * helpers pick a unit by testing fixed thresholds from smallest to largest.
 */
package app.util;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FormatUtils {
    public static String formatWithPattern(String pattern, Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.applyPattern(pattern);
        return dateFormat.format(date);
    }

    public static String formatFileSize(long size) {
        // Zero gives 暂无, and anything below 1024, including negatives, gives raw bytes. Larger
        // sizes are scaled to K, M or G and rounded to a whole number with DecimalFormat's
        // half-even default, so 1536 bytes (1.5K) gives 2K and 2560 bytes (2.5K) also gives 2K.
        DecimalFormat decf = new DecimalFormat("####");
        if (0 == size) {
            return "暂无";
        } else if (size < 1024) {
            return size + "b";
        } else if (size < 1024 * 1024) {// 1M
            float kn = ((float) size) / 1024;
            return decf.format(kn) + "K";
        } else if (size < 1024 * 1024 * 1024) {
            float mn = ((float) size) / 1024 / 1024;
            return decf.format(mn) + "M";
        } else {
            float mm = ((float) size) / 1024 / 1024 / 1024;
            return decf.format(mm) + "G";
        }
    }

    public static String formatFileSizeDecimal(long size) {
        // Same thresholds as formatFileSize but keeps two decimals, so 1536 bytes gives 1.50K.
        DecimalFormat decf = new DecimalFormat("####.00");
        if (0 == size) {
            return "暂无";
        } else if (size < 1024) {
            return size + "b";
        } else if (size < 1024 * 1024) {// 1M
            float kn = ((float) size) / 1024;
            return decf.format(kn) + "K";
        } else if (size < 1024 * 1024 * 1024) {
            float mn = ((float) size) / 1024 / 1024;
            return decf.format(mn) + "M";
        } else {
            float mm = ((float) size) / 1024 / 1024 / 1024;
            return decf.format(mm) + "G";
        }
    }


    public static String formatDownloadCount(int downLoadCount) {

        String downloadCount = "";
        if (downLoadCount < 10000) {
            downloadCount = downLoadCount + "下载";
        } else if (downLoadCount < 1000000) {
            // Integer division runs before the float conversion, so the count is whole and printed
            // with .0: 25,000 gives 2, hence 2.0万+下载.
            float count = downLoadCount / 10000;
            downloadCount = count + "万+下载";
        } else if (downLoadCount < 10000000) {
            float count = downLoadCount / 1000000;
            downloadCount = count + "百万+下载";
        } else if (downLoadCount < 100000000) {
            float count = downLoadCount / 10000000;
            downloadCount = count + "千万+下载";
        } else  {
            float count = downLoadCount / 100000000;
            downloadCount = count + "亿+下载";
        }

        return downloadCount;
    }


    public static String formatPlayingCount(int playingCount) {

        String playingPeepleCount = "";
        if (playingCount < 10000) {
            playingPeepleCount = playingCount + "人在玩";
        } else if (playingCount < 1000000) {
            // Same scaling as formatDownloadCount: 1,500,000 falls below 10,000,000 and gives
            // 1.0百万+人在玩.
            float count = playingCount / 10000;
            playingPeepleCount = count + "万+人在玩";
        } else if (playingCount < 10000000) {
            float count = playingCount / 1000000;
            playingPeepleCount = count + "百万+人在玩";
        } else if (playingCount < 100000000) {
            float count = playingCount / 10000000;
            playingPeepleCount = count + "千万+人在玩";
        } else  {
            float count = playingCount / 100000000;
            playingPeepleCount = count + "亿+人在玩";
        }

        return playingPeepleCount;

    }

    public static String truncateUtf8(String input, int byteLengthLimit) {
        if (input == null) {
            return "";
        }
        // getBytes uses the platform default charset, UTF-8 on Android, so the limit counts bytes,
        // not characters.
        if (input.getBytes().length <= byteLengthLimit) {
            return input;
        }

        byte[] bytes = input.getBytes();

        int originByteLimit = byteLengthLimit;
        byteLengthLimit--;

        int offset = byteLengthLimit;
        int notUTF8Counter = 0;

        // Bytes with the high bit set are negative as Java bytes and belong to multi-byte
        // characters. Counting them backwards from the last allowed byte and taking the count mod
        // 3 assumes three-byte characters when finding where the last whole one ends. Example:
        // "ab" plus three 3-byte characters with limit 7 counts 5 such bytes; 5 % 3 = 2, so 5
        // bytes are kept, "ab" and one character.
        while (offset >= 0 && bytes[offset] < 0) {
            ++notUTF8Counter;
            --offset;
        }

        try {

            String temp = null;

            if (notUTF8Counter % 3 == 0) {
                temp = new String(bytes, 0, originByteLimit, "utf-8");

            } else if (notUTF8Counter % 3 == 1) {
                temp = new String(bytes, 0, byteLengthLimit, "utf-8");
            } else if (notUTF8Counter % 3 == 2) {
                temp = new String(bytes, 0, originByteLimit - 2, "utf-8");
            }
            // The ellipsis is added after the cut, so the result can run up to three bytes over
            // the limit.
            return String.format("%s...", temp);

        } catch (IOException e) {
            return input;
        }
    }


    public static String formatTimeAgo(int created_at) {
        Calendar calendar = Calendar.getInstance();
        long nowmillie = calendar.getTimeInMillis();
        // created_at is Unix seconds, widened to long before multiplying so the millis cannot
        // overflow int. Months count as 30 days and years as 360, so 90,000 seconds gives 1天前;
        // future times give a negative 秒前 value.
        long seconds = (nowmillie - (long) created_at * 1000) / 1000;
        String timeAgo;

        if (seconds < 60) {
            timeAgo = String.format("%d秒前", seconds);
        } else if (seconds < 60 * 60) {
            timeAgo = String.format("%d分钟前", seconds / 60);
        } else if (seconds < 60 * 60 * 24) {
            timeAgo = String.format("%d小时前", seconds / 3600);
        } else if (seconds < 60 * 60 * 24 * 30) {
            timeAgo = String.format("%d天前", seconds / 3600 / 24);
        } else if (seconds < 60 * 60 * 24 * 30 * 12) {
            timeAgo = String.format("%d个月前", seconds / 3600 / 24 / 30);
        } else {
            timeAgo = String.format("%d年前", seconds / 3600 / 24 / 30 / 12);
        }
        return timeAgo;
    }

    public static String formatUnixTime(int unixTime) {
        Date date = new Date();
        // Multiplying by 1000L promotes to long first, so any int seconds value converts without
        // overflow.
        date.setTime(unixTime * 1000L);
        return formatWithPattern("yyyy-MM-dd HH:mm:ss", date);
    }

    public static String formatDateTime(Date date) {
        return formatWithPattern("yyyy-MM-dd HH:mm:ss", date);
    }

    public static String formatUnixShort(int unixTime) {
        Date date = new Date();
        date.setTime(unixTime * 1000L);
        return  formatWithPattern("MM-dd HH:mm",date);
    }
}
