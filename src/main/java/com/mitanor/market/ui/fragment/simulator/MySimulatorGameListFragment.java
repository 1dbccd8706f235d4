/*
 * Lists the user's simulator games in a pull-to-refresh RecyclerView and supports a multi-select
 * mode that is switched on and off by a bus event. selectedIds holds the ids of checked games: it
 * is created in onCreate2, read on every row bind to set the checkbox, and changed by row clicks,
 * by the bus handler and by newly loaded pages. Load results from the view model can be passed
 * through dispatchLoadResult to an outside callback, which then sees the selection already
 * updated. removeAndCheckEmpty lets a caller drop games from the list and switch the page to its
 * empty state.
 */
package com.mitanor.market.ui.fragment.simulator;

import viewmodel.BaseVM;
import app.simulator.ResultCallback;

import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorDownloadManagerBinding;
import com.mitanor.market.databinding.ItemRvSimulatorNormalDownloadBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewSimulatorDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseSimulatorDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.simulator.MySimulatorGameListVM;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Triple;

public class MySimulatorGameListFragment
        extends BaseSimulatorDownloadFragment<FragmentSimulatorDownloadManagerBinding, MySimulatorGameListVM> {
    /**
     * Changed only by showSimulatorUninstall; it decides checkbox visibility and whether a click
     * toggles selection or opens the detail page.
     */
    public boolean multiSelectMode;
    /**
     * Synchronized set created in onCreate2; it is null until then, so binding and clicks depend
     * on that call having run.
     */
    public Set<Integer> selectedIds;

    /**
     * Needs viewModel to exist. A non-null callback is wrapped so every loaded page passes through
     * dispatchLoadResult, and null detaches it.
     */
    public void setLoadListener(ResultCallback<Pair<Boolean, List<AppJsonSimulator>>> loadListener) {
        if (loadListener != null) {
            viewModel.setListener(data -> dispatchLoadResult(loadListener, data));
        } else {
            viewModel.setListener(null);
        }
    }

    // In multi-select mode, newly loaded items are selected as well.
    private void dispatchLoadResult(ResultCallback<Pair<Boolean, List<AppJsonSimulator>>> exported,
                                    Pair<Boolean, List<AppJsonSimulator>> data) {
        if (data != null && multiSelectMode) {
            boolean firstLoad = data.first;
            List<AppJsonSimulator> datas = data.second;
            // A first page replaces the selection: with ids {7} selected and page 1 loading ids 3
            // and 5, the set becomes {3, 5}, while a later page adds its ids to it.
            if (firstLoad) {
                if (!selectedIds.isEmpty()) {
                    selectedIds.clear();
                }
            }
            for (AppJsonSimulator appJsonSimulator : datas) {
                selectedIds.add(appJsonSimulator.getId());
            }
        }
        // Called for every result, null included, and only after the selection has been updated.
        exported.onResult(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_download_manager;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        selectedIds = Collections.synchronizedSet(new HashSet<>());
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The classify id is optional; without it the view model's type keeps its initial
            // value.
            if (arguments.containsKey("up_classify_id")) {
                viewModel.getType().set(arguments.getInt("up_classify_id"));
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Refresh follows the overridable isPullRefreshEnabled hook, while load-more is switched
        // off.
        new SrlCommonPart<>(context, activity, viewModel)
                .setEnableRefresh(isPullRefreshEnabled())
                .setEnableLoadMore(false)
                .setRecyclerAdapter(new BaseRecyclerViewSimulatorDownloadBindingAdapter<ItemRvSimulatorNormalDownloadBinding, BaseVM<?>,
                        AppJsonSimulator>(R.layout.item_rv_simulator_normal_download, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorNormalDownloadBinding> holder, AppJsonSimulator item, int position) {
                        super.onBindItemView(holder, item, position);
                        ItemRvSimulatorNormalDownloadBinding binding = holder.getBinding();
                        ViewUtils.setLabel(binding.tvGameTitle, item.getTitle(), item.getTitleColor());
                        // The checkbox is set from selectedIds on each bind, so recycled rows show
                        // the current selection.
                        binding.cbSelected.setChecked(selectedIds.contains(item.getId()));
                        binding.cbSelected.setVisibility(multiSelectMode ? View.VISIBLE : View.GONE);
                        ViewUtils.setupGameLabels(item.getCategories(), binding.includeGameLabel);
                        bindSimulatorDownloadHelper(retroViewData, holder, binding.dpbGame, item);
                        ClickUtils.applyGlobalDebouncing(new View[]{binding.clRoot, binding.cbSelected}, v -> {
                            int id = item.getId();
                            if (multiSelectMode) {
                                boolean checked = binding.cbSelected.isChecked();
                                // A CheckBox has already flipped itself when its click listener
                                // runs, so a click on a view with this id uses its state as is.
                                // Any other view counts as a row click and flips the box by hand.
                                if (v.getId() != R.id.idCbSelected) {
                                    checked = !checked;
                                    binding.cbSelected.setChecked(checked);
                                }
                                if (checked) {
                                    if (!selectedIds.contains(id)) {
                                        selectedIds.add(id);
                                    }
                                } else {
                                    selectedIds.remove(id);
                                }
                                notifyItemChanged(position);
                                // Tells subscribers the new checked state, the item and the
                                // adapter's current item count.
                                BusUtils.post("add_uninstall_simulator_data_multi_tag",
                                        new Triple<Boolean, AppJsonSimulator, Integer>(checked, item, this.getItemCount()));
                            } else {
                                SimulatorGameDetailActivity.start(item.getId());
                            }
                        });
                    }
                }).attachBinding(binding.includeSrlCommon);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        showLoadingPage();
        // The view model's resetPaging also calls fetchList, so this starts a load from the first
        // page.
        viewModel.resetPaging();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        // Fetches again without resetting paging, so the current page is reloaded.
        viewModel.fetchList();
    }

    public boolean isPullRefreshEnabled() {
        return true;
    }

    /**
     * Items are removed by equality. Only when the list ends up empty are the empty and no-data
     * flags changed, and a non-empty result leaves them as they were.
     */
    public boolean removeAndCheckEmpty(List<AppJsonSimulator> appJsonSimulators) {
        viewModel.getItems().removeAll(appJsonSimulators);
        boolean empty = viewModel.getItems().size() == 0;
        if (empty) {
            viewModel.getShowEmpty().set(true);
            viewModel.getHasData().set(false);
        }
        return empty;
    }

    public List<AppJsonSimulator> getItems() {
        return viewModel.getItems();
    }

    /**
     * Runs on the main thread. The first value of the pair sets the mode and the second means
     * select all: (true, true) selects every loaded id, (true, false) clears the selection, and
     * (false, true) leaves the selection unchanged.
     */
    @BusUtils.Bus(tag = "simulator_show_multi_uninstall_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void showSimulatorUninstall(Pair<Boolean, Boolean> show) {
        if (viewModel == null || show == null) return;
        multiSelectMode = show.first;
        boolean selectAll = show.second;
        if (!selectAll) {
            if (!selectedIds.isEmpty()) {
                selectedIds.clear();
            }
        } else {
            if (multiSelectMode) {
                for (AppJsonSimulator appJson : (List<AppJsonSimulator>) viewModel.getItems()) {
                    selectedIds.add(appJson.getId());
                }
            }
        }
        // Rebinds every row so checkbox visibility and checked states match the new mode and
        // selection.
        binding.includeSrlCommon.rvList.getAdapter().notifyDataSetChanged();
    }
}
