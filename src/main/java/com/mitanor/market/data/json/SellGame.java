package com.mitanor.market.data.json;

/**
 * A game of a bound SDK account that may be sold (written from its callers); moeny is the amount recharged.
 */
public class SellGame {
    private String user_id;
    private String nickname;
    private String game_name;
    private int moeny;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGame_name() {
        return game_name;
    }

    public int getMoeny() {
        return moeny;
    }
}
