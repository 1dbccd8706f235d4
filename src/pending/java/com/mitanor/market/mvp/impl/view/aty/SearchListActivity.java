/*
 * Shows search results for a keyword passed in the launching Intent and lets the user edit and
 * resubmit it. The activity is the view side of a SearchListPresenter: it hands the keyword to the
 * presenter and asks it to load, refresh or load more. Results come back through onDataLoaded,
 * which replaces the adapter list, or onAppendData, which adds a page. showContent and showError
 * stop the swipe layout's spinner. showEmpty marks the adapter empty before reporting a no-results
 * error.
 */
package com.mitanor.market.mvp.impl.view.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.ui.RecyclerRefListView;

import java.util.List;

import unnamed.AppListAdapter;
import unnamed.BaseListActivity;
import unnamed.BasePresenter;
import com.mitanor.market.util.Phone;
import unnamed.ResourceUtil;
import com.mitanor.market.mvp.impl.presenter.SearchListPresenter;
import unnamed.SearchListPresenterImpl;
import unnamed.SearchListView;

public class SearchListActivity extends BaseListActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        RecyclerRefListView.LoadListener,
        SearchListView{

    @Bind(R.id.list)
    RecyclerRefListView recyclerRefListView;

    @Bind(R.id.activity_search_edit_text)
    EditText searchInput;

    @Bind(R.id.activity_search_button)
    TextView submit;

    private AppListAdapter resultAdapter;

    private String keyword;

    // 第一次启动，调整状态栏高度
    private boolean firstStart = true;


    @NonNull
    public SearchListPresenter newSearchPresenter() {
        return new SearchListPresenterImpl();
    }

    @Override
    @NonNull
    public BasePresenter createPresenter() {
        // Every cast of presenter to SearchListPresenter in this class depends on this returning a
        // SearchListPresenter.
        return newSearchPresenter();
    }

    /**
     * This is a launch helper. onCreate finishes at once when the keyword is null or empty, so
     * startSearch(context, "") shows nothing.
     */
    public static void startSearch(Context context, String keyword) {
        Intent intent = new Intent(context, SearchListActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyword = this.getIntent().getStringExtra("keyword");
        // Returning before setContentView also skips binding and the first load, so no bound view
        // field is touched on this path.
        if (keyword == null || keyword.isEmpty()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_search_list);
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationIcon(ResourceUtil.getDrawable(R.mipmap.back_press));
        toolbar.setNavigationOnClickListener(
                v -> goBack(v)
        );

        // Prefills the box with the launch keyword, so pressing submit without editing repeats the
        // same search.
        searchInput.setText(keyword);
        searchInput.setOnEditorActionListener(
                (v, actionId, event) -> handleEditorAction(v, actionId, event)
        );
        submit.setOnClickListener(
                v -> onSearchClick(v)
        );

        ((SwipeRefreshLayout) contentView).setOnRefreshListener(this);
        ((SwipeRefreshLayout) contentView).setColorSchemeColors(ResourceUtil.getColor(R.color.colorAccent));

        resultAdapter = new AppListAdapter();
        recyclerRefListView.setAdapter(resultAdapter);

        // Registers this activity as the list's load listener for paging.
        recyclerRefListView.setDelegate(this);

        ((SearchListPresenter) this.presenter).setKeyword(keyword);
        ((SearchListPresenter) this.presenter).loadData(false);
    }

    private void goBack(View v){
        onBackPressed();
    }

    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event){
        boolean handled = false;
        // Enter counts only on ACTION_DOWN, so one key press starts one search instead of two.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || ((null != event) &&
                (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && (KeyEvent.ACTION_DOWN == event.getAction()))) {
            String inputKeyword = searchInput.getText().toString();
            if (inputKeyword.isEmpty()) {
                Toast.makeText(getBaseContext(), getString(R.string.search_input_empty_tip), Toast.LENGTH_SHORT).show();
            } else {
                ((SearchListPresenter) this.presenter).setKeyword(inputKeyword);
                ((SearchListPresenter) this.presenter).saveHistory(inputKeyword);
                ((SearchListPresenter) this.presenter).loadData(false);
            }
        }
        // The result is false on every path, so the event is never reported as consumed.
        return handled;
    }

    private void onSearchClick(View v){
        // Unlike the keyboard path, the button also stores the text in keyword.
        keyword = searchInput.getText().toString();

        if (keyword.isEmpty()) {
            Toast.makeText(getBaseContext(), getString(R.string.search_input_empty_tip), Toast.LENGTH_SHORT).show();
        } else {
            ((SearchListPresenter) this.presenter).setKeyword(keyword);
            ((SearchListPresenter) this.presenter).saveHistory(keyword);
            ((SearchListPresenter) this.presenter).loadData(false);
        }
    }

    /**
     * Adds a further page after the current rows, whereas showApps replaces the whole list.
     */
    public void appendApps(List<App> resultApps) {
        resultAdapter.appendList(resultApps);
        resultAdapter.notifyDataSetChanged();
    }



    @Override
    protected void onStart() {
        super.onStart();
        // On API 19 and above, the app bar gets top padding equal to the status bar height. The
        // flag limits this to the first onStart of this instance.
        if(firstStart){
            AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
            if (Build.VERSION.SDK_INT >= 19) {
                appBarLayout.setPadding(0, Phone.getStatusBarHeight(SearchListActivity.this), 0, 0);
            }
            firstStart = false;
        }

    }


    @Override
    public void showSearchError(Throwable e) {
        Toast.makeText(getBaseContext(), getErrorMessage(e, false), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        resultAdapter.setLoading(true);
    }

    @Override
    public void showEmpty() {
        resultAdapter.setEmpty(true);
        // The adapter is flagged empty first, then a no-results Throwable goes to showError, which
        // also stops the refresh spinner.
        showError(new Throwable("抱歉，没有找到相关记录！"), false);
    }

    public void showApps(List<App> resultApps) {
        resultAdapter.setList(resultApps);
        resultAdapter.notifyDataSetChanged();
    }


    @Override
    public void refreshData(boolean isRefresh) {
        ((SearchListPresenter) this.presenter).loadData(isRefresh);
    }

    @Override
    public void showContent() {
        super.showContent();
        ((SwipeRefreshLayout) contentView).setRefreshing(false);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        ((SwipeRefreshLayout) contentView).setRefreshing(false);
    }

    @Override
    public boolean isLoadingMore() {
        return ((SearchListPresenter) this.presenter).isLoadingMore();
    }
    @Override
    public void onRefresh() {
        refreshData(true);
    }

    @Override
    public void onAppendData(Object result) {
        // The result must be a List of App, since the cast is unchecked.
        appendApps((List<App>) result);
    }

    @Override
    public void loadMore() {
        ((SearchListPresenter) presenter).loadMore();
    }

    @Override
    public void onDataLoaded(Object result) {
        showApps((List<App>) result);
    }
}
