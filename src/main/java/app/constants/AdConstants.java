/*
 * Groups integer codes by thousands (1001-1010, 2001-2003, 3001, 3101, 4001-4010, 5001, 6001) plus
 * 2, 10 and one string key. Interface fields are implicitly public static final, so each value is
 * compiled into the code that uses it.
 */
package app.constants;

public interface AdConstants {

    int adCode2 =2;

    int adCode10 =10;

    String adIdKey = "ad_id";

    int adCode1001 = 1001;

    int adCode1002 = 1002;

    int adCode1003 = 1003;

    int adCode1004 = 1004;

    int adCode1005 = 1005;

    int adCode1006 = 1006;

    int adCode1007 = 1007;

    int adCode1008 = 1008;

    int adCode1009 = 1009;

    int adCode1010 = 1010;

    int adCode2001 = 2001;
    int adCode2002 = 2002;
    int adCode2003 = 2003;
    int adCode4001=4001;
    int adCode4002=4002;
    int adCode4003=4003;
    int adCode4004=4004;
    int adCode4005=4005;
    int adCode4006=4006;
    int adCode4007=4007;
    int adCode4008=4008;
    int adCode4010=4010;
    int adCode4009=4009;

    int adCode3001 = 3001;


    int adCode5001 = 5001;

    int adCode6001 = 6001;

    int adCode3101 = 3101;

}
