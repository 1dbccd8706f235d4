package xyz.calvevia.android;

/** One hotkey returned by the native core. */
public class HotkeyInfo {
}
