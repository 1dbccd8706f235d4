/*
 * Shows a paged list of welfare items of mixed types from WelfareActivity648VM, in which coupon
 * rows are tied to downloadable apps. onViewReady builds the refresh part with a multi-type
 * adapter and an orange footer background, attaches it to the included refresh layout, and starts
 * loading. While binding, each coupon row's holder is registered in retroViewData under its app
 * id. When a row is recycled, the ItemDownloadHelper kept in its root tag is unbound. initView
 * sets the footer's end-of-list text and its background.
 */
package com.mitanor.market.ui.fragment.onediscount;

import adapter.item.ItemBase;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentCoupon648Binding;
import com.mitanor.market.databinding.ItemRvWelfareActivityInfiniteCouponBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.welfare.WelfareActivity648VM;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRvWelfareActivityInfiniteCoupon;

public class Coupon648Fragment extends BaseDownloadFragment<FragmentCoupon648Binding, WelfareActivity648VM> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon_648;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        // A retry restarts paging from the beginning instead of only repeating the failed page.
        viewModel.resetPaging();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        new SrlCommonPart<>(context, activity, viewModel)
                .setFooterBgResId(R.color.orange_FFB362_80)
                .setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseBindingViewHolder<ViewDataBinding> holder, int position) {
                        super.onBindViewHolder(holder, position);
                        final ViewDataBinding binding = holder.getBinding();
                        // Only coupon rows carry an app, so other row types are neither registered
                        // nor unbound. The cast on the next line relies on a coupon binding always
                        // belonging to an ItemRvWelfareActivityInfiniteCoupon item.
                        if (binding instanceof ItemRvWelfareActivityInfiniteCouponBinding) {
                            final AppJson appJson = ((ItemRvWelfareActivityInfiniteCoupon) items.get(position)).getAppJson().get();
                            // A coupon whose app is null registers no holder.
                            if (appJson != null) {
                                // Holders are kept by app id and the latest one stays; a rebound
                                // holder's previous entry is removed.
                                BaseBindingViewHolder.putLatest(retroViewData, appJson.getId(), holder);
                            }
                        }
                    }

                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                        super.onViewRecycled(holder);
                        final ViewDataBinding binding = holder.getBinding();
                        if (binding instanceof ItemRvWelfareActivityInfiniteCouponBinding) {
                            // The download helper lives in the root view's tag. Unbinding it on
                            // recycle detaches it from this row before the holder is reused for
                            // another item.
                            if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemDownloadHelper) {
                                ((ItemDownloadHelper) binding.getRoot().getTag()).unBind();
                            }
                        }
                    }
                }).attachBinding(binding.includeSrl);
        showLoadingPage();
        viewModel.loadInfo();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // The cast expects the refresh layout's footer to be a BfClassicsFooter. The null check
        // skips the styling when no footer is set.
        BfClassicsFooter fRefreshFooter = (BfClassicsFooter) binding.includeSrl.srlRefresh.getRefreshFooter();
        if (fRefreshFooter != null) {
            // This text is the footer shown once there are no more pages to load.
            fRefreshFooter.setTextNothing("别撩啦，我也是有底线的~");
            fRefreshFooter.setBackgroundColor(ContextCompat.getColor(context, R.color.white_fixed));
        }
    }
}
