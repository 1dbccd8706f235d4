/*
 * Binds AccountRecycleInfo items from an observable list into redemption rows of a RecyclerView
 * for AccountRedemptionFragment. Each bind sets the game title label and registers one debounced
 * click handler on three views. The handler routes by view id: it either sends a redeem request
 * through the fragment's view model, with a RedemptionCallback holding this adapter and the item,
 * or opens the app detail screen for the item's app.
 */
package com.mitanor.market.ui.fragment.trading;

import android.view.View;

import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItenRvRedemptionBinding;
import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.trading.AccountRedemptionVM;

import viewmodel.BaseVM;
public class RedemptionAdapter extends BaseRecylerViewBindingAdapter<ItenRvRedemptionBinding, BaseVM, AccountRecycleInfo> {
    public final AccountRedemptionFragment fragment;

    public RedemptionAdapter(AccountRedemptionFragment fragment, int layoutId, ObservableList<AccountRecycleInfo> collection, boolean isUseDefItemAnim) {
        super(layoutId, collection, isUseDefItemAnim);
        this.fragment = fragment;
    }

    @Override
    public void onBindItemView(BaseBindingViewHolder<ItenRvRedemptionBinding> holder, AccountRecycleInfo item, int position) {
        super.onBindItemView(holder, item, position);
        ItenRvRedemptionBinding binding = holder.getBinding();
        // Title text and color both come from the item's app, so getApp() must be non-null for
        // every bound item.
        ViewUtils.setLabel(binding.gameTitle, item.getApp().getTitle(), item.getApp().getTitleColor());
        // The lambda captures this row's item, and the debouncing drops quick repeated taps so
        // they do not send repeated redeem requests.
        ClickUtils.applySingleDebouncing(new View[]{binding.container, binding.logo, binding.redemption}, view -> onItemClick(item, view));
    }

    private void onItemClick(AccountRecycleInfo info, View view) {
        // Ids other than the two checked below fall through and do nothing.
        int id = view.getId();
        if (id == R.id.idTvRedemption) {
            AccountRedemptionVM accountRedemptionVM= fragment.getViewModel();
            accountRedemptionVM.redeemAccount(info.getId(), new RedemptionCallback(this, info));
        } else if (id == R.id.idIvLogo) {
            AppDetailActivity.start(info.getApp().getId(), info.getApp().getType());
        }
    }
}
