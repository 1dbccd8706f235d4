/*
 * Declares thirty-seven integer status-code constants grouped by thousands: 1001 to 1016, 2010 and
 * 2012, 3001 to 3017, and 4000 and 4003.
 */
package app.codes3;

public interface StatusCodes {
    int CODE_3003 = 3003;
    int CODE_3011 = 3011;
    int CODE_1002 = 1002;
    int CODE_3001 = 3001;
    int CODE_1010 = 1010;
    int CODE_1001 = 1001;
    int CODE_1013 = 1013;
    int CODE_1004 = 1004;
    /**
     * Equals ErrorCodes.CODE_4003, so a bare int 4003 cannot show which interface it came from.
     */
    int CODE_4003 = 4003;
    int CODE_1003 = 1003;
    int CODE_1007 = 1007;
    int CODE_3016 = 3016;
    int CODE_3007 = 3007;
    int CODE_1014 = 1014;
    int CODE_1015 = 1015;
    int CODE_1011 = 1011;
    /**
     * The five-digit 10032 and 10033 fall outside the four-digit groups.
     */
    int CODE_10032 = 10032;
    int CODE_1008 = 1008;
    int CODE_3015 = 3015;
    int CODE_3002 = 3002;
    int CODE_2010 = 2010;
    int CODE_1006 = 1006;
    int CODE_3009 = 3009;
    int CODE_1012 = 1012;
    int CODE_3006 = 3006;
    int CODE_3005 = 3005;
    int CODE_3008 = 3008;
    int CODE_3012 = 3012;
    int CODE_1016 = 1016;
    int CODE_1005 = 1005;
    int CODE_10033 = 10033;
    int CODE_1009 = 1009;
    int CODE_2012 = 2012;
    int CODE_3013 = 3013;
    int CODE_4000 = 4000;
    int CODE_3017 = 3017;
    int CODE_3014 = 3014;
}
