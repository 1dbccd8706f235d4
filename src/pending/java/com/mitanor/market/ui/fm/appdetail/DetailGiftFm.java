/*
 * Shows an app's gift cards from the detail parcelable without making a list request. A
 * CardAdapter binds each CardJson. When notices exist, the adapter is wrapped in a HeaderAdapter
 * whose header holds a vertical stack of notice rows. A card tap opens the gift detail. The buy
 * button checks login and that the app is installed, then runs receiveCard, which calls the API on
 * an IO thread. The codes it returns are shown in an SnDialog on the main thread. Opening a notice
 * link sets a flag, and onResume turns that flag into one RefreshAppUserInfo event.
 */
package com.mitanor.market.ui.fm.appdetail;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.AppDetailJson;
import com.mitanor.market.data.json.AppNoticeJson;
import com.mitanor.market.data.json.CardJson;
import com.mitanor.market.data.json.SnJson;
import com.mitanor.market.ui.aty.GiftDetailActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tac.android.base.fm.BaseListFragment;

import unnamed.CardAdapter;
import unnamed.CardItemBinding;
import unnamed.ClickGuard2;
import unnamed.DensityUtils;
import unnamed.DingDialogHelper;
import unnamed.ApkInstaller;
import unnamed.HeaderAdapter;
import unnamed.LoginNavigator;
import com.mitanor.common.http.RxSchedulers;
import unnamed.SnDialog;
import unnamed.UserManager;

public class DetailGiftFm extends BaseListFragment {

    /**
     * Set when a notice link is opened, and cleared the first time onResume sees it, so only one
     * refresh event is posted per opened link.
     */
    private boolean needRefreshOnResume = false;

    public static DetailGiftFm newInstance(AppDetailJson detailJson) {
        Bundle args = new Bundle();
        args.putParcelable("APP_DETAIL", detailJson);
        DetailGiftFm fragment = new DetailGiftFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts the event to the default bus for other subscribers. This fragment does not reload
        // anything itself.
        if (needRefreshOnResume) {
            EventBus.getDefault().post(
                    new EventAty.RefreshAppUserInfo()
            );
            needRefreshOnResume = false;
        }
    }

