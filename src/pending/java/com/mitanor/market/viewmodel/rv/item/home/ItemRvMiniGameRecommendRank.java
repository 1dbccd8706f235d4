package com.mitanor.market.viewmodel.rv.item.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import image.ImageLoader;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMiniGameListTagsBinding;
import com.mitanor.market.databinding.ItemRvMiniGameRecommendRankBinding;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.repository.entry.minigame.MiniGameWxHomeInfo;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import helper.MiniGameLauncher;
import helper.TagHelper;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
/**
 * @Description : 小游戏推荐榜
 */
public class ItemRvMiniGameRecommendRank extends BaseItemMineMultItem {
    /**
     * Index 0 backs the idTvWxTitle tab and index 1 the idTvQQTitle tab; the list is stored as
     * passed, not copied.
     */
    public List<MiniGameWxHomeInfo.MiniGameRank> ranks;
    public int position;
    /**
     * Either 0 or 1, the index into ranks shown now; convert resets it to 0.
     */
    public int selectedTab;
    /**
     * Root height measured after the first layout; bindRank pins the root to it, so switching tabs
     * does not resize the row.
     */
    public int itemHeight;
    /**
     * Counts tab switches; while it is 0, bindRank always pins the height.
     */
    public int refreshCount;

    public ItemRvMiniGameRecommendRank() {
    }

    public ItemRvMiniGameRecommendRank(List<MiniGameWxHomeInfo.MiniGameRank> ranks) {
        this.ranks = ranks;
    }

    public ItemRvMiniGameRecommendRank(List<MiniGameWxHomeInfo.MiniGameRank> ranks, int position) {
        this.ranks = ranks;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mini_game_recommend_rank;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvMiniGameRecommendRankBinding itemRvMiniGameRecommendRankBinding = (ItemRvMiniGameRecommendRankBinding) holder.getBinding();

        // With fewer than two ranks nothing is bound here: no titles, no lists, no click handlers.
        if (ranks == null || ranks.size() < 2) {
            return;
        }
        this.selectedTab = 0;
        highlightWxTitle(itemRvMiniGameRecommendRankBinding, itemRvMiniGameRecommendRankBinding.idTvWxTitle.getContext());
        MiniGameWxHomeInfo.MiniGameRank wxRank = ranks.get(0);
        itemRvMiniGameRecommendRankBinding.idTvWxTitle.setText(wxRank.getTitle());
        MiniGameWxHomeInfo.MiniGameRank qqRank = ranks.get(1);
        itemRvMiniGameRecommendRankBinding.idTvQQTitle.setText(qqRank.getTitle());
        List<MiniGameAppInfo> apps = wxRank.getList();
        // A null list in the first rank stops after the titles, leaving games and tap handlers
        // unbound.
        if (apps == null) {
            return;
        }

        Context context = itemRvMiniGameRecommendRankBinding.idRvList.getContext();
        // The first rank must hold at least three games. The top three fill fixed slots and the
        // rest fill the list below.
        Drawable defaultDrawable = ContextCompat.getDrawable(context, R.drawable.icon_default);
        // 榜单前三数据
        ImageLoader.loadImage(itemRvMiniGameRecommendRankBinding.idSivGameIcon01, apps.get(0).getIcon(), defaultDrawable);
        ImageLoader.loadImage(itemRvMiniGameRecommendRankBinding.idSivGameIcon02, apps.get(1).getIcon(), defaultDrawable);
        ImageLoader.loadImage(itemRvMiniGameRecommendRankBinding.idSivGameIcon03, apps.get(2).getIcon(), defaultDrawable);
        itemRvMiniGameRecommendRankBinding.idTvAppName01.setText(apps.get(0).getName());
        itemRvMiniGameRecommendRankBinding.idTvAppName02.setText(apps.get(1).getName());
        itemRvMiniGameRecommendRankBinding.idTvAppName03.setText(apps.get(2).getName());
        // 榜单前三以外数据
        ObservableArrayList<MiniGameAppInfo> apps1 = new ObservableArrayList<>();
        // Games from index 3 on fill the list, e.g. ten games give seven rows; exactly three give
        // an empty list.
        apps1.addAll(apps.subList(3, apps.size()));
        // Vertical list with horizontal scrolling off; it sits inside the outer list with nested
        // scrolling disabled.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setInitialPrefetchItemCount(apps1.size());
        itemRvMiniGameRecommendRankBinding.idRvList.setLayoutManager(layoutManager);
        itemRvMiniGameRecommendRankBinding.idRvList.setItemViewCacheSize(apps1.size());
        itemRvMiniGameRecommendRankBinding.idRvList.setHasFixedSize(true);
        itemRvMiniGameRecommendRankBinding.idRvList.setNestedScrollingEnabled(false);
        itemRvMiniGameRecommendRankBinding.idRvList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvMiniGameListTagsBinding, BaseVM<?>, MiniGameAppInfo>(R.layout.item_rv_mini_game_list_tags, apps1, false) {
            @Override
            public void bindItem(BaseBindingViewHolder<ItemRvMiniGameListTagsBinding> holder, MiniGameAppInfo item, int position) {
                super.bindItem(holder, item, position);
                ItemRvMiniGameListTagsBinding itemRvMiniGameListTagsBinding = holder.getBinding();

                itemRvMiniGameListTagsBinding.idLlTags.setVisibility(View.VISIBLE);
                List<ClassifyInfo> tags = new ArrayList<>();
                // Each tag string is wrapped in a ClassifyInfo for TagHelper.showTags; getTags
                // must not return null.
                for (int i = 0; i < item.getTags().size(); i++) {
                    ClassifyInfo classifyInfo = new ClassifyInfo();
                    classifyInfo.setName(item.getTags().get(i));
                    tags.add(classifyInfo);
                }
                TagHelper.showTags(tags, itemRvMiniGameListTagsBinding.idFlTags);

                // Only the last row hides its divider. Both branches are needed because recycled
                // rows keep the visibility set for an earlier position.
                if (position == apps1.size() - 1 && itemRvMiniGameListTagsBinding.idVDivider.getVisibility() == View.VISIBLE) {
                    itemRvMiniGameListTagsBinding.idVDivider.setVisibility(View.INVISIBLE);
                } else if (position != apps1.size() - 1 && itemRvMiniGameListTagsBinding.idVDivider.getVisibility() == View.INVISIBLE) {
                    itemRvMiniGameListTagsBinding.idVDivider.setVisibility(View.VISIBLE);
                }

                ClickUtils.applyGlobalDebouncing(new View[]{itemRvMiniGameListTagsBinding.idClRoot}, view -> openAppDetail(item, view));
            }

            private void openAppDetail(MiniGameAppInfo minAppInfo, View view) {
                MiniGameLauncher.getInstance().launch(minAppInfo);
            }
        });

