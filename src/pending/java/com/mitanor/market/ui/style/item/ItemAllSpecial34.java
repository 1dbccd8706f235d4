/*
 * Binds a forum special-topic thread using the item_user_special35 layout. Construction hides the
 * hidden and status views. Each bind fills a missing author with the default user, sets the thread
 * on the binding and wires a click that logs optional analytics and opens BbsDetailActivity. It
 * then shows or hides the status view based on the thread status. isSameDataNext is empty, so the
 * neighbour flag has no effect on this row.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.json.ThreadJson;
import com.mitanor.market.ui.aty.BbsDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.BaseItem;
import unnamed.ClickGuard2;
import com.mitanor.market.utils.ViewTintUtils;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.ItemAllSpecial34Binding;
import unnamed.ItemHolder;

/**
 * 专题
 */
public class ItemAllSpecial34 extends BaseItem<ThreadJson> {

    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemAllSpecial34.class,
            R.layout.item_user_special35);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemAllSpecial34(ViewDataBinding binding) {
        // The hidden view is set gone only here and never changed on bind; the status view starts
        // gone and is set again on every bind below.
        super(binding);
        ((ItemAllSpecial34Binding) binding).hiddenView.setVisibility(View.GONE);
        ((ItemAllSpecial34Binding) binding).statusView.setVisibility(View.GONE);
    }

    @Override
    public void bindItem(ThreadJson thread) {
        // Delegates with no event, so clicks log nothing.
        bindItemWithStatic(thread, null, null);
    }

    @Override
    public void bindItemWithStatic(ThreadJson thread, String event, String eventKey) {
        super.bindItemWithStatic(thread, event, eventKey);
        // The default user is written into the thread object itself, so other users of the same
        // ThreadJson also see it.
        if (thread.user == null) {
            thread.user = ConfigManger.getDefaultUser();
        }
        ((ItemAllSpecial34Binding) binding).setItem(thread);
        binding.getRoot().setOnClickListener(v -> {
            // Drops fast repeat taps before logging or opening the detail screen.
            if (ClickGuard2.isFastClick()) return;
            // An eventKey string is parsed as JSON into the attribute map sent with the event.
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
        // Status 3 shows the status view with red text; any other value hides it and restores gray
        // text. This way a recycled row never keeps the red style from a previous thread.
        if (thread.status == 3) {
            ((ItemAllSpecial34Binding) binding).statusView.setVisibility(View.VISIBLE);
            ((ItemAllSpecial34Binding) binding).txtStatus.setTextColor(ViewTintUtils.getColor(R.color.red));
            ((ItemAllSpecial34Binding) binding).statusLabel.setTextColor(ViewTintUtils.getColor(R.color.red));
        } else {
            ((ItemAllSpecial34Binding) binding).statusView.setVisibility(View.GONE);
            ((ItemAllSpecial34Binding) binding).txtStatus.setTextColor(ViewTintUtils.getColor(R.color.text_gray));
            ((ItemAllSpecial34Binding) binding).statusLabel.setTextColor(ViewTintUtils.getColor(R.color.text_gray));
        }
    }

    /**
     * Left empty: this row draws nothing that depends on its neighbour.
     */
    @Override
    public void isSameDataNext(boolean isSame) {

    }
}