    private void initView() {
        // The cards come from the arguments and are fixed, so pull-to-refresh is turned off.
        setRefreshEnabled(false);
        AppDetailJson detailJson = (AppDetailJson) getArguments().getParcelable("APP_DETAIL");
        showRetry();
        // The adapter is built directly on detailJson.cards, which must be non-null along with
        // detailJson. Each holder is bound with the item_card_style_normal20 layout.
        CardAdapter adapter = new CardAdapter(detailJson.cards, R.layout.item_card_style_normal20) {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                recycleHolder((Holder) holder);
            }

            @Override
            public void bindItem(Holder holder, int position) {
                // Only holders with a CardItemBinding are bound. Those get the card click, the
                // data, a visible badge and the buy click. Other holders are left as they are.
                if (holder.binding instanceof CardItemBinding) {
                    holder.itemView.setOnClickListener(v -> {
                        onCardClick(position, v);
                    });
                    ((CardItemBinding) holder.binding).bind(
                            (CardJson) getData(position)
                    );
                    ((CardItemBinding) holder.binding).badgeView.setVisibility(View.VISIBLE);
                    ((CardItemBinding) holder.binding).buyButton.setOnClickListener(v -> {
                        onBuyClick(position, v);
                    });
                }
            }

            private void onCardClick(int position, View view) {
                if (ClickGuard2.isFastClick()) {
                    return;
                }
                GiftDetailActivity.start(view.getContext(), (CardJson) getData(position));
            }

            private void onBuyClick(int position, View view) {
                if (ClickGuard2.isFastClick()) {
                    return;
                }
                // Users who are not logged in get a toast asking them to log in first and are sent
                // to login. No request is made.
                if (!UserManager.getInstance().isLogin()) {
                    ClickGuard2.showToast(view.getContext(), "请先登录");
                    LoginNavigator.navigateToLogin(view.getContext());
                    return;
                }
                // The install check runs only when the card names a package. If that package is
                // not found, a toast asks the user to install the game. A card with a null package
                // is claimed directly.
                if (((CardJson) getData(position)).app.packge != null &&
                        ApkInstaller.getInstance().findPackage(
                                ((CardJson) getData(position)).app.packge) == null) {

                    DingDialogHelper.dismiss();
                    ClickGuard2.showToast(view.getContext(),
                            "请先安装游戏" + ((CardJson) getData(position)).app.name);
                } else DetailGiftFm.this.receiveCard(((CardJson) getData(position)).id);
            }

            // Passes recycling straight to the base adapter. onViewRecycled above calls it with
            // the holder cast to Holder.
            public void recycleHolder(Holder holder) {
                super.onViewRecycled(holder);
            }
        };
        // A null notice list counts as empty, and in that case the card adapter is set alone with
        // no header.
        if (detailJson.notices == null
                || detailJson.notices.size() == 0
                ) {
            setAdapter(adapter);
        } else {
            HeaderAdapter headerAdapter = new HeaderAdapter(adapter);
            setAdapter(headerAdapter);

            // Builds one header view that stacks the notices between two 10 dp gaps. It is added
            // as a single header row.
            LinearLayout root = new LinearLayout(getContext());

            root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setOrientation(LinearLayout.VERTICAL);
            View topGap = new View(getContext());
            topGap.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(10)));
            root.addView(topGap);

            for (AppNoticeJson json : detailJson.notices) {
                View view = View.inflate(getContext(), R.layout.layout_item_notice, null);
                // Each notice row shows its ding marker only when isDing is set. Otherwise the
                // marker is removed from the layout.
                view.findViewById(R.id.txt_ding).setVisibility(json.isDing ? View.VISIBLE : View.GONE);
                ((TextView) view.findViewById(R.id.txt_content)).setText(json.title);
                view.setOnClickListener(v -> {
                    onNoticeClick(json, v);
                });
                root.addView(view);
            }
            View btmGap = new View(getContext());
            btmGap.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(10)));
            root.addView(btmGap);

            headerAdapter.addHeader(root);
        }
    }

    private void onNoticeClick(AppNoticeJson json, View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }
        // Notices without a url do nothing and do not set the resume flag.
        if (json.url == null) return;
        LoginNavigator.openUrl(view.getContext(), json.url.type, json.url.id, json.url.title);
        needRefreshOnResume = true;
    }

    /**
     * Shows the loading dialog first. Both the success and error paths dismiss it before doing
     * anything else.
     */
    public void receiveCard(int cardId) {
        DingDialogHelper.show(getContext(), true);
        Http.app.appUserReceiveCard(cardId)
                .map(Http::getData)
                .compose(RxSchedulers.ioMainObservableTransformer())
                .subscribe(list -> {
                    onCardReceived(cardId, list);
                }, e -> {
                    showReceiveError(e);
                });
    }

    private void onCardReceived(int cardId, List<SnJson> snJsonList) {
        DingDialogHelper.dismiss();
        // After the dialog is dismissed, the result is dropped if the fragment has no context, for
        // example once it is detached, because the dialog needs one.
        if (getContext() == null) return;
        showSnDialog(cardId, snJsonList);
    }

    private void showReceiveError(Throwable e) {
        DingDialogHelper.dismiss();
        if (getContext() == null) return;
        // Connection and unknown-host failures show a network-error toast. Socket timeouts show a
        // slow-network toast. Any other error is shown using its own message.
        if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            ClickGuard2.showToast(getContext(), "你的网络异常，请稍后再试");
        } else if (e instanceof SocketTimeoutException) {
            ClickGuard2.showToast(getContext(), "网络不给力，请稍后再试");
        } else
            ClickGuard2.showToast(getContext(), e.getMessage());
    }

    /**
     * Shows the received codes for cardId. getContext() is already checked in onCardReceived.
     */
    public void showSnDialog(int cardId, List<SnJson> snJsonList) {
        SnDialog dialog = new SnDialog(getContext());
        dialog.setData(cardId, snJsonList);
        dialog.show();
    }
}
