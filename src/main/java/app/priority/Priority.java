/*
 * Integer priority constants, where HIGH is greater than LOW and UNSET is below both.
 */
package app.priority;

/**
 * 任务优先级
 */
public class Priority {

    public static final int LOW = 1;

    public static final int HIGH = 2;
    public static final int UNSET = -1;
}
