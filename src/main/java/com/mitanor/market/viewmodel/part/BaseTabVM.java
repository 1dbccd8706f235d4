/*
 * View-model for tabbed screens. It holds the list of tab titles, which can be filled from a
 * string-array resource, and offers a login check that callers run before actions needing a
 * signed-in user.
 */
package com.mitanor.market.viewmodel.part;

import app.account.LoginHelper;

import android.text.TextUtils;

import com.mitanor.base.repository.BaseRepository;
import com.mitanor.market.app.MyApp;

import app.storage2.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import viewmodel.BaseVM;

public class BaseTabVM<R extends BaseRepository> extends BaseVM<R> {

    public List<String> titles = new ArrayList<>();

    /**
     * Returns true and opens the login page when the stored userInfo string is empty or no current
     * user is held. A caller should stop its action on true.
     */
    public boolean requireLogin() {
        String json = SpUtils.getInstance().getString("userInfo");
        if (TextUtils.isEmpty(json) || user == null || user.get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }

    /**
     * Arrays.asList returns a fixed-size list, so titles loaded this way cannot have entries added
     * or removed.
     */
    public void loadTitlesFromArray(int resId) {
        setTitles(Arrays.asList(MyApp.getInstance().getResources().getStringArray(resId)));
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public List<String> getTitles() {
        return titles;
    }
}
