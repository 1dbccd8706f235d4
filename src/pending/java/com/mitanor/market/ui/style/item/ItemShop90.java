/*
 * Binds an ExchangeGoodsJson into the item_shop90 row. A click opens the goods' url target through
 * LoginNavigator.openUrl, using the url's type, id and title. Clicks on goods with no url do
 * nothing. onRecycle calls unBind on the row's ItemDownloadHelper.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.data.json.ExchangeGoodsJson;
import com.mitanor.market.ui.style.ItemDownloadHelper;

import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.ItemShop90Binding;
import unnamed.LoginNavigator;

/**
 * 积分商城样式
 */
public class ItemShop90 extends BaseItem<ExchangeGoodsJson> {
    /**
     * Shared holder pairing this class with item_shop90.
     */
    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemShop90.class, R.layout.item_shop90);
    private ItemDownloadHelper helper = new ItemDownloadHelper();

    public ItemShop90(ViewDataBinding binding) {
        super(binding);
    }

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    @Override
    public void bindItem(ExchangeGoodsJson app) {
        // Delegates with null event fields.
        bindItemWithStatic(app, null, null);
    }

    @Override
    public void bindItemWithStatic(final ExchangeGoodsJson app, final String eventName, final String eventValue) {
        super.bindItemWithStatic(app, eventName, eventValue);
        ((ItemShop90Binding) this.binding).bind(app);
        itemView.setOnClickListener(v -> {
            // This click has no ClickGuard2 check and no analytics; a null url makes the tap do
            // nothing.
            if (app.url == null)
                return;
            LoginNavigator.openUrl(itemView.getContext(), app.url.type, app.url.id, app.url.title);
        });
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Calls unBind after the base recycle step.
        helper.unBind();
    }
}
