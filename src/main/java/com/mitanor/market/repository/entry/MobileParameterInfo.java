/*
 * Holds an int id and a configuration string that Gson reads from the JSON key config_data.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

public class MobileParameterInfo {
    private int id;
    @SerializedName("config_data")
    private String configData;

    public String getConfigData() {
        return configData;
    }

    public int getId() {
        return id;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
    }

    public void setId(int id) {
        this.id = id;
    }
}
