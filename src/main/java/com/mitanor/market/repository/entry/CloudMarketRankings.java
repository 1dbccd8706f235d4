/*
 * Holds one ranking row read by Gson from JSON: avatar and nickname use their field names as keys,
 * while channelUid and formatDuration come from channel_uid and format_duration. All four are
 * strings, so the duration is kept as the server's text and no number is parsed here.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

public class CloudMarketRankings {

    private String avatar;
    @SerializedName("channel_uid")
    private String channelUid;
    @SerializedName("format_duration")
    private String formatDuration;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getChannelUid() {
        return channelUid;
    }

    public String getFormatDuration() {
        return formatDuration;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChannelUid(String channelUid) {
        this.channelUid = channelUid;
    }

    public void setFormatDuration(String formatDuration) {
        this.formatDuration = formatDuration;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
