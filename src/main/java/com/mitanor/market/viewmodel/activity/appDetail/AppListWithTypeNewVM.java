/*
 * Tracks whether the user follows one or more app categories and toggles that state on the server.
 * checkFollowed sets followed from a server check. toggleAttention first requires a stored login
 * through checkLogin, then flips followed on success and notifies other screens over the event
 * bus. The caller fills typeId and typeName, and toggleAttention sends typeId together with the
 * current followed value.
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

import java.util.HashSet;
import java.util.List;

import kotlin.Triple;

public class AppListWithTypeNewVM extends BaseTabVM<AppDetailRePo> {
    public final ObservableBoolean followed = new ObservableBoolean(false);
    public final ObservableField<String> typeName = new ObservableField<>();
    public final ObservableInt typeId = new ObservableInt();

    /**
     * Ids are sent as one string: [5] becomes "5" and [3, 7] becomes "3,7". followed turns true
     * only when the server's in list is non-empty and holds every requested id, so in = [3, 7, 9]
     * gives true and in = [3] gives false. A failed response leaves followed unchanged.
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
                    getFollowed().set(response.getData() != null && !response.getData().getIn().isEmpty() && new HashSet<>(response.getData().getIn())
                            .containsAll(appCategoryInfos));
                }
            }
        });
    }

    public ObservableField<String> getTypeName() {
        return typeName;
    }

    public ObservableBoolean getFollowed() {
        return followed;
    }

    public ObservableInt getTypeId() {
        return typeId;
    }

    public void refresh() {
        showMessage(true, "", 1, 2);
    }

    /** Returns true when no user is logged in (and opens the login page). */
    public final boolean checkLogin() {
        // Login is judged only by the stored userInfo JSON and not by the user field.
        String userInfoString = SpUtils.getInstance().getString("userInfo");
        if (TextUtils.isEmpty(userInfoString)) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        // The user is parsed from that JSON only when none is held yet, so a user that is already
        // cached is kept even if the stored JSON differs.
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

    public void toggleAttention() {
        if (checkLogin()) return;
        // Returns early when checkLogin has opened the login page. Otherwise the request carries
        // typeId and the followed value from before the toggle.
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
                // Posted after every response, success or not. The last value is "1" or "0" for
                // the followed state after any flip, for example "1" when an unfollowed category
                // has just been followed.
                BusUtils.post("webAtyBusTag", new Triple<>("bf_method_refresh","classify_index_refresh",getFollowed().get()?"1":"0"));
            }
        });
    }
}
