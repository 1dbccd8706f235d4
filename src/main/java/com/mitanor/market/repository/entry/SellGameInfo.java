/*
 * Plain data holder for a game offered for sale, read from JSON by field name.
 */
package com.mitanor.market.repository.entry;

/**
 * Fields use snake_case so they match JSON keys directly without SerializedName, and renaming a
 * field changes the key it binds to. id is an int, while parent_id, user_id and game_id are kept
 * as strings.
 */
public class SellGameInfo {

    private int id;
    private String parent_id;
    private String user_id;
    private String game_id;
    private String game_name;
    private String nickname;
    private String logo_path;
    /**
     * Bound to the JSON key spelled exactly as the field and held as a whole number.
     */
    private int moeny;

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public int getId() {
        return id;
    }

    public String getLogo_path() {
        return logo_path;
    }

    public int getMoeny() {
        return moeny;
    }

    public String getNickname() {
        return nickname;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo_path(String logo_path) {
        this.logo_path = logo_path;
    }

    public void setMoeny(int moeny) {
        this.moeny = moeny;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
