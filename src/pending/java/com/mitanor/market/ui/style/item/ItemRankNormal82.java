/*
 * Binds an AppJson into a ranked list row using the item_normal80 layout and its
 * ItemNormal80Binding. Each bind sets the app, and sets a click listener that drops rapid repeats,
 * logs an optional analytics event and opens the app. It also attaches the download view through
 * ItemDownloadHelper and fills a nested tag list from app.tag. onRecycle releases the helper, and
 * setPosition makes the rank label visible and writes the 1-based rank, tinting the first three.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.data.core.AppManage;
import com.mitanor.market.data.json.AppJson;
import com.mitanor.market.ui.style.ItemDownloadHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.BaseItem;
import com.mitanor.market.ui.adapter.BaseListAdapter;
import unnamed.ClickGuard2;
import com.mitanor.market.utils.ViewTintUtils;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.ItemHolder;
import unnamed.ItemNormal80Binding;
import unnamed.LoginNavigator;

/**
 * 排行 普通列表
 */
public class ItemRankNormal82 extends BaseItem<AppJson> {
    /**
     * Shared by every instance; getHolder returns it to tie this class to the item_normal80
     * layout.
     */
    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemRankNormal82.class, R.layout.item_normal80);
    /**
     * Bound to the download view on each bind and unbound in onRecycle.
     */
    private ItemDownloadHelper helper = new ItemDownloadHelper();

    public ItemRankNormal82(ViewDataBinding binding) {
        super(binding);
    }

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    @Override
    public void bindItem(AppJson appJson) {
        // Passes null event name and value, so clicks on rows bound this way log nothing.
        bindItemWithStatic(appJson, null, null);
    }

    @Override
    public void bindItemWithStatic(AppJson app, final String eventName, final String eventValue) {
        super.bindItemWithStatic(app, eventName, eventValue);
        ((ItemNormal80Binding) this.binding).setApp(app);
        itemView.setOnClickListener(v -> {
            // A rapid repeat click returns before logging or navigation.
            if (ClickGuard2.isFastClick()) {
                return;
            }
            if (!TextUtils.isEmpty(eventName)) {
                // Without a value the bare event is sent. Otherwise eventValue must be a JSON
                // object string, which Gson turns into the attribute Map.
                if (TextUtils.isEmpty(eventValue))
                    MobclickAgent.onEvent(v.getContext(), eventName);
                else
                    MobclickAgent.onEvent(v.getContext(), eventName, ((Map) GsonUtils.getGson().fromJson(eventValue, Map.class))
                    );
            }
            // This row always takes the plain open path and has no view-type check.
            LoginNavigator.open(v.getContext(), app);
        });
        // Binds the download view to the app as returned by AppManage.getInstance().setApp.
        helper.bind(((ItemNormal80Binding) this.binding).downloadView, AppManage.getInstance().setApp(app));
        ((ItemNormal80Binding) this.binding).tagList.setAdapter(new BaseListAdapter<String>(app.tag, R.layout.item_tag) {
            // A new adapter is built on every bind. Each string in app.tag fills the property
            // TextView of one item_tag cell.
            @Override
            public void bindItem(Holder holder, int position) {
                ((TextView) holder.findView(R.id.property)).setText(getData(position));
            }
        });
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Runs after the base recycle step and calls unBind on the helper before the row is reused
        // for another app.
        helper.unBind();
    }

    @Override
    public void isSameDataNext(boolean isSame) {
        ((ItemNormal80Binding) this.binding).divider.setVisibility(isSame ? View.VISIBLE : View.GONE);
    }

    /**
     * The rank label is made visible on every call, then colored and filled. For example, position
     * 0 shows "1" in the primary color and position 3 shows "4" in black.
     */
    @Override
    public void setPosition(int position) {
        ((ItemNormal80Binding) binding).rankText.setVisibility(View.VISIBLE);
        // The threshold 3 means positions 0, 1 and 2, the first three ranks.
        if (position < 3) {
            ((ItemNormal80Binding) binding).rankText.setTextColor(ViewTintUtils.getColor(R.color.colorPrimary));
        } else {
            ((ItemNormal80Binding) binding).rankText.setTextColor(ViewTintUtils.getColor(R.color.text_black));
        }
        ((ItemNormal80Binding) binding).rankText.setText((position + 1) + "");
    }
}
