/*
 * Bridges Android input devices to the native library. refreshInputDevices scans the system's
 * devices and keeps those that report joystick or button sources. It groups them by descriptor
 * into controller indices, then hands the native side one descriptor-and-vibrator record per
 * group, plus one for the handset's vibrator. findControllerById searches the ControllerDevice
 * array left in controllers, so handleControllerKey can only resolve a device to a controller
 * index after a refresh has run. Before that, or for unknown devices, keys go to the native
 * library with index -1.
 */
package com.mitanor.market.widget.simulator;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

import xyz.calvevia.android.FileHelper;
import xyz.calvevia.android.NativeLibrary;

public class EmulationSurfaceView extends SurfaceView {
    /**
     * Axis set used for virtual devices that report no motion ranges; the array is shared by
     * reference with every such ControllerDevice, so writing into it would change them all.
     */
    public static final int[] defaultAxes = {
            MotionEvent.AXIS_X,
            MotionEvent.AXIS_Y,
            MotionEvent.AXIS_Z,
            MotionEvent.AXIS_RZ,
            MotionEvent.AXIS_HAT_X,
            MotionEvent.AXIS_HAT_Y,
            MotionEvent.AXIS_LTRIGGER,
            MotionEvent.AXIS_RTRIGGER,
    };

    /**
     * Per-device snapshot taken during a refresh: the Android device id, the controller index it
     * maps to, and the axes to track, with axisValues kept the same length as axes (or both null)
     * so a position in one matches the other.
     */
    public static class ControllerDevice {
        public ControllerDevice(InputDevice inputDevice, int controllerIndex) {
            deviceId = inputDevice.getId();
            this.controllerIndex = controllerIndex;
            final List<InputDevice.MotionRange> motionRanges = inputDevice.getMotionRanges();
            // Axis order follows the device's motion range list, so axes[i] is the axis of range
            // i.
            if (motionRanges != null && !motionRanges.isEmpty()) {
                axes = new int[motionRanges.size()];
                axisValues = new float[motionRanges.size()];
                for (int i = 0; i < motionRanges.size(); i++)
                    axes[i] = motionRanges.get(i).getAxis();
            } else if (inputDevice.isVirtual()) {
                // Virtual devices without motion ranges use the default axes.
                axes = defaultAxes;
                axisValues = new float[axes.length];
            } else {
                // No motion ranges, so no axes are tracked.
                axes = null;
                axisValues = null;
            }
        }

        public final int deviceId;
        public final int controllerIndex;
        public final int[] axes;
        public final float[] axisValues;
    }

    /**
     * Rebuilt by refreshInputDevices; null both before the first refresh and when no game
     * controller is found, which findControllerById treats as no match.
     */
    public ControllerDevice[] controllers = null;
    /**
     * True when at least one tracked device also passes isUsableDevice, which is stricter than the
     * isGameController filter used for tracking.
     */
    public boolean hasGamepad = false;

    public EmulationSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stricter than isGameController: the joystick source class is required, so devices that only
     * report the button class are rejected here.
     */
    public static boolean isUsableDevice(InputDevice inputDevice) {
        if (inputDevice == null)
            return false;
        // We don't want to take the fingerprint reader in to account for the purpose of checking
        // if a gamepad will activate.
        if (inputDevice.getName().equals("uinput-fpc")) {
            return false;
        }

        final int sources = inputDevice.getSources();
        if ((sources & InputDevice.SOURCE_CLASS_JOYSTICK) != InputDevice.SOURCE_CLASS_JOYSTICK)
            return false;

        // A device with a full keyboard only counts if it also reports both gamepad and joystick sources.
        return (sources & (InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK)) ==
                (InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK)
                || inputDevice.getKeyboardType() != InputDevice.KEYBOARD_TYPE_ALPHABETIC;
    }

