/*
 * Tracks and toggles whether the user follows app categories. checkFollowed sets followed from a
 * server check. toggleAttention requires a stored login through checkLogin, then flips followed on
 * success and posts bus events. The class also holds bindable paging counters and the source,
 * params and method strings that callers set. Of these, only method is read here, as the middle
 * value of the refresh event that toggleAttention posts.
 */
package com.mitanor.market.viewmodel.activity.appDetail;

import app.account.LoginHelper;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppTypeFollowed;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.google.gson.Gson;

import app.storage2.SpUtils;

import app.http.callback.ApiSubscriber;

import java.util.List;

import kotlin.Triple;

public class AppListWithTypeVM extends BaseTabVM<AppDetailRePo> {
    public ObservableBoolean followed = new ObservableBoolean(false);
    public ObservableField<String> typeName = new ObservableField<>();
    public ObservableInt typeId = new ObservableInt();
    public ObservableInt typeCount = new ObservableInt();
    /**
     * Starts at 1 and is read or written here only through its getter.
     */
    public ObservableInt page = new ObservableInt(1);
    public ObservableInt count = new ObservableInt();
    public ObservableInt pageCount = new ObservableInt();
    public String source;
    public String params;
    public String method;

    public void refresh() {
        showMessage(true, "", 1, 2);
    }

    /**
     * Ids are joined into one key string, so [5] becomes "5" and [4, 8] becomes "4,8". followed
     * becomes true only if the in list is non-empty and contains every requested id; containsAll
     * runs on the list itself, so each lookup scans it. A failed response leaves followed as it
     * was.
     */
    public void checkFollowed(List<Integer> appCategoryInfos) {
        String keys = appCategoryInfos.size() == 1 ? String.valueOf(appCategoryInfos.get(0)) : TextUtils.join(",", appCategoryInfos);
        repository.checkCategoryFollowed(keys, new ApiSubscriber<AppTypeFollowed>() {
            @Override
            public void onError(ApiException de) {
                de.printStackTrace();
                showMessage(de.getMessage());
            }

            @Override
            public void onData(BaseResponse<AppTypeFollowed> response) {
                super.onData(response);
                showMessage(null);
                if (response.isSuccess()) {
                    getFollowed().set(response.getData() != null && response.getData().getIn().size() > 0 && response.getData().getIn().containsAll(appCategoryInfos));
                }
            }
        });
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public ObservableField<String> getTypeName() {
        return typeName;
    }

    public ObservableInt getTypeId() {
        return typeId;
    }

    public ObservableInt getTypeCount() {
        return typeCount;
    }

    public ObservableInt getPage() {
        return page;
    }

    public ObservableInt getCount() {
        return count;
    }

    public ObservableInt getPageCount() {
        return pageCount;
    }

    public ObservableBoolean getFollowed() {
        return followed;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void toggleAttention() {
        if (checkLogin()) return;
        // Returns early when checkLogin has opened the login page. Otherwise it sends typeId with
        // the followed value from before the toggle.
        repository.actionCategorySingle(typeId.get(), followed.get(), new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException de) {
                super.onError(de);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                showToast(response.getMsg());
                showMessage(null);
                if (response.isSuccess()) {
                    getFollowed().set(!getFollowed().get());
                    BusUtils.post("add_attention_classify");
                }
                // Sent for every response. method must be set beforehand or the event carries
                // null. The last value is "1" or "0" for the followed state after any flip.
                BusUtils.post("webAtyBusTag", new Triple<>("bf_method_refresh",getMethod(),getFollowed().get()?"1":"0"));
            }
        });
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /** Returns true when no user is logged in (and opens the login page). */
    public final boolean checkLogin() {
        // Login depends only on the stored userInfo JSON; an empty or missing entry opens the
        // login page.
        String userInfoString = SpUtils.getInstance().getString("userInfo");
        if (TextUtils.isEmpty(userInfoString)) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        // The user is built from the JSON only when none is held, so an existing user object is
        // not refreshed from storage.
        if (user == null || user.get() == null) {
            User userInfo = new Gson().fromJson(userInfoString, User.class);
            if (user == null) {
                user = new ObservableField<>(userInfo);
            } else {
                user.set(userInfo);
            }
        }
        return false;
    }

}
