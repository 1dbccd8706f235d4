/*
 * Result code constants 5001 to 5005, each named after its own value.
 */
package codes;

public interface ResultCodes {

    public static final int CODE_5001 = 5001;

    public static final int CODE_5002 = 5002;

    public static final int CODE_5003 = 5003;

    public static final int CODE_5004 = 5004;

    public static final int CODE_5005 = 5005;

}
