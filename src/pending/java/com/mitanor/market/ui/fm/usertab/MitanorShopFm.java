/*
 * Shows a paged grid from the shop request, along with the user's gold balance and a button that
 * opens the tasks page. ListPager drives paging through the Callbacks methods, which delegate to
 * ListViewModel. Every page result returns to onDataResult, which picks the visible state. The
 * show* overrides also set or clear a tap handler on the root view, so the screen retries on tap
 * only while the error or empty state is shown.
 */
package com.mitanor.market.ui.fm.usertab;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mitanor.market.Mitanor;
import com.mitanor.market.R;
import com.mitanor.market.data.event.EventUser;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.http.data.Item;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.fm.BaseFragment;

import unnamed.ActivityViewModel;
import unnamed.ClickGuard2;
import unnamed.LoginNavigator;
import unnamed.ListAdapter2;
import unnamed.ListPager;
import unnamed.ListViewModel;
import unnamed.TasksBinding;
import unnamed.UserManager;

public class MitanorShopFm extends BaseFragment<ActivityViewModel, TasksBinding>
        implements ListPager.Callbacks {

    /**
     * Guards the one-time view setup in onViewCreated for this fragment instance.
     */
    private boolean firstLoad = true;

    private View rootView;

    private ListPager pageLoader;
    private ListViewModel shopViewModel;
    private ListAdapter2 itemAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tasks);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (firstLoad) {
            setErrorView((TextView) view.findViewById(R.id.errorView));
            setLoadingView(view.findViewById(R.id.loadingView));
            setEmptyView(view.findViewById(R.id.emptyView));
            setRetryView(view.findViewById(R.id.contentView));
            rootView = view.findViewById(R.id.root);

            initSwipeColors();
            initRecyclerView();
            initVM();
            firstLoad = false;
        }
    }

    private void initRecyclerView() {
        itemAdapter = new ListAdapter2();
        pageLoader = new ListPager(binding.refreshLayout, binding.recyclerView, itemAdapter);
        pageLoader.setCallbacks(this);
        ((GridLayoutManager) binding.recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < itemAdapter.items.size()) {
                    Object o = itemAdapter.items.get(position);

                    if (o instanceof Item) {
                        return ((Item) o).weight;
                    }
                }
                return 12;
            }
        });
    }

    private void initVM() {
        bindViewModel(2, new ListViewModel());
        // viewModel is the field filled by bindViewModel, so this cast must come after that call.
        shopViewModel = (ListViewModel) viewModel;
        shopViewModel.setRequest(Http.app.pageMitanorShop());
        shopViewModel.setAdapter(itemAdapter);
        shopViewModel.setCallback((code, data) -> {
            onDataResult(code, data);
        });
        binding.actionButton.setText("挣金币");
        binding.actionButton.setOnClickListener(v -> {
            onTaskButtonClick(v);
        });
    }

    private void onDataResult(int code, String data) {
        // The adapter status is set first from isLoadEnd: 2 when no more pages remain, 3
        // otherwise.
        if (isLoadEnd()) {
            itemAdapter.setStatus(2);
        } else {
            itemAdapter.setStatus(3);
        }
        showRetry();
        binding.refreshLayout.setRefreshing(false);
        clearError();
        // Code 0 carries an error message in data, shown both in the error view and as a toast;
        // code 1 with "null_data" switches to the empty state; any other result leaves the content
        // showing.
        if (code == 0) {
            showError(data);
            ClickGuard2.showToast(getContext(), data);
        } else if (code == 1) {
            if (TextUtils.equals(data, "null_data")) {
                showEmpty();
            }
        }
    }

    private static void onTaskButtonClick(View view) {
        if (ClickGuard2.isFastClick()) return;
        LoginNavigator.open(view.getContext(), "page", "user_tasks", "我的任务");
    }

    @Override
    public void showError(String msg) {
        super.showError(msg + "\n点击重连");
        // The tap handler is installed after super.showError so the error state can be tapped;
        // showRetry and showLoading remove it again.
        rootView.setOnClickListener(this::retryOnError);
    }

    /**
     * Taps flagged by ClickGuard2.isFastClick() are ignored; a retry shows loading and then
     * reloads from the first page.
     */
    private void retryOnError(View v) {
        if (ClickGuard2.isFastClick()) return;
        showLoading();
        onRefresh();
    }

    @Override
    public void showRetry() {
        super.showRetry();
        rootView.setOnClickListener(null);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        rootView.setOnClickListener(null);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        rootView.setOnClickListener(this::retryOnEmpty);
    }

    private void retryOnEmpty(View v) {
        if (ClickGuard2.isFastClick()) return;
        showLoading();
        onRefresh();
    }

    @Override
    public boolean isLoadEnd() {
        return shopViewModel.isLoadEnd();
    }

    @Override
    public void loadMore() {
        shopViewModel.loadMore(bindToLifecycle());
    }

    @Override
    public void onRefresh() {
        shopViewModel.refresh(bindToLifecycle());
    }

    public void initSwipeColors() {
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setGold(EventUser.MsgCount msgCount) {
        if (msgCount == null || UserManager.getInstance().user == null) {
            return;
        }
        binding.goldText.setText(String.valueOf(UserManager.getInstance().user.gold));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume shows loading and starts a refresh before the user check runs.
        showLoading();
        onRefresh();
        // With no user, login is opened and the host activity is finished, so the gold text is
        // never set.
        if (UserManager.getInstance().user == null) {
            UserManager.getInstance().login(Mitanor.getContext());
            getActivity().finish();
            return;
        }
        binding.goldText.setText(String.valueOf(UserManager.getInstance().user.gold));
    }
}
