/*
 * Shows one netplay game series as a two-column grid, built from fragment arguments, and sends
 * taps back to the host activity through NetplayNavigator. onCreate2 copies the arguments into
 * NetplaySeriesVM and grabs the host. initView builds the title and the grid, and onLazyLoad
 * starts the first load behind a loading page. Each bound row gets its click handler from
 * bindItem, chosen by item class. The filter icon fetches simulator core types asynchronously,
 * then shows a tagged dialog whose selection is written back to the view model.
 */
package com.mitanor.market.ui.fragment.simulator.netplay;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import app.storage2.ToastHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNetplaySeriesBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.activity.simulator.netplay.NetplayNavigator;
import com.mitanor.market.ui.dialog.NetplayCoreTypeFilterDialogFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.simulator.netplay.NetplaySeriesVM;
import com.mitanor.market.simulator.bean.NetPlaySimulatorCoreType;
import com.mitanor.market.viewmodel.rv.item.netplay.NetplaySeriesAllRoomItem;
import com.mitanor.market.viewmodel.rv.item.netplay.NetplaySeriesGameItem;
import com.mitanor.market.widget.recyclerview.GridTopSpacingItemDecoration;

import java.util.List;

public class NetplaySeriesFragment extends BaseFragment<FragmentNetplaySeriesBinding, NetplaySeriesVM> {
    /**
     * Fallback series name used when the arguments are missing or lack ARG_SERIES_NAME.
     */
    public static final String DEFAULT_SERIES_NAME = "全部";
    public static final int GRID_SPAN_COUNT = 2;
    public static final String FILTER_DIALOG_TAG = "netplay_core_type_filter_dialog";
    /**
     * Argument keys read in onCreate2. ARG_SERIES_NAME is also reused as the name key in the
     * bundles this fragment sends to the room list.
     */
    public static final String ARG_SERIES_ID = "series_id";
    public static final String ARG_SERIES_NAME = "series_name";
    public static final String ARG_SERIES_IMAGE = "series_image";
    public static final String ARG_ROOM_NUM = "series_room_num";
    public static final String ARG_SELECT_GAME = "series_select_game";
    public static final String ARG_FROM_CATEGORY = "series_from_category";

