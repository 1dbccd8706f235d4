/*
 * Holds int event codes between 1001 and 1013, each equal to the number in its name, as implicitly
 * public static final fields.
 */
package app.constants;

/**
 * 事件代码常量接口
 */
public interface EventCodes {

    int EVENT_1001 = 1001;
    int EVENT_1002 = 1002;
    int EVENT_1005 = 1005;
    int EVENT_1006 = 1006;
    int EVENT_1007 = 1007;
    int EVENT_1008 = 1008;
    int EVENT_1009 = 1009;
    int EVENT_1010 = 1010;
    int EVENT_1011 = 1011;
    int EVENT_1012 = 1012;
    int EVENT_1013 = 1013;

}
