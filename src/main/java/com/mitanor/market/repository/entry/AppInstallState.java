/*
 * Mutable holder of two flags for an app: whether it is installed locally, and whether that
 * install's nickname matches. Both are false until their setters are called.
 */
package com.mitanor.market.repository.entry;

public class AppInstallState {
    private boolean isInstall;//本地安装了app
    private boolean isNick;//本地安装的app昵称是否匹配

    public boolean isInstall() {
        return isInstall;
    }

    public boolean isNick() {
        return isNick;
    }

    public void setInstalled(boolean install) {
        isInstall = install;
    }

    public void setNick(boolean nick) {
        isNick = nick;
    }

    @Override
    public String toString() {
        // Prints both flags by field name, e.g. AppInstallState{isInstall=true, isNick=false}.
        return "AppInstallState{" +
                "isInstall=" + isInstall +
                ", isNick=" + isNick +
                '}';
    }
}
