/*
 * Mutable bean describing one pad element. It holds an id, a type string, a lable, float x/y
 * coordinates, a scale, a long interval time and a list of CombButtonsInfo. Each field has a plain
 * getter and setter with no checks.
 */
package com.mitanor.market.repository.entry.simulaotr;

import java.util.List;

public class GamePadInfo {
    /**
     * Stays null until setCombButtons is called; the getter returns the stored reference itself.
     */
    private List<CombButtonsInfo> combButtons;
    private int id;
    /**
     * Kept as a long, unlike the int id and float coordinates.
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
