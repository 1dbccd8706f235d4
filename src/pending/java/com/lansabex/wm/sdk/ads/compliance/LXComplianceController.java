/*
 * Base compliance controller that permits by default. Each of the four canUse checks returns true,
 * getLocation and getInstalledPackages return null, and the six string getters return empty
 * strings. Subclasses override only the values they actually supply.
 */
package com.lansabex.wm.sdk.ads.compliance;

import android.location.Location;

import com.lansabex.wm.sdk.core.compliance.DeviceInfoCompliance;

import java.util.List;

/**
 * 数据合规化接口
 */
public abstract class LXComplianceController implements DeviceInfoCompliance {
    @Override
    public boolean canUseInstalledPackages() {
        return true;
    }

    @Override
    public boolean canUseOaid() {
        return true;
    }

    @Override
    public boolean canUseLocation() {
        return true;
    }

    @Override
    public Location getLocation() {
        return null;
    }

    @Override
    public boolean canUsePhoneState() {
        return true;
    }

    @Override
    public String getDevImei() {
        return "";
    }

    @Override
    public String getDevOaid() {
        return "";
    }

    @Override
    public String getAndroidId() {
        return "";
    }

    @Override
    public List<String> getInstalledPackages() {
        // Returns null rather than an empty list.
        return null;
    }

    @Override
    public String getMacAddress() {
        return "";
    }

    @Override
    public String getImsi() {
        return "";
    }

    @Override
    public String getBootId() {
        return "";
    }
}
