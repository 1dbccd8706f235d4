/*
 * Shows a list of apps loaded by a FavPresenter in a plain RecyclerView with a LinearLayoutManager
 * and a FavAdapter, with no swipe refresh or paging. onCreate sets up the toolbar and the list,
 * then asks the presenter made by createModel for the first load. The result arrives through
 * onDataLoaded, which replaces the adapter's list. The app bar gets status bar padding once, on
 * the first onStart.
 */
package com.mitanor.market.mvp.impl.view.aty;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.domain.conf.AppItemStyle;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.SubscribeManage;

import java.util.List;

import unnamed.FavNavClickHandler;
import unnamed.BaseListActivity;
import unnamed.ResourceUtil;
import com.mitanor.market.util.Phone;
import unnamed.BasePresenter;
import unnamed.FavAdapter;
import com.mitanor.market.mvp.impl.presenter.FavPresenter;
import unnamed.FavView;
import unnamed.FavModel;

public class FavActivity extends BaseListActivity implements FavView {

    private FavAdapter favAdapter;
    /**
     * True until the first onStart, which keeps the padding from being added again.
     */
    private boolean paddingApplied = true;

    @Bind(R.id.list)
    RecyclerView recyclerView;

    @Override
    public void onDataLoaded(Object data) {
        setApps((List<App>) data);
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return createModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);
        // Fills recyclerView before the list setup below uses it.
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("我的收藏");
        }
        toolbar.setNavigationIcon(ResourceUtil.getDrawable(R.mipmap.back_press));
        // dispatchNavClick forwards to onNavClick, which acts as a back press.
        toolbar.setNavigationOnClickListener(FavNavClickHandler.create(this));

        // Adapter tagged with the Fav source and the Normal item style.
        favAdapter = new FavAdapter(SubscribeManage.UIList.Fav, AppItemStyle.Normal);
        recyclerView.setAdapter(favAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));

        // First load, without reset.
        loadData(false);
    }

    private void onNavClick(View view) {
        onBackPressed();
    }

    public static void dispatchNavClick(FavActivity acty, View view) {
        acty.onNavClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view field after the base teardown.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (paddingApplied) {
            AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                appBarLayout.setPadding(0, Phone.getStatusBarHeight(this), 0, 0);
            }
            paddingApplied = false;
        }
    }

    @NonNull
    public FavPresenter createModel() {
        return new FavModel();
    }

    public void setApps(List<App> list) {
        // Replaces the whole list and redraws it.
        favAdapter.setList(list);
        favAdapter.notifyDataSetChanged();
    }

    /**
     * The cast holds because createModel returns a FavPresenter.
     */
    @Override
    public void loadData(boolean isReset) {
        ((FavPresenter) presenter).load(isReset);
    }
}
