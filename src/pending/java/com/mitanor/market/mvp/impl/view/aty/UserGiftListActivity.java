/*
 * Screen that lists Card items in a RecyclerRefListView, with pull-to-refresh and load-more,
 * backed by a GiftListPresenter. onCreate sets up the toolbar, the SwipeRefreshLayout held in
 * contentView and the adapter, then clears the presenter's loading flag. Swipe and paging requests
 * go to the presenter through setLoading, hasMore and loadMore. Results come back through
 * onSetData, which replaces the adapter contents, and onAppendData, which adds to them.
 * onLoadComplete stops the spinner, and onAllLoaded and onEmpty set flags on the adapter.
 */
package com.mitanor.market.mvp.impl.view.aty;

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
import com.mitanor.market.components.adapter.UserGiftListAdapter;
import com.mitanor.market.domain.json.Card;
import com.mitanor.market.ui.RecyclerRefListView;

import java.util.List;

import unnamed.ActivityClickListeners;
import unnamed.BaseListActivity;
import unnamed.BasePresenter;
import com.mitanor.market.util.Phone;
import com.mitanor.market.mvp.impl.presenter.GiftListPresenter;
import unnamed.ResourceUtil;
import unnamed.SearchListView;
import com.mitanor.market.mvp.impl.presenter.UserGiftListPresenter;

public class UserGiftListActivity extends BaseListActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerRefListView.LoadListener,SearchListView {
    /**
     * Created in onCreate, so it is null before then.
     */
    private UserGiftListAdapter giftAdapter;
    @Bind(R.id.list)
    RecyclerRefListView list;
    /**
     * True until the first onStart has added the status-bar top padding, then false, so the
     * padding is applied once per activity instance and not on every restart.
     */
    private boolean paddingApplied = true;

    @Override
    public void onAppendData(Object data) {
        // The cast checks only that data is a List; its elements are assumed to be Card.
        appendCards((List<Card>) data);
    }

    @Override
    public void onSetData(Object data) {
        setCards((List<Card>) data);
    }

    @Override
    @NonNull
    public BasePresenter getPresenter() {
        // Builds a new UserGiftListPresenter on each call instead of returning a stored one.
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_list);
        // Binding has to follow setContentView so that the list view exists.
        ButterKnife.bind(this);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayShowTitleEnabled(true);
            this.getSupportActionBar().setTitle("我的礼包");
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setNavigationIcon(ResourceUtil.getDrawable(R.mipmap.back_press));
        mToolbar.setNavigationOnClickListener(ActivityClickListeners.create(this));
        ((SwipeRefreshLayout) contentView).setOnRefreshListener(this);
        ((SwipeRefreshLayout) contentView).setColorSchemeColors(ResourceUtil.getColor(R.color.colorAccent));
        giftAdapter = new UserGiftListAdapter();
        list.setAdapter(giftAdapter);
        // Registers this activity as the list's LoadListener, so the list calls hasMore and
        // loadMore below for paging.
        list.setDelegate(this);
        ((GiftListPresenter) presenter).setLoading(false);
    }
    private void handleBackPressed(View v) {
        onBackPressed();
    }
    @NonNull
    public GiftListPresenter createPresenter() {
        return new UserGiftListPresenter();
    }

    public void setCards(List<Card> cardList) {
        giftAdapter.setCards(cardList);
        // Replaces the data, then redraws every row. appendCards does not make this call.
        giftAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadComplete() {
        // Also stops the swipe spinner once a load finishes.
        super.onLoadComplete();
        ((SwipeRefreshLayout) contentView).setRefreshing(false);
    }

    @Override
    public void setLoading(boolean loading) {
        ((GiftListPresenter) presenter).setLoading(loading);
    }

    @Override
    public boolean hasMore() {
        return ((GiftListPresenter) presenter).hasMore();
    }

    @Override
    public void loadMore() {
        ((GiftListPresenter) presenter).loadMore();
    }

    public void appendCards(List<Card> cardList) {
        giftAdapter.appendList(cardList);
    }

    @Override
    public void showError(Throwable e) {
        Toast.makeText(getBaseContext(), getErrorMessage(e, false), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAllLoaded() {
        giftAdapter.setAllLoaded(true);
    }

    @Override
    public void onEmpty() {
        giftAdapter.setEmpty(true);
        // Flags the adapter as empty first, then passes a fixed no-records message to handleError
        // with false as its second argument.
        handleError(new Throwable("抱歉，没有找到相关记录！"), false);
    }

    @Override
    public void onRefresh() {
        // A swipe only sets the presenter's loading flag to true. The presenter does the rest.
        setLoading(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (paddingApplied) {
            AppBarLayout appBar = (AppBarLayout) findViewById(R.id.app_bar);
            // The status-bar-height top padding is added only on KitKat and later. The flag is
            // cleared on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                appBar.setPadding(0, Phone.getStatusBarHeight(this), 0, 0);
            }
            paddingApplied = false;
        }
    }
    /**
     * Static entry that takes the activity explicitly and forwards to the private
     * handleBackPressed, which only calls onBackPressed.
     */
    public static void onNavigationClick(UserGiftListActivity instance, View v) {
        instance.handleBackPressed(v);
    }
}
