/*
 * Wraps a pull-to-refresh layout around a RecyclerView, configured through chained setters that
 * initView reads once, so they must be called before it. When a parent view model exists, pulling
 * down calls resetPaging and pulling up calls setLoadMoreMode. The model reports back through its
 * load state integer, whose value modulo 6 picks which finish call the layout gets and which hook
 * runs. Subclasses override the four empty hooks to react to those outcomes. Without a parent view
 * model, only the footer colour, adapter, auto flags and enable flags are applied, and no
 * listeners are set.
 */
package com.mitanor.market.ui.part;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import androidx.recyclerview.widget.RecyclerView;
import com.mitanor.market.databinding.IncludeSrlCommonBinding;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.base.BaseBindingView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 有下拉刷新/上拉加载更多 + rv 的布局
 */
public class QuickSrlCommonPart<PVM extends SrlCommonVM<?>, T> extends BaseBindingView<IncludeSrlCommonBinding, SrlCommonVM<?>, PVM, T> {
    public RecyclerView.Adapter<?> adapter;
    /**
     * Refresh and load more stay enabled unless turned off. The auto flags start false and, when
     * set, make initView start the layout's automatic refresh or load more.
     */
    public boolean enableRefresh = true, enableLoadMore = true, autoRefresh, autoLoadMore;
    /**
     * Colour resource for the footer background; initView replaces it with grey_F8 when bgGreyF8
     * is true.
     */
    public int footerBgResId = R.color.white;
    public boolean bgGreyF8 = false;

    public QuickSrlCommonPart(Context context, BaseActivity<?, ?> activity, PVM parentVM) {
        super(context, activity, parentVM);
    }

    public QuickSrlCommonPart(Context context, BaseActivity<?, ?> activity, BaseFragment<?, ?> fragment, PVM parentVM) {
        super(context, activity, fragment, parentVM);
    }

    public QuickSrlCommonPart(Context context, BaseActivity<?, ?> activity, T datas) {
        super(context, activity, datas);
    }

    public QuickSrlCommonPart(Context context, BaseActivity<?, ?> activity, BaseFragment<?, ?> fragment, T datas) {
        super(context, activity, fragment, datas);
    }

    public QuickSrlCommonPart(Context context, T datas) {
        super(context, datas);
    }

    public QuickSrlCommonPart(Context context, BaseFragment<?, ?> fragment, T datas) {
        super(context, fragment, datas);
    }

    @Override
    public int getVariableId() {
        return 185;
    }

    @Override
    public void initView() {
        super.initView();
        // The footer must be a BfClassicsFooter or absent, because any other footer type fails
        // this cast.
        BfClassicsFooter smartFooter = (BfClassicsFooter) binding.srlRefresh.getRefreshFooter();
        if (smartFooter != null) {
            // This overwrites the field, so after initView, getFooterBgResId reports grey_F8 in
            // place of any value given to setFooterBgResId.
            if (bgGreyF8) {
                footerBgResId = R.color.grey_F8;
            }
            smartFooter.setBackgroundColor(ContextCompat.getColor(context, footerBgResId));
        }
        // A null adapter here leaves the list empty, so setAdapter has to be called before
        // initView for rows to show.
        binding.rvList.setAdapter(adapter);
        // Auto refresh and auto load more are started before the enable flags below are applied.
        if (autoRefresh) {
            binding.srlRefresh.autoRefresh();
        }
        if (autoLoadMore) {
            binding.srlRefresh.autoLoadMore();
        }
        binding.srlRefresh.setEnableRefresh(enableRefresh);
        binding.srlRefresh.setEnableLoadMore(enableLoadMore);
        if (parentViewModel != null) {
            // Listens for every change of the load state and reduces the number modulo 6, so 8
            // acts like 2 and finishes load more successfully. Java's remainder keeps the sign, so
            // a negative value such as -1 matches no case and is ignored.
            parentViewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    ObservableInt observableBoolean = (ObservableInt) sender;
                    // 0 and 1 end a refresh as succeeded or failed, 2 and 3 do the same for load
                    // more, and 4 and 5 end a refresh or load more with no more data to come.
                    switch (observableBoolean.get() % 6) {
                        case 0:
                            binding.srlRefresh.finishRefresh();
                            onRefreshStateChanged(true);
                            break;
                        case 1:
                            binding.srlRefresh.finishRefresh(false);
                            onRefreshStateChanged(false);
                            break;
                        case 2:
                            binding.srlRefresh.finishLoadMore();
                            onLoadMoreStateChanged(true);
                            break;
                        case 3:
                            binding.srlRefresh.finishLoadMore(false);
                            onLoadMoreStateChanged(false);
                            break;
                        case 4:
                            binding.srlRefresh.finishRefreshWithNoMoreData();
                            onRefreshEnded();
                            break;
                        case 5:
                            binding.srlRefresh.finishLoadMoreWithNoMoreData();
                            onLoadMoreEnded();
                            break;
                    }
                }
            });
            // Listeners are set only here, inside the null check, so onRefresh and onLoadMore can
            // use parentViewModel without checking it.
            binding.srlRefresh.setOnRefreshListener(this::onRefresh);
            binding.srlRefresh.setOnLoadMoreListener(this::onLoadMore);
        }
    }

    public QuickSrlCommonPart<PVM, T> setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        return this;
    }

    public QuickSrlCommonPart<PVM, T> setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        return this;
    }

    public QuickSrlCommonPart<PVM, T> setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
        return this;
    }

    public QuickSrlCommonPart<PVM, T> setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
        return this;
    }

    public QuickSrlCommonPart<PVM, T> setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
        return this;
    }

    public QuickSrlCommonPart<PVM, T> setFooterBgResId(int footerBgResId) {
        this.footerBgResId = footerBgResId;
        return this;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public int getFooterBgResId() {
        return footerBgResId;
    }

    public boolean isBgGreyF8() {
        return bgGreyF8;
    }

    public QuickSrlCommonPart<PVM, T> setBgGreyF8(boolean bgGreyF8) {
        this.bgGreyF8 = bgGreyF8;
        return this;
    }

    /**
     * Empty hook, called with true after a load more succeeds and with false after it fails.
     */
    public void onLoadMoreStateChanged(boolean isLoadCompleted) {

    }

    /**
     * Empty hook, called after load more finishes with no more data.
     */
    public void onLoadMoreEnded() {

    }

    /**
     * Empty hook, called with true when a refresh succeeds and with false when it fails.
     */
    public void onRefreshStateChanged(boolean isRefreshCompleted) {

    }

    /**
     * Empty hook, called after a refresh finishes with no more data.
     */
    public void onRefreshEnded() {

    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Switches the model to load more mode on pull up; the outcome comes back through the load
        // state listener set in initView.
        parentViewModel.setLoadMoreMode();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Resets the model's paging on pull down; the outcome also arrives through the load state
        // listener.
        parentViewModel.resetPaging();
    }
}
