/*
 * Hosts HomeClassifyFragment in idFcvContent below a toolbar titled "我关注的分类" for a user with a
 * positive userId and "全部分类" otherwise. The title is chosen first in onCreate2 from the view
 * model's user field. It is set again on every userIsLogined call from the user passed in.
 */
package com.mitanor.market.ui.activity.home;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityHomeAllClassifyBinding;
import com.mitanor.market.ui.fragment.home.HomeClassifyFragment;
import com.mitanor.market.viewmodel.part.BaseTabVM;

/**
 * 全部 && 我关注的 分类
 */
public class HomeMyFollowClassifyActivity extends BaseActivity<ActivityHomeAllClassifyBinding, BaseTabVM> {
    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // The initial title is "我关注的分类" only when a user is present with userId > 0. A missing
        // user field or user gives "全部分类".
        setupToolbar(binding.includeToolbar.toolbar, binding.includeToolbar.tvTitle,
                viewModel.getUser() != null &&
                        viewModel.getUser().get() != null &&
                        ((User) viewModel.getUser().get()).getUserId() > 0 ? "我关注的分类" : "全部分类",
                R.drawable.ic_title_back);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The fragment is added in onViewReady, after onCreate2 has set up the toolbar.
        getSupportFragmentManager().beginTransaction().add(R.id.idFcvContent, new HomeClassifyFragment()).commitNowAllowingStateLoss();
    }

    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // Same rule as in onCreate2: a null user or a userId of 0 or less gives "全部分类".
        if (user != null && user.getUserId() > 0) {
            binding.includeToolbar.tvTitle.setText("我关注的分类");
        } else {
            binding.includeToolbar.tvTitle.setText("全部分类");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_all_classify;
    }

    @Override
    public int getTitleId() {
        return 28;
    }
}
