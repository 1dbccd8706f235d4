/*
 * Wraps a refresh layout and a recycler view in a reusable bound view, with pull-to-refresh and
 * load-more driven by a parent SrlCommonVM. Callers set flags, the footer colour and one or two
 * adapters through chained setters, and initView then applies them to the binding once. Pulling
 * down or up only notifies the parent view model. The spinners stop when the model's load state
 * changes, which the registered callback maps to finish calls and to the overridable completion
 * hooks. Without a parent view model no listeners or callback are attached, so the layout neither
 * requests nor reports loads.
 */
package com.mitanor.market.ui.part;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.IncludeGameDynamicSrlCommonBinding;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.base.BaseBindingView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SrlcommonClassicsHeaderPart<PVM extends SrlCommonVM, T>
        extends BaseBindingView<IncludeGameDynamicSrlCommonBinding, SrlCommonVM, PVM, T> {
    /**
     * Picks the adapter that initView installs: multItemAdapter when true, recyclerAdapter
     * otherwise; the other one is ignored.
     */
    public boolean multItem;
    public BaseMultItemRvBindingAdapter multItemAdapter;
    public BaseRecylerViewBindingAdapter recyclerAdapter;
    public boolean enableRefresh = true;
    public boolean enableLoadMore = true;
    public boolean autoRefresh;
    public boolean autoLoadMore;
    /**
     * Colour resource for the load-more footer background; initView overwrites this field with
     * R.color.grey_F8 when bgGreyF8 is set.
     */
    public int footerBgResId = R.color.white;
    public boolean bgGreyF8 = false;

    public SrlcommonClassicsHeaderPart(Context context, BaseActivity baseActivity, PVM pvm) {
        super(context, baseActivity, pvm);
    }

    public SrlcommonClassicsHeaderPart(Context context, BaseActivity baseActivity, BaseFragment baseFragment, PVM pvm) {
        super(context, baseActivity, baseFragment, pvm);
    }

    public SrlcommonClassicsHeaderPart(Context context, BaseActivity baseActivity, T datas) {
        super(context, baseActivity, datas);
    }

    public SrlcommonClassicsHeaderPart(Context context, BaseActivity baseActivity, BaseFragment baseFragment, T datas) {
        super(context, baseActivity, baseFragment, datas);
    }

    public SrlcommonClassicsHeaderPart(Context context, T datas) {
        super(context, datas);
    }

    public SrlcommonClassicsHeaderPart(Context context, BaseFragment baseFragment, T datas) {
        super(context, baseFragment, datas);
    }

    @Override
    public int getVariableId() {
        return 185;
    }

    /**
     * Only switches the parent view model into load-more mode; the footer keeps spinning until the
     * load state reports a result through the callback registered in initView.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        parentViewModel.setLoadMoreMode();
    }

    /**
     * Empty hook for subclasses, run after the footer finishes with no more data (load state
     * remainder 5).
     */
    public void afterLoadMore() {

    }

    /**
     * Resets the parent's paging for a fresh first page; the header stays open until the load
     * state reports remainder 2, 3 or 4.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        parentViewModel.resetPaging();
    }

    /**
     * Empty hook for subclasses, run after a refresh ends with no more data (remainder 4).
     */
    public void afterRefresh() {

    }

    /**
     * Empty hook, called with true for remainder 2 and with false for remainder 3.
     */
    public void onRefreshComplete(boolean isSuccess) {

    }

    /**
     * Empty hook, called with true for remainder 0 and with false for remainder 1; remainder 5
     * goes to afterLoadMore instead.
     */
    public void onLoadMoreComplete(boolean isSuccess) {

    }

    public SrlcommonClassicsHeaderPart setMultItem(boolean multItem) {
        this.multItem = multItem;
        return this;
    }

    /**
     * All setters must run before this method, because it reads the configuration fields only
     * once.
     */
    @Override
    public void initView() {
        super.initView();
        // The cast expects the layout's footer to be a BfClassicsFooter; when the layout has no
        // footer, the colour step is skipped.
        BfClassicsFooter footer = (BfClassicsFooter) binding.refreshLayout.getRefreshFooter();
        if (footer != null) {
            if (bgGreyF8)
                footerBgResId = R.color.grey_F8;
            footer.setBackgroundColor(ContextCompat.getColor(context, footerBgResId));
        }
        binding.recyclerView.setAdapter(multItem ? multItemAdapter : recyclerAdapter);
        // Auto refresh and auto load-more are started before the enable flags below are applied.
        if (autoRefresh)
            binding.refreshLayout.autoRefresh();
        if (autoLoadMore)
            binding.refreshLayout.autoLoadMore();
        binding.refreshLayout.setEnableRefresh(enableRefresh);
        binding.refreshLayout.setEnableLoadMore(enableLoadMore);
        SrlcommonClassicsHeaderPart part = this;
        if (parentViewModel != null) {
            parentViewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // Only the remainder mod 6 matters: 9 gives 3, a failed refresh, so the header
                    // closes with failure and onRefreshComplete(false) runs, while 6 gives 0, a
                    // successful load-more. ObservableInt notifies only when its value changes, so
                    // reporting the same outcome twice takes a new value with the same remainder,
                    // such as 3 and then 9. A negative value leaves a negative remainder that
                    // matches no case, so nothing happens.
                    final int update = ((ObservableInt) sender).get();
                    // 0/1: load-more result, 2/3: refresh result, 4: refresh without more data, 5: load-more without more data
                    switch (update % 6) {
                        case 0:
                            binding.refreshLayout.finishLoadMore();
                            onLoadMoreComplete(true);
                            break;
                        case 1:
                            binding.refreshLayout.finishLoadMore(false);
                            onLoadMoreComplete(false);
                            break;
                        case 5:
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            afterLoadMore();
                            break;
                        case 2:
                            binding.refreshLayout.finishRefresh();
                            onRefreshComplete(true);
                            break;
                        case 3:
                            binding.refreshLayout.finishRefresh(false);
                            onRefreshComplete(false);
                            break;
                        case 4:
                            binding.refreshLayout.finishRefreshWithNoMoreData();
                            afterRefresh();
                            break;

                    }
                }
            });
            // Both listeners call the private handlers above, which only touch the parent view
            // model.
            binding.refreshLayout.setOnRefreshListener((layout) -> part.onRefresh(layout));
            binding.refreshLayout.setOnLoadMoreListener((layout) -> part.onLoadMore(layout));
        }
    }

    public SrlcommonClassicsHeaderPart setMultItemAdapter(BaseMultItemRvBindingAdapter multItemAdapter) {
        this.multItemAdapter = multItemAdapter;
        return this;
    }

    public SrlcommonClassicsHeaderPart setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
        return this;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public SrlcommonClassicsHeaderPart setRecyclerAdapter(BaseRecylerViewBindingAdapter recyclerAdapter) {
        this.recyclerAdapter = recyclerAdapter;
        return this;
    }

    public boolean isBgGreyF8() {
        return bgGreyF8;
    }

    /**
     * Has no effect when bgGreyF8 is true, because initView replaces the value.
     */
    public SrlcommonClassicsHeaderPart setFooterBgResId(int footerBgResId) {
        this.footerBgResId = footerBgResId;
        return this;
    }

    public SrlcommonClassicsHeaderPart setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
        return this;
    }

    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }

    /**
     * Adds nothing to the base observer setup.
     */
    @Override
    public void initObserver() {
        super.initObserver();
    }

    public SrlcommonClassicsHeaderPart setBgGreyF8(boolean bgGreyF8) {
        this.bgGreyF8 = bgGreyF8;
        return this;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public BaseMultItemRvBindingAdapter getMultItemAdapter() {
        return multItemAdapter;
    }

    public SrlcommonClassicsHeaderPart setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        return this;
    }

    public BaseRecylerViewBindingAdapter getRecyclerAdapter() {
        return recyclerAdapter;
    }

    public boolean isMultItem() {
        return multItem;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    public int getFooterBgResId() {
        return footerBgResId;
    }

    public SrlcommonClassicsHeaderPart setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
        return this;
    }
}
