/*
 * Backs a brand or category home screen with observable fields for title, type id, follow state,
 * count, page, sort type and empty state. followAppTypes asks the repository whether a set of
 * category ids is followed and stores the answer in followed. toggleAttention first requires a
 * stored login. It then sends the current type id and follow flag, flips followed on success, and
 * posts bus events. isLoginMissing reads the stored user JSON and fills the inherited user field,
 * so later calls can rely on it.
 */
package com.mitanor.market.viewmodel.activity.model;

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

public class BrandHomeVM extends BaseTabVM<AppDetailRePo> {
    public ObservableBoolean followed = new ObservableBoolean(false);

    public ObservableField<String> title = new ObservableField<>();

    public ObservableInt typeId = new ObservableInt();
    public ObservableInt count = new ObservableInt();
    public ObservableInt page = new ObservableInt(1);
    public ObservableInt sortType = new ObservableInt();

    public ObservableInt emptyState = new ObservableInt();
    public String message;
    /**
     * Sent as the second element of the refresh event that toggleAttention posts after every
     * follow response.
     */
    public String method;
    public String source;

    public void reloadPage() {
        showMessage(true, "", 1, 2);
    }

    public void followAppTypes(List<Integer> ids) {
        // A single id is sent as its plain number, and several ids are comma-joined, so [3, 7]
        // becomes "3,7".
        repository.checkCategoryFollowed(
                (ids.size() == 1 ?
                        String.valueOf(ids.get(0)) :
                        TextUtils.join(",", ids)),
                new ApiSubscriber<AppTypeFollowed>() {
                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                        // Prints the stack trace and shows the exception message, without touching
                        // the follow state.
                        BrandHomeVM.this.showMessage(e.getMessage());
                    }

                    @Override
                    public void onData(BaseResponse<AppTypeFollowed> response) {
                        super.onData(response);
                        showMessage(null);
                        AppTypeFollowed data = response.getData();
                        if (response.isSuccess()) {
                            // followed is true only when data exists, its in list is non-empty and
                            // it holds every requested id, so ids [3, 7] with in [3] gives false;
                            // a non-success response leaves followed unchanged.
                            getFollowed().set(data != null && data.getIn().size() > 0 && data.getIn().containsAll(ids));
                        }
                    }
                });
    }

    public void toggleAttention() {
        // Returns without any request when no user info is stored; isLoginMissing has already
        // opened the login page.
        if (isLoginMissing()) {
            return;
        }

        // The follow flag is read before any change, so the request carries the state from before
        // the toggle.
        repository.actionCategorySingle(getTypeId().get(), getFollowed().get(), new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                showToast(response.getMsg());
                showMessage(null);
                if (response.isSuccess()) {
                    // The flag is flipped only when the server reports success, so a failed call
                    // keeps the old state.
                    getFollowed().set(!getFollowed().get());
                    BusUtils.post("add_attention_classify");
                }
                // Posted for success and failure alike, carrying getMethod() and "1" or "0" taken
                // from followed after any flip.
                BusUtils.post("webAtyBusTag", new Triple<>("bf_method_refresh", getMethod(), getFollowed().get() ? "1" : "0"));
            }
        });
    }

    /**
     * Opens the login page when no user info is stored; otherwise fills the user field from the stored JSON if needed.
     */
    public final boolean isLoginMissing() {
        String info = SpUtils.getInstance().getString("userInfo");
        if (TextUtils.isEmpty(info)) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }

        // The stored JSON is parsed only when the user field or its value is absent, so an
        // already-loaded user is not replaced; a null field gets a new ObservableField.
        if (user == null || user.get() == null) {
            Gson gson = new Gson();
            User user2 = gson.fromJson(info, User.class);
            if (user == null) {
                user = new ObservableField<>(user2);
            } else {
                user.set(user2);
            }
        }
        return false;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableInt getPage() {
        return page;
    }

    public ObservableInt getEmptyState() {
        return emptyState;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public ObservableInt getTypeId() {
        return typeId;
    }

    public ObservableBoolean getFollowed() {
        return followed;
    }

    public ObservableInt getCount() {
        return count;
    }

    public ObservableInt getSortType() {
        return sortType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
