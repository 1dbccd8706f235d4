/*
 * Shows an advert whose content is fetched from a URL. bindItem first looks for an Item cached
 * under that URL. If none is cached, it loads the Item over HTTP on an IO thread, caches it and
 * delivers it on the main thread. showAd then uses the item's style to pick a layout and a holder
 * from StyleMap. It inflates that layout into adContainer and binds the item's JSON value, parsed
 * into the style's class.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;

import com.mitanor.market.R;
import com.mitanor.market.data.Cache;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.http.data.Item;
import com.mitanor.market.data.json.AdvertUrl;
import com.mitanor.market.ui.style.StyleMap;

import unnamed.BaseItem;
import unnamed.BindingInflater;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.ItemAd70Binding;
import unnamed.ItemHolder;
import com.mitanor.common.http.RxSchedulers;

/**
 * 广告 按地址加载条目，并按条目的样式展示
 */
public class ItemAd70 extends BaseItem<AdvertUrl> {

    /**
     * Shared by every instance; pairs this class with the item_advert70 layout so a list can
     * create rows of this kind.
     */
    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemAd70.class,
            R.layout.item_advert70);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    /**
     * Holds the advert most recently bound to this row, so a late network reply meant for an
     * earlier advert can be told apart.
     */
    private AdvertUrl boundAdvert;

    public ItemAd70(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(AdvertUrl advert) {
        boundAdvert = advert;
        if (Cache.getInstance().get(advert.url) != null && Cache.getInstance().get(advert.url) instanceof Item) {
            showAd((Item) Cache.getInstance().get(advert.url));
        } else {
            Http.app.getUrl(advert.url).map(Http::getData).compose(RxSchedulers.ioMainObservableTransformer())
                    .subscribe(item -> {
                        Cache.getInstance().store(advert.url, item);
                        // Reference comparison: if the row was rebound to another advert before
                        // the request finished, the item is still cached for later binds but not
                        // drawn here.
                        if (boundAdvert == advert) {
                            showAd(item);
                        }
                    }, Throwable::printStackTrace);
        }
    }

    private void showAd(Item item) {
        // Inflated without a parent. The container is cleared before the new root is added, so
        // rebinding replaces the previous ad view instead of stacking a second one.
        ViewDataBinding binding = BindingInflater.inflate(LayoutInflater.from(itemView.getContext()),
                StyleMap.holderMap.get(item.style).layoutId, null, false);
        ((ItemAd70Binding) this.binding).adContainer.removeAllViews();
        ((ItemAd70Binding) this.binding).adContainer.addView(binding.getRoot());
        // The holder, layout and JSON class are all chosen by the same style value.
        StyleMap.holderMap.get(item.style).create(binding).bindItem(
                GsonUtils.getGson().fromJson(item.value, StyleMap.clazzMap.get(item.style)));
    }
}
