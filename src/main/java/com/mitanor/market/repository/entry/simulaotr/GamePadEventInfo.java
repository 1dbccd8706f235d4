package com.mitanor.market.repository.entry.simulaotr;

/**
 * One gamepad mapping: code is the key id it drives, key the KeyEvent name, axisDir the axis sign.
 */
public class GamePadEventInfo {
    private int code;
    private String key;
    private String name;
    private int type;
    private int axisDir;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAxisDir() {
        return axisDir;
    }

    public void setAxisDir(int axisDir) {
        this.axisDir = axisDir;
    }
}
