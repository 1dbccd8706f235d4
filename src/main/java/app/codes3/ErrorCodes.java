package app.codes3;

/**
 * Eleven integer error-code constants, all in 4001 to 4010 except 1003, shared with
 * StatusCodes.CODE_1003.
 */
public interface ErrorCodes {
    int CODE_4002 = 4002;
    int CODE_1003 = 1003;
    int CODE_4010 = 4010;
    int CODE_4001 = 4001;
    int CODE_4004 = 4004;
    int CODE_4003 = 4003;
    int CODE_4007 = 4007;
    int CODE_4008 = 4008;
    int CODE_4006 = 4006;
    int CODE_4005 = 4005;
    int CODE_4009 = 4009;
}
