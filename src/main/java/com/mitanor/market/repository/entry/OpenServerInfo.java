/*
 * Describes one entry of an open-server list response: the related app, the server name and
 * number, and the opening time both raw and preformatted. Snake_case JSON keys map onto camelCase
 * fields through SerializedName.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

/*
返回的开服列表信息
 */
public class OpenServerInfo {
    private AppJson app;
    @SerializedName("format_open_time")
    private String formatOpenTime;
    private String name;
    /**
     * openTime and formatOpenTime are both strings; nothing here parses either one or derives one
     * from the other.
     */
    @SerializedName("open_time")
    private String openTime;
    /**
     * serverNum is text, not a number, so it keeps whatever form the response sends.
     */
    @SerializedName("server_num")
    private String serverNum;

    public AppJson getApp() {
        return app;
    }

    public String getFormatOpenTime() {
        return formatOpenTime;
    }

    public String getName() {
        return name;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getServerNum() {
        return serverNum;
    }

    public void setApp(AppJson app) {
        this.app = app;
    }

    public void setFormatOpenTime(String formatOpenTime) {
        this.formatOpenTime = formatOpenTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setServerNum(String serverNum) {
        this.serverNum = serverNum;
    }
}
