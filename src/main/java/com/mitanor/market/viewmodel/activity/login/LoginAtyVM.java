/*
 * Holds two plain strings, login method and source, with setters and getters; they are not
 * observable, so bound views get no notice when they change.
 */
package com.mitanor.market.viewmodel.activity.login;

import viewmodel.BaseVM;
public class LoginAtyVM extends BaseVM {
    public String loginMethod;
    public String source;

    public void setLoginMethod(String loginMethod) {
        this.loginMethod = loginMethod;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
