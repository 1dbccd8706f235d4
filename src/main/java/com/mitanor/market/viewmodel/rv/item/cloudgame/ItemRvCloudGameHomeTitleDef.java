/*
 * Holds a section title for the cloud-game home list and sends taps on its "more" text and icon to
 * the matching full-list screen. convert wires both views to onTitleClick. That method builds a
 * Bundle from the current titleInfo and picks the destination and extras from the title's style
 * id. Collections (1004) go to CloudGameCollectionActivity; every other style goes to
 * CloudGameClassifyActivity with a type id and a sort value.
 */
package com.mitanor.market.viewmodel.rv.item.cloudgame;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvCloudGameHomeTitleBinding;
import com.mitanor.market.repository.entry.choiceness.TitleInfo;
import com.mitanor.market.ui.activity.cloudgame.CloudGameClassifyActivity;
import com.mitanor.market.ui.activity.cloudgame.CloudGameCollectionActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

/**
 * 普通标题
 */
public class ItemRvCloudGameHomeTitleDef extends BaseItemMineMultItem {
    /**
     * These are style ids compared with TitleInfo.getStyleId(). Only 1003, 1004 and 1005 have
     * their own branches in onTitleClick; 1000, 1001 and 1002 share the default branch.
     */
    public static final int STYLE_1000 = 1000;
    public static final int STYLE_1002 = 1002;
    public static final int STYLE_1001 = 1001;
    public static final int STYLE_1005 = 1005;
    public static final int STYLE_1004 = 1004; /// 合集区
    public static final int STYLE_1003 = 1003; /// 分类标题
    /**
     * Read when a tap happens, not at bind time, so a setTitleInfo call after binding changes
     * where the next tap goes.
     */
    public TitleInfo titleInfo;

    public ItemRvCloudGameHomeTitleDef(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }

    /**
     * A tap is dropped unless the tapped view is VISIBLE.
     */
    private void onTitleClick(View v) {
        Class destination = CloudGameClassifyActivity.class;
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        int typeId = titleInfo.getStyleId();
        Bundle bundle = new Bundle();
        bundle.putString("label_title", titleInfo.getTitle());
        // Example: style 1005 with class id 12 sends type id 12 and sort 1 to the classify screen.
        // Style 1003 sends type id 0 and sort 3. Style 1004 sends only label_title and
        // collection_id to the collection screen. Any other style, such as 1000, sends type id 0
        // and sort 2.
        switch (typeId) {
            case STYLE_1003:
                bundle.putInt("online_app_list_type_id", 0);
                bundle.putInt("welfare_online_game_sort", 3);
                break;
            case STYLE_1004:
                bundle.putInt("collection_id", titleInfo.getClassId());
                destination = CloudGameCollectionActivity.class;
                break;
            case STYLE_1005:
                bundle.putInt("online_app_list_type_id", titleInfo.getClassId());
                bundle.putInt("welfare_online_game_sort", 1);
                break;
            default:
                bundle.putInt("online_app_list_type_id", 0);
                bundle.putInt("welfare_online_game_sort", 2);
                break;
        }
        ActivityNavigator.startActivity(bundle, destination);
    }

    public TitleInfo getTitleInfo() {
        return titleInfo;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvCloudGameHomeTitleBinding binding = (ItemRvCloudGameHomeTitleBinding) holder.getBinding();
        // Both views share one debounced handler, which receives the view that was tapped.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.moreText, binding.moreIcon}, view -> onTitleClick(view));
    }

    public void setTitleInfo(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_cloud_game_home_title;
    }
}