        // Posted 10 ms later so the root has been measured before its height is read.
        itemRvMiniGameRecommendRankBinding.idClRoot.postDelayed(() -> measureHeight(itemRvMiniGameRecommendRankBinding), 10);


        ClickUtils.applyGlobalDebouncing(new View[]{itemRvMiniGameRecommendRankBinding.idTvWxTitle,
                itemRvMiniGameRecommendRankBinding.idTvQQTitle,
                itemRvMiniGameRecommendRankBinding.idSivGameIcon01,
                itemRvMiniGameRecommendRankBinding.idTvAppName01,
                itemRvMiniGameRecommendRankBinding.idTvToPlay01,
                itemRvMiniGameRecommendRankBinding.idSivGameIcon02,
                itemRvMiniGameRecommendRankBinding.idTvAppName02,
                itemRvMiniGameRecommendRankBinding.idTvToPlay02,
                itemRvMiniGameRecommendRankBinding.idSivGameIcon03,
                itemRvMiniGameRecommendRankBinding.idTvAppName03,
                itemRvMiniGameRecommendRankBinding.idTvToPlay03}, view -> onItemClick(itemRvMiniGameRecommendRankBinding, context, defaultDrawable, view));
    }

    /**
     * Pins the root to its current measured height. Only the layout params field is set; it takes
     * effect on the row's next layout.
     */
    private void measureHeight(ItemRvMiniGameRecommendRankBinding itemRvMiniGameRecommendRankBinding) {
        itemHeight = itemRvMiniGameRecommendRankBinding.idClRoot.getMeasuredHeight();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemRvMiniGameRecommendRankBinding.idClRoot.getLayoutParams();

        layoutParams.height = itemHeight;
    }

    /**
     * Tab taps switch rank and redraw; a tap on the tab already selected does nothing. Icon, name
     * or play taps in slots 1 to 3 launch that slot's game from the selected rank.
     */
    private void onItemClick(ItemRvMiniGameRecommendRankBinding itemRvMiniGameRecommendRankBinding, Context context, Drawable defaultDrawable, View view) {
        switch (view.getId()) {
            case R.id.idTvWxTitle:
                if (selectedTab == 0) {
                    return;
                }
                selectedTab = 0;
                highlightWxTitle(itemRvMiniGameRecommendRankBinding, context);
                bindRank(itemRvMiniGameRecommendRankBinding, ranks.get(selectedTab), defaultDrawable);
                break;
            case R.id.idTvQQTitle:
                if (selectedTab == 1) {
                    return;
                }
                selectedTab = 1;
                highlightQqTitle(itemRvMiniGameRecommendRankBinding, context);
                bindRank(itemRvMiniGameRecommendRankBinding, ranks.get(selectedTab), defaultDrawable);
                break;
            case R.id.idSivGameIcon01:
            case R.id.idTvAppName01:
            case R.id.idTvToPlay01:
                launchSlot(0);
                break;
            case R.id.idSivGameIcon02:
            case R.id.idTvAppName02:
            case R.id.idTvToPlay02:
                launchSlot(1);
                break;
            case R.id.idSivGameIcon03:
            case R.id.idTvAppName03:
            case R.id.idTvToPlay03:
                launchSlot(2);
                break;
            default:
                break;

        }
    }

    private void launchSlot(int index) {
        List<MiniGameAppInfo> apps = ranks.get(selectedTab).getList();
        if (apps != null) {
            MiniGameLauncher.getInstance().launch(apps.get(index));
        }
    }

    /**
     * Pins the height before redrawing, so a rank with fewer games keeps the card size. Like
     * convert, it expects at least three games.
     */
    public final void bindRank(ItemRvMiniGameRecommendRankBinding itemRvMiniGameRecommendRankBinding, MiniGameWxHomeInfo.MiniGameRank rank, Drawable drawable) {
        if (itemRvMiniGameRecommendRankBinding.idClRoot.getMeasuredHeight() != itemHeight || refreshCount == 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemRvMiniGameRecommendRankBinding.idClRoot.getLayoutParams();
            layoutParams.height = itemHeight;
        }

        refreshCount++;

        List<MiniGameAppInfo> apps = rank.getList();
        // A null list leaves the previous rank's games on screen while the new tab is highlighted.
        if (apps == null) {
            return;
        }
        // 榜单前三数据
        ImageLoader.loadImage(itemRvMiniGameRecommendRankBinding.idSivGameIcon01, apps.get(0).getIcon(), drawable);
        ImageLoader.loadImage(itemRvMiniGameRecommendRankBinding.idSivGameIcon02, apps.get(1).getIcon(), drawable);
        ImageLoader.loadImage(itemRvMiniGameRecommendRankBinding.idSivGameIcon03, apps.get(2).getIcon(), drawable);
        itemRvMiniGameRecommendRankBinding.idTvAppName01.setText(apps.get(0).getName());
        itemRvMiniGameRecommendRankBinding.idTvAppName02.setText(apps.get(1).getName());
        itemRvMiniGameRecommendRankBinding.idTvAppName03.setText(apps.get(2).getName());
        // 榜单前三以外数据
        BaseRecylerViewBindingAdapter<ItemRvMiniGameListTagsBinding, BaseVM<?>, MiniGameAppInfo> adapter = (BaseRecylerViewBindingAdapter<ItemRvMiniGameListTagsBinding, BaseVM<?>, MiniGameAppInfo>) itemRvMiniGameRecommendRankBinding.idRvList.getAdapter();
        if (adapter != null) {
            // The nested list gets games from index 3 on, matching the split in convert.
            adapter.replaceData(apps.subList(3, apps.size()));
        }
    }

    /**
     * Selected title turns green_31BC63 at 16 sp; the other turns black_6 at 14 sp.
     */
    public final void highlightQqTitle(ItemRvMiniGameRecommendRankBinding itemRvMiniGameRecommendRankBinding, Context context) {
        itemRvMiniGameRecommendRankBinding.idTvQQTitle.setTextColor(ContextCompat.getColor(context, R.color.green_31BC63));
        itemRvMiniGameRecommendRankBinding.idTvQQTitle.setTextSize(16);
        itemRvMiniGameRecommendRankBinding.idTvWxTitle.setTextColor(ContextCompat.getColor(context, R.color.black_6));
        itemRvMiniGameRecommendRankBinding.idTvWxTitle.setTextSize(14);
    }

    public final void highlightWxTitle(ItemRvMiniGameRecommendRankBinding itemRvMiniGameRecommendRankBinding, Context context) {
        itemRvMiniGameRecommendRankBinding.idTvWxTitle.setTextColor(ContextCompat.getColor(context, R.color.green_31BC63));
        itemRvMiniGameRecommendRankBinding.idTvWxTitle.setTextSize(16);
        itemRvMiniGameRecommendRankBinding.idTvQQTitle.setTextColor(ContextCompat.getColor(context, R.color.black_6));
        itemRvMiniGameRecommendRankBinding.idTvQQTitle.setTextSize(14);
    }
}
