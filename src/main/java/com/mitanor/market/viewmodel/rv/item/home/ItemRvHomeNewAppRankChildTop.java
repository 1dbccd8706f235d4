/*
 * Header cell at the top of a ranking column. It shows the name and picks a background and a title
 * icon from index. A single-debounced tap on the name opens a destination chosen by type, each
 * with its own bundle keys. Which fields are set depends on the constructor: the four-argument
 * form sets coreType, and only the five-argument form sets titleName and classId, which type 1005
 * reads.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeNewAppRankChildTopBinding;
import com.mitanor.market.ui.activity.home.NewAppRankListActivity;
import com.mitanor.market.ui.activity.onediscount.OneDiscountGameClassifyActivity;
import com.mitanor.market.ui.activity.simulator.netplay.NetplayGameLobbyActivity;
import com.mitanor.market.utils.ActivityNavigator;

public class ItemRvHomeNewAppRankChildTop extends ItemBase {

    public String name;
    public int type;
    public int index;
    public String coreType;

    /**
     * Delegates with a null coreType, which openRankPage sends as an empty string for type 1010.
     */
    public ItemRvHomeNewAppRankChildTop(String name, int type, int index) {
        this(name, type, index, null);
    }

    public ItemRvHomeNewAppRankChildTop(String name, int type, int index, String coreType) {
        this.name = name;
        this.type = type;
        this.index = index;
        this.coreType = coreType;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_new_app_rank_child_top;
    }

    /**
     * Any type other than 1004, 1005 and 1010 matches no case, so the tap builds a bundle and
     * opens nothing.
     */
    private void openRankPage(View view) {
        Bundle bundle = new Bundle();
        switch (type) {
            case 1005:
                bundle.putString("label_title", titleName);
                bundle.putInt("online_app_list_type_id", classId);
                ActivityNavigator.startActivity(bundle, OneDiscountGameClassifyActivity.class);
                break;
            case 1004:
                bundle.putInt("new_game_page_index", index);
                ActivityNavigator.startActivity(bundle, NewAppRankListActivity.class);
                break;
            case 1010:
                bundle.putString("netplay_init_tag", "netplay_category_game");
                // Category ids here are one-based while index is the zero-based group position, so
                // the third group (index 2) sends category_id 3.
                bundle.putInt("category_id", index + 1);
                bundle.putString("category_name", cleanName(name));
                bundle.putString("category_core_type", coreType == null ? "" : coreType);
                ActivityNavigator.startActivity(bundle, NetplayGameLobbyActivity.class);
                break;
        }
    }

    /**
     * Removes every ASCII '>' and full-width '＞' and then trims, so "Racing >" becomes "Racing"; a
     * null name gives an empty string.
     */
    public final String cleanName(String name) {
        if (name == null) return "";
        return name.replace(">", "").replace("＞", "").trim();
    }

    public String titleName;

    public int classId;

    /**
     * The argument order differs from the other constructors: titleName comes second and classId
     * fourth, and coreType stays null.
     */
    public ItemRvHomeNewAppRankChildTop(String name, String titleName, int type, int classId, int index) {
        this.name = name;
        this.titleName = titleName;
        this.type = type;
        this.classId = classId;
        this.index = index;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHomeNewAppRankChildTopBinding itemRvHomeNewAppRankChildTopBinding = (ItemRvHomeNewAppRankChildTopBinding) holder.getBinding();
        itemRvHomeNewAppRankChildTopBinding.rankNameText.setText(name);
        int backgroundId;
        int titleIconId;

        // Because index is the group's position, the second group (index 1) gets the download
        // style and the third (index 2) gets the orange one. The first group and every later one
        // get the new style.
        switch (index) {
            case 1:
                backgroundId = R.drawable.ic_ranking_download_bg;
                titleIconId = R.drawable.ic_ranking_download_title_bg;
                break;
            case 2:
                backgroundId = R.drawable.ic_ranking_orange_bg;
                titleIconId = R.drawable.ic_ranking_orange_title_bg;
                break;
            default:
                backgroundId = R.drawable.ic_ranking_new_bg;
                titleIconId = R.drawable.ic_ranking_new_title_bg;
                break;
        }

        // The icon goes in the bottom compound slot, so it is drawn under the name text at its own
        // intrinsic size.
        itemRvHomeNewAppRankChildTopBinding.rankNameText.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null,
                ContextCompat.getDrawable(holder.itemView.getContext(), titleIconId));

        itemRvHomeNewAppRankChildTopBinding.backgroundImage.setBackground(
                ContextCompat.getDrawable(itemRvHomeNewAppRankChildTopBinding.backgroundImage.getContext(), backgroundId));
        ClickUtils.applySingleDebouncing(
                itemRvHomeNewAppRankChildTopBinding.rankNameText,
                this::openRankPage);
    }
}
