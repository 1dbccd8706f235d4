/*
 * Shows a paged mini game ranking. The first three entries fill fixed header views and the
 * remaining entries go into a RecyclerView. Data is first requested in onLazyLoad, and the view
 * model hands loaded apps to showRankList through the callback set in initView. Pull-to-refresh
 * resets paging and load more switches the view model to load-more mode. An observer on the load
 * state closes the matching refresh or load-more animation. Header taps go through
 * onRankItemClick, and row taps launch the mini program directly.
 */
package com.mitanor.market.ui.fragment.minigame;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMiniGameRankBinding;
import com.mitanor.market.databinding.ItemRvMiniGameListTagsBinding;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.WxMiniProgramHelper;
import com.mitanor.market.viewmodel.fragment.minigame.MiniGameRankVM;

import binding.CommonBindingAdapter;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 小游戏排行榜Fragment
 */
public class MiniGameRankFragment
        extends BaseDownloadFragment<FragmentMiniGameRankBinding, MiniGameRankVM> {

    /**
     * Created in initView over its own empty list, not the view model's. showRankList replaces its
     * items on page 1 and appends to them on later pages.
     */
    public BaseRecylerViewBindingAdapter<ItemRvMiniGameListTagsBinding, BaseVM<?>, MiniGameAppInfo>
            rankAdapter;

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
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
        // The first load is issued here, behind the loading page, rather than in onViewReady.
        showLoadingPage();
        viewModel.loadData();
    }

    @Override
    public void initView() {
        super.initView();

        // Delayed by 10ms so clTop has been measured. Before layout, getMeasuredHeight returns 0
        // and the list would get no top offset.
        binding.clTop.postDelayed(this::adjustHeaderPadding, 10);
        viewModel
                .getLoadState()
                .addOnPropertyChangedCallback(
                        new Observable.OnPropertyChangedCallback() {
                            @Override
                            public void onPropertyChanged(Observable sender, int propertyId) {
                                // Only state % 6 counts, so 7 ends a refresh as failed just as 1
                                // does. Java's % keeps the sign, so a negative state such as -1
                                // falls to default and finishes nothing.
                                int state = ((ObservableInt) sender).get();
                                // 根据加载状态结束刷新控件的对应状态
                                switch (state % 6) {
                                    case 0:
                                        binding.srl.finishRefresh();
                                        break;
                                    case 1:
                                        binding.srl.finishRefresh(false);
                                        break;
                                    case 2:
                                        binding.srl.finishLoadMore();
                                        break;
                                    case 3:
                                        binding.srl.finishLoadMore(false);
                                        break;
                                    case 4:
                                        binding.srl.finishRefreshWithNoMoreData();
                                        break;
                                    case 5:
                                        binding.srl.finishLoadMoreWithNoMoreData();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });

        // 刷新和加载事件回调
        viewModel.setCallback(this::showRankList);
        binding.srl.setEnableRefresh(true);
        binding.srl.setEnableLoadMore(true);
        // Refresh and load more only change the view model's paging. The list itself changes when
        // the callback delivers apps, and the load-state observer ends the animation.
        binding.srl.setOnRefreshListener(this::onRefreshRequested);
        binding.srl.setOnLoadMoreListener(this::onLoadMoreRequested);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.rvContent.setLayoutManager(linearLayoutManager);

        rankAdapter =
                new BaseRecylerViewBindingAdapter<ItemRvMiniGameListTagsBinding, BaseVM<?>, MiniGameAppInfo>(R.layout.item_rv_mini_game_list_tags,
                new ObservableArrayList<>(), false) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvMiniGameListTagsBinding> holder, MiniGameAppInfo miniGameAppInfo,
                                          int position) {
                super.onBindItemView(holder, miniGameAppInfo, position);
                ItemRvMiniGameListTagsBinding bind = holder.getBinding();
                bind.num.setVisibility(View.VISIBLE);
                List<ClassifyInfo> categoryList = new ArrayList<>();
                // One label per tag, in tag order.
                for (int i = 0; i < miniGameAppInfo.getTags().size(); i++) {
                    ClassifyInfo subcategoryInfo = new ClassifyInfo();
                    subcategoryInfo.setName(miniGameAppInfo.getTags().get(i));
                    categoryList.add(subcategoryInfo);
                }
                ViewUtils.setupGameLabels(categoryList, bind.gameLabel);
                // Row taps launch the mini program directly, while header taps go through
                // onRankItemClick instead.
                ClickUtils.applyGlobalDebouncing(
                        new View[]{bind.rootLayout},
                        view -> WxMiniProgramHelper.getInstance().launchMiniProgram(miniGameAppInfo));
            }
        };

        binding.rvContent.setAdapter(rankAdapter);
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mini_game_rank;
    }

    private void onLoadMoreRequested(RefreshLayout mLoadMore) {
        viewModel.setLoadMoreMode();
    }

    private void onRefreshRequested(RefreshLayout jobs) {
        viewModel.resetPaging();
    }

    private void showRankList(List<MiniGameAppInfo> apps) {
        // Null or empty results change nothing.
        if (apps == null || apps.size() == 0) {
            return;
        }
        // On page 1 the first three apps fill the header and the rest replace the list. With 5
        // apps, the header shows apps 0 to 2 and the list gets apps 3 and 4. With 2 apps, the
        // third header slot keeps whatever it showed before and subList(2, 2) empties the list.
        // Any other page is appended to the list whole.
        if (viewModel.getPage().get() == 1) {
            Drawable defaultIcon = ContextCompat.getDrawable(context, R.drawable.icon_default);
            CommonBindingAdapter.loadImage(binding.sivGameIcon01, apps.get(0).getIcon(), defaultIcon);
            binding.tvAppName01.setText(apps.get(0).getName());
            if (apps.size() > 1) {
                CommonBindingAdapter.loadImage(binding.sivGameIcon02, apps.get(1).getIcon(), defaultIcon);
                binding.tvAppName02.setText(apps.get(1).getName());
            }
            if (apps.size() > 2) {
                CommonBindingAdapter.loadImage(binding.sivGameIcon03, apps.get(2).getIcon(), defaultIcon);
                binding.tvAppName03.setText(apps.get(2).getName());
            }
            rankAdapter.replaceItems(apps.subList(Math.min(3, apps.size()), apps.size()));
            // Rebound on every first page so the header listeners capture the newest apps list.
            ClickUtils.applyGlobalDebouncing(
                    new View[]{
                            binding.ivBg01,
                            binding.ivBg02,
                            binding.ivBg03,
                            binding.sivGameIcon01,
                            binding.sivGameIcon02,
                            binding.sivGameIcon03,
                            binding.tvAppName01,
                            binding.tvAppName02,
                            binding.tvAppName03,
                            binding.tvToPlay01,
                            binding.tvToPlay02,
                            binding.tvToPlay03,
                    },
                    view -> onRankItemClick(apps, view));
        } else {
            rankAdapter.addAllItems(apps);
        }
    }

    public static void onRankItemClick(List<MiniGameAppInfo> apps, View view) {
            // Maps the tapped view's id to a header slot: ids ending in 01 launch apps[0], 02
            // launch apps[1] and 03 launch apps[2]. Slots two and three check the size because
            // fewer than three apps may have arrived. Slot one does not, and showRankList binds
            // these listeners only after its empty check. Other ids do nothing.
            switch (view.getId()) {
                case R.id.idIvBg01:
                case R.id.idSivGameIcon01:
                case R.id.idTvAppName01:
                case R.id.idTvToPlay01:
                    WxMiniProgramHelper.getInstance().launchMiniProgram( apps.get(0));
                    break;
                case R.id.idIvBg02:
                case R.id.idSivGameIcon02:
                case R.id.idTvAppName02:
                case R.id.idTvToPlay02:
                    if (apps.size() > 1) {
                        WxMiniProgramHelper.getInstance().launchMiniProgram( apps.get(1));
                    }
                    break;
                case R.id.idIvBg03:
                case R.id.idSivGameIcon03:
                case R.id.idTvAppName03:
                case R.id.idTvToPlay03:
                    if (apps.size() > 2) {
                        WxMiniProgramHelper.getInstance().launchMiniProgram( apps.get(2));
                    }
                    break;
            }

    }

    /**
     * 动态调整内容区的padding
     */
    private void adjustHeaderPadding() {
        int topHeight = binding.clTop.getMeasuredHeight();
        int padding = SizeUtils.dp2px(20.0F);
        // The list is padded down by the header's measured height, so with a 600px header its
        // first row starts 600px lower, plus 20dp on each side.
        binding.rvContent.setPadding(padding, topHeight, padding, 0);
        // The empty view gets the same top offset only while it is showing. Its params are cast to
        // FrameLayout.LayoutParams, so clNoData has to sit in a FrameLayout.
        if (viewModel.getShowEmpty().get()) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.clNoData.getLayoutParams();
            lp.topMargin = topHeight;
        }
    }
}
