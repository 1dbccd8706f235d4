/*
 * Recycler list item that shows a section title, a subtitle and an optional "more" view taken from
 * a TitleInfo. Tapping "more" broadcasts that title's style id on the app-wide bus. Each instance
 * registers itself with BusUtils when created and starts with an empty TitleInfo until
 * setTitleInfo replaces it. Set the info before the row is bound, because convert reads the
 * current titleInfo on every bind.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemTitleStyleBinding;
import com.mitanor.market.repository.entry.choiceness.TitleInfo;

import com.blankj.utilcode.util.ClickUtils;
import adapter.item.ItemBase;

public class ItemTitleStyle extends ItemBase {
    public TitleInfo titleInfo;

    {
        BusUtils.register(this);
        titleInfo = new TitleInfo();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_title_style;
    }

    public TitleInfo getTitleInfo() {
        return titleInfo;
    }

    public void setTitleInfo(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemTitleStyleBinding itemTitleStyleBinding = (ItemTitleStyleBinding) holder.getBinding();
        itemTitleStyleBinding.titleView.setText(titleInfo.getTitle());
        itemTitleStyleBinding.subTitleView.setText(titleInfo.getSubtitle());
        // GONE rather than INVISIBLE, so a title without more content leaves no space for the
        // button.
        if (titleInfo.isHasMore()) {
            itemTitleStyleBinding.moreView.setVisibility(View.VISIBLE);
        } else {
            itemTitleStyleBinding.moreView.setVisibility(View.GONE);
        }
        // Single debouncing drops repeated taps in quick succession, so one tap posts one event;
        // the listener is attached again on every bind.
        ClickUtils.applySingleDebouncing(itemTitleStyleBinding.moreView, view -> onTitleClick(view));
    }

    private void onTitleClick(View view) {

        // Reads titleInfo at click time, so a later setTitleInfo changes which style id is posted
        // under this tag.
        BusUtils.post("choicenessItemTitleClick", titleInfo.getStyleId());
    }
}
