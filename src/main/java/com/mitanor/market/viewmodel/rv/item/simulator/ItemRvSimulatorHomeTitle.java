/*
 * Binds a simulator home section header whose whole root view acts as a "more" link. The held
 * TitleInfo decides what a tap does through its component style id. A tap either opens one of
 * several activities, sometimes with extras in a Bundle, or posts a bus event asking the home to
 * refresh. Style ids not listed in the switch do nothing.
 */
package com.mitanor.market.viewmodel.rv.item.simulator;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvSimulatorHomeTitleBinding;
import com.mitanor.market.simulator.bean.TitleInfo;
import com.mitanor.market.ui.activity.simulator.MySimulatorGameListActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorAllClassifyHomeActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorCollectionActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorLatestGameListActivity;
import com.mitanor.market.ui.activity.simulator.netplay.NetplayGameLobbyActivity;
import com.mitanor.market.utils.ActivityNavigator;

import viewmodel.BaseVM;
public class ItemRvSimulatorHomeTitle extends ItemBase<BaseVM<?>> {
    public TitleInfo titleInfo;

    public ItemRvSimulatorHomeTitle(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }

    public TitleInfo getTitleInfo() {
        return titleInfo;
    }

    public void setTitleInfo(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int pos) {
        ItemRvSimulatorHomeTitleBinding binding = (ItemRvSimulatorHomeTitleBinding) holder.getBinding();
        // The label text, colour and arrow icon are set again on every bind, so a recycled holder
        // shows the same styling as a fresh one.
        binding.tvMore.setText("更多");
        binding.tvMore.setTextColor(ContextCompat.getColor(binding.tvMore.getContext(), R.color.black_3));
        binding.ivMore.setImageResource(R.drawable.ic_arrow_end_black2);
        // Global debouncing shares one cooldown across all views that use it, so this tap is
        // ignored for a short time after any other globally debounced click.
        ClickUtils.applyGlobalDebouncing(binding.clRoot, v -> handleMoreClick(v));
    }

    private void handleMoreClick(View v) {
        // titleInfo is read here before any null check, so it must be set before a tap.
        switch (titleInfo.getComponentStyleId()) {
            case 1002:
                ActivityNavigator.startActivity(SimulatorLatestGameListActivity.class);
                break;
            case 1003:
                // Style 1003 opens no screen. It posts the current time under the refresh tag and
                // leaves the reaction to subscribers of that tag.
                BusUtils.post("refresh_simulator_home_everyone_plat_tag", System.currentTimeMillis());
                break;
            case 1004:
                Bundle bundleCat = new Bundle();
                if (titleInfo != null) {
                    // A null category id is sent as 0: getCatId() returning null gives
                    // up_classify_id 0, while 7 gives 7.
                    bundleCat.putInt("up_classify_id", titleInfo.getCatId() == null ? 0 : titleInfo.getCatId());
                }
                ActivityNavigator.startActivity(bundleCat, SimulatorAllClassifyHomeActivity.class);
                break;
            case 1005:
                ActivityNavigator.startActivity(MySimulatorGameListActivity.class);
                break;
            case 1008:
                Bundle bundle = new Bundle();
                bundle.putInt("collection_id", titleInfo.getCollectionId());
                // The collection screen receives both the collection id and this section's title,
                // which is passed as the collection name.
                bundle.putString("collection_name", titleInfo.getTitle());
                ActivityNavigator.startActivity(bundle, SimulatorCollectionActivity.class);
                break;
            case 1010:
                Bundle bundleLobby = new Bundle();
                bundleLobby.putString("netplay_init_tag", "netplay_game_lobby");
                // The lobby opens with the netplay_game_lobby init tag and tab index 2
                // preselected.
                bundleLobby.putInt("netplay_lobby_tab_index", 2);
                ActivityNavigator.startActivity(bundleLobby, NetplayGameLobbyActivity.class);
                break;
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_simulator_home_title;
    }

}
