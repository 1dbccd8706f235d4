/*
 * Gives each connected physical gamepad a port from 0 to maxPorts - 1 and tries to keep the same
 * port for the same device key across rescans. startMonitoring registers an InputManager listener,
 * and every add, remove or change event runs rescanDevices. rescanDevices lists supported
 * gamepads, sorts them, rebinds ports through assignPort, marks ports left unbound as disconnected
 * and posts the port states to listeners on the main thread. portByKey remembers past key-to-port
 * choices across scans. usedPorts and keyByPort hold only the current scan's bindings, and
 * stateByPort keeps the last known state of each port.
 */
package com.mitanor.market.utils;

import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.InputDevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Assigns stable ports to connected, non-virtual game controllers.
 */
public class InputDevicePorts {
    /**
     * Returned when a device is not a supported gamepad or every port is already bound.
     */
    public static final int NO_PORT = -1;
    /**
     * Sorting by this before assignment means that when several new devices compete for free
     * ports, the lower controller number gets the lower port.
     */
    public static final Comparator<InputDevice> DEVICE_ORDER = InputDevicePorts::compareDevices;

    // Name fragments of virtual or system-injected devices that are never given a port.
    public static final String[] IGNORED_DEVICE_KEYWORDS = new String[]{
            "virtual",
            "simulator",
            "hyperos",
            "game tool",
            "touch simulation",
            "mtk-virtual",
            "fpc"
    };

    /**
     * Ports are 0 to maxPorts - 1; the constructor rejects values of 0 or less.
     */
    public final int maxPorts;

    /**
     * May be null if the system service is unavailable, which listGamepads, startMonitoring and
     * stopMonitoring each check.
     */
    public final InputManager inputManager;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write lets notifyListeners iterate while other threads add or remove listeners.
     */
    public final CopyOnWriteArrayList<PortListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Never cleared here, so a device that returns gets its old port back as long as no other key
     * holds that port in the current scan.
     */
    public final Map<String, Integer> portByKey = new HashMap<>();
    /**
     * Entries are replaced, never removed, so a port keeps a disconnected state after its device
     * leaves.
     */
    public final Map<Integer, DeviceInfo2> stateByPort = new HashMap<>();
    /**
     * Holds ports bound in the current scan only; rescanDevices clears it before reassigning.
     */
    public final Set<Integer> usedPorts = new HashSet<>();
    public final Map<Integer, String> keyByPort = new HashMap<>();
    /**
     * Every event, whatever the device id, triggers a full rescan rather than an update of one
     * device.
     */
    public final InputManager.InputDeviceListener deviceListener = new InputManager.InputDeviceListener() {
        @Override
        public void onInputDeviceAdded(int deviceId) {
            refreshInstance(InputDevicePorts.this);
        }

        @Override
        public void onInputDeviceRemoved(int deviceId) {
            refreshInstance(InputDevicePorts.this);
        }

        @Override
        public void onInputDeviceChanged(int deviceId) {
            refreshInstance(InputDevicePorts.this);
        }
    };
    /**
     * Keeps startMonitoring from registering the listener twice and stopMonitoring from
     * unregistering it when it was never registered.
     */
    public boolean started;

    public InputDevicePorts(@NonNull Context context, int maxPorts) {
        if (maxPorts <= 0) {
            throw new IllegalArgumentException("maxPorts must be > 0");
        }
        this.maxPorts = maxPorts;
        this.inputManager = (InputManager) context.getApplicationContext()
                .getSystemService(Context.INPUT_SERVICE);
    }

