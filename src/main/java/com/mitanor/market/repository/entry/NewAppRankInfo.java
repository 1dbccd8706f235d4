/*
 * Holds three AppJson lists that Gson fills from the JSON keys bt, net and sign, which match the
 * field names; each list is null when its key is missing.
 */
package com.mitanor.market.repository.entry;

import java.util.List;

/**
 * Describe 新游首页游戏排行榜精选
 */
public class NewAppRankInfo {
    private List<AppJson> bt;
    private List<AppJson> net;
    private List<AppJson> sign;

    public List<AppJson> getBt() {
        return bt;
    }

    public List<AppJson> getNet() {
        return net;
    }

    public List<AppJson> getSign() {
        return sign;
    }

    public void setBt(List<AppJson> bt) {
        this.bt = bt;
    }

    public void setNet(List<AppJson> net) {
        this.net = net;
    }

    public void setSign(List<AppJson> sign) {
        this.sign = sign;
    }
}
