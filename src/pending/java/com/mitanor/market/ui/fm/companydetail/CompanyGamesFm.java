/*
 * Shows a paged list of games for the company name passed to newInstance, loaded by
 * CompanyGamesViewModel into a ListAdapter2 with a load-more footer. onViewCreated builds the
 * adapter, then configures the view model with a fixed type, the name, the adapter and a result
 * callback, then asks for the first page. handleResult sets the footer from hasMore after each
 * load.
 */
package com.mitanor.market.ui.fm.companydetail;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import com.mitanor.market.R;

import tac.android.base.fm.BaseListFragment;

import unnamed.ClickGuard2;
import unnamed.CompanyGamesViewModel;
import unnamed.ListAdapter2;

public class CompanyGamesFm extends BaseListFragment
    implements BaseListFragment.LoadMoreListener {

  private ListAdapter2 gamesAdapter;

  public static CompanyGamesFm newInstance(String name) {
    Bundle args = new Bundle();
    // initVM reads the name back with getString, which yields null if the key is absent.
    args.putString("COMPANY_NAME", name);

    CompanyGamesFm f = new CompanyGamesFm();
    f.setArguments(args);
    return f;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    initView();
    initVM();
    onRefresh();
  }

  private void initVM() {
    // The type is always "download"; only the company name varies between instances.
    bindViewModel(2, new CompanyGamesViewModel());
    ((CompanyGamesViewModel) viewModel).setType("download");

    String name = getArguments().getString("COMPANY_NAME");
    ((CompanyGamesViewModel) viewModel).setCompanyName(name);

    ((CompanyGamesViewModel) viewModel).setAdapter(gamesAdapter);
    ((CompanyGamesViewModel) viewModel).setCallback(
        (code, msg) -> handleResult(code, msg));
  }

  /**
   * After each load the footer is set to 2 while the view model has more pages and to 3 once it
   * has none. Code 0 additionally shows msg as error text and a toast.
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

    // Created here so that initVM, which runs next, can pass it to the view model.
    gamesAdapter = new ListAdapter2();
    setAdapter(gamesAdapter);
    gamesAdapter.initFootView(R.layout.list_footer);
    setLoadMoreListener(this);
  }

  @Override public boolean hasMore() {
    return ((CompanyGamesViewModel) viewModel).hasMore();
  }

  @Override public void loadMore() {
    ((CompanyGamesViewModel) viewModel).loadMore(bindToLifecycle());
  }

  @Override public void onRefresh() {
    ((CompanyGamesViewModel) viewModel).refresh(bindToLifecycle());
  }
}
