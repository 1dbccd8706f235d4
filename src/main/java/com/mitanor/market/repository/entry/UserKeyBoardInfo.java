/*
 * Gson-mapped holder for a user's keyboard setup, pairing a list of CombinationkeyInfo read from
 * the JSON key "composite_key" with a list of SimulatorCoreKeyboardInfo read from "key_mapping".
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserKeyBoardInfo {

    /**
     * Either list stays null when its JSON key is absent, so callers should check before
     * iterating.
     */
    @SerializedName("composite_key")
    private List<CombinationkeyInfo> keyComposite;
    @SerializedName("key_mapping")
    private List<SimulatorCoreKeyboardInfo> keyMapping;

    public List<CombinationkeyInfo> getKeyComposite() {
        return keyComposite;
    }

    public List<SimulatorCoreKeyboardInfo> getKeyMapping() {
        return keyMapping;
    }

    public void setKeyComposite(List<CombinationkeyInfo> keyComposite) {
        this.keyComposite = keyComposite;
    }

    public void setKeyMapping(List<SimulatorCoreKeyboardInfo> keyMapping) {
        this.keyMapping = keyMapping;
    }
}
