/*
 * Holds two display names, read by Gson from the wx_name and qq_name keys; toString only builds a
 * debug text from both.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

import annotation.NotNull;

public class UserWxQQ {

    @SerializedName("wx_name")
    private String wxName;
    @SerializedName("qq_name")
    private String qqName;

    public String getQqName() {
        return qqName;
    }

    public String getWxName() {
        return wxName;
    }

    public void setQqName(String qqName) {
        this.qqName = qqName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }


    /**
     * Each name is wrapped in single quotes, and a null name prints as null.
     */
    @NotNull
    @Override
    public String toString() {
        return "UserWxQQ{" +
                "wxName='" + wxName + '\'' +
                ", qqName='" + qqName + '\'' +
                '}';
    }
}
