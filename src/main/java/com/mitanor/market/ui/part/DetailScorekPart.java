/*
 * Shows one DetailScore in the part_detail_score layout. The constructors only forward to
 * BaseBindingView, either with a parent view model or with a DetailScore as the data. initView
 * then hands that data to the binding's score variable.
 */
package com.mitanor.market.ui.part;

import android.content.Context;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.PartDetailScoreBinding;
import com.mitanor.market.repository.entry.DetailScore;

import app.base.BaseBindingView;
import viewmodel.BaseVM;

/**
 * 详情页评分展示
 */

public class DetailScorekPart<PVM extends BaseVM> extends BaseBindingView<PartDetailScoreBinding, BaseVM, PVM, DetailScore> {
    public DetailScorekPart(Context context, BaseActivity activity, PVM parentViewModel) {
        super(context, activity, parentViewModel);
    }

    public DetailScorekPart(Context context, BaseActivity activity, BaseFragment fragment, PVM parentViewModel) {
        super(context, activity, fragment, parentViewModel);
    }

    public DetailScorekPart(Context context, BaseActivity activity, DetailScore detailScore) {
        super(context, activity, detailScore);
    }

    public DetailScorekPart(Context context, BaseFragment fragment, DetailScore detailScore) {
        super(context, fragment, detailScore);
    }

    public DetailScorekPart(Context context, BaseActivity activity, BaseFragment fragment, DetailScore detailScore) {
        super(context, activity, fragment, detailScore);
    }

    public DetailScorekPart(Context context, DetailScore detailScore) {
        super(context, detailScore);
    }

    @Override
    public int getVariableId() {
        // Returns -1 and not a binding variable id, so the score is not bound through this id;
        // initView sets it by hand with setScore.
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.part_detail_score;
    }

    @Override
    public void initView() {
        super.initView();
        // Runs after the base setup and passes data, the DetailScore stored at construction, to
        // the layout's score variable.
        binding.setScore(data);
    }
}
