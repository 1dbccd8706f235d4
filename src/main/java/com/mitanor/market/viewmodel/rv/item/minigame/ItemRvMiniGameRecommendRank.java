/*
 * Binds a ranking card in a multi-type list, showing only the first rank in rankList. Its first
 * three games fill fixed slots, each with an icon and a name. Any games after those go into a
 * nested vertical RecyclerView whose rows open their game on tap. convert resets rankIndex to 0
 * before reading. onRankItemClick reads rankList.get(rankIndex) again when a tap happens, so it
 * depends on the same list and index that convert used. Shortly after binding, a delayed callback
 * records the root's measured height in listHeight and writes it into the root's layout params.
 */
package com.mitanor.market.viewmodel.rv.item.minigame;

import binding.CommonBindingAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMiniGameListTagsBinding;
import com.mitanor.market.databinding.ItemRvMiniGameRecommendRankBinding;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.repository.entry.minigame.MiniGameWxHomeInfo;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.WxMiniProgramHelper;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
public class ItemRvMiniGameRecommendRank extends BaseItemMineMultItem {
    /**
     * Index into rankList of the rank being shown; convert sets it to 0 on each bind, and
     * onRankItemClick uses it to find the rank whose games the three slots launch.
     */
    public int rankIndex;

    public List<MiniGameWxHomeInfo.MiniGameRank> rankList;
    /**
     * Height of clRoot as measured by measureListHeight; stays 0 until that delayed callback has
     * run at least once.
     */
    public int listHeight;

    public ItemRvMiniGameRecommendRank(List<MiniGameWxHomeInfo.MiniGameRank> rankList) {
        this.rankList = rankList;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mini_game_recommend_rank;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvMiniGameRecommendRankBinding bd = (ItemRvMiniGameRecommendRankBinding) holder.getBinding();

        // With a null or empty rankList, the bind stops before touching any view, so the views
        // keep whatever an earlier bind left in them.
        if (rankList == null || rankList.size() == 0) return;
        rankIndex = 0;
        MiniGameWxHomeInfo.MiniGameRank rank = rankList.get(rankIndex);
        bd.wxTitle.setText(rank.getTitle());

        final List<MiniGameAppInfo> list = rank.getList();
        // The title is already set, but with fewer than three games the slots, nested list and
        // click listeners are not set on this bind.
        if (list == null || list.size() < 3) return;
        Context context = bd.rvContent.getContext();
        Drawable errorDrawable = ContextCompat.getDrawable(context, R.drawable.icon_default);

        // The check above ensures the rank holds at least three games. Slots 01 to 03 map to indexes 0 to 2,
        // matching onRankItemClick.
        CommonBindingAdapter.loadImage(bd.gameIcon01, list.get(0).getIcon(), errorDrawable);
        CommonBindingAdapter.loadImage(bd.gameIcon02, list.get(1).getIcon(), errorDrawable);
        CommonBindingAdapter.loadImage(bd.gameIcon03, list.get(2).getIcon(), errorDrawable);
        bd.appName01.setText(list.get(0).getName());
        bd.appName02.setText(list.get(1).getName());
        bd.appName03.setText(list.get(2).getName());

        final ObservableList<MiniGameAppInfo> extraList = new ObservableArrayList<>();
        // Games from the fourth onward go to the nested list; with 5 games, indexes 3 and 4 become
        // its two rows, and with exactly 3 it is empty.
        extraList.addAll(list.subList(3, list.size()));

        // 设置高度，并记录
        bd.clRoot.postDelayed(() -> measureListHeight(bd), 10);

        // Vertical layout manager with horizontal scrolling turned off for the nested list of
        // extra games.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        // 设置初始值
        layoutManager.setInitialPrefetchItemCount(extraList.size());
        // 设置布局管理器
        bd.rvContent.setLayoutManager(layoutManager);
        // 设置adapter自带的缓存池
        bd.rvContent.setItemViewCacheSize(extraList.size());
        // 设置固定大小
        bd.rvContent.setHasFixedSize(true);
        // Turned off so the nested list does not take part in nested scrolling with the outer
        // list.
        bd.rvContent.setNestedScrollingEnabled(false);
        // A new adapter over extraList is created on every bind, replacing the one set on this
        // reused RecyclerView.
        BaseRecylerViewBindingAdapter<ItemRvMiniGameListTagsBinding, BaseVM<?>, MiniGameAppInfo> adapter = new BaseRecylerViewBindingAdapter<ItemRvMiniGameListTagsBinding, BaseVM<?>, MiniGameAppInfo>(R.layout.item_rv_mini_game_list_tags, extraList, false) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvMiniGameListTagsBinding> holder, final MiniGameAppInfo appInfo, int position) {
                super.onBindItemView(holder, appInfo, position);
                ItemRvMiniGameListTagsBinding bd = holder.getBinding();

                bd.num.setVisibility(View.VISIBLE);

                // Each tag string is wrapped in a ClassifyInfo that carries only a name, because
                // setupGameLabels takes ClassifyInfo objects.
                List<ClassifyInfo> list = new ArrayList<>();
                for (int i = 0; i < appInfo.getTags().size(); i++) {
                    ClassifyInfo info = new ClassifyInfo();
                    info.setName(appInfo.getTags().get(i));
                    list.add(info);
                }
                ViewUtils.setupGameLabels(list, bd.gameLabel);

                // 统一设置底部分割线
                if (position == extraList.size() - 1 && bd.lineBottom.getVisibility() == View.VISIBLE) {
                    bd.lineBottom.setVisibility(View.INVISIBLE);
                } else if (position != extraList.size() - 1 && bd.lineBottom.getVisibility() == View.INVISIBLE) {
                    bd.lineBottom.setVisibility(View.VISIBLE);
                }

                // ClickUtils' global debouncing shares one window across views, so quick repeated
                // taps on rows launch only once.
                ClickUtils.applyGlobalDebouncing(new View[]{bd.rootLayout}, view -> {
                    openItem(appInfo, view);
                });
            }

