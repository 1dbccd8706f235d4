/*
 * Fragment with title id 0 and layout id 0, so it sets no layout of its own.
 */
package com.mitanor.market.ui.fragment.appDetail;

import com.mitanor.base.fragment.BaseFragment;

public class OnlineGameFragment extends BaseFragment {
    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
