/*
 * Declares a fragment that only supplies its layout resource and title id to BaseFragment, with
 * FindVM as its view model.
 */
package com.mitanor.market.ui.fragment;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.databinding.FragmentFindBinding;
import com.mitanor.market.viewmodel.fragment.FindVM;

public class FindFragment extends BaseFragment<FragmentFindBinding, FindVM> {
    @Override
    public int getLayoutId() {
        return 2131493001;
    }

    @Override
    public int getTitleId() {
        return 21;
    }

}
