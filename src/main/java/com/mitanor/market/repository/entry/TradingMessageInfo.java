/*
 * Holds one message left on a trading listing, with its author's nick and avatar, counters and the
 * list of replies under it. It has no annotations and is not Parcelable. Any name-based mapping
 * fills it straight from the snake_case field names, and the getters and setters only read and
 * replace those fields.
 */
package com.mitanor.market.repository.entry;

import java.util.List;

public class TradingMessageInfo {
    private int id;
    private int buy_id;
    private int user_id;
    private String avatar;
    private String nick;
    private  String content;
    private  int score;
    private int ding;
    private  int cai;
    private  int ip;
    private  int sort;
    private  int state;
    /**
     * Typed as Object rather than String like created_at, so it holds whatever value is put in,
     * including null; callers must check the runtime type before using it.
     */
    private  Object updated_at;
    private  String created_at;

    /**
     * The field is spelled replys while its accessors are getReply and setReply. Name-based
     * mapping uses the field name, so the incoming key must be replys.
     */
    private List<TradingReplyInfo> replys;

    public String getAvatar() {
        return avatar;
    }

    public int getBuy_id() {
        return buy_id;
    }

    public int getCai() {
        return cai;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getDing() {
        return ding;
    }

    public int getId() {
        return id;
    }

    public int getIp() {
        return ip;
    }

    public String getNick() {
        return nick;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this message's
     * replies.
     */
    public List<TradingReplyInfo> getReply() {
        return replys;
    }

    public int getScore() {
        return score;
    }

    public int getSort() {
        return sort;
    }

    public int getState() {
        return state;
    }

    public Object getUpdated_at() {
        return updated_at;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBuy_id(int buy_id) {
        this.buy_id = buy_id;
    }

    public void setCai(int cai) {
        this.cai = cai;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDing(int ding) {
        this.ding = ding;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIp(int ip) {
        this.ip = ip;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setReply(List<TradingReplyInfo> reply) {
        this.replys = reply;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUpdated_at(Object updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
