/*
 * Binds an AppJson into a scored ranking row of the item_rank_score12 layout. Each bind sets the
 * app on the binding and attaches the download view through ItemDownloadHelper. It also sets a
 * click listener that drops rapid repeats, logs an optional analytics event and opens the app.
 * onRecycle unbinds the helper, and setPosition, called apart from binding, writes the 1-based
 * rank and tints the top three.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.core.AppManage;
import com.mitanor.market.data.json.AppJson;
import com.mitanor.market.ui.style.ItemDownloadHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.BaseItem;
import unnamed.ClickGuard2;
import com.mitanor.market.utils.ViewTintUtils;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.ItemHolder;
import unnamed.ItemRankScore12Binding;
import unnamed.LoginNavigator;

public class ItemRankScore12 extends BaseItem<AppJson> {
    /**
     * One holder for the class, returned by getHolder, linking it to item_rank_score12.
     */
    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemRankScore12.class, R.layout.item_rank_score12);
    /**
     * Rebound to the download view on every bind and released in onRecycle.
     */
    private ItemDownloadHelper helper = new ItemDownloadHelper();

    public ItemRankScore12(ViewDataBinding binding) {
        super(binding);
    }

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    @Override
    public void bindItem(AppJson appJson) {
        // Null event fields mean clicks skip analytics.
        bindItemWithStatic(appJson, null, null);
    }

    @Override
    public void bindItemWithStatic(AppJson app, final String eventName, final String eventValue) {
        super.bindItemWithStatic(app, eventName, eventValue);
        ((ItemRankScore12Binding) this.binding).setApp(app);
        itemView.setOnClickListener(v -> {
            // Ignores a click that ClickGuard2 flags as a rapid repeat.
            if (ClickGuard2.isFastClick()) {
                return;
            }
            if (!TextUtils.isEmpty(eventName)) {
                // A bare event is sent when there is no value; otherwise eventValue is parsed as a
                // JSON object into the attribute Map.
                if (TextUtils.isEmpty(eventValue))
                    MobclickAgent.onEvent(v.getContext(), eventName);
                else
                    MobclickAgent.onEvent(v.getContext(), eventName, ((Map) GsonUtils.getGson().fromJson(eventValue, Map.class))
                    );
            }
            // Always the plain open path, whatever activity hosts the row.
            LoginNavigator.open(v.getContext(), app);
        });
        // The helper is handed the app as returned by AppManage.getInstance().setApp.
        helper.bind(((ItemRankScore12Binding) this.binding).downloadView, AppManage.getInstance().setApp(app));
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Calls unBind on the helper once the base recycle has run.
        helper.unBind();
    }

    @Override
    public void isSameDataNext(boolean isSame) {
        ((ItemRankScore12Binding) this.binding).divider.setVisibility(isSame ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPosition(int position) {
        // The position goes to the base class before the rank text changes.
        super.setPosition(position);
        // 0-based positions 0 to 2 get the primary color. Position 2 shows "3" in the primary
        // color, and position 3 shows "4" in black.
        if (position < 3) {
            ((ItemRankScore12Binding) binding).rankText.setTextColor(ViewTintUtils.getColor(R.color.colorPrimary));
        } else {
            ((ItemRankScore12Binding) binding).rankText.setTextColor(ViewTintUtils.getColor(R.color.text_black));
        }
        ((ItemRankScore12Binding) binding).rankText.setText((position + 1) + "");
    }
}
