/*
 * Shows a paged list of comments on the company passed to newInstance, with pull-to-refresh and a
 * load-more footer. onViewCreated creates the adapter, then gives the company, adapter and a
 * result callback to CompanyCommentViewModel, then asks for the first load. Results come back
 * through handleResult, which sets the footer from hasMore and reports failures. Reply and like
 * events from EventBus trigger a fresh load.
 */
package com.mitanor.market.ui.fm.companydetail;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.json.CompanyJson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.fm.BaseListFragment;

import viewmodel.BaseVM;
import unnamed.ClickGuard2;
import unnamed.CompanyCommentViewModel;
import unnamed.ListAdapter2;

public class CompanyCommentFm extends BaseListFragment
    implements BaseListFragment.LoadMoreListener {

  private ListAdapter2 commentAdapter;

  /**
   * The company is stored as a Parcelable under COMPANY_DETAIL, which initVM reads back, so these
   * arguments must be set before the view is created.
   */
  public static CompanyCommentFm newInstance(CompanyJson info) {
    Bundle args = new Bundle();
    args.putParcelable("COMPANY_DETAIL", info);
    CompanyCommentFm f = new CompanyCommentFm();
    f.setArguments(args);
    return f;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // initView has to run before initVM because the view model is given commentAdapter, which only
    // exists once initView has built it.
    initView();
    initVM();
    onRefresh();
  }

  private void initVM() {
    viewModel = new BaseVM();
    bindViewModel(2, new CompanyCommentViewModel());
    ((CompanyCommentViewModel) viewModel).setCompany(
        (CompanyJson) getArguments().getParcelable("COMPANY_DETAIL"));
    ((CompanyCommentViewModel) viewModel).setAdapter(commentAdapter);
    ((CompanyCommentViewModel) viewModel).setCallback(
        (code, msg) -> handleResult(code, msg));
  }

  /**
   * Called after every load. The footer becomes status 2 if the view model reports more pages and
   * 3 if not. When code is 0, msg is shown both in the error view and as a toast.
   */
  private void handleResult(int code, String msg) {
    // 矫正 当前状态
    if (hasMore()) {
      commentAdapter.setStatus(2);
    } else {
      commentAdapter.setStatus(3);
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

    commentAdapter = new ListAdapter2();
    setAdapter(commentAdapter);

    commentAdapter.initFootView(R.layout.list_footer);

    setLoadMoreListener(this);
  }

  /**
   * Any posted reply insert reloads the whole list via onRefresh rather than inserting one row.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void insertItem(EventAty.ReplyInsert event) {
    if (event == null) {
      return;
    }
    // 回复成功后刷新列表
    onRefresh();
  }

  /**
   * A like also reloads the full list so the counts shown come from a fresh load.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void insertDing(EventAty.Ding event) {
    if (event == null) {
      return;
    }
    // 点赞成功后刷新列表
    onRefresh();
  }

  @Override public boolean hasMore() {
    return ((CompanyCommentViewModel) viewModel).hasMore();
  }

  @Override public void loadMore() {
    ((CompanyCommentViewModel) viewModel).loadMore(bindToLifecycle());
  }

  @Override public void onRefresh() {
    ((CompanyCommentViewModel) viewModel).refresh(bindToLifecycle());
  }
}
