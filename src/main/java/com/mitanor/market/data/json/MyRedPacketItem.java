/*
 * Gson model for one red packet entry; packet_id fills the field id.
 */
package com.mitanor.market.data.json;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class MyRedPacketItem {
    public int status;
    @SerializedName("packet_id")
    public int id;
    public String num;
    public String amt;
    public int gold;
    @SerializedName("is_open")
    public boolean isOpen;
    @SerializedName("is_expire")
    public boolean isExpire;
    @SerializedName("lang_status")
    public String langStatus;
    @SerializedName("lang_edit")
    public String langEdit;

    /**
     * Returns false only for exactly "-" or "0". Values such as "0.00", "5" or null give true,
     * because TextUtils.equals compares the text as is.
     */
    public boolean hasPrice() {
        return !TextUtils.equals("-", amt) && !TextUtils.equals("0", amt);
    }
}
