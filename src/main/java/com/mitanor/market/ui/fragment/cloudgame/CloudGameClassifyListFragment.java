/*
 * Returns zero for both the layout id and the title id requested by the base fragment.
 */
package com.mitanor.market.ui.fragment.cloudgame;

import com.mitanor.base.fragment.BaseFragment;

public class CloudGameClassifyListFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getTitleId() {
        return 0;
    }
}
