package com.mitanor.market.repository.entry;

/**
 * A base (SDK) account of the user; id is the base user id.
 */
public class SdkAccountInfo {
    private String id;
    private String account;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
