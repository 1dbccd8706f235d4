/*
 * Holds one log record and lets it pass between Android components as a Parcelable. writeToParcel
 * writes nine fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in the same order. The data field has a getter and a setter but is never written or
 * read, so a copy rebuilt from a parcel has data null.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 易盾审核
 */
public class YidunlogInfo implements Parcelable{

    private int action_table;
    private int action_table_id;
    private String check_field;
    private int check_type;
    private String created_at;
    private int id;
    private int status;
    private String task_id;
    private String update_at;
    private Object data;

    /**
     * This is the only constructor. Parcel values carry no names, so swapping an int read with a
     * String read here would shift every later value.
     */
    public YidunlogInfo(Parcel in) {
        action_table = in.readInt();
        action_table_id = in.readInt();
        check_field = in.readString();
        check_type = in.readInt();
        created_at = in.readString();
        id = in.readInt();
        status = in.readInt();
        task_id = in.readString();
        update_at = in.readString();
    }

    /**
     * Android finds CREATOR by this exact public static name; newArray only allocates a
     * null-filled array of the given size.
     */
    public static final Creator<YidunlogInfo> CREATOR = new Creator<YidunlogInfo>() {
        @Override
        public YidunlogInfo createFromParcel(Parcel in) {
            return new YidunlogInfo(in);
        }

        @Override
        public YidunlogInfo[] newArray(int size) {
            return new YidunlogInfo[size];
        }
    };

    public int getAction_table() {
        return action_table;
    }

    public int getAction_table_id() {
        return action_table_id;
    }

    public String getCheck_field() {
        return check_field;
    }

    public int getCheck_type() {
        return check_type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Object getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public void setAction_table(int action_table) {
        this.action_table = action_table;
    }

    public void setAction_table_id(int action_table_id) {
        this.action_table_id = action_table_id;
    }

    public void setCheck_field(String check_field) {
        this.check_field = check_field;
    }

    public void setCheck_type(int check_type) {
        this.check_type = check_type;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. String fields may be null: writeString stores the null, and readString
     * returns null again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(action_table);
        dest.writeInt(action_table_id);
        dest.writeString(check_field);
        dest.writeInt(check_type);
        dest.writeString(created_at);
        dest.writeInt(id);
        dest.writeInt(status);
        dest.writeString(task_id);
        dest.writeString(update_at);
    }
}
