/*
 * Binds a special-topic thread on the item_all_special37 layout. A missing author is replaced by
 * the default user and the thread is set on the binding. A click on rootView logs optional
 * analytics and opens BbsDetailActivity for that thread.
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

import unnamed.BaseItem;
import unnamed.ClickGuard2;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.ItemAllSpecial37Binding;
import unnamed.ItemHolder;

/**
 * 专题
 */
public class ItemAllSpecial37 extends BaseItem<ThreadJson> {

    private static ItemHolder entryViewHolder = new ItemHolder<>(
            ItemAllSpecial37.class, R.layout.item_all_special37);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemAllSpecial37(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(ThreadJson thread) {
        // No event is passed, so the click logs nothing.
        bindItemWithStatic(thread, null, null);
    }

    @Override
    public void bindItemWithStatic(ThreadJson thread, String event, String eventKey) {
        super.bindItemWithStatic(thread, event, eventKey);
        // Fills the author in the model itself, so the binding never sees a null user.
        if (thread.user == null) {
            thread.user = ConfigManger.getDefaultUser();
        }
        ((ItemAllSpecial37Binding) binding).setItem(thread);

        ((ItemAllSpecial37Binding) binding).rootView.setOnClickListener(v -> {
            // Fast repeat taps are ignored.
            if (ClickGuard2.isFastClick()) return;
            // An event with a key sends the key parsed from JSON as attributes; without a key it
            // is logged bare.
            if (!TextUtils.isEmpty(event)) {
                if (TextUtils.isEmpty(eventKey)) {
                    MobclickAgent.onEvent(v.getContext(), event);
                } else {
                    Map map = GsonUtils.getGson().fromJson(eventKey, Map.class);
                    MobclickAgent.onEvent(v.getContext(), event, map);
                }
            }
            BbsDetailActivity.start(v.getContext(), thread);
        });
    }

    /**
     * Intentionally inert; the neighbour flag does not affect this layout.
     */
    @Override
    public void isSameDataNext(boolean isSame) {

    }
}
