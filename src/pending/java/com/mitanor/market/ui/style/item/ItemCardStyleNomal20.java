/*
 * Binds a CardJson into a gift card with a receive button. The button first checks that the user
 * is logged in and, when the card names a package, that the game is installed. getCard then asks
 * the server to issue codes, and showCardDialog shows the returned list. A progress dialog from
 * DingDialogHelper is open while the request runs. Tapping elsewhere in the row logs an optional
 * analytics event and opens GiftDetailActivity. getCard and showCardDialog read the card id from
 * the json held by the binding, so they need bindItemWithStatic to have bound a card first.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.CardJson;
import com.mitanor.market.data.json.SnJson;
import com.mitanor.market.ui.aty.GiftDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import unnamed.ApkInstaller;
import unnamed.BaseItem;
import unnamed.CardReceiveDialog;
import unnamed.ClickGuard2;
import unnamed.DingDialogHelper;
import unnamed.ItemCardStyleNomal20Binding;
import unnamed.ItemHolder;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.LoginNavigator;
import com.mitanor.common.http.RxSchedulers;
import unnamed.UserManager;

/**
 * 礼包简介样式界面
 */

public class ItemCardStyleNomal20 extends BaseItem<CardJson> {

    /**
     * One shared instance for every ItemCardStyleNomal20; it pairs this class with the
     * item_card_style_normal20 layout.
     */
    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemCardStyleNomal20.class, R.layout.item_card_style_normal20);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }


    public ItemCardStyleNomal20(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(CardJson json) {
        bindItemWithStatic(json, null, null);
    }

    @Override
    public void bindItemWithStatic(CardJson json, String EventId, String EventParams) {
        super.bindItemWithStatic(json, EventId, EventParams);
        ((ItemCardStyleNomal20Binding) binding).bind(json);

        ((ItemCardStyleNomal20Binding) binding).receiveButton.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick())
                return;

            // If the user is not logged in, this shows a toast, opens the login screen and stops;
            // no request is sent.
            if (!UserManager.getInstance().isLogged()) {
                ClickGuard2.showToast(v.getContext(), "请先登录");
                LoginNavigator.toLogin(v.getContext());
                return;
            }

            // The install check runs only when the card's app has a package name; a null package
            // goes straight to getCard.
            if (json.app.packge != null && ApkInstaller.getInstance().findInstalled(json.app.packge) == null) {
                DingDialogHelper.dismiss();
                ClickGuard2.showToast(v.getContext(), "请先安装游戏" + json.app.name);
                return;
            }
            getCard();
        });

        itemView.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick())
                return;

            // With no event id nothing is logged. An id without params logs a bare event.
            // Otherwise the params JSON is parsed into a map and sent with the event.
            if (!TextUtils.isEmpty(EventId)) {
                if (TextUtils.isEmpty(EventParams)) {
                    MobclickAgent.onEvent(v.getContext(), EventId);
                } else {
                    Map<String, String> map = GsonUtils.getGson().fromJson(EventParams, Map.class);
                    MobclickAgent.onEvent(v.getContext(), EventId, map);
                }
            }

            GiftDetailActivity.start(v.getContext(), json);
        });
    }

    @Override
    public void isSameDataNext(boolean isSame) {
        ((ItemCardStyleNomal20Binding) binding).sameDataView.setVisibility(isSame ? View.VISIBLE : View.GONE);
    }

    public void getCard() {
        // The id comes from the json held by the binding, which is the card most recently bound to
        // this holder.
        int id = ((ItemCardStyleNomal20Binding) binding).getJson().id;

        DingDialogHelper.show(itemView.getContext(), true);
        // Http::getData unwraps the response into the SnJson list that showCardDialog receives.
        // The success and error callbacks both dismiss the progress dialog before doing anything
        // else.
        Http.app.appUserReceiveCard(id)
                .map(Http::getData)
                .compose(RxSchedulers.ioMainObservableTransformer())
                .subscribe(data -> {
                    DingDialogHelper.dismiss();
                    showCardDialog(data);
                }, e -> {
                    DingDialogHelper.dismiss();
                    // Connection and DNS failures share one message, a socket timeout gets a
                    // second one, and any other error shows its own message text.
                    if (e instanceof ConnectException || e instanceof UnknownHostException) {
                        ClickGuard2.showToast(itemView.getContext(), "你的网络异常，请稍后再试");
                    } else if (e instanceof SocketTimeoutException) {
                        ClickGuard2.showToast(itemView.getContext(), "网络不给力，请稍后再试");
                    } else {
                        ClickGuard2.showToast(itemView.getContext(), e.getMessage());
                    }
                });
    }


    /**
     * Builds a new CardReceiveDialog on each call, filled with the bound card's id and the codes
     * the server returned.
     */
    public void showCardDialog(List<SnJson> data) {
        CardReceiveDialog dialog = new CardReceiveDialog(itemView.getContext());
        int id = ((ItemCardStyleNomal20Binding) binding).getJson().id;
        dialog.setCards(id, data);
        dialog.show();
    }
}
