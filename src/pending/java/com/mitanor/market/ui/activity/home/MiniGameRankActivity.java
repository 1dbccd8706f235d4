/*
 * Shows a ranking screen with two tabs, each hosting a MiniGameRankFragment. onCreate2 reads an
 * optional title and classify name from the launching intent. initData then puts the classify name
 * and a source type of 0 or 1 into each fragment's arguments and binds the tabs through
 * TablayoutViewpagerPart. The toolbar gets a fixed title, and its navigation icon acts as back.
 */
package com.mitanor.market.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMiniGameRankBinding;
import com.mitanor.market.ui.fragment.minigame.MiniGameRankFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.home.MiniGameWxListVM;
import com.shizhefei.fragment.ProxyLazyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 精品力荐活动
 */
public class MiniGameRankActivity extends BaseActivity<ActivityMiniGameRankBinding, MiniGameWxListVM> {

    /**
     * Category passed to both rank fragments; it stays null when the intent has no
     * mini_game_classify_name extra, and null is then forwarded.
     */
    public String classifyName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mini_game_rank;
    }

    @Override
    public int getTitleId() {
        return 26;
    }

    @Override
    public void onCreate2(@Nullable Bundle bundle) {
        super.onCreate2(bundle);
        Intent intent = getIntent();
        // Both extras are optional and checked with hasExtra, so a missing one leaves the view
        // model title or classifyName unchanged.
        if (intent != null) {
            if (intent.hasExtra("label_title")) {
                viewModel.getTitle().set(intent.getStringExtra("label_title"));
            }
            if (intent.hasExtra("mini_game_classify_name")) {
                classifyName = intent.getStringExtra("mini_game_classify_name");
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        List<Fragment> list = new ArrayList<>();
        viewModel.setTabTitles(R.array.str_mini_game_rank);
        // The two bundles differ only in source_type, 0 for the first tab and 1 for the second,
        // which is the only thing that tells the two fragment instances apart.
        Bundle bundle_1 = new Bundle();
        bundle_1.putInt("source_type", 0);
        bundle_1.putString("mini_game_classify_name", classifyName);
        list.add(ProxyLazyFragment.lazy(MiniGameRankFragment.class, bundle_1));

        Bundle bundle_2 = new Bundle();
        bundle_2.putInt("source_type", 1);
        bundle_2.putString("mini_game_classify_name", classifyName);
        list.add(ProxyLazyFragment.lazy(MiniGameRankFragment.class, bundle_2));


        TablayoutViewpagerPart<MiniGameWxListVM> viewPagerPart = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel);
        viewPagerPart.setFragments(list)
                .bindTabs(binding.tabLayout, true);
    }

    @Override
    public void initImmersionBar() {
        initImmerToolbarDef(binding.toolbarLayout.toolbar, "精品力荐", R.drawable.ic_title_back);
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }
}
