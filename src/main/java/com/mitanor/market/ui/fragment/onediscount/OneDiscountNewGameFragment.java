/*
 * Lists newly opened discounted games, grouped under sticky headers built from each item's
 * start-time text, with pull-to-refresh and paging driven by scrolling. initView gives the view
 * model the refresh layout and recycler view and builds the header part. onLazyLoad then creates a
 * download-aware adapter over the view model's item list, adds the sticky decoration and a scroll
 * listener, attaches the adapter through the header part and starts the first load. The view
 * model's loading flag gates every paging request the scroll listener makes.
 */
package com.mitanor.market.ui.fragment.onediscount;

import app.ui.list.ItemViewProvider;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentOnlineNewGameDynamicBinding;
import com.mitanor.market.databinding.ItemRvOneDiscountNewGameBinding;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.part.SrlcommonClassicsHeaderPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.onediscount.OneDiscountNewGameVM;
import com.mitanor.market.widget.recyclerview.AppointedStickyDecoration;

import viewmodel.BaseVM;

/**
 * @Package: com.mitanor.market.ui.fragment.onediscount
 * @ClassName: OneDiscountNewGameFragment
 * @Description: 一折新开游戏
 */
public class OneDiscountNewGameFragment extends BaseFragment<FragmentOnlineNewGameDynamicBinding, OneDiscountNewGameVM> {

