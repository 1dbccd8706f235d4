/*
 * Lists comments for the app detail passed in the arguments. A CommentViewModel pages them into
 * adapter7, and onVmResult updates the footer and reports errors. Bus events for a new reply, a
 * new ding or a new ranking each reload the list from the first page. A ranking event first stores
 * its id in the view model.
 */
package com.mitanor.market.ui.fm.appdetail;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.json.AppDetailJson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.fm.BaseListFragment;

import unnamed.ClickGuard2;
import unnamed.CommentViewModel;
import unnamed.ListAdapter2;

public class DetailCommentFm extends BaseListFragment implements BaseListFragment.LoadMoreListener {

    private ListAdapter2 adapter7;

    public static DetailCommentFm newInstance(AppDetailJson detailJson) {
        Bundle args = new Bundle();
        args.putParcelable("APP_DETAIL", detailJson);
        DetailCommentFm fragment = new DetailCommentFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // There is no first-load guard, so each view creation builds a new adapter and view model
        // and reloads. initView must come first because initVM binds adapter7.
        super.onViewCreated(view, savedInstanceState);
        initView();
        initVM();
        onRefresh();
    }

    /**
     * The app detail parcelable passed to newInstance is handed to the view model before the first
     * request.
     */
    private void initVM() {
        viewModel = new CommentViewModel();
        bindViewModel(2, new CommentViewModel());
        ((CommentViewModel) viewModel).setAppDetail(
                (AppDetailJson) getArguments().getParcelable("APP_DETAIL")
        );
        ((CommentViewModel) viewModel).bindAdapter(adapter7);
        ((CommentViewModel) viewModel).setCallback((v, m) -> {
            onVmResult(v, m);
        });
    }

    private void onVmResult(int v, String message) {
        // Footer status 2 means more pages exist and 3 means the end was reached. A result code of
        // 0 also shows the message as an error and as a toast.
        if (hasMore()) {
            adapter7.setStatus(2);
        } else {
            adapter7.setStatus(3);
        }
        showRetry();
        clearError();
        if (v == 0) {
            showError(message);

            ClickGuard2.showToast(getContext(), message);
        }
    }

    private void initView() {
        getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        setAdapter(adapter7 = new ListAdapter2());
        adapter7.initFootView(R.layout.list_footer);
        setLoadMoreListener(this);
    }

    @Override
    public boolean hasMore() {
        return ((CommentViewModel) viewModel).hasMore();
    }

    @Override
    public void loadMore() {
        ((CommentViewModel) viewModel).loadMore(bindToLifecycle());
    }

    @Override
    public void onRefresh() {
        ((CommentViewModel) viewModel).refresh(bindToLifecycle());
    }

    /**
     * Reloads from the first page rather than inserting the reply. Null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void insertItem(EventAty.ReplyInsert replyInsert) {
        if (replyInsert == null) {
            return;
        }
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void insertDing(EventAty.Ding ding) {
        if (ding == null) {
            return;
        }
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rankComment(EventAty.CommentRank rank) {
        if (rank == null) {
            return;
        }
        ((CommentViewModel) viewModel).setRankId(rank.id);
        // The rank id is stored before refreshing, so the reload already uses the new ranking.
        onRefresh();
    }
}
