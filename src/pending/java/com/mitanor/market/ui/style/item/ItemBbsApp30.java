/*
 * Renders one forum app entry in a list by binding a BbsAppJson to the item_bbs_app30 layout and
 * wiring four touch targets. Tapping the row opens the crack-detail screen, two buttons open the
 * app or its web link, and the ding button sends a request and then raises the local count. Every
 * click handler first logs an analytics event whose id is built from eventContent, with optional
 * parameters parsed from eventType as JSON. boundJson records which object the holder shows now,
 * so the asynchronous ding reply only redraws the view if the holder still shows that object.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.BbsAppJson;
import com.mitanor.market.ui.aty.SeekCrackDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.AppActivityManager;
import unnamed.ClickGuard2;
import unnamed.EventCallback;
import unnamed.DingDialogHelper;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.BaseItem;
import unnamed.ItemBbsApp30Binding;
import unnamed.ItemHolder;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.LoginNavigator;
import com.mitanor.common.http.RxSchedulers;
import unnamed.ViewEvents;

public class ItemBbsApp30 extends BaseItem<BbsAppJson> {
    /**
     * Static registration that pairs this class with its layout; getHolder returns this same
     * instance to every caller.
     */
    private static ItemHolder entryViewHolder = new ItemHolder<>(
            ItemBbsApp30.class,
            R.layout.item_bbs_app30
    );

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    /**
     * Last object passed to bindItemWithStatic, compared by reference in the ding callback,
     * because a recycled holder may show another item by the time the reply arrives.
     */
    private BbsAppJson boundJson;

    public ItemBbsApp30(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void bindItem(BbsAppJson json) {
        // Plain binding passes null for both analytics strings, so every click handler below skips
        // event logging.
        this.bindItemWithStatic(json, null, null);
    }

    @Override
    public void bindItemWithStatic(BbsAppJson json, String eventContent, String eventType) {
        super.bindItemWithStatic(json, eventContent, eventType);
        boundJson = json;
        ((ItemBbsApp30Binding) binding).setJson(json);
        // Status badge colour is looked up from json.status on each bind, so a recycled view takes
        // the new item's colour rather than keeping the old one.
        ViewTintUtils.setBackgroundColor(((ItemBbsApp30Binding) binding).txtStatus, ConfigManger.getBbsStatusColor(json.status));
        ((ItemBbsApp30Binding) binding).btnAppDetail.setOnClickListener(view -> {
            if (ClickGuard2.isFastClick()) return;
            // Event id is eventContent plus a fixed suffix: eventContent "home_" logs
            // "home_appDetail". When eventType is not empty it must be a JSON object, which Gson
            // turns into a string map sent as event parameters.
            if (!TextUtils.isEmpty(eventContent)) {
                if (TextUtils.isEmpty(eventType)) {
                    MobclickAgent.onEvent(view.getContext(), eventContent + "appDetail");
                } else {
                    Map<String, String> eventParas = GsonUtils.getGson().fromJson(eventType, Map.class);
                    MobclickAgent.onEvent(view.getContext(), eventContent + "appDetail", eventParas);
                }
            }
            LoginNavigator.openApp(view.getContext(), json.app);
        });
        ((ItemBbsApp30Binding) binding).btnWapDetail.setOnClickListener(view -> {
            if (ClickGuard2.isFastClick()) return;
            if (!TextUtils.isEmpty(eventContent)) {
                if (TextUtils.isEmpty(eventType)) {
                    MobclickAgent.onEvent(view.getContext(), eventContent + "wapDetail");
                } else {
                    Map<String, String> eventParas = GsonUtils.getGson().fromJson(eventType, Map.class);
                    MobclickAgent.onEvent(view.getContext(), eventContent + "wapDetail", eventParas);
                }
            }
            // A link flagged as refused shows a toast instead of opening; the built-in text is
            // used while the language config is still null.
            if (json.isRefuseLink) {
                String msg = ConfigManger.getLang() == null ? "该链接仅限于客服查看" : ConfigManger.getLang().bbsRefuseLink;
                ClickGuard2.showToast(view.getContext(), msg);
            } else {
                LoginNavigator.openUrl(view.getContext(), json.url);
            }
        });
        binding.getRoot().setOnClickListener(view -> {
            if (ClickGuard2.isFastClick()) return;
            // Tapping the row does nothing when the top activity is already a
            // SeekCrackDetailActivity, so the detail screen is not opened again from inside
            // itself.
            if (AppActivityManager.getTopActivity() != null && AppActivityManager.getTopActivity() instanceof SeekCrackDetailActivity)
                return;
            if (!TextUtils.isEmpty(eventContent)) {
                if (TextUtils.isEmpty(eventType)) {
                    MobclickAgent.onEvent(view.getContext(), eventContent);
                } else {
                    Map<String, String> eventParas = GsonUtils.getGson().fromJson(eventType, Map.class);
                    MobclickAgent.onEvent(view.getContext(), eventContent, eventParas);
                }
            }
            SeekCrackDetailActivity.start(view.getContext(), json.name, json.id);
        });
        // Holder captured so the nested callbacks can reach its boundJson and binding fields.
        ItemBbsApp30 self = ItemBbsApp30.this;
        ViewEvents.clicks(((ItemBbsApp30Binding) binding).btnDing)
                .c(1L, TimeUnit.SECONDS)
                .b((EventCallback<Void>) o -> {
                    if (ClickGuard2.isFastClick()) return;
                    // Progress dialog shown before the request; the success path and the error
                    // path both dismiss it.
                    DingDialogHelper.show(itemView.getContext(), true);
                    // Http::getData unwraps the response, and the scheduler transformer is applied
                    // before subscribe, because the callbacks below touch views and dialogs.
                    Http.app.bbsCrackDing(json.id)
                            .map(Http::getData)
                            .compose(RxSchedulers.ioMainObservableTransformer())
                            .subscribe(d -> {
                                DingDialogHelper.dismiss();
                                ClickGuard2.showToast(itemView.getContext(), "顶");
                                // The data object is updated even if the holder was rebound, so
                                // the new state appears the next time this item is bound; dingNum
                                // 4 becomes 5.
                                json.isDing = true;
                                json.dingNum += 1;
                                if (self.boundJson == json)
                                    ((ItemBbsApp30Binding) self.binding).setJson(json);
                            }, e -> {
                                DingDialogHelper.dismiss();
                                // Connection and DNS failures share one message, timeouts get
                                // another, and any other error shows the exception's own message.
                                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                                    ClickGuard2.showToast(itemView.getContext(), "你的网络异常，请稍后再试");
                                } else if (e instanceof SocketTimeoutException) {
                                    ClickGuard2.showToast(itemView.getContext(), "网络不给力，请稍后再试");
                                } else {
                                    ClickGuard2.showToast(itemView.getContext(), e.getMessage());
                                }
                            });
                });
    }

    /**
     * Divider is visible when next is true and removed from the layout (GONE) otherwise.
     */
    @Override
    public void isSameDataNext(boolean next) {
        ((ItemBbsApp30Binding) binding).divider.setVisibility(next ? View.VISIBLE : View.GONE);
    }
}
