/*
 * Shows a paged list of games tied to the thread id given to newInstance, loaded by
 * BbsGamesViewModel into a ListAdapter2 with a load-more footer. onViewCreated creates the
 * adapter, then wires the view model with the id, adapter and result callback, then requests the
 * first page. Refresh is switched off for this list, so later pages come through loadMore.
 */
package com.mitanor.market.ui.fm.bbsdetail;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import com.mitanor.market.R;

import tac.android.base.fm.BaseListFragment;

import unnamed.BbsGamesViewModel;
import unnamed.ClickGuard2;
import unnamed.ListAdapter2;

public class BbsGamesFm extends BaseListFragment
    implements BaseListFragment.LoadMoreListener {

  private ListAdapter2 gamesAdapter;

  public static BbsGamesFm newInstance(int id) {
    Bundle args = new Bundle();
    // initVM reads this back with getInt, which yields 0 if the key is absent.
    args.putInt("THREAD_ID", id);

    BbsGamesFm f = new BbsGamesFm();
    f.setArguments(args);
    return f;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    initView();
    // Order matters: initVM hands gamesAdapter to the view model, so initView has to create it
    // first.
    initVM();
    onRefresh();
  }

  private void initVM() {
    bindViewModel(2, new BbsGamesViewModel());

    int id = getArguments().getInt("THREAD_ID");
    ((BbsGamesViewModel) viewModel).setThreadId(id);
    ((BbsGamesViewModel) viewModel).setAdapter(gamesAdapter);
    ((BbsGamesViewModel) viewModel).setCallback(
        (code, msg) -> handleResult(code, msg));
  }

  /**
   * Each result resets the footer status from hasMore: 2 while pages remain and 3 after the last.
   * Code 0 also shows msg as error text and a toast.
   */
  private void handleResult(int code, String msg) {
    // 矫正 当前状态
    if (hasMore()) {
      gamesAdapter.setStatus(2);
    } else {
      gamesAdapter.setStatus(3);
    }

    // 显示 重试
    showRetry();
    clearError();
    // 显示 toast
    if (code == 0) {
      showError(msg);
      ClickGuard2.showToast(getContext(), msg);
    }
  }

  private void initView() {
    // 刷新控件属性
    SwipeRefreshLayout refreshLayout = getSwipeRefreshLayout();
    refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    // With refresh disabled, the direct onRefresh call in onViewCreated is what loads the first
    // page.
    setRefreshEnabled(false);

    gamesAdapter = new ListAdapter2();
    setAdapter(gamesAdapter);

    gamesAdapter.initFootView(R.layout.list_footer);

    setLoadMoreListener(this);
  }

  @Override public boolean hasMore() {
    return ((BbsGamesViewModel) viewModel).hasMore();
  }

  @Override public void loadMore() {
    ((BbsGamesViewModel) viewModel).loadMore(bindToLifecycle());
  }

  @Override public void onRefresh() {
    ((BbsGamesViewModel) viewModel).refresh(bindToLifecycle());
  }
}
