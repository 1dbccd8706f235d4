/*
 * List screen built on BaseFragment. It inflates a fixed list layout, takes the error, loading and
 * empty views from it, and, when the binding is the list binding, sets up the RecyclerView,
 * pull-to-refresh and a reload view. A LoadMoreListener set by the caller receives onRefresh from
 * the swipe gesture, the reload view and taps on the root view, and loadMore when scrolling stops
 * on the last item while hasMore is true. Every show override also swaps the root's click handler,
 * and all but showError set the refresh spinner.
 */
package tac.android.base.fm;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import tac.architectures.base.R;

import unnamed.FragmentItemListBinding;
import unnamed.ViewClicks;

/**
 * A fragment representing a list of Items.
 */
public class BaseListFragment extends BaseFragment {

    private int columnCount = 1;
    private View rootView;
    private RecyclerView recyclerView;
    private LoadMoreListener listener;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView.Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The column count defaults to 1 unless the "column-count" argument is present;
        // setContentView must run here so that BaseFragment can inflate the layout.
        if (getArguments() != null && getArguments().containsKey("column-count")) {
            columnCount = getArguments().getInt("column-count");
        }
        setContentView(R.layout.fragment_item_list);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setErrorView((TextView) view.findViewById(R.id.errorView));
        setLoadingView(view.findViewById(R.id.loadingView));
        setEmptyView(view.findViewById(R.id.emptyView));
        this.rootView = view.findViewById(R.id.root);
        // Only the list binding gives access to the recycler, the swipe layout and the reload
        // view; the swipe layout also serves as the retry view.
        if (binding instanceof FragmentItemListBinding) {
            FragmentItemListBinding binding = (FragmentItemListBinding) this.binding;
            setRetryView(binding.swipeRefreshLayout);
            setupRecyclerView(binding.recyclerView);
            swipeRefreshLayout = binding.swipeRefreshLayout;
            swipeRefreshLayout.setOnRefreshListener(this::refresh);
            // Reload clicks go through only while a listener is set, and each one then asks the
            // listener to refresh.
            ViewClicks.clicks(binding.reloadView)
                    .filter(this::hasListener)
                    .subscribe(this::onLoadMoreRequested);
        }
    }

    private void refresh() {
        if (listener == null) return;
        listener.onRefresh();
    }

    private void onLoadMoreRequested(Void aVoid) {
        listener.onRefresh();
    }

    private Boolean hasListener(Void aVoid) {
        return listener != null;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * recyclerView is only assigned in onViewCreated, so this must be called after that.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        this.recyclerView.setAdapter(adapter);
    }

    public void setRefreshEnabled(boolean refreshEnable) {
        if (swipeRefreshLayout == null) return;
        swipeRefreshLayout.setEnabled(refreshEnable);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        swipeRefreshLayout.setRefreshing(false);
        // A tap anywhere on the root shows loading and asks the listener to refresh; showLoading
        // clears this handler, so taps during loading do nothing.
        rootView.setOnClickListener(this::onEmptyClick);
    }

    private void onEmptyClick(View view) {
        if (listener != null) {
            showLoading();
            listener.onRefresh();
        }
    }

    @Override
    public void showRetry() {
        super.showRetry();
        swipeRefreshLayout.setRefreshing(false);
        rootView.setOnClickListener(this::onRetryClick);
    }

    private void onRetryClick(View view) {
        if (listener != null) {
            showLoading();
            listener.onRefresh();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        swipeRefreshLayout.setRefreshing(true);
        // Removing the click handler keeps taps from starting a second refresh while one is in
        // progress.
        rootView.setOnClickListener(null);
    }

    @Override
    public void showError(String e) {
        super.showError(e);
        rootView.setOnClickListener(this::onErrorClick);
    }

    private void onErrorClick(View view) {
        if (listener != null) {
            showLoading();
            listener.onRefresh();
        }
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // For example, column-count 3 gives a plain three-span grid, while 1 or less gives a
        // 12-span grid in which each item spans all 12. That grid's manager is kept, so
        // setSpanSizeLookup can later split rows as 6+6 or 4+4+4.
        if (columnCount <= 1) {
            // single column: every item spans the whole 12-span grid
            gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 12);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 12;
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), columnCount));
        }
        // Removing before adding keeps a single copy of the listener if setup runs again on the
        // same view.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    GridLayoutManager gridLayoutManager;

    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup lookup) {
        // Only the single-column setup stores gridLayoutManager, so with more than one column this
        // does nothing.
        if (gridLayoutManager == null) return;
        this.gridLayoutManager.setSpanSizeLookup(lookup);
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        private int lastVisibleItem;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (adapter == null || scrollListener == null) {
                super.onScrollStateChanged(recyclerView, newState);
                return;
            }

            if (listener == null) {
                super.onScrollStateChanged(recyclerView, newState);
                return;
            }

            // loadMore fires when scrolling stops with the last completely visible item at index
            // count-1; for example, with 20 items lastVisibleItem must be 19. hasMore is asked
            // only once both of those hold.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && listener.hasMore()) {
                listener.loadMore();
            } else {
                super.onScrollStateChanged(recyclerView, newState);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            // GridLayoutManager extends LinearLayoutManager, so both managers set up above are
            // covered; with any other manager, lastVisibleItem keeps its last value.
            if (manager instanceof LinearLayoutManager) {
                lastVisibleItem = ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition();
            }
        }

    };


    public void setLoadMoreListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * hasMore gates loadMore at the end of the list, and onRefresh serves the swipe gesture, the
     * reload view and taps on the state views.
     */
    public interface LoadMoreListener {
        void loadMore();

        boolean hasMore();

        void onRefresh();
    }
}
