/*
 * Shows a large advert image with a download button by binding an AdvertJson to item_big_image15.
 * A tap logs an analytics event, fires a request to the advert's statistics URL without waiting
 * for the answer, and then routes by json.url.type: app adverts open the app detail screen and
 * other adverts open a link. An ItemDownloadHelper ties the download button to the advert's app
 * while the holder is bound and is released in onRecycle.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.mitanor.market.R;
import com.mitanor.market.data.core.AppManage;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.AdvertJson;
import com.mitanor.market.ui.aty.AppDetailActivity;
import com.mitanor.market.ui.style.ItemDownloadHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.ClickGuard2;
import unnamed.BaseItem;
import unnamed.ItemBigImage15Binding;
import unnamed.ItemHolder;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.LoginNavigator;
import com.mitanor.common.http.RxSchedulers;

public class ItemBigImage15 extends BaseItem<AdvertJson> {
    private static ItemHolder entryViewHolder = new ItemHolder<>(
            ItemBigImage15.class,
            R.layout.item_big_image15
    );

    /**
     * One helper per holder, rebound on each bind and unbound when the holder is recycled.
     */
    private ItemDownloadHelper helper = new ItemDownloadHelper();

    public ItemBigImage15(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    @Override
    public void bindItem(AdvertJson json) {
        this.bindItemWithStatic(json, null, null);
    }


    @Override
    public void bindItemWithStatic(AdvertJson json, String eventContent, String eventType) {
        super.bindItemWithStatic(json, eventContent, eventType);
        ((ItemBigImage15Binding) binding).setJson(json);
        // Holder captured so the click handler can use its itemView context.
        ItemBigImage15 self = ItemBigImage15.this;
        itemView.setOnClickListener(view -> {
            if (ClickGuard2.isFastClick()) return;
            if (!TextUtils.isEmpty(eventContent)) {
                if (TextUtils.isEmpty(eventType)) {
                    MobclickAgent.onEvent(view.getContext(), eventContent);
                } else {
                    Map<String, String> eventParas = GsonUtils.getGson().fromJson(eventType, Map.class);
                    MobclickAgent.onEvent(view.getContext(), eventContent, eventParas);
                }
            }
            // Statistics request sent on each tap; both callbacks are empty, so success and
            // failure have no effect on navigation, which runs right away.
            Http.app.getNextUrl(json.statsUrl)
                    .compose(RxSchedulers.ioMainObservableTransformer())
                    .subscribe(d -> {
                            },
                            e -> {
                            });
            // Type "app" treats url.id as a numeric app id; Integer.valueOf throws
            // NumberFormatException if it is not numeric. Any other type goes to openLink with the
            // type, id and title.
            if (TextUtils.equals(json.url.type, "app")) {
                AppDetailActivity.startWithAppId(self.itemView.getContext(), Integer.valueOf(json.url.id), false);
            } else {
                LoginNavigator.openLink(self.itemView.getContext(), json.url.type, json.url.id, json.url.title);
            }
        });
        //绑定下载逻辑
        helper.bind(((ItemBigImage15Binding) binding).btnDownload, AppManage.getInstance().setApp(json.app));
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Unbinding stops the helper from tracking the previous advert's app once this view is
        // reused.
        helper.unBind();
    }
}
