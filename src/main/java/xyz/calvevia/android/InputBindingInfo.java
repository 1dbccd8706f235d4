package xyz.calvevia.android;

/** One input binding returned by the native core. */
public class InputBindingInfo {
}
