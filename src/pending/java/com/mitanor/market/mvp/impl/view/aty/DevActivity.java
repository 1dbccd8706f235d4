/*
 * Shows the apps of one developer, whose name comes from the "dev_name" extra and serves as both
 * the toolbar title and the argument of the DevModel presenter. The list is a RecyclerRefListView
 * backed by an AppAdapter. Swipe refresh reloads with reset, and the list's load callbacks page
 * further through the presenter. Results come back through onDataLoaded, which replaces the list,
 * and onRefreshData, which appends to it. The swipe spinner is stopped on append, on load
 * completion and on errors.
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
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.SubscribeManage;
import com.mitanor.market.ui.RecyclerRefListView;

import java.util.List;

import unnamed.DevNavClickHandler;
import unnamed.BaseListActivity;
import unnamed.ResourceUtil;
import com.mitanor.market.util.Phone;
import unnamed.BasePresenter;
import unnamed.AppAdapter;
import unnamed.DevPresenter;
import unnamed.ListDataView;
import unnamed.DevModel;

public class DevActivity extends BaseListActivity
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerRefListView.LoadListener, ListDataView {

    private AppAdapter appAdapter;
    /**
     * Static and set in onCreate; createModel passes it to DevModel, so it must hold the name
     * before the presenter is built.
     */
    private static String devName;
    /**
     * True until the first onStart, so the status bar padding is added only once.
     */
    private boolean paddingApplied = true;

    @Bind(R.id.list)
    RecyclerRefListView recyclerRefListView;

    @Override
    public void onRefreshData(Object data) {
        appendApps((List<App>) data);
    }

    @Override
    public void onDataLoaded(Object data) {
        setApps((List<App>) data);
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return createModel();
    }

    public static void launch(Context context, String developerName) {
        Intent intent = new Intent(context, DevActivity.class);
        intent.putExtra("dev_name", developerName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before any other setup, since createModel reads devName when the presenter is made.
        devName = getIntent().getStringExtra("dev_name");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev);
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(devName);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        toolbar.setNavigationIcon(ResourceUtil.getDrawable(R.mipmap.back_press));
        toolbar.setNavigationOnClickListener(DevNavClickHandler.create(this));

        ((SwipeRefreshLayout) contentView).setOnRefreshListener(this);
        ((SwipeRefreshLayout) contentView).setColorSchemeColors(ResourceUtil.getColor(R.color.colorAccent));

        appAdapter = new AppAdapter();
        // Tags the adapter with the Dev list source.
        appAdapter.setSource(SubscribeManage.UIList.Dev);

        // This activity serves as the list's delegate for hasMoreData and loadMore.
        recyclerRefListView.setDelegate(this);
        recyclerRefListView.setAdapter(appAdapter);

        // First load, without reset.
        loadData(false);
    }

    private void onNavClick(View view) {
        onBackPressed();
    }

    public static void dispatchNavClick(DevActivity activity, View view) {
        activity.onNavClick(view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (paddingApplied) {
            AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Top padding equal to the status bar height, only on KitKat and later; the flag
                // is cleared either way.
                appBarLayout.setPadding(0, Phone.getStatusBarHeight(this), 0, 0);
            }
            paddingApplied = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public void appendApps(List<App> list) {
        // Adds the page, redraws and ends the swipe spinner; the inherited contentView must be a
        // SwipeRefreshLayout, or these casts throw ClassCastException.
        appAdapter.appendList(list);
        appAdapter.notifyDataSetChanged();
        ((SwipeRefreshLayout) contentView).setRefreshing(false);
    }

    @Override
    public void onError(Throwable err) {
        Toast.makeText(getBaseContext(), getErrorMessage(err, false), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmpty() {
        // Marks the adapter's empty state and redraws it.
        appAdapter.setEmptyShown(true);
        appAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEmptyResult() {
        // Sends an empty result through showError with a fixed message, which also stops the
        // spinner.
        showError(new Throwable("暂无记录"), false);
    }

    @NonNull
    public DevPresenter createModel() {
        return new DevModel(devName);
    }

    public void setApps(List<App> list) {
        // Replaces the whole list; unlike appendApps, it leaves the spinner as it is.
        appAdapter.setList(list);
        appAdapter.notifyDataSetChanged();
    }

    /**
     * onRefresh passes true and the first load in onCreate passes false.
     */
    @Override
    public void loadData(boolean isReset) {
        ((DevPresenter) presenter).load(isReset);
    }

    /**
     * Both paging answers, hasMoreData and loadMore, come from the presenter's state.
     */
    @Override
    public boolean hasMoreData() {
        return ((DevPresenter) presenter).hasMoreData();
    }

    @Override
    public void loadMore() {
        ((DevPresenter) presenter).loadNextPage();
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    /**
     * Both this override and showError keep the base behaviour and also stop the swipe spinner.
     */
    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        ((SwipeRefreshLayout) contentView).setRefreshing(false);
    }

    @Override
    public void showError(Throwable err, boolean isNotOK) {
        super.showError(err, isNotOK);
        ((SwipeRefreshLayout) contentView).setRefreshing(false);
    }
}
