/*
 * Lists gift cards in a pull-to-refresh recycler view and shows a card's activation code in a
 * dialog that can copy it to the clipboard. The fragment is the view of a ListController created
 * through createPresenter. It asks the controller to load, refresh and page, and the controller
 * calls back onReplaceData or onAppendData with card lists for the adapter. The inflated layout
 * and adapter survive view recreation, and needsInit makes setup and the first load run once per
 * inflated layout. The open dialog stays in activationDialog until one of its buttons dismisses
 * it.
 */
package com.mitanor.market.mvp.impl.view.fm.applist;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.components.adapter.GiftListAdapter;
import com.mitanor.market.domain.json.Card;
import com.mitanor.market.ui.RecyclerRefListView;

import java.util.List;

import unnamed.DefaultGiftListController;
import tac.android.base.fm.BaseListFragment;
import unnamed.ResourceUtils;
import unnamed.DensityUtils;
import com.mitanor.market.mvp.impl.presenter.applist.ListPresenter;
import unnamed.ConfirmDialog;
import unnamed.ListController;
import unnamed.ListDataCallback;

public class GiftListFm extends BaseListFragment
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerRefListView.Delegate, ListDataCallback {
    @Bind(R.id.list)
    RecyclerRefListView list;
    private GiftListAdapter adapter;
    private View view;
    /**
     * True whenever a fresh layout has just been inflated; onViewCreated clears it after creating
     * the adapter and starting the first load.
     */
    private boolean needsInit = true;
    private ConfirmDialog activationDialog;

    /**
     * The controller hands data over untyped, so these casts assume it always delivers a List of
     * Card.
     */
    @Override
    public void onAppendData(Object data) {
        appendCards((List<Card>) data);
    }

    @Override
    public void onReplaceData(Object data) {
        replaceCards((List<Card>) data);
    }

    @NonNull
    @Override
    public ListPresenter createPresenter() {
        // The controller is returned as the presenter, and later calls cast the inherited
        // presenter field back to ListController.
        return createController();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the saved view keeps the list and its adapter as they were when the view is
        // created again.
        if (view == null) {
            view = inflater.inflate(R.layout.app_list, container, false);
            needsInit = true;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs on every view creation, even when the layout is reused.
        ButterKnife.bind(this, view);
        ((SwipeRefreshLayout) contentView).setOnRefreshListener(this);
        ((SwipeRefreshLayout) contentView).setColorSchemeColors(ResourceUtils.getColor(R.color.colorAccent));
        list.setDelegate(this);
        // Only the first pass for a layout builds the adapter and requests data with
        // loadData(false); later passes only rewire the refresh listener, delegate and padding.
        if (needsInit) {
            adapter = new GiftListAdapter();
            list.setAdapter(adapter);
            list.setDelegate(this);
            adapter.setOnItemClickListener(this::onCardSelected);
            ((ListController) presenter).loadData(false);
            needsInit = false;
        }
        list.setPadding(0, 0, 0, DensityUtils.dp2px(50.0F));
    }

    private void onCardSelected(Object card) {
        // Clicks on items that are not Card objects are ignored.
        if (card instanceof Card) {
            setLoading(true);
            showActivationDialog(getContext(), (Card) card);
        }
    }

    @NonNull
    public ListController createController() {
        return new DefaultGiftListController();
    }

    /**
     * Swaps in the whole list and redraws it; appendCards only adds one page to the existing rows.
     */
    public void replaceCards(List<Card> list) {
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefreshing() {
        super.stopRefreshing();
        ((SwipeRefreshLayout) contentView).setRefreshing(false);
    }

    /**
     * The flag is forwarded straight to loadData, so setLoading(true) asks the controller to load
     * again, as onRefresh and a card click both do.
     */
    @Override
    public void setLoading(boolean loading) {
        ((ListController) presenter).loadData(loading);
    }

    @Override
    public boolean hasMore() {
        // Paging state lives in the controller; hasMore and loadMore only forward to it.
        return ((ListController) presenter).hasMore();
    }

    @Override
    public void loadMore() {
        ((ListController) presenter).loadMore();
    }

    public void appendCards(List<Card> p) {
        adapter.appendList(p);
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(getActivity(), getErrorMessage(e, false), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // Marks the adapter as loading more rather than replacing the list's contents.
        adapter.setLoadingMore(true);
    }

    @Override
    public void showEmpty() {
        // Marks the adapter as having no further pages, then reports a "no matching records"
        // message through showError.
        adapter.setNoMore(true);
        showError(new Throwable("抱歉，没有找到相关记录！"), false);
    }

    @Override
    public void onRefresh() {
        setLoading(true);
    }

    /**
     * The dialog is kept in a field so both button handlers can dismiss it. Button colours and
     * transparent backgrounds are applied only after show().
     */
    public void showActivationDialog(final Context context, final Card card) {
        activationDialog = new ConfirmDialog(context)
                .setTitle("提示")
                .setMessage("激活码：" + card.sn)
                .setPositiveButton("复制", v -> copyCode(context, card, v))
                .setNegativeButton("关闭", this::dismissDialog);
        activationDialog.setMessage("激活码：" + card.sn);
        activationDialog.show();
        activationDialog.getNegativeButton().setTextColor(ResourceUtils.getColor(R.color.app_item_tag_color));
        activationDialog.getPositiveButton().setTextColor(ResourceUtils.getColor(R.color.colorAccent));
        activationDialog.getNegativeButton().setBackground(ResourceUtils.getDrawable(R.drawable.transparent));
        activationDialog.getPositiveButton().setBackground(ResourceUtils.getDrawable(R.drawable.transparent));
    }

    /**
     * Copies the card's sn as plain text labelled "code", confirms with a toast, then dismisses
     * the dialog and clears the field.
     */
    private void copyCode(Context context, Card card, View view) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData d = ClipData.newPlainText("code", card.sn);
        clip.setPrimaryClip(d);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        activationDialog.dismiss();
        activationDialog = null;
    }

    /**
     * Clearing the field after dismissing drops the reference, and the next card click builds a
     * new dialog.
     */
    private void dismissDialog(View view) {
        activationDialog.dismiss();
        activationDialog = null;
    }
}