            public static void openItem(MiniGameAppInfo app, View view) {
                WxMiniProgramHelper.getInstance().launchMiniProgram(app);
            }
        };

        bd.rvContent.setAdapter(adapter);

        // All ten views share one debounced handler, and onRankItemClick tells them apart by view
        // id.
        ClickUtils.applyGlobalDebouncing(new View[]{
                bd.wxTitle,
                bd.gameIcon01, bd.appName01, bd.toPlay01,
                bd.gameIcon02, bd.appName02, bd.toPlay02,
                bd.gameIcon03, bd.appName03, bd.toPlay03}, view -> onRankItemClick(view));
    }

    @SuppressLint("NonConstantResourceId")
    private void onRankItemClick(View view) {
        // A slot's icon, name and play button share one case, which launches game 0, 1 or 2 of the
        // rank at rankIndex. Ids matched by no case fall to default and do nothing.
        switch (view.getId()) {
            case R.id.idSivGameIcon01:
            case R.id.idTvAppName01:
            case R.id.idTvToPlay01:
                WxMiniProgramHelper.getInstance().launchMiniProgram(rankList.get(rankIndex).getList().get(0));
                break;
            case R.id.idSivGameIcon02:
            case R.id.idTvAppName02:
            case R.id.idTvToPlay02:
                WxMiniProgramHelper.getInstance().launchMiniProgram(rankList.get(rankIndex).getList().get(1));
                break;
            case R.id.idSivGameIcon03:
            case R.id.idTvAppName03:
            case R.id.idTvToPlay03:
                WxMiniProgramHelper.getInstance().launchMiniProgram(rankList.get(rankIndex).getList().get(2));
                break;
            default:
                break;
        }
    }

    /**
     * 测量列表高度
     */
    private void measureListHeight(ItemRvMiniGameRecommendRankBinding bd) {
        // Runs 10 ms after convert through postDelayed and reads the height measured by then. If
        // no measure pass has happened yet, the value is 0.
        listHeight = bd.clRoot.getMeasuredHeight();
        // The cast relies on clRoot being the item's root view inside the outer RecyclerView,
        // whose children carry RecyclerView.LayoutParams. Changing params.height takes effect on
        // the next layout pass.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) bd.clRoot.getLayoutParams();
        params.height = listHeight;
    }
}
