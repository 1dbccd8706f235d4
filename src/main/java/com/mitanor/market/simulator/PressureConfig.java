package com.mitanor.market.simulator;

import com.mitanor.market.utils.SettingsPrefs;

public final class PressureConfig {

  public static final float DEFAULT_PRESSURE = 0.5f;
  public static final float DEFAULT_DEADZONE = 0.05f;

  public static String getPressurePath(int player) {
    // Player is 0-based and negatives are treated as 0. For example, player 0 or -3 gives
    // "Pad1/PressureModifier" and player 1 gives "Pad2/PressureModifier".
    return "Pad" + (Math.max(0, player) + 1) + "/PressureModifier";
  }

  public static float getPressure(int player) {
    // The stored value is clamped on read as well, so an out-of-range value already in prefs still
    // comes back within 0..1.
    float value = SettingsPrefs.getPrefs().getFloatOr(getPressurePath(player), DEFAULT_PRESSURE);
    return clamp01(value);
  }

  public static void setPressure(int player, float value) {
    SettingsPrefs.getPrefs().putFloat(getPressurePath(player), clamp01(value));
  }

  public static String getDeadzonePath(int player) {
    return "MitanorInput/Pad" + (Math.max(0, player) + 1) + "/TriggerDeadzone";
  }

  public static float getDeadzone(int player) {
    float value = SettingsPrefs.getPrefs().getFloatOr(getDeadzonePath(player), DEFAULT_DEADZONE);
    // Deadzone is kept within 0..0.5 on both read and write. For example, 0.7 becomes 0.5 and -0.1
    // becomes 0.
    return clamp(value, 0f, 0.5f);
  }

  public static void setDeadzone(int player, float value) {
    SettingsPrefs.getPrefs().putFloat(getDeadzonePath(player), clamp(value, 0f, 0.5f));
  }

  public static float clamp01(float value) {
    return clamp(value, 0f, 1f);
  }

  /**
   * NaN passes through unchanged, because Math.min and Math.max both return NaN for it.
   */
  public static float clamp(float value, float min, float max) {
    return Math.max(min, Math.min(max, value));
  }
}
