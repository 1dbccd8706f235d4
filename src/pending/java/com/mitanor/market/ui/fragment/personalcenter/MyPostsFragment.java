/*
 * Shows the posts screen with title code 76, adding one call on the shared refresh layout after
 * the base initView and another after the base onViewReady; everything else is left to
 * BaseFragment.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMyPostsBinding;
import com.mitanor.market.viewmodel.fragment.personalcenter.MyPostsVM;

public class MyPostsFragment extends BaseFragment<FragmentMyPostsBinding, MyPostsVM> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_posts;
    }

    @Override
    public int getTitleId() {
        return 76;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.includeSrlCommon.refreshLayout.B();
    }

    @Override
    public void initView() {
        super.initView();
        binding.includeSrlCommon.refreshLayout.q0(false);
    }
}
