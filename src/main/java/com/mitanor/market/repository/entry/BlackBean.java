/*
 * Blacklist status from the server: two booleans, from "is_black" and "blacklist", and a list of
 * tip strings, with plain accessors. The field names cross over: isInBlack comes from "is_black"
 * while isBlack comes from "blacklist", so isBlack() reports the "blacklist" key.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import annotation.NotNull;

public class BlackBean {
    @SerializedName("is_black")
    private boolean isInBlack;
    @SerializedName("blacklist")
    private boolean isBlack;
    /**
     * 拉黑提示
     */
    @SerializedName("black_tips")
    private List<String> blackTips;

    public List<String> getBlackTips() {
        return blackTips;
    }

    public boolean isBlack() {
        return isBlack;
    }

    public boolean isInBlack() {
        return isInBlack;
    }

    public void setBlack(boolean black) {
        isBlack = black;
    }

    public void setBlackTips(List<String> blackTips) {
        this.blackTips = blackTips;
    }

    public void setInBlack(boolean inBlack) {
        isInBlack = inBlack;
    }

    @Override
    @NotNull
    public String toString() {
        return "BlackBean{" +
                "isBlack=" + isBlack +
                ", isInBlack=" + isInBlack +
                ", blackTips=" + blackTips +
                '}';
    }
}
