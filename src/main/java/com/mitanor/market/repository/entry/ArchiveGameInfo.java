/*
 * Pairs one AppJson, read from the JSON key apps, with an integer read from app_num. It only holds
 * data and does no parsing itself.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

/**
 * @desc 游戏归档实体类
 */
public class ArchiveGameInfo {
    private AppJson apps;
    @SerializedName(value = "app_num")
    private int archiveNum;

    public AppJson getApps() {
        return apps;
    }

    public int getArchiveNum() {
        return archiveNum;
    }

    public void setApps(AppJson apps) {
        this.apps = apps;
    }

    public void setArchiveNum(int archiveNum) {
        this.archiveNum = archiveNum;
    }
}
