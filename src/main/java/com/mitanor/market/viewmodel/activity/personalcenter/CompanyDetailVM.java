/*
 * Drives a company detail screen and its follow button. loadBrandDetail fetches the detail through
 * the rank-list repository and sets both the shown follow flag and a backup copy from the server's
 * answer. toggleFollow only flips the local flag for a logged-in user, so the state can change
 * several times on screen without any request. sendFollowRequest later compares the flag with its
 * backup and calls the follow or unfollow path only when they differ, then advances the backup and
 * posts a bus event for list rows. publishRemark queries install state and opens the remark editor
 * with the loaded detail.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import app.account.LoginHelper;

import app.simulator.ResultCallback;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppInstallState;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.repository.source.ranklist.RankListRepo;
import com.mitanor.market.ui.activity.other.RemarkPublishActivity;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.google.gson.Gson;

import app.storage2.SpUtils;

import app.http.callback.ApiSubscriber;

import kotlin.Triple;

public class CompanyDetailVM extends BaseTabVM<RankListRepo> {
    /**
     * Follow state currently shown; changed locally by toggleFollow and setFollowed without
     * contacting the server.
     */
    public ObservableBoolean followed = new ObservableBoolean(false);
    /**
     * Last follow state the server is known to hold: set on load and after a successful follow
     * request, and used by sendFollowRequest to detect a pending change.
     */
    public ObservableBoolean followedBackup = new ObservableBoolean(false);
    /**
     * Stays null until loadBrandDetail succeeds; publishRemark reads it to pass the company to the
     * remark editor.
     */
    public ObservableField<BrandRankDetail> brandDetail = new ObservableField<>();
    public AppDetailRePo appDetailRepo = new AppDetailRePo();

    /**
     * The loading shown here is hidden in both callbacks, with a null message on error and the
     * server message on any response. On success both follow flags get the same value, so no
     * change is pending right after a load.
     */
    public void loadBrandDetail(String brandId) {
        showLoading();
        repository.getCompany(brandId, new ApiSubscriber<BrandRankDetail>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<BrandRankDetail> response) {
                super.onData(response);
                hideLoading(response.getMsg());
                if (response.isSuccess()) {
                    BrandRankDetail brandRankDetail = response.getData();
                    boolean isFollowed = brandRankDetail.isFollowed();
                    CompanyDetailVM.this.followed.set(isFollowed);
                    CompanyDetailVM.this.followedBackup.set(isFollowed);
                    CompanyDetailVM.this.brandDetail.set(brandRankDetail);
                }
            }
        });
    }

    public ObservableBoolean getFollowed() {
        return followed;
    }

    /**
     * Login is judged by whether the stored "userInfo" JSON is non-empty and parses to a User. A
     * guest gets a toast and the login page, and the flag stays unchanged.
     */
    public void toggleFollow() {
        String userJson = SpUtils.getInstance().getString("userInfo");
        User user = TextUtils.isEmpty(userJson) ? null : new Gson().fromJson(userJson, User.class);
        if (user != null) {
            if (followed.get()) {
                showToast("取消关注");
                followed.set(false);
            } else {
                showToast("关注成功");
                followed.set(true);
            }
        } else {
            showToast("只有登录过的用户才可以关注！！");
            LoginHelper.getInstance().initLoginPage();
        }
    }

    public void setFollowed(Boolean isFollowed) {
        followed.set(isFollowed);
    }

    /**
     * Example: loaded with followed false, the user toggles twice, so the flags match again and
     * nothing is sent. After one toggle, followed is true and "/user_company_follow" is submitted.
     * Errors are ignored and leave the backup as it was, so a later call resends. A position below
     * zero skips the bus post. Guests send nothing.
     */
    public void sendFollowRequest(String brandId, int position) {
        String userJson = SpUtils.getInstance().getString("userInfo");
        User user = TextUtils.isEmpty(userJson) ? null : new Gson().fromJson(userJson, User.class);
        if (user != null) {
            if (followed.get() != followedBackup.get()) {
                repository.submitForm(
                        followed.get() ? "/user_company_follow" : "/user_company_unfollow",
                        brandId,
                        new ApiSubscriber<Object>() {
                            @Override
                            public void onData(BaseResponse<Object> response) {
                                super.onData(response);
                                if (response.isSuccess()) {
                                    followedBackup.set(followed.get());
                                    if (position >= 0) {
                                        // The Triple carries the row position, a constant true and
                                        // the new follow state to subscribers of
                                        // "company_item_refresh_tag".
                                        BusUtils.post("company_item_refresh_tag", new Triple<>(position, true, followed.get()));
                                    }
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                            }
                        }
                );
            }
        }
    }

    /**
     * Login here is checked through the base class user field, not the stored JSON. The callback
     * receives 1 only after the editor activity is started; on error or an unsuccessful response
     * it is not called.
     */
    public void publishRemark(Remark remark, ResultCallback<Integer> callback) {
        if (user != null && user.get() != null) {
            showLoading();
            appDetailRepo.getAppInstallState(0, new ApiSubscriber<AppInstallState>() {
                @Override
                public void onError(ApiException apiException) {
                    super.onError(apiException);
                    hideLoading(null);
                }

                @Override
                public void onData(BaseResponse<AppInstallState> response) {
                    super.onData(response);
                    hideLoading(response.getMsg());
                    if (response.isSuccess()) {
                        BrandRankDetail tempData = CompanyDetailVM.this.brandDetail.get();
                        Bundle bundle = new Bundle();
                        // When no remark is given the bundle has no "app_remark_str" key at all.
                        if (remark != null) {
                            bundle.putString("app_remark_str", GsonUtils.toJson(remark));
                        }
                        // If the detail has not loaded yet, tempData is null and a null parcelable
                        // is stored.
                        bundle.putParcelable("company_detail", tempData);
                        bundle.putInt("remark_type", 102);
                        bundle.putBoolean("user_nickname_is_modified", response.getData().isNick());
                        CompanyDetailVM.this.startActivity(RemarkPublishActivity.class, bundle);
                        if (callback != null) {
                            callback.onResult(1);
                        }
                    }
                }
            });
        } else {
            LoginHelper.getInstance().initLoginPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the repository reference after the base teardown has run.
        repository = null;
    }

    public ObservableField<BrandRankDetail> getBrandDetail() {
        return brandDetail;
    }
}
