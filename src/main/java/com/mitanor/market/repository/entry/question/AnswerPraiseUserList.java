package com.mitanor.market.repository.entry.question;

import com.mitanor.base.repository.User;

/**
 * One reward/praise record of an answer: who gave how many beans and why.
 */
public class AnswerPraiseUserList {
    private User user;
    private String reason;
    private int amount;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
