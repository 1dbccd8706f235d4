/*
 * Presents the user's remarks in two tabs, with titles from R.array.str_my_remarks. Each tab is a
 * lazily created MyAppRemarksFragment whose "my_app_remarks_type" argument is 106 or 107. The
 * screen reuses MyFollowsVM as its view model and builds the pager in initView through
 * TablayoutViewpagerPart inside binding.rootLayout.
 */
package com.mitanor.market.ui.activity.personalcenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMyRemarksBinding;
import com.mitanor.market.ui.fragment.remark.MyAppRemarksFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.personalcenter.MyFollowsVM;
import com.shizhefei.fragment.ProxyLazyFragment;

import java.util.ArrayList;
import java.util.List;

public class MyRemarksActivity extends BaseActivity<ActivityMyRemarksBinding, MyFollowsVM> {
    @Override
    public int getTitleId() {
        return 71;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_remarks;
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.includeToolbar.toolbar, "我的点评", R.drawable.ic_back_black);
    }

    /**
     * Each call makes a fresh bundle, so the two fragments never share an arguments object.
     */
    private ProxyLazyFragment createRemarksFragment(int remarkType) {
        Bundle bundle = new Bundle();
        bundle.putInt("my_app_remarks_type", remarkType);
        return ProxyLazyFragment.lazy(MyAppRemarksFragment.class, bundle);
    }

    @Override
    public void initView() {
        super.initView();

        // Titles load into the view model before the pager part is given that view model.
        viewModel.loadTitlesFromArray(R.array.str_my_remarks);
        List<Fragment> fragments = new ArrayList<>();

        // Tab order is type 106 first, then 107.
        fragments.add(createRemarksFragment(106));
        fragments.add(createRemarksFragment(107));
        // 绑定页面
        new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setFragments(fragments)
                .createView(binding.rootLayout, true);
    }
}
