/*
 * One role in a skill table: name, icon, alias, mount and cha value, plus its skills as a list of
 * SimulatorGameRoleSkillInfo. Only chaValue needs SerializedName, for the key cha_value. The other
 * fields bind to JSON keys of the same name, so renaming them changes what Gson reads.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SimulatorGameRoleInfo {

    private String name;
    @SerializedName("cha_value")
    private int chaValue;
    private String icon;
    private String alias;
    private int mount;
    /**
     * Each element is parcelable on its own, though this holder is not.
     */
    private List<SimulatorGameRoleSkillInfo> skill;

    public String getAlias() {
        return alias;
    }

    public int getChaValue() {
        return chaValue;
    }

    public String getIcon() {
        return icon;
    }

    public int getMount() {
        return mount;
    }

    public String getName() {
        return name;
    }

    public List<SimulatorGameRoleSkillInfo> getSkill() {
        return skill;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setChaValue(int chaValue) {
        this.chaValue = chaValue;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMount(int mount) {
        this.mount = mount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSkill(List<SimulatorGameRoleSkillInfo> skill) {
        this.skill = skill;
    }
}
