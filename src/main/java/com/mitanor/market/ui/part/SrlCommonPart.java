/*
 * Wraps a refresh layout and a list as one view part configured through chained setters that must
 * all run before initView. In initView, those fields style the footer and choose the single-type
 * or multi-type adapter. They also trigger an automatic refresh or load, and set which pull
 * gestures are allowed. When a parent view model exists, its load-state integer is observed and
 * each value, taken modulo 6, ends the refresh or load-more animation in a specific way. Each
 * value also calls one of four empty hook methods that subclasses override. Pull gestures are
 * forwarded to paging methods on that view model.
 */
package com.mitanor.market.ui.part;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import app.base.BaseBindingView;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.IncludeSrlCommonBinding;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 包含了srl的view
 */
public class SrlCommonPart<PVM extends SrlCommonVM, T> extends BaseBindingView<IncludeSrlCommonBinding, SrlCommonVM, PVM, T> {
    public BaseRecylerViewBindingAdapter recyclerAdapter;// 单一类型item 的adapter
    public BaseMultItemRvBindingAdapter multAdapter;// 多类型item 的adapter
    /**
     * Chooses which of the two adapter fields is installed in initView; the other is ignored.
     */
    public boolean isMult;// adapter是否是复合类型
    public boolean autoRefresh;// 自动刷新
    public boolean autoLoadMore;// 自动加载更多
    public boolean enableRefresh = true;// 是否允许刷新
    public boolean enableLoadMore = true;// 是否允许加载更多
    public int footerBgResId = R.color.white;
    /**
     * When true, initView overwrites footerBgResId with the grey colour, so any value given to
     * setFooterBgResId is discarded.
     */
    public boolean footerGrey = false;

    public SrlCommonPart(Context context, BaseActivity activity, PVM parentViewModel) {
        super(context, activity, parentViewModel);
    }

    public SrlCommonPart(Context context, BaseActivity activity, BaseFragment fragment, PVM parentViewModel) {
        super(context, activity, fragment, parentViewModel);
    }

    public SrlCommonPart(Context context, BaseFragment fragment, T data) {
        super(context, fragment, data);
    }

    public SrlCommonPart(Context context, BaseActivity activity, T data) {
        super(context, activity, data);
    }

    public SrlCommonPart(Context context, BaseActivity activity, BaseFragment fragment, T data) {
        super(context, activity, fragment, data);
    }

    public SrlCommonPart(Context context, T data) {
        super(context, data);
    }

    @Override
    public int getVariableId() {
        return 185;
    }

    @Override
    public void initView() {
        super.initView();
        // The footer is cast to BfClassicsFooter, so a footer of another type would throw a
        // ClassCastException here; a missing footer is skipped.
        BfClassicsFooter footer = (BfClassicsFooter) binding.srlRefresh.getRefreshFooter();
        if (footer != null) {
            if (footerGrey) {
                footerBgResId = R.color.grey_F8;
            }
            footer.setBackgroundColor(ContextCompat.getColor(context, footerBgResId));
        }
        binding.rvList.setAdapter(isMult ? multAdapter : recyclerAdapter);
        // autoRefresh and autoLoadMore are checked independently, so enabling both triggers both
        // calls in that order.
        if (autoRefresh) {
            binding.srlRefresh.autoRefresh();
        }
        if (autoLoadMore) {
            binding.srlRefresh.autoLoadMore();
        }

        binding.srlRefresh.setEnableRefresh(enableRefresh);
        binding.srlRefresh.setEnableLoadMore(enableLoadMore);

        // Without a parent view model, neither the load-state observer nor the pull listeners are
        // attached.
        if (parentViewModel != null) {
            parentViewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // The observer assumes the load state is an ObservableInt; reading it any
                    // other way would fail the cast.
                    int state = ((ObservableInt) sender).get();
                    // 状态值按 6 取模分派到刷新控件
                    switch (state % 6) {
                        // For example, a state of 8 gives 8 % 6 = 2, which calls finishLoadMore()
                        // and onRefreshingChanged(true); negative states yield negative remainders
                        // and match no case.
                        case 0:
                            binding.srlRefresh.finishRefresh();
                            onLoadingChanged(true);
                            break;
                        case 1:
                            binding.srlRefresh.finishRefresh(false);
                            onLoadingChanged(false);
                            break;
                        case 2:
                            binding.srlRefresh.finishLoadMore();
                            onRefreshingChanged(true);
                            break;
                        case 3:
                            binding.srlRefresh.finishLoadMore(false);
                            onRefreshingChanged(false);
                            break;
                        case 4:
                            binding.srlRefresh.finishRefreshWithNoMoreData();
                            onNoMoreData();
                            break;
                        case 5:
                            binding.srlRefresh.finishLoadMoreWithNoMoreData();
                            onAllLoaded();
                            break;
                    }
                }
            });
            binding.srlRefresh.setOnRefreshListener(this::onLoadMore);
            binding.srlRefresh.setOnLoadMoreListener(this::onRefresh);
        }
    }

    /**
     * onRefreshingChanged, onLoadingChanged, onAllLoaded and onNoMoreData are empty hooks for
     * subclasses; each runs after the matching finish call in the load-state switch.
     */
    public void onRefreshingChanged(boolean isSuccess) {

    }

    public void onLoadingChanged(boolean isSuccess) {

    }

    public void onAllLoaded() {

    }

    public void onNoMoreData() {

    }

    @Override
    public void initObserver() {
        super.initObserver();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        parentViewModel.setLoadMoreMode();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        parentViewModel.resetPaging();
    }

    public SrlCommonPart setMult(boolean mult) {
        isMult = mult;
        return this;
    }

    public boolean isMult() {
        return isMult;
    }

    /**
     * Setters return the raw type, so chaining loses the PVM and T parameters.
     */
    public SrlCommonPart setRecyclerAdapter(BaseRecylerViewBindingAdapter recyclerAdapter) {
        this.recyclerAdapter = recyclerAdapter;
        return this;
    }

    public BaseRecylerViewBindingAdapter getRecyclerAdapter() {
        return recyclerAdapter;
    }

    public SrlCommonPart setMultAdapter(BaseMultItemRvBindingAdapter multAdapter) {
        this.multAdapter = multAdapter;
        return this;
    }

    public BaseMultItemRvBindingAdapter getMultAdapter() {
        return multAdapter;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public SrlCommonPart setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        return this;
    }

    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }

    public SrlCommonPart setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
        return this;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public SrlCommonPart setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
        return this;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    public SrlCommonPart setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
        return this;
    }

    public int getFooterBgResId() {
        return footerBgResId;
    }

    public SrlCommonPart setFooterBgResId(int footerBgResId) {
        this.footerBgResId = footerBgResId;
        return this;
    }

    public boolean isFooterGrey() {
        return footerGrey;
    }

    public SrlCommonPart setFooterGrey(boolean footerGrey) {
        this.footerGrey = footerGrey;
        return this;
    }
}
