/*
 * Stores, per emulated pad, which vibrators of a physical input device drive the pad's motors, and
 * reports the state of those bindings. bindPad resolves the pad's current InputDevice through
 * findInputDevice, lists its vibrators with enumerateVibrators, asks vibrationCapability whether
 * the configured controller type has two motors, one or none, and saves one or two binding strings
 * under keys built by bindingKey. Each binding has the form descriptor/VibratorN, so
 * getBindingState can later tell by prefix whether it still belongs to a given device. Public
 * entry points take a zero-based port and turn it into the one-based pad number used in every key
 * and message.
 */
package com.mitanor.market.utils;

import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.InputDevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import xyz.calvevia.android.NativeLibrary;

/**
 * Binds the vibration motors of the emulated pads to the vibrators of physical Android input devices.
 */
public final class PadVibrationBinder {

    public static final String LOG_TAG = "Ps2PadVibration";

    /**
     * Property names appended by bindingKey; a dual-motor pad uses the large and small keys, and a
     * single-motor pad uses only the plain one.
     */
    public static final String MOTOR_KEY = "Motor";
    public static final String LARGE_MOTOR_KEY = "LargeMotor";
    public static final String SMALL_MOTOR_KEY = "SmallMotor";

    /**
     * Compared against the value vibrationCapability returns; bindPad treats any other value as an
     * unknown capability.
     */
    public static final int NO_MOTOR_TYPE = 0;
    public static final int DUAL_MOTOR_TYPE = 1;
    public static final int SINGLE_MOTOR_TYPE = 2;

