/*
 * Status code constants, each named after its value and listed in no numeric order, so look them
 * up by name; 1001 to 1016 form one unbroken run.
 */
package codes;

public interface StatusCodes {

    public static final int CODE_3015 = 3015;

    public static final int CODE_3006 = 3006;

    public static final int CODE_3007 = 3007;

    public static final int CODE_3016 = 3016;

    public static final int CODE_3017 = 3017;

    public static final int CODE_4000 = 4000;

    public static final int CODE_3008 = 3008;

    /**
     * The only five-digit value in this set.
     */
    public static final int CODE_10032 = 10032;

    public static final int CODE_3001 = 3001;

    public static final int CODE_1001 = 1001;

    public static final int CODE_1002 = 1002;

    /**
     * Same name and value as EventCodes.CODE_1003; in a class that implements both interfaces, an
     * unqualified CODE_1003 is ambiguous and will not compile, so it must be written with its
     * interface name.
     */
    public static final int CODE_1003 = 1003;

    public static final int CODE_1004 = 1004;

    public static final int CODE_1005 = 1005;

    public static final int CODE_1006 = 1006;

    public static final int CODE_1007 = 1007;

    public static final int CODE_1008 = 1008;

    public static final int CODE_1009 = 1009;

    public static final int CODE_1010 = 1010;

    public static final int CODE_1011 = 1011;

    public static final int CODE_1012 = 1012;

    public static final int CODE_1013 = 1013;

    public static final int CODE_1014 = 1014;

    public static final int CODE_1015 = 1015;

    public static final int CODE_1016 = 1016;

    public static final int CODE_3005 = 3005;

    public static final int CODE_3002 = 3002;

    public static final int CODE_2010 = 2010;

    public static final int CODE_3011 = 3011;

    public static final int CODE_2012 = 2012;

    public static final int CODE_3003 = 3003;

    public static final int CODE_3012 = 3012;

    public static final int CODE_3013 = 3013;

    public static final int CODE_3014 = 3014;

}
