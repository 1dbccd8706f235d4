/*
 * Renders the header above the followed-topics section of the community page. The "more" text and
 * icon both open MyAttentionTopicActivity through a debounced click. An optional top margin, set
 * with setTopMargin, is written into the row's layout params during convert.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemCommunityAttentionTitleBinding;
import com.mitanor.market.repository.entry.choiceness.TitleInfo;
import com.mitanor.market.ui.activity.community.MyAttentionTopicActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

public class ItemCommunityAttentionTitle extends BaseItemMineMultItem {
    /**
     * Used as a pixel top margin. Zero or a negative value leaves the layout's own margin
     * untouched.
     */
    public int topMargin;
    public TitleInfo titleInfo;

    public ItemCommunityAttentionTitle(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }

    /**
     * Ignores taps on views that are not VISIBLE. The destination does not depend on titleInfo.
     */
    public static void onTitleClick(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        ActivityNavigator.startActivity(MyAttentionTopicActivity.class);
    }

    public TitleInfo getTitleInfo() {
        return titleInfo;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemCommunityAttentionTitleBinding binding = (ItemCommunityAttentionTitleBinding) holder.getBinding();
        if (topMargin > 0) {
            // The cast requires the root's params to be RecyclerView.LayoutParams, which holds
            // when the root is the item view inside a RecyclerView. The margin is changed on that
            // params object.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.rootLayout.getLayoutParams();
            layoutParams.topMargin = topMargin;
        }
        ClickUtils.applyGlobalDebouncing(new View[]{binding.moreText, binding.moreIcon}, v -> onTitleClick(v));
    }

    public void setTitleInfo(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }

    /**
     * Returns this so the call can be chained after the constructor. The value is read in convert,
     * so it takes effect on the next bind.
     */
    public ItemCommunityAttentionTitle setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        return this;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_community_attention_title;
    }
}
