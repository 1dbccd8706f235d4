/*
 * Shows the index page: a paged grid loaded from StaticHttp.app.appPageIndex, plus five shortcut
 * labels that open category pages. On the first view creation it registers the error, loading,
 * empty and content views, builds a ListAdapter2 driven by a ListPager over the binding's swipe
 * layout and RecyclerView, wires a ListViewModel to that adapter, and starts a refresh. Load
 * results come back through onLoadResult. The overridden show methods attach or remove a tap
 * listener on the root view, so a tap on the page retries only from the error or empty state.
 */
package com.mitanor.market.ui.fm;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.data.http.StaticHttp;
import com.mitanor.market.data.http.data.Item;

import tac.android.base.fm.BaseFragment;

import unnamed.ActivityViewModel;
import unnamed.ClickGuard2;
import unnamed.FragmentIndexBinding;
import unnamed.ListAdapter2;
import unnamed.ListPager;
import unnamed.ListViewModel;
import unnamed.LoginNavigator;

public class NewIndexFm extends BaseFragment<ActivityViewModel, FragmentIndexBinding> implements ListPager.ListPagerCallbacks {
    /**
     * Keeps the view registration, setup and first refresh from repeating when the view is
     * recreated.
     */
    private boolean firstLoad = true;
    private ListViewModel listViewModel;
    private ListAdapter2 adapter;

    private View contentRoot;
    private ListPager paginator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_index);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (firstLoad) {

            // These views, and contentRoot below, must be set before any show method runs, because
            // the overrides of showError, showRetry, showLoading and showEmpty all use
            // contentRoot.
            setErrorView((TextView) view.findViewById(R.id.errorView));
            setLoadingView(view.findViewById(R.id.loadingView));
            setEmptyView(view.findViewById(R.id.emptyView));
            setRetryView(view.findViewById(R.id.contentView));
            contentRoot = view.findViewById(R.id.root);

            setupSwipeColors();
            setupList();
            initVM();

            // The refresh runs only on the first view creation; a recreated view does not request
            // again.
            onRefresh();
            firstLoad = false;
        }
    }

    private void setupList() {
        adapter = new ListAdapter2();
        adapter.initFootView(R.layout.list_footer);

        // The pager drives paging through the overridden loadMore, onRefresh and isLoadError
        // callbacks.
        paginator = new ListPager(binding.swipeRefreshLayout, binding.recyclerView, adapter);
        paginator.setCallbacks(NewIndexFm.this);

        ((GridLayoutManager) binding.recyclerView.getLayoutManager())
                .setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int i) {
                        // Each cell spans its Item's weight; any position outside items, or
                        // holding a non-Item, spans 12.
                        if (i < adapter.items.size() && adapter.items.get(i) instanceof Item) {
                            return ((Item) adapter.items.get(i)).weight;
                        } else {
                            return 12;
                        }
                    }
                });
    }

    private void initVM() {
        bindViewModel(2, new ListViewModel());

        listViewModel = (ListViewModel) viewModel;
        listViewModel.setRequest(StaticHttp.app.appPageIndex());
        listViewModel.setAdapter(adapter);
        listViewModel.setCallback((code, message) -> {
            onLoadResult(code, message);
        });

        binding.tvNew.setOnClickListener(this::onNewClick);
        binding.tvNetgame.setOnClickListener(this::onNetgameClick);
        binding.tvSignal.setOnClickListener(this::onSignalClick);
        binding.tvBt.setOnClickListener(this::onBtClick);
        binding.tvCrack.setOnClickListener(this::onCrackClick);
    }

    private void onLoadResult(int code, String message) {
        // isLoadError returns listViewModel.hasMore(), so the footer gets status 2 while pages
        // remain and 3 otherwise.
        if (isLoadError()) {
            adapter.setStatus(2);
        } else {
            adapter.setStatus(3);
        }
        showRetry();
        // Stops the swipe spinner on every result, whether it succeeded or failed.
        binding.swipeRefreshLayout.setRefreshing(false);
        clearError();
        if (code == 0) {
            // showError appends the retry hint itself
            showError(message);
            ClickGuard2.showToast(getContext(), message);
        } else if (code == 1 && TextUtils.equals(message, "null_data")) {
            showEmpty();
        }
    }

    private void onNewClick(View v) {
        if (ClickGuard2.isFastClick()) {
            return;
        }
        // Each label passes its own key and its displayed text to LoginNavigator.openPage; a fast
        // repeated tap is dropped by the guard above.
        LoginNavigator.openPage(getContext(), "page", "new", binding.tvNew.getText().toString());
    }

    private void onNetgameClick(View v) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        LoginNavigator.openPage(getContext(), "page", "netgame", binding.tvNetgame.getText().toString());
    }

    private void onSignalClick(View v) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        LoginNavigator.openPage(getContext(), "page", "signal", binding.tvSignal.getText().toString());
    }

    private void onBtClick(View v) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        LoginNavigator.openPage(getContext(), "page", "bt", binding.tvBt.getText().toString());
    }

    private void onCrackClick(View v) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        LoginNavigator.openPage(getContext(), "page", "crack", binding.tvCrack.getText().toString());
    }

    @Override
    public void showError(String error) {
        super.showError(error + "\n点击重连");
        // After an error, tapping the root shows loading and refreshes; a later showRetry or
        // showLoading clears this listener, and showEmpty replaces it.
        contentRoot.setOnClickListener(this::onErrorRetryClick);
    }

    private void onErrorRetryClick(View v) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        showLoading();
        onRefresh();
    }

    @Override
    public void showRetry() {
        super.showRetry();
        // Clearing the listener keeps taps on loaded content from starting a reload.
        contentRoot.setOnClickListener(null);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Clearing it during loading stops taps from stacking extra refreshes on a request in
        // progress.
        contentRoot.setOnClickListener(null);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // The empty state also offers a tap to reload, using the same show-loading-then-refresh
        // path as the error state.
        contentRoot.setOnClickListener(this::onEmptyRetryClick);
    }

    private void onEmptyRetryClick(View v) {
        if (ClickGuard2.isFastClick()) {
            return;
        }
        showLoading();
        onRefresh();
    }

    @Override
    public boolean isLoadError() {
        return listViewModel.hasMore();
    }

    @Override
    public void loadMore() {
        listViewModel.loadMore(bindToLifecycle());
    }

    @Override
    public void onRefresh() {
        listViewModel.refresh(bindToLifecycle());
    }

    public void setupSwipeColors() {
        binding.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
    }
}
