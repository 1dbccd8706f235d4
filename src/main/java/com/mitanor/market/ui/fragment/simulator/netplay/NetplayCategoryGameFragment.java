/*
 * Shows a two-column grid of games for one category and lets the user move on to a game's room
 * list, to room search, or back. onCreate2 reads the category name and core type from the
 * arguments into NetplaySeriesVM and takes the hosting activity as the NetplayNavigator. initView
 * builds the grid and hands a multi-type adapter over the view model's items to SrlCommonPart. The
 * first load starts in onLazyLoad. The filter button fetches core-type options asynchronously,
 * then shows or reuses a tagged dialog, and a choice there is written back as the view model's
 * sort key.
 */
package com.mitanor.market.ui.fragment.simulator.netplay;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNetplayCategoryGameBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.activity.simulator.netplay.NetplayNavigator;
import com.mitanor.market.ui.dialog.NetplayCoreTypeFilterDialogFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.simulator.netplay.NetplaySeriesVM;
import com.mitanor.market.viewmodel.rv.item.netplay.NetplaySeriesGameItem;
import com.mitanor.market.widget.recyclerview.GridTopSpacingItemDecoration;

import app.storage2.ToastHelper;

import java.util.List;

/**
 * 分类游戏列表页。
 */
public class NetplayCategoryGameFragment extends BaseFragment<FragmentNetplayCategoryGameBinding, NetplaySeriesVM> {
    public static final String KEY_CATEGORY_ID = "category_id";
    public static final String KEY_CATEGORY_NAME = "category_name";
    public static final String DEFAULT_CATEGORY_NAME = "分类游戏";
    public static final String KEY_CATEGORY_CORE_TYPE = "category_core_type";
    /**
     * Tag the filter dialog is added under in the child fragment manager, so a later open finds
     * and reuses that instance instead of adding a second one.
     */
    public static final String TAG_LANGUAGE_FILTER = "netplay_language_filter";
    /**
     * Shared by the layout manager and the item decoration, so the spacing is computed for the
     * same number of columns that are laid out.
     */
    public static final int GRID_SPAN_COUNT = 2;
    /**
     * The hosting activity, cast in onCreate2; a host that does not implement NetplayNavigator
     * fails there with a ClassCastException.
     */
    public NetplayNavigator navigator;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_netplay_category_game;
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
        Bundle args = getArguments();
        // A missing bundle, a missing key or an explicit null value all fall back to the default
        // name.
        String name = args != null ? args.getString(KEY_CATEGORY_NAME, DEFAULT_CATEGORY_NAME) : DEFAULT_CATEGORY_NAME;
        String coreType = args == null ? "" : args.getString(KEY_CATEGORY_CORE_TYPE, "");
        // The core type goes in last and is normalized to an empty string, so the view model never
        // receives null for it.
        viewModel.applyState(0, name, null, 0, false,
                true, coreType == null ? "" : coreType);
        navigator = (NetplayNavigator) requireActivity();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // A retry only resets the view model's paging; any reload after that is up to the view
        // model.
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The loading view is shown before the first series request, which runs once when the page
        // is first made visible.
        showLoading();
        viewModel.loadSeries();
    }

    @Override
    public void initView() {
        super.initView();
        initLoadService(binding.clList);
        // Reads the name that onCreate2 stored in the view model, so the title depends on
        // onCreate2 having run first.
        binding.tvTitle.setText(viewModel.getSeriesName());
        // The back icon is wired to a handler that goes back through the navigator; global
        // debouncing shares one window across all globally debounced views, so quick taps on
        // different buttons are also suppressed.
        ClickUtils.applyGlobalDebouncing(binding.ivBack, this::onCreateRoomClick);
        ClickUtils.applyGlobalDebouncing(binding.btnGoSearch, this::onRoomSearchClick);
        ClickUtils.applyGlobalDebouncing(binding.ivFilter, this::onFilterClick);
        int gridHorizontalPadding = SizeUtils.dp2px(10.0F);
        int gridVerticalPadding = SizeUtils.dp2px(10.0F);
        int gridSpacing = SizeUtils.dp2px(10.0F);
        binding.srlCommon.rvList.setLayoutManager(new GridLayoutManager(context, GRID_SPAN_COUNT));
        binding.srlCommon.rvList.setHasFixedSize(true);
        binding.srlCommon.rvList.addItemDecoration(new GridTopSpacingItemDecoration(GRID_SPAN_COUNT, gridSpacing));
        // Horizontal and bottom padding are 10dp and the top padding is 0; clipToPadding false
        // lets rows scroll through the bottom padding instead of being cut at its edge.
        binding.srlCommon.rvList.setPadding(gridHorizontalPadding, 0, gridHorizontalPadding, gridVerticalPadding);
        binding.srlCommon.rvList.setClipToPadding(false);
        // onBindViewHolder is overridden so that each bind also attaches the row's click handler
        // through bindItem; executePendingBindings then applies the data binding at once, so a
        // recycled row does not show its old data for a frame.
        BaseMultItemRvBindingAdapter adapter = new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
            @Override
            public void onBindViewHolder(@NonNull BaseBindingViewHolder<ViewDataBinding> holder, int position) {
                ItemBase itemBase = items.get(position);
                itemBase.convert(holder, position);
                bindItem(itemBase, holder.getBinding());
                holder.getBinding().executePendingBindings();
            }
        };
        new SrlCommonPart<>(context, activity, hostFragment, viewModel)
                .setMult(true)
                .setMultAdapter(adapter)
                .attachBinding(binding.srlCommon);
    }

    /**
     * Only NetplaySeriesGameItem rows become clickable, and other item types are left as they are.
     * The listener is set again on every bind and captures the game at the current position, so a
     * recycled view never keeps the previous row's game.
     */
    public final void bindItem(ItemBase<?> itemBase, ViewDataBinding itemBinding) {
        if (itemBase instanceof NetplaySeriesGameItem) {
            AppJsonSimulator game = ((NetplaySeriesGameItem) itemBase).getGame();
            ClickUtils.applyGlobalDebouncing(itemBinding.getRoot(), v -> onSimulatorClick(game, v));
        }
    }

    private void onSimulatorClick(AppJsonSimulator game, View v) {
        Bundle bd = new Bundle();
        // The room list destination receives the game's id under appId and its name under
        // series_name.
        bd.putInt("appId", game.getId());
        bd.putString("series_name", game.getName());
        navigator.navigate("netplay_room_list", bd);
    }

    private void onRoomSearchClick(View v) {
        navigator.navigate("netplay_room_search", null);
    }

    private void onCreateRoomClick(View v) {
        navigator.goBack();
    }

    private void onFilterClick(View v) {
        showLanguageFilter();
    }

    /**
     * Returns silently when the fragment is detached or its state is already saved, because
     * showing a dialog after onSaveInstanceState throws an IllegalStateException.
     */
    public final void showLanguageFilter() {
        if (!isAdded()) {
            return;
        }
        if (getChildFragmentManager().isStateSaved()) {
            return;
        }
        viewModel.fetchCoreTypeOptions(this::onFilterLoaded);
    }

    private void onFilterLoaded(boolean success, List options) {
        // The same guards are repeated because the options arrive asynchronously, and the fragment
        // may have been detached or saved in the meantime.
        if (!isAdded()) {
            return;
        }
        if (getChildFragmentManager().isStateSaved()) {
            return;
        }
        // A failure, a null list or an empty list all end in a toast, and no dialog is shown.
        if (!success || options == null || options.isEmpty()) {
            ToastHelper.showIfNotEmpty("筛选条件加载失败，请稍后重试");
            return;
        }
        // Looks up a dialog already added under the tag, so it is refreshed and reused instead of
        // stacked.
        NetplayCoreTypeFilterDialogFragment dialog =
                (NetplayCoreTypeFilterDialogFragment) getChildFragmentManager()
                        .findFragmentByTag(TAG_LANGUAGE_FILTER);
        if (dialog == null) {
            dialog = new NetplayCoreTypeFilterDialogFragment();
        }
        dialog.setDialogTitle("游戏语言");
        // The current sort key is passed along with the options, together with the options to
        // list.
        dialog.updateData(options, viewModel.getSortKey());
        dialog.setOnCoreTypeSelectedListener(this::onCoreTypeSelected);
        dialog.show(getChildFragmentManager(), TAG_LANGUAGE_FILTER);
    }

    private void onCoreTypeSelected(String coreType) {
        // The loading view is shown before the key changes; this fragment starts no reload itself,
        // so what follows depends on setSortKey.
        showLoading();
        viewModel.setSortKey(coreType);
    }
}
