// Stand-in for JPush (cn.jiguang.sdk:jpush, not served): pushes nothing, registers nothing.
package cn.jpush.android.api;

public class JPushMessage {
    private int errorCode;
    private String alias;

    public int getErrorCode() {
        return errorCode;
    }

    public String getAlias() {
        return alias;
    }
}
