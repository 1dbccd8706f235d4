/*
 * Holds one button entry: integer action, haptic and id values, a label and type string, and a
 * float position on two axes. The doc comment shows a sample entry, with 0.02 on both axes, whose
 * keys match the field names.
 */
package com.mitanor.market.repository.entry.simulaotr;

public class CombButtonsInfo {

    /**
     * action : 1
     * haptic : 0
     * id : 1
     * lable : K
     * type : btn
     * xAxis : 0.02
     * yAxis : 0.02
     */
    private int action;
    private int haptic;
    private int id;
    private String lable;
    private String type;
    /**
     * Both axes are floats, so fractional positions such as 0.02 are kept rather than rounded.
     */
    private float xAxis;
    private float yAxis;

    public int getAction() {
        return action;
    }

    public int getHaptic() {
        return haptic;
    }

    public int getId() {
        return id;
    }

    public String getLable() {
        return lable;
    }

    public String getType() {
        return type;
    }

    /**
     * The accessors are spelled getxAxis and setxAxis with a lowercase x; callers must use these
     * exact names.
     */
    public float getxAxis() {
        return xAxis;
    }

    public float getyAxis() {
        return yAxis;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setHaptic(int haptic) {
        this.haptic = haptic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setxAxis(float xAxis) {
        this.xAxis = xAxis;
    }

    public void setyAxis(float yAxis) {
        this.yAxis = yAxis;
    }
}
