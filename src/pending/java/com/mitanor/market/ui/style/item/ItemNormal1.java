/*
 * Shows an app row with a download control in item_normal1. Each bind sets the app and, when a
 * ListActivity is the current activity, copies its view type into the row's tag. It then installs
 * a click handler that may log an analytics event and opens either the alternate or the normal
 * detail screen, chosen by that tag. A per-holder ItemDownloadHelper is bound to the download view
 * on bind and released in onRecycle.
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

import unnamed.ActivityTracker;
import unnamed.ClickGuard2;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.LoginNavigator;
import unnamed.Normal1Binding;

public class ItemNormal1 extends BaseItem<AppJson> {
    private static ItemHolder entryViewHolder = new ItemHolder(ItemNormal1.class, R.layout.item_normal1);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }


    public ItemNormal1(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    private ItemDownloadHelper helper = new ItemDownloadHelper();

    @Override
    public void bindItem(AppJson item) {
        bindItemWithStatic(item, null, null);
    }

    @Override
    public void bindItemWithStatic(AppJson item, final String statisticEvent, final String extParms) {
        super.bindItemWithStatic(item, statisticEvent, extParms);
        ((Normal1Binding) binding).setApp(item);
        // The tag is written only when the current activity is a ListActivity; otherwise the row
        // keeps the tag it already had, which is null on a new view.
        if (ActivityTracker.getCurrentActivity() != null && ActivityTracker.getCurrentActivity() instanceof ListActivity) {
            itemView.setTag(((ListActivity) ActivityTracker.getCurrentActivity()).getViewType());
        }
        itemView.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) {
                return;
            }
            // The analytics event is sent only with a non-empty name, and extParms, when
            // non-empty, is parsed from JSON into the event's attributes.
            if (!TextUtils.isEmpty(statisticEvent)) {
                if (TextUtils.isEmpty(extParms)) {
                    MobclickAgent.onEvent(v.getContext(), statisticEvent);
                } else {
                    Map<String, String> stringMap = GsonUtils.getGson().fromJson(extParms, Map.class);
                    MobclickAgent.onEvent(v.getContext(), statisticEvent, stringMap);
                }
            }
            // A null tag counts as 0, and a non-null tag must hold an Integer for the cast. A tag
            // of 33 routes to openAppDetailAlt; any other value routes to openAppDetail.
            int viewType = (itemView.getTag() != null) ? (int) itemView.getTag() : 0;
            if (viewType == 33) {
                LoginNavigator.openAppDetailAlt(v.getContext(), item);
            } else {
                LoginNavigator.openAppDetail(v.getContext(), item);
            }
        });

        // The helper is bound to the value that AppManage.getInstance().setApp(item) returns.
        helper.bind(((Normal1Binding) binding).downloadView, AppManage.getInstance().setApp(item));
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Releases the helper bound in bindItemWithStatic, so it no longer drives this row's
        // download view after recycling.
        helper.unBind();
    }

    @Override
    public void isSameDataNext(boolean b) {
        ((Normal1Binding) binding).divider.setVisibility(b ? View.VISIBLE : View.GONE);
    }
}
