package com.mitanor.market.simulator.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A member of a netplay room: role is "player" (seated at seat) or "spectator".
 */
public class SimulatorUserInfo implements Parcelable {
    @SerializedName("user_id")
    private int userId;
    private String name;
    private String avatar;
    private String role;
    private int seat;
    private boolean ready;
    private String status;

    public SimulatorUserInfo() {
    }

    /** A field-by-field copy, for callers that change one member and keep the original. */
    public SimulatorUserInfo copy() {
        SimulatorUserInfo c = new SimulatorUserInfo();
        c.userId = userId;
        c.name = name;
        c.avatar = avatar;
        c.role = role;
        c.seat = seat;
        c.ready = ready;
        c.status = status;
        return c;
    }

    protected SimulatorUserInfo(Parcel in) {
        userId = in.readInt();
        name = in.readString();
        avatar = in.readString();
        role = in.readString();
        seat = in.readInt();
        ready = in.readByte() != 0;
        status = in.readString();
    }

    public static final Creator<SimulatorUserInfo> CREATOR = new Creator<SimulatorUserInfo>() {
        @Override
        public SimulatorUserInfo createFromParcel(Parcel in) {
            return new SimulatorUserInfo(in);
        }

        @Override
        public SimulatorUserInfo[] newArray(int size) {
            return new SimulatorUserInfo[size];
        }
    };

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getSeat() {
        return seat;
    }

    public void setSeat(int seat) {
        this.seat = seat;
    }

    public boolean getReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /** "online" while the member is connected. */
    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(role);
        dest.writeInt(seat);
        dest.writeByte((byte) (ready ? 1 : 0));
        dest.writeString(status);
    }
}
