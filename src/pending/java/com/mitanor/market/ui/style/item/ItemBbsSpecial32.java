/*
 * Shows a highlighted forum thread by binding a ThreadJson to item_bbs_special32 after writing the
 * default user into the data when its user is missing. Tapping the thread area logs an analytics
 * event and opens the thread's detail screen.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.mitanor.market.R;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.json.ThreadJson;
import com.mitanor.market.ui.aty.BbsDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.ClickGuard2;
import unnamed.BaseItem;
import unnamed.ItemBbsSpecial32Binding;
import unnamed.ItemHolder;
import com.blankj.utilcode.util.GsonUtils;

public class ItemBbsSpecial32 extends BaseItem<ThreadJson> {
    private static ItemHolder entryViewHolder = new ItemHolder<>(
            ItemBbsSpecial32.class,
            R.layout.item_bbs_special32
    );

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemBbsSpecial32(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void bindItem(ThreadJson json) {
        this.bindItemWithStatic(json, null, null);
    }

    @Override
    public void bindItemWithStatic(ThreadJson json, String eventContent, String eventType) {
        super.bindItemWithStatic(json, eventContent, eventType);
        //默认用户信息填充
        if (json.user == null) {
            // Stored on the data object, so later binds of the same thread skip the fill.
            json.user = ConfigManger.getDefaultUser();
        }
        ((ItemBbsSpecial32Binding) binding).setJson(json);
        ((ItemBbsSpecial32Binding) binding).layoutThread.setOnClickListener(view -> {
            // Repeat taps reported by isFastClick are dropped before logging or navigating.
            if (ClickGuard2.isFastClick()) return;
            // Logs only when eventContent is set; eventType, if given, is parsed from JSON into
            // event parameters.
            if (!TextUtils.isEmpty(eventContent)) {
                if (TextUtils.isEmpty(eventType)) {
                    MobclickAgent.onEvent(view.getContext(), eventContent);
                } else {
                    Map<String, String> eventParas = GsonUtils.getGson().fromJson(eventType, Map.class);
                    MobclickAgent.onEvent(view.getContext(), eventContent, eventParas);
                }
            }
            // The whole ThreadJson is handed to the detail screen rather than only an id.
            BbsDetailActivity.start(view.getContext(), json);
        });
    }


}
