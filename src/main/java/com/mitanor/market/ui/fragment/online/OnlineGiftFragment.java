/*
 * Shows online game gift entries in the same shared fragment_online_event layout as the event
 * list, but with the item_rv_online_game_gift row and no sticky group headers. initView creates an
 * SrlCommonPart; onLazyLoad then sets a white background and a linear layout on the list, passes
 * the part a download-aware adapter over the view model's items, and starts loading. onRetry shows
 * the loading page and resets paging.
 */
package com.mitanor.market.ui.fragment.online;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentOnlineEventBinding;
import com.mitanor.market.databinding.ItemRvOnlineGameGiftBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.online.OnlineGiftVM;

import viewmodel.BaseVM;
public class OnlineGiftFragment extends BaseDownloadFragment<FragmentOnlineEventBinding, OnlineGiftVM> {
    /**
     * Holds null until initView assigns it, and onLazyLoad calls it directly, so initView has to
     * run first.
     */
    public SrlCommonPart header;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_event;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // This fragment uses SrlCommonPart rather than the header part the other two lists use,
        // and its chained setter below is setMult rather than setMultItem.
        header = new SrlCommonPart<>(context, activity, viewModel);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.srlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created inline and given straight to the part, so the fragment keeps no
        // reference to it; nothing else here reads its items.
        header.setMult(false).
                setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvOnlineGameGiftBinding, BaseVM, OnlineGameEventInfo>(R.layout.item_rv_online_game_gift, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvOnlineGameGiftBinding> holder, OnlineGameEventInfo onlineGameEventInfo, int position) {
                        super.onBindItemView(holder, onlineGameEventInfo, position);
                        ItemRvOnlineGameGiftBinding itemRvOnlineGameGiftBinding = holder.getBinding();
                        AppJson app = onlineGameEventInfo.getApp();
                        ViewUtils.setLabel(itemRvOnlineGameGiftBinding.gameTitleText, app.getTitle(), app.getTitleColor());
                        // The whole row is the tap target, and the detail screen opens with the id
                        // and type of that row's app.
                        ClickUtils.applyGlobalDebouncing(holder.itemView, v -> {
                            NewAppDetailActivity.launch(app.getId(), app.getType());
                        });
                        // Because this runs on every bind, a recycled holder's download button
                        // follows the app of the row it now shows.
                        bindDownloadHelper(retroViewData, holder, itemRvOnlineGameGiftBinding.downloadButton, onlineGameEventInfo.getApp());
                    }
                })
                .attachBinding(binding.srlCommon);
        // showLoadingPage runs before the load, matching onRetry.
        showLoadingPage();
        viewModel.loadData();
    }
}
