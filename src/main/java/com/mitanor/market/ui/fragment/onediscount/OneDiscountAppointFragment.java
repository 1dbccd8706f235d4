/*
 * Shows a paged list of game events in a pull-to-refresh RecyclerView, with each row showing the
 * app's labels, title, name and a download button, under sticky headers built from each event's
 * start-time text. Setup is split in two. initView hands the refresh layout and recycler view to
 * the view model and creates the refresh header part. onLazyLoad, which dereferences that part,
 * builds the adapter over the view model's item list, adds the sticky decoration and scroll
 * listener, and starts the first load. Scrolling asks the view model for a reset or the next page,
 * gated by its loading flag, and a login redraws all rows after a delay.
 */
package com.mitanor.market.ui.fragment.onediscount;

import app.ui.list.ItemViewProvider;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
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
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentOnlineNewGameDynamicBinding;
import com.mitanor.market.databinding.ItemRvOneDiscountAppointChildBinding;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlcommonClassicsHeaderPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.onediscount.OneDiscountNewGameVM;
import com.mitanor.market.widget.recyclerview.AppointedStickyDecoration;

import viewmodel.BaseVM;

public class OneDiscountAppointFragment extends BaseDownloadFragment<FragmentOnlineNewGameDynamicBinding, OneDiscountNewGameVM> {

    /**
     * Null until initView runs; onLazyLoad attaches it to the refresh layout, so calling
     * onLazyLoad first would throw.
     */
    public SrlcommonClassicsHeaderPart refreshHeader;
    /**
     * Null until onLazyLoad; the sticky header provider reads its item count and items, so header
     * lookups depend on it being set.
     */
    public BaseRecyclerViewDownloadBindingAdapter adapter;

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
        viewModel.setType(1);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        // Shows the loading page before resetPaging, the same view model call the scroll listener
        // makes when scrolling up near the top.
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.srlCommon.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseRecyclerViewDownloadBindingAdapter<ItemRvOneDiscountAppointChildBinding, BaseVM<?>, OnlineGameEventInfo>(R.layout.item_rv_one_discount_appoint_child, viewModel.getItems(), false) {

            // Caps gameName so that it and the title label fit in the measured width of sTitleEnd:
            // the cap is that width minus the title width, e.g. 600 px minus 120 px gives 480 px.
            // If the app's title is empty, the title width counts as 0 even if the view still
            // measures wider, so the name may use the full 600 px.
            private void adjustTitleWidth(ItemRvOneDiscountAppointChildBinding binding, OnlineGameEventInfo onlineGameEventInfo) {
                // 计算宽度
                int titleWidth = binding.gameTitle.getMeasuredWidth();
                if (titleWidth > 0 && TextUtils.isEmpty(onlineGameEventInfo.getApp().getTitle())) {
                    titleWidth = 0;
                }
                int sTitleEndWidth = binding.sTitleEnd.getMeasuredWidth();
                binding.gameName.setMaxWidth(sTitleEndWidth - titleWidth);
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOneDiscountAppointChildBinding> holder, OnlineGameEventInfo onlineGameEventInfo, int position) {
                super.onBindItemView(holder, onlineGameEventInfo, position);
                ItemRvOneDiscountAppointChildBinding binding = holder.getBinding();
                ViewUtils.setupGameLabels(onlineGameEventInfo.getApp().getCategories(), binding.includeGameLabel);
                ViewUtils.setLabel(binding.gameTitle, onlineGameEventInfo.getApp().getTitle(), onlineGameEventInfo.getApp().getTitleColor());

                // Posted so it runs after layout, when the measured widths reflect the label just
                // set; measuring here could read sizes left from a previous binding, or 0.
                binding.sTitleEnd.post(() -> adjustTitleWidth(binding, onlineGameEventInfo));

                // Global debouncing keeps quick repeated taps from launching the detail screen
                // more than once.
                ClickUtils.applyGlobalDebouncing(binding.gameLayout, v -> onAppClick(onlineGameEventInfo, v));
                // Links this row's download progress button to the row's app through the inherited
                // helper.
                bindDownloadHelper(retroViewData, holder, binding.dpbGame, onlineGameEventInfo.getApp());
            }

            private void onAppClick(OnlineGameEventInfo onlineGameEventInfo, View v) {
                NewAppDetailActivity.launch(onlineGameEventInfo.getApp().getId(), onlineGameEventInfo.getApp().getType());
            }
        };
        binding.srlCommon.recyclerView.addItemDecoration(AppointedStickyDecoration.Builder.create(new ItemViewProvider() {

            @Override
            public View getItemView(int position) {
                // Inflates a new header view for each in-range position and returns null past the
                // end of the list.
                return adapter.getItemCount() > position ? getLayoutInflater().inflate(R.layout.item_rv_online_dynamic_header, null, false) : null;
            }

            @Override
            public String getLabel(int position) {
                // The label is the event's start-time text followed by "上线", or null past the end
                // of the list.
                return adapter.getItemCount() > position ? ((OnlineGameEventInfo) adapter.getItems().get(position)).getStartAtText() + "上线" : null;
            }
        })
                .groupHeight(SizeUtils.dp2px(36.0F)) // 设置高度
                .firstTextColor(ContextCompat.getColor(context, R.color.green_31BC63)) // 设置第一个分组头部的字体颜色
                .textColor(ContextCompat.getColor(context, R.color.black_3)) // 设置字体颜色
                .textSize(getContext().getResources().getDimensionPixelSize(R.dimen.text_size_15))
                .leftMargin(SizeUtils.dp2px(20.0F)) // 设置左边距
                .firstBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8)) // 设置第一个分组头部的背景颜色
                .background(ContextCompat.getColor(context, R.color.grey_F8))
                .build());
        binding.srlCommon.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrolled(	@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager set in onLazyLoad; a null manager
                // skips both checks.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager == null) return;
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // 滚动到顶部或底部附近且未在加载时，加载数据
                if (dy < 0 && !viewModel.isLoading() && firstVisibleItem <= 15) {
                    viewModel.setLoading(true);
                    viewModel.resetPaging();
                }

                // Requests the next page near the end. For example, with 40 items and the last
                // visible row at 25, 40 <= 40 holds. Because the block above sets the flag first,
                // both requests never fire on the same event.
                if (!viewModel.isLoading() && totalItemCount <= (lastVisibleItem + 15)) {
                    viewModel.setLoading(true);
                    viewModel.setLoadMoreMode();
                }
            }
        });
        refreshHeader.setMultItem(false).setRecyclerAdapter(adapter).attachBinding(binding.srlCommon);
        showLoadingPage();
        viewModel.loadData();
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.setRefreshLayout(binding.srlCommon.refreshLayout);
        viewModel.setRecyclerView(binding.srlCommon.recyclerView);
        refreshHeader = new SrlcommonClassicsHeaderPart<>(context, activity, viewModel);
        binding.srlCommon.refreshLayout.setDragRate(0.5f);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void userIsLogined(User login) {
        super.userIsLogined(login);
        // Waits 300 ms, then re-binds every row so rows reflect the login.
        new Handler().postDelayed(this::refreshAdapter, 300L);
    }

    private void refreshAdapter() {
        // Calls notifyDataSetChanged on the recycler view's current adapter; if no adapter has
        // been set yet, getAdapter returns null and this throws.
        binding.srlCommon.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_new_game_dynamic;
    }
}
