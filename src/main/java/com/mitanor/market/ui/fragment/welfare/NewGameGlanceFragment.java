/*
 * Shows a paged list that can mix several row layouts, and keeps each new-game row tied to its
 * current view holder. onLazyLoad sets up the RecyclerView, builds a SrlCommonPart with a
 * multi-item adapter over viewModel.getItems(), attaches it to the srlCommon binding, then shows
 * the loading page and asks the view model to load. While binding, each new-game row records its
 * holder in retroViewData under its app id. When such a row is recycled, the ItemDownloadHelper
 * kept in its root view tag is unbound.
 */
package com.mitanor.market.ui.fragment.welfare;

import adapter.item.ItemBase;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvNewGameClanceBinding;
import com.mitanor.market.databinding.ItemRvRankHorBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.welfare.NewGameGlanceVM;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRvNewGameClance;

/**
 * @Description 新游一览 子界面
 */
public class NewGameGlanceFragment extends BaseDownloadFragment<FragmentNewGameGlanceBinding, NewGameGlanceVM> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_game_glance;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retry repeats the first-load order: showLoadingPage first, then the paging state is reset.
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // 列表
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.srlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        // The part gets the fragment's context, activity, host fragment and view model.
        // setMult(true) is set before the multi-item adapter is supplied, and the adapter works
        // directly on the view model's item list.
        SrlCommonPart srlCommonPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel);
        srlCommonPart.setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {

                    @Override
                    public void bindItemVariables(BaseBindingViewHolder<ViewDataBinding> holder, ItemBase item, int position) {
                        super.bindItemVariables(holder, item, position);
                        // Only rows bound as ItemRvNewGameClanceBinding are recorded in holders. Other
                        // row types stop after the base binding.
                        if (!(holder.getBinding() instanceof ItemRvNewGameClanceBinding)) {
                            return;
                        }
                        // The cast relies on the item at this position being an
                        // ItemRvNewGameClance whenever its binding is ItemRvNewGameClanceBinding.
                        // The instanceof check above keeps other row types from reaching it.
                        ItemRvNewGameClance itemRvNewGameClance = (ItemRvNewGameClance) items.get(position);
                        // getAppJson().get() can yield null. Without an app there is no id to key
                        // the holder on, so nothing is recorded for that row.
                        AppJson appJson = itemRvNewGameClance.getAppJson().get();
                        if (appJson == null) {
                            return;
                        }
                        // 每个应用只记录最近一次绑定的 holder
                        BaseBindingViewHolder.putLatest(retroViewData, appJson.getId(), holder);
                    }

                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                        super.onViewRecycled(holder);
                        ViewDataBinding binding = holder.getBinding();
                        // The helper is found through the row's root view tag. Only a new-game row
                        // whose tag is an ItemDownloadHelper is unbound, so its binding ends
                        // before the holder is reused for another item.
                        if (binding != null && binding instanceof ItemRvNewGameClanceBinding && binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemDownloadHelper) {
                            ((ItemDownloadHelper) binding.getRoot().getTag()).unBind();
                        }
                    }
                });
        // The part is attached only after the adapter is configured, so srlCommon receives a part
        // whose adapter is already set.
        srlCommonPart.attachBinding(binding.srlCommon);

        // The loading page is shown before loadGlance sends the first request.
        showLoadingPage();
        viewModel.loadGlance();
    }
}
