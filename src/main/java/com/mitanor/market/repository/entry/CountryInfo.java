/*
 * Wraps one boolean that Gson reads from the JSON key cn; isIpIsCn returns it, and it stays false
 * when the key is absent.
 */
package com.mitanor.market.repository.entry;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class CountryInfo {
    @SerializedName("cn")
    private boolean ipIsCn;

    public boolean isIpIsCn() {
        return ipIsCn;
    }

    public void setIpIsCn(boolean ipIsCn) {
        this.ipIsCn = ipIsCn;
    }

    @NonNull
    @Override
    public String toString() {
        return "CountryInfo{" +
                "ipIsCn=" + ipIsCn +
                '}';
    }
}
