/*
 * Base for the mine-page list items that reads the signed-in user from preferences. The
 * constructor parses the stored userInfo JSON into user once, and redirectIfNotLogin checks the
 * preference again on demand.
 */
package com.mitanor.market.viewmodel.rv.item.mine;

import app.account.LoginHelper;

import android.text.TextUtils;

import com.mitanor.base.adapter.mult.BaseMultItemBus;
import com.mitanor.base.repository.User;
import com.google.gson.Gson;

import app.storage2.SpUtils;

import viewmodel.BaseVM;
public abstract class BaseItemMineMultItem<VM extends BaseVM>
        extends BaseMultItemBus<VM> {
    // 用户
    public User user;

    public BaseItemMineMultItem() {
        String userStr = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userStr)) {
            Gson gson = new Gson();
            user = gson.fromJson(userStr, User.class);
        }
    }

    public User getUser2() {
        return user;
    }

    /**
     * Returns true after opening the login page when no userInfo is stored; otherwise it parses
     * user if the constructor left it null, then returns false.
     */
    public boolean redirectIfNotLogin() {
        String userStr = SpUtils.getInstance().getString("userInfo");
        if (TextUtils.isEmpty(userStr) ) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        } else {
            if (user == null) {
                Gson gson = new Gson();
                user = gson.fromJson(userStr, User.class);
            }
            return false;
        }
    }
}
