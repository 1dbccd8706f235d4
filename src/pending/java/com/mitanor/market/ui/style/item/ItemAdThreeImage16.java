/*
 * Binds an advert shown as a row of three images with a download control. A bind sets the advert
 * on the data binding and installs a click handler. The handler logs optional analytics, pings the
 * advert's stats URL and navigates to its target. ItemDownloadHelper is attached to the download
 * view for the app resolved through AppManage, and onRecycle unbinds it so a recycled row stops
 * tracking the old app.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.mitanor.market.R;
import com.mitanor.market.data.core.AppManage;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.AdvertJson;
import com.mitanor.market.ui.style.ItemDownloadHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.BaseItem;
import unnamed.ClickGuard2;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.ItemAdThreeImage16Binding;
import unnamed.ItemHolder;
import unnamed.LoginNavigator;
import com.mitanor.common.http.RxSchedulers;

/**
 * 广告 一行三张图片
 */
public class ItemAdThreeImage16 extends BaseItem<AdvertJson> {

    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemAdThreeImage16.class,
            R.layout.item_ad_three_image16);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    /**
     * One helper per row; each bind call is paired with unBind from onRecycle.
     */
    private ItemDownloadHelper helper = new ItemDownloadHelper();

    public ItemAdThreeImage16(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(AdvertJson advert) {
        // Plain binds reuse the analytics-aware path with no event, so a click sends no analytics
        // event.
        bindItemWithStatic(advert, null, null);
    }

    @Override
    public void bindItemWithStatic(AdvertJson advert, String event, String eventKey) {
        super.bindItemWithStatic(advert, event, eventKey);
        ((ItemAdThreeImage16Binding)binding).setItem(advert);
        itemView.setOnClickListener(v -> {
            // Rapid repeat taps are dropped before any analytics, stats request or navigation.
            if (ClickGuard2.isFastClick()) return;
            // With an event name and no key, the event is logged bare. With a key, the key is
            // parsed as a JSON object into a Map of attributes, e.g. {"pos":"2"} gives pos=2.
            if (!TextUtils.isEmpty(event)) {
                if (TextUtils.isEmpty(eventKey)) {
                    MobclickAgent.onEvent(v.getContext(), event);
                } else {
                    Map map = GsonUtils.getGson().fromJson(eventKey, Map.class);
                    MobclickAgent.onEvent(v.getContext(), event, map);
                }
            }

            // Fire-and-forget stats request; both the result and any error are ignored, so
            // navigation does not wait on it.
            Http.app.getNextUrl(advert.statsUrl).compose(RxSchedulers.ioMainObservableTransformer()).subscribe(s -> {

            }, e -> {
            });
            // Opens the target described by the advert's url type, id and title.
            LoginNavigator.navigate(itemView.getContext(), advert.url.type, advert.url.id, advert.url.title);
        });
        helper.bind(((ItemAdThreeImage16Binding) binding).downloadView,
                AppManage.getInstance().setApp(advert.app));
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        helper.unBind();
    }
}
