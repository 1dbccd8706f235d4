/*
 * Shows an app row with a download control in the item_install14 layout. A bind sets the app on
 * the data binding and installs a click handler that may log an analytics event and then opens the
 * app's detail screen. It also attaches a per-holder ItemDownloadHelper to the download view.
 * onRecycle detaches that helper, so every bind is matched by an unbind when the row is recycled.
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

import unnamed.ClickGuard2;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.Install14Binding;
import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.LoginNavigator;

public class ItemInstall14 extends BaseItem<AppJson> {
    private static ItemHolder entryViewHolder = new ItemHolder(ItemInstall14.class, R.layout.item_install14);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemInstall14(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    /**
     * One helper per holder, reused across binds; bind in bindItemWithStatic and unBind in
     * onRecycle must stay paired.
     */
    private ItemDownloadHelper helper = new ItemDownloadHelper();

    @Override
    public void bindItem(AppJson item) {
        bindItemWithStatic(item, null, null);
    }

    @Override
    public void bindItemWithStatic(AppJson item, final String statisticEvent, final String extParms) {
        super.bindItemWithStatic(item, statisticEvent, extParms);
        ((Install14Binding) binding).setApp(item);
        itemView.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) {
                return;
            }
            // An empty event name means no analytics call. An empty extParms sends the bare event.
            // Otherwise extParms is parsed as a JSON object into the attribute map, so {"pos":"3"}
            // yields the key pos.
            if (!TextUtils.isEmpty(statisticEvent)) {
                if (TextUtils.isEmpty(extParms)) {
                    MobclickAgent.onEvent(v.getContext(), statisticEvent);
                } else {
                    Map<String, String> stringMap = GsonUtils.getGson().fromJson(extParms, Map.class);
                    MobclickAgent.onEvent(v.getContext(), statisticEvent, stringMap);
                }
            }
            LoginNavigator.openAppDetail(v.getContext(), item);
        });

        // The helper is bound to the value that AppManage.getInstance().setApp(item) returns, not
        // to the raw item.
        helper.bind(((Install14Binding) binding).downloadView, AppManage.getInstance().setApp(item));

    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        helper.unBind();
    }

    /**
     * true shows the divider; false sets it GONE, so it takes no space in the layout.
     */
    @Override
    public void isSameDataNext(boolean b) {
        ((Install14Binding) binding).divider.setVisibility(b ? View.VISIBLE : View.GONE);
    }

}
