/*
 * Holds a device name, a picture string and a creation time that Gson reads from device_name,
 * device_pic and created_at, with a toString listing all three.
 */
package com.mitanor.market.repository.entry;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class DeviceRecord {
    @SerializedName("device_name")
    private String deviceName;
    @SerializedName("device_pic")
    private String devicePic;
    /**
     * createdAt is a long with no conversion here, so its unit is whatever the JSON carries; a
     * missing key leaves it 0.
     */
    @SerializedName("created_at")
    private long createdAt;

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDevicePic() {
        return devicePic;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDevicePic(String devicePic) {
        this.devicePic = devicePic;
    }

    @NonNull
    @Override
    public String toString() {
        return "DeviceRecord{" +
                "deviceName='" + deviceName + '\'' +
                ", devicePic='" + devicePic + '\'' +
                ", createdAt=" + createdAt +
                '}';
    }
}
