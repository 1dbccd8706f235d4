/*
 * Holds the ids, game name and price for one trading payment, bound by Gson from keys that match
 * the private field names exactly and read or changed through plain accessors.
 */
package com.mitanor.market.data.json;

public class TradingPayInfo {
    /**
     * The three buy ids and app_game_id are ints, while game_id and price stay strings, so a
     * game_id taken from TradingGameInfo copies across without conversion.
     */
    private int buy_id;
    private int buy_sdk_id;
    private int buy_buyfen_id;
    private String game_id;
    private String game_name;
    private String price;
    private int app_game_id;
    public int getBuy_id() {
        return buy_id;
    }

    public void setBuy_id(int buy_id) {
        this.buy_id = buy_id;
    }

    public int getBuy_sdk_id() {
        return buy_sdk_id;
    }

    public void setBuy_sdk_id(int buy_sdk_id) {
        this.buy_sdk_id = buy_sdk_id;
    }

    public int getBuy_buyfen_id() {
        return buy_buyfen_id;
    }

    public void setBuy_buyfen_id(int buy_buyfen_id) {
        this.buy_buyfen_id = buy_buyfen_id;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getApp_game_id() {
        return app_game_id;
    }

    public void setApp_game_id(int app_game_id) {
        this.app_game_id = app_game_id;
    }
}
