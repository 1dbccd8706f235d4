/*
 * Binds an AppJson into a scored row that reuses the item_rank_score81 layout. Each bind sets the
 * app and records the top ListActivity's view type as the view tag. It sets a click listener that
 * drops rapid repeats, logs an optional analytics event and opens the app, taking the rank path
 * when that tag is 33. It also attaches the download view through ItemDownloadHelper and fills a
 * tag list from app.tag; onRecycle releases the helper. Unlike the rank rows, it shows no position
 * number.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.data.core.AppManage;
import com.mitanor.market.data.json.AppJson;
import com.mitanor.market.ui.aty.ListActivity;
import com.mitanor.market.ui.style.ItemDownloadHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import app.swipeback.ActivityStack;
import unnamed.BaseItem;
import com.mitanor.market.ui.adapter.BaseListAdapter;
import unnamed.ClickGuard2;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.ItemHolder;
import unnamed.ItemRankScore81Binding;
import unnamed.LoginNavigator;

public class ItemScore81 extends BaseItem<AppJson> {
    /**
     * Its own holder, but with the same layout that ItemRankScore83 uses.
     */
    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemScore81.class, R.layout.item_rank_score81);
    /**
     * Bound on every bind and unbound in onRecycle.
     */
    private ItemDownloadHelper helper = new ItemDownloadHelper();

    public ItemScore81(ViewDataBinding binding) {
        super(binding);
    }

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    @Override
    public void bindItemWithStatic(AppJson app, final String eventName, final String eventValue) {
        super.bindItemWithStatic(app, eventName, eventValue);
        ((ItemRankScore81Binding) this.binding).setApp(app);
        // The tag is set only when the top activity is a ListActivity; otherwise a reused view
        // keeps whatever tag it had.
        if (ActivityStack.getTop() != null && ActivityStack.getTop() instanceof ListActivity)
            itemView.setTag(((ListActivity) ActivityStack.getTop()).getViewType());
        itemView.setOnClickListener(v -> {
            // A rapid repeat click returns before logging and navigation.
            if (ClickGuard2.isFastClick()) {
                return;
            }
            if (!TextUtils.isEmpty(eventName)) {
                // Sends the bare event when no value is given; otherwise Gson parses eventValue as
                // a JSON object into the attribute Map.
                if (TextUtils.isEmpty(eventValue))
                    MobclickAgent.onEvent(v.getContext(), eventName);
                else
                    MobclickAgent.onEvent(v.getContext(), eventName, ((Map) GsonUtils.getGson().fromJson(eventValue, Map.class))
                    );
            }
            // view type 33 opens through the rank variant
            if (((itemView.getTag() != null) ? (int) itemView.getTag() : 0) == 33) {
                LoginNavigator.openFromRank(v.getContext(), app);
            } else {
                // Taken for every other view type, including a missing tag, which counts as 0.
                LoginNavigator.open(v.getContext(), app);
            }
        });
        // The download view follows the app as returned by AppManage.getInstance().setApp.
        helper.bind(((ItemRankScore81Binding) this.binding).downloadView, AppManage.getInstance().setApp(app));
        ((ItemRankScore81Binding) this.binding).tagList.setAdapter(new BaseListAdapter<String>(app.tag, R.layout.item_tag) {
            // A fresh adapter on each bind puts every app.tag string into the property TextView of
            // one item_tag cell.
            @Override
            public void bindItem(Holder holder, int position) {
                ((TextView) holder.findView(R.id.property)).setText(getData(position));
            }
        });
    }

    @Override
    public void bindItem(AppJson appJson) {
        // Null event fields mean no analytics on click.
        bindItemWithStatic(appJson, null, null);
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Unbinds the helper after the base recycle step.
        helper.unBind();
    }

    /**
     * isSame true shows the divider; false hides it with GONE.
     */
    @Override
    public void isSameDataNext(boolean isSame) {
        ((ItemRankScore81Binding) this.binding).divider.setVisibility(isSame ? View.VISIBLE : View.GONE);
    }
}
