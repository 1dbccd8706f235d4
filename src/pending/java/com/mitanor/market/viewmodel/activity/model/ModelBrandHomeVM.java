/*
 * Holds the follow state and filter values for a brand tab page, and uses AppDetailRePo to query
 * and change follows. followTypes asks which of the given type ids the user follows and sets
 * followed. toggleFollow first makes sure a stored user exists, then flips the follow on the
 * server, and also locally on success. After each toggle reply it posts bus events so other
 * screens can refresh.
 */
package com.mitanor.market.viewmodel.activity.model;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import callback.ResponseCallback;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppTypeFollowed;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import com.mitanor.common.http.exception.ApiException;

import java.util.List;

import kotlin.Triple;

import login.LoginHelper;

import storage.KeyValueStore;

public class ModelBrandHomeVM extends BaseTabVM<AppDetailRePo> {

    public String typeId;
    public ObservableBoolean followed = new ObservableBoolean(false);
    public ObservableField<String> titleText = new ObservableField<>();
    public ObservableInt classifyId = new ObservableInt();
    public ObservableInt sort = new ObservableInt();
    /**
     * Paging starts at 1, not 0.
     */
    public ObservableInt pageIndex = new ObservableInt(1);
    public ObservableInt order = new ObservableInt();
    public ObservableInt count = new ObservableInt();

    public ObservableInt getOrder() {
        return order;
    }

    public ObservableInt getCount() {
        return count;
    }

    public ObservableInt getPageIndex() {
        return pageIndex;
    }

    public ObservableInt getSort() {
        return sort;
    }

    public ObservableBoolean getFollowed() {
        return followed;
    }

    public String getTypeId() {
        return typeId;
    }

    public String sourceTag;

    public String getSourceTag() {
        return sourceTag;
    }

    public String sourceName;

    public String getSourceName() {
        return sourceName;
    }

    public ObservableInt getClassifyId() {
        return classifyId;
    }

    public ObservableField<String> getTitleText() {
        return titleText;
    }

    public void followTypes(List<Integer> typeIds) {
        // A single id is sent as its plain string, and several ids are joined by commas, e.g. [3,
        // 7] becomes "3,7".
        repository.getFollowedTypes(typeIds.size() == 1 ? String.valueOf(typeIds.get(0)) : TextUtils.join("," , typeIds), new ResponseCallback<AppTypeFollowed>() {
            @Override
            public void onError(ApiException error) {
                error.printStackTrace();
                showMessage(error.getMessage());
            }

            @Override
            public void onResponse(BaseResponse<AppTypeFollowed> response) {
                super.onResponse(response);
                hideLoading(null);
                if (response.isSuccess()) {
                    // followed is true only when the returned list is non-empty and holds every
                    // requested id: asking for [3, 7] and getting back [3] gives false. A failed
                    // response leaves followed unchanged.
                    followed.set(response.getData() != null && response.getData().getIn().size() > 0 && response.getData().getIn().containsAll(typeIds));
                }
            }
        });
    }

    /**
     * Starts the login flow when no user is stored, otherwise makes sure the user field is filled.
     *
     * @return true if the login flow was started
     */
    public final boolean ensureUser() {
        // The stored user string decides login: if it is empty or missing, the login flow starts
        // and the caller is told to stop.
        String uStr = KeyValueStore.getInstance().getString("userInfo");
        if (TextUtils.isEmpty(uStr)) {
            LoginHelper.getInstance().startLogin();
            return true;
        }
        // The field is refilled from the stored string only when it or its value is null. A null
        // field is replaced by a new ObservableField instead of being set.
        if (user == null || user.get() == null) {
            User u = new oc.f().l(uStr, User.class);
            if (user == null) {
                user = new ObservableField<>(u);
            } else {
                user.set(u);
            }
        }
        return false;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void refresh (){
        showMessage(true, "", 1, 2);
    }

    public void toggleFollow() {
        // Returns without sending a request when the login flow was started.
        if (ensureUser()) return;
        ((AppDetailRePo) repository).followType(classifyId.get(), followed.get(), new ResponseCallback<Object>() {
            @Override
            public void onError(ApiException error) {
                super.onError(error);
                hideLoading(null);
            }

            @Override
            public void onResponse(BaseResponse<Object> response) {
                super.onResponse(response);
                showToast(response.getMsg());
                hideLoading(null);
                if (response.isSuccess()) {
                    followed.set(!followed.get());
                    BusUtils.post("add_attention_classify");
                }
                // Posted whether or not the call succeeded, after any flip. Starting unfollowed,
                // success sends "1" and failure sends "0", with typeId in the middle slot.
                BusUtils.post("webAtyBusTag", new Triple<>("bf_method_refresh", typeId, followed.get() ? "1" : "0"));
            }
        });
    }
}
