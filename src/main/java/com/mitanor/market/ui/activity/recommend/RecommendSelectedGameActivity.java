/*
 * Lets the user pick a game to recommend from two lazily loaded tabs, each a
 * RecommendSelectedGameFragment with its own list mode. The launching intent may carry an already
 * selected game, which onCreate2 stores in the view model. Each tab's arguments then receive that
 * game so the list can mark it. The screen closes itself when a recommendation-publish event
 * arrives on the bus.
 */
package com.mitanor.market.ui.activity.recommend;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityAddGameBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.fragment.recommend.RecommendSelectedGameFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.recommend.RecommendSelectedGameVM;
import com.shizhefei.fragment.ProxyLazyFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 推荐选中的游戏编辑列表
 */
public class RecommendSelectedGameActivity extends BaseActivity<ActivityAddGameBinding, RecommendSelectedGameVM> {
    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        // Returns early when no game was passed, which leaves the view model's selected game
        // untouched.
        if (intent == null || !intent.hasExtra("recommend_selected_app")) return;
        AppJson selectedGame = intent.getParcelableExtra("recommend_selected_app");
        if (selectedGame != null) {
            viewModel.getSelectedGame().set(selectedGame);
        }
    }

    public final ProxyLazyFragment getSelectedGameFragment(int installedPlayedMode) {
        Bundle bundle = new Bundle();
        bundle.putInt("my_game_installed_played_type", installedPlayedMode);
        // The selected game is read when this method runs, so any game from the intent must
        // already be stored by onCreate2.
        bundle.putParcelable("recommend_selected_app", viewModel.getSelectedGame().get());
        return ProxyLazyFragment.lazy(RecommendSelectedGameFragment.class, bundle);
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.appToolbar.toolbar, "选择游戏", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        List<String> titles = new ArrayList<>(Arrays.asList(MyApp.getInstance().getResources().getStringArray(R.array.str_add_game)));
        // Each removal shifts the later items left, so the three calls drop the original positions
        // 0, 2 and 4. With [a,b,c,d,e] the list becomes [b,c,d,e], then [b,d,e], then [b,d]. The
        // array therefore needs at least five entries, and the two kept titles pair with modes 101
        // and 103 below.
        titles.remove(0);
        titles.remove(1);
        titles.remove(2);
        viewModel.setTitles(titles);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(getSelectedGameFragment(101));
        fragments.add(getSelectedGameFragment(103));
        TablayoutViewpagerPart<RecommendSelectedGameVM> tabVp = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setFragments(fragments);
        tabVp.createView(binding.contentLayout, true);
    }

    /**
     * Runs on the main thread when a recommendation is published and finishes this picker. It
     * relies on isEventBusEnabled returning true.
     */
    @BusUtils.Bus(tag = "recommendPublishSuccessTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void recommendPublishSuccess() {
        if (hostActivity != null) hostActivity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_game;
    }

    @Override
    public int getTitleId() {
        return 28;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
