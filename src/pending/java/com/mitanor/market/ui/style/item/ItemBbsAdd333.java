/*
 * Shows an already-added forum game with a delete button, reusing the item_bbs_add33 layout and
 * binding. On bind, the row is sized visible only if the app is still in the cached ADD_BBS list.
 * Pressing delete posts a DelBbs event and immediately collapses the row to zero size.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.data.Cache;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.data.Item;
import com.mitanor.market.data.json.AppJson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.BaseItem;
import unnamed.ClickGuard2;
import unnamed.DensityUtils;
import unnamed.ItemBbsAdd33Binding;
import unnamed.ItemHolder;

/**
 * 论坛 已添加的游戏，可删除
 */
public class ItemBbsAdd333 extends BaseItem<AppJson> {

    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemBbsAdd333.class,
            R.layout.item_bbs_add33);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemBbsAdd333(ViewDataBinding binding) {
        super(binding);
    }

    /**
     * Only bindItem is overridden here, and the click logs no analytics.
     */
    @Override
    public void bindItem(AppJson app) {
        ((ItemBbsAdd33Binding) binding).setApp(app);

        ((ItemBbsAdd33Binding) binding).actionButton.setText("删除");
        TextView button = ((ItemBbsAdd33Binding) binding).actionButton;
        // Recomputed on every bind, so a row collapsed earlier regains its size when recycled for
        // an app that is still cached.
        setVisibility(hasAdd(app));
        button.setOnClickListener(v -> {
            // Fast repeat taps post nothing.
            if (ClickGuard2.isFastClick()) return;
            Item item = new Item<>();
            item.style = 333;
            item.data = app;
            item.value = null;
            // Uses the two-argument DelBbs constructor with true, unlike the toggle row's
            // one-argument form.
            EventBus.getDefault().post(new EventAty.DelBbs(item, true));
            // Collapses at once, without waiting for the cached list to change.
            setVisibility(false);
        });
    }

    @Override
    public void isSameDataNext(boolean isSame) {
        ((ItemBbsAdd33Binding) binding).dividerView.setVisibility(isSame ? View.VISIBLE : View.GONE);
    }

    @SuppressWarnings("unchecked")
    public boolean hasAdd(AppJson app) {
        // Null cache means not added; otherwise it matches by app id against each cached item.
        List<Item<AppJson>> add = (List<Item<AppJson>>) Cache.getInstance().get(Cache.Key.ADD_BBS);
        if (add == null) return false;
        for (Item<AppJson> item : add) {
            if (app.id == item.data.id) return true;
        }
        return false;
    }

    /**
     * Expects the item view to already hold RecyclerView layout params, or the cast fails. Showing
     * restores full width and a height of 101dp converted to pixels. Hiding sets GONE and a 0 by 0
     * size.
     */
    public void setVisibility(boolean visible) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (visible) {
            param.height = DensityUtils.dpToPx(101);
            param.width = RecyclerView.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        // Reassigning the params makes the view request a new layout, so the size change takes
        // effect.
        itemView.setLayoutParams(param);
    }
}
