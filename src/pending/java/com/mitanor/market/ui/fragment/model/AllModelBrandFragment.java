/*
 * Reads a classify id from its arguments and can build a WelfareOnlineAppListFragment that carries
 * that id and the sort type. Its view hooks only defer to the base class.
 */
package com.mitanor.market.ui.fragment.model;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentAllModelBrandBinding;
import com.mitanor.market.ui.fragment.welfare.WelfareOnlineAppListFragment;
import com.mitanor.market.viewmodel.fragment.model.AllModelBrandVM;

/**
 * 所有机型品牌列表
 */
public class AllModelBrandFragment extends BaseFragment<FragmentAllModelBrandBinding, AllModelBrandVM> {

    public ModelBrandListFragment defaultListFragment, maxListFragment, newListFragment;
    public int classifyId;
    /**
     * Neither sort field is assigned in this class, so createListFragment passes sortType as 0
     * unless something outside sets it.
     */
    public int sortIndex;
    public int sortType;

    @SuppressLint("NonConstantResourceId")
    public final WelfareOnlineAppListFragment createListFragment() {
        // The keys written here match the ones ModelBrandListFragment reads in onCreate2.
        WelfareOnlineAppListFragment listFragment = new WelfareOnlineAppListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("welfare_online_game_classify_id", classifyId);
        bundle.putInt("welfare_online_game_sort", sortType);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt yields 0 when the key is absent, so classifyId falls back to 0.
            classifyId = bundle.getInt("online_app_list_type_id");
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_model_brand;
    }

    @Override
    public int getTitleId() {
        return 155;
    }
}
