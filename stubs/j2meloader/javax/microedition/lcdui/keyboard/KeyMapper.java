// Stand-in for J2ME-Loader's javax.microedition.lcdui.keyboard.KeyMapper (the J2ME runtime is not
// served): only the default map of Android key codes to MIDP key codes that EmulationSetting reads.
// The map is a plain one with SparseIntArray's reading members: javax.* classes are loaded outside
// Robolectric's sandbox, where an android.util.SparseIntArray return would not link.
package javax.microedition.lcdui.keyboard;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class KeyMapper {
    public static KeyMap getDefaultKeyMap() {
        KeyMap map = new KeyMap();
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

    /** Key codes to key codes in key order, read as a SparseIntArray is (size, keyAt, valueAt). */
    public static class KeyMap {
        private final TreeMap<Integer, Integer> map = new TreeMap<>();

        void put(int key, int value) {
            map.put(key, value);
        }

        public int size() {
            return map.size();
        }

        public int keyAt(int index) {
            List<Integer> keys = new ArrayList<>(map.keySet());
            return keys.get(index);
        }

        public int valueAt(int index) {
            return map.get(keyAt(index));
        }
    }
}
