/*
 * Binds a game special: an OnlineGameSpecialInfo held in an observable field, whose apps, minus
 * the first entry, are shown as a fixed vertical list with thin dividers. setSpecialInfo must run
 * before convert, because convert reads the field directly. Each bind copies the apps into a new
 * list and builds a new adapter. Tapping an app's layout opens its detail screen by id and type.
 */
package com.mitanor.market.viewmodel.rv.item.online;

import adapter.item.ItemBase;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemOnlineGameSpecialStyleBinding;
import com.mitanor.market.databinding.ItemRvOnlineGameSpecialBinding;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.mitanor.market.repository.entry.online.OnlineGameSpecialInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;

public class ItemOnlineGameSpecialStyle extends ItemBase {
    public ObservableField<OnlineGameSpecialInfo> specialInfo = new ObservableField<>();

    public ObservableField<OnlineGameSpecialInfo> getSpecialInfo() {
        return specialInfo;
    }

    public void setSpecialInfo(OnlineGameSpecialInfo speciaInfo) {
        this.specialInfo.set(speciaInfo);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_online_game_special_style;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemOnlineGameSpecialStyleBinding binding = (ItemOnlineGameSpecialStyleBinding) holder.getBinding();
        RecyclerView recyclerView = binding.recyclerView;
        // Both scroll directions are disabled, so the inner list never scrolls on its own and
        // drags reach the enclosing list.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // Copying into a fresh list means the removal below leaves the special's own app list
        // untouched. As a result every bind drops exactly one app, rather than one more on each
        // rebind.
        ObservableArrayList<OnlineGameEventInfo> apps = new ObservableArrayList<>();
        apps.addAll(specialInfo.get().getApps());
        // Index 0 is left out of this inner list. The special must carry at least one app, because
        // removing index 0 from an empty list throws.
        apps.remove(0);

        // Added only when no decoration exists yet, so a recycled row keeps a single divider,
        // built with a 0.5dp size and the white_dd colour.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5F), ContextCompat.getColor(binding.recyclerView.getContext(), R.color.white_dd)));
        }
        BaseRecylerViewBindingAdapter<ItemRvOnlineGameSpecialBinding, BaseVM, OnlineGameEventInfo> adapter = new BaseRecylerViewBindingAdapter<ItemRvOnlineGameSpecialBinding, BaseVM, OnlineGameEventInfo>(R.layout.item_rv_online_game_special, apps, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOnlineGameSpecialBinding> holder, OnlineGameEventInfo app, int position) {
                super.onBindItemView(holder, app, position);
                ItemRvOnlineGameSpecialBinding binding = holder.getBinding();
                // Title text and its colour come from the nested app, so every OnlineGameEventInfo
                // in this list needs a non-null app.
                ViewUtils.setLabel(binding.gameTitle, app.getApp().getTitle(), app.getApp().getTitleColor());
                // The click goes on gameLayout rather than the whole item view, and it uses global
                // debouncing.
                ClickUtils.applyGlobalDebouncing(binding.gameLayout, v -> onItemClick(app, v));
            }

            private void onItemClick(OnlineGameEventInfo eventInfo, View v) {
                NewAppDetailActivity.launch(eventInfo.getApp().getId(), eventInfo.getApp().getType());
            }

        };
        binding.recyclerView.setAdapter(adapter);
    }

}
