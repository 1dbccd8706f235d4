/*
 * Holds the one-key skill setup for a simulator game: the roles, a map from role value to its
 * skill list, and the skill list of the selected role. loadSkillsFromServer fetches the config for
 * appId. It then either assigns default keys or restores the map saved in SPUtils under a key
 * built from appId, and finally fills roles and selects the first role. Edits go through skills:
 * cacheCurrentSkills copies them into the map under roleId, and saveSkills writes the whole map as
 * JSON. setAppId must be called before loading, saving or resetting, because the request and every
 * storage key use appId.
 */
package com.mitanor.market.viewmodel.fragment.simulator;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.SimulatorGameOneKeySkillInfo;
import com.mitanor.market.repository.entry.SimulatorGameRoleInfo;
import com.mitanor.market.repository.entry.SimulatorGameRoleSkillInfo;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SimulatorGameOneKeySkillVM extends SrlCommonVM<SimulatorRepo> {
    public int roleId;
    public int appId;
    /**
     * Keys are the roles' getChaValue values. Restoring saved JSON replaces the map object rather
     * than filling it.
     */
    public HashMap<Integer, List<SimulatorGameRoleSkillInfo>> skillsByRole = new HashMap<>();
    public ObservableList<SimulatorGameRoleInfo> roles = new ObservableArrayList<>();
    public ObservableList<SimulatorGameRoleSkillInfo> skills = new ObservableArrayList<>();

    /**
     * skills receives the elements of the role's list, and those element objects are shared with
     * the map. Adding, removing or reordering entries in skills reaches the map only through
     * cacheCurrentSkills.
     */
    public void selectRole(int roleId) {
        this.roleId = roleId;
        // Requires skillsByRole to hold an entry for roleId, because addAll throws on a null list.
        // Skills replace the current list.
        skills.clear();
        skills.addAll(skillsByRole.get(roleId));
    }

    /**
     * Writing an empty string makes the next load ignore any saved setup and assign the default
     * keys again.
     */
    public void reset() {
        roles.clear();
        skills.clear();
        skillsByRole.clear();
        SPUtils.getInstance().put("simulator_keyboard_skill_" + appId, "");
        loadSkillsFromServer();
    }

    /**
     * Appends to roles without clearing it; only reset empties it beforehand.
     */
    public void addRoles(List<SimulatorGameRoleInfo> simulatorGameRoleInfos) {
        roles.addAll(simulatorGameRoleInfos);
    }

    public ObservableList<SimulatorGameRoleSkillInfo> getSkills() {
        return skills;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public ObservableList<SimulatorGameRoleInfo> getRoles() {
        return roles;
    }

    public HashMap<Integer, List<SimulatorGameRoleSkillInfo>> saveSkills() {
        // serializeNulls writes null fields explicitly, so restored skills come back with those
        // fields set to null.
        Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
        String json = gson.toJson(this.skillsByRole);
        SPUtils.getInstance().put("simulator_keyboard_skill_" + appId, json);
        return skillsByRole;
    }

    public void cacheCurrentSkills() {
        // A copy of skills is stored, so later changes to the list's structure do not reach the
        // map until this runs again.
        this.skillsByRole.put(roleId, new ArrayList<>(skills));
    }

    public void loadSkillsFromServer() {
        repository.getSkillConfig(appId, new ApiSubscriber<SimulatorGameOneKeySkillInfo>() {
            @Override
            public void onData(BaseResponse<SimulatorGameOneKeySkillInfo> data) {
                super.onData(data);
                if (data.isSuccess()) {
                    SimulatorGameOneKeySkillInfo simulatorGameOneKeySkillInfo = data.getData();
                    // The 1P address from the config is stored per app on every successful
                    // response, whether or not a saved setup exists.
                    SPUtils.getInstance().put("simulator_keyboard_skill_cha_addr_" + appId, simulatorGameOneKeySkillInfo.getChaAddr1p());
                    String lasted = SPUtils.getInstance().getString("simulator_keyboard_skill_" + appId);
                    // An empty or missing saved setup means defaults. The first five skills of
                    // each role get key ids 3001 to 3005, named S1 to S5, and any later skills
                    // keep what the server sent. For example, a role with six skills gets S1 to S5
                    // on indexes 0 to 4 and leaves index 5 as received.
                    if (TextUtils.isEmpty(lasted)) {
                        for (SimulatorGameRoleInfo simulatorGameRoleInfo : simulatorGameOneKeySkillInfo.getSkillsTable()) {
                            List<SimulatorGameRoleSkillInfo> skillInfoList = simulatorGameRoleInfo.getSkill();
                            for (int i = 0; i < skillInfoList.size(); i++) {
                                SimulatorGameRoleSkillInfo simulatorGameRoleSkillInfo = skillInfoList.get(i);
                                switch (i) {
                                    case 0:
                                        simulatorGameRoleSkillInfo.setKeyBoardKeyId(3001);
                                        simulatorGameRoleSkillInfo.setKeyBoardKeyName("S1");
                                        break;
                                    case 1:
                                        simulatorGameRoleSkillInfo.setKeyBoardKeyId(3002);
                                        simulatorGameRoleSkillInfo.setKeyBoardKeyName("S2");
                                        break;
                                    case 2:
                                        simulatorGameRoleSkillInfo.setKeyBoardKeyId(3003);
                                        simulatorGameRoleSkillInfo.setKeyBoardKeyName("S3");
                                        break;
                                    case 3:
                                        simulatorGameRoleSkillInfo.setKeyBoardKeyId(3004);
                                        simulatorGameRoleSkillInfo.setKeyBoardKeyName("S4");
                                        break;
                                    case 4:
                                        simulatorGameRoleSkillInfo.setKeyBoardKeyId(3005);
                                        simulatorGameRoleSkillInfo.setKeyBoardKeyName("S5");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            skillsByRole.put(simulatorGameRoleInfo.getChaValue(), skillInfoList);
                        }
                    } else {
                        // A saved setup replaces the map as a whole, so skill lists then come from
                        // storage while the roles still come from the server response.
                        skillsByRole = new Gson().fromJson(lasted, new TypeToken<HashMap<Integer, List<SimulatorGameRoleSkillInfo>>>() {
                        }.getType());
                    }
                    addRoles(simulatorGameOneKeySkillInfo.getSkillsTable());
                    // The first role of the server table is selected, so the table must hold at
                    // least one role and the map must have an entry for that role's value.
                    selectRole(simulatorGameOneKeySkillInfo.getSkillsTable().get(0).getChaValue());
                }
            }

            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
            }
        });
    }

    public int getAppId() {
        return appId;
    }
}
