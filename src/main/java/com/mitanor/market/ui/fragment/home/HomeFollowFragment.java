/*
 * Follow page that adds no behavior of its own, supplying only a layout and a title id to
 * BaseFragment with HomeFollowVM as its view model.
 */
package com.mitanor.market.ui.fragment.home;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentHomeFollowBinding;
import com.mitanor.market.viewmodel.fragment.home.HomeFollowVM;

// 首页=>关注
public class HomeFollowFragment extends BaseFragment<FragmentHomeFollowBinding, HomeFollowVM> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_follow;
    }

    @Override
    public int getTitleId() {
        return 86;
    }
}
