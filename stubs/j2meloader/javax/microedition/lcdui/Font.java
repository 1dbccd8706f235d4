// Stand-in for J2ME's javax.microedition.lcdui.Font as J2ME-Loader sizes it (the J2ME runtime is not served): the pixel
// size each font size has, set by the runtime from the profile.
package javax.microedition.lcdui;

import java.util.HashMap;
import java.util.Map;

public class Font {
    public static final int SIZE_SMALL = 8;
    public static final int SIZE_MEDIUM = 0;
    public static final int SIZE_LARGE = 16;
    private static final Map<Integer, Float> sizes = new HashMap<>();

    public static void setSize(int size, float value) {
        sizes.put(size, value);
    }

    /** The pixel size of a font size; 0 before the runtime sets it. */
    public static float getSize(int size) {
        return sizes.getOrDefault(size, 0f);
    }
}
