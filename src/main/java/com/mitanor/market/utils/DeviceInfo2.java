package com.mitanor.market.utils;

/** State of one controller port, as kept by {@link InputDevicePorts}. */
public final class DeviceInfo2 {

    public final int port;
    public final String displayName;
    public final int deviceId;
    public final String descriptor;
    public final boolean connected;

    public DeviceInfo2(int port, String displayName, int deviceId, String descriptor, boolean connected) {
        this.port = port;
        this.displayName = displayName;
        this.deviceId = deviceId;
        this.descriptor = descriptor;
        this.connected = connected;
    }
}
