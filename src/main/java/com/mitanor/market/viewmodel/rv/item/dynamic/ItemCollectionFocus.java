/*
 * Binds a collection-related notification row and wires up only its taps. convert attaches
 * per-view debounced taps from three views to onItemClick. That handler opens the collection
 * detail or the user's personal space, using ids from the held CollectionReplyInfo. convert sets
 * no text. setCollectionReplyInfo must run before a tap is handled, or the click reads a null
 * field.
 */
package com.mitanor.market.viewmodel.rv.item.dynamic;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemDynamicCollectionFocusBinding;
import com.mitanor.market.repository.entry.dynamic.CollectionReplyInfo;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.utils.ActivityNavigator;

import app.storage2.ToastHelper;

public class ItemCollectionFocus extends ItemBase {
    public CollectionReplyInfo collectionReplyInfo;

    private void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.idClRoot:
            case R.id.idCollectionCl:
                // A threadId of 0 or below is treated as a deleted collection and only gets a
                // toast. Otherwise the id is passed as collection_id.
                if (collectionReplyInfo.getThreadId() > 0) {
                    bundle.putInt("collection_id", collectionReplyInfo.getThreadId());
                    ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
                } else {
                    ToastHelper.showIfNotEmpty("该合集已删除");
                }
                break;
            case R.id.idClUserContent:
                // Opens the user's personal space keyed by userId. Unlike the other rows, this one
                // makes no login check.
                bundle.putInt("personal_space_user", collectionReplyInfo.getUserId());
                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                break;
        }
    }

    public CollectionReplyInfo getCollectionReplyInfo() {
        return collectionReplyInfo;
    }

    public void setCollectionReplyInfo(CollectionReplyInfo collectionReplyInfo) {
        this.collectionReplyInfo = collectionReplyInfo;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemDynamicCollectionFocusBinding binding = (ItemDynamicCollectionFocusBinding) holder.getBinding();
        // Single debouncing keeps a window per view, so repeat taps on one view are dropped while
        // the other views still respond.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.rootLayout,
                binding.userContentLayout,
                binding.collectionLayout}, view -> onItemClick(view));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_dynamic_collection_focus;
    }
}
