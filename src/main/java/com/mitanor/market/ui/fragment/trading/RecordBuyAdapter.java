/*
 * Binds each buy-record row and handles its two tap targets. Tapping the row body opens the detail
 * screen with the record id under "appId". Tapping delete shows the fragment's loading state and
 * asks the fragment's view model to cancel the order, with a callback that later removes the row.
 */
package com.mitanor.market.ui.fragment.trading;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvRecordBuyBinding;
import com.mitanor.market.repository.entry.AccountBuyRecordInfo;
import com.mitanor.market.ui.activity.trading.DiscountDetailActivity;
import com.mitanor.market.utils.LinkRouter;

import viewmodel.BaseVM;
public class RecordBuyAdapter extends BaseRecylerViewBindingAdapter<ItemRvRecordBuyBinding, BaseVM, AccountBuyRecordInfo> {
    /**
     * This field is public so that RecordDeleteCallback can reach the fragment's view model.
     */
    public final RecordBuyFragment fragment;

    public RecordBuyAdapter(RecordBuyFragment fragment, int layoutId, ObservableList items, boolean openLoadAnimation) {
        super(layoutId, items, openLoadAnimation);
        this.fragment = fragment;
    }

    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemRvRecordBuyBinding> holder, final AccountBuyRecordInfo item, int position) {
        super.onBindItemView(holder, item, position);
        ItemRvRecordBuyBinding binding = holder.getBinding();
        // One debounced listener serves both views, so quick repeated taps don't launch the screen
        // or send the cancel twice; onItemClick tells them apart by view id.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvDelRecord, binding.clView}, v -> onItemClick(item, v));
    }

    private void onItemClick(final AccountBuyRecordInfo item, final View v) {
        int id = v.getId();
        if (id == R.id.idClView) {
            Bundle bundle = new Bundle();
            bundle.putLong("appId", item.getId());
            LinkRouter.startActivity(bundle, DiscountDetailActivity.class);
        } else if (id == R.id.idTvDelRecord) {
            fragment.showLoading();
            fragment.getViewModel().cancelOrder(item.getOrderId(), new RecordDeleteCallback(this, item));
        }
    }
}
