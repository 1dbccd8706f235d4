package app.constants;

/**
 * 结果码常量接口
 */
public interface ResultCodes {

    // 结果码 (100xx)
    int RESULT_10001 = 10001;
    int RESULT_10002 = 10002;
    int RESULT_10003 = 10003;
    int RESULT_10004 = 10004;
    int RESULT_10005 = 10005;
    int RESULT_10006 = 10006;
    /**
     * 10007 is not defined, so these codes do not form a contiguous range.
     */
    int RESULT_10008 = 10008;

}
