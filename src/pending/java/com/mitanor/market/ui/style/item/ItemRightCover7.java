/*
 * Binds an AppJson into the item_right_cover7 row and makes the whole row open the app on click.
 * Before opening, the click drops rapid repeats and logs an optional analytics event. This row has
 * no download helper or rank handling.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.mitanor.market.R;
import com.mitanor.market.data.json.AppJson;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.BaseItem;
import unnamed.ClickGuard2;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.ItemHolder;
import unnamed.ItemRightCover7Binding;
import unnamed.LoginNavigator;

public class ItemRightCover7 extends BaseItem<AppJson> {
    /**
     * Shared holder, returned by getHolder, pairing this class with item_right_cover7.
     */
    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemRightCover7.class, R.layout.item_right_cover7);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemRightCover7(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(AppJson appJson) {
        // Delegates with null event fields, so clicks skip analytics.
        bindItemWithStatic(appJson, null, null);
    }

    @Override
    public void bindItemWithStatic(AppJson app, final String eventName, final String eventValue) {
        super.bindItemWithStatic(app, eventName, eventValue);
        ((ItemRightCover7Binding) this.binding).setApp(app);
        itemView.setOnClickListener(v -> {

            // A click flagged by ClickGuard2 as a rapid repeat ends here.
            if (ClickGuard2.isFastClick()) {
                return;
            }
            if (!TextUtils.isEmpty(eventName)) {
                // No value sends the bare event. Otherwise eventValue is parsed by Gson as a JSON
                // object into the attribute Map.
                if (TextUtils.isEmpty(eventValue))
                    MobclickAgent.onEvent(v.getContext(), eventName);
                else
                    MobclickAgent.onEvent(v.getContext(), eventName, ((Map) GsonUtils.getGson().fromJson(eventValue, Map.class))
                    );
            }
            // The plain open path is always used.
            LoginNavigator.open(v.getContext(), app);
        });
    }
}
