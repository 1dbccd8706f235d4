/*
 * Detail screen for a single UP share. It supplies its layout, shows a dark toolbar titled UP分享详情
 * with a back icon, and hands its view model to the layout both as the base model and as the
 * shared refresh-list model.
 */
package com.mitanor.market.ui.activity.personalcenter;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityUpShareDetailBinding;
import com.mitanor.market.viewmodel.activity.personalcenter.UpShareDetailVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * description：UP分享详情
 */
public class UpShareDetailActivity extends BaseActivity<ActivityUpShareDetailBinding, UpShareDetailVM> {
    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_share_detail;
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.includeAppToolbar.toolbar, "UP分享详情", R.drawable.ic_title_back);
    }

    /**
     * 绑定布局变量，返回数据绑定变量ID
     */
    @Override
    public int getTitleId() {
        binding.setBaseVM(viewModel);
        // The cast needs UpShareDetailVM to be a SrlCommonVM, or binding fails with a
        // ClassCastException.
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        return 130;
    }
}
