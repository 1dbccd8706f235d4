/*
 * Pairs a keyboard key, by id and name, with the SimulatorGameRoleSkillInfo assigned to it.
 */
package com.mitanor.market.repository.entry;

/**
 * 宏键设置对象
 */
public class SimulatorSkillSettingsInfo {

    //按键id
    private int keyBoardKeyId;
    //按键名称
    private String keyBoardKeyName;
    //技能
    private SimulatorGameRoleSkillInfo skill;

    public int getKeyBoardKeyId() {
        return keyBoardKeyId;
    }

    public String getKeyBoardKeyName() {
        return keyBoardKeyName;
    }

    public void setKeyBoardKeyId(int keyBoardKeyId) {
        this.keyBoardKeyId = keyBoardKeyId;
    }

    public void setKeyBoardKeyName(String keyBoardKeyName) {
        this.keyBoardKeyName = keyBoardKeyName;
    }

    public SimulatorGameRoleSkillInfo getSkill() {
        return skill;
    }

    public void setSkill(SimulatorGameRoleSkillInfo skill) {
        this.skill = skill;
    }
}
