/*
 * A fragment lists the comments for the item whose id arrives as a fragment argument, in a
 * swipe-to-refresh list with paged loading. Its presenter is built from that id and runs every
 * load. Results come back through onRefreshSuccess, which replaces the adapter's list, and
 * onLoadMoreSuccess, which appends to it. Pull-to-refresh, the list's load-more trigger and an
 * EventComment.New event on the default EventBus all route into the presenter. The id is injected
 * in onCreate, before onViewCreated hands it to the adapter.
 */
package com.mitanor.market.mvp.impl.view.fm.app;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.domain.event.EventComment;
import com.mitanor.market.domain.json.CommentJson;
import com.mitanor.market.ui.RecyclerRefListView;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.mitanor.market.mvp.impl.presenter.app.AppCommentPresenter;
import unnamed.BaseCommentFragment;
import unnamed.ResourceUtil;
import unnamed.FragmentArgsInjector;
import unnamed.BasePresenter;
import unnamed.CommentAdapter;
import com.mitanor.market.mvp.impl.presenter.applist.ListPresenter;
import unnamed.CommentLoadListener;

@FragmentWithArgs
public class AppCommentFm extends BaseCommentFragment
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerRefListView.LoadListener, CommentLoadListener {

    /**
     * Filled from the fragment arguments by FragmentArgsInjector.inject in onCreate; it stays 0
     * until then.
     */
    @Arg
    public int id;
    /**
     * Assigned by the generated view binder in onViewCreated and set back to null in
     * onDestroyView.
     */
    @Bind(R.id.list)
    RecyclerRefListView recyclerRefListView;

    private CommentAdapter commentAdapter;

    @Override
    public void onLoadMoreSuccess(Object mListData) {
        // Only the cast to List is checked here; a result that is not a List fails with
        // ClassCastException.
        appendComments((List<CommentJson>) mListData);
    }

    @Override
    public void onRefreshSuccess(Object mListData) {
        setComments((List<CommentJson>) mListData);
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return newCommentPresenter();
    }

    @NonNull
    public ListPresenter newCommentPresenter() {
        // The id is read once, at construction, so a call before onCreate's injection would pass
        // 0.
        return new AppCommentPresenter(this.id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentArgsInjector.inject(this);
        // Subscribes refData to comment events; the matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.app_detail_comment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        commentAdapter = new CommentAdapter();
        commentAdapter.setId(this.id);
        ((SwipeRefreshLayout) contentView).setOnRefreshListener(this);
        ((SwipeRefreshLayout) contentView).setColorSchemeColors(ResourceUtil.getColor(R.color.colorAccent));
        recyclerRefListView.setAdapter(commentAdapter);
        recyclerRefListView.setDelegate(this);

        // The first load passes isRef false, unlike pull-to-refresh and event-driven reloads.
        loadData(false);
    }

    /**
     * Runs on the main thread because it changes the refresh indicator; the spinner is shown
     * first, then a refresh load starts as onRefresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refData(EventComment.New post) {
        ((SwipeRefreshLayout) contentView).setRefreshing(true);
        loadData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    public void appendComments(List<CommentJson> comments) {
        commentAdapter.appendList(comments);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable e) {
        // A null error is ignored, so getContext() is only called when there is something to show.
        if (null != e)
            Toast.makeText(getContext().getApplicationContext(), getErrorMessage(e, false), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadMoreStart() {
        commentAdapter.notifyItemRemoved(commentAdapter.getItemCount());
        commentAdapter.setLoadMoreFooter(true);
    }

    @Override
    public void onLoadMoreEnd() {
        // Ends the load-more footer and also clears any refresh spinner through stopRefreshing.
        commentAdapter.finishLoadMore(true);
        stopRefreshing();
    }

    public void setComments(List<CommentJson> comments) {
        commentAdapter.setList(comments);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean isRef) {
        ((ListPresenter) presenter).load(isRef);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public boolean hasMoreData() {
        return ((ListPresenter) presenter).hasMoreData();
    }

    @Override
    public void loadMore() {
        ((ListPresenter) presenter).loadNextPage();
    }

    @Override
    public void stopRefreshing() {
        // Runs the base behaviour first, then hides the swipe spinner.
        super.stopRefreshing();
        ((SwipeRefreshLayout) contentView).setRefreshing(false);
    }

    @Override
    public void onLoadError(Throwable e, boolean isRefresh) {
        // After a failed load, whether refresh or load-more, the spinner is hidden as well.
        super.onLoadError(e, isRefresh);
        ((SwipeRefreshLayout) contentView).setRefreshing(false);
    }


}
