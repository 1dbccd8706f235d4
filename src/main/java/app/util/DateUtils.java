/*
 * Formats, parses and compares dates and durations for display, some as Chinese relative labels
 * such as 今天 or N天前 and others as fixed yyyy/MM/dd/HH patterns. Most fixed-pattern helpers route
 * through formatDatePattern. It reuses one shared SimpleDateFormat pinned to GMT+8, under a lock.
 * The relative-date, parse and formatDate-style methods instead build a new SimpleDateFormat per
 * call in the device's default time zone, so the two groups can render the same instant
 * differently. Elapsed-time checks read System.currentTimeMillis on each call. Parse helpers print
 * failures and return null, 0 or the untruncated input instead of throwing; the exceptions are
 * toUnixSeconds and the numeric-string converters.
 */
package app.util;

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

public class DateUtils {

    public static final String TAG = "DateTimeUtils";

    public static final long HALF_DAY_MILLIS = 43200000L;
    public static final long DAY_MILLIS = 86400000L;
    public static final long WEEK_MILLIS = 604800000L;

    public static final String PATTERN_MILLIS = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String PATTERN_SECOND = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_DAY = "yyyy-MM-dd";
    public static final String PATTERN_SHORT_YEAR_DAY = "yy-MM-dd";
    public static final String PATTERN_MONTH_DAY = "MM-dd";
    public static final String PATTERN_MONTH_MINUTE = "MM-dd HH:mm";
    public static final String PATTERN_TIME_SECOND = "HH:mm:ss";
    public static final String PATTERN_TIME_MINUTE = "HH:mm";

    private static final long MINUTE_MILLIS = 60000L;
    private static final long HOUR_MILLIS = 3600000L;
    // 31-day month
    private static final long MONTH_MILLIS = 2678400000L;
    // 12 months of 31 days
    private static final long YEAR_MILLIS = 32140800000L;
    // 365-day year
    private static final long YEAR_365_MILLIS = 31536000000L;
    
    /**
     * Shared by every formatDatePattern call; its pattern is overwritten on each use, so it is
     * only touched inside a block synchronized on itself, and the static block fixes its zone to
     * GMT+8 rather than the device default.
     */
    public static SimpleDateFormat sharedFormat;
    
    static {
    	sharedFormat = new SimpleDateFormat();
    	sharedFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    }

	/**
     * 转换日期为多少小时或天前，超过一个月则返回日期
     * 
     * @param time
     *            日期 new Date()
     * @return 如果传入日期为空，返回null，否则返回经过多少分钟、小时、天，或格式化的日期
     */
    public static String describeTimeAgo(final Date time) {
        // Buckets are checked from largest down with strict greater-than, so an age of exactly one
        // hour falls to the minute branch and reads 60分钟前. Ages up to one minute, and future times
        // whose difference is negative, stay 刚刚. Past 31 days the date itself is shown as
        // yyyy-MM-dd in the device zone. Example: 90 minutes ago gives hour = 1, so 1小时前.
        if (time == null) {
            return null;
        }
        long agoms = new Date().getTime() - time.getTime();
        String agotime = "刚刚";
        long minute = agoms / MINUTE_MILLIS;
        long hour = agoms / HOUR_MILLIS;
        long day = agoms / DAY_MILLIS;
        long month = agoms / MONTH_MILLIS;
        long year = agoms / YEAR_MILLIS;

        if (agoms > YEAR_MILLIS) {
            agotime = Long.toString(year);
            agotime = formatDateWithDefault(time, "yyyy-MM-dd");
        } else if (agoms > MONTH_MILLIS) {
            agotime = Long.toString(month);
            agotime = formatDateWithDefault(time, "yyyy-MM-dd");
        } else if (agoms > DAY_MILLIS) {
            agotime = Long.toString(day) + "天前";
        } else if (agoms > HOUR_MILLIS) {
            agotime = Long.toString(hour) + "小时前";
        } else if (agoms > MINUTE_MILLIS) {
            agotime = Long.toString(minute) + "分钟前";
        }
        return agotime;
    }

