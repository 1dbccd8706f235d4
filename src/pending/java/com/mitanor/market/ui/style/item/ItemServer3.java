/*
 * Binds an AppServerJson, a server entry that holds its app in the nested app field, into the
 * item_server3 row. The whole entry goes to the binding, while navigation and the download view
 * use only the nested app. The click drops rapid repeats, logs an optional analytics event and
 * opens that app. onRecycle releases the ItemDownloadHelper.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.core.AppManage;
import com.mitanor.market.data.json.AppServerJson;
import com.mitanor.market.ui.style.ItemDownloadHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.BaseItem;
import unnamed.ClickGuard2;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.ItemHolder;
import unnamed.ItemServer3Binding;
import unnamed.LoginNavigator;

public class ItemServer3 extends BaseItem<AppServerJson> {
    /**
     * Shared holder linking this class to item_server3, returned by getHolder.
     */
    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemServer3.class, R.layout.item_server3);
    /**
     * Attached to the download view on each bind and released on recycle.
     */
    private ItemDownloadHelper helper = new ItemDownloadHelper();

    public ItemServer3(ViewDataBinding binding) {
        super(binding);
    }

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    @Override
    public void bindItemWithStatic(AppServerJson app, final String eventName, final String eventValue) {
        super.bindItemWithStatic(app, eventName, eventValue);
        ((ItemServer3Binding) this.binding).bind(app);
        // The click reads app.app at click time, so it uses whichever nested app the entry holds
        // then.
        itemView.setOnClickListener(v -> {
            // Returns early for a rapid repeat click.
            if (ClickGuard2.isFastClick()) {
                return;
            }
            if (!TextUtils.isEmpty(eventName)) {
                // Without a value the bare event is sent; with one, eventValue is parsed as a JSON
                // object into the attribute Map.
                if (TextUtils.isEmpty(eventValue))
                    MobclickAgent.onEvent(v.getContext(), eventName);
                else
                    MobclickAgent.onEvent(v.getContext(), eventName, ((Map) GsonUtils.getGson().fromJson(eventValue, Map.class))
                    );
            }
            LoginNavigator.open(v.getContext(), app.app);
        });
        // The helper receives the nested app as returned by AppManage.getInstance().setApp, not
        // the server entry.
        helper.bind(((ItemServer3Binding) this.binding).downloadView, AppManage.getInstance().setApp(app.app));
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Unbinds the helper after the base recycle.
        helper.unBind();
    }

    @Override
    public void bindItem(AppServerJson appServerJson) {
        // Delegates with null event fields, so clicks log nothing.
        bindItemWithStatic(appServerJson, null, null);
    }

    @Override
    public void isSameDataNext(boolean isSame) {
        ((ItemServer3Binding) this.binding).divider.setVisibility(isSame ? View.VISIBLE : View.GONE);
    }
}
