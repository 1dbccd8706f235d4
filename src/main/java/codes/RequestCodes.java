/*
 * Request code constants written in hex, each named after its decimal value.
 */
package codes;

public interface RequestCodes {

    public static final int CODE_1 = 0x01;
    public static final int CODE_2 = 0x02;
    public static final int CODE_3 = 0x03;
    public static final int CODE_4 = 0x04;
    public static final int CODE_5 = 0x05;
    public static final int CODE_7 = 0x07;
    public static final int CODE_8 = 0x08;
    public static final int CODE_9 = 0x09;
    public static final int CODE_10 = 0x0a;
    public static final int CODE_11 = 0x0b;
    public static final int CODE_14 = 0x0e;
    public static final int CODE_15 = 0x0f;

    /**
     * 0x65 and 0x66 are 101 and 102, kept apart from the single-byte codes above.
     */
    public static final int CODE_101 = 0x65;
    public static final int CODE_102 = 0x66;

}
