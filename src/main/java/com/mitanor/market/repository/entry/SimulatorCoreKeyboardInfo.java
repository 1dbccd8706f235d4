package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One on-screen key of a simulator keyboard layout; px/py are the portrait position, x/y the landscape one.
 */
public class SimulatorCoreKeyboardInfo implements Parcelable {
    private int id;
    private int type;
    private String label;
    private float labelSzie;
    private int width;
    private int height;
    private float x;
    private float y;
    private float px;
    private float py;
    private float alpha;
    private float scale;
    private boolean hide;
    private boolean multipleClick;
    private int time;
    private String skillset;
    private String skillkey;

    public SimulatorCoreKeyboardInfo() {
    }

    protected SimulatorCoreKeyboardInfo(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        label = in.readString();
        labelSzie = in.readFloat();
        width = in.readInt();
        height = in.readInt();
        x = in.readFloat();
        y = in.readFloat();
        px = in.readFloat();
        py = in.readFloat();
        alpha = in.readFloat();
        scale = in.readFloat();
        hide = in.readByte() != 0;
        multipleClick = in.readByte() != 0;
        time = in.readInt();
        skillset = in.readString();
        skillkey = in.readString();
    }

    public static final Creator<SimulatorCoreKeyboardInfo> CREATOR = new Creator<SimulatorCoreKeyboardInfo>() {
        @Override
        public SimulatorCoreKeyboardInfo createFromParcel(Parcel in) {
            return new SimulatorCoreKeyboardInfo(in);
        }

        @Override
        public SimulatorCoreKeyboardInfo[] newArray(int size) {
            return new SimulatorCoreKeyboardInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public float getLabelSzie() {
        return labelSzie;
    }

    public void setLabelSzie(float labelSzie) {
        this.labelSzie = labelSzie;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getPx() {
        return px;
    }

    public void setPx(float px) {
        this.px = px;
    }

    public float getPy() {
        return py;
    }

    public void setPy(float py) {
        this.py = py;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public boolean isMultipleClick() {
        return multipleClick;
    }

    public void setMultipleClick(boolean multipleClick) {
        this.multipleClick = multipleClick;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getSkillset() {
        return skillset;
    }

    public void setSkillset(String skillset) {
        this.skillset = skillset;
    }

    public String getSkillkey() {
        return skillkey;
    }

    public void setSkillkey(String skillkey) {
        this.skillkey = skillkey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(label);
        dest.writeFloat(labelSzie);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeFloat(px);
        dest.writeFloat(py);
        dest.writeFloat(alpha);
        dest.writeFloat(scale);
        dest.writeByte((byte) (hide ? 1 : 0));
        dest.writeByte((byte) (multipleClick ? 1 : 0));
        dest.writeInt(time);
        dest.writeString(skillset);
        dest.writeString(skillkey);
    }
}
