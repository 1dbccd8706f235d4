/*
 * Plays a short vibration through whichever Vibrator API the device's SDK level offers. A 50 ms
 * click variant runs only when the simulator rumble setting is on.
 */
package com.mitanor.market.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VibrateUtils {

    public static final long clickVibrateDuration = 50L;

    @SuppressLint("ObsoleteSdkInt")
    public static void vibrate(@NonNull Context context, long durationMs) {
        Vibrator vibrator = getVibrator(context);
        // Devices without a vibrator, or where none is returned, are skipped silently.
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }

        // API 26 and above use a one-shot VibrationEffect at default amplitude; older versions use
        // the duration-only overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(durationMs);
        }
    }

    @Nullable
    @SuppressLint("ObsoleteSdkInt")
    public static Vibrator getVibrator(@NonNull Context context) {
        // From API 31 the vibrator is VibratorManager's default one; earlier versions read
        // VIBRATOR_SERVICE directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager manager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            return manager.getDefaultVibrator();
        }
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void vibrateIfEnabled(Context context) {
        if (!SimulatorConfig.isRumbleSimulatorEnabled()) {
            return;
        }
        vibrate(context, clickVibrateDuration);
    }
}
