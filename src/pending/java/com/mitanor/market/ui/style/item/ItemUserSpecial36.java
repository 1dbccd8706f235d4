/*
 * Renders a ThreadJson as a list row that opens the thread detail screen when tapped, logging an
 * analytics event first when an event id was supplied. bindItem routes through bindItemWithStatic
 * with a null id and bundle, so plain binds skip the analytics step. The row also exposes two
 * hooks for its list: one toggles its divider, and the other collapses the whole row to zero size
 * or restores it.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.R;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.json.ThreadJson;
import com.mitanor.market.ui.aty.BbsDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.ClickGuard2;
import unnamed.UserSpecial36Binding;
import unnamed.JsonUtils;
import unnamed.DensityUtils;

public class ItemUserSpecial36 extends BaseItem<ThreadJson> {

    private static ItemHolder<ItemUserSpecial36> entryViewHolder = new ItemHolder<>(ItemUserSpecial36.class
            , R.layout.item_user_special36);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }


    public ItemUserSpecial36(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void isSameDataNext(boolean visible) {
        ((UserSpecial36Binding) binding).divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindItemWithStatic(ThreadJson itemData, String id, String bundle) {
        super.bindItemWithStatic(itemData, id, bundle);

        // A missing user is replaced on the data object itself, so both the binding and the detail
        // screen receive a user, and later binds of the same object keep the default.
        if (itemData.user == null) {
            itemData.user = ConfigManger.getDefaultUser();
        }

        ((UserSpecial36Binding) binding).setThread(itemData);

        binding.getRoot().setOnClickListener((v) -> {
            if (ClickGuard2.isFastClick()) return;
            // An event is sent only when an id is given. A non-empty bundle is parsed as a JSON
            // object into parameters, so {"from":"home"} becomes the single parameter from=home.
            if (!TextUtils.isEmpty(id)) {
                if (TextUtils.isEmpty(bundle)) {
                    MobclickAgent.onEvent(v.getContext(), id);
                } else {
                    Map<String, String> params = JsonUtils.gson().fromJson(bundle, Map.class);
                    MobclickAgent.onEvent(v.getContext(), id, params);
                }
            }
            // Navigation happens whether or not an event was logged.
            BbsDetailActivity.start(v.getContext(), itemData);
        });
    }

    @Override
    public void bindItem(ThreadJson itemData) {
        bindItemWithStatic(itemData, null, null);
    }

    /**
     * Hiding marks the row GONE and sets its size to 0 by 0. Showing restores a fixed 110 dp
     * height at full parent width rather than the layout's own height.
     */
    public void setVisibility(boolean visible) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (visible) {
            layoutParams.height = DensityUtils.dpToPx(110);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
        // The modified params are set back on the view so the new size takes effect.
        itemView.setLayoutParams(layoutParams);
    }
}
