package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A permission explained to the user: summary in the list, alert in the tip dialog.
 */
public class PermissionInfo implements Parcelable {
    private String title;
    private String summary;
    private String alert;
    private int id;
    private boolean checked;

    public PermissionInfo() {
    }

    public PermissionInfo(String title, String summary, String alert, int id, boolean checked) {
        this.title = title;
        this.summary = summary;
        this.alert = alert;
        this.id = id;
        this.checked = checked;
    }

    protected PermissionInfo(Parcel in) {
        title = in.readString();
        summary = in.readString();
        alert = in.readString();
        id = in.readInt();
        checked = in.readByte() != 0;
    }

    public static final Creator<PermissionInfo> CREATOR = new Creator<PermissionInfo>() {
        @Override
        public PermissionInfo createFromParcel(Parcel in) {
            return new PermissionInfo(in);
        }

        @Override
        public PermissionInfo[] newArray(int size) {
            return new PermissionInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(alert);
        dest.writeInt(id);
        dest.writeByte((byte) (checked ? 1 : 0));
    }
}
