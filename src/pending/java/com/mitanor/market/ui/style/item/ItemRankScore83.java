/*
 * Binds an AppJson into a ranking row with a score, using the item_rank_score81 layout and
 * ItemRankScore81Binding. Each bind sets the app, and sets a click listener that drops rapid
 * repeats, logs an optional analytics event and opens the app. It also attaches the download view
 * through ItemDownloadHelper and fills a nested tag list from app.tag. onRecycle releases the
 * helper, while setPosition makes the rank label visible and writes the 1-based rank, with the
 * first three in the primary color.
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
import unnamed.ItemRankScore81Binding;
import unnamed.LoginNavigator;

/**
 * 排行榜样式 带评分
 */
public class ItemRankScore83 extends BaseItem<AppJson> {
    /**
     * Shared holder linking this class to item_rank_score81, the same layout ItemScore81 uses.
     */
    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemRankScore83.class, R.layout.item_rank_score81);
    /**
     * Attached to the download view on each bind and released in onRecycle.
     */
    private ItemDownloadHelper helper = new ItemDownloadHelper();

    public ItemRankScore83(ViewDataBinding binding) {
        super(binding);
    }

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    @Override
    public void bindItemWithStatic(AppJson app, final String eventName, final String eventValue) {
        super.bindItemWithStatic(app, eventName, eventValue);
        ((ItemRankScore81Binding) this.binding).setApp(app);
        itemView.setOnClickListener(v -> {
            // Leaves the listener early for a rapid repeat click, skipping both logging and
            // navigation.
            if (ClickGuard2.isFastClick()) {
                return;
            }
            if (!TextUtils.isEmpty(eventName)) {
                // A missing value sends the bare event. A present value is read as a JSON object
                // into a Map, e.g. {"from":"rank"} becomes one attribute.
                if (TextUtils.isEmpty(eventValue))
                    MobclickAgent.onEvent(v.getContext(), eventName);
                else
                    MobclickAgent.onEvent(v.getContext(), eventName, ((Map) GsonUtils.getGson().fromJson(eventValue, Map.class))
                    );
            }
            // No view-type check here; the plain open path is always used.
            LoginNavigator.open(v.getContext(), app);
        });
        // The download view follows the app as returned by AppManage.getInstance().setApp.
        helper.bind(((ItemRankScore81Binding) this.binding).downloadView, AppManage.getInstance().setApp(app));
        ((ItemRankScore81Binding) this.binding).tagList.setAdapter(new BaseListAdapter<String>(app.tag, R.layout.item_tag) {
            // The adapter is rebuilt on each bind. Each app.tag string goes into the property
            // TextView of an item_tag cell.
            @Override
            public void bindItem(Holder holder, int position) {
                ((TextView) holder.findView(R.id.property)).setText(getData(position));
            }
        });

    }

    @Override
    public void bindItem(AppJson appJson) {
        // Delegates with null event fields, so clicks from this path log no analytics.
        bindItemWithStatic(appJson, null, null);
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // The helper is unbound after the base recycle, before the row takes another app.
        helper.unBind();
    }

    @Override
    public void isSameDataNext(boolean isSame) {
        ((ItemRankScore81Binding) this.binding).divider.setVisibility(isSame ? View.VISIBLE : View.GONE);
    }

    /**
     * The rank label is forced visible on every call. Position 0 then reads "1" and position 3
     * reads "4".
     */
    @Override
    public void setPosition(int position) {
        ((ItemRankScore81Binding) binding).rankText.setVisibility(View.VISIBLE);
        // Positions 0, 1 and 2 use the primary color; every later position is black.
        if (position < 3) {
            ((ItemRankScore81Binding) binding).rankText.setTextColor(ViewTintUtils.getColor(R.color.colorPrimary));
        } else {
            ((ItemRankScore81Binding) binding).rankText.setTextColor(ViewTintUtils.getColor(R.color.text_black));
        }
        ((ItemRankScore81Binding) binding).rankText.setText((position + 1) + "");
    }
}
