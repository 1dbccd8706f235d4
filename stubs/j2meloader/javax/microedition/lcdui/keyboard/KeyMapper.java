// Stand-in for J2ME-Loader's javax.microedition.lcdui.keyboard.KeyMapper (the J2ME runtime is not
// served): only the default map of Android key codes to MIDP key codes that EmulationSetting reads.
package javax.microedition.lcdui.keyboard;

import android.util.SparseIntArray;
import android.view.KeyEvent;

public class KeyMapper {
    public static SparseIntArray getDefaultKeyMap() {
        SparseIntArray map = new SparseIntArray();
        for (int i = 0; i <= 9; i++) map.put(KeyEvent.KEYCODE_0 + i, '0' + i);
        map.put(KeyEvent.KEYCODE_STAR, '*');
        map.put(KeyEvent.KEYCODE_POUND, '#');
        map.put(KeyEvent.KEYCODE_DPAD_UP, -1);
        map.put(KeyEvent.KEYCODE_DPAD_DOWN, -2);
        map.put(KeyEvent.KEYCODE_DPAD_LEFT, -3);
        map.put(KeyEvent.KEYCODE_DPAD_RIGHT, -4);
        map.put(KeyEvent.KEYCODE_DPAD_CENTER, -5);
        map.put(KeyEvent.KEYCODE_SOFT_LEFT, -6);
        map.put(KeyEvent.KEYCODE_SOFT_RIGHT, -7);
        map.put(KeyEvent.KEYCODE_CLEAR, -8);
        return map;
    }
}