    /**
     * Keyboard sources carry the button class bit too, so keyboards pass this check and get
     * tracked; only devices with neither class bit are skipped.
     */
    public static boolean isGameController(InputDevice inputDevice) {
        if (inputDevice == null)
            return false;

        final int sources = inputDevice.getSources();
        return (((sources & InputDevice.SOURCE_CLASS_JOYSTICK) == InputDevice.SOURCE_CLASS_JOYSTICK) ||
                (sources & InputDevice.SOURCE_CLASS_BUTTON) == InputDevice.SOURCE_CLASS_BUTTON);
    }

    /**
     * Home, Back and Power count as controller keys only when they come from a usable gamepad, so
     * the same keys from the handset itself are left alone; a null device fails isUsableDevice.
     * Every other key code returns true.
     */
    public static boolean isControllerKey(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_POWER:
                return isUsableDevice(event.getDevice());
        }

        return true;
    }

    /**
     * Always forwards the event to the native library first, using -1 as the controller index when
     * the device id is not among the tracked controllers. The return value says whether the key
     * was taken: true for ordinary keys, and for the listed system keys only when a known
     * controller has a binding for that button.
     */
    public final boolean handleControllerKey(int deviceId, int keyCode, boolean pressed) {
        final ControllerDevice device = findControllerById(deviceId);
        final int controllerIndex = (device != null) ? device.controllerIndex : -1;

        NativeLibrary.handleControllerButtonEvent(controllerIndex, keyCode, pressed);

        boolean isConsumed = false;
        switch (keyCode) {
            // System and media keys are only consumed when the controller has a binding for them.
            case KeyEvent.KEYCODE_SOFT_RIGHT:
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_ENDCALL:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_POWER:
            case KeyEvent.KEYCODE_CAMERA:
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_SEARCH:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_STOP:
            case KeyEvent.KEYCODE_MEDIA_NEXT:
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
            case KeyEvent.KEYCODE_MEDIA_REWIND:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
            case KeyEvent.KEYCODE_MUTE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_RECORD:
            case KeyEvent.KEYCODE_VOLUME_MUTE:
            case KeyEvent.KEYCODE_BRIGHTNESS_DOWN:
            case KeyEvent.KEYCODE_BRIGHTNESS_UP:
            case KeyEvent.KEYCODE_MEDIA_AUDIO_TRACK:
            case KeyEvent.KEYCODE_SYSTEM_NAVIGATION_UP:
            case KeyEvent.KEYCODE_SYSTEM_NAVIGATION_DOWN:
            case KeyEvent.KEYCODE_SYSTEM_NAVIGATION_LEFT:
            case KeyEvent.KEYCODE_SYSTEM_NAVIGATION_RIGHT:
                isConsumed = true;
                break;
        }
        if (isConsumed) {
            return controllerIndex >= 0 && NativeLibrary.hasAnyBindingsForControllerButton(controllerIndex, keyCode);
        } else {
            return true;
        }
    }

    /**
     * Rebuilds the controller list and the native device table from scratch; the fields are
     * cleared first, so a device that has vanished leaves no stale entry. Synchronized, so two
     * refreshes cannot interleave their writes to controllers and hasGamepad.
     */
    public synchronized void refreshInputDevices() {
        int[] deviceIds;
        controllers = null;
        hasGamepad = false;

        // This local list shadows the field of the same name; the field is only assigned near the
        // end.
        ArrayList<ControllerDevice> controllers = new ArrayList<>();
        ArrayList<NativeLibrary.InputDeviceInfo> deviceInfos = new ArrayList<>();

        deviceIds = InputDevice.getDeviceIds();

        for (int deviceId : deviceIds) {
            final InputDevice device = InputDevice.getDevice(deviceId);

            if (device == null || !isGameController(device)) {
                Log.d("EmulationSurfaceView", FileHelper.format(
                        "Skipping device %s sources %d",
                        device != null ? device.toString() : "", device != null ? device.getSources() : 0));
                continue;
            }

            if (isUsableDevice(device))
                hasGamepad = true;

            final String deviceDescriptor = device.getDescriptor();
            // Devices sharing a descriptor map to the same entry and controller index. A
            // first-seen descriptor gets the list size, which is the slot its new info is appended
            // to: with two entries present, a new descriptor gets 2 and becomes entry 2.
            int index = findDeviceIndex(deviceInfos, deviceDescriptor);
            if (index == deviceInfos.size()) {
                NativeLibrary.InputDeviceInfo info = new NativeLibrary.InputDeviceInfo();
                info.descriptor = deviceDescriptor;
                info.vibratorManager = null;
                info.vibrators = null;
                deviceInfos.add(info);

                // Only S+ has InputDevice.getVibratorManager().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    info.vibratorManager = device.getVibratorManager();
                    if (info.vibratorManager != null) {
                        final int[] vibratorIds = ((android.os.VibratorManager) info.vibratorManager).getVibratorIds();
                        if (vibratorIds != null) {
                            // Only vibrators that report hardware are kept; an empty result leaves
                            // info.vibrators null, so the single-vibrator fallback below runs.
                            List<Vibrator> vibrators = new ArrayList();
                            for (int id : vibratorIds) {
                                Vibrator vibrator = ((android.os.VibratorManager) info.vibratorManager).getVibrator(id);
                                if (vibrator != null && vibrator.hasVibrator())
                                    vibrators.add(vibrator);
                            }
                            if (!vibrators.isEmpty())
                                info.vibrators = vibrators.toArray(new Vibrator[0]);
                        }
                    }
                }

                if (info.vibrators == null) {
                    // Fall back to the device's single vibrator from InputDevice.getVibrator().
                    Vibrator vibrator = device.getVibrator();
                    if (vibrator != null && vibrator.hasVibrator()) {
                        info.vibrators = new Vibrator[]{vibrator};
                    }
                }

                if (info.vibrators != null && info.vibrators.length > 1) {
                    Log.d("EmulationSurfaceView", FileHelper.format(
                            "Found %d vibrators for %s",
                            info.vibrators.length,
                            deviceDescriptor));
                }
            }

            Log.d("EmulationSurfaceView",
                    FileHelper.format("Tracking device %d/%s (%s, sources %d, controller %d)",
                            index, deviceDescriptor, device.getName(), device.getSources(),
                            index));

            // The controller index is the position of the device's info in deviceInfos, so
            // controller indices and native device entries line up.
            controllers.add(new ControllerDevice(device, index));
        }

        // Also register the handset's own vibrator.
        Vibrator handheldVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (handheldVibrator != null && handheldVibrator.hasVibrator()) {
            NativeLibrary.InputDeviceInfo info = new NativeLibrary.InputDeviceInfo();
            info.descriptor = "__DEVICE_VIBRATOR__";
            info.vibratorManager = null;
            info.vibrators = new Vibrator[]{handheldVibrator};
            deviceInfos.add(info);
        }

        // Empty results are published as null rather than empty arrays, both for the field and for
        // the native call.
        if (controllers.isEmpty()) {
            this.controllers = null;
        } else {
            this.controllers = controllers.toArray(new ControllerDevice[0]);
        }

        if (deviceInfos.isEmpty()) {
            NativeLibrary.setInputDevices(null);
        } else {
            NativeLibrary.setInputDevices(deviceInfos.toArray(new NativeLibrary.InputDeviceInfo[0]));
        }
    }

    /**
     * Linear search by descriptor; returning list.size() on a miss lets the caller detect a new
     * descriptor and use that value as the index of the entry it appends.
     */
    public final int findDeviceIndex(List<NativeLibrary.InputDeviceInfo> list, String descriptor) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).descriptor.equals(descriptor))
                return i;
        }
        return list.size();
    }

    /**
     * Linear search over the last refresh's snapshot; returns null when there is no list or no
     * device with that id, which handleControllerKey turns into index -1.
     */
    public final ControllerDevice findControllerById(int deviceId) {
        if (controllers == null)
            return null;

        for (ControllerDevice controller : controllers) {
            if (controller.deviceId == deviceId) {
                return controller;
            }
        }

        return null;
    }
}
