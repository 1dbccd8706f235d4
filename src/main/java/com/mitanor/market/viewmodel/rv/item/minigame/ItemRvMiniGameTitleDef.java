/*
 * Binds a mini-game section header row. It applies an optional top margin, shows a refresh or a
 * more label depending on the title's style id, and sends taps on the label and icon to one
 * handler. The handler reads the titleInfo field when the tap happens, so calling setTitleInfo
 * after binding changes where the next tap goes, but the label is not redrawn. The daily-update
 * style posts a bus event, three styles open their own screens, and every other style id opens the
 * shared list screen.
 */
package com.mitanor.market.viewmodel.rv.item.minigame;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMiniGameTitleBinding;
import com.mitanor.market.repository.entry.choiceness.TitleInfo;
import com.mitanor.market.ui.activity.minigame.MiniGameRankActivity;
import com.mitanor.market.ui.activity.minigame.MiniGameRecentPlayedActivity;
import com.mitanor.market.ui.activity.minigame.MiniGameWxClassifyActivity;
import com.mitanor.market.ui.activity.minigame.MiniGameWxListActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

/**
 * <p>
 * explain：小游戏模块标题title
 */
public class ItemRvMiniGameTitleDef extends BaseItemMineMultItem {
    /**
     * These style ids are compared with TitleInfo.getStyleId(). DAILY_UPDATE, RANK, WX_CLASSIFY
     * and RECENT_PLAYED take their own branches in handleClick. Every other id goes to the list
     * branch, where COMPONENT alone swaps in the component name.
     */
    public static final int STYLE_DEFAULT = 1000;
    public static final int STYLE_RECENT_PLAYED = 1001;
    public static final int STYLE_WX_CLASSIFY = 1002;
    public static final int STYLE_RANK = 1003;
    public static final int STYLE_LIST = 1004;
    public static final int STYLE_DAILY_UPDATE = 1005;
    public static final int STYLE_COMPONENT = 1006;
    public static final int STYLE_NEW_GAME_LIST = 1007;
    public static final int STYLE_SPECIAL = 10032;
    public TitleInfo titleInfo;
    /**
     * Top margin in pixels, written into the row's RecyclerView layout params. A value of zero or
     * less leaves the params untouched.
     */
    public int topMargin;

    public ItemRvMiniGameTitleDef(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }

    public TitleInfo getTitleInfo() {
        return titleInfo;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvMiniGameTitleBinding binding = (ItemRvMiniGameTitleBinding) holder.getBinding();
        if (topMargin > 0) {
            // The cast assumes the root view is a direct child of a RecyclerView.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) binding.rootLayout.getLayoutParams();
            lp.topMargin = topMargin;
        }
        if (titleInfo.getStyleId() == STYLE_DAILY_UPDATE) {
            binding.moreText.setText("换一换");
            binding.moreIcon.setImageResource(R.drawable.ic_refresh_grey);
        } else {
            binding.moreText.setText("更多");
            binding.moreIcon.setImageResource(R.drawable.ic_arrow_end_black_6);
        }
        // The text and the icon share one handler and the library's global debounce window, so a
        // quick second tap on either view is dropped.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.moreText, binding.moreIcon}, this::handleClick);
    }

    private void handleClick(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int styleId = titleInfo.getStyleId();
        if (styleId == STYLE_DAILY_UPDATE) {
            // The daily-update style refreshes instead of navigating. Subscribers on this bus tag
            // receive the current time in milliseconds.
            BusUtils.post("refresh_mini_game_daily_update_tag", System.currentTimeMillis());
            return;
        }
        if (styleId == STYLE_RANK) {
            ActivityNavigator.startActivity(MiniGameRankActivity.class);
            return;
        }
        if (styleId == STYLE_WX_CLASSIFY) {
            Bundle bundle = new Bundle();
            bundle.putString("label_title", titleInfo.getTitle());
            bundle.putString("mini_game_classify_name", titleInfo.getClassName());
            ActivityNavigator.startActivity(bundle, MiniGameWxClassifyActivity.class);
            return;
        }
        if (styleId == STYLE_RECENT_PLAYED) {
            ActivityNavigator.startActivity(MiniGameRecentPlayedActivity.class);
            return;
        }

        // This is the fallback for DEFAULT, LIST, NEW_GAME_LIST, COMPONENT, SPECIAL and any
        // unlisted id. For example, 1004 opens the list screen with child type 1004 and the
        // title's class name, while 1006 sends the component name instead.
        Bundle bundle = new Bundle();
        bundle.putInt("home_new_game_child_type", styleId);
        String className = styleId == STYLE_COMPONENT ? titleInfo.getComponentName() : titleInfo.getClassName();
        bundle.putString("mini_game_classify_name", className);
        bundle.putString("label_title", titleInfo.getTitle());
        ActivityNavigator.startActivity(bundle, MiniGameWxListActivity.class);
    }

    public void setTitleInfo(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ItemRvMiniGameTitleDef setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        return this;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mini_game_title;
    }
}
