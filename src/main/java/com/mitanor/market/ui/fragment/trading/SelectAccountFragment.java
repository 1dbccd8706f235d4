/*
 * Inflates the account-selection layout with a plain base view model and adds no behaviour;
 * getTitleId returns 0 and binds no variable.
 */
package com.mitanor.market.ui.fragment.trading;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSelectAccountBinding;

import viewmodel.BaseVM;

public class SelectAccountFragment extends BaseFragment<FragmentSelectAccountBinding, BaseVM> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_account;
    }

    @Override
    public int getTitleId() {
        return 0;
    }
}
