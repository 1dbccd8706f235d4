/*
 * Holds integer key code constants for the editor, most named after keyboard keys, D-pad
 * directions, media controls, TV remote keys and gamepad buttons. The KEYCODE_ ones carry the same
 * values as the Android KeyEvent fields of the same names. They are declared in no particular
 * order, so the comments below describe the numbered runs the values form. Each is a static final
 * int with a constant initializer, so it is a compile-time constant that callers inline and can
 * use as a switch case label; a changed value only reaches other classes once they are recompiled.
 */
package app.editor;

public class EditorConstants {
    /**
     * MENU_BINDING and BUTTON_Y break the KEYCODE_ naming pattern but are plain ints in the same
     * range as the rest, so comparing a key code against them works like any other constant here.
     */
    public static final int MENU_BINDING = 58;
    public static final int BUTTON_Y = 100;
    /**
     * The D-pad keys form a run: UP 19, DOWN 20, LEFT 21, RIGHT 22 and CENTER 23, so a check for
     * the four arrows alone can test code >= 19 && code <= 22.
     */
    public static final int KEYCODE_DPAD_RIGHT = 22;
    public static final int KEYCODE_DPAD_DOWN = 20;
    /**
     * SOFT_LEFT 1 and SOFT_RIGHT 2 sit just above UNKNOWN at 0, the value for a key that has no
     * code.
     */
    public static final int KEYCODE_SOFT_RIGHT = 2;
    public static final int KEYCODE_GUIDE = 172;
    public static final int KEYCODE_SYM = 63;
    /**
     * Numbered gamepad buttons run from BUTTON_1 at 188 to BUTTON_26 at 213, so BUTTON_n equals
     * 187 + n; BUTTON_12 is 187 + 12 = 199.
     */
    public static final int KEYCODE_BUTTON_12 = 199;
    /**
     * The numpad operator keys DIVIDE 154, MULTIPLY 155, SUBTRACT 156, ADD 157, DOT 158, COMMA
     * 159, ENTER 160 and EQUALS 161 follow directly after NUMPAD_9 at 153, with the two
     * parentheses at 162 and 163.
     */
    public static final int KEYCODE_NUMPAD_ADD = 157;
    /**
     * Letter keys run without gaps from A at 29 to Z at 54, so a letter's code is 29 plus its
     * alphabet index; R has index 17, giving 29 + 17 = 46.
     */
    public static final int KEYCODE_R = 46;
    public static final int KEYCODE_TV = 170;
    /**
     * Function keys run from F1 at 131 to F12 at 142, so Fn equals 130 + n; F7 is 130 + 7 = 137.
     */
    public static final int KEYCODE_F7 = 137;
    /**
     * KEY_215, KEY_216 and KEY_217 are named by their own values and come after LANGUAGE_SWITCH at
     * 214, the largest KEYCODE_-prefixed value in the class.
     */
    public static final int KEY_215 = 215;
    public static final int KEYCODE_BUTTON_23 = 210;
    public static final int KEYCODE_PAGE_DOWN = 93;
    public static final int KEYCODE_N = 42;
    public static final int KEYCODE_BUTTON_22 = 209;
    public static final int KEYCODE_BOOKMARK = 174;
    public static final int KEYCODE_BUTTON_5 = 192;
    public static final int KEYCODE_BUTTON_THUMBR = 107;
    public static final int KEYCODE_BUTTON_A = 96;
    public static final int KEYCODE_UNKNOWN = 0;
    public static final int KEYCODE_SLASH = 76;
    /**
     * Digit keys run from 0 at 7 to 9 at 16, so a digit's code is 7 plus the digit; KEYCODE_3 is 7
     * + 3 = 10, and code - 7 turns a code back into its digit.
     */
    public static final int KEYCODE_3 = 10;
    public static final int KEYCODE_S = 47;
    public static final int KEYCODE_SOFT_LEFT = 1;
    public static final int KEYCODE_6 = 13;
    public static final int KEYCODE_BUTTON_13 = 200;
    public static final int KEYCODE_BUTTON_15 = 202;
    public static final int KEYCODE_BUTTON_17 = 204;
    /**
     * Numpad digits run from NUMPAD_0 at 144 to NUMPAD_9 at 153, so NUMPAD_1 is 144 + 1 = 145;
     * they are apart from the top-row digits at 7 to 16, so a check that accepts either kind of
     * digit has to test both runs.
     */
    public static final int KEYCODE_NUMPAD_1 = 145;
    public static final int KEYCODE_NUMPAD_SUBTRACT = 156;
    public static final int KEYCODE_F1 = 131;
    public static final int KEYCODE_F12 = 142;
    public static final int KEYCODE_BUTTON_20 = 207;
    public static final int KEYCODE_F3 = 133;
    public static final int KEYCODE_NUMPAD_0 = 144;
    public static final int KEYCODE_MEDIA_EJECT = 129;
    public static final int KEYCODE_BUTTON_1 = 188;
    /**
     * BACK 4 and HOME 3 belong to the low run 0 to 6 along with UNKNOWN, SOFT_LEFT, SOFT_RIGHT,
     * CALL and ENDCALL, all below the digit run that starts at 7.
     */
    public static final int KEYCODE_BACK = 4;
    public static final int KEYCODE_FUNCTION = 119;
    public static final int KEYCODE_COMMA = 55;
    public static final int KEYCODE_AVR_INPUT = 182;
    public static final int KEYCODE_BUTTON_19 = 206;
    public static final int KEYCODE_H = 36;
    public static final int KEYCODE_HOME = 3;
    public static final int KEYCODE_0 = 7;
    public static final int KEYCODE_F10 = 140;
    public static final int KEYCODE_NUMPAD_COMMA = 159;
    public static final int KEYCODE_L = 40;
    public static final int KEYCODE_A = 29;
    /**
     * The modifier keys come in left and right pairs: SHIFT_LEFT 59 and SHIFT_RIGHT 60, CTRL_LEFT
     * 113 and CTRL_RIGHT 114, META_LEFT 117 and META_RIGHT 118, so a check for "either shift" has
     * to test two values.
     */
    public static final int KEYCODE_SHIFT_RIGHT = 60;
    public static final int KEYCODE_BUTTON_B = 97;
    public static final int KEY_95 = 95;
    public static final int KEYCODE_F9 = 139;
    public static final int KEYCODE_GRAVE = 68;
    public static final int KEYCODE_VOLUME_MUTE = 164;
    public static final int KEYCODE_HEADSETHOOK = 79;
    public static final int KEYCODE_NUMPAD_2 = 146;
    public static final int KEYCODE_META_RIGHT = 118;
    public static final int KEYCODE_BUTTON_SELECT = 109;
    public static final int KEYCODE_F5 = 135;
    public static final int KEYCODE_FOCUS = 80;
    public static final int KEYCODE_ZOOM_OUT = 169;
    public static final int KEYCODE_X = 52;
    public static final int KEYCODE_I = 37;
    public static final int KEYCODE_LEFT_BRACKET = 71;
    public static final int KEYCODE_CLEAR = 28;
    public static final int KEYCODE_NUMPAD_EQUALS = 161;
    public static final int KEYCODE_NUMPAD_DIVIDE = 154;
    public static final int KEYCODE_P = 44;
    public static final int KEYCODE_STB_INPUT = 180;
    public static final int KEYCODE_NUM_LOCK = 143;
    public static final int KEYCODE_CTRL_LEFT = 113;
    public static final int KEYCODE_NUMPAD_MULTIPLY = 155;
    public static final int KEYCODE_BUTTON_Z = 101;
    public static final int KEYCODE_META_LEFT = 117;
    public static final int KEYCODE_NUMPAD_DOT = 158;
    public static final int KEYCODE_BUTTON_C = 98;
    public static final int KEYCODE_MUTE = 91;
    public static final int KEYCODE_MINUS = 69;
    public static final int KEYCODE_NUMPAD_9 = 153;
    public static final int KEYCODE_SETTINGS = 176;
    public static final int KEYCODE_EQUALS = 70;
    public static final int KEYCODE_7 = 14;
    /**
     * Media keys form two separate blocks, 85 to 90 (PLAY_PAUSE, STOP, NEXT, PREVIOUS, REWIND,
     * FAST_FORWARD) and 126 to 130 (PLAY, PAUSE, CLOSE, EJECT, RECORD), so they cannot be tested
     * as one range.
     */
    public static final int KEYCODE_MEDIA_PAUSE = 127;
    public static final int KEYCODE_BUTTON_11 = 198;
    public static final int KEYCODE_BUTTON_START = 108;
    public static final int KEYCODE_M = 41;
    public static final int KEYCODE_8 = 15;
    public static final int KEYCODE_Z = 54;
    public static final int KEYCODE_TV_INPUT = 178;
    public static final int KEYCODE_CAPS_LOCK = 115;
    public static final int KEYCODE_BUTTON_THUMBL = 106;
    public static final int KEYCODE_4 = 11;
    public static final int KEYCODE_BUTTON_14 = 201;
    public static final int KEYCODE_F = 34;
    public static final int KEYCODE_1 = 8;
    public static final int KEYCODE_POWER = 26;
    public static final int KEYCODE_V = 50;
    public static final int KEYCODE_BUTTON_16 = 203;
    public static final int KEYCODE_F2 = 132;
    public static final int KEYCODE_Y = 53;
    public static final int KEYCODE_MEDIA_PREVIOUS = 88;
    public static final int KEYCODE_Q = 45;
    public static final int KEYCODE_F8 = 138;
    public static final int KEYCODE_POUND = 18;
    public static final int KEYCODE_U = 49;
    public static final int KEYCODE_CAPTIONS = 175;
    /**
     * DEL at 67 and FORWARD_DEL at 112 are separate codes for deleting before and after the
     * cursor, so code that handles both kinds of deletion must check both values.
     */
    public static final int KEYCODE_DEL = 67;
    public static final int KEYCODE_MEDIA_PLAY_PAUSE = 85;
    public static final int KEYCODE_DPAD_UP = 19;
    /**
     * The programmable colour keys run RED 183, GREEN 184, YELLOW 185 and BLUE 186, directly after
     * the TV, STB and AVR input and power keys at 177 to 182.
     */
    public static final int KEYCODE_PROG_RED = 183;
    public static final int KEYCODE_BACKSLASH = 73;
    public static final int KEYCODE_ENDCALL = 6;
    public static final int KEYCODE_ALT_LEFT = 57;
    public static final int KEYCODE_MEDIA_PLAY = 126;
    public static final int KEYCODE_MEDIA_REWIND = 89;
    public static final int KEYCODE_BUTTON_2 = 189;
    public static final int KEYCODE_TV_POWER = 177;
    /**
     * CHANNEL_UP 166, CHANNEL_DOWN 167, ZOOM_IN 168 and ZOOM_OUT 169 sit in the block from 164 to
     * 187 together with the volume mute, info, TV, guide, bookmark, captions and settings keys.
     */
    public static final int KEYCODE_CHANNEL_DOWN = 167;
    public static final int KEYCODE_PERIOD = 56;
    public static final int KEYCODE_BUTTON_18 = 205;
    public static final int KEYCODE_BUTTON_8 = 195;
    public static final int KEYCODE_BUTTON_24 = 211;
    public static final int KEYCODE_SEARCH = 84;
    public static final int KEYCODE_INSERT = 124;
    public static final int KEYCODE_FORWARD = 125;
    public static final int KEYCODE_NUMPAD_8 = 152;
    public static final int KEYCODE_NUMPAD_RIGHT_PAREN = 163;
    public static final int KEYCODE_STB_POWER = 179;
    public static final int KEYCODE_W = 51;
    public static final int KEYCODE_EXPLORER = 64;
    public static final int KEYCODE_F6 = 136;
    /**
     * PAGE_UP 92 and PAGE_DOWN 93 sit next to KEY_94 and KEY_95, and BUTTON_A at 96 starts the
     * lettered gamepad buttons.
     */
    public static final int KEYCODE_PAGE_UP = 92;
    public static final int KEYCODE_J = 38;
    public static final int KEYCODE_RIGHT_BRACKET = 72;
    public static final int KEYCODE_BREAK = 121;
    public static final int KEYCODE_APOSTROPHE = 75;
    public static final int KEYCODE_BUTTON_R2 = 105;
    public static final int KEYCODE_PROG_GREEN = 184;
    /**
     * MOVE_HOME 122 and MOVE_END 123 move within the text, while HOME at 3 is the separate device
     * home key.
     */
    public static final int KEYCODE_MOVE_END = 123;
    public static final int KEYCODE_MEDIA_RECORD = 130;
    public static final int KEYCODE_E = 33;
    public static final int KEYCODE_NUMPAD_3 = 147;
    public static final int KEYCODE_F4 = 134;
    public static final int KEYCODE_SPACE = 62;
    public static final int KEYCODE_APP_SWITCH = 187;
    public static final int KEYCODE_BUTTON_21 = 208;
    public static final int KEYCODE_BUTTON_L2 = 104;
    public static final int KEYCODE_PLUS = 81;
    public static final int KEYCODE_ENVELOPE = 65;
    public static final int KEYCODE_NUMPAD_5 = 149;
    /**
     * ENTER 66 and NUMPAD_ENTER 160 are two distinct codes, so a line-break check that should
     * react to both has to test each.
     */
    public static final int KEYCODE_NUMPAD_ENTER = 160;
    public static final int KEYCODE_NUMPAD_LEFT_PAREN = 162;
    public static final int KEYCODE_5 = 12;
    public static final int KEYCODE_MODE = 110;
    public static final int KEYCODE_CAMERA = 27;
    public static final int KEYCODE_STAR = 17;
    public static final int KEYCODE_TAB = 61;
    public static final int KEYCODE_MEDIA_NEXT = 87;
    public static final int KEYCODE_NUMPAD_7 = 151;
    public static final int KEYCODE_MENU = 82;
    public static final int KEYCODE_BUTTON_7 = 194;
    public static final int KEYCODE_BUTTON_10 = 197;
    public static final int KEYCODE_DVR = 173;
    public static final int KEYCODE_BUTTON_25 = 212;
    public static final int KEYCODE_BUTTON_4 = 191;
    public static final int KEYCODE_D = 32;
    public static final int KEYCODE_BUTTON_9 = 196;
    public static final int KEYCODE_WINDOW = 171;
    public static final int KEYCODE_DPAD_CENTER = 23;
    public static final int KEYCODE_9 = 16;
    public static final int KEYCODE_AT = 77;
    public static final int KEYCODE_CALL = 5;
    public static final int KEYCODE_O = 43;
    public static final int KEYCODE_T = 48;
    public static final int KEYCODE_SEMICOLON = 74;
    public static final int KEY_217 = 217;
    public static final int KEYCODE_NUM = 78;
    public static final int KEYCODE_BUTTON_L1 = 102;
    public static final int KEYCODE_MEDIA_STOP = 86;
    public static final int KEYCODE_SCROLL_LOCK = 116;
    public static final int KEYCODE_NOTIFICATION = 83;
    public static final int KEYCODE_CTRL_RIGHT = 114;
    public static final int KEYCODE_SYSRQ = 120;
    public static final int KEYCODE_BUTTON_26 = 213;
    public static final int KEYCODE_CHANNEL_UP = 166;
    public static final int KEYCODE_PROG_YELLOW = 185;
    public static final int KEYCODE_BUTTON_6 = 193;
    public static final int KEY_94 = 94;
    public static final int KEYCODE_SHIFT_LEFT = 59;
    public static final int KEYCODE_ENTER = 66;
    public static final int KEYCODE_MEDIA_CLOSE = 128;
    public static final int KEYCODE_ESCAPE = 111;
    public static final int KEYCODE_G = 35;
    public static final int KEYCODE_AVR_POWER = 181;
    public static final int KEYCODE_2 = 9;
    public static final int KEYCODE_MEDIA_FAST_FORWARD = 90;
    public static final int KEY_216 = 216;
    public static final int KEYCODE_DPAD_LEFT = 21;
    public static final int KEYCODE_BUTTON_R1 = 103;
    public static final int KEYCODE_BUTTON_3 = 190;
    public static final int KEYCODE_VOLUME_UP = 24;
    public static final int KEYCODE_PROG_BLUE = 186;
    public static final int KEYCODE_C = 31;
    public static final int KEYCODE_INFO = 165;
    public static final int KEYCODE_LANGUAGE_SWITCH = 214;
    public static final int KEYCODE_ZOOM_IN = 168;
    public static final int KEYCODE_F11 = 141;
    public static final int KEYCODE_NUMPAD_6 = 150;
    public static final int KEYCODE_B = 30;
    public static final int KEYCODE_NUMPAD_4 = 148;
    public static final int KEYCODE_MOVE_HOME = 122;
    public static final int KEYCODE_VOLUME_DOWN = 25;
    public static final int KEYCODE_K = 39;
    /**
     * Declaration order carries no meaning for these constants, so a new one can go anywhere in
     * the class.
     */
    public static final int KEYCODE_FORWARD_DEL = 112;
}
