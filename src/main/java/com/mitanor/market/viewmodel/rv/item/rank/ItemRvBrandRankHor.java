/*
 * Binds one company-ranking entry into a horizontal row with two debounced tap targets. The root
 * opens the company detail screen, and the evaluate view toggles whether the user follows the
 * company. Both views share onCompanyClick, which branches on the view id. Following needs a
 * cached user; without one, the login page opens instead. After a successful request the entry's
 * follow flag flips, and a bus event carrying the row position lets the list refresh that row.
 */
package com.mitanor.market.viewmodel.rv.item.rank;

import app.account.LoginHelper;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvBrandRankHorBinding;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.repository.source.ranklist.RankListRepo;
import com.mitanor.market.ui.activity.personalcenter.CompanyDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.google.gson.Gson;

import app.http.callback.ApiSubscriber;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import kotlin.Triple;

/**
 * <p>描述：公司榜Hor类型Item</p>
 */
public class ItemRvBrandRankHor extends ItemBase {
    // 公司详情
    public BrandRankDetail brandDetail;
    public RankListRepo rankListRepo;

    public ItemRvBrandRankHor(BrandRankDetail brandDetail) {
        this.brandDetail = brandDetail;
        // Each item builds its own repository, which is used only for the follow and unfollow
        // requests.
        this.rankListRepo = new RankListRepo();
    }

    public BrandRankDetail getBrandDetail() {
        return brandDetail;
    }

    public void setBrandDetail(BrandRankDetail brandDetail) {
        this.brandDetail = brandDetail;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvBrandRankHorBinding binding = (ItemRvBrandRankHorBinding) holder.getBinding();

        // The position is captured when convert runs, so a later tap reports the position this
        // item had at its last bind.
        ClickUtils.applySingleDebouncing(new View[]{binding.clRoot, binding.evaluate}, view -> {
            onCompanyClick(position, view);
        });
    }

    private void onCompanyClick(int position, View view) {
        switch (view.getId()) {
            // 公司详情
            case R.id.idClRoot -> {
                Bundle bundle = new Bundle();
                bundle.putString("company_detail_name", brandDetail.getName());
                // Unlike the grid item, this also passes remark_type 0 and the row position to the
                // detail screen.
                bundle.putInt("remark_type", 0);
                bundle.putInt("company_rank_position", position);
                ActivityNavigator.startActivity(bundle, CompanyDetailActivity.class);
            }
            // 关注/取消关注公司
            case R.id.idTvEvaluate -> {
                // Login is judged only from the cached userInfo JSON: an empty string, or a parse
                // that yields null, counts as logged out.
                String infoStr = SpUtils.getInstance().getString("userInfo");
                User user = !TextUtils.isEmpty(infoStr) ? new Gson().fromJson(infoStr, User.class) : null;
                if (user == null) {
                    ToastHelper.showIfNotEmpty("\u53ea\u6709\u767b\u5f55\u8fc7\u7684\u7528\u6237\u624d\u53ef\u4ee5\u5173\u6ce8\uff01\uff01");
                    LoginHelper.getInstance().initLoginPage();
                } else {
                    // The flag is read once and captured for the callback. For example, followed
                    // true sends /user_company_unfollow, and on success the flag becomes false.
                    final boolean followed = brandDetail.isFollowed();
                    rankListRepo.submitForm(followed ? "/user_company_unfollow" : "/user_company_follow",
                            brandDetail.getName(),
                            new ApiSubscriber<Object>() {
                                @Override
                                public void onData(BaseResponse<Object> dataResponse) {
                                    super.onData(dataResponse);
                                    if (dataResponse.isSuccess()) {
                                        boolean followed2 = !followed;
                                        brandDetail.setFollowed(followed2);
                                        // The Triple carries the position, false and the new
                                        // follow state. If the response is not a success, nothing
                                        // changes locally.
                                        BusUtils.post("company_item_refresh_tag", new Triple<>(position, false, followed2));
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {
                                    // Errors are handled by the base subscriber only, and the
                                    // follow flag keeps its old value.
                                    super.onError(e);
                                }
                            });
                }
            }
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_brand_rank_hor;
    }
}
