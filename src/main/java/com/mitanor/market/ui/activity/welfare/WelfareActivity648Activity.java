package com.mitanor.market.ui.activity.welfare;

import adapter.item.ItemBase;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityWelfareActivity648Binding;
import com.mitanor.market.databinding.ItemRvWelfareActivityInfiniteCouponBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.BaseDownloadActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.welfare.WelfareActivity648VM;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRvWelfareActivityInfiniteCoupon;
import com.gyf.immersionbar.ImmersionBar;

/**
 * List screen with download support. Coupon rows register their holder in downloadHolders, keyed by
 * app id.
 */
public class WelfareActivity648Activity extends BaseDownloadActivity<ActivityWelfareActivity648Binding, WelfareActivity648VM> {
    @Override
    public void onViewReady() {
        // The base setup runs before the list is built, so the fields used below, such as
        // viewModel and hostActivity, are ready.
        super.onViewReady();
        // 加载列表
        new SrlCommonPart<>(appContext, hostActivity, viewModel)
                .setFooterBgResId(R.color.yellow_FFD97C)
                .setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseBindingViewHolder<ViewDataBinding> holder, int position) {
                        super.onBindViewHolder(holder, position);
                        ViewDataBinding binding = holder.getBinding();
                        if (binding instanceof ItemRvWelfareActivityInfiniteCouponBinding) {
                            // This assumes a coupon binding is always paired with an
                            // ItemRvWelfareActivityInfiniteCoupon item at the same position. Any
                            // other item type there would throw ClassCastException.
                            ItemRvWelfareActivityInfiniteCoupon item = (ItemRvWelfareActivityInfiniteCoupon) items.get(position);
                            // getAppJson returns an observable holder, and its current value may
                            // be null.
                            AppJson app = item.getAppJson().get();
                            // The latest holder bound for an app id is stored. A rebound holder's
                            // previous entry is removed, and rows with no app are skipped.
                            if (app != null) {
                                BaseBindingViewHolder.putLatest(WelfareActivity648Activity.this.downloadHolders, app.getId(), holder);
                            }
                        }
                    }

                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                        super.onViewRecycled(holder);
                        ViewDataBinding binding = holder.getBinding();
                        if (binding instanceof ItemRvWelfareActivityInfiniteCouponBinding) {
                            // Only a root tag that is an ItemDownloadHelper is acted on. Rows with
                            // no tag, or with some other tag, are left alone.
                            if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemDownloadHelper) {
                                ItemDownloadHelper ItemDownloadHelper = ((ItemDownloadHelper) binding.getRoot().getTag());
                                // Detaches the helper from this row before the holder is reused to
                                // show a different position.
                                ItemDownloadHelper.unBind();
                            }
                        }
                    }
                })
                .attachBinding(binding.includeSrlCommon);
        // The loading state is shown before the request starts, so it is visible while loadInfo is
        // in flight.
        showLoading();
        viewModel.loadInfo();
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void initImmersionBar() {
        // The toolbar is registered as the title bar under a transparent status bar. Dark
        // status-bar icons are requested with 0.2 as the fallback alpha, and keyboard handling is
        // turned on.
        ImmersionBar.with(hostActivity)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(true, 0.2F)
                .transparentStatusBar()
                .keyboardEnable(true)
                .init();
        // This runs after the immersion setup, so the title and back icon are applied to the
        // toolbar that was already positioned.
        setupToolbarWithTitle(binding.toolbar, "疯狂送真充", R.drawable.ic_title_back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare_activity_648;
    }

}
