/*
 * Lists the cheats for one app with three filter tabs (all, shared, mine), pull-to-refresh and
 * paging. onCreate2 passes the appId argument to the view model. initView sets up the recycler,
 * the list part, the footer texts and the tab clicks. onViewReady uses the list part that initView
 * creates, so initView must run first. onViewReady then builds the adapter, registers the result
 * callback and starts the first load. Each result either replaces the whole list or adds a page,
 * and one footer row always stays last.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.adapter.decoration.MultiTypeItemDecoration;
import com.mitanor.market.databinding.FragmentSimulatorGameDetailCheatListBinding;
import com.mitanor.market.simulator.adapter.SimulatorGameCheatAdapter;
import com.mitanor.market.simulator.bean.FooterInfo;
import com.mitanor.market.simulator.vm.GameDetailCheatListVM;
import com.mitanor.market.ui.part.QuickSrlCommonPart;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;

public class SimulatorGameDetailCheatListFragment extends BaseFragment<FragmentSimulatorGameDetailCheatListBinding, GameDetailCheatListVM> {
    public SimulatorGameCheatAdapter cheatAdapter;

    public QuickSrlCommonPart<?, ?> listPart;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        final Bundle bundleArguments = getArguments();
        // appId reaches the view model only when the key is present.
        if (bundleArguments != null && bundleArguments.containsKey("appId")) {
            int appId = bundleArguments.getInt("appId", 0);
            viewModel.setMode3(appId);
        }
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // A retry shows the loading view and then restarts loading from the first page.
        showLoading();
        refreshData();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        cheatAdapter = new SimulatorGameCheatAdapter();
        listPart.setAdapter(cheatAdapter).attachBinding(binding.srlCommon);
        // Removing the item animator turns off row change animations when pages are inserted or
        // the list is replaced.
        binding.srlCommon.rvList.setItemAnimator(null);
        viewModel.setResultCallback(pair -> onCheatsLoaded(pair));
        showLoading();
        viewModel.loadCheatList();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.srlCommon.rvList.addItemDecoration(new MultiTypeItemDecoration());

        connectToRefreshBottom(binding.rootLayout, R.id.idTvSortDesc);

        binding.srlCommon.tvNoData.setText("暂无相关金手指");

        listPart = new QuickSrlCommonPart<>(context, activity, viewModel).setBgGreyF8(true);
        // 设置页脚
        BfClassicsFooter footer = (BfClassicsFooter) binding.srlCommon.srlRefresh.getRefreshFooter();
        if (footer != null) {
            footer.setTextNothing("暂无更多金手指了~");
            footer.setTextSizeTitle(14.0F);
            footer.setAccentColorId(R.color.black_9);
        }
        ClickUtils.applySingleDebouncing(new View[]{
                        binding.allTab,
                        binding.userTab,
                        binding.mineTab
                },
                view -> onFilterClick(view)
        );
    }

    private void onFilterClick(View view) {
        switch (view.getId()) {
            case R.id.idTvAll:
                // Each case returns early when its tab is already checked, so tapping the current
                // filter does not reload. Otherwise it sets the filter, checks only that tab and
                // refreshes.
                if (binding.allTab.isChecked()) return;
                viewModel.setFilter("all");
                binding.userTab.setChecked(false);
                binding.mineTab.setChecked(false);
                binding.allTab.setChecked(true);
                refreshData();
                break;
            case R.id.idTvUser:
                if (binding.userTab.isChecked()) return;
                viewModel.setFilter("shared");
                binding.allTab.setChecked(false);
                binding.mineTab.setChecked(false);
                binding.userTab.setChecked(true);
                refreshData();
                break;
            case R.id.idTvMine:
                if (binding.mineTab.isChecked()) return;
                viewModel.setFilter("mine");
                binding.allTab.setChecked(false);
                binding.userTab.setChecked(false);
                binding.mineTab.setChecked(true);
                refreshData();
                break;
        }
    }

    /**
     * The pair's first value tells a fresh result from a next page. On a fresh result, the list is
     * replaced and a footer row is added. On a next page, the items go in just before the footer.
     * For example, 10 cheats plus the footer give 11 items, so the next page is inserted at index
     * 10.
     */
    private void onCheatsLoaded(Pair pair) {
        if (pair != null) {
            if ((Boolean) pair.getFirst()) {
                // The items are copied into a new list so the footer can be added without changing
                // the collection in the pair.
                List objectList = new ArrayList<>((Collection) pair.getSecond());
                objectList.add(new FooterInfo("", 0, 0f));
                cheatAdapter.submitList(objectList, null);
            } else {
                // 追加到页脚之前
                int cheatItems = cheatAdapter.getItemCount();
                cheatAdapter.insertAll(cheatItems - 1, (Collection) pair.getSecond());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_game_detail_cheat_list;
    }

    public final void refreshData() {
        // Starts the refresh indicator and then resets paging in the view model, so the next load
        // starts from the first page with the current filter.
        binding.srlCommon.srlRefresh.autoRefresh();
        viewModel.resetPaging();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
}
