/*
 * Formats and parses dates and timestamps for display. Most fixed-pattern helpers go through
 * formatWithPattern, which reuses one shared SimpleDateFormat set to GMT+8 and guarded by a lock.
 * The other helpers create a fresh SimpleDateFormat per call, which uses the device default time
 * zone. Span helpers divide millisecond differences or shift Calendar fields. The relative-label
 * methods compare year and day-of-year values with the current clock to pick labels such as today
 * or yesterday. Most parsing helpers catch errors and return 0, null, false or an empty string
 * rather than throw.
 */
package app.storage2;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.format.Time;

import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {
    public static final String TAG = "DateTimeUtils";

    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_TIME_MILLIS_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String TIME_PATTERN = "HH:mm:ss";
    public static final String SHORT_DATE_PATTERN = "yy-MM-dd";
    public static final String SHORT_TIME_PATTERN = "HH:mm";
    public static final String MONTH_DAY_TIME_PATTERN = "MM-dd HH:mm";
    public static final String MONTH_DAY_PATTERN = "MM-dd";

    /**
     * Each product fits in int range, so these constants hold the exact values: 86,400,000,
     * 43,200,000 and 604,800,000 ms.
     */
    public static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
    public static final long HALF_DAY_MILLIS = 12 * 60 * 60 * 1000;
    public static final long WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000;

    /**
     * Shared by every formatWithPattern caller; its pattern changes on each call, so it may only
     * be used inside the lock taken there.
     */
    public static SimpleDateFormat formatter = new SimpleDateFormat();

    static {
        // Only output produced through formatWithPattern uses this zone; helpers that build their
        // own SimpleDateFormat format in the default zone instead.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    }

    public static String currentTime() {
        return DateTimeUtils.formatTime(new Date());
    }

    public static String formatTime(Date date) {
        return formatWithPattern(TIME_PATTERN, date);
    }

    public static String nowDateTime() {
        return formatDateTime(new Date());
    }

    public static String formatDateTime(Date date) {
        return formatWithPattern(DATE_TIME_PATTERN, date);
    }

    public static String currentShortTime() {
        return DateTimeUtils.formatShortTime(new Date());
    }

    public static String formatShortTime(Date date) {
        return DateTimeUtils.formatWithPattern(SHORT_TIME_PATTERN, date);
    }

    public static String formatDate(Date date) {
        return formatWithPattern(DATE_PATTERN, date);
    }

    public static String formatShortDate(Date date) {
        return formatWithPattern(SHORT_DATE_PATTERN, date);
    }

    public static String formatMonthDay(long millis) {
        return formatWithPattern(MONTH_DAY_PATTERN, new Date(millis));
    }

    public static String formatWithPattern(String pattern, Date date) {
        // The lock covers applyPattern and format together, so one thread cannot swap the pattern
        // between another thread's two steps.
        synchronized (formatter) {
            formatter.applyPattern(pattern);
            return formatter.format(date);
        }
    }

    public static String nowMillis() {
        return formatMillis(new Date());
    }

    public static String formatMillis(Date date) {
        return formatWithPattern(DATE_TIME_MILLIS_PATTERN, date);
    }

    public static String shortToday() {
        return formatShortDate(new Date());
    }

    public static String today() {
        return formatDate(new Date());
    }

    public static String formatDay(long day) {
        Date date = new Date(day);
        return formatDate(date);
    }

    public static String formatShortDateMillis(long millis) {
        return formatWithPattern(SHORT_DATE_PATTERN, new Date(millis));
    }

    public static String formatTimeSeconds(long millis) {
        return formatWithPattern(TIME_PATTERN, new Date(millis));
    }

    public static String formatYearMonthDayHour(long millis) {
        return formatWithPattern("yyyyMMddHH", new Date(millis));
    }

    public static long parseMillis(String dateStr, String pattern) {
        try {
            // Parses in the default time zone; any failure, including a null input, yields 0L,
            // which callers cannot tell apart from the epoch itself.
            Date date = new SimpleDateFormat(pattern).parse(dateStr);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static String formatTimestamp(String timestamp, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // A non-numeric string throws NumberFormatException, which is not caught here.
        Date date = new Date(new Long(timestamp));
        return sdf.format(date);
    }

    /**
     * 获取两个日期相差的天数
     *
     * @param specifiedDay
     * @param targetDay
     * @return
     */
    public static int daysBetween(Date specifiedDay, Date targetDay) {
        long spanMilis = specifiedDay.getTime() - targetDay.getTime();
        // Division truncates toward zero and negatives are clamped to 0; a span of 36 hours gives
        // 1, and a target later than the specified day gives 0.
        int days = (int) (spanMilis / (24 * 60 * 60 * 1000));
        return Math.max(days, 0);
    }

    /**
     * 获取当前日期相差指定日期的天数
     *
     * @param targetDay
     * @return
     */
    public static int daysUntil(long targetDay) {
        long spanMilis = targetDay - System.currentTimeMillis();
        // Same truncation as daysBetween: a target 47 hours ahead gives 1, and any past target
        // gives 0.
        int days = (int) (spanMilis / (24 * 60 * 60 * 1000));
        return Math.max(days, 0);
    }

    /**
     * 获取时间相差的小时
     *
     * @param specifiedDate
     * @param targetDate
     * @return
     */
    public static int hoursBetween(Date specifiedDate, Date targetDate) {
        long spanMilis = specifiedDate.getTime() - targetDate.getTime();
        // Unlike daysBetween this is not clamped, so an earlier specifiedDate gives a negative
        // count, truncated toward zero.
        int hours = (int) (spanMilis / (60 * 60 * 1000));
        return hours;
    }

    /**
     * 获取指定日期若干小时后的日期
     *
     * @param day  基准日期
     * @param hour 需增加的小时数
     * @return
     */
    public static Date addHours(Date day, int hour) {
        Calendar curr = Calendar.getInstance();
        curr.setTime(day);
        // The calendar is lenient, so an hour past 23 rolls into the next day; 22:00 plus 5
        // becomes 03:00 the following day.
        curr.set(Calendar.HOUR_OF_DAY, curr.get(Calendar.HOUR_OF_DAY) + hour);
        return curr.getTime();
    }

    /**
     * 获取指定天数后所在日期的零点
     *
     * @param day
     * @param num
     * @return
     */
    public static Date startOfDayPlus(Date day, int num) {
        Calendar curr = Calendar.getInstance();
        curr.setTime(day);
        curr.add(Calendar.DAY_OF_MONTH, num);
        // This five-argument set assigns hour-of-day and minute only, so seconds and milliseconds
        // keep their values from the input date.
        curr.set(curr.get(Calendar.YEAR), curr.get(Calendar.MONTH), curr.get(Calendar.DAY_OF_MONTH),
                0, 0);
        return curr.getTime();
    }

    /**
     * 格式化日期
     *
     * @param day         日期
     * @param stringDay 格式类型
     * @return
     */
    public static String formatDateWith(Date day, String stringDay) {
        if (stringDay == null || stringDay.isEmpty()) {
            // A null or empty pattern falls back to the full date-time pattern.
            stringDay = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat df = new SimpleDateFormat(stringDay);
        return df.format(day);
    }

    public static String formatMillisWith(long millis, String pattern) {
        Date date = new Date(millis);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    public static String formatWithMillis(String stringDay, long timeMillis) {
        return formatWithPattern(stringDay, new Date(timeMillis));
    }

    public static Date parseWithPattern(String day, String stringDay) {
        Date date = null;
        DateFormat format = new SimpleDateFormat(stringDay);
        try {
            date = format.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }


    public static long hoursSince(long timeStamp) {
        // 0 is treated as an unset timestamp and yields 0 hours; a future timestamp gives a
        // negative count.
        if (timeStamp == 0L) return 0;
        long mills = System.currentTimeMillis() - timeStamp;
        long hours = mills / (60 * 60 * 1000);
        return hours;
    }

    /**
     * 判断时间戳与当前系统时间之差是否大于1年
     *
     * @param timeStamp
     * @return
     */
    public static boolean isOverYear(long timeStamp) {
        if (timeStamp == 0L) return false;
        long spanMilis = System.currentTimeMillis() - timeStamp;
        // Uses a fixed 365-day span in long arithmetic; any difference of at least that many days
        // returns true, and 0 counts as unset.
        if (spanMilis / (365L * 24 * 60 * 60 * 1000) > 0L) {
            return true;
        }
        return false;
    }

    public static Long dayDiff(long _date_before) {
        long _date_now = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The format and parse round trip drops milliseconds from both values before the whole-day
        // difference is taken; a parse failure returns 0.
        String sourceDateYearMonthDay = format.format(_date_now);
        String sourceDateYearMonthDay_before = format.format(_date_before);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date now = sdf.parse(sourceDateYearMonthDay);
            Date date = sdf.parse(sourceDateYearMonthDay_before);
            long l = now.getTime() - date.getTime();
            long day = l / (24 * 60 * 60 * 1000);
            return day;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static int dayOfWeekIndex(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so the index runs from 0
        // for Sunday to 6 for Saturday.
        int dindex = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (dindex < 0) dindex = 0;

        return dindex;
    }


    /**
     * 传入String类型的毫秒时间戳，format未使用
     *
     * @param date
     * @param format
     * @return
     */
    public static Date parseDate(String date, String format) {
        long updateTime = new Long(date);
        return new Date(updateTime);
    }


    public static String formatPatternNow(String format) {
        return formatWithPattern(format, new Date());
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatNow(String format) {
        return formatOrDefault(format, new Date());
    }


    /**
     * 格式化秒数为时分秒
     *
     * @param seconds
     * @return
     */
    public static String formatDuration(long seconds) {
        if (seconds <= 0) {
            return "00:00";
        }

        int basef = 60;
        int baseh = 60 * 60;
        // s holds whole minutes; under 60 minutes the output is mm:ss, e.g. 125 seconds gives
        // "02:05".
        int s = (int) seconds / basef;
        if (s < basef) {
            String minutes = padTwoDigits(s);
            String second = padTwoDigits((int) seconds % basef);
            return minutes + ":" + second;
        } else {
            // From here h is hours and m is minutes within the hour; 3725 seconds gives h=1, m=2,
            // sec=5, i.e. "01:02:05", and more than 99 hours is capped at "99:59:59".
            int h = s / basef;
            if (h > 99) {
                return "99:59:59";
            }

            int m = s % basef;
            int sec = (int) (seconds - h * baseh - m * basef);

            return padTwoDigits(h) + ":" + padTwoDigits(m) + ":"
                    + padTwoDigits(sec);
        }
    }

    /**
     * 格式化时长为小时分钟
     *
     * @param millis
     * @return
     */
    public static String formatHoursMinutes(long millis) {
        StringBuilder sb = new StringBuilder();
        long hours = millis / (60 * 60 * 1000);
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        // Minutes are taken modulo 60 after the hour part: 5,400,000 ms gives "1小时30分钟", exactly
        // one hour gives "1小时0分钟", and anything under one minute is shown as 1分钟.
        sb.append(millis < 60 * 1000 ? 1 : millis / (60 * 1000) % 60).append("分钟");

        return sb.toString();
    }

    public static String formatMillisFull(long timeMillis) {
        return formatWithPattern("yyyy-MM-dd HH:mm:ss.SSS", new Date(timeMillis));
    }

    public static String padTwoDigits(int v) {
        // Only 0 to 9 are padded; negative values and values of 10 or more are returned unpadded,
        // e.g. -5 gives "-5".
        return (v >= 0 && v < 10) ? ("0" + Integer.toString(v)) : ("" + v);
    }

    public static boolean isAfter(Date curr, Date date) {
        Calendar currCal = Calendar.getInstance();
        Calendar othCal = Calendar.getInstance();
        currCal.setTime(curr);
        othCal.setTime(date);

        // Strictly later; equal instants return false.
        return currCal.compareTo(othCal) > 0;
    }

    public static boolean isWithinLastMonth(long time) {
        long now = System.currentTimeMillis();
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(now);
        nowCal.add(Calendar.MONTH, -1);
        long monthMills = nowCal.getTimeInMillis();
        // The window runs from one calendar month before now up to now, with both ends inclusive;
        // future times are excluded.
        if (time < monthMills || time > now) {
            return false;
        }

        return true;
    }

    public static Date nextMonthStart(Date curr) {
        Calendar nextCal = Calendar.getInstance();
        if (curr != null) {
            nextCal.setTime(curr);
        }
        // Adding the month first clamps the day, so the 31st rolls to the end of the next month
        // before day 1 is set. Time of day is kept, and a null input starts from the current time.
        nextCal.add(Calendar.MONTH, 1);
        nextCal.set(Calendar.DAY_OF_MONTH, 1);
        return nextCal.getTime();
    }

    public static Date monthStart(Date curr) {
        Calendar nextCal = Calendar.getInstance();
        if (curr != null) {
            nextCal.setTime(curr);
        }
        // Adding 0 months leaves the date unchanged; only the day is reset to 1, and the time of
        // day is kept.
        nextCal.add(Calendar.MONTH, 0);
        nextCal.set(Calendar.DAY_OF_MONTH, 1);
        return nextCal.getTime();
    }

    public static Date lastDayOfMonth(Date curr) {
        Calendar nextCal = Calendar.getInstance();
        if (curr != null) {
            nextCal.setTime(curr);
        }
        nextCal.add(Calendar.MONTH, 1);
        // On a lenient calendar, day 0 of the next month resolves to the last day of the current
        // month; for example the 15th of a 31-day month goes forward a month, then back to the
        // 31st.
        nextCal.set(Calendar.DAY_OF_MONTH, 0);
        return nextCal.getTime();
    }

    public static boolean isToday(long millis) {
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTime(new Date(System.currentTimeMillis()));
        Calendar otherCal = Calendar.getInstance();
        // normalizeDate with a date-only pattern truncates the timestamp to local midnight, and
        // the year and day-of-year are then compared with the current date.
        otherCal.setTime(normalizeDate(millis, "yyyy-MM-dd"));

        boolean dayOfYearEquals = (otherCal.get(Calendar.DAY_OF_YEAR) -
                currentCal.get(Calendar.DAY_OF_YEAR)) == 0;
        boolean yearEquals = otherCal.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR);

        return yearEquals && dayOfYearEquals;
    }

    public static void clearFields(Calendar calendar, int... fields) {
        for (int field : fields) {
            // Each listed field is set to 0 with lenient semantics, so a field whose lowest valid
            // value is 1 rolls back into the previous unit.
            calendar.set(field, 0);
        }
    }

    public static Date normalizeDate(long time, String pattern) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            // The format and parse round trip discards every field the pattern does not print; if
            // parsing fails, the untruncated date is returned.
            return format.parse(format.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    public static Date addDays(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTime();
    }

    /**
     * 格式化为距今的时间描述：刚刚、N分钟前、N小时前、N天前，超过一个月显示日期
     *
     * @param date
     * @return
     */
    public static String formatTimeAgo(Date date) {
        if (date == null) {
            return null;
        }
        long diff = new Date().getTime() - date.getTime();
        // Thresholds are in milliseconds and are checked from largest to smallest, each a strict
        // greater-than; a 90-minute difference, 5,400,000 ms, skips the day check and gives
        // "1小时前". Anything of one minute or less, including future dates, gives "刚刚".
        if (diff > 32140800000L) {
            long years = diff / 32140800000L;
            return formatDateWith(date, "yyyy-MM-dd");
        }
        if (diff > 2678400000L) {
            long months = diff / 2678400000L;
            return formatDateWith(date, "yyyy-MM-dd");
        }
        if (diff > 86400000L) {
            return diff / 86400000L + "天前";
        }
        if (diff > 3600000L) {
            return diff / 3600000L + "小时前";
        }
        if (diff > 60000L) {
            return diff / 60000L + "分钟前";
        }
        return "刚刚";
    }

    /**
     * MM-dd => 今年内
     * yy-MM-dd => 非今年
     * @param date
     * @return
     */
    public static String formatSmart(Date date) {
        // Date.getYear returns the year minus 1900, so only the year is compared; dates in the
        // current year omit the year.
        if (date.getYear() == new Date().getYear()) {
            return formatWithPattern("MM-dd", date);
        }

        return formatShortDate(date);
    }


    /**
     * MM-dd HH:mm => 今年内
     * yy-MM-dd => 非今年
     * @param millis
     * @return
     */
    public static String formatSmartTime(long millis) {
        if (new Date(millis).getYear() == new Date().getYear()) {
            return DateTimeUtils.formatWithPattern(MONTH_DAY_TIME_PATTERN, new Date(millis));
        }
        return DateTimeUtils.formatShortDate(new Date(millis));
    }

    /**
     * MM-dd => 今年内
     * yy-MM-dd => 非今年
     * @param millis
     * @return
     */
    public static String formatSmartMillis(long millis) {
        if (new Date(millis).getYear() == new Date().getYear()) {
            return DateTimeUtils.formatWithPattern(MONTH_DAY_PATTERN, new Date(millis));
        }
        return DateTimeUtils.formatShortDate(new Date(millis));
    }

    public static String formatDateTimeMillis(long millis) {
        return formatWithPattern(DATE_TIME_PATTERN, new Date(millis));
    }

    public static String formatHourMinute(long millis) {
        return formatWithPattern(SHORT_TIME_PATTERN, new Date(millis));
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatRelativeDay(long millis) {
        return formatDayLabel(millis, "MM-dd");
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatRelativeWith(long timeStamp, String format) {

        Date date = new Date(timeStamp);
        Date now = new Date(System.currentTimeMillis());
        String nowYear = new SimpleDateFormat("yyyy").format(now);
        // Pattern "D" prints the day of the year, so day is the day-of-year difference within the
        // same year, and year is the calendar-year difference.
        String nowDay = new SimpleDateFormat("D").format(now);
        String commentYear = new SimpleDateFormat("yyyy").format(date);
        String commentDay = new SimpleDateFormat("D").format(date);
        String time;

        int year = Integer.parseInt(nowYear) - Integer.parseInt(commentYear);
        int day = Integer.parseInt(nowDay) - Integer.parseInt(commentDay);

        // A one-year gap still counts as yesterday when today is day 1 and the timestamp falls on
        // the last day of the previous year: day 366 in a leap year, otherwise 365.
        if (year == 1) {
            if (Integer.parseInt(nowDay) == 1) {

                boolean isLeap = (Integer.parseInt(commentYear) % 400 == 0)
                        || (Integer.parseInt(commentYear) % 4 == 0 && Integer.parseInt(commentYear) % 100 != 0);

                if (Integer.parseInt(commentDay) == (isLeap ? 366 : 365)) {
                    time = "昨天";
                } else {
                    SimpleDateFormat formatter = new SimpleDateFormat(format);
                    time = formatter.format(date);
                }
            } else {
                SimpleDateFormat formatter = new SimpleDateFormat(format);
                time = formatter.format(date);
            }
        } else if (year != 0) {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            time = formatter.format(date);
        } else if (day == 1) {
            time = "昨天";
        } else if (day == 0) {
            time = "今天";
        } else if (day > 0 && day < 7){
            time = day + "天前";
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            time = formatter.format(date);
        }
        return time;
    }

    /**
     * 昨天、今天，其余按指定格式
     *
     * @param timeStamp
     * @param format
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDayLabel(long timeStamp, String format) {
        Date date = new Date(timeStamp);
        String timeC = new SimpleDateFormat("yyyy").format(date);
        String dayC = new SimpleDateFormat("D").format(date);
        Date now = new Date(System.currentTimeMillis());
        String timeNow = new SimpleDateFormat("yyyy").format(now);
        String dayNow = new SimpleDateFormat("D").format(now);

        int yearSub = Integer.parseInt(timeNow) - Integer.parseInt(timeC);
        int daySub = Integer.parseInt(dayNow) - Integer.parseInt(dayC);

        String time;

        // Same year-boundary rule as formatRelativeWith, but with only today and yesterday labels;
        // any other difference, including a future day, uses the given format.
        if (yearSub == 1) {
            if (Integer.parseInt(dayNow) == 1) {
                boolean isLeap = (Integer.parseInt(timeC) % 400 == 0)
                        || (Integer.parseInt(timeC) % 4 == 0 && Integer.parseInt(timeC) % 100 != 0);
                if (Integer.parseInt(dayC) == (isLeap ? 366 : 365)) {
                    time = "昨天";
                } else {
                    SimpleDateFormat formatter = new SimpleDateFormat(format);
                    time = formatter.format(date);
                }
            } else {
                SimpleDateFormat formatter = new SimpleDateFormat(format);
                time = formatter.format(date);
            }
        } else if (yearSub != 0) {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            time = formatter.format(date);
        } else if (daySub == 1) {
            time = "昨天";
        } else if (daySub == 0) {
            time = "今天";
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            time = formatter.format(date);
        }
        return time;
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatFuture(long timeStamp) {
        // Zero or negative timestamps are treated as not yet known and get a placeholder text
        // instead of a date.
        if (timeStamp <= 0) {
            return "敬请期待";
        }

        return formatDayLabel(timeStamp, "yyyy-MM-dd");
    }

    /**
     * 格式化时间戳表达形式：昨日、今日、明日加时分，其余按指定格式
     *
     * @param millis
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatRelativeDayLabel(long millis, String pattern) {
        Date date = new Date(millis);
        String year = new SimpleDateFormat("yyyy").format(date);
        String day = new SimpleDateFormat("D").format(date);

        Date now = new Date(System.currentTimeMillis());
        String nowYear = new SimpleDateFormat("yyyy").format(now);
        String nowDay = new SimpleDateFormat("D").format(now);

        int subYear = Integer.parseInt(nowYear) - Integer.parseInt(year);
        int subDay = Integer.parseInt(nowDay) - Integer.parseInt(day);

        String time;

        // The previous-year check only detects yesterday across a year boundary; the tomorrow
        // label is produced only when both dates fall in the same year.
        if (subYear == 1) {
            if (Integer.parseInt(nowDay) == 1) {

                boolean isLeap = (Integer.parseInt(year) % 400 == 0)
                        || (Integer.parseInt(year) % 4 == 0 && Integer.parseInt(year) % 100 != 0);

                if (Integer.parseInt(day) == (isLeap ? 366 : 365)) {
                    String   hour = new SimpleDateFormat("HH:mm").format(date);
                    time = "昨日" + hour;
                } else {
                    SimpleDateFormat formatter = new SimpleDateFormat(pattern);
                    time = formatter.format(date);
                }
            } else {
                SimpleDateFormat formatter = new SimpleDateFormat(pattern);
                time = formatter.format(date);
            }
        } else if (subYear != 0) {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            time = formatter.format(date);
        } else if (subDay == 1) {
            String hour = new SimpleDateFormat("HH:mm").format(date);
            time = "昨日" + hour;
        } else if (subDay == 0) {
            String hour = new SimpleDateFormat("HH:mm").format(date);
            time = "今日" + hour;
        } else if (subDay == -1) {
            String hour = new SimpleDateFormat("HH:mm").format(date);
            time = "明日" + hour;
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            time = formatter.format(date);
        }
        return time;
    }

    public static String formatLocale(long millis, String pattern) {
        // An empty or null pattern returns an empty string instead of throwing.
        if (TextUtils.isEmpty(pattern)) {
            return "";
        }

        Date date = new Date(millis);

        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        String time = format.format(date);
        return time;
    }

    /**
     * 时间格式转换
     * @param milli    按toFormat解析的数值
     * @param toFormat 日期格式
     * @return unixTimeStamp  时间unix时间戳
     * @throws ParseException
     */
    public static String toUnixSeconds(long milli, String toFormat) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(toFormat);
        // The decimal digits of milli are parsed as text with toFormat, so the number must be
        // written in that pattern's digits; the parsed instant in the default zone is returned as
        // whole seconds. A ParseException reaches the caller.
        Date date = format.parse(String.valueOf(milli));
        long timeStamp = date.getTime();
        return String.valueOf(timeStamp / 1000);
    }

    /**
     * 时间格式转换，比如固定yyyy--将dd-mm-yy转成yyyy-mm-dd
     * @param date
     * @param fromFormat
     * @param toFormat
     * @return
     */
    public static String reformat(String date, String fromFormat, String toFormat) {
        if (fromFormat == null || fromFormat.isEmpty()) {
            // Without a source pattern, the input must match this default pattern with a space
            // before the milliseconds.
            fromFormat = "yyyy-MM-dd HH:mm:ss SSS"; // using default pattern
        }
        Date formatDate = parseWithPattern(date, fromFormat);
        // parseWithPattern returns null on a ParseException, so unparseable input yields an empty
        // string.
        if (formatDate == null) {
            return "";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(toFormat);
        return sdf.format(formatDate);
    }

    /**
     * 格式化时间
     *
     * @param pattern 格式
     * @param time
     * @return
     */
    public static String formatOrDefault(String pattern, Date time) {
        // A null or empty pattern, or the literal text "null", selects the default pattern.
        if (isNullOrEmpty(pattern)) {
            pattern = "yyyy-MM-dd HH:mm:ss SSS"; // using default pattern
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(time);
    }


    public static boolean isNullOrEmpty(@Nullable String s) {
        return s == null || s.length() == 0 || "null".equals(s);
    }

    /**
     * 时间排序比较
     *
     * @param t1
     * @param t2
     * @return
     */
    public static boolean isAfterUtc(String t1, String t2) {
        boolean flag = false;
        // The 'T' and 'Z' are literal characters and the zone is forced to UTC, so only
        // second-precision timestamps of exactly this shape parse; any failure returns false.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date d1;
        Date d2;
        try {
            d1 = df.parse(t1);
            d2 = df.parse(t2);
            flag = d1.after(d2);//d1在d2之后
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 判断当前时间是否在指定时间段之内
     *
     * @param beginHour
     * @param beginMin
     * @param endHour
     * @param endMin
     * @return
     */
    public static boolean isInTimeRange(
            int beginHour, int beginMin, int endHour, int endMin) {
        long curTime = System.currentTimeMillis();
        Time today = new Time();
        today.set(curTime);

        Time endTime = new Time();
        endTime.set(curTime);
        // endTime is given the begin hour and minute, and y the end hour and minute, both on
        // today's date; seconds are kept from the current time.
        endTime.hour = beginHour;
        endTime.minute = beginMin;

        Time y = new Time();
        y.set(curTime);
        y.hour = endHour;
        y.minute = endMin;

        // When begin is not before end, the range crosses midnight. Now is first checked against
        // yesterday's begin through today's end, then against today's begin onward. For 22:00 to
        // 06:00, 03:00 matches the first check and 23:00 the second, while 12:00 matches neither.
        if (!endTime.before(y)) {
            endTime.set(endTime.toMillis(true) - MILLIS_PER_DAY);

            if (!today.before(endTime) && !today.after(y)) {
                return true;
            } else {
                endTime.set(endTime.toMillis(true) + MILLIS_PER_DAY);

                return !today.before(endTime);
            }
        } else {
            // For a range within one day, both ends are inclusive; with 09:00 to 18:00, 12:00
            // returns true and 18:30 returns false.
            return !today.before(endTime) && !today.after(y);

        }
    }
}
