/*
 * Presents the user's follows as tabs, with titles from R.array.str_my_follows. Each tab is a
 * lazily created MyFollowsFragment whose "my_follows_type" argument selects what it lists.
 * initView builds these fragments and hands them to TablayoutViewpagerPart, which creates the tab
 * and pager views inside binding.rootLayout.
 */
package com.mitanor.market.ui.activity.personalcenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMyFollowsBinding;
import com.mitanor.market.ui.fragment.personalcenter.MyFollowsFragment;
import com.mitanor.market.ui.fragment.personalcenter.WebviewFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.personalcenter.MyFollowsVM;
import com.shizhefei.fragment.ProxyLazyFragment;

import java.util.ArrayList;
import java.util.List;

public class MyFollowsActivity extends BaseActivity<ActivityMyFollowsBinding, MyFollowsVM> {
    @Override
    public int getTitleId() {
        return 71;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_follows;
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.includeToolbar.toolbar, "我的关注", R.drawable.ic_back_black);
    }

    /**
     * Wraps the fragment class with ProxyLazyFragment.lazy, passing the type bundle as its
     * arguments.
     */
    private ProxyLazyFragment createFollowsFragment(int followsType) {
        Bundle bundle = new Bundle();
        bundle.putInt("my_follows_type", followsType);
        return ProxyLazyFragment.lazy(MyFollowsFragment.class, bundle);
    }

    @Override
    public void initView() {
        super.initView();

        // Titles are loaded before the pager part is created from the same view model.
        viewModel.loadTitlesFromArray(R.array.str_my_follows);
        List<Fragment> fragments = new ArrayList<>();
        Fragment fragmentWebView = new WebviewFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("webViewLoadUrl", "http://203.0.113.10:8080/apps/AmwayDtl");
        fragmentWebView.setArguments(bundle1);
        // Tab order is type 104 first, then 105.
        fragments.add(createFollowsFragment(104));
        fragments.add(createFollowsFragment(105));
        // 绑定页面
        new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setFragments(fragments)
                .createView(binding.rootLayout, true);

    }

}
