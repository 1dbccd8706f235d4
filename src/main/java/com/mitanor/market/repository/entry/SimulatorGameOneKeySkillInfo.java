/*
 * Holds a one-key-skill table read from JSON: three int values for player one plus skillsTable, a
 * list of SimulatorGameRoleInfo entries that each carry their own list of
 * SimulatorGameRoleSkillInfo. Gson fills every field through the snake_case keys in
 * SerializedName, while the setters take the snake_case names as parameters.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SimulatorGameOneKeySkillInfo {

    @SerializedName("dir_value_1p")
    private int dirValue1p;
    @SerializedName("dir_addr_1p")
    private int dirAddr1p;
    @SerializedName("cha_addr_1p")
    private int chaAddr1p;
    /**
     * Outer level of the nesting; it stays null when the key skills_table is missing.
     */
    @SerializedName("skills_table")
    private List<SimulatorGameRoleInfo> skillsTable;

    public int getChaAddr1p() {
        return chaAddr1p;
    }

    public int getDirAddr1p() {
        return dirAddr1p;
    }

    public int getDirValue1p() {
        return dirValue1p;
    }

    public List<SimulatorGameRoleInfo> getSkillsTable() {
        return skillsTable;
    }

    public void setChaAddr1p(int cha_addr_1p) {
        this.chaAddr1p = cha_addr_1p;
    }

    public void setDirAddr1p(int dir_addr_1p) {
        this.dirAddr1p = dir_addr_1p;
    }

    public void setDirValue1p(int dir_value_1p) {
        this.dirValue1p = dir_value_1p;
    }

    public void setSkillsTable(List<SimulatorGameRoleInfo> skillsTable) {
        this.skillsTable = skillsTable;
    }
}
