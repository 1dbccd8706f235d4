/*
 * Five strings read from lang_one through lang_five into langOne through langFive.
 */
package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

public class MyRedPacketTop {

    @SerializedName("lang_one")
    public String langOne;

    @SerializedName("lang_two")
    public String langTwo;

    @SerializedName("lang_three")
    public String langThree;

    @SerializedName("lang_four")
    public String langFour;

    @SerializedName("lang_five")
    public String langFive;
}
