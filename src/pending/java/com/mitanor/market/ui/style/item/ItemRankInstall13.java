/*
 * Binds one AppJson into a ranked row of the item_rank_install13 layout. Each bind puts the app
 * into the data binding, attaches the download view through ItemDownloadHelper, and sets a click
 * listener that logs an optional analytics event and then opens the app. When the topmost activity
 * is a ListActivity at bind time, its view type is stored as the row's view tag, and the click
 * reads that tag to choose between two navigation paths. setPosition is called separately from
 * binding; it writes the 1-based rank and tints the first three.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.core.AppManage;
import com.mitanor.market.data.json.AppJson;
import com.mitanor.market.ui.aty.ListActivity;
import com.mitanor.market.ui.style.ItemDownloadHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import app.swipeback.ActivityStack;
import unnamed.BaseItem;
import unnamed.ClickGuard2;
import com.mitanor.market.utils.ViewTintUtils;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.ItemHolder;
import unnamed.ItemRankInstall13Binding;
import unnamed.LoginNavigator;

public class ItemRankInstall13 extends BaseItem<AppJson> {
    /**
     * A single holder shared by all instances, pairing this class with its layout; getHolder hands
     * it out so rows of this type can be created.
     */
    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemRankInstall13.class, R.layout.item_rank_install13);
    /**
     * A per-row helper; each bind attaches it to the download view again.
     */
    private ItemDownloadHelper helper = new ItemDownloadHelper();

    public ItemRankInstall13(ViewDataBinding binding) {
        super(binding);
    }

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    @Override
    public void bindItem(AppJson appJson) {
        // Delegates with a null event name and value, so clicks on rows bound this way skip
        // analytics logging.
        bindItemWithStatic(appJson, null, null);
    }

    @Override
    public void bindItemWithStatic(AppJson app, final String eventName, final String eventValue) {
        super.bindItemWithStatic(app, eventName, eventValue);
        ((ItemRankInstall13Binding) this.binding).setApp(app);
        // The tag is written only when the top activity is a ListActivity; otherwise any tag from
        // an earlier bind stays on the view.
        if (ActivityStack.getTop() != null && ActivityStack.getTop() instanceof ListActivity)
            itemView.setTag(((ListActivity) ActivityStack.getTop()).getViewType());
        itemView.setOnClickListener(v -> {

            // Returns early when ClickGuard2 reports a rapid repeat, so neither the event nor the
            // navigation runs.
            if (ClickGuard2.isFastClick()) {
                return;
            }
            if (!TextUtils.isEmpty(eventName)) {
                // With a name but no value, the bare event is sent. Otherwise eventValue is parsed
                // by Gson as a JSON object into the attribute Map, e.g. {"pos":"1"} becomes a
                // one-entry map.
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
                // Reached for any other view type, including a missing tag, which the check above
                // counts as 0.
                LoginNavigator.open(v.getContext(), app);
            }
        });
        // The download view is bound to what AppManage.getInstance().setApp(app) returns, not to
        // the raw AppJson.
        helper.bind(((ItemRankInstall13Binding) this.binding).downloadView, AppManage.getInstance().setApp(app));
    }

    /**
     * isSame true shows the divider; false uses GONE, so the divider also gives up its space.
     */
    @Override
    public void isSameDataNext(boolean isSame) {
        ((ItemRankInstall13Binding) this.binding).divider.setVisibility(isSame ? View.VISIBLE : View.GONE);
    }

    /**
     * The base class gets the position first. Positions are 0-based, so position 0 shows "1".
     */
    @Override
    public void setPosition(int position) {
        super.setPosition(position);
        // The threshold 3 covers positions 0 to 2, so the top three ranks get the primary color
        // and position 3, shown as "4", is black.
        if (position < 3) {
            ((ItemRankInstall13Binding) binding).rankText.setTextColor(ViewTintUtils.getColor(R.color.colorPrimary));
        } else {
            ((ItemRankInstall13Binding) binding).rankText.setTextColor(ViewTintUtils.getColor(R.color.text_black));
        }
        ((ItemRankInstall13Binding) binding).rankText.setText((position + 1) + "");
    }
}
