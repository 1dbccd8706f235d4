/*
 * Describes one skill of a role together with the keyboard key bound to it, built by Gson from
 * JSON, by the no-argument constructor or from a Parcel. writeToParcel and the Parcel constructor
 * handle the int keyBoardKeyId first and then six strings in a fixed order, so both must change
 * together. It also implements Serializable, so instances can go where a Serializable is expected.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SimulatorGameRoleSkillInfo implements Parcelable, Serializable {

    //按键id
    private int keyBoardKeyId;
    //按键名称
    private String keyBoardKeyName;

    /**
     * The five skill fields bind to snake_case JSON keys, while the two keyboard fields carry no
     * annotation and bind to their own names.
     */
    @SerializedName("skill_name")
    private String skillName;
    @SerializedName("skill_type")
    private String skillType;
    @SerializedName("skill_set")
    private String skillSet;
    @SerializedName("skill_key")
    private String skillKey;
    @SerializedName("skill_gif")
    private String skillGif;

    /**
     * Needed because the class also declares a Parcel constructor, which would otherwise be the
     * only way to create one.
     */
    public SimulatorGameRoleSkillInfo() {
    }

    public int getKeyBoardKeyId() {
        return keyBoardKeyId;
    }

    public String getKeyBoardKeyName() {
        return keyBoardKeyName;
    }

    public String getSkillGif() {
        return skillGif;
    }

    public String getSkillKey() {
        return skillKey;
    }

    public String getSkillName() {
        return skillName;
    }

    public String getSkillSet() {
        return skillSet;
    }

    public String getSkillType() {
        return skillType;
    }

    public void setKeyBoardKeyId(int keyBoardKeyId) {
        this.keyBoardKeyId = keyBoardKeyId;
    }

    public void setKeyBoardKeyName(String keyBoardKeyName) {
        this.keyBoardKeyName = keyBoardKeyName;
    }

    public void setSkillGif(String skillGif) {
        this.skillGif = skillGif;
    }

    public void setSkillKey(String skillKey) {
        this.skillKey = skillKey;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public void setSkillSet(String skillSet) {
        this.skillSet = skillSet;
    }

    public void setSkillType(String skillType) {
        this.skillType = skillType;
    }

    @Override
    public String toString() {
        // Lists all seven fields with strings in single quotes, for example keyBoardKeyId=3,
        // keyBoardKeyName='A', so a null string prints as 'null'.
        return "SimulatorGameRoleSkillInfo{" +
                "keyBoardKeyId=" + keyBoardKeyId +
                ", keyBoardKeyName='" + keyBoardKeyName + '\'' +
                ", skillName='" + skillName + '\'' +
                ", skillType='" + skillType + '\'' +
                ", skillSet='" + skillSet + '\'' +
                ", skillKey='" + skillKey + '\'' +
                ", skillGif='" + skillGif + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is keyBoardKeyId, keyBoardKeyName, skillName, skillType, skillSet, skillKey,
     * skillGif. The Parcel constructor reads these positions back, so swapping two writeString
     * calls silently swaps those two fields on the reading side.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(keyBoardKeyId);
        parcel.writeString(keyBoardKeyName);
        parcel.writeString(skillName);
        parcel.writeString(skillType);
        parcel.writeString(skillSet);
        parcel.writeString(skillKey);
        parcel.writeString(skillGif);
    }

    public SimulatorGameRoleSkillInfo(Parcel parcel) {
        keyBoardKeyId=parcel.readInt();
        keyBoardKeyName=parcel.readString();
        skillName=parcel.readString();
        skillType=parcel.readString();
        skillSet=parcel.readString();
        skillKey=parcel.readString();
        skillGif=parcel.readString();
    }

    /**
     * Android reads this static field to rebuild single instances and arrays when unpacking a
     * Parcel.
     */
    public static final Creator<SimulatorGameRoleSkillInfo> CREATOR=new Creator<SimulatorGameRoleSkillInfo>(){

        @Override
        public SimulatorGameRoleSkillInfo createFromParcel(Parcel parcel) {
            return new SimulatorGameRoleSkillInfo(parcel);
        }

        @Override
        public SimulatorGameRoleSkillInfo[] newArray(int i) {
            return new SimulatorGameRoleSkillInfo[i];
        }
    };
}
