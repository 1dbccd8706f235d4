/*
 * Binds a followed game's gift entry in the feed: a header with a relative creation time and a
 * type label, and under it a nested list of that game's gifts. convert fills the header, sends
 * debounced taps on the icon and "more" views to onIconClick, and builds a new adapter over a copy
 * of giftInfo's gift list on every bind. onIconClick opens the game's detail screen. Tapping a
 * gift row attaches the followed app to that gift and opens the gift detail screen with it.
 * giftInfo must be set before convert or any click runs, because it and its app are read directly.
 */
package com.mitanor.market.viewmodel.rv.item.attention;

import adapter.item.ItemBase;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemAttentionGameGiftBinding;
import com.mitanor.market.databinding.ItemRvHomeAttentionGameGiftBinding;
import com.mitanor.market.repository.entry.AppGift;
import com.mitanor.market.repository.entry.attention.AttentionGameGiftInfo;
import com.mitanor.market.ui.activity.appDetail.GiftDetailActivity;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.RoundedTagSpan;

import app.storage2.DateTimeUtils;

/**
 * 关注 游戏礼包
 */
public class ItemAttentionGameGift extends ItemBase {
    /**
     * Must be non-null when convert runs; the header, the gift list and both click paths read it
     * and its app.
     */
    public AttentionGameGiftInfo giftInfo;

    public AttentionGameGiftInfo getGiftInfo() {
        return giftInfo;
    }

    public void setGiftInfo(AttentionGameGiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemAttentionGameGiftBinding binding = (ItemAttentionGameGiftBinding) holder.getBinding();
        ClickUtils.applySingleDebouncing(new View[]{binding.itemTitle.sivGameIcon, binding.itemMore}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onIconClick(v);
            }
        });
        // createdAt is in seconds, so it is multiplied by 1000 (e.g. 1,700,000,000 becomes
        // 1,700,000,000,000 ms) before it is normalized and turned into a relative label.
        binding.itemTitle.tvAppSummary.setText(DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(giftInfo.getCreatedAt() * 1000L, "yyyy-MM-dd HH:mm")));
        binding.itemTitle.tvItemType.setText("游戏礼包");
        RecyclerView rv = binding.giftRv;
        // Vertical scrolling is disabled so the nested list lays out every gift row and scroll
        // gestures go to the outer feed.
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter gets its own copy, and a new adapter is made on every bind, so the rows show
        // giftInfo's list as it was at bind time.
        ObservableArrayList<AppGift> gifts = new ObservableArrayList<>();
        gifts.addAll(giftInfo.getList());

        binding.giftRv.setHasFixedSize(true);
        binding.giftRv.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvHomeAttentionGameGiftBinding, viewmodel.BaseVM, AppGift>(R.layout.item_rv_home_attention_game_gift, gifts, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvHomeAttentionGameGiftBinding> holder, AppGift gift, int realPos) {
                super.onBindItemView(holder, gift, realPos);
                ItemRvHomeAttentionGameGiftBinding binding = holder.getBinding();
                Context context = binding.giftTitle.getContext();
                SpannableString spannabelStr = new SpannableString("礼" + gift.getName());
                RoundedTagSpan span = new RoundedTagSpan(context.getResources().getColor(R.color.colorPrimary), context.getResources().getColor(R.color.white));
                // The span covers index 0 up to 1 exclusive, so only the leading "礼" is drawn as a
                // rounded tag; e.g. gift "新手包" shows the tag followed by "新手包".
                spannabelStr.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.giftTitle.setText(spannabelStr);

                // Global debouncing shares one time window across views, so a fast second tap on
                // another gift row is also dropped.
                ClickUtils.applyGlobalDebouncing(binding.giftLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGiftDetail(gift, v);
                    }
                });
            }

            private void openGiftDetail(AppGift appGift, View view) {
                Bundle bundle = new Bundle();
                // The followed app is copied onto the gift before it is put in the Bundle, so the
                // gift detail screen gets the app with the gift; this changes the AppGift object
                // that giftInfo's list also holds.
                appGift.setApp(giftInfoOf(ItemAttentionGameGift.this).getApp());
                bundle.putParcelable("app_detail_gift", appGift);
                ActivityNavigator.startActivity(bundle, GiftDetailActivity.class);
            }

        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_attention_game_gift;
    }

    /**
     * Lets the anonymous adapter reach this item's giftInfo through ItemAttentionGameGift.this.
     */
    public static AttentionGameGiftInfo giftInfoOf(ItemAttentionGameGift itemAttentionGameGift) {
        return itemAttentionGameGift.giftInfo;
    }

    private void onIconClick(View v) {

        int viewId = v.getId();

        // Only these two ids open the detail screen; a click from a view with any other id does
        // nothing.
        if (viewId == R.id.include_attemtion_item_title_1 || viewId == R.id.item_more) {
            Bundle bundle = new Bundle();
            bundle.putInt("appId", giftInfo.getApp().getId());
            bundle.putInt("online_app_type", giftInfo.getApp().getType());
            // The app id and type identify the game; index is passed as 2.
            bundle.putInt("index", 2);
            ActivityNavigator.startActivity(bundle, NewAppDetailActivity.class);
        }
    }
}
