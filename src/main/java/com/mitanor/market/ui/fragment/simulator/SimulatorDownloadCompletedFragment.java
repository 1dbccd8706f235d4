/*
 * Shows the simulator games whose downloads are complete. onCreate2 sets the view model's type,
 * and later, on lazy load, the fragment shows a loading page and loadTasks fills the list. A bus
 * handler puts a newly reported download at the top unless a row with the same game id is already
 * listed, then refreshes the adapter and the empty/has-data flags. Static accessors let
 * CompletedDownloadAdapter and UninstallTask reach the fragment's view model, binding and holder
 * cache. The three view-model getters return the same object.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.os.Bundle;

import androidx.collection.SparseArrayCompat;
import androidx.core.util.Pair;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorDownloadManagerBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.fragment.BaseSimulatorDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.simulator.SimulatorDownloadMangerVM;

import viewmodel.BaseVM;
/**
 * des:已下载的模拟器游戏
 */
public class SimulatorDownloadCompletedFragment extends BaseSimulatorDownloadFragment<FragmentSimulatorDownloadManagerBinding, SimulatorDownloadMangerVM> {

    //供适配器和卸载任务访问
    public static BaseVM getViewModel(SimulatorDownloadCompletedFragment fragment) {
        return fragment.viewModel;
    }

    public static ViewDataBinding getBinding(SimulatorDownloadCompletedFragment fragment) {
        return fragment.binding;
    }

    public static SparseArrayCompat getHolderCache(SimulatorDownloadCompletedFragment fragment) {
        return fragment.retroViewData;
    }

    public static BaseVM getListVm(SimulatorDownloadCompletedFragment fragment) {
        return fragment.viewModel;
    }

    public static BaseVM getEmptyStateVm(SimulatorDownloadCompletedFragment fragment) {
        return fragment.viewModel;
    }

    public static BaseVM getCountStateVm(SimulatorDownloadCompletedFragment fragment) {
        return fragment.viewModel;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Set during creation, so the type is in place before loadTasks runs in onLazyLoad.
        viewModel.getType().set(1);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // showLoadingPage runs before loadTasks, so the list is first filled on lazy load, not on create.
        showLoadingPage();
        viewModel.loadTasks();
    }

    /**
     * The handler runs on the main thread, which it needs because it changes the adapter's list
     * and notifies the RecyclerView. It only inserts, whatever the tag name suggests.
     */
    @BusUtils.Bus(tag = "simulator_download_list_remove_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void addDownloadTask(Pair<AppJsonSimulator, Long> pair) {
        // A null pair or a pair without a game entry is ignored.
        if (pair == null || pair.first == null) {
            return;
        }
        int isExistPosition = -1;
        // Linear scan by game id. For example, with listed ids 5 and 7, an incoming id 7 stops at
        // index 1 and nothing is inserted.
        for (int i = 0; i < viewModel.getItems().size(); i++) {
            AppJsonSimulator appJson = ((Pair<AppJsonSimulator, Long>) viewModel.getItems().get(i)).first;
            if (appJson != null && appJson.getId() == pair.first.getId()) {
                isExistPosition = i;
                break;
            }
        }
        //列表中不存在时插入到顶部
        if (isExistPosition < 0) {
            viewModel.getItems().add(0, pair);
            binding.includeSrlCommon.rvList.getAdapter().notifyDataSetChanged();
            // After an insertion the list holds at least one item, so showEmpty becomes false and
            // hasData becomes true.
            viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
            viewModel.getHasData().set(viewModel.getItems().size() > 0);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter receives this fragment and the view model's own items list, so changes made
        // through the view model show up in the adapter.
        CompletedDownloadAdapter completedDownloadAdapter =
                new CompletedDownloadAdapter(this, R.layout.item_rv_simulator_download_completed, viewModel.getItems(),
                        true);
        SrlCommonPart srlCommonPart = new SrlCommonPart<>(context, activity, viewModel);
        srlCommonPart.setMult(false).
                setEnableLoadMore(false).
                setRecyclerAdapter(completedDownloadAdapter).
                attachBinding(binding.includeSrlCommon);
    }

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

}
