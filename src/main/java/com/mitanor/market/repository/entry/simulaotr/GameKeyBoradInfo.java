/*
 * Describes one key: an id, label and type, a float position x and y, a float scale, a long
 * interval, and the list of CombButtonsInfo entries that belong to it. The fields are plain values
 * with getters and setters, and nothing here checks or links them.
 */
package com.mitanor.market.repository.entry.simulaotr;

import java.util.List;

public class GameKeyBoradInfo {
    /**
     * The list is null until set.
     */
    private List<CombButtonsInfo> combButtons;
    private int id;
    /**
     * Held as a long, so values beyond the int range fit.
     */
    private long intervalTime;
    private String lable;
    private float scale;
    private String type;
    private float x;
    private float y;

    public List<CombButtonsInfo> getCombButtons() {
        return combButtons;
    }

    public int getId() {
        return id;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    public String getLable() {
        return lable;
    }

    public float getScale() {
        return scale;
    }

    public String getType() {
        return type;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setCombButtons(List<CombButtonsInfo> combButtons) {
        this.combButtons = combButtons;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
