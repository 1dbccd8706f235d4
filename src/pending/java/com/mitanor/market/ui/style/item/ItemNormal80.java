/*
 * Shows an app row in item_normal80 with a download control and a list of tag labels. Each bind
 * sets the app and copies the current ListActivity's view type into the row's tag. It installs a
 * click handler that may log an analytics event and then opens the alternate or the normal detail
 * screen by that tag. It also binds a per-holder ItemDownloadHelper and gives the tag list a fresh
 * adapter over item.tag. onRecycle releases the helper, matching each bind with an unbind.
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

import unnamed.ActivityTracker;
import unnamed.ClickGuard2;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.LoginNavigator;
import unnamed.Normal80Binding;
import unnamed.SimpleAdapter;

public class ItemNormal80 extends BaseItem<AppJson> {
    private static ItemHolder entryViewHolder = new ItemHolder(ItemNormal80.class, R.layout.item_normal80);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }


    public ItemNormal80(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    /**
     * One helper per holder, reused across binds and released in onRecycle.
     */
    private ItemDownloadHelper helper = new ItemDownloadHelper();

    @Override
    public void bindItem(AppJson item) {
        bindItemWithStatic(item, null, null);
    }

    @Override
    public void bindItemWithStatic(AppJson item, final String statisticEvent, final String extParms) {
        super.bindItemWithStatic(item, statisticEvent, extParms);
        ((Normal80Binding) binding).setApp(item);
        // The tag is written only while a ListActivity is current; otherwise the row keeps the tag
        // it had, which is null on a new view.
        if (ActivityTracker.getCurrentActivity() != null && ActivityTracker.getCurrentActivity() instanceof ListActivity) {
            itemView.setTag(((ListActivity) ActivityTracker.getCurrentActivity()).getViewType());
        }
        itemView.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) {
                return;
            }
            if (!TextUtils.isEmpty(statisticEvent)) {
                // With a non-empty event name, an empty extParms logs the bare event; otherwise
                // extParms is parsed as a JSON object into the event's attributes.
                if (TextUtils.isEmpty(extParms)) {
                    MobclickAgent.onEvent(v.getContext(), statisticEvent);
                } else {
                    Map<String, String> stringMap = GsonUtils.getGson().fromJson(extParms, Map.class);
                    MobclickAgent.onEvent(v.getContext(), statisticEvent, stringMap);
                }
            }
            // A null tag reads as 0, and a set tag must be an Integer; a tag of 33 routes to
            // openAppDetailAlt, and anything else routes to openAppDetail.
            int viewType = itemView.getTag() != null ? (int) itemView.getTag() : 0;
            if (viewType == 33) {
                LoginNavigator.openAppDetailAlt(v.getContext(), item);
            } else {
                LoginNavigator.openAppDetail(v.getContext(), item);
            }
        });

        // The helper is bound to the value that AppManage.getInstance().setApp(item) returns, not
        // to the raw item.
        helper.bind(((Normal80Binding) binding).downloadView, AppManage.getInstance().setApp(item));
        ((Normal80Binding) binding).tagList.setAdapter(new SimpleAdapter<String>(item.tag, R.layout.item_tag) {
            // Each bind builds a new SimpleAdapter over item.tag. Every row inflates item_tag and
            // shows the string at its position in the property TextView.
            @Override
            public void bindItem(Holder holder, int position) {
                TextView view = (TextView) holder.findView(R.id.property);
                view.setText(getData(position));
            }
        });
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Unbinds the helper attached in bindItemWithStatic, so a recycled row stops tracking the
        // old app's download.
        helper.unBind();
    }

    @Override
    public void isSameDataNext(boolean b) {
        ((Normal80Binding) binding).divider.setVisibility(b ? View.VISIBLE : View.GONE);
    }
}
