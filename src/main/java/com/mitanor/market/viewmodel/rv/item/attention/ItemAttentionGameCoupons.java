/*
 * Binds a followed-game voucher card: a title area with the game's icon, name and time since
 * creation, plus a two-column, non-scrolling grid of the game's vouchers. Taps on the icon, name,
 * summary, grid or more button all go through openAppDetail to the app detail screen. Each voucher
 * cell shows its remark text with the amount highlighted in larger yellow type.
 */
package com.mitanor.market.viewmodel.rv.item.attention;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemAttentionGameCouponsBinding;
import com.mitanor.market.databinding.ItemRvHomeAttentionGameCouponsBinding;
import com.mitanor.market.repository.entry.AppCouponsInfo;
import com.mitanor.market.repository.entry.attention.AttentionGameCouponsInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;

import app.storage2.DateTimeUtils;
import viewmodel.BaseVM;
/**
 * <p>
 * 游戏代金券
 */
public class ItemAttentionGameCoupons extends ItemBase {
    public AttentionGameCouponsInfo couponsInfo;

    private void openAppDetail(View v) {
        // Only these five ids reach the case that opens the detail screen, and any other id
        // matches no case and does nothing. The bundle carries the app id, the app type and index
        // 2.
        switch (v.getId()) {
            case R.id.include_attemtion_item_title_1:
            case R.id.include_attemtion_item_title_3:
            case R.id.app_summary:
            case R.id.coupons_rv:
            case R.id.item_more:
                Bundle bundle = new Bundle();
                bundle.putInt("appId", couponsInfo.getApp().getId());
                bundle.putInt("index", 2);
                bundle.putInt("online_app_type", couponsInfo.getApp().getType());
                ActivityNavigator.startActivity(bundle, NewAppDetailActivity.class);
                break;
        }
    }

    public AttentionGameCouponsInfo getCouponsInfo() {
        return couponsInfo;
    }

    public void setCouponsInfo(AttentionGameCouponsInfo couponsInfo) {
        this.couponsInfo = couponsInfo;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_attention_game_coupons;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int pos) {
        ItemAttentionGameCouponsBinding binding = (ItemAttentionGameCouponsBinding) holder.getBinding();
        ClickUtils.applySingleDebouncing(new View[]{binding.itemTitleBinding.sivGameIcon, binding.itemTitleBinding.tvAppName, binding.itemTitleBinding.tvAppSummary, binding.couponsRv, binding.itemMore}, ItemAttentionGameCoupons.this::openAppDetail);
        // Seconds times 1000L gives milliseconds in long arithmetic before the value and pattern
        // go to DateTimeUtils.
        binding.itemTitleBinding.tvAppSummary.setText(DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(couponsInfo.getCreatedAt() * 1000L, "yyyy-MM-dd HH:mm")));
        binding.itemTitleBinding.tvItemType.setText("游戏代金券");

        RecyclerView rv = binding.couponsRv;
        // The grid has two columns and refuses vertical scrolling, so the vouchers lay out in full
        // inside the card and move with the outer list.
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ObservableArrayList<AppCouponsInfo> couponsInfos = new ObservableArrayList<>();
        // couponsInfo.getList must not be null, because addAll throws on null. The adapter is
        // rebuilt from this copy on every bind.
        couponsInfos.addAll(couponsInfo.getList());
        binding.couponsRv.setHasFixedSize(true);
        binding.couponsRv.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvHomeAttentionGameCouponsBinding, BaseVM, AppCouponsInfo>(R.layout.item_rv_home_attention_game_coupons, couponsInfos, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvHomeAttentionGameCouponsBinding> holder, AppCouponsInfo info, int pos) {
                super.onBindItemView(holder, info, pos);
                ItemRvHomeAttentionGameCouponsBinding binding = holder.getBinding();
                String start = String.valueOf(info.getAmount());
                String remark = info.getRemark();
                // The highlight starts at the first occurrence of the amount text in the remark,
                // so the remark must contain it; an index of -1 makes setSpan throw.
                int startPos = remark.indexOf(start);
                SpannableString spannableString = new SpannableString(remark);
                // The span ends one character before the end of the remark, so the last character
                // stays plain. For remark "立减10元" and amount 10, startPos is 2 and the end is 4,
                // so "10" gets 1.2x size and yellow while "元" does not.
                spannableString.setSpan(new RelativeSizeSpan(1.2f), startPos, remark.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(binding.itemTitle.getContext().getResources().getColor(R.color.yellow_FFC601)), startPos, remark.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.itemTitle.setText(spannableString);
            }
        });
    }
}
