/*
 * Fragment that lists App items from a NetgameListPresenter in a RecyclerRefListView, with
 * pull-to-refresh, paging and a search bar filled with cached hot keywords. Swipe and load-more
 * requests reach the presenter through setLoading, hasMore and loadMore. Results come back through
 * onSetData, which swaps in a new adapter, and onAppendData, which adds to the current one.
 * onLoadComplete and handleError both stop the refresh spinner.
 */
package com.mitanor.market.mvp.impl.view.fm;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.storage.Cache;
import com.mitanor.market.ui.RecyclerRefListView;
import com.mitanor.market.ui.SearchHeaderBar;

import java.util.List;

import unnamed.BaseCommentFragment;
import unnamed.BasePresenter;
import unnamed.NetgameAdapter;
import unnamed.NetgameListPresenter;
import unnamed.NetgameListView;
import unnamed.NetgamePresenter;
import unnamed.ResourceUtil;

@Deprecated
public class NetgameTabFm extends BaseCommentFragment implements SwipeRefreshLayout.OnRefreshListener,
                                                                 RecyclerRefListView.LoadListener,
                                                                 NetgameListView {
    @Bind(R.id.list)
    RecyclerRefListView recyclerRefListView;
    @Bind(R.id.search_bar)
    SearchHeaderBar searchHeaderBar;
    /**
     * Replaced on every onSetData, so no other reference to it should be kept.
     */
    private NetgameAdapter netgameAdapter;

    @Override
    public void onAppendData(Object data) {
        // The cast checks only that data is a List; its elements are assumed to be App.
        appendApps((List<App>) data);
    }

    @Override
    public void onSetData(Object data) {
        addApps((List<App>) data);
    }

    @NonNull
    @Override
    public BasePresenter getPresenter() {
        // Creates a new NetgamePresenter on each call.
        return createNetgamePresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tab_netgame, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @NonNull
    public NetgameListPresenter createNetgamePresenter() {
        return new NetgamePresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // contentView, which comes from the base class, has to be a SwipeRefreshLayout by this
        // point, or the two casts below fail.
        super.onViewCreated(view, savedInstanceState);
        ((SwipeRefreshLayout) contentView).setOnRefreshListener(this);
        ((SwipeRefreshLayout) contentView).setColorSchemeColors(ResourceUtil.getColor(R.color.colorAccent));
        netgameAdapter = new NetgameAdapter();
        recyclerRefListView.setAdapter(netgameAdapter);
        // The list calls hasMore and loadMore on this fragment for paging.
        recyclerRefListView.setDelegate(this);

        // Clears the presenter's loading flag before any swipe happens.
        setLoading(false);
        searchHeaderBar.setSearchKeywords((List) Cache.getInstance().get(Cache.Key.HotSearchKeywords));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void appendApps(List<App> apps) {
        netgameAdapter.appendList(apps);
    }

    @Override
    public void showError(Throwable e) {
        // A null error shows nothing.
        if (e != null)
            Toast.makeText(getContext().getApplicationContext(), getErrorMessage(e, false), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAllLoaded() {
        netgameAdapter.setAllLoaded(true);
    }

    @Override
    public void onEmpty() {
        netgameAdapter.setEmpty(true);
    }

    public void addApps(List<App> list) {
        // Swapping in a fresh adapter discards the old items, along with any all-loaded or empty
        // flag set on the old adapter.
        netgameAdapter = new NetgameAdapter();
        recyclerRefListView.setAdapter(netgameAdapter);
        netgameAdapter.appendList(list);
    }

    @Override
    public void setLoading(boolean loading) {
        ((NetgameListPresenter) presenter).setLoading(loading);
    }

    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        ((SwipeRefreshLayout) contentView).setRefreshing(false);
    }

    @Override
    public void handleError(Throwable e, boolean forceHide) {
        // Stops the spinner on errors as well, not only on completion.
        super.handleError(e, forceHide);
        ((SwipeRefreshLayout) contentView).setRefreshing(false);
    }

    @Override
    public boolean hasMore() {
        return ((NetgameListPresenter) presenter).hasMore();
    }

    @Override
    public void loadMore() {
        ((NetgameListPresenter) presenter).loadMore();
    }

    @Override
    public void onRefresh() {
        // A swipe only sets the presenter's loading flag to true. The presenter does the rest.
        setLoading(true);
    }
}
