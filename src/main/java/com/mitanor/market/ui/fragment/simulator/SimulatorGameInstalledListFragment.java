/*
 * Lists the installed games for the core type passed as "Type" and shows their total count and
 * storage use. The view model pages games into onGamesPageLoaded and sends count/size stats
 * through onStatsChanged. The adapter reports removed games back through removeSelectedGame.
 * groupHolders is shared with the adapter and maps app ids to row holders. Two bus handlers use it
 * to find a row's download helper and refresh its registration. The first load starts in
 * onLazyLoad, not in initView.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.collection.SparseArrayCompat;
import androidx.core.util.Pair;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorGameInstalledListBinding;
import com.mitanor.market.download.ItemSimulatorCommonDownloadHelper;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.adapter.SimulatorGameInstalledAdapter;
import com.mitanor.market.simulator.adapter.SimulatorGameInstalledGroupHolder;
import com.mitanor.market.simulator.bean.FooterInfo;
import com.mitanor.market.ui.activity.simulator.SimulatorCoreManagementActivity;
import com.mitanor.market.ui.part.QuickSrlCommonPart;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.viewmodel.fragment.simulator.SimulatorGameInstalledListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import xyz.calvevia.android.FileHelper;

/**
 * @description: 已安装的游戏页
 */
public class SimulatorGameInstalledListFragment
        extends BaseFragment<FragmentSimulatorGameInstalledListBinding, SimulatorGameInstalledListVM> {

    /**
     * Created in initView and filled by onGamesPageLoaded. Rows end with one blank footer item.
     */
    public SimulatorGameInstalledAdapter installedAdapter;

    /**
     * The adapter receives this same instance, so holders it stores can be looked up by app id in
     * the bus handlers below.
     */
    public final SparseArrayCompat<SimulatorGameInstalledGroupHolder> groupHolders = new SparseArrayCompat<>();

    /**
     * When the pair's first value is true, the list is replaced with the page plus a blank footer.
     * Otherwise the rows are inserted before that footer at itemCount - 1. For example, 20 rows
     * plus the footer means insertion starts at 20.
     */
    private void onGamesPageLoaded(Pair pair) {
        if (pair != null) {
            if ((boolean) pair.first) {
                List<Object> list = new ArrayList<>((Collection<?>) pair.second);
                list.add(new FooterInfo("", 0, 0.0f));
                installedAdapter.submitList(list, null);
            } else {
                int size = installedAdapter.getItemCount();
                installedAdapter.insertAll(size - 1, (Collection) pair.second);
            }
        }
    }

    /**
     * The pair holds the game count and the total size in bytes; the size is formatted by
     * AppHelper.formatFileSize. A null pair resets both labels to zero.
     */
    private void updateCountAndSize(Pair pair) {
        if (pair != null) {
            binding.tvGameCount
                    .setText(FileHelper.format("共%d款游戏", pair.first));
            binding.tvStorage
                    .setText(FileHelper.format("占用内存：%s", AppHelper.formatFileSize((long) pair.second)));
        } else {
            binding.tvGameCount.setText("共0款游戏");
            binding.tvStorage
                    .setText("占用内存：0M");
        }
    }

    /**
     * Called when the adapter removes a game. After the removal, hasData and showEmpty are
     * recomputed so that exactly one of them is true.
     */
    private void removeSelectedGame(AppJsonSimulator selectedGame) {
        viewModel.getItems().remove(selectedGame);
        viewModel.getHasData().set(!viewModel.getItems().isEmpty());
        viewModel.getShowEmpty().set(viewModel.getItems().isEmpty());
    }

    /**
     * Stats may be delivered off the main thread, so the label update is posted to the UI thread.
     */
    private void onStatsChanged(Pair pair) {
        ThreadUtils.runOnUiThread(
                () -> updateCountAndSize(pair));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        super.initView();
        connectToRefreshBottom(binding.clRoot, R.id.idVLineTop);
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));

        viewModel.setStatsCallback(this::onStatsChanged);
        // The cast requires a SimulatorCoreManagementActivity host; under any other activity this
        // line throws.
        installedAdapter = new SimulatorGameInstalledAdapter((SimulatorCoreManagementActivity) activity, groupHolders);
        installedAdapter.setGameListener(this::removeSelectedGame);
        viewModel.setListCallback(this::onGamesPageLoaded);
        // The part is not kept in a field. It wires the adapter and the view model to the included
        // refresh layout.
        new QuickSrlCommonPart<>(context, activity, (SrlCommonVM) viewModel)
                .setAdapter(installedAdapter)
                .attachBinding(binding.srlCommon);
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("Type")) {
            // The core type from the "Type" argument becomes the view model's keyword, which is
            // set before onLazyLoad triggers loadData.
            viewModel.getKeyword().set(bundle.getString("Type", ""));
        }
    }

    /**
     * Sticky, so an id posted before this fragment registered is still delivered. Only rows whose
     * holder is in groupHolders and whose root view is tagged with an
     * ItemSimulatorCommonDownloadHelper are refreshed. Any other id is ignored.
     */
    @BusUtils.Bus(sticky = true
            , tag = "simulator_download_register_sticky_tag"
            , threadMode = BusUtils.ThreadMode.MAIN)
    public void simulatorDownloadRegisterSticky(Integer appId) {
        if (groupHolders.indexOfKey(appId) >= 0) {
            SimulatorGameInstalledGroupHolder groupHolder = groupHolders.get(appId);
            if (groupHolder != null) {
                ViewDataBinding groupHolderBinding = groupHolder.getBinding();
                if (groupHolderBinding != null
                        && groupHolderBinding.getRoot().getTag() != null
                        && groupHolderBinding.getRoot().getTag() instanceof ItemSimulatorCommonDownloadHelper) {
                    ItemSimulatorCommonDownloadHelper helper = (ItemSimulatorCommonDownloadHelper) groupHolderBinding.getRoot().getTag();
                    helper.refreshDownloadRegister(appId);
                }
            }
        }
    }

    /**
     * Same lookup as the sticky handler, but not sticky. It calls refreshBusRegister, which takes
     * no id.
     */
    @BusUtils.Bus(tag = "simulator_bus_register_tag",
            threadMode = BusUtils.ThreadMode.MAIN)
    public void simulatorExtractRegister(Integer appId) {
        if (groupHolders.indexOfKey(appId) >= 0) {
            SimulatorGameInstalledGroupHolder groupHolder = groupHolders.get(appId);
            if (groupHolder != null) {
                ViewDataBinding groupHolderBinding = groupHolder.getBinding();
                if (groupHolderBinding != null
                        && groupHolderBinding.getRoot().getTag() != null
                        && groupHolderBinding.getRoot().getTag() instanceof ItemSimulatorCommonDownloadHelper) {
                    ItemSimulatorCommonDownloadHelper helper = (ItemSimulatorCommonDownloadHelper) groupHolderBinding.getRoot().getTag();
                    helper.refreshBusRegister();
                }
            }
        }
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_game_installed_list;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        // Runs when the page is first shown lazily: it shows the loading page and then requests
        // data.
        super.onLazyLoad();
        showLoadingPage();
        viewModel.loadData();
    }

    /**
     * Returns the live map shared with the adapter, not a copy.
     */
    public SparseArrayCompat<SimulatorGameInstalledGroupHolder> getGroupHolders() {
        return groupHolders;
    }
}
