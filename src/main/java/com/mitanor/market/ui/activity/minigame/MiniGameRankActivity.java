package com.mitanor.market.ui.activity.minigame;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMiniGameRankBinding;

import viewmodel.BaseVM;

public class MiniGameRankActivity extends BaseActivity<ActivityMiniGameRankBinding, BaseVM> {
    @Override
    public int getTitleId() {
        return 28;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mini_game_rank;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

    }

    @Override
    public void onViewReady() {
        super.onViewReady();

    }

    @Override
    public void initImmersionBar() {
        // Toolbar setup is done in initImmersionBar in this class. The navigation icon is routed
        // to onBackPressed, so back and the toolbar arrow behave the same.
        setupDarkToolbar(binding.toolbarInclude.toolbar, "精品力荐", R.drawable.ic_title_back);
        binding.toolbarInclude.toolbar.setNavigationOnClickListener(v -> onBackClick8(v));
    }

    private void onBackClick8(View v) {
        onBackPressed();
    }
}