    public static long hoursSince(long startMillis) {
        // Zero is treated as unset and returns 0; otherwise whole elapsed hours, truncated, and
        // negative if startMillis lies in the future.
        if (startMillis == 0) {
            return 0;
        }
        long endMillis = System.currentTimeMillis();
        long hours = (endMillis - startMillis) / HOUR_MILLIS;
        return hours;
    }

    public static int dayOfWeekIndex(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives 0 for
        // Sunday through 6 for Saturday.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return w;
    }

    /**
     * Compares the current local time with today's min and max hour:minute, both inclusive; the
     * bounds copy today's date and the current seconds from now. When min is not before max, the
     * range is taken to cross midnight. Example: 22:00 to 06:00 checked at 03:00 lies between
     * yesterday 22:00 and today 06:00, so true; at 23:00 it is at or after today's 22:00, so also
     * true.
     */
    public static boolean isInTimeRange(int minH, int minM, int maxH, int maxM) {
        long mNow = System.currentTimeMillis();

        Time curMntTime = new Time();
        curMntTime.set(mNow);

        Time minMntTime = new Time();
        minMntTime.set(mNow);
        minMntTime.hour = minH;
        minMntTime.minute = minM;

        Time maxMntTime = new Time();
        maxMntTime.set(mNow);
        maxMntTime.hour = maxH;
        maxMntTime.minute = maxM;

        // Equal bounds take the wrapping branch, where every moment is either before or
        // at-or-after today's min, so they match any time.
        if (minMntTime.before(maxMntTime)) {
            return !curMntTime.before(minMntTime) && !curMntTime.after(maxMntTime);

        } else {
            // Range wraps past midnight: check from yesterday's start to today's end
            Time minMntTimeYesterday = new Time();
            minMntTimeYesterday.set(minMntTime.toMillis(true) - 24 * 60 * 60 * 1000);
            if (!curMntTime.before(minMntTimeYesterday) && !curMntTime.after(maxMntTime))
                return true;

            // or from today's start onwards
            Time minMntTimeToday = new Time();
            minMntTimeToday.set(minMntTimeYesterday.toMillis(true) + 24 * 60 * 60 * 1000);
            if (!curMntTime.before(minMntTimeToday))
                return true;
        }

        return false;
    }

    public static boolean isAfterIsoTime(String start, String end) {
        // Both strings must match the UTC form with a literal Z and no fraction; a parse failure
        // or null input is printed and yields false, the same result as start not being after end.
        SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        dateFmt.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date startDate = dateFmt.parse(start);
            Date endDate = dateFmt.parse(end);
            return startDate.after(endDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isOverYear(long timeInMillis) {
        // Zero means unset and is never over a year; age is counted in 365-day years, so true only
        // once 365 full days have passed, and future times give false.
        if (timeInMillis == 0) {
            return false;
        }
        long ms = System.currentTimeMillis() - timeInMillis;
        long year = ms / YEAR_365_MILLIS;
        return year > 0;
    }

    public static boolean isNullOrEmpty(@Nullable String string) {
        // The literal text "null" also counts as empty, so a string produced from a null reference
        // is treated as missing.
        return null == string || 0 == string.length() || "null".equals(string);
    }

    public static boolean isToday(long pastTimeMillis) {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date(System.currentTimeMillis()));
        Calendar past = Calendar.getInstance();
        // Truncating to yyyy-MM-dd drops the time of day; matching year and day-of-year then tells
        // whether both fall on the same calendar day in the default zone.
        past.setTime(truncateDate(pastTimeMillis, PATTERN_DAY));

        return past.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && past.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR) == 0;
    }

    public static boolean isWithinLastMonth(long timeInMillis) {
        long now = System.currentTimeMillis();
        Calendar oneMonthAgo = Calendar.getInstance();
        oneMonthAgo.setTimeInMillis(now);
        // Steps back one calendar month, so the window length follows month lengths; times in the
        // future fail the upper bound.
        oneMonthAgo.add(Calendar.MONTH, -1);
        return timeInMillis >= oneMonthAgo.getTimeInMillis() && timeInMillis <= now;
    }

