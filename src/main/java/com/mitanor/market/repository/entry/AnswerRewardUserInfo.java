package com.mitanor.market.repository.entry;

import com.mitanor.base.repository.User;

/**
 * One reward given to an answer: who gave how many beans and why.
 */
public class AnswerRewardUserInfo {
    private User user;
    private int beans;
    private String reason;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getBeans() {
        return beans;
    }

    public void setBeans(int beans) {
        this.beans = beans;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
