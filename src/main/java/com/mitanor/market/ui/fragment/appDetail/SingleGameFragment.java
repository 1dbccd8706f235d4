/*
 * Declares a detail fragment that returns zero for both its title id and its layout id.
 */
package com.mitanor.market.ui.fragment.appDetail;

import com.mitanor.base.fragment.BaseFragment;

public class SingleGameFragment extends BaseFragment {

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
