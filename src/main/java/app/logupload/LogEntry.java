/*
 * Holds the seven text fields of one log record and turns them into a single comma-separated line
 * when toString is called. The line starts with the time of that call, not the time the entry was
 * built, so the same entry printed twice gets two different stamps. The three detail fields are
 * cut to at most 20 characters. The other fields are written in full. Any null field comes out as
 * the text null because fields are joined by string concatenation.
 */
package app.logupload;

import app.util.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 日志实体类,日接拟定义以逗号为分隔符的方式记录.<br />
 * 字段用','分隔.
 */
public final class LogEntry {
    public String appVersion;
    public String channel;
    public String source;
    public String event;
    public String detail1;
    public String detail2;
    public String detail3;

    /**
     * 构造函数
     *
     * @param appVersion application version
     * @param channel    channel
     * @param source     log source
     * @param event      log event
     * @param detail1    detail1
     * @param detail2    detail2
     * @param detail3    detail3
     */
    public LogEntry(String appVersion, String channel, String source, String event, String detail1, String detail2, String detail3) {
        this.appVersion = appVersion;
        this.channel = channel;
        this.source = source;
        this.event = event;
        this.detail1 = detail1;
        this.detail2 = detail2;
        this.detail3 = detail3;
    }


    /**
     * 返回一个字符串类型的日志记录，
     * 格式(按顺序)：<br />
     * <ol>
     * <li>当前系统时间，格式yyyyMMddHHmmssSSS</li>
     * <li>应用版本</li>
     * <li>渠道号</li>
     * <li>日志事件源</li>
     * <li>事件类型</li>
     * <li>事件详细信息</li>
     * </ol>
     */
    @Override
    public final String toString() {
        // A new formatter is built on each call, so no formatter state is shared between threads
        // that print entries at the same time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        // Each detail is checked for blank before length() is read, so a value the helper calls
        // blank is written unchanged. A 25-character detail keeps characters 0 to 19. A
        // 20-character one goes through substring(0, 20) and comes out the same.
        StringBuffer logBuffer = new StringBuffer(simpleDateFormat.format(Calendar.getInstance().getTime()))
                .append("," + appVersion)
                .append("," + channel)
                .append("," + source)
                .append("," + event)
                .append("," + (PreferenceHelper.isBlank(detail1) || detail1.length() < 20 ? detail1 : detail1.substring(0, 20)))
                .append("," + (PreferenceHelper.isBlank(detail2) || detail2.length() < 20 ? detail2 : detail2.substring(0, 20)))
                .append("," + (PreferenceHelper.isBlank(detail3) || detail3.length() < 20 ? detail3 : detail3.substring(0, 20)));
        return logBuffer.toString();
    }


}
