/*
 * Shows online game entries whose header labels depend on an integer type read from the
 * online_app_type argument, with sticky date headers and scroll-driven paging. onCreate2 copies
 * the type into the view model and creates a main-thread Handler. initView passes the refresh
 * layout and recycler view to the view model and creates the header part. onLazyLoad builds the
 * adapter, the sticky decoration and a scroll listener, then reloads items. The view model's
 * loading flag is shared by the scroll listener and the loads it starts.
 */
package com.mitanor.market.ui.fragment.online;

import app.ui.list.ItemViewProvider;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentOnlineNewGameDynamicBinding;
import com.mitanor.market.databinding.ItemRvOnlineDynamicBinding;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlcommonClassicsHeaderPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.online.OnlineNewGameDynamicVM;
import com.mitanor.market.widget.recyclerview.AppointedStickyDecoration;

import viewmodel.BaseVM;
/**
 * 说明:新游动态
 */

public class OnlineNewGameDynamicFragment extends BaseDownloadFragment<FragmentOnlineNewGameDynamicBinding, OnlineNewGameDynamicVM> {
    /**
     * Assigned in onCreate2 and bound to the main looper.
     */
    public Handler handler;
    /**
     * Kept as a field because the decoration's provider reads its item count and items; it is null
     * until onLazyLoad assigns it.
     */
    public BaseRecyclerViewDownloadBindingAdapter<ItemRvOnlineDynamicBinding, BaseVM, OnlineGameEventInfo> adapter;
    public SrlcommonClassicsHeaderPart header;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_new_game_dynamic;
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
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The type is set only when the key is present; otherwise the view model keeps
            // whatever type it already had. The default of 0 applies only when the stored value is
            // not an int.
            if (arguments.containsKey("online_app_type")) {
                viewModel.setType(arguments.getInt("online_app_type", 0));
            }
        }
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void initView() {
        super.initView();
        // The view model holds both views before onLazyLoad starts any load.
        viewModel.setRefreshLayout(binding.srlCommon.refreshLayout);
        viewModel.setRecyclerView(binding.srlCommon.recyclerView);
        header = new SrlcommonClassicsHeaderPart<>(context, activity, viewModel);
        binding.srlCommon.refreshLayout.setDragRate(0.5f);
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
        binding.srlCommon.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // It passes false as its third argument, where the event and gift lists pass true.
        adapter = new BaseRecyclerViewDownloadBindingAdapter<ItemRvOnlineDynamicBinding, BaseVM, OnlineGameEventInfo>(R.layout.item_rv_online_dynamic, viewModel.getItems(), false) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOnlineDynamicBinding> holder, OnlineGameEventInfo onlineGameEventInfo, int position) {
                super.onBindItemView(holder, onlineGameEventInfo, position);
                ItemRvOnlineDynamicBinding itemRvOnlineDynamicBinding = holder.getBinding();
                ViewUtils.setupGameLabels(onlineGameEventInfo.getApp().getCategories(), itemRvOnlineDynamicBinding.includeGameLabel);
                ViewUtils.setLabel(itemRvOnlineDynamicBinding.gameTitle, onlineGameEventInfo.getApp().getTitle(), onlineGameEventInfo.getApp().getTitleColor());
                // Posting defers the measurement until after layout, when measured widths are
                // known. The name is capped at the width of titleEnd minus the width of the title:
                // with titleEnd at 600px and the title at 200px, the cap is 400px. When the title
                // text is empty, its width counts as 0 and the name can use all 600px.
                itemRvOnlineDynamicBinding.titleEnd.post(() -> {
                    int measuredWidth = itemRvOnlineDynamicBinding.gameTitle.getMeasuredWidth();
                    if (measuredWidth > 0) {
                        if (TextUtils.isEmpty(onlineGameEventInfo.getApp().getTitle())) {
                            measuredWidth = 0;
                        }
                    }
                    itemRvOnlineDynamicBinding.gameName.setMaxWidth(itemRvOnlineDynamicBinding.titleEnd.getMeasuredWidth() - measuredWidth);
                });
                // Only gameLayout responds to taps here, while the gift and event lists make the
                // whole row tappable.
                ClickUtils.applyGlobalDebouncing(itemRvOnlineDynamicBinding.gameLayout, v -> {
                    NewAppDetailActivity.launch(onlineGameEventInfo.getApp().getId(), onlineGameEventInfo.getApp().getType());
                });
                bindDownloadHelper(retroViewData, holder, itemRvOnlineDynamicBinding.downloadGameButton, onlineGameEventInfo.getApp());
            }
        };
        // The first group gets its own text colour; its background is set to the same grey as the
        // other groups, so only the text colour sets it apart.
        binding.srlCommon.recyclerView
                .addItemDecoration(AppointedStickyDecoration.Builder.create(new ItemViewProvider() {
                    @Override
                    public String getLabel(int position) {
                        // As in the event list, positions at or past the item count get a null
                        // label instead of an index error.
                        if (adapter.getItemCount() > position) {
                            OnlineGameEventInfo onlineGameEventInfo = adapter.getItems().get(position);
                            // Type 0 uses the start text alone, type 1 appends 上线, and every other
                            // type appends 新事件.
                            return viewModel.getType() == 0 ? onlineGameEventInfo.getStartAtText() : (viewModel.getType() == 1 ? onlineGameEventInfo.getStartAtText() + "上线" : (onlineGameEventInfo.getStartAtText() + "新事件"));
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public View getItemView(int position) {
                        return adapter.getItemCount() > position ? getLayoutInflater().inflate(R.layout.item_rv_online_dynamic_header, null, false) : null;
                    }
                }).groupHeight(SizeUtils.dp2px(36.0f))
                        .firstTextColor(ContextCompat.getColor(context, R.color.green_31BC63))
                        .textColor(ContextCompat.getColor(context, R.color.black_3))
                        .textSize(getContext().getResources().getDimensionPixelSize(R.dimen.text_size_15))
                        .leftMargin(SizeUtils.dp2px(20.0f))
                        .firstBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8))
                        .background(ContextCompat.getColor(context, R.color.grey_F8))
                        .build());
        binding.srlCommon.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                // The cast and this null check rely on onLazyLoad setting a LinearLayoutManager
                // before the listener is added.
                if (layoutManager == null) {
                    return;
                }
                int totalItemCount = layoutManager.getItemCount();
                // When no item is visible this returns RecyclerView.NO_POSITION (-1), so the
                // load-more threshold becomes 14 and an empty list still passes 0 <= 14.
                int loadItemPos = layoutManager
                        .findLastVisibleItemPosition();
                //第一个可见的positon
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // The loading flag is set before the request starts. This keeps later scroll
                // callbacks, and the load-more check below, from starting another one. Scrolling
                // up with the first visible position at 15 or less restarts paging from the
                // beginning.
                if (dy < 0 && !viewModel.isLoading() && firstVisibleItemPosition <= 15) {
                    // 标志进行中
                    viewModel.setLoading(true);
                    viewModel.resetPaging();
                }

                // Load-more starts once the last visible position is within 15 of the end. With 40
                // items, reaching position 25 gives 40 <= 40 and switches to load-more mode, while
                // position 24 gives 40 <= 39 and does nothing.
                if (!viewModel.isLoading() && totalItemCount <= loadItemPos + 15) {
                    // 标志进行中
                    viewModel.setLoading(true);
                    viewModel.setLoadMoreMode();
                }
            }
        });
        // The header part gets the same adapter object held in the field, which is the one the
        // decoration's provider reads.
        header.setMultItem(false)
                .setRecyclerAdapter(adapter)
                .attachBinding(binding.srlCommon);
        showLoadingPage();
        // This uses reloadItems, where the other online fragments call loadData.
        viewModel.reloadItems();
    }
}
