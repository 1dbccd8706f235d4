/*
 * Holds shared numeric constants and one mutable static flag for the simulator package.
 */
package com.mitanor.market.widget.simulator;

public class InputConstants {
    /**
     * THRESHOLD_LOW, SCALE_SMALL and TRIGGER_DEADZONE all hold 0.2f, yet each is separate, so
     * changing one leaves the others as they are.
     */
    public static final float THRESHOLD_LOW = 0.2f;
    public static final float SCALE_SMALL = 0.2f;
    public static final float SCALE_UNIT = 1.0f;
    public static final float SCALE_HALF = 0.5f;
    public static final float SCALE_LARGE = 1.5f;
    public static final float TRIGGER_DEADZONE = 0.2f;

    public static final int ACTION_NONE = 0;
    public static final int ACTION_SELECT = 1;
    public static final int ACTION_BACK = 2;
    public static final int ACTION_TOGGLE = 3;
    public static final int ACTION_EXTRA = 4;

    public static final int FLAG_ENABLED = 1;

    public static final int STATE_RUNNING = 2;

    public static final int BUTTON_COUNT = 6;
    public static final int AXIS_COUNT = 6;
    public static final int HAT_COUNT = 5;

    /**
     * The request codes are distinct values from 3001 to 3005, declared out of numeric order; new
     * codes must not reuse these.
     */
    public static final int REQUEST_OPEN_FILE = 3001;
    public static final int REQUEST_SAVE_STATE = 3003;
    public static final int REQUEST_LOAD_STATE = 3004;
    public static final int REQUEST_CHEATS = 3002;
    public static final int REQUEST_SETTINGS = 3005;

    /**
     * The only non-final member, so any code can change it at run time.
     */
    public static boolean sEnabled = false;

    public static final int EVENT_FIRST = 1001;
}
