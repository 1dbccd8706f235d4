/*
 * Plain holder for one reply entry, with no annotations or logic. Its snake_case field names match
 * keys such as created_at and comment_id directly, so a name-based mapper needs no renaming. Each
 * field has a matching getter and setter.
 */
package com.mitanor.market.repository.entry;

public class TradingReplyInfo {
    private int id;

    private int user_id;

    private int state;

    private String content;

    /**
     * The creation time is kept as raw text. Nothing here parses or checks its format.
     */
    private String created_at;

    private int buy_id;

    private String nick;

    /**
     * comment_nick and comment_id are a second nickname and id stored alongside nick and user_id.
     * This class sets no rule linking them.
     */
    private String comment_nick;

    private int comment_id;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getBuy_id() {
        return buy_id;
    }

    public void setBuy_id(int buy_id) {
        this.buy_id = buy_id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getComment_nick() {
        return comment_nick;
    }

    public void setComment_nick(String comment_nick) {
        this.comment_nick = comment_nick;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }
}
