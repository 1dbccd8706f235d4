/*
 * Shows the fragment_empty layout and adds no behaviour beyond the base fragment besides its
 * layout and title ids.
 */
package com.mitanor.market.ui.fragment.community;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentEmptyBinding;

import viewmodel.BaseVM;
public class EmptyFragment extends BaseFragment<FragmentEmptyBinding, BaseVM> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_empty;
    }

    @Override
    public int getTitleId() {
        return -1;
    }
}