    public static Date truncateDate(long millis, String pattern) {
        Date date = new Date(millis);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            // Formatting and then reparsing with the same pattern drops every field the pattern
            // omits, e.g. yyyy-MM-dd yields local midnight; if the reparse fails, the untruncated
            // date is returned.
            date = format.parse(format.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    
    /**
     * 时间转化，时间戳到指定格式的时间。
     * @param millionSeconds 时间戳
     * @param patternStr 格式
     * @return	指定格式的时间
     */
	public static String formatTime(long millionSeconds,String patternStr){	 
		// A fresh formatter in the device default zone, unlike formatDatePattern's GMT+8.
		Date date = new Date(millionSeconds);
		SimpleDateFormat formatter = new SimpleDateFormat(patternStr); // 格式化时间
		return formatter.format(date);                         
	}   

	public static String formatDuration(long ms) {
        StringBuilder sb = new StringBuilder();
        long hours = ms / (60 * 60 * 1000);
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        // Minutes are the remainder within the hour, and anything under one minute shows as 1.
        // Example: 3,700,000 ms gives hours 1 and 61 % 60 = 1 minute, so 1小时1分钟; 59,999 ms gives
        // 1分钟.
        sb.append( ms < (60 * 1000) ? "1" : ( ms / (60 * 1000) % 60) ).append("分钟");
        return sb.toString();
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDateOrPending(long timeInMillis) {
        // Zero or negative times mean no date yet and get the placeholder text; other times go
        // through formatRelativeDate, so today and yesterday read as words.
        if (timeInMillis <= 0) {
            return "敬请期待";
        } else {
            return formatRelativeDate(timeInMillis, "yyyy-MM-dd");
        }
    }

    /**
     * Change the form of time
     * 
     * @param pattern
     *            the pattern of date format
     * @param date
     *            the date need to be format
     */
    public static String formatDate(String pattern, Date date) {
        // isNullOrEmpty also catches the text "null"; the fallback pattern has a space before the
        // milliseconds.
        if (isNullOrEmpty(pattern)) {
            pattern = "yyyy-MM-dd HH:mm:ss SSS";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * Convert a timestamp string to a date
     * 
     * @param date
     *            the timestamp in milliseconds, as a string
     */
  public static Date toDate(String date,String dateFormat) {	
    	// The string must be a decimal millisecond count; non-numeric or null text throws
    	// NumberFormatException.
    	long times = new Long(date);
    	return new Date(times);
    }
    
    public static String formatStringMillis(String millis, String format) {

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // millis must be decimal millisecond text or NumberFormatException is thrown; output uses
        // the device zone.
        return sdf.format(new Date(new Long(millis)));
    }

    /**
     * Parse a string
     * 
     * @param string
     *            a date in String
     * @param pattern
     *            the form of date
     * @return the date of parse String
     */
    public static Date parseDate(String string, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            // Returns null when parsing fails, so callers must check before use; text that parses
            // at its start is accepted even if more follows.
            date = format.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Get the current date
     */
    public static String nowDate() {
        return formatDatePattern(PATTERN_DAY, new Date());
    }

    public static String formatDay(long timeInMills) {
        return formatDatePattern(PATTERN_DAY, new Date(timeInMills));
    }

    public static String formatDay(Date date) {
        return formatDatePattern(PATTERN_DAY, date);
    }

    public static String formatMonthDay(long timeInMills) {
        return formatDatePattern(PATTERN_MONTH_DAY, new Date(timeInMills));
    }

    public static String formatShortDate(long timeInMills) {
        // Date.getYear counts from 1900 in the default zone; the current year gives MM-dd, any
        // other year gives yy-MM-dd.
        if (new Date(timeInMills).getYear() == new Date().getYear()) {
            return formatDatePattern(PATTERN_MONTH_DAY, new Date(timeInMills));
        } else {
            return formatShortYearDate(new Date(timeInMills));
        }
    }

    public static String formatShortDate(Date date) {
        if (date.getYear() == new Date().getYear()) {
            return formatDatePattern(PATTERN_MONTH_DAY, date);
        } else {
            return formatShortYearDate(date);
        }
    }

    public static String getTodayShortDate() {
        return formatDatePattern(PATTERN_SHORT_YEAR_DAY, new Date());
    }

    public static String formatShortYearDate(long timeInMills) {
        return formatDatePattern(PATTERN_SHORT_YEAR_DAY, new Date(timeInMills));
    }

    public static String formatShortYearDate(Date date) {
        return formatDatePattern(PATTERN_SHORT_YEAR_DAY, date);
    }



    /** * add  hours */
    public static Date addHours(final Date date, final int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Setting HOUR_OF_DAY past 23 or below 0 relies on the lenient default Calendar rolling
        // into adjacent days: 22 plus 5 sets 27, which becomes 03:00 on the next day.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + amount);
        return calendar.getTime();
    }

    public static String nowDateTime() {
        return formatDatePattern(PATTERN_SECOND, new Date());
    }

    /** * set each given calendar field to 0 */
    public static void clearFields(final Calendar calendar, final int... fields) {
        for (int i : fields) {
            // Each value must be a Calendar field constant; under the lenient calendar, zeroing a
            // 1-based field such as DAY_OF_MONTH rolls back into the previous month.
            calendar.set(i, 0);
        }
    }

    public static String formatDateTime(long timeInMills) {
        return formatDatePattern(PATTERN_SECOND, new Date(timeInMills));
    }

    public static boolean isAfter(Date dateBefore, Date dateAfter) {

        Calendar calendarBefore = Calendar.getInstance();
        Calendar calendarAfter = Calendar.getInstance();
        calendarBefore.setTime(dateBefore);
        calendarAfter.setTime(dateAfter);

        // True only when the first argument is strictly later than the second; equal instants give
        // false.
        return calendarBefore.compareTo(calendarAfter) > 0;
    }
    

    public static String formatDateTime(Date date) {
        return formatDatePattern(PATTERN_SECOND, date);
    }



    public static String formatWithPattern(long timeInMills, String pattern) {
        // A null or empty pattern returns an empty string rather than a default; formatting uses
        // the default locale and zone.
        if (TextUtils.isEmpty(pattern)) {
            return "";
        }
        Date date = new Date(timeInMills);
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        return formatter.format(date);
    }

    public static String nowDateTimeMillis() {
        return formatDatePattern(PATTERN_MILLIS, new Date());
    }

    public static String formatClock(long seconds) {
        // Under an hour gives mm:ss, otherwise hh:mm:ss; from 100 hours the result is capped at
        // 99:59:59, and zero or negative gives 00:00. Example: 3725 s gives 62 minutes, so hours
        // 1, minutes 2 and seconds 3725 - 3600 - 120 = 5, giving 01:02:05.
        if (seconds <= 0) {
            return "00:00";
        }

        String s;
        int minutes = (int) seconds / 60;
        if (minutes < 60) {
            int second = (int) seconds % 60;
            s = padTwoDigits(minutes) + ":" + padTwoDigits(second);
        } else {
            int hours = minutes / 60;
            if (hours > 99) {
                return "99:59:59";
            }
            minutes = minutes % 60;
            int second = (int)(seconds - hours*3600 - minutes*60);

            s = padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(second);
        }

        return s;
    }

    public static String formatDateTimeMillis(long timeInMills) {
        return formatDatePattern(PATTERN_MILLIS, new Date(timeInMills));
    }

    public static String formatDateWithDefault(Date date, String pattern) {

        // A null or empty pattern falls back to PATTERN_SECOND; the fresh formatter uses the
        // device zone.
        if (null == pattern || pattern.isEmpty()) {
            pattern = PATTERN_SECOND;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    public static String formatDateTimeMillis(Date date) {
        return formatDatePattern(PATTERN_MILLIS, date);
    }

    public static long parseMillis(String dateValue, String pattern) {
        // Any failure, including a bad pattern or null text, is printed and returns 0, which
        // cannot be told apart from the epoch itself.
        try {
            SimpleDateFormat fmt = new SimpleDateFormat(pattern);
            Date date = fmt.parse(dateValue);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String formatShortDateTime(long timeInMills) {
        // The current year gives month, day, hour and minute; other years give yy-MM-dd with no
        // time.
        if (new Date(timeInMills).getYear() == new Date().getYear()) {
            return formatDatePattern(PATTERN_MONTH_MINUTE, new Date(timeInMills));
        } else {
            return formatShortYearDate(new Date(timeInMills));
        }
    }
    
    public static String reformatDate(String dateString, String originPattern, String targetPattern) {
        // An empty origin pattern defaults to PATTERN_SECOND; unparseable input yields an empty
        // string, and the target is formatted in the device zone.
        if (null == originPattern || originPattern.isEmpty()) {
            originPattern = PATTERN_SECOND;
        }
        Date date = parseDate(dateString, originPattern);
        if (null == date) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(targetPattern);
        return format.format(date);
    }
    
    public static String nowHourMinute() {
        return formatDatePattern(PATTERN_TIME_MINUTE, new Date());
    }

    public static String toUnixSeconds(long timeInMills, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Round-trips through the pattern to drop finer fields before dividing by 1000, so
        // PATTERN_DAY gives the seconds of local midnight; a pattern that cannot reparse its own
        // output throws ParseException.
        Date date = format.parse(format.format(new Date(timeInMills)));
        String seconds = String.valueOf((date.getTime() / 1000));
        return seconds;
    }

    public static String formatHourMinute(long timeInMills) {
        return formatDatePattern(PATTERN_TIME_MINUTE, new Date(timeInMills));
    }

    public static int daysBetween(Date dateAfter, Date dateBefore) {
        long timeInMillis = dateAfter.getTime() - dateBefore.getTime();
        // Counts whole 24-hour spans, truncated, and clamps a negative result (dateAfter earlier)
        // to 0; two dates 47 hours apart give 1.
        long days = timeInMillis / DAY_MILLIS;
        return Math.max((int) days, 0);
    }

    public static String formatHourMinute(Date date) {
        return formatDatePattern(PATTERN_TIME_MINUTE, date);
    }

    public static int daysUntil(long timeInMills) {
        // Past times clamp to 0; a time 36 hours ahead gives 1.
        long timeInMillis = timeInMills - System.currentTimeMillis();
        long days = timeInMillis / DAY_MILLIS;
        return Math.max((int) days, 0);
    }

    /**
     * Current time of day, e.g. 23:49:47
     */
    public static String nowTimeOfDay() {
        return formatDatePattern(PATTERN_TIME_SECOND, new Date());
    }

    public static int hoursBetween(Date dateAfter, Date dateBefore) {
        long timeInMillis = dateAfter.getTime() - dateBefore.getTime();
        // Unlike daysBetween this is not clamped, so reversed arguments give a negative count
        // truncated toward zero.
        return (int) (timeInMillis / HOUR_MILLIS);
    }

    public static String formatTimeOfDay(long timeInMills) {
        return formatDatePattern(PATTERN_TIME_SECOND, new Date(timeInMills));
    }

    public static String formatHourKey(long timeInMills) {
        // Ten digits of year, month, day and hour with no separators, rendered in GMT+8 by the
        // shared formatter.
        return formatDatePattern("yyyyMMddHH", new Date(timeInMills));
    }

    public static String formatTimeOfDay(Date date) {
        return formatDatePattern(PATTERN_TIME_SECOND, date);
    }

    public static String formatNow(String pattern) {
        return formatDatePattern(pattern, new Date());
    }

    public static String padTwoDigits(int num) {
        // Only 0 to 9 gain a leading zero; negatives and larger values are returned as is, e.g. -5
        // stays -5.
        return (num >= 0 && num < 10) ? ("0" + Integer.toString(num)) : ("" + num);
    }

    public static String formatMillis(String pattern, long timeInMillis) {
        return formatDatePattern(pattern, new Date(timeInMillis));
    }

    public static String formatDatePattern(String pattern, Date date) {
    	// SimpleDateFormat is not thread-safe, and applyPattern changes the shared instance, so
    	// the pattern switch and the format must happen under one lock; otherwise another thread
    	// could swap the pattern between them.
    	synchronized(sharedFormat)
    	{
    		sharedFormat.applyPattern(pattern);
        	return sharedFormat.format(date);	
    	}        
    }

	@SuppressLint("SimpleDateFormat")
	public static String formatNowWith(String dateformat){
		return formatDate(dateformat, new Date());
	}
	
	/**
	 * 根据相对时间返回'今天','昨天','4天前','平凡的时间格式化'
	 * @param datemillis 时间戳
	 * @param dateformat 格式
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatRelativeDay(long datemillis,String dateformat){	
		String tempDate = "";
		Date date = new Date(datemillis);
		// Year and day-of-year come from fresh default-zone formatters, so the comparison follows
		// the device calendar. In the same year the day difference gives 今天, 昨天 or 2 to 6天前;
		// larger gaps and future days, whose difference is negative, fall back to dateformat.
		int mYear = Integer.parseInt((new SimpleDateFormat("yyyy")).format(date));
		int mDay = Integer.parseInt((new SimpleDateFormat("D")).format(date));
		Date nowDate = new Date(System.currentTimeMillis());
		int nowYear = Integer.parseInt((new SimpleDateFormat("yyyy")).format(nowDate));
		int nowDay = Integer.parseInt((new SimpleDateFormat("D")).format(nowDate));;
		
		// Only the previous year gets special handling here. If today is day 1 of the year and the
		// date was the last day of last year, the result is "昨天". Any other date from last year
		// gives the pattern format.
		if((nowYear -mYear) == 1){//去年
			if(nowDay == 1){//今天是1月1号
				// Gregorian leap rule: divisible by 400, or by 4 but not by 100, gives 366 days,
				// so the previous year's last day has that day number.
				int yearDay = (mYear%400==0||mYear%4 == 0&&mYear%100!=0)?366:365;			
				if(mDay == yearDay){//昨天是12月31号
					tempDate = "昨天";
				}else{
					SimpleDateFormat formatter = new SimpleDateFormat(dateformat); 
					tempDate = formatter.format(date);
				}			
			}else{
				SimpleDateFormat formatter = new SimpleDateFormat(dateformat); 
				tempDate = formatter.format(date);
			}
		}else if(nowYear != mYear){
			SimpleDateFormat formatter = new SimpleDateFormat(dateformat); 
			tempDate = formatter.format(date);
		}else{
			int rDays = nowDay - mDay;
			switch(rDays){
			case 0:
				tempDate = "今天";
				break;
			case 1:
				tempDate = "昨天";
				break;
			default:
				if(rDays > 0 && rDays<7){
					tempDate = rDays +"天前";
				}else{
					SimpleDateFormat formatter = new SimpleDateFormat(dateformat); 
					tempDate = formatter.format(date);
				}	
				break;
			}		
		}
		return tempDate;	
	}
    @SuppressLint("SimpleDateFormat")
    public static String formatMonthDayRelative(long datemillis){
    	return formatRelativeDate(datemillis, PATTERN_MONTH_DAY);
    }
    @SuppressLint("SimpleDateFormat")
    public static String formatRelativeDate(long datemillis,String dateformat){	
        String tempDate = "";
        Date date = new Date(datemillis);
        // Same year and cross-year logic as formatRelativeDay, but only today and yesterday get
        // words; every other day, including future ones, uses dateformat.
        int mYear = Integer.parseInt((new SimpleDateFormat("yyyy")).format(date));
        int mDay = Integer.parseInt((new SimpleDateFormat("D")).format(date));
        Date nowDate = new Date(System.currentTimeMillis());
        int nowYear = Integer.parseInt((new SimpleDateFormat("yyyy")).format(nowDate));
        int nowDay = Integer.parseInt((new SimpleDateFormat("D")).format(nowDate));;
        
        if((nowYear -mYear) == 1){//去年
            if(nowDay == 1){//今天是1月1号
                int yearDay = (mYear%400==0||mYear%4 == 0&&mYear%100!=0)?366:365;          
                if(mDay == yearDay){//昨天是12月31号
                    tempDate = "昨天";
                }else{
                    SimpleDateFormat formatter = new SimpleDateFormat(dateformat); 
                    tempDate = formatter.format(date);
                }           
            }else{
                SimpleDateFormat formatter = new SimpleDateFormat(dateformat); 
                tempDate = formatter.format(date);
            }
        }else if(nowYear != mYear){
            SimpleDateFormat formatter = new SimpleDateFormat(dateformat); 
            tempDate = formatter.format(date);
        }else{
            int rDays = nowDay - mDay;
            switch(rDays){
            case 0:
                tempDate = "今天";
                break;
            case 1:
                tempDate = "昨天";
                break;
            default:
            	SimpleDateFormat formatter = new SimpleDateFormat(dateformat); 
                tempDate = formatter.format(date);
                break;
            }       
        }
        return tempDate;    
    }
    public static Date startOfMonth(Date baseDate) {
        Calendar c = Calendar.getInstance();
        if (null != baseDate) {
            c.setTime(baseDate);
        }
        // Adding zero months changes nothing; setting the day to 1 moves to the month's first day
        // and keeps the time of day. A null baseDate uses now.
        c.add(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    public static Date endOfMonth(Date baseDate) {
        Calendar c = Calendar.getInstance();
        if (null != baseDate) {
            c.setTime(baseDate);
        }
        c.add(Calendar.MONTH, 1);
        // Day 0 of the next month rolls back to the last day of the base month under the lenient
        // calendar: from a March date, adding a month reaches April, and day 0 lands on the last
        // day of March. The time of day is kept.
        c.set(Calendar.DAY_OF_MONTH, 0);
        return c.getTime();
    }

    public static Date startOfNextMonth(Date baseDate) {
        Calendar c = Calendar.getInstance();
        if (null != baseDate) {
            c.setTime(baseDate);
        }
        c.add(Calendar.MONTH, 1);
        // First day of the following month, keeping the base time of day; a null baseDate uses
        // now.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }


    /** addDays ,can handle subtracting */
    public static Date addDays(final Date date, final int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Negative amounts move backwards, crossing month and year boundaries as needed.
        calendar.add(Calendar.DAY_OF_MONTH, amount);
        return calendar.getTime();
    }

    public static Date startOfDayAfter(Date day, int afterDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        calendar.add(Calendar.DAY_OF_MONTH, afterDays);
        // This overload of set changes only year, month, day, hour of day and minute, so the
        // input's seconds and milliseconds survive; the result is exact midnight only when those
        // are already zero.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0);
        return calendar.getTime();
    }

    public static Long daysSince(long startTime) {
        //获取当前的系统时间
        long nowTime = System.currentTimeMillis();
        //获取新的日期格式
        SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_SECOND);
        // Formatting both times to whole seconds and reparsing drops the milliseconds before the
        // difference is truncated into 24-hour days; a parse failure gives 0, and a startTime a
        // day or more in the future gives a negative count.
        String todayTime = sdf.format(nowTime);
        String created_Time = sdf.format(startTime);
        //将时间装换为date类型的值
        DateFormat dateFmt = new SimpleDateFormat(PATTERN_SECOND);
        try {
            Date datetoday = dateFmt.parse(todayTime);
            Date dateCreated = dateFmt.parse(created_Time);
            long n = datetoday.getTime()-dateCreated.getTime();
            long day = n/(24*60*60*1000);
            return day;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }
}
