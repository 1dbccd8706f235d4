/*
 * Spacer row for the yearly new-app list with no data of its own; the constructor's type picks
 * which of two static layouts it inflates.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;

public class ItemRvHomeNewAppYearChildEmpty extends ItemBase {

    public final int type;

    public ItemRvHomeNewAppYearChildEmpty(int type) {
        this.type = type;
    }

    @Override
    public int getItemLayoutId() {
        // 0 selects the top variant; any other value selects the bottom variant.
        return type == 0 ? R.layout.item_rv_home_new_app_year_child_empty
                : R.layout.item_rv_home_new_app_year_child_empty_bottom;
    }

    /**
     * Nothing is bound; the chosen layout is shown as inflated.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {

    }

}
