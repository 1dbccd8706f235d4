package com.mitanor.market.mvp.impl.view.aty;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.components.adapter.UninstallAdapter;
import com.mitanor.market.domain.event.EventApp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.mitanor.market.utils.apk.ApkManager;
import unnamed.BaseListActivity;
import unnamed.BasePresenter;
import com.mitanor.market.util.Phone;
import unnamed.InstalledApp;
import unnamed.ResourceUtil;
import unnamed.UninstallNavListenerFactory;
import com.mitanor.market.mvp.impl.presenter.UninstallPresenter;
import unnamed.UninstallPresenterImpl;
import unnamed.UninstallView;

/**
 * Lists installed apps for uninstalling. It reloads whenever a RefLocalList event is posted.
 */
public class UninstallActivity extends BaseListActivity implements UninstallView {

    @Bind(R.id.list)
    RecyclerView recyclerView;

    private UninstallAdapter adapter;

    private boolean insetPending = true;

    @Override
    public void onDataLoaded(Object o) {
        showApps((List<InstalledApp>) o);
    }

    @NonNull
    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uninstall);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. refList must stay public and annotated
        // with @Subscribe.
        EventBus.getDefault().register(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("应用卸载");
        }
        toolbar.setNavigationIcon(ResourceUtil.getDrawable(R.mipmap.back_press));
        toolbar.setNavigationOnClickListener(UninstallNavListenerFactory.create(this));
        adapter = new UninstallAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadData(false);
    }

    private void onNavigateUp(View view) {
        onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Padding is applied once so repeated onStart calls do not add it again.
        if (insetPending) {
            AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                appBarLayout.setPadding(0, Phone.getStatusBarHeight(this), 0, 0);
            }
            insetPending = false;
        }
    }

    /**
     * Runs on the main thread. The local app list is refreshed before the presenter reloads, so
     * the reload sees the change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refList(EventApp.RefLocalList refDB) {
        ApkManager.getInstance().refreshLocal();
        ((UninstallPresenter) presenter).loadData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @NonNull
    public UninstallPresenter createPresenter() {
        return new UninstallPresenterImpl();
    }

    @Override
    protected String getErrorMessage(Throwable throwable, boolean pullToRefresh) {
        return "获取数据失败，请重试！";
    }

    public void showApps(List<InstalledApp> apps) {
        adapter.setList(apps);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean newSearch) {
        ((UninstallPresenter) presenter).loadData(newSearch);
    }

    // Entry point used by the navigation listener class
    public static void onNavigateUp(UninstallActivity activity, View view) {
        activity.onNavigateUp(view);
    }
}
