/*
 * Shows an app in the forum game picker with a toggle button. The button label depends on whether
 * the app is in the cached ADD_BBS list. A tap logs optional analytics, wraps the app in a new
 * Item and posts an AddBbs or DelBbs event over EventBus, then flips the label locally. This class
 * reads the cached list but never writes it.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.data.Cache;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.data.Item;
import com.mitanor.market.data.json.AppJson;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.BaseItem;
import unnamed.ClickGuard2;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.ItemBbsAdd33Binding;
import unnamed.ItemHolder;

/**
 * 论坛 添加游戏，已添加的再次点击可移除
 */
public class ItemBbsAdd33 extends BaseItem<AppJson> {

    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemBbsAdd33.class,
            R.layout.item_bbs_add33);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemBbsAdd33(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(AppJson app) {
        // Delegates with no event, so a tap logs no analytics.
        bindItemWithStatic(app, null, null);
    }

    @Override
    public void bindItemWithStatic(AppJson app, String event, String eventKey) {
        super.bindItemWithStatic(app, event, eventKey);
        ((ItemBbsAdd33Binding) binding).setApp(app);

        ((ItemBbsAdd33Binding) binding).actionButton.setText(hasAdd(app) ? "已添加" : "添加");
        // The label text doubles as the toggle state: each click compares it with "已添加" to choose
        // between delete and add, then flips it.
        TextView button = ((ItemBbsAdd33Binding) binding).actionButton;
        button.setOnClickListener(v -> {
            // Fast repeat taps post no event and leave the label unchanged.
            if (ClickGuard2.isFastClick()) return;
            if (!TextUtils.isEmpty(event)) {
                if (TextUtils.isEmpty(eventKey)) {
                    MobclickAgent.onEvent(v.getContext(), event);
                } else {
                    Map map = GsonUtils.getGson().fromJson(eventKey, Map.class);
                    MobclickAgent.onEvent(v.getContext(), event, map);
                }
            }
            // A raw Item holding the app as data, style 333 and no value.
            Item item = new Item<>();
            item.style = 333;
            item.data = app;
            item.value = null;
            // The label is read before the next line flips it, so the posted event matches the
            // state shown when the user tapped.
            EventBus.getDefault().post(button.getText().equals("已添加") ? new EventAty.DelBbs(item) : new EventAty.AddBbs(item));
            button.setText(button.getText().equals("已添加") ? "添加" : "已添加");
        });
    }

    /**
     * The divider is visible when isSame is true and gone otherwise.
     */
    @Override
    public void isSameDataNext(boolean isSame) {
        ((ItemBbsAdd33Binding) binding).dividerView.setVisibility(isSame ? View.VISIBLE : View.GONE);
    }
    @SuppressWarnings("unchecked")
    public boolean hasAdd(AppJson app) {
        // Returns false when nothing is cached; otherwise it matches by app id, so a different
        // AppJson object with the same id still counts as added.
        List<Item<AppJson>> add = (List<Item<AppJson>>) Cache.getInstance().get(Cache.Key.ADD_BBS);
        if (add == null) return false;
        for (Item<AppJson> item : add) {
            if (app.id == item.data.id) return true;
        }
        return false;
    }
}
