/*
 * Builds a rank screen with four tabs (update, explore, popularity and download), each a
 * ClassifySimulatorGameListFragment that shares one category id and has its own rank type, paged
 * through an IndicatorViewPager. fragmentList is created in onCreate2 and filled by setupRankTabs,
 * which initView calls with category 0, so the list must exist before the tabs are set up. The
 * filter button opens a bottom sheet dialog seeded with a deep copy of the last confirmed
 * filterParams. On confirm, onFilterResult stores the new list and pushes its parameter map to
 * every tab fragment.
 */
package com.mitanor.market.ui.fragment.simulator;

import app.indicator.TransitionTab2Listener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorHomeRankBinding;
import com.mitanor.market.repository.entry.simulaotr.SimulatorClassifyFilterParam;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.dialog.SimulatorGameClassifyFilterBottomDialogFragment;
import com.mitanor.market.ui.fragment.BaseSimulatorDownloadFragment;
import com.mitanor.market.utils.StreamUtils;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorAllClassifyHomeVM;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 模拟器首页：榜单
 */
public class SimulatorHomeRankFragment extends BaseSimulatorDownloadFragment<FragmentSimulatorHomeRankBinding, SimulatorAllClassifyHomeVM> {

    /**
     * Tab fragments in tab order, matching the titles built in setupRankTabs; setupRankTabs only
     * appends, so each call adds four more entries, and onFilterResult walks this list to reach
     * the tabs.
     */
    public List<Fragment> fragmentList;

    /**
     * Last filter list confirmed in the dialog; it stays null until the first non-empty result
     * arrives.
     */
    public List<SimulatorClassifyFilterParam> filterParams;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        fragmentList = new ArrayList<>();
    }

    /**
     * Each tab gets the same fixed source_type and app_list_with_type values; only the category id
     * and the rank key differ, for example (0, "explore") gives the second tab.
     */
    public final ClassifySimulatorGameListFragment createRankFragment(int categoryId, String rankType) {
        Bundle args = new Bundle();
        args.putInt("source_type", 100);
        args.putInt("app_list_type_id", categoryId);
        args.putInt("app_list_with_type", 0);
        args.putString("app_list_with_game_type", rankType);

        ClassifySimulatorGameListFragment fragment = new ClassifySimulatorGameListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        setupRankTabs(0);
        // Single debouncing drops repeated taps on the filter button within a short interval, so a
        // quick double tap opens one dialog.
        ClickUtils.applySingleDebouncing(new View[]{binding.filterButton}, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterDialog(view);
            }
        });
    }

    /**
     * Titles and rank keys are added in the same order, so tab i shows title i over fragment i;
     * swapping one list without the other would mislabel the pages.
     */
    public final void setupRankTabs(int categoryId) {
        List<String> titleList = new ArrayList<>();
        titleList.add("更新榜");
        titleList.add("探索榜");
        titleList.add("人气榜");
        titleList.add("下载榜");

        fragmentList.add(createRankFragment(categoryId, "update"));
        fragmentList.add(createRankFragment(categoryId, "explore"));
        fragmentList.add(createRankFragment(categoryId, "popularity"));
        fragmentList.add(createRankFragment(categoryId, "download"));

        binding.titleIndicator.setOnTransitionListener(new TransitionTab2Listener()
                .setColors(ContextCompat.getColor(context, R.color.green_31BC63), ContextCompat.getColor(context, R.color.black_6))
                .setSizes(13.0f, 13.0f));
        binding.titleIndicator.setSplitAuto(false);
        // With four titles the limit is 4, so every page stays created while the user swipes
        // between tabs.
        binding.contentPager.setOffscreenPageLimit(titleList.size());

        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(binding.titleIndicator, binding.contentPager);
        indicatorViewPager.setAdapter(new PaddedTabAdapter(getChildFragmentManager(), fragmentList, titleList));
        indicatorViewPager.setCurrentItem(0, false);
    }

    private void showFilterDialog(View view) {
        // A finishing activity gets no dialog.
        if (activity.isFinishing()) return;
        SimulatorGameClassifyFilterBottomDialogFragment bottomDialogFragment = new SimulatorGameClassifyFilterBottomDialogFragment();
        if (bottomDialogFragment.isVisible()) bottomDialogFragment.dismiss();
        bottomDialogFragment.setOnSureCallback(
                (data) -> onFilterResult(data));
        Bundle bundle = new Bundle();


        if (filterParams != null && !filterParams.isEmpty()) {
            try {
                // The dialog receives a copy, so edits made inside it leave filterParams untouched
                // unless confirmed; if copying throws, the key is left out and the dialog opens
                // without the earlier selection.
                List<SimulatorClassifyFilterParam> list = StreamUtils.deepCopyList(filterParams);
                bundle.putParcelableArrayList("official_game_filter", new ArrayList<>(list));
            } catch (IOException | ClassNotFoundException e) {
            }

        }


        bottomDialogFragment.setArguments(bundle);
        bottomDialogFragment.show(getChildFragmentManager(), "appTypeFilter");
        // Running the pending transaction right away finishes the show, so getDialog can return
        // the created sheet and outside-touch cancelling can be turned off.
        getChildFragmentManager().executePendingTransactions();
        BottomSheetDialog bsd = (BottomSheetDialog) bottomDialogFragment.getDialog();
        if (bsd != null) {
            bsd.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * A null or empty list is ignored; a list with a null or empty map is stored only if nothing
     * was stored before, and no tab reloads; a list with a non-empty map replaces filterParams and
     * every tab gets applyParams with that map.
     */
    private void onFilterResult(Pair<List<SimulatorClassifyFilterParam>, Map<String, String>> data) {
        if (data == null || data.first == null || data.first.isEmpty()) {
            return;
        }
        if (data.second == null || data.second.isEmpty()) {
            if (filterParams == null) {
                filterParams = data.first;
            }
            return;
        }

        filterParams = data.first;
// 遍历该栏目下的所有排行榜子Fragment并应用新的过滤参数
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof ClassifySimulatorGameListFragment) {
                ClassifySimulatorGameListFragment rankFragment = (ClassifySimulatorGameListFragment) fragment;
                rankFragment.applyParams(data.second);
            }
        }
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_home_rank;
    }

    @Override
    public int getTitleId() {
        return 176;
    }
}
