/*
 * Binds a followed-games update entry: a horizontal row of at most three game icons, and a "more"
 * view that opens a full list screen. convert copies the first three games from updateInfo into a
 * new adapter on every bind, and each icon opens that game's detail screen. onTitleClick passes
 * the full count to the list screen in its title. updateInfo must be set before convert or a tap
 * runs.
 */
package com.mitanor.market.viewmodel.rv.item.attention;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemAttentionGameUpdateBinding;
import com.mitanor.market.databinding.ItemRvAttentionGameUpdateBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.attention.AttentionGameUpdateInfo;
import com.mitanor.market.ui.activity.AppListAvticity;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;

/**
 * 关注 游戏更新
 */
public class ItemAttentionGameUpdate extends ItemBase {

    public AttentionGameUpdateInfo updateInfo;

    public AttentionGameUpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(AttentionGameUpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemAttentionGameUpdateBinding binding = (ItemAttentionGameUpdateBinding) holder.getBinding();

        // Only the "more" view is wired here; icon taps are handled per row in the adapter.
        ClickUtils.applySingleDebouncing(binding.updateMoreView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleClick(v);
            }
        });

        // 最多展示前 3 个游戏
        ObservableArrayList<AppJson> gameLists = new ObservableArrayList<>();
        // subList is a view of the source list, and addAll copies those elements; e.g. 5 games
        // gives the first 3, and 2 games gives both.
        if (updateInfo.getList().size() > 3) {
            gameLists.addAll(updateInfo.getList().subList(0, 3));
        } else {
            gameLists.addAll(updateInfo.getList());
        }

        // Horizontal with scrolling disabled, so the row shows its icons side by side without
        // swiping.
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.updateRv.getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        binding.updateRv.setLayoutManager(layoutManager);

        binding.updateRv.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvAttentionGameUpdateBinding, viewmodel.BaseVM, AppJson>(R.layout.item_rv_attention_game_update, gameLists, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAttentionGameUpdateBinding> holder, AppJson info, int realPos) {
                super.onBindItemView(holder, info, realPos);

                // Global debouncing uses one shared window, so a fast tap on a second icon is also
                // dropped.
                ClickUtils.applyGlobalDebouncing(holder.getBinding().gameIcon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openAppDetail(info, v);
                    }
                });

            }

            // Opens the detail screen for the tapped game by its id and type.
            public static void openAppDetail(AppJson info, View view) {
                NewAppDetailActivity.launch(info.getId(), info.getType());
            }
        });

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_attention_game_update;
    }

    private void onTitleClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("VIEW_TYPE", 102);
        // The title counts the full list, not the shown items; e.g. 5 games shows 3 icons but the
        // title reads "更新(5)"; VIEW_TYPE is passed as 102.
        bundle.putString("VIEW_TITLE", "更新(" + updateInfo.getList().size() + ")");
        ActivityNavigator.startActivity(bundle, AppListAvticity.class);
    }
}
