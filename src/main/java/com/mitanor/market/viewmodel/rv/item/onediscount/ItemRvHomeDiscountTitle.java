/*
 * Binds a section title whose "more" view opens a detail screen chosen by the title's style id.
 * Style 1006 opens a collection detail with the class id. Any other style opens the game classify
 * screen, with the class name as a label when one is present. Both carry the title text under
 * label_title.
 */
package com.mitanor.market.viewmodel.rv.item.onediscount;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeDiscountTitleBinding;
import com.mitanor.market.repository.entry.choiceness.TitleInfo;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.activity.onediscount.OneDiscountGameClassifyActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

public class ItemRvHomeDiscountTitle extends BaseItemMineMultItem {
    public TitleInfo titleInfo;

    public ItemRvHomeDiscountTitle(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_discount_title;
    }

    public TitleInfo getTitleInfo() {
        return titleInfo;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {

        ItemRvHomeDiscountTitleBinding templateBinding = (ItemRvHomeDiscountTitleBinding) holder.getBinding();
        // The lambda reads titleInfo at tap time, so a later setTitleInfo changes where the next
        // tap goes.
        ClickUtils.applyGlobalDebouncing(templateBinding.tvMore, v -> openDetail(v));
    }

    private void openDetail(View v) {
        // Taps on a hidden or gone "more" view are ignored.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        int styleId = titleInfo.getStyleId();
        Bundle bundle = new Bundle();
        bundle.putString("label_title", titleInfo.getTitle());
        Class<? extends Activity> activity;
        // Example: style 1006 with class id 42 puts collection_id 42 into the Bundle and opens
        // CollectionDetailActivity. Style 1001 opens the classify screen instead.
        if (styleId == 1006) {
            bundle.putInt("collection_id", titleInfo.getClassId());
            activity = CollectionDetailActivity.class;
        } else {
            String className = titleInfo.getClassName();
            // A null or empty class name adds no label key, so the classify screen gets only the
            // title.
            if (!TextUtils.isEmpty(className)) {
                bundle.putString("one_doscount_game_classify_label", className);
            }
            activity = OneDiscountGameClassifyActivity.class;
        }
        ActivityNavigator.startActivity(bundle, activity);
    }

    public void setTitleInfo(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }
}
