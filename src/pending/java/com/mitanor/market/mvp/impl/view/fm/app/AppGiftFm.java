/*
 * Shows the gift cards of one app in a paged list with pull-to-refresh, and opens a dialog with
 * the activation code of a picked card. The fragment argument id selects the cached App and also
 * builds the AppGiftPresenter. That presenter drives loading and calls back into
 * onFirstPageLoaded, onPageLoaded, showLoadingMore, showEmptyResult and showContent. Picking a
 * card posts EventGift, which this fragment also receives and answers with a reload. Views,
 * adapter, EventBus registration and dialog live from onViewCreated until onDestroyView.
 */
package com.mitanor.market.mvp.impl.view.fm.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.components.adapter.AppGiftAdapter;
import com.mitanor.market.domain.event.EventGift;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.domain.json.Card;
import com.mitanor.market.ui.RecyclerRefListView;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.mitanor.market.mvp.impl.presenter.app.AppGiftPresenter;
import unnamed.BaseCommentFragment;
import unnamed.BasePresenter;
import unnamed.ConfirmDialog;
import unnamed.FragmentArgsInjector;
import com.mitanor.market.mvp.impl.presenter.GiftListPresenter;
import unnamed.GiftPageView;
import unnamed.ResourceUtil;

@FragmentWithArgs
public class AppGiftFm extends BaseCommentFragment  implements SwipeRefreshLayout.OnRefreshListener,RecyclerRefListView.LoadListener,GiftPageView {
    /**
     * FragmentArgsInjector fills this in onCreate; both the App lookup and newPresenter read it.
     */
    @Arg
    public int id;
    @Bind(R.id.list)
    RecyclerRefListView recyclerRefListView;
    private AppGiftAdapter adapter;
    private App app;
    private ConfirmDialog dialog;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before getApp(id), or the lookup uses the int default 0 instead of the passed
        // argument.
        FragmentArgsInjector.inject(this);
        app = Fsm.getInstance().getApp(id);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_detail_comment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Each new view gets a fresh adapter, and onDestroyView drops it. The casts below need the
        // base class's contentView to be a SwipeRefreshLayout, or they throw.
        adapter = new AppGiftAdapter();
        ((SwipeRefreshLayout) contentView).setOnRefreshListener(this);
        ((SwipeRefreshLayout) contentView).setColorSchemeColors(ResourceUtil.getColor(R.color.colorAccent));
        recyclerRefListView.setAdapter(adapter);
        recyclerRefListView.setDelegate(this);
        adapter.setCallback(this::handleCard);
        // Paired with the unregister in onDestroyView; refData only receives events while
        // registered.
        EventBus.getDefault().register(this);
        // Starts the first load through the presenter without the spinner; onRefresh and refData
        // pass true instead.
        setLoading(false);
    }

    // Shows the activation code of a picked gift and asks the list to refresh
    private void handleCard(Object card) {
        if (card instanceof Card) {
            showActivationDialog(getActivity(), (Card) card);
            EventBus.getDefault().post(new EventGift());
        }
    }

    /**
     * Runs on the main thread because it touches views. The EventGift posted by handleCard arrives
     * here, so taking a code reloads the list with the spinner shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refData(EventGift event) {
        ((SwipeRefreshLayout) contentView).setRefreshing(true);
        setLoading(true);
    }

    @Override
    public boolean hasMoreData() {
        // The cast holds because newPresenter, which createPresenter returns, yields a
        // GiftListPresenter.
        return ((GiftListPresenter) presenter).hasMoreData();
    }

    @Override
    public void loadNextPage() {
        ((GiftListPresenter) presenter).loadNextPage();
    }
    @Override
    public void onFirstPageLoaded(Object data) {
        // Adds to the cards already in the adapter, whereas onPageLoaded replaces them.
        appendGifts((List<Card>) data);
    }

    public void appendGifts(List<Card> gifts) {
        adapter.appendList(gifts);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable e) {
        // Shown as a short toast with the base class's error text for e.
        Toast.makeText(getContext().getApplicationContext(), getErrorMessage(e, false), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPageLoaded(Object data) {

        setGiftList((List<Card>) data);
    }

    public void setGiftList(List<Card> giftList) {
        adapter.setCards(giftList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingMore() {
        adapter.notifyItemRemoved(adapter.getItemCount());
        adapter.setAllLoaded(true);
    }

    @Override
    public void showEmptyResult() {
        // Marks the adapter empty and reports a no-gifts message through the base two-argument
        // showError, not through the toast overload above.
        adapter.setEmpty(true);
        showError(new Throwable(" 暂无礼包！"), false);
    }

    @Override
    public void showContent() {
        // Stops the spinner after the base class shows content, ending a refresh started by
        // onRefresh or refData.
        super.showContent();
        ((SwipeRefreshLayout) contentView).setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        setLoading(true);
    }

    @Override
    public void setLoading(boolean loading) {
        ((GiftListPresenter) presenter).setLoading(loading);
    }

    public GiftListPresenter newPresenter() {
        return new AppGiftPresenter(id);
    }

    public void showActivationDialog(Context context, Card card) {

        // Kept in a field so the copy button, the close button and onDestroyView can all close
        // this same dialog.
        dialog = new ConfirmDialog(context)
                .setTitle("提示")
                .setMessage("激活码：" + card.sn)
                .setPositiveButton("复制", view -> copyActivationCode(context, card, view))
                .setNegativeButton("关闭", this::dismissDialog);
        if (dialog != null) {
            dialog.setMessage("激活码：" + card.sn);
            // The buttons are styled only after show(). The left one gets the tag colour and the
            // right one the accent colour, both on a transparent background.
            dialog.show();
            dialog.getLeftButton().setTextColor(ResourceUtil.getColor(R.color.app_item_tag_color));
            dialog.getRightButton().setTextColor(ResourceUtil.getColor(R.color.colorAccent));
            dialog.getLeftButton().setBackground(ResourceUtil.getDrawable(R.drawable.transparent));
            dialog.getRightButton().setBackground(ResourceUtil.getDrawable(R.drawable.transparent));
        }

    }

    private void copyActivationCode(Context context, Card card, View button){
        ClipboardManager clipboard = (ClipboardManager)
        context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds only the card's sn, as plain text.
        ClipData clip = ClipData.newPlainText("code", card.sn);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        // Clearing the field after dismissing stops a later dismissDialog from dismissing it a
        // second time.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Ignores its View argument and accepts an already cleared dialog, so onDestroyView can call
     * it with null.
     */
    private void dismissDialog(View button){
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // Closes any open code dialog before the view goes; the next onViewCreated builds a new
        // adapter.
        dismissDialog(null);
        adapter = null;
    }

}
