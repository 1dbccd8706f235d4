// Stand-in for JPush (cn.jiguang.sdk:jpush, not served): pushes nothing, registers nothing.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
