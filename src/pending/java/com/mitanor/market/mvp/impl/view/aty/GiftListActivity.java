/*
 * Shows a paged gift-card list with pull-to-refresh. When the adapter reports a card, the screen
 * reloads the list and opens a dialog that shows the card's activation code and can copy it.
 * onCreate wires the toolbar, the refresh spinner and the adapter, then asks the presenter for the
 * first page. Swipe refresh and the list's load-more hooks also call the presenter. The
 * SearchListView methods then fill the adapter or report an empty list, the end of the data or an
 * error. The open dialog is kept in activationDialog, and either button dismisses it and clears
 * that field.
 */
package com.mitanor.market.mvp.impl.view.aty;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.mitanor.market.components.adapter.GiftListAdapter;
import com.mitanor.market.domain.json.Card;
import com.mitanor.market.ui.RecyclerRefListView;

import java.util.List;

import unnamed.BaseListActivity;
import unnamed.ConfirmDialog;
import com.mitanor.market.util.Phone;
import com.mitanor.market.mvp.impl.presenter.GiftListPresenter;
import unnamed.GiftListPresenterImpl;
import unnamed.ResourceUtil;
import unnamed.SearchListView;

public class GiftListActivity extends BaseListActivity implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerRefListView.LoadListener, SearchListView<List<Card>> {
    /**
     * Filled by GiftListActivity$$ViewBinder when onCreate calls ButterKnife.bind.
     */
    @Bind(R.id.list)
    RecyclerRefListView list;

    /**
     * Starts true and is set false by the first onStart, so the status-bar padding is added only
     * once.
     */
    private boolean insetsApplied = true;
    private GiftListAdapter adapter;
    /**
     * The dialog currently showing a code, or null once either of its buttons has closed it.
     */
    private ConfirmDialog activationDialog;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GiftListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_list);
        // Must follow setContentView, because the binder looks list up in the inflated layout.
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("礼包");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationIcon(ResourceUtil.getDrawable(R.mipmap.back_press));
        toolbar.setNavigationOnClickListener(this::onBackClick);
        // Assumes the base class's contentView is a SwipeRefreshLayout; if it is not, the cast
        // throws. onLoadFinished relies on the same cast.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) contentView;
        swipeRefreshLayout.setOnRefreshListener(this);
        // A one-element array gives the spinner the single accent colour.
        int[] colors = new int[1];
        colors[0] = ResourceUtil.getColor(R.color.colorAccent);
        swipeRefreshLayout.setColorSchemeColors(colors);
        adapter = new GiftListAdapter();
        list.setAdapter(adapter);
        list.setDelegate(this);
        // The adapter passes back an Object; onCardResult acts only when that Object is a Card.
        adapter.setCallback(this::onCardResult);
        ((GiftListPresenter) presenter).load(false);
    }

    @NonNull
    @Override
    public GiftListPresenter newPresenter() {
        return new GiftListPresenterImpl();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pad the app bar below the status bar once
        if (insetsApplied) {
            AppBarLayout ablHeader = (AppBarLayout) findViewById(R.id.app_bar);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Raises the toolbar content by the status bar height on KitKat and later; older
                // versions keep the layout's own padding.
                ablHeader.setPadding(0, Phone.getStatusBarHeight(this),
                    0, 0);
            }
            insetsApplied = false;
        }
    }

    @Override
    public void showCards(List<Card> cards) {
        // Replaces the whole list and redraws every row, unlike appendCards.
        adapter.setCards(cards);
        adapter.notifyDataSetChanged();
    }

    /**
     * For a Card, the list is reloaded from the start and the dialog then shows that card's sn.
     */
    private void onCardResult(Object card) {
        if (card instanceof Card) {
            refresh(true);
            showActivationDialog(this, (Card) card);
        }
    }

    @Override
    public void onLoadFinished() {
        // Stops the pull-to-refresh spinner after any load, whether it was a refresh or a later
        // page.
        super.onLoadFinished();
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) contentView;
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * onRefresh and onCardResult pass true and onCreate's first load passes false; the flag goes
     * to the presenter's load unchanged.
     */
    @Override
    public void refresh(boolean isRest) {
        ((GiftListPresenter) presenter).load(isRest);
    }

    @Override
    public boolean hasMore() {
        // The list asks this before calling onLoadMore.
        return ((GiftListPresenter) presenter).hasMore();
    }

    @Override
    public void onLoadMore() {
        ((GiftListPresenter) presenter).loadMore();
    }

    @Override
    public void appendCards(List<Card> cards) {
        adapter.appendList(cards);
    }

    @Override
    public void onLoadError(Throwable throwable) {
        Toast.makeText(getBaseContext(), getErrorMessage(throwable, false), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoMore() {
        // Marks the adapter as fully loaded once no more pages remain.
        adapter.setAllLoaded(true);
    }

    @Override
    public void onEmpty() {
        // Flags the adapter as empty and shows the error view with a "no records found" message.
        adapter.setEmpty(true);
        showErrorView(new Throwable("抱歉，没有找到相关记录！"), false);
    }

    @Override
    public void onRefresh() {
        refresh(true);
    }

    /**
     * Each call builds a new dialog and overwrites activationDialog. Copy puts the code on the
     * clipboard and Close only dismisses; both clear the field.
     */
    public void showActivationDialog(Context context, final Card card) {
        activationDialog = new ConfirmDialog(context)
                .title("提示")
                .message("激活码：" + card.sn)
                .positiveButton("复制", v -> copyCode(context, card, v))
                .negativeButton("关闭", this::dismissDialog);
        activationDialog.message("激活码：" + card.sn);
        activationDialog.show();
        // The buttons are taken from the dialog after show(), then given coloured text and
        // transparent backgrounds.
        activationDialog.getNegativeButton().setTextColor(ResourceUtil.getColor(R.color.app_item_tag_color));
        activationDialog.getPositiveButton().setTextColor(ResourceUtil.getColor(R.color.colorAccent));
        activationDialog.getNegativeButton().setBackground(ResourceUtil.getDrawable(R.drawable.transparent));
        activationDialog.getPositiveButton().setBackground(ResourceUtil.getDrawable(R.drawable.transparent));
    }

    /**
     * Puts card.sn on the clipboard as plain text labelled "code" and confirms with a toast before
     * closing the dialog.
     */
    private void copyCode(Context context, Card card, View view) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("code", card.sn);
        cm.setPrimaryClip(mClipData);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        activationDialog.dismiss();
        activationDialog = null;
    }

    private void dismissDialog(View view) {
        activationDialog.dismiss();
        activationDialog = null;
    }

}
