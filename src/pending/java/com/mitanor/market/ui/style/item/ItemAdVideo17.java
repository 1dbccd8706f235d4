/*
 * Binds a video advert with a download control. On bind it attaches ItemDownloadHelper to the app
 * resolved through AppManage and sets a click handler that logs optional analytics, pings the
 * stats URL and navigates. It then gives the video and app name to the video view and loads the
 * advert image into the view's thumbnail. onRecycle unbinds the helper.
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
import unnamed.ItemAdVideo17Binding;
import unnamed.ItemHolder;
import unnamed.LoginNavigator;
import com.mitanor.common.http.RxSchedulers;

/**
 * 广告 视频
 */
public class ItemAdVideo17 extends BaseItem<AdvertJson> {

    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemAdVideo17.class,
            R.layout.item_ad_video17);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    /**
     * One helper per row; bind below pairs with unBind in onRecycle.
     */
    private ItemDownloadHelper helper = new ItemDownloadHelper();

    public ItemAdVideo17(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(AdvertJson advert) {
        // No event is passed, so clicks from a plain bind log no analytics.
        bindItemWithStatic(advert, null, null);
    }

    @Override
    public void bindItemWithStatic(AdvertJson advert, String event, String eventKey) {
        super.bindItemWithStatic(advert, event, eventKey);
        helper.bind(((ItemAdVideo17Binding) binding).downloadView, AppManage.getInstance().setApp(advert.app));

        itemView.setOnClickListener(v -> {
            // Fast repeat taps are ignored entirely.
            if (ClickGuard2.isFastClick()) return;
            // A non-empty eventKey is parsed as a JSON object into event attributes; an empty one
            // logs the event bare.
            if (!TextUtils.isEmpty(event)) {
                if (TextUtils.isEmpty(eventKey)) {
                    MobclickAgent.onEvent(v.getContext(), event);
                } else {
                    Map map = GsonUtils.getGson().fromJson(eventKey, Map.class);
                    MobclickAgent.onEvent(v.getContext(), event, map);
                }
            }
            // Stats ping whose result and errors are both discarded.
            Http.app.getNextUrl(advert.statsUrl).compose(RxSchedulers.ioMainObservableTransformer()).subscribe(s -> {

            }, e -> {
            });
            // Navigation uses the url type, id and title carried by the advert.
            LoginNavigator.navigate(itemView.getContext(), advert.url.type, advert.url.id, advert.url.title);
        });
        ((ItemAdVideo17Binding) binding).videoView.setVideo(advert.video, advert.app.name, 0);
        // Picasso loads the image asynchronously and sets it on the thumbnail when ready.
        Http.getPicasso(itemView.getContext()).load(advert.image).into(((ItemAdVideo17Binding) binding).videoView.thumbnail);
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        helper.unBind();
    }
}
