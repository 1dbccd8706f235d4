/*
 * Shows the apps for one label as a paged list with pull-to-refresh. start puts the label in the
 * intent, and onCreate reads it back. If the label is missing or empty, onCreate closes the
 * screen; otherwise it sets up the toolbar, the swipe layout and the adapter, then asks the
 * presenter for the first page. Because the activity implements AppListView, results arrive
 * through setApps and appendApps and through the footer and error methods. Both the finished path
 * and the failure path stop the swipe indicator, and the presenter's paging state answers the
 * list's paging calls.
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

import unnamed.AppListAdapter;
import unnamed.AppListView;
import unnamed.BaseListActivity;
import com.mitanor.market.util.Phone;
import com.mitanor.market.mvp.impl.presenter.LabelPresenter;
import com.mitanor.market.mvp.impl.presenter.applist.ListPresenter;
import unnamed.ResourceUtil;

public class LabelActivity extends BaseListActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerRefListView.LoadListener, AppListView<List<App>> {
    /**
     * The label this list is for. It comes from the "label" extra and is passed to LabelPresenter
     * in createPresenter.
     */
    private String label;
    /**
     * Makes onStart add the status-bar padding to the app bar only once, on the first start.
     */
    private boolean startPaddingPending = true;

    @Bind(R.id.list)
    RecyclerRefListView recyclerRefListView;
    private AppListAdapter adapter;

    /**
     * The extra key used here must match the one onCreate reads back.
     */
    public static void start(Context context, String label) {
        Intent intent = new Intent(context, LabelActivity.class);
        intent.putExtra("label", label);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the label is already set if the base class builds the
        // presenter there, since createPresenter needs it.
        label = getIntent().getStringExtra("label");
        super.onCreate(savedInstanceState);

        // finish() only schedules the close, so onCreate returns here instead of loading with the
        // null or empty label.
        if (label == null || label.isEmpty()) {
            finish();
            return;
        }

        setContentView(R.layout.activity_label_list);
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(label);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationIcon(ResourceUtil.getDrawable(R.mipmap.back_press));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateBack(view);
            }
        });

        ((SwipeRefreshLayout) contentView).setOnRefreshListener(this);
        ((SwipeRefreshLayout) contentView).setColorSchemeColors(ResourceUtil.getColor(R.color.colorAccent));

        adapter = new AppListAdapter();
        adapter.setUiType(SubscribeManage.UIList.Label);
        recyclerRefListView.setAdapter(adapter);
        // Registers this activity as the list's LoadListener, so hasMoreData and loadMore below
        // answer its paging requests. The first load that follows passes false, unlike a pull
        // refresh.
        recyclerRefListView.setDelegate(this);

        ((ListPresenter) presenter).load(false);
    }

    private void navigateBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On API 19 and up, the app bar gets top padding equal to the status bar height. The flag
        // is cleared either way, so later restarts do not add the padding again.
        if (this.startPaddingPending) {
            AppBarLayout appBarLayout = (AppBarLayout) this.findViewById(R.id.app_bar);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                appBarLayout.setPadding(0, Phone.getStatusBarHeight(this), 0, 0);
            }
            this.startPaddingPending = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate, after the base teardown.
        ButterKnife.unbind(this);
    }

    @Override
    public boolean hasMoreData() {
        // Answered from the presenter's next-page state; loadMore below asks the presenter for
        // that page.
        return ((ListPresenter) presenter).hasNextPage();
    }

    @Override
    public void loadMore() {
        ((ListPresenter) presenter).loadNextPage();
    }

    @Override
    public void appendApps(List<App> appList) {
        // Keeps the items already shown and adds the new page, while setApps replaces the whole
        // list. Both then notify the adapter of a full data change.
        adapter.appendList(appList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable throwable) {
        // Shown as a short toast on the base context; getErrorMessage gets false as its second
        // argument.
        Toast.makeText(getBaseContext(), getErrorMessage(throwable, false), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingMore() {
        adapter.setLoadingFooter(true);
    }

    @Override
    public void showNoData() {
        // Besides showing the empty footer, a fixed message goes through handleError with refresh
        // set to false, which also stops the refresh spinner.
        adapter.setNoDataFooter(true);
        Throwable throwable = new Throwable("抱歉，没有找到相关记录！");
        handleError(throwable, false);
    }

    @NonNull
    @Override
    public ListPresenter createPresenter() {
        // Ties the presenter to this activity's label.
        ListPresenter presenter = new LabelPresenter(label);
        return presenter;
    }

    @Override
    public void setApps(List<App> apps) {
        adapter.setList(apps);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestLoad(boolean refresh) {
        ((ListPresenter) presenter).load(refresh);
    }

    @Override
    public void onRefresh() {
        // A pull gesture reloads with refresh set to true, whereas the first load in onCreate
        // passes false.
        requestLoad(true);
    }

    @Override
    public void onLoadFinished() {
        // After the base handling, stops the swipe indicator so it does not keep spinning once a
        // load ends.
        super.onLoadFinished();
        ((SwipeRefreshLayout)contentView).setRefreshing(false);
    }

    @Override
    public void handleError(Throwable throwable, boolean refresh) {
        // Stops the spinner on failure as well, so a failed refresh also ends the indicator. The
        // cast relies on the base contentView being a SwipeRefreshLayout; otherwise it throws
        // ClassCastException.
        super.handleError(throwable, refresh);
        ((SwipeRefreshLayout)contentView).setRefreshing(false);
    }
}
