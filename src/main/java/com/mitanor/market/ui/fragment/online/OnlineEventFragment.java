/*
 * Shows online game event entries from the view model's item list, grouped under sticky headers
 * whose label is each item's start text followed by a fixed suffix. initView creates the header
 * part, and onLazyLoad then builds the adapter, adds the sticky decoration, hands the adapter to
 * the header part and starts the first load, so initView must run before onLazyLoad. Each row
 * shows the app title, opens the app detail screen on a debounced tap and binds its download
 * button through bindDownloadHelper.
 */
package com.mitanor.market.ui.fragment.online;

import app.ui.list.ItemViewProvider;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.widget.recyclerview.AppointedStickyDecoration;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentOnlineEventBinding;
import com.mitanor.market.databinding.ItemRvOnlineGameEventBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlcommonClassicsHeaderPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.online.OnlineEventVM;

import viewmodel.BaseVM;
public class OnlineEventFragment extends BaseDownloadFragment<FragmentOnlineEventBinding, OnlineEventVM> {

    /**
     * Holds null until initView assigns it; onLazyLoad calls setMultItem on it, so it must already
     * be set by then.
     */
    public SrlcommonClassicsHeaderPart header;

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
        header = new SrlcommonClassicsHeaderPart<>(context, activity, viewModel);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // showLoadingPage comes before the paging reset, in the same order onLazyLoad uses before
        // loadData.
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.srlCommon
                .rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is backed by viewModel.getItems() and gets true as its third argument, the
        // same as the gift list and unlike the new-game dynamic list, which passes false.
        BaseRecyclerViewDownloadBindingAdapter<ItemRvOnlineGameEventBinding, BaseVM, OnlineGameEventInfo> adapter = new BaseRecyclerViewDownloadBindingAdapter<ItemRvOnlineGameEventBinding, BaseVM, OnlineGameEventInfo>(R.layout.item_rv_online_game_event, viewModel.getItems(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOnlineGameEventBinding> holder, OnlineGameEventInfo onlineGameEventInfo, int position) {
                super.onBindItemView(holder, onlineGameEventInfo, position);
                ItemRvOnlineGameEventBinding itemRvOnlineGameEventBinding = holder.getBinding();
                AppJson app = onlineGameEventInfo.getApp();
                ViewUtils.setLabel(itemRvOnlineGameEventBinding.gameTitleText, app.getTitle(), app.getTitleColor());
                // Global debouncing ignores further taps inside the debounce window, so a quick
                // double tap launches the detail screen once.
                ClickUtils.applyGlobalDebouncing(holder.itemView, v -> {
                    NewAppDetailActivity.launch(app.getId(), app.getType());
                });
                // This runs on every bind, so a recycled holder gets the new row's app for its
                // download button rather than keeping the previous one.
                bindDownloadHelper(retroViewData, holder, itemRvOnlineGameEventBinding.downloadButton, onlineGameEventInfo.getApp());
            }
        };
        // Group height and left margin are given in dp and converted to pixels, so 36dp becomes
        // 108px on a 3.0 density screen; the text size is read in pixels from a dimension
        // resource.
        binding.srlCommon.rvList.addItemDecoration(AppointedStickyDecoration.Builder.create(new ItemViewProvider() {
            @Override
            public String getLabel(int position) {
                // The bound check keeps get(position) from throwing; with 5 items, position 5 or
                // higher gets a null label.
                if (adapter.getItemCount() > position) {
                    OnlineGameEventInfo onlineGameEventInfo = adapter.getItems().get(position);
                    // Every item gets the literal suffix 上线, so two rows with equal start text
                    // produce equal labels.
                    return onlineGameEventInfo.getStartAtText() + "上线";
                } else {
                    return null;
                }
            }

            @Override
            public View getItemView(int position) {
                // The header view is inflated with no parent and attachToRoot false, and it uses
                // the same out-of-range check as getLabel, returning null past the last item.
                return adapter.getItemCount() > position ? getLayoutInflater().inflate(R.layout.item_rv_online_dynamic_header, null, false) : null;
            }
        }).groupHeight(SizeUtils.dp2px(36.0f))
                .textColor(ContextCompat.getColor(context, R.color.black_3))
                .textSize(getContext().getResources().getDimensionPixelSize(R.dimen.text_size_15))
                .leftMargin(SizeUtils.dp2px(20.0f))
                .background(ContextCompat.getColor(context, R.color.grey_F8))
                .build());
        // The adapter reaches the header part only after the decoration has been added to the
        // list.
        header.setMultItem(false)
                .setRecyclerAdapter(adapter)
                .attachBinding(binding.srlCommon);
        // This is the same order as onRetry: showLoadingPage first, then the load.
        showLoadingPage();
        viewModel.loadData();
    }
}