    /** Lists the device's usable vibrators as binding targets of the form {@code descriptor/VibratorN}. */
    @NonNull
    public List<String> enumerateVibrators(@NonNull final InputDevice inputDevice) {
        // Names are numbered by position in this list, not by the platform vibrator id: ids 3 and
        // 7 become Vibrator0 and Vibrator1, and ids whose vibrator has no hardware leave no gap.
        final List<String> vibrators = new ArrayList<>();
        final String descriptor = inputDevice.getDescriptor();

        // A VibratorManager on input devices exists only from API 31; older releases go straight
        // to the single legacy vibrator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                final VibratorManager vibratorManager = inputDevice.getVibratorManager();
                if (vibratorManager != null) {
                    final int[] vibratorIds = vibratorManager.getVibratorIds();
                    if (vibratorIds != null) {
                        for (final int vibratorId : vibratorIds) {
                            final Vibrator vibrator = vibratorManager.getVibrator(vibratorId);
                            if (vibrator != null && vibrator.hasVibrator()) {
                                vibrators.add(descriptor + "/Vibrator" + vibrators.size());
                            }
                        }
                    }
                }
            } catch (final RuntimeException error) {
                // A runtime failure while querying the manager is logged and treated like an empty
                // result, so the legacy path below still gets a chance.
                Log.w(LOG_TAG, "Failed to enumerate managed vibrators for " + descriptor, error);
            }
        }

        // The legacy vibrator is tried only when the managed path found nothing, so one device is
        // never listed twice, and its entry is always Vibrator0.
        if (vibrators.isEmpty()) {
            try {
                final Vibrator vibrator = inputDevice.getVibrator();
                if (vibrator != null && vibrator.hasVibrator()) {
                    vibrators.add(descriptor + "/Vibrator0");
                }
            } catch (final RuntimeException error) {
                Log.w(LOG_TAG, "Failed to obtain legacy vibrator for " + descriptor, error);
            }
        }
        return vibrators;
    }

    @NonNull
    public Result2 clearBinding(final int zeroBasedPort) {
        final int padNumber = toPadNumber(zeroBasedPort);
        final boolean hadBinding = clearBindings(padNumber);
        return Result2.withStatus(
                "P" + padNumber + (hadBinding ? " 手柄马达绑定已清除" : " 当前没有马达绑定"),
                hadBinding);
    }

    /**
     * Reads the three stored strings, empty when absent, and derives three flags: hasAnyBinding if
     * any string is non-empty, completeBinding if every string the capability needs is present,
     * and matchesCurrentDevice if each needed string also starts with the pad's descriptor plus a
     * slash. A null pad gives an empty name and descriptor, disconnected, and no match.
     */
    @NonNull
    public BindingState getBindingState(final int zeroBasedPort, @Nullable final DeviceInfo2 pad) {
        final int padNumber = toPadNumber(zeroBasedPort);
        final int motorType = vibrationCapability(padNumber);
        final SettingsPrefs settings = SettingsPrefs.getInstance();
        final String largeMotor = settings.getString(bindingKey(padNumber, LARGE_MOTOR_KEY), "");
        final String smallMotor = settings.getString(bindingKey(padNumber, SMALL_MOTOR_KEY), "");
        final String motor = settings.getString(bindingKey(padNumber, MOTOR_KEY), "");
        final boolean hasAnyBinding = !TextUtils.isEmpty(largeMotor)
                || !TextUtils.isEmpty(smallMotor) || !TextUtils.isEmpty(motor);
        // With NO_MOTOR_TYPE or an unknown capability, nothing counts as complete, even if keys
        // remain from an earlier controller type.
        final boolean completeBinding;
        if (motorType == DUAL_MOTOR_TYPE) {
            completeBinding = !TextUtils.isEmpty(largeMotor) && !TextUtils.isEmpty(smallMotor);
        } else if (motorType == SINGLE_MOTOR_TYPE) {
            completeBinding = !TextUtils.isEmpty(motor);
        } else {
            completeBinding = false;
        }
        final String descriptor = pad == null ? "" : pad.descriptor;
        // Example: for descriptor abc on a dual-motor pad, large abc/Vibrator0 and small
        // xyz/Vibrator1 give complete but not matching. Keys the capability does not use are
        // ignored here.
        final boolean matchesDevice = completeBinding && !TextUtils.isEmpty(descriptor)
                && (motorType != DUAL_MOTOR_TYPE || (isBindingFor(largeMotor, descriptor)
                        && isBindingFor(smallMotor, descriptor)))
                && (motorType != SINGLE_MOTOR_TYPE || isBindingFor(motor, descriptor));
        return new BindingState(
                pad == null ? "" : pad.displayName,
                descriptor,
                pad != null && pad.connected,
                motorType,
                largeMotor,
                smallMotor,
                motor,
                hasAnyBinding,
                completeBinding,
                matchesDevice);
    }

    /**
     * Every validation runs before anything is written, so each early failure leaves existing
     * bindings as they were; old bindings are cleared and new ones committed only once a device
     * with at least one vibrator is found.
     */
    @NonNull
    public Result2 bindPad(
            final int zeroBasedPort,
            @Nullable final DeviceInfo2 pad) {
        final int padNumber = toPadNumber(zeroBasedPort);
        if (pad == null || !pad.connected) {
            return Result2.failed("P" + padNumber + " 未连接实体手柄");
        }

        final int motorType = vibrationCapability(padNumber);
        // The literals 0, 1 and 2 in this method correspond to NO_MOTOR_TYPE, DUAL_MOTOR_TYPE and
        // SINGLE_MOTOR_TYPE.
        if (motorType == 0) {
            return Result2.failed(
                    "P" + padNumber + " 当前控制器类型不支持震动马达");
        }
        if (motorType != 1 && motorType != 2) {
            return Result2.failed(
                    "P" + padNumber + " 返回了未知的马达能力类型");
        }

        final InputDevice inputDevice = findInputDevice(pad);
        if (inputDevice == null) {
            return Result2.failed("无法获取 P" + padNumber + " 的当前手柄设备");
        }
        // Bindings are recognised by their descriptor prefix, so without a descriptor a saved
        // binding could never be matched to the device again.
        if (TextUtils.isEmpty(inputDevice.getDescriptor())) {
            return Result2.failed("当前手柄缺少稳定设备标识，无法保存马达绑定");
        }

        final List<String> vibrators = enumerateVibrators(inputDevice);
        if (vibrators.isEmpty()) {
            return Result2.failed("当前手柄没有向 Android 暴露可用震动马达");
        }

        // Clearing first also removes keys of the other motor type, such as a leftover plain Motor
        // key when the pad is now dual-motor.
        clearBindings(padNumber);
        final SettingsPrefs settings = SettingsPrefs.getInstance();
        final boolean saved;
        if (motorType == 1) {
            // The first listed vibrator drives the large motor; with a single vibrator both motors
            // share it, so the list [d/Vibrator0] stores d/Vibrator0 under both keys.
            final String large = vibrators.get(0);
            final String small = vibrators.size() > 1 ? vibrators.get(1) : large;
            // The && short-circuits, so the small motor is not committed when the large commit
            // reports failure.
            saved = settings.commitString(
                    bindingKey(padNumber, LARGE_MOTOR_KEY), large)
                    && settings.commitString(
                            bindingKey(padNumber, SMALL_MOTOR_KEY), small);
        } else if (motorType == 2) {
            saved = settings.commitString(bindingKey(padNumber, MOTOR_KEY), vibrators.get(0));
        } else {
            return Result2.failed(
                    "P" + padNumber + " 返回了未知的马达能力类型");
        }

        // A failed commit clears the pad again, so no half-written dual binding, such as a large
        // motor without a small one, is left stored.
        if (!saved) {
            clearBindings(padNumber);
            return Result2.failed("P" + padNumber + " 马达绑定保存失败");
        }
        return Result2.withStatus("P" + padNumber + " 手柄马达绑定成功", true);
    }

    /** Removes all motor bindings of the pad and returns whether any binding existed. */
    public boolean clearBindings(final int padNumber) {
        final SettingsPrefs settings = SettingsPrefs.getInstance();
        final String largeMotorKey = bindingKey(padNumber, LARGE_MOTOR_KEY);
        final String smallMotorKey = bindingKey(padNumber, SMALL_MOTOR_KEY);
        final String motorKey = bindingKey(padNumber, MOTOR_KEY);
        // Tests key presence rather than value, so a key stored as an empty string still counts
        // here, although getBindingState treats it as unbound.
        final boolean hasBinding = settings.contains(largeMotorKey)
                || settings.contains(smallMotorKey) || settings.contains(motorKey);
        settings.remove(largeMotorKey);
        settings.remove(smallMotorKey);
        settings.remove(motorKey);
        return hasBinding;
    }

    /** Returns vibration capabilities declared by the configured emulated PlayStation controller. */
    public int vibrationCapability(final int padNumber) {
        // Pad 1 falls back to a fixed controller type string and every other pad to None, so only
        // pad 1 can report motors without a stored type; empty or None in any case returns
        // NO_MOTOR_TYPE without calling the native library.
        final String padType = SettingsPrefs.getInstance().getString(
                "Pad" + padNumber + "/Type", padNumber == 1 ? "DualShock2" : "None");
        if (TextUtils.isEmpty(padType) || "None".equalsIgnoreCase(padType)) {
            return NO_MOTOR_TYPE;
        }
        return NativeLibrary.getPadVibrationCapabilities(padType);
    }

    /**
     * Pad 2 with LargeMotor gives Pad2/LargeMotor; vibrationCapability reads the pad type under
     * the same PadN/ prefix.
     */
    @NonNull
    public String bindingKey(final int padNumber, @NonNull final String property) {
        return "Pad" + padNumber + "/" + property;
    }

    /**
     * The slash is appended so that descriptor abc does not claim a binding such as
     * abc2/Vibrator0.
     */
    public boolean isBindingFor(
            @Nullable final String binding,
            @NonNull final String descriptor) {
        return !TextUtils.isEmpty(binding) && binding.startsWith(descriptor + "/");
    }

    /**
     * Prefers the device at the pad's recorded id when its descriptor agrees or none is recorded;
     * otherwise, since ids can change after reconnection, it scans all current devices for the
     * descriptor. With no descriptor and no matching device at the id it returns null without
     * scanning.
     */
    @Nullable
    public InputDevice findInputDevice(@NonNull final DeviceInfo2 pad) {
        final InputDevice current = InputDevice.getDevice(pad.deviceId);
        if (current != null && (TextUtils.isEmpty(pad.descriptor)
                || TextUtils.equals(pad.descriptor, current.getDescriptor()))) {
            return current;
        }
        if (TextUtils.isEmpty(pad.descriptor)) {
            return null;
        }
        for (final int deviceId : InputDevice.getDeviceIds()) {
            final InputDevice candidate = InputDevice.getDevice(deviceId);
            if (candidate != null
                    && TextUtils.equals(pad.descriptor, candidate.getDescriptor())) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Port 0 becomes pad 1; negative ports throw instead of producing pad 0 or below.
     */
    public int toPadNumber(final int zeroBasedPort) {
        if (zeroBasedPort < 0) {
            throw new IllegalArgumentException("zeroBasedPort must be >= 0");
        }
        return zeroBasedPort + 1;
    }

    /**
     * Immutable snapshot built by getBindingState; capability holds the raw value from
     * vibrationCapability, so the helpers compare it with the same 1 and 2 as the motor-type
     * constants.
     */
    public static final class BindingState {
        @NonNull
        public final String deviceName;
        @NonNull
        public final String descriptor;
        public final boolean connected;
        public final int capability;
        @NonNull
        public final String largeMotorBinding;
        @NonNull
        public final String smallMotorBinding;
        @NonNull
        public final String motorBinding;
        public final boolean hasAnyBinding;
        public final boolean completeBinding;
        public final boolean matchesCurrentDevice;

        public BindingState(
                @NonNull final String deviceName,
                @NonNull final String descriptor,
                final boolean connected,
                final int capability,
                @NonNull final String largeMotorBinding,
                @NonNull final String smallMotorBinding,
                @NonNull final String motorBinding,
                final boolean hasAnyBinding,
                final boolean completeBinding,
                final boolean matchesCurrentDevice) {
            this.deviceName = deviceName;
            this.descriptor = descriptor;
            this.connected = connected;
            this.capability = capability;
            this.largeMotorBinding = largeMotorBinding;
            this.smallMotorBinding = smallMotorBinding;
            this.motorBinding = motorBinding;
            this.hasAnyBinding = hasAnyBinding;
            this.completeBinding = completeBinding;
            this.matchesCurrentDevice = matchesCurrentDevice;
        }

        @NonNull
        public String getDeviceName() {
            return deviceName;
        }

        public boolean isConnected() {
            return connected;
        }

        public boolean hasVibrationMotor() {
            return capability == 1 || capability == 2;
        }

        public boolean isDualMotor() {
            return capability == 1;
        }

        @NonNull
        public String getLargeMotorBinding() {
            return largeMotorBinding;
        }

        @NonNull
        public String getSmallMotorBinding() {
            return smallMotorBinding;
        }

        @NonNull
        public String getMotorBinding() {
            return motorBinding;
        }

        public boolean isCompleteBinding() {
            return completeBinding;
        }

        public boolean matchesDevice() {
            return matchesCurrentDevice;
        }

        public boolean hasAnyBinding() {
            return hasAnyBinding;
        }

        /**
         * Ignores stored bindings, so a usable state may still have no binding at all.
         */
        public boolean isUsable() {
            return connected && hasVibrationMotor() && !TextUtils.isEmpty(descriptor);
        }
    }

    /**
     * Outcome of a binding operation: changed tells whether stored bindings were altered and
     * message is the user-facing text. failed is just unchanged and withStatus just delegates to
     * create, so every factory reduces to the constructor.
     */
    public static final class Result2 {
        public final boolean changed;
        @NonNull
        public final String message;

        /**
         * The constructor takes the flag first, while create and withStatus take the message
         * first.
         */
        public Result2(final boolean changeState, @NonNull final String message) {
            changed = changeState;
            this.message = message;
        }

        @NonNull
        public static Result2 unchanged(@NonNull final String message) {
            return new Result2(false, message);
        }

        @NonNull
        public static Result2 failed(@NonNull final String message) {
            return unchanged(message);
        }

        @NonNull
        public static Result2 withStatus(
                @NonNull final String message,
                final boolean changed) {
            return create(message, changed);
        }

        @NonNull
        public static Result2 create(
                @NonNull final String message,
                final boolean changed) {
            return new Result2(changed, message);
        }

        public boolean isChanged() {
            return changed;
        }

        @NonNull
        public String getMessage() {
            return message;
        }
    }

}