    /**
     * Host activity cast in onCreate2. Every navigation handler except the select-game return goes
     * through this field, so it must be set before any click arrives.
     */
    public NetplayNavigator simulatorHost;
    /**
     * When true, tapping a game returns its id to the caller instead of opening its room list, and
     * the title is replaced by a fixed select-game title.
     */
    public boolean selectGameMode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_netplay_series;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return false;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        // Each value falls back to a default when there are no arguments: series id 1, the default
        // name, no image, zero rooms, and both flags false.
        int seriesId = arguments == null ? 1 : arguments.getInt(ARG_SERIES_ID, 1);
        String name = arguments == null ? DEFAULT_SERIES_NAME : arguments.getString(ARG_SERIES_NAME, DEFAULT_SERIES_NAME);
        String image = arguments == null ? null : arguments.getString(ARG_SERIES_IMAGE);
        int roomNum = arguments == null ? 0 : arguments.getInt(ARG_ROOM_NUM, 0);
        selectGameMode = arguments == null ? false : arguments.getBoolean(ARG_SELECT_GAME, false);
        boolean fromCategory = arguments != null && arguments.getBoolean(ARG_FROM_CATEGORY, false);
        // The final empty string is passed to applyState as it stands.
        viewModel.applyState(seriesId, name, image, roomNum, selectGameMode, fromCategory, "");
        // Throws ClassCastException if the hosting activity does not implement NetplayNavigator.
        simulatorHost = (NetplayNavigator) requireActivity();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retry only resets paging in the view model. Unlike onLazyLoad, it does not show the
        // loading page first.
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        showLoadingPage();
        viewModel.loadSeries();
    }

    @Override
    public void initView() {
        super.initView();
        initLoadService(binding.clList);
        String title = viewModel.getSeriesName();
        // Title example: the name "Arcade" gives "Arcade系列" unless the view model is
        // featured-only, in which case the bare name is used. Select-game mode overrides both.
        if (selectGameMode) {
            title = "选择游戏";
        } else if (!viewModel.getFeaturedOnly()) {
            title = title + "系列";
        }
        binding.tvTitle.setText(title);
        // Global debouncing drops rapid repeated taps on back, search and filter, so navigation or
        // the filter fetch is not triggered twice.
        ClickUtils.applyGlobalDebouncing(binding.ivBack, this::onBackClick);
        ClickUtils.applyGlobalDebouncing(binding.btnGoSearch, this::onSearchClick);
        ClickUtils.applyGlobalDebouncing(binding.ivFilter, this::onFilterClick);

        int padding = SizeUtils.dp2px(10.0F);
        binding.srlInclude.rvList.setLayoutManager(new GridLayoutManager(context, GRID_SPAN_COUNT));
        binding.srlInclude.rvList.setHasFixedSize(true);
        binding.srlInclude.rvList.addItemDecoration(new GridTopSpacingItemDecoration(GRID_SPAN_COUNT, SizeUtils.dp2px(10.0F)));
        // 10dp of padding on the left, right and bottom, with clipToPadding false, lets items
        // scroll through the padding. Spacing between rows comes from the item decoration instead.
        binding.srlInclude.rvList.setPadding(padding, 0, padding, padding);
        binding.srlInclude.rvList.setClipToPadding(false);

        // Binding is overridden so every row gets a click handler from bindItem after its own
        // convert. executePendingBindings then applies the data immediately instead of on the next
        // frame.
        BaseMultItemRvBindingAdapter<ItemBase> adapter = new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
            @Override
            public void onBindViewHolder(@NonNull BaseBindingViewHolder<ViewDataBinding> holder, int position) {
                ItemBase item = items.get(position);
                item.convert(holder, position);
                ViewDataBinding binding = holder.getBinding();
                bindItem(item, binding);
                binding.executePendingBindings();
            }
        };

        // The part connects the multi-type adapter and the view model to the swipe-refresh
        // include.
        SrlCommonPart<NetplaySeriesVM, ItemBase> part = new SrlCommonPart<>(context, activity, hostFragment, viewModel);
        part.setMult(true).setMultAdapter(adapter).attachBinding(binding.srlInclude);
    }

    /**
     * Dispatches by item class. The all-rooms tile opens the series room list, and a game tile
     * captures its game for onGameItemClick. Other item types get no click handler here.
     */
    public final void bindItem(ItemBase item, ViewDataBinding binding) {
        if (item instanceof NetplaySeriesAllRoomItem) {
            ClickUtils.applyGlobalDebouncing(binding.getRoot(), this::onAllRoomsClick);
            return;
        }
        if (item instanceof NetplaySeriesGameItem) {
            AppJsonSimulator gameItem = ((NetplaySeriesGameItem) item).getGame();
            ClickUtils.applyGlobalDebouncing(binding.getRoot(), v -> onGameItemClick(gameItem, v));
        }
    }

    private void onFilterClick(View v) {
        showFilterDialog();
    }

    /**
     * Skipped when the child fragment manager has already saved state, since showing a dialog
     * after that throws.
     */
    public final void showFilterDialog() {
        if (getChildFragmentManager().isStateSaved()) {
            return;
        }
        // Core types are fetched again on every filter tap, and the result arrives in
        // showCoreTypeFilter.
        viewModel.fetchCoreTypes((success, coreTypes) -> showCoreTypeFilter(success, coreTypes));
    }

    private void showCoreTypeFilter(boolean success, List<NetPlaySimulatorCoreType> coreTypes) {
        // Checked again because the fetch is asynchronous: the fragment may have been detached, or
        // its state saved, in the meantime.
        if (!isAdded() || getChildFragmentManager().isStateSaved()) {
            return;
        }
        // A failed fetch, a null list and an empty list are all treated the same way and only show
        // a toast.
        if (!success || coreTypes == null || coreTypes.isEmpty()) {
            ToastHelper.showIfNotEmpty("筛选条件加载失败，请稍后重试");
            return;
        }
        // A dialog already shown under the same tag is reused and refreshed with the new list and
        // the current core type, rather than a second one being stacked on top.
        NetplayCoreTypeFilterDialogFragment dialogFragment = (NetplayCoreTypeFilterDialogFragment) getChildFragmentManager()
                .findFragmentByTag(FILTER_DIALOG_TAG);
        if (dialogFragment == null) {
            dialogFragment = new NetplayCoreTypeFilterDialogFragment();
        }
        dialogFragment.updateData(coreTypes, viewModel.getCoreType());
        dialogFragment.setOnCoreTypeSelectedListener(v -> onCoreTypeSelected(v));
        dialogFragment.show(getChildFragmentManager(), FILTER_DIALOG_TAG);
    }

    private void onCoreTypeSelected(String coreType) {
        // The loading page is shown before the chosen core type is stored in the view model.
        showLoadingPage();
        viewModel.setCoreType(coreType);
    }

    private void onBackClick(View v) {
        simulatorHost.goBack();
    }

    private void onSearchClick(View v) {
        simulatorHost.navigate("netplay_room_search", null);
    }

    private void onGameItemClick(AppJsonSimulator game, View v) {
        // In select-game mode the chosen game id is posted on the bus tag for whoever opened this
        // screen, and the screen then closes itself.
        if (selectGameMode) {
            BusUtils.post("netplay_simulator_app_id_tag", game.getId());
            ((NetplayNavigator) requireActivity()).goBack();
            return;
        }
        // Otherwise the room list is opened for this game, with its id under appId and its name
        // under the series-name key.
        Bundle bundle = new Bundle();
        bundle.putInt("appId", game.getId());
        bundle.putString(ARG_SERIES_NAME, game.getName());
        simulatorHost.navigate("netplay_room_list", bundle);
    }

    private void onAllRoomsClick(View v) {
        // Opens the room list for the whole series, passing the view model's page index under
        // series_id along with the series name.
        Bundle bundle = new Bundle();
        bundle.putInt("series_id", viewModel.getPageIndex());
        bundle.putString(ARG_SERIES_NAME, viewModel.getSeriesName());
        simulatorHost.navigate("netplay_room_list", bundle);
    }
}