    public static boolean isSupportedGamepad(@Nullable InputDevice device) {
        if (device == null || device.isVirtual()) {
            return false;
        }

        int sources = device.getSources();
        // The masked value must equal the whole constant, so every bit of the gamepad or joystick
        // source must be present, not only a shared class bit.
        boolean hasGamepadSource = (sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
                || (sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK;
        if (!hasGamepadSource) {
            return false;
        }

        String name = device.getName();
        // A device with no name passes once its source check succeeds.
        if (TextUtils.isEmpty(name)) {
            return true;
        }

        // Locale.US gives locale-independent lowercasing, so a name such as "Virtual Pad" always
        // becomes "virtual pad" and is rejected.
        String lowerName = name.toLowerCase(Locale.US);
        for (String keyword : IGNORED_DEVICE_KEYWORDS) {
            if (lowerName.contains(keyword)) {
                return false;
            }
        }

        // Also rejects names beginning with "uinput-", e.g. "uinput-fpc".
        return !lowerName.startsWith("uinput-");
    }

    /**
     * Prefers the descriptor, then name with vendor and product ids, then the device id. The
     * prefixes keep keys of different kinds from colliding.
     */
    public static String deviceKey(InputDevice device) {
        String descriptor = device.getDescriptor();
        if (!TextUtils.isEmpty(descriptor)) {
            return "descriptor:" + descriptor;
        }

        String name = device.getName();
        if (!TextUtils.isEmpty(name)) {
            return "identity:" + name + ":" + device.getVendorId() + ":" + device.getProductId();
        }

        return "id:" + device.getId();
    }

    private void notifyListeners(List<DeviceInfo2> states) {
        for (PortListener listener : listeners) {
            listener.onPortsChanged(states);
        }
    }

    public static int compareDevices(InputDevice left, InputDevice right) {
        int byController = Integer.compare(left.getControllerNumber(), right.getControllerNumber());
        if (byController != 0) {
            return byController;
        }

        // nullToEmpty makes a null descriptor or name sort before any non-empty one.
        int byDescriptor = nullToEmpty(left.getDescriptor()).compareTo(nullToEmpty(right.getDescriptor()));
        if (byDescriptor != 0) {
            return byDescriptor;
        }

        int byName = nullToEmpty(left.getName()).compareTo(nullToEmpty(right.getName()));
        if (byName != 0) {
            return byName;
        }

        return Integer.compare(left.getId(), right.getId());
    }

    public static void refreshInstance(InputDevicePorts instance) {
        instance.rescanDevices();
    }

    /**
     * Stops listening only; ports and states stay as they were at the last scan.
     */
    public synchronized void stopMonitoring() {
        if (!started) {
            return;
        }

        started = false;
        if (inputManager != null) {
            inputManager.unregisterInputDeviceListener(deviceListener);
        }
    }

    /**
     * Reuses the remembered port if no other key holds it in this scan, otherwise takes the lowest
     * free port and remembers that. Example: A remembered port 1, but B already bound port 1 this
     * scan, with port 0 free, so A gets 0 and portByKey now maps A to 0. Calling it outside a scan
     * sees the current bindings, so an already bound device gets its own port back.
     */
    public synchronized int assignPort(@Nullable InputDevice device) {
        if (!isSupportedGamepad(device)) {
            return NO_PORT;
        }

        String key = deviceKey(device);
        Integer previousPort = portByKey.get(key);
        if (previousPort != null) {
            String boundKey = keyByPort.get(previousPort);
            // A null bound key means the remembered port is still free in this scan.
            if (boundKey == null || TextUtils.equals(boundKey, key)) {
                bindPort(previousPort, key, device);
                return previousPort;
            }
        }

        int freePort = findFreePort();
        if (freePort == NO_PORT) {
            return NO_PORT;
        }

        portByKey.put(key, freePort);
        bindPort(freePort, key, device);
        return freePort;
    }

    /**
     * Records the port as used, ties it to the key and stores a connected state built from the
     * device.
     */
    public final void bindPort(int port, String key, InputDevice device) {
        usedPorts.add(port);
        keyByPort.put(port, key);
        stateByPort.put(port, createState(port, device, true));
    }
    public void addListener(@NonNull PortListener listener) {
        listeners.addIfAbsent(listener);
    }

    /**
     * Lists states in ascending port order, including disconnected ports, and skips ports that
     * have never been bound.
     */
    public synchronized List<DeviceInfo2> getPortStates() {
        List<DeviceInfo2> states = new ArrayList<>();
        for (int port = 0; port < maxPorts; port++) {
            DeviceInfo2 state = stateByPort.get(port);
            if (state != null) {
                states.add(state);
            }
        }
        return states;
    }

    // Ports not bound in the last scan keep their last state but are marked disconnected.
    public final void markDisconnectedPorts() {
        // Walks a snapshot of the entries while writing replacement states back into the map.
        // States that are already disconnected are left as they are.
        for (Map.Entry<Integer, DeviceInfo2> entry : new ArrayList<>(stateByPort.entrySet())) {
            int port = entry.getKey();
            DeviceInfo2 state = entry.getValue();
            if (!usedPorts.contains(port) && state.connected) {
                stateByPort.put(port, new DeviceInfo2(port, state.displayName, state.deviceId,
                        state.descriptor, false));
            }
        }
    }

    /**
     * The list is built now, under the caller's lock, and handed to listeners later on the main
     * thread.
     */
    public final void dispatchUpdate() {
        List<DeviceInfo2> states = getPortStates();
        mainHandler.post(() -> {
            notifyListeners(states);
        });
    }

    public int getMaxPorts() {
        return maxPorts;
    }

    /**
     * Runs on every device event and at startMonitoring; listeners hear about the result through
     * dispatchUpdate.
     */
    public final synchronized void rescanDevices() {
        List<InputDevice> devices = listGamepads();
        Collections.sort(devices, DEVICE_ORDER);

        // Without clearing, ports of devices that have gone would still count as used and never be
        // handed out again.
        usedPorts.clear();
        keyByPort.clear();

        for (InputDevice device : devices) {
            assignPort(device);
        }

        markDisconnectedPorts();
        dispatchUpdate();
    }

    public void removeListener(@NonNull PortListener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns the lowest unused index, e.g. with maxPorts 4 and ports {0, 2} used it returns 1.
     */
    public final int findFreePort() {
        for (int port = 0; port < maxPorts; port++) {
            if (!usedPorts.contains(port)) {
                return port;
            }
        }
        return NO_PORT;
    }

    /**
     * The returned list is filtered by isSupportedGamepad and is empty when the service or its id
     * array is missing.
     */
    public List<InputDevice> listGamepads() {
        if (inputManager == null) {
            return Collections.emptyList();
        }

        int[] ids = inputManager.getInputDeviceIds();
        List<InputDevice> devices = new ArrayList<>();
        if (ids == null) {
            return devices;
        }

        for (int id : ids) {
            InputDevice device = inputManager.getInputDevice(id);
            if (isSupportedGamepad(device)) {
                devices.add(device);
            }
        }
        return devices;
    }

    public final DeviceInfo2 createState(int port, InputDevice device, boolean connected) {
        return new DeviceInfo2(port, device.getName(), device.getId(), device.getDescriptor(), connected);
    }

    public static String nullToEmpty(@Nullable String value) {
        return value == null ? "" : value;
    }

    /**
     * Calls assignPort, so checking an unbound device can bind it to a port; true only when that
     * port is 0.
     */
    public boolean isPrimaryDevice(@Nullable InputDevice device) {
        return assignPort(device) == 0;
    }

    public synchronized void startMonitoring() {
        if (started) {
            return;
        }

        started = true;
        if (inputManager != null) {
            inputManager.registerInputDeviceListener(deviceListener, mainHandler);
        }
        // The immediate scan gives ports to devices already connected, without waiting for an
        // input event.
        rescanDevices();
    }

    /**
     * Called on the main thread with the state of every port that has one, ordered by port.
     */
    public interface PortListener {
        void onPortsChanged(List<DeviceInfo2> devices);
    }
}
