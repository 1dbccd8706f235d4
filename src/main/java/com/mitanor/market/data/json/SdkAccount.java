package com.mitanor.market.data.json;

/**
 * A bound SDK account of the user (written from its callers); account may be empty, then id is shown.
 */
public class SdkAccount {
    private String id;
    private String account;

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }
}
