/*
 * Search screen for posts to add. A text field sits above the results as a header row. Each
 * search, and the initial empty-keyword load, builds a new addBbsSearch ApiCall, hands it to the
 * shared ListViewModel and fetches it into adapter6. Swipe-to-refresh is turned off, so results
 * change only through the search field. Load results come back through onVmResult, which shows or
 * toasts errors.
 */
package com.mitanor.market.ui.fm.addbbs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.http.data.Data;
import com.mitanor.market.data.http.data.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.fm.BaseListFragment;

import unnamed.ApiCall;
import unnamed.ClickGuard2;
import unnamed.HeaderAdapter;
import unnamed.ListAdapter2;
import unnamed.ListViewModel;

public class AddSearchFm extends BaseListFragment {

    /**
     * Keeps the view, view model and first load from being set up twice when the view is recreated
     * for the same fragment instance.
     */
    private boolean firstLoad = true;

    private ListViewModel bbsViewModel;
    private ListAdapter2 adapter6;

    private HeaderAdapter headerAdapter;
    private EditText searchEdit;

    public static AddSearchFm newInstance() {
        AddSearchFm fragment = new AddSearchFm();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (firstLoad) {
            initViews();
            initVM();
            // The first load uses an empty keyword. The search field rejects empty input, so only
            // this call sends one.
            load("");
            firstLoad = false;
        }
        // Every position gets span 12, so the header, results and footer all use the same width.
        setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int weight = 12;
                return weight;
            }
        });
    }

    /**
     * Needs initVM and initViews to have run, since it uses bbsViewModel and adapter6. It rebinds
     * the adapter on each call and replaces the ApiCall, so the next fetch uses the new keyword.
     */
    private void load(String keyword) {
        bbsViewModel.bindAdapter(adapter6);
        ApiCall<Response<Data>> call = Http.app
                .addBbsSearch(keyword);
        bbsViewModel.setApiCall(call);
        // Uses fetch, not refresh or loadMore. This fragment sets no load-more listener.
        bbsViewModel.fetch(bindToLifecycle());
    }

    private void initVM() {
        // Assigns bbsViewModel inline so the same instance is passed to bindViewModel and kept
        // here.
        bindViewModel(2, bbsViewModel = new ListViewModel());
        bbsViewModel.setCallback((v, m) -> {
            onVmResult(v, m);
        });
    }

    private void onVmResult(int v, String message) {
        showRetry();
        clearError();
        if (v == 0) {
            showError(message);

            ClickGuard2.showToast(getContext(), message);
        }
    }

    @SuppressLint("WrongViewCast")
    private void initViews() {
        getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Pulling down to refresh is disabled because a refresh would have no keyword of its own
        // to reuse.
        setRefreshEnabled(false);
        adapter6 = new ListAdapter2();
        adapter6.initFootView(R.layout.list_footer);
        headerAdapter = new HeaderAdapter(adapter6);
        setAdapter(headerAdapter);

        // getView() is not null yet because onViewCreated has already received the view. The root
        // is passed only for layout params, with attachToRoot false, because HeaderAdapter adds
        // the header row itself.
        View headerView = getLayoutInflater(null)
                .inflate(R.layout.layout_edit_search, (ViewGroup) getView().findViewById(R.id.root), false);

        searchEdit = (EditText) headerView.findViewById(R.id.btn_go_search);
        bindSearchAction();
        headerAdapter.addHeader(headerView);
    }

    public void bindSearchAction() {
        searchEdit.setOnEditorActionListener((v, actionId, keyEvent) -> {
            return onEditorAction(v, actionId, keyEvent);
        });
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Responds to the keyboard's search action and to IME_NULL, which is sent for the enter
        // key.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_NULL) {
            String keyword = searchEdit.getText().toString();
            // Both branches return true and consume the action. Empty input only shows a toast
            // asking for a search term and sends no request.
            if (!TextUtils.isEmpty(keyword)) {
                load(keyword);
                return true;
            } else {
                ClickGuard2.showToast(getContext(), "请输入搜索内容");
                return true;
            }
        }
        return false;
    }

    /**
     * Redraws the current rows when the event asks for it, and only for events that carry an item.
     * No rows are removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delBbs(EventAty.DelBbs delBbs) {
        if (delBbs == null
                || delBbs.item == null) {
            return;
        }
        if (delBbs.needRefresh) {
            if (adapter6 != null) adapter6.notifyDataSetChanged();
        }
    }
}
