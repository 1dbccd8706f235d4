/*
 * Shows a feed ad's view inside a list row. convert clears the container, takes the ad's view,
 * detaches it from any earlier parent and adds it at full width with wrap-content height. If the
 * ad or its view is null, the container is simply left empty.
 */
package com.mitanor.market.viewmodel.rv.item.remark;

import adapter.item.ItemBase;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvAppDetailRemarkFeedAdBinding;
import com.bytedance.sdk.openadsdk.TTFeedAd;

public class ItemRvAppDetailRemarkFeedAd extends ItemBase {
    public final TTFeedAd feedAd;

    public ItemRvAppDetailRemarkFeedAd(TTFeedAd feedAd) {
        this.feedAd = feedAd;
    }

    public TTFeedAd getFeedAd() {
        return feedAd;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_app_detail_remark_feed_ad;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvAppDetailRemarkFeedAdBinding binding = (ItemRvAppDetailRemarkFeedAdBinding) holder.getBinding();
        // Clearing first means a recycled holder never keeps showing a previous ad, even when this
        // item has nothing to add.
        binding.adContainer.removeAllViews();
        if (feedAd == null) return;
        View adView = feedAd.getAdView();
        if (adView == null) return;
        // A view can have only one parent, and addView throws IllegalStateException if the ad view
        // is still attached elsewhere, such as to a holder it was bound to earlier.
        removeFromParent(adView);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        binding.adContainer.addView(adView, layoutParams);
    }

    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // Only a ViewGroup parent can remove a child; any other kind of parent is left alone.
        if (parent instanceof ViewGroup) {
            ViewGroup parentView = (ViewGroup) parent;
            parentView.removeView(view);
        }
    }
}
