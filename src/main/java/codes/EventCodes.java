/*
 * Shared int constants; interface fields are implicitly static and final and are inlined into
 * callers at compile time, so changing a value requires recompiling those callers.
 */
package codes;

public interface EventCodes {

    public static final int CODE_4001 = 4001;

    public static final int CODE_4002 = 4002;

    public static final int CODE_4003 = 4003;

    public static final int CODE_4004 = 4004;

    public static final int CODE_4005 = 4005;

    public static final int CODE_4006 = 4006;

    public static final int CODE_4007 = 4007;

    public static final int CODE_4008 = 4008;

    public static final int CODE_4009 = 4009;

    public static final int CODE_4010 = 4010;

    public static final int CODE_1003 = 1003;

}
