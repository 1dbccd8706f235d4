/*
 * Holds one purchase record: string ids, a nick name and logo path, a call time string, an int
 * status and buy_id, and the purchased entry as a nested TradingGameInfo. Only Gson and the
 * accessors touch the fields; the class is not Parcelable, so unlike its nested game_buy it cannot
 * be written to a Parcel directly.
 */
package com.mitanor.market.data.json;

/**
 * Gson binds each field from the key with its exact name. Here id, buy_mitanor_id and buy_sdk_id are
 * strings, whereas TradingPayInfo holds buy_sdk_id as an int. Copying between the two therefore
 * needs a conversion.
 */
public class TradingPurchaseRecordInfo {
    private String call_time;
    private String id;
    private String buy_mitanor_id;
    private String buy_sdk_id;
    private String nick_name;
    private String logo_path;
    /**
     * Decoded from a nested JSON object under game_buy; stays null when that key is absent.
     */
    private TradingGameInfo game_buy;
    private int status;
    /**
     * An int here, the same type as buy_id in TradingPayInfo, so it copies across without
     * conversion.
     */
    private int buy_id;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuy_mitanor_id() {
        return buy_mitanor_id;
    }

    public void setBuy_mitanor_id(String buy_mitanor_id) {
        this.buy_mitanor_id = buy_mitanor_id;
    }

    public String getBuy_sdk_id() {
        return buy_sdk_id;
    }

    public void setBuy_sdk_id(String buy_sdk_id) {
        this.buy_sdk_id = buy_sdk_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCall_time() {
        return call_time;
    }

    public void setCall_time(String call_time) {
        this.call_time = call_time;
    }

    public int getBuy_id() {
        return buy_id;
    }

    public void setBuy_id(int buy_id) {
        this.buy_id = buy_id;
    }

    public String getLogo_path() {
        return logo_path;
    }

    public void setLogo_path(String logo_path) {
        this.logo_path = logo_path;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public TradingGameInfo getGame_buy() {
        return game_buy;
    }

    public void setGame_buy(TradingGameInfo game_buy) {
        this.game_buy = game_buy;
    }
}
