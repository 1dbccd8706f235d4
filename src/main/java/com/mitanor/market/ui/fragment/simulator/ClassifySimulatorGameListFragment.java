/*
 * Shows a paged list of simulator games, either as a single-column list or a three-column grid.
 * Fragment arguments seed the view model's source, type, keyword and starting layout. Bus events
 * can later switch the layout or merge new filter parameters and restart paging, but both are
 * ignored when the source equals LOCKED_STATE. Items come from the view model's item list, and
 * tapping an item opens the game detail screen.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorDownloadManagerBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGridDownloadBinding;
import com.mitanor.market.databinding.ItemRvSimulatorListDownloadBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewSimulatorDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseSimulatorDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.simulator.ClassifySimulatorGameListVM;

import java.util.Map;

import viewmodel.BaseVM;

public class ClassifySimulatorGameListFragment extends BaseSimulatorDownloadFragment<FragmentSimulatorDownloadManagerBinding, ClassifySimulatorGameListVM> {
    public static final int UI_TYPE_LIST = 0;
    public static final int UI_TYPE_GRID = 1;
    /**
     * Source value that freezes this list: with it, neither bus handler changes the layout or the
     * filters.
     */
    public static final int LOCKED_STATE = 100;
    /**
     * Layout applied by the next createAdapter call from initView; it holds UI_TYPE_LIST or
     * UI_TYPE_GRID.
     */
    public int listUiType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_download_manager;
    }

    @Override
    public void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        // Each key is applied only if present, so a missing key leaves the view model's default in
        // place.
        Bundle bundles = this.getArguments();
        if (null != bundles) {
            if (bundles.containsKey("source_type"))
                viewModel.setSource(bundles.getInt("source_type"));
            if (bundles.containsKey("app_list_type_id"))
                viewModel.getType().set(bundles.getInt("app_list_type_id"));
            if (bundles.containsKey("app_list_with_type"))
                listUiType = bundles.getInt("app_list_with_type");
            if (bundles.containsKey("app_list_with_game_type"))
                viewModel.getKeyword().set(bundles.getString("app_list_with_game_type"));
        }
    }


    @Override
    public void onRetry() {
        super.onRetry();
        // The loading state is shown before paging restarts from the first page.
        showLoading();
        viewModel.resetPaging();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * Merges filter parameters into the view model: "cate_id" becomes the type filter, and every
     * other key is put into the params map, overwriting the same key. Keys absent from paramsMap
     * keep their earlier values.
     */
    public void applyParams(Map<String, String> paramsMap) {
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            if (TextUtils.equals("cate_id", entry.getKey())) {
                // A non-numeric "cate_id" value makes parseInt throw NumberFormatException, which
                // aborts the rest of the merge.
                final int selectTypeId = Integer.parseInt(entry.getValue());
                final boolean isTypeCompare = viewModel.getType().get() != selectTypeId;
                if (isTypeCompare) viewModel.getType().set(selectTypeId);
                continue;
            }
            viewModel.getParams().put(entry.getKey(), entry.getValue());
        }
        // A hidden fragment only stores the new filters, and no request is sent until it becomes
        // visible.
        if (this.isVisible()) {
            showLoading();
            viewModel.resetPaging();
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        showLoading();
        // The first load uses loadData rather than resetPaging, since no page has been fetched
        // yet.
        viewModel.loadData();
    }

    /**
     * Configures the shared RecyclerView's padding and layout manager to match the returned
     * adapter, so the two always agree. UI_TYPE_LIST gives a linear list with download progress
     * binding, and any other value gives the grid.
     */
    public final BaseRecylerViewBindingAdapter<? extends ViewDataBinding, BaseVM<?>, AppJsonSimulator> createAdapter(int type) {
        if (type == UI_TYPE_LIST) {
            binding.includeSrlCommon.rvList.setPadding(0, 0, 0, 0);
            binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
            return new BaseRecyclerViewSimulatorDownloadBindingAdapter<ItemRvSimulatorListDownloadBinding, BaseVM<?>, AppJsonSimulator>(R.layout.item_rv_simulator_list_download, viewModel.getItems(), true) {

                private static void onItemClick(AppJsonSimulator simulator, View view) {
                    SimulatorGameDetailActivity.start(simulator.getId());
                }

                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorListDownloadBinding> holder, AppJsonSimulator appJsonSimulator, int position) {
                    super.onBindItemView(holder, appJsonSimulator, position);
                    ItemRvSimulatorListDownloadBinding binding = holder.getBinding();
                    binding.tvAppName.setSelected(true);
                    // Counts how many of the two optional rows, title and labels, are missing.
                    int emptyCount = 0;
                    if (!TextUtils.isEmpty(appJsonSimulator.getTitle())) {
                        binding.tvGameTitle.setVisibility(View.VISIBLE);
                        ViewUtils.setLabel(binding.tvGameTitle, appJsonSimulator.getTitle(), appJsonSimulator.getTitleColor());
                    } else {
                        binding.tvGameTitle.setVisibility(View.GONE);
                        emptyCount += 1;
                    }
                    // 标签
                    if (appJsonSimulator.getCategories().isEmpty()) {
                        binding.layoutGameLabel.getRoot().setVisibility(View.GONE);
                        emptyCount += 1;
                    } else {
                        ViewUtils.setupGameLabels(appJsonSimulator.getCategories(), binding.layoutGameLabel);
                        binding.layoutGameLabel.getRoot().setVisibility(View.VISIBLE);
                    }
                    // Without title and labels, keep an empty title row visible as a placeholder.
                    if (emptyCount == 2) {
                        binding.tvGameTitle.setText("");
                        binding.tvGameTitle.setVisibility(View.VISIBLE);
                    }
                    // Connects the item's download progress bar to the fragment's shared download
                    // state.
                    bindSimulatorDownloadHelper(ClassifySimulatorGameListFragment.this.retroViewData, holder, binding.dpbGame, appJsonSimulator);
                    // Debouncing stops rapid repeated taps from opening the detail screen more
                    // than once.
                    ClickUtils.applyGlobalDebouncing(binding.clRoot, view -> onItemClick(appJsonSimulator, view));
                }
            };
        }
        // Grid path: 5dp side padding on the list and three columns per row.
        final int padding = SizeUtils.dp2px(5f);
        binding.includeSrlCommon.rvList.setPadding(padding, 0, padding, 0);
        binding.includeSrlCommon.rvList.setLayoutManager(new GridLayoutManager(context, 3));
        return new BaseRecylerViewBindingAdapter<ItemRvSimulatorGridDownloadBinding, BaseVM<?>, AppJsonSimulator>(R.layout.item_rv_simulator_grid_download, viewModel.getItems(), true) {
            private static void onItemClick(AppJsonSimulator simulator, View view) {
                SimulatorGameDetailActivity.start(simulator.getId());
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorGridDownloadBinding> holder, AppJsonSimulator appJsonSimulator, int position) {
                super.onBindItemView(holder, appJsonSimulator, position);
                ItemRvSimulatorGridDownloadBinding binding = holder.getBinding();
                ClickUtils.applyGlobalDebouncing(binding.clRoot, view -> onItemClick(appJsonSimulator, view));
            }
        };
    }

    @BusUtils.Bus(tag = "change_simulator_game_list_ui_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void changeSimulatorGameListUi(Integer type) {
        if (viewModel.getSource() == LOCKED_STATE) return;
        // The type is stored even when the fragment is hidden, so initView builds the matching
        // layout next time.
        listUiType = type;
        if (this.isVisible()) {
            // A new adapter replaces the old one, and createAdapter also resets the padding and
            // layout manager.
            binding.includeSrlCommon.rvList.setAdapter(createAdapter(type));
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter is created from listUiType, which onCreate2 has already read from the
        // arguments.
        new SrlCommonPart<>(context, activity, viewModel)
                .setMult(false)
                .setRecyclerAdapter(createAdapter(listUiType))
                .attachBinding(binding.includeSrlCommon);
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    /**
     * Sticky delivery can hand over the last posted parameters on registration, possibly before
     * the view model is set, which is why it is null-checked.
     */
    @BusUtils.Bus(tag = "refresh_simulator_game_list_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN, sticky = true)
    public void refreshData(Map<String, String> paramsMap) {
        if (viewModel != null && viewModel.getSource() == LOCKED_STATE) return;
        applyParams(paramsMap);
    }
}
