/*
 * Mutable holder pairing a group name with a User; both start null, are filled through the
 * setters, and toString prints both, the user through its own toString.
 */
package com.mitanor.market.repository.entry;

import com.mitanor.base.repository.User;

public class ContactBean {
    private String groupName;
    private User user;

    public ContactBean() {
    }

    public String getGroupName() {
        return groupName;
    }

    public User getUser() {
        return user;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "ContactBean{" +
                "groupName='" + groupName + '\'' +
                ", user=" + user +
                '}';
    }
}
