/*
 * Shows the 我的机型 screen: a dark toolbar with a back icon over the activity_my_model layout, whose
 * binding gets MyModelVM in getTitleId.
 */
package com.mitanor.market.ui.activity.personalcenter;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMyModelBinding;
import com.mitanor.market.viewmodel.activity.personalcenter.MyModelVM;

/**
 * 我的机型
 */
public class MyModelActivity extends BaseActivity<ActivityMyModelBinding, MyModelVM> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_model;
    }
    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.includeAppToolbar.toolbar, "我的机型", R.drawable.ic_title_back);
    }
    @Override
    public int getTitleId() {
        binding.setViewModel(viewModel);
        return 117;
    }
}
