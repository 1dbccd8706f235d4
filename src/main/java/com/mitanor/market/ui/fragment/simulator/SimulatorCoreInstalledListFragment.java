/*
 * Shows installed simulator cores in a single, non-paged list. Tapping a row opens that core's
 * local game list screen. The list reloads when the fragment first becomes visible and again
 * whenever the "refresh_installed_core_list_TAG" bus event arrives, such as after a successful
 * uninstall in SimulatorCoreAllListFragment.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorDownloadManagerBinding;
import com.mitanor.market.databinding.ItemRvSimulatorCoreInstalledBinding;
import com.mitanor.market.simulator.bean.SimulatorCoreInstalledInfo;
import com.mitanor.market.simulator.vm.SimulatorCoreManagerVM;
import com.mitanor.market.ui.activity.simulator.SimulatorCoreLocalGameListActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;

import viewmodel.BaseVM;

public class SimulatorCoreInstalledListFragment extends BaseFragment<FragmentSimulatorDownloadManagerBinding, SimulatorCoreManagerVM> {
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_download_manager;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = this.getArguments();
        // The tab index decides which load mode the shared SimulatorCoreManagerVM uses for this
        // tab.
        if (bundle != null && bundle.containsKey("tab_index")) {
            viewModel.setLoadMode(bundle.getInt("tab_index"));
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Shows the loading page before the first fetch; later reloads come through
        // refreshInstalledCoreList.
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        new SrlCommonPart<>(context, activity, viewModel)
                .setMult(false)
                .setEnableLoadMore(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorCoreInstalledBinding, BaseVM<?>, SimulatorCoreInstalledInfo>(R.layout.item_rv_simulator_core_installed, viewModel.getItems(), true) {

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorCoreInstalledBinding> holder,
                                                 SimulatorCoreInstalledInfo simulatorCoreInstalledInfo, int position) {
                        super.onBindItemView(holder, simulatorCoreInstalledInfo, position);
                        ItemRvSimulatorCoreInstalledBinding binding = holder.getBinding();
                        // The four views share one handler, so a tap on any of them opens the same
                        // screen; single debouncing ignores fast repeat taps on each view.
                        ClickUtils.applySingleDebouncing(
                                new View[]{binding.rootLayout,
                                        binding.moreIcon,
                                        binding.coreName,
                                        binding.coreVerGameNum},
                                v -> this.openLocalGameList(simulatorCoreInstalledInfo, v));
                    }

                    public void openLocalGameList(SimulatorCoreInstalledInfo simulatorCoreInstalledInfo, View v) {
                        Bundle bundle = new Bundle();
                        // The core's title goes under "core_name" and its core type under "Type";
                        // SimulatorCoreLocalGameListActivity reads these keys.
                        bundle.putString("core_name", simulatorCoreInstalledInfo.getCoreInfo().getTitle());
                        bundle.putString("Type", simulatorCoreInstalledInfo.getCoreType());
                        ActivityNavigator.startActivity(bundle, SimulatorCoreLocalGameListActivity.class);
                    }
                })
                .attachBinding(binding.includeSrlCommon);
    }

    /**
     * Runs on the main thread because resetPaging updates the list that backs the visible adapter.
     */
    @BusUtils.Bus(tag = "refresh_installed_core_list_TAG", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshInstalledCoreList() {
        viewModel.resetPaging();
    }
}
