/*
 * Supplies the base fragment with the my-recommends layout and title code 77; the binding and view
 * model types are fixed by the generics, and nothing else is overridden.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMyRecommendsBinding;
import com.mitanor.market.viewmodel.fragment.personalcenter.MyRecommendsVM;

public class MyRecommendsFragment extends BaseFragment<FragmentMyRecommendsBinding, MyRecommendsVM> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_recommends;
    }

    @Override
    public int getTitleId() {
        return 77;
    }
}