    /**
     * Built in initView and used in onLazyLoad, so initView must run before onLazyLoad.
     */
    public SrlcommonClassicsHeaderPart headerPart;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_new_game_dynamic;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Shows the loading state, then restarts paging through the view model.
        showLoading();
        viewModel.resetPaging();
    }

    /**
     * Assigned in onLazyLoad; the sticky-header provider reads this field on each call rather than
     * capturing a copy.
     */
    public BaseRecylerViewBindingAdapter<ItemRvOneDiscountNewGameBinding, BaseVM<?>, OnlineGameEventInfo> adapter;

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        binding.srlCommon.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseRecyclerViewDownloadBindingAdapter<ItemRvOneDiscountNewGameBinding, BaseVM<?>, OnlineGameEventInfo>(R.layout.item_rv_one_discount_new_game, viewModel.getItems(), false) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOneDiscountNewGameBinding> holder, OnlineGameEventInfo info, int position) {
                super.onBindItemView(holder, info, position);
                ItemRvOneDiscountNewGameBinding binding = holder.getBinding();
                // info.getApp() is dereferenced without a null check here and below, so every item
                // must carry an app.
                ViewUtils.setLabel(binding.tvAppTitle, info.getApp().getTitle(), info.getApp().getTitleColor());
                // Posted so the measured widths come from the finished layout and not from a
                // recycled row's earlier pass.
                binding.sTitleEnd.post(() -> adjustTitleWidth(binding, info));
                ViewUtils.setupGameLabelList(info.getApp().getCategories(), binding.includeGameLabel, R.layout.item_layout_game_label02);

                String imgUrl = info.getApp().getDiscountIconUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    // RGB_565 decoding uses 2 bytes per pixel instead of 4; the image is cached on
                    // disk but skipped in the memory cache.
                    Glide.with(binding.ivGameClassify.getContext())
                            .load(imgUrl)
                            .apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .into(binding.ivGameClassify);
                } else {
                    // Cancels any pending or shown Glide load on this view when the item has no
                    // icon URL.
                    Glide.with(binding.ivGameClassify.getContext()).clear(binding.ivGameClassify);
                }

                // Rebound on every bind so the listener holds this row's item; global debouncing
                // drops rapid repeat taps.
                ClickUtils.applyGlobalDebouncing(binding.clRoot, view -> onItemClick(info, view));
            }

            // Limits the name width so that the title tag still fits beside it
            private void adjustTitleWidth(ItemRvOneDiscountNewGameBinding binding, OnlineGameEventInfo info) {
                int tagWidth = binding.tvAppTitle.getMeasuredWidth();
                if (tagWidth > 0) {
                    tagWidth = TextUtils.isEmpty(info.getApp().getTitle()) ? 0 : tagWidth;
                }
                // Worked case: sTitleEnd 260 px and tag 60 px with a non-empty title give a name
                // max width of 200 px; an empty title lets the name use all 260 px.
                binding.tvAppName.setMaxWidth(binding.sTitleEnd.getMeasuredWidth() - tagWidth);
            }

            private void onItemClick(OnlineGameEventInfo info, View view) {
                NewAppDetailActivity.launch(info.getApp().getId(), info.getApp().getType());
            }
        };
        // Group headers are 36 dp high with a 20 dp text margin; the first header has its own text
        // color, and both backgrounds are the same grey.
        binding.srlCommon.recyclerView.addItemDecoration(AppointedStickyDecoration.Builder
                .create(new ItemViewProvider() {
                    @Override
                    public String getLabel(int position) {
                        // Positions at or past the item count get null, e.g. position 10 in a
                        // 10-item list has no label.
                        if (adapter.getItemCount() > position) {
                            // The label is the item's start-time text with a fixed suffix
                            // appended.
                            return adapter.getItems().get(position).getStartAtText() + "上线";
                        } else
                            return null;
                    }

                    @Override
                    public View getItemView(int position) {
                        if (adapter.getItemCount() > position) {
                            // Inflates a new header view without a parent on every call; no view
                            // is reused here.
                            return getLayoutInflater().inflate(R.layout.item_rv_online_dynamic_header, null, false);
                        } else
                            return null;
                    }
                })
                .groupHeight(SizeUtils.dp2px(36))
                .firstTextColor(ContextCompat.getColor(context, R.color.green_31BC63))
                .textColor(ContextCompat.getColor(context, R.color.black_3))
                .textSize(getContext().getResources().getDimensionPixelSize(R.dimen.text_size_15))
                .leftMargin(SizeUtils.dp2px(20))
                .firstBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8))
                .background(ContextCompat.getColor(context, R.color.grey_F8))
                .build());
        binding.srlCommon.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager set at the top of onLazyLoad; a null
                // manager, before one is attached, ends the callback.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager == null) {
                    return;
                }
                int itemCount = manager.getItemCount();
                int lastVisibleItem = manager.findLastVisibleItemPosition();
                int firstVisibleItem = manager.findFirstVisibleItemPosition();
                // Each trigger sets the loading flag before requesting, so no request starts while
                // the flag is set, and a reset in this callback blocks the load-more check below.
                if (!viewModel.isLoading()) {
                    // Scrolling up within 15 items of the top restarts paging from the beginning.
                    if (dy < 0 && firstVisibleItem <= 15) {
                        viewModel.setLoading(true);
                        viewModel.resetPaging();
                    }
                }
                if (!viewModel.isLoading()) {
                    // Worked case: 40 items with the last visible at position 25 gives 40 <= 40,
                    // so load-more starts; with the last visible at 24 it waits.
                    if (itemCount <= lastVisibleItem + 15) {
                        viewModel.setLoading(true);
                        viewModel.setLoadMoreMode();
                    }
                }
            }
        });


        // Attaches the adapter to srlCommon through the header part with multi-item mode off.
        headerPart.setMultItem(false)
                .setRecyclerAdapter(adapter)
                .attachBinding(binding.srlCommon);

        // The loading state is shown before loadData starts the first fetch.
        showLoading();

        viewModel.loadData();
    }

    @Override
    public void initView() {
        super.initView();

        // The view model receives the refresh layout and list before headerPart is built from that
        // view model.
        viewModel.setRefreshLayout(binding.srlCommon.refreshLayout);
        viewModel.setRecyclerView(binding.srlCommon.recyclerView);
        headerPart = new SrlcommonClassicsHeaderPart<>(context, activity, viewModel);
        // A drag rate of 0.5 moves the refresh header half as far as the finger.
        binding.srlCommon.refreshLayout.setDragRate(0.5f);
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returning true turns on the base fragment's event bus handling for this screen.
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

}
