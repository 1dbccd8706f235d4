/*
 * Shows a paged, pull-to-refresh list of online app update rows. The list's type comes from the
 * fragment arguments, and its language, size and game-type filters can be changed from outside.
 * onCreate2 sets the type, initView builds the adapter through SrlCommonPart, and onLazyLoad shows
 * the loading page and requests the first list. Retries and setFilters both restart paging after
 * showing the loading page. Bound rows record their holder in the inherited holder map by app id,
 * and recycled rows unbind their ItemDownloadHelper.
 */
package com.mitanor.market.ui.fragment.home;

import android.os.Bundle;

import adapter.item.ItemBase;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvOnlineAppUpdateBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.home.OnlineAppUpdateListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.home.ItemOnlineAppUpdate;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

/**
 * 新游速览 - 新游列表
 */
public class OnlineAppUpdateListFragment extends BaseDownloadFragment<FragmentNewGameGlanceBinding, OnlineAppUpdateListVM> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_game_glance;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        // Returns the fixed id 185. Unlike the other two home lists, this does not bind the view
        // model into the layout; SrlCommonPart receives the cast view model instead.
        return 185;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, the type keeps its current value. With arguments that lack the
        // home_new_game_child_type key, the type becomes 2.
        if (bundle == null) return;
        viewModel.getType().set(bundle.getInt("home_new_game_child_type", 2));
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    public void setFilters(int langType, int sizeType, int gameType) {
        // Calls made before the view model exists are dropped, not kept for later, so filters
        // passed that early have no effect.
        if (viewModel == null) return;
        // All three filters are set before showLoadingPage and resetPaging, so paging restarts only once
        // for the whole combination.
        viewModel.getLangType().set(langType);
        viewModel.getSizeType().set(sizeType);
        viewModel.getGameType().set(gameType);
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // showLoadingPage runs before requestAppList, the same order retry and filter changes use with
        // resetPaging.
        showLoadingPage();
        viewModel.requestAppList();
    }

    @Override
    public void initView() {
        super.initView();
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // The part receives hostFragment rather than this fragment, and the view model cast to
        // SrlCommonVM. The cast throws ClassCastException unless OnlineAppUpdateListVM is an
        // SrlCommonVM.
        new SrlCommonPart<>(context, activity, hostFragment, (SrlCommonVM) viewModel)
                .setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseBindingViewHolder<ViewDataBinding> holder, int position) {
                        super.onBindViewHolder(holder, position);
                        ViewDataBinding binding = holder.getBinding();
                        // Only ItemRvOnlineAppUpdateBinding rows are tracked. The item at that
                        // position is cast to ItemOnlineAppUpdate, and its app is read through
                        // getAppField rather than getAppJson.
                        if (binding instanceof ItemRvOnlineAppUpdateBinding) {
                            ItemOnlineAppUpdate o = (ItemOnlineAppUpdate) items.get(position);
                            AppJson appJson = o.getAppField().get();
                            if (appJson != null) {
                                // The holder's earlier entry is dropped and the holder is recorded
                                // under the app id it now shows.
                                BaseBindingViewHolder.putLatest(getHolderMap(OnlineAppUpdateListFragment.this), appJson.getId(), holder);
                            }
                        }
                    }

                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> binding) {
                        super.onViewRecycled(binding);
                        ViewDataBinding itemBinding = binding.getBinding();
                        // A recycled row whose root tag is an ItemDownloadHelper has that helper
                        // unbound before reuse; other rows are skipped.
                        if (itemBinding != null && itemBinding.getRoot().getTag() != null
                                && itemBinding.getRoot().getTag() instanceof ItemDownloadHelper) {
                            ItemDownloadHelper itemDownloadHelper = (ItemDownloadHelper) itemBinding.getRoot().getTag();
                            itemDownloadHelper.unBind();
                        }
                    }
                })
                .attachBinding(binding.srlCommon);
        // The decoration is added after attachBinding, and with 1 where the other home lists pass 0.5f.
        binding.srlCommon.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px((float) 1), ContextCompat.getColor(context, R.color.grey_F8)));
    }

    /**
     * Returns this fragment's own inherited retroViewData map, filled by onBindViewHolder with
     * holders keyed by app id.
     */
    public static SparseArrayCompat getHolderMap(OnlineAppUpdateListFragment holderMapForCheck) {
        return holderMapForCheck.retroViewData;
    }
}
