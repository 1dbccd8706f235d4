/*
 * Lists the locally installed simulator games of one type, taken from the fragment arguments and
 * handed to the view model as its keyword with local-only loading switched on. A lazy load or
 * retry shows the loading page and asks the view model for data, and its list callback
 * `onGamesLoaded` updates the summary and submits a copy of the games to the adapter. Once
 * submission finishes, `dataLoaded` turns on and selection becomes possible. Select mode,
 * select-all and uninstall are driven by the hosting `SimulatorDownloadManagementActivity`, and
 * each one checks that this fragment is the activity's current one. Selection counts go back to
 * the activity through `updateManagementState`.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.os.Bundle;

import androidx.collection.SparseArrayCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorGameInstalledListBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.adapter.SimulatorGameInstalledAdapter;
import com.mitanor.market.simulator.adapter.SimulatorGameInstalledGroupHolder;
import com.mitanor.market.ui.activity.simulator.SimulatorDownloadManagementActivity;
import com.mitanor.market.ui.part.QuickSrlCommonPart;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.viewmodel.fragment.simulator.SimulatorGameInstalledListVM;
import com.mitanor.market.widget.CommonDialogs;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SimulatorDownloadInstalledGameFragment extends BaseFragment<FragmentSimulatorGameInstalledListBinding, SimulatorGameInstalledListVM> {
    /**
     * Shared with the adapter, which receives this map when it is built in initView; it is cleared
     * when the view is destroyed.
     */
    public final SparseArrayCompat<SimulatorGameInstalledGroupHolder> holders = new SparseArrayCompat<>();
    public SimulatorGameInstalledAdapter adapter;
    public String type;
    /**
     * Mirrored into the adapter by setSelectMode and reset to false in onDestroyView.
     */
    public boolean selectMode;
    /**
     * False from reloadList until the adapter finishes a submission, so canSelect blocks selection
     * while a reload is in flight.
     */
    public boolean dataLoaded;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        // A missing arguments bundle or a missing key gives an empty type, and that empty string
        // becomes the view model keyword.
        type = arguments != null ? arguments.getString("Type", "") : "";
        viewModel.getKeyword().set(type);
        viewModel.setLocalGamesOnly(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_game_installed_list;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    public void setSelectMode(boolean selectMode) {
        // Calls made before initView or after onDestroyView are ignored, because the adapter is
        // null then.
        if (adapter == null) {
            return;
        }
        // Only entering select mode requires this fragment to be the activity's current page, so a
        // fragment that is not shown can still be switched off.
        if (selectMode && !getManagementActivity().isCurrentFragment(this)) {
            return;
        }
        this.selectMode = selectMode;
        // The footer is grey outside select mode and white while selecting.
        if (binding.srlCommon.srlRefresh.getRefreshFooter() != null) {
            binding.srlCommon.srlRefresh.getRefreshFooter().getView().setBackgroundColor(
                    androidx.core.content.ContextCompat.getColor(context, selectMode ? R.color.white : R.color.grey_F8));
        }
        adapter.setSelectMode(selectMode);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        reloadList();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        showLoadingPage();
        viewModel.loadData();
    }

    public final void reloadList() {
        // Clearing the flag before reporting to the activity makes the reported state unselectable
        // until the new list has been submitted.
        dataLoaded = false;
        updateManagementState();
        viewModel.resetPaging();
    }

    @Override
    public void initView() {
        super.initView();
        connectToRefreshBottom(binding.clRoot, R.id.idVLineTop);
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the same holders map this fragment clears on destroy.
        adapter = new SimulatorGameInstalledAdapter(activity, holders, true);
        adapter.setSelectionListener(this::onSelectionCountChanged);
        adapter.setGameListener(this::removeGame);
        // Every list the view model produces reaches the adapter through onGamesLoaded.
        viewModel.setListCallback(this::onGamesLoaded);
        // Load-more is disabled, so the whole installed list comes in one page.
        new QuickSrlCommonPart<>(context, activity, viewModel)
                .setAdapter(adapter)
                .setEnableLoadMore(false)
                .attachBinding(binding.srlCommon);
        // Set after attachBinding, so pull-to-refresh ends up in reloadList rather than in a
        // listener the part may have installed.
        binding.srlCommon.srlRefresh.setOnRefreshListener(this::onRefresh);
        // Paired with unregisterFragment in onDestroyView.
        getManagementActivity().registerFragment(this);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        reloadList();
    }

    private void onSelectionCountChanged(Integer selectCount) {
        updateManagementState();
    }

    private void onGamesLoaded(Pair<?, List<AppJsonSimulator>> pair) {
        if (pair == null) {
            return;
        }
        // A null list is treated as empty, so the summary shows zero games and zero size and the
        // adapter receives an empty list.
        List<AppJsonSimulator> games = pair.second == null ? new ArrayList<>() : pair.second;
        updateSummary(games);
        // A fresh list is submitted so the adapter never holds the same list instance the callback
        // delivered.
        List<AppJsonSimulator> submitGames = new ArrayList<>(games);
        adapter.submitList(submitGames, this::onSubmitted);
    }

    private void onSubmitted() {
        // Selection is enabled only here, after the new list is in place, and kept selections are
        // then reconciled against it.
        dataLoaded = true;
        adapter.retainSelectedGames();
    }

    private void removeGame(AppJsonSimulator appJson) {
        // Called from the adapter's game listener; it updates only the view model items, the empty
        // and has-data flags, and the summary.
        viewModel.getItems().remove(appJson);
        boolean empty = viewModel.getItems().isEmpty();
        viewModel.getHasData().set(!empty);
        viewModel.getShowEmpty().set(empty);
        updateSummary(viewModel.getItems());
    }

    /**
     * 更新顶部总数与占用空间摘要。
     */
    public final void updateSummary(List<AppJsonSimulator> games) {
        // Null entries add no bytes but still count in games.size(); for [100 B, null, 200 B] the
        // count is 3 and the total is 300 bytes.
        long totalBytes = 0;
        for (AppJsonSimulator game : games) {
            if (game != null) {
                totalBytes += game.getBytes();
            }
        }
        binding.tvGameCount.setText("共" + games.size() + "款游戏");
        binding.tvStorage.setText("占用内存：" + AppHelper.formatFileSize(totalBytes));
    }

    public final SimulatorDownloadManagementActivity getManagementActivity() {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        return (SimulatorDownloadManagementActivity) activity;
    }

    public boolean canSelect() {
        // Example: before the first submission completes, dataLoaded is false, so this returns
        // false even when games exist.
        return adapter != null && dataLoaded && adapter.getGameCount() > 0 && !adapter.isUninstalling();
    }

    public String getType() {
        return type;
    }

    public void selectAll(boolean checked) {
        if (!selectMode || !canSelect() || !getManagementActivity().isCurrentFragment(this)) {
            return;
        }
        adapter.selectAll(checked);
    }

    public void confirmUninstall() {
        if (!selectMode || !canSelect() || !getManagementActivity().isCurrentFragment(this)) {
            return;
        }
        List<AppJsonSimulator> gamesToUninstall = adapter.getSelectedGames();
        // With nothing selected, no dialog is shown.
        if (gamesToUninstall.isEmpty()) {
            return;
        }
        CommonDialogs.showSimpleWarning(context,
                "是否确定卸载当前核心已选的" + gamesToUninstall.size() + "款游戏?",
                () -> uninstallGames(gamesToUninstall));
    }

    private void uninstallGames(List<AppJsonSimulator> gamesToUninstall) {
        // The guards are checked again on confirmation, because a reload or a page switch can
        // happen while the dialog is open.
        if (!selectMode || !canSelect() || !getManagementActivity().isCurrentFragment(this)) {
            return;
        }
        // The adapter reports progress through onSelectionStateChanged, which pushes the new
        // counts to the activity.
        adapter.uninstallGames(context, gamesToUninstall, this::onSelectionStateChanged);
    }

    private void onSelectionStateChanged(Integer selectCount) {
        updateManagementState();
    }

    public void updateManagementState() {
        if (adapter == null) {
            return;
        }
        // Sends the selected count and the total game count for this fragment to the activity.
        getManagementActivity().onSelectionChanged(
                this,
                adapter.getSelectedGames().size(),
                adapter.getGameCount()
        );
    }

    @Override
    public void onDestroyView() {
        // Unregistering first keeps the activity from calling into this fragment after its views
        // are gone.
        getManagementActivity().unregisterFragment(this);
        viewModel.setListCallback(null);
        if (adapter != null) {
            adapter.setSelectionListener(null);
            adapter.setGameListener(null);
            // With the adapter null, later setSelectMode, canSelect and updateManagementState
            // calls become no-ops.
            adapter = null;
        }
        holders.clear();
        selectMode = false;
        dataLoaded = false;
        super.onDestroyView();
    }
}
