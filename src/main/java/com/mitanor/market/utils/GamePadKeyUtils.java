/*
 * Builds and edits lists of GamePadEventInfo bindings from SimulatorCoreKeyboardInfo configs.
 * Config types 0, 1 and 2 each expand into four direction entries, each holding a name, a
 * comma-joined key string, an axis code and a direction of -1 or 1. Types 3 to 6 become single
 * entries. Instance methods change the list they receive and return that same list. Static helpers
 * split and edit the key strings, copy lists, build per-game storage keys and format bindings for
 * display.
 */
package com.mitanor.market.utils;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class GamePadKeyUtils {
    /**
     * Joins the key names in one binding's key string. splitKeys drops empty pieces, so "A,,B"
     * reads as [A, B].
     */
    public static final String KEY_SEPARATOR = ",";

    /**
     * The new entry takes its name, type and code from the config; its key and axis direction stay
     * unset.
     */
    public List<GamePadEventInfo> addEventInfo(List<GamePadEventInfo> eventInfos, SimulatorCoreKeyboardInfo addInfo) {
        eventInfos.add(toEventInfo(addInfo));
        return eventInfos;
    }

    /**
     * Replaces every entry whose code equals the config id, not just the first. The replacement
     * carries no key and no axis direction.
     */
    public List<GamePadEventInfo> replaceEventInfo(List<GamePadEventInfo> eventInfos, SimulatorCoreKeyboardInfo keyboardInfo) {
        for (int i = 0; i < eventInfos.size(); i++) {
            if (eventInfos.get(i).getCode() == keyboardInfo.getId()) {
                eventInfos.set(i, toEventInfo(keyboardInfo));
            }
        }
        return eventInfos;
    }

    /**
     * Only type 0 and type 1 configs change anything: their four direction entries are rebuilt and
     * written over the list from index 0. A null list or config returns the input unchanged, and
     * so does any other type.
     */
    public List<GamePadEventInfo> updateEventInfo(List<GamePadEventInfo> eventInfos, SimulatorCoreKeyboardInfo config) {
        if (eventInfos == null || config == null) {
            return eventInfos;
        }
        int type = config.getType();
        // sameType is read from the existing entries here. It is true when exactly one distinct
        // axis type (0 to 2) appears, and then each new entry's key lists both the hat and the
        // stick axis.
        boolean sameType = hasSingleEventType(eventInfos);
        List<GamePadEventInfo> temp = new ArrayList<>();
        switch (type) {
            case 0:
                addDpadEvents(temp, type, sameType);
                break;
            case 1:
                addLeftStickEvents(temp, type, sameType);
                break;
            default:
                return eventInfos;
        }
        // Only the first min(4, size) positions are overwritten and the list never grows. A list
        // of 2 entries gets only the left and up entries.
        for (int i = 0; i < temp.size() && i < eventInfos.size(); i++) {
            eventInfos.set(i, temp.get(i));
        }
        return eventInfos;
    }

    /**
     * The iterator's remove drops every matching entry while looping without a
     * ConcurrentModificationException.
     */
    public List<GamePadEventInfo> removeEventInfo(List<GamePadEventInfo> eventInfos, SimulatorCoreKeyboardInfo removeInfo) {
        Iterator<GamePadEventInfo> iterator = eventInfos.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getCode() == removeInfo.getId()) {
                iterator.remove();
            }
        }
        return eventInfos;
    }

    /**
     * Handles only type 0 and types 3 to 5; configs of type 1, 2, 6 or any other type are skipped.
     * configs must not be null.
     */
    public List<GamePadEventInfo> convertKeyboardInfos(
            List<SimulatorCoreKeyboardInfo> configs
    ) {
        List<GamePadEventInfo> eventInfos = new ArrayList<>();
        // hasSingleAxisType counts axis configs rather than distinct types, so two type-0 configs
        // give false.
        boolean sameType = hasSingleAxisType(configs);
        for (SimulatorCoreKeyboardInfo c : configs) {
            int type = c.getType();
            switch (type) {
                case 0:
                    addDpadEvents(eventInfos, type, sameType);
                    break;
                case 3:
                case 4:
                case 5:
                    GamePadEventInfo info = new GamePadEventInfo();
                    int keyCode = c.getId();
                    // Remap selected key codes to other gamepad key codes
                    switch (keyCode) {
                        // Listed ids are remapped: for example, id 96 becomes code 106 with the
                        // key name that KeyEvent gives for 106. Ids 100, 108 and 109 keep their
                        // own code.
                        case 96:
                            info.setKey(KeyEvent.keyCodeToString(106));
                            info.setCode(106);
                            break;
                        case 100:
                            info.setKey(KeyEvent.keyCodeToString(c.getId()));
                            info.setCode(c.getId());
                            break;
                        case 102:
                            info.setKey(KeyEvent.keyCodeToString(99));
                            info.setCode(99);
                            break;
                        case 108:
                        case 109:
                            info.setKey(KeyEvent.keyCodeToString(c.getId()));
                            info.setCode(c.getId());
                            break;
                        case 144:
                            info.setKey(KeyEvent.keyCodeToString(96));
                            info.setCode(96);
                            break;
                        case 145:
                            info.setKey(KeyEvent.keyCodeToString(102));
                            info.setCode(102);
                            break;
                        case 147:
                            info.setKey(KeyEvent.keyCodeToString(103));
                            info.setCode(103);
                            break;
                        case 149:
                            info.setKey(KeyEvent.keyCodeToString(97));
                            info.setCode(97);
                            break;
                        case 151:
                            info.setKey(KeyEvent.keyCodeToString(104));
                            info.setCode(104);
                            break;
                        case 153:
                            info.setKey(KeyEvent.keyCodeToString(105));
                            info.setCode(105);
                            break;
                        // Unlisted ids keep their id as code, but no key name is set.
                        default:
                            info.setCode(c.getId());
                            break;
                    }
                    // Type and label are copied for every branch of the inner switch.
                    info.setType(type);
                    info.setName(c.getLabel());
                    eventInfos.add(info);
                    break;
            }
        }
        return eventInfos;
    }

    /**
     * Null or empty configs give an empty list, and unknown types are skipped. filterRepeat only
     * decides whether type 6 configs are included.
     */
    public List<GamePadEventInfo> buildEventInfos(
            List<SimulatorCoreKeyboardInfo> configs,
            boolean filterRepeat
    ) {
        List<GamePadEventInfo> eventInfos = new ArrayList<>();
        if (configs == null || configs.isEmpty()) {
            return eventInfos;
        }

        boolean sameType = hasSingleAxisType(configs);
        for (SimulatorCoreKeyboardInfo c : configs) {
            int type = c.getType();
            switch (type) {
                case 0:
                    addDpadEvents(eventInfos, type, sameType);
                    break;
                case 1:
                    addLeftStickEvents(eventInfos, type, sameType);
                    break;
                case 2:
                    addRightStickEvents(eventInfos, type);
                    break;
                case 3:
                case 4:
                    GamePadEventInfo info = new GamePadEventInfo();
                    info.setName(c.getLabel());
                    // The two trigger ids get axis key names. Other ids below 1000 use
                    // KeyEvent.keyCodeToString, and ids of 1000 or more get no key.
                    if (c.getId() == 104) { // LT
                        info.setKey("AXIS_LTRIGGER+");
                    } else if (c.getId() == 105) { // RT
                        info.setKey("AXIS_RTRIGGER+");
                    } else if (c.getId() < 1000) {
                        info.setKey(KeyEvent.keyCodeToString(c.getId()));
                    }
                    info.setCode(c.getId());
                    info.setType(type);
                    eventInfos.add(info);
                    break;
                case 5:
                    eventInfos.add(toEventInfo(c));
                    break;
                case 6:
                    if (filterRepeat) {
                        eventInfos.add(toEventInfo(c));
                    }
                    break;
            }
        }
        return eventInfos;
    }

    /**
     * Adds four entries in a fixed order: left, up, right, down. The code is the axis index (0 for
     * X, 1 for Y) and dir is its sign. When sameType is true, the key also names the matching hat
     * axis, so one binding covers both inputs.
     */
    public final void addLeftStickEvents(List<GamePadEventInfo> list, int type, boolean sameType) {
        list.add(createEventInfo(
                "左摇杆：左",
                sameType ? "AXIS_X-,AXIS_HAT_X-" : "AXIS_X-",
                type,
                0,
                -1
        ));
        list.add(createEventInfo(
                "左摇杆：上",
                sameType ? "AXIS_Y-,AXIS_HAT_Y-" : "AXIS_Y-",
                type,
                1,
                -1
        ));
        list.add(createEventInfo(
                "左摇杆：右",
                sameType ? "AXIS_X+,AXIS_HAT_X+" : "AXIS_X+",
                type,
                0,
                1
        ));
        list.add(createEventInfo(
                "左摇杆：下",
                sameType ? "AXIS_Y+,AXIS_HAT_Y+" : "AXIS_Y+",
                type,
                1,
                1
        ));
    }

    /**
     * The right stick always lists only its own axes; there is no sameType pairing.
     */
    public final void addRightStickEvents(List<GamePadEventInfo> list, int type) {
        list.add(createEventInfo("右摇杆：左", "AXIS_Z-", type, 11, -1));
        list.add(createEventInfo("右摇杆：上", "AXIS_RZ-", type, 14, -1));
        list.add(createEventInfo("右摇杆：右", "AXIS_Z+", type, 11, 1));
        list.add(createEventInfo("右摇杆：下", "AXIS_RZ+", type, 14, 1));
    }

    /**
     * Mirrors addLeftStickEvents with hat codes 15 and 16; the stick axis names are appended when
     * sameType is true.
     */
    public final void addDpadEvents(
            List<GamePadEventInfo> list,
            int type,
            boolean sameType
    ) {
        list.add(createEventInfo(
                "十字键：左",
                sameType ? "AXIS_HAT_X-,AXIS_X-" : "AXIS_HAT_X-",
                type,
                15,
                -1
        ));
        list.add(createEventInfo(
                "十字键：上",
                sameType ? "AXIS_HAT_Y-,AXIS_Y-" : "AXIS_HAT_Y-",
                type,
                16,
                -1
        ));
        list.add(createEventInfo(
                "十字键：右",
                sameType ? "AXIS_HAT_X+,AXIS_X+" : "AXIS_HAT_X+",
                type,
                15,
                1
        ));
        list.add(createEventInfo(
                "十字键：下",
                sameType ? "AXIS_HAT_Y+,AXIS_Y+" : "AXIS_HAT_Y+",
                type,
                16,
                1
        ));
    }

    /**
     * key may hold several names joined by KEY_SEPARATOR.
     */
    public final GamePadEventInfo createEventInfo(
            String name,
            String key,
            int type,
            int code,
            int dir
    ) {
        GamePadEventInfo info = new GamePadEventInfo();
        info.setName(name);
        info.setKey(key);
        info.setType(type);
        info.setCode(code);
        info.setAxisDir(dir);
        return info;
    }

    /**
     * Only label, type and id are copied; key and axis direction stay at their defaults.
     */
    public final GamePadEventInfo toEventInfo(SimulatorCoreKeyboardInfo info) {
        GamePadEventInfo event = new GamePadEventInfo();
        event.setName(info.getLabel());
        event.setType(info.getType());
        event.setCode(info.getId());
        return event;
    }

    /**
     * Copies field by field into new objects, so edits to the result do not change the source
     * entries. A null source gives an empty list, and null items are skipped.
     */
    public static List<GamePadEventInfo> copyEventInfos(List<GamePadEventInfo> source) {
        List<GamePadEventInfo> target = new ArrayList<>();
        if (source == null) return target;
        for (GamePadEventInfo item : source) {
            if (item == null) continue;
            GamePadEventInfo copy = new GamePadEventInfo();
            copy.setCode(item.getCode());
            copy.setAxisDir(item.getAxisDir());
            copy.setKey(item.getKey());
            copy.setName(item.getName());
            copy.setType(item.getType());
            target.add(copy);
        }
        return target;
    }

    /**
     * Matches exact names after splitting, so "AXIS_X" does not match "AXIS_X-".
     */
    public static boolean containsKey(String keyText, String keyName) {
        if (TextUtils.isEmpty(keyText) || TextUtils.isEmpty(keyName)) {
            return false;
        }
        return splitKeys(keyText).contains(keyName);
    }

    /**
     * Null text, empty text, or text made only of separators such as "," counts as unbound.
     */
    public static boolean isUnbound(String keyText) {
        return splitKeys(keyText).isEmpty();
    }

    /**
     * Pad 0 or below keeps the base key; otherwise the suffix is pad+1. For example, base "cfg",
     * gameId 7 and pad 1 give "cfg_7_simulator_game_pad_v1_P2".
     */
    public static String buildPlayerKey(String base, int gameId, int pad) {
        String key = makeSimulatorKey(base, gameId);
        if (key.isEmpty() || pad <= 0) return key;
        return key + "_P" + (pad + 1);
    }

    /**
     * A null base gives "", which buildPlayerKey returns unchanged.
     */
    public static String makeSimulatorKey(String base, int gameId) {
        if (base == null) return "";
        return base + "_" + gameId + "_simulator_game_pad_v1";
    }

    /**
     * Joins the names with " + " for display, so "AXIS_HAT_X-,AXIS_X-" becomes "AXIS_HAT_X- +
     * AXIS_X-". Unbound text returns the fixed label.
     */
    public static String describeKey(String keyText) {
        List<String> keys = splitKeys(keyText);
        if (keys.isEmpty()) return "未绑定";
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            if (builder.length() > 0) {
                builder.append(" + ");
            }
            builder.append(key);
        }
        return builder.toString();
    }

    /**
     * Counts entries rather than types, so the result is true only when exactly one config has an
     * axis type from 0 to 2.
     */
    public static boolean hasSingleAxisType(List<SimulatorCoreKeyboardInfo> configs) {
        if (configs == null) return false;

        int typeCount = 0;
        for (SimulatorCoreKeyboardInfo item : configs) {
            if (item != null && isAxisType(item.getType())) {
                typeCount++;
            }
        }
        return typeCount == 1;
    }

    /**
     * Unlike hasSingleAxisType, this counts distinct types, so four entries of type 0 give true.
     */
    public static boolean hasSingleEventType(List<GamePadEventInfo> eventInfos) {
        if (eventInfos == null) return false;
        Set<Integer> types = new HashSet<>();
        for (GamePadEventInfo item : eventInfos) {
            if (item == null || !isAxisType(item.getType())) continue;

            types.add(item.getType());

        }
        return types.size() == 1;
    }

    public static boolean isAxisType(int type) {
        return type == 0
                || type == 1
                || type == 2;
    }

    /**
     * Drops every copy of keyName and rejoins the rest. Text that lacks the name is returned as
     * is, stray separators included.
     */
    public static String removeKey(String keyText, String keyName) {
        if (!containsKey(keyText, keyName)) {
            return keyText;
        }
        StringBuilder builder = new StringBuilder();
        List<String> keys = splitKeys(keyText);
        for (String key : keys) {
            if (key.equals(keyName)) continue;
            if (builder.length() > 0) {
                builder.append(KEY_SEPARATOR);
            }
            builder.append(key);
        }
        return builder.toString();
    }

    public static List<String> splitKeys(String keyText) {
        List<String> keys = new ArrayList<>();
        if (TextUtils.isEmpty(keyText)) {
            return keys;
        }
        // String.split drops trailing empty pieces; the isEmpty check below removes leading and
        // inner ones.
        String[] split = keyText.split(KEY_SEPARATOR);
        for (String item : split) {
            if (!TextUtils.isEmpty(item)) {
                keys.add(item);
            }
        }
        return keys;
    }

    /**
     * Makes sure an entry with code 0 and type 4 exists and carries the modifier label. The first
     * such entry is renamed, and the key name for code 0 is removed from its key. If there is
     * none, an unbound entry is appended.
     */
    public static void addLightPressModifier(List<GamePadEventInfo> eventInfos) {
        if (eventInfos == null) {
            return;
        }
        for (GamePadEventInfo info : eventInfos) {
            if (info != null && info.getCode() == 0 && info.getType() == 4) {
                info.setName("轻按修饰键");
                if (containsKey(info.getKey(), KeyEvent.keyCodeToString(0))) {
                    info.setKey(removeKey(info.getKey(), KeyEvent.keyCodeToString(0)));
                }
                return;
            }
        }

        GamePadEventInfo info = new GamePadEventInfo();
        info.setName("轻按修饰键");
        info.setCode(0);
        info.setType(4);
        info.setKey("");
        eventInfos.add(info);
    }

    /**
     * Adds keyName at most once. An empty name returns the text unchanged, and empty text returns
     * just the name. For example, ("A","B") gives "A,B", and ("A,B","B") stays "A,B".
     */
    public static String appendKey(String keyText, String keyName) {
        if (TextUtils.isEmpty(keyName)) {
            return keyText;
        }
        if (TextUtils.isEmpty(keyText)) {
            return keyName;
        }
        if (containsKey(keyText, keyName)) {
            return keyText;
        }
        return keyText + KEY_SEPARATOR + keyName;
    }
}
