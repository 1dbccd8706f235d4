/*
 * Wraps one user record from the info JSON unchanged.
 */
package com.mitanor.market.domain.model;

import com.mitanor.market.domain.json.InfoJson;

public class UserModel {
    public InfoJson.User json;

    public UserModel(InfoJson.User json) {
        this.json = json;
    }
}
