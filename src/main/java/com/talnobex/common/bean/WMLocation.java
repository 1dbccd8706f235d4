package com.talnobex.common.bean;

/**
 * A location the host hands to the SDK instead of letting it read one.
 */
public class WMLocation {
    public double latitude;
    public double longitude;

    public WMLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
