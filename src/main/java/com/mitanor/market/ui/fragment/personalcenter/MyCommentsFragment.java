/*
 * Supplies the base fragment with the my-comments layout and title code 70; the binding and view
 * model come from the generic types, and no lifecycle step is overridden.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMyCommentsBinding;
import com.mitanor.market.viewmodel.fragment.personalcenter.MyCommentsVM;

public class MyCommentsFragment extends BaseFragment<FragmentMyCommentsBinding, MyCommentsVM> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_comments;
    }

    @Override
    public int getTitleId() {
        return 70;
    }
}
