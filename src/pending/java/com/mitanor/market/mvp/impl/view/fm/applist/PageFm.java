/*
 * Base for paged app-list fragments: a subclass supplies the adapter and a ListPresenter, and this
 * class connects pull-to-refresh and load-more on the list to that presenter. The presenter
 * reports back through onPageLoaded, showEmptyResult, showContent and showError. Each of these
 * either fills the adapter or stops the refresh spinner.
 */
package com.mitanor.market.mvp.impl.view.fm.applist;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.ui.RecyclerRefListView;

import java.util.List;

import unnamed.BaseCommentFragment;
import com.mitanor.market.mvp.impl.presenter.applist.ListPresenter;
import com.mitanor.market.components.adapter.applist.PageAdapter;
import unnamed.ResourceUtil;
import unnamed.SearchListView;

public abstract class PageFm<Apt extends PageAdapter, Data extends List<App>, V extends SearchListView<Data>, M extends ListPresenter<V>>
        extends BaseCommentFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerRefListView.LoadListener, SearchListView {
    @Bind(R.id.list)
    RecyclerRefListView recyclerRefListView;
    /**
     * Not assigned here, so a subclass must set it before the first onViewCreated, when it is
     * attached to the list.
     */
    protected Apt adapter;
    /**
     * Makes the adapter attachment and the first load run only on the first onViewCreated of this
     * fragment instance.
     */
    public boolean firstLoad=true;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        ((SwipeRefreshLayout) contentView).setOnRefreshListener(this);
        ((SwipeRefreshLayout) contentView).setColorSchemeColors(ResourceUtil.getColor(R.color.colorAccent));
        recyclerRefListView.setDelegate(this);
        if(firstLoad) {
            recyclerRefListView.setAdapter(adapter);
            setLoading(false);
            firstLoad=false;
        }
    }
    public void setRefreshEnabled(boolean isEnabled) {
        // Safe to call before the view exists; in that case it does nothing.
        if (contentView != null) {
            ((SwipeRefreshLayout) contentView).setEnabled(isEnabled);
        }
    }

    public void showList(Data apps) {
        adapter.setList(apps);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoading(boolean loading) {
        ((ListPresenter) presenter).setLoading(loading);
    }

    @Override
    public void onRefresh() {
        setLoading(true);
    }

    @Override
    public boolean hasMoreData() {
        return ((ListPresenter) presenter).hasMoreData();
    }

    @Override
    public void loadNextPage() {
        ((ListPresenter) presenter).loadNextPage();
    }

    @Override
    public void showEmptyResult() {
        adapter.setEmpty(true);
        // Goes through showContent so the spinner stops along with showing the empty state.
        showContent();
    }

    @Override
    public void showContent() {
        super.showContent();
        Log.d("RecommendPresenter","showContent");
        ((SwipeRefreshLayout) contentView).setRefreshing(false);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // Stops the spinner so a failed pull-to-refresh does not leave it spinning.
        super.showError(e, pullToRefresh);
        ((SwipeRefreshLayout) contentView).setRefreshing(false);
    }

    @Override
    public void onPageLoaded(Object data) {

        // Replaces the whole list with the loaded data through showList.
        showList((Data) data);
    }
}
