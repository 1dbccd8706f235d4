/*
 * Shows game categories from the cached config in a list with pull-to-refresh turned off. Each row
 * binds one GameType, with a header view and six fixed child slots. The header opens the
 * "type_game" list keyed "typeId|0", and slot n opens the same list keyed "typeId|childId" for the
 * type's child at index n. Every tap goes through the fast-click guard, and a slot whose index is
 * beyond the child list does nothing.
 */
package com.mitanor.market.ui.fm;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.Cache;
import com.mitanor.market.data.json.ConfigJson;
import com.mitanor.market.repository.entry.TypeJson;

import tac.android.base.fm.BaseListFragment;

import unnamed.ClickGuard2;
import unnamed.DataBindingAdapter;
import unnamed.ItemGameTypeBinding;
import unnamed.LoginNavigator;

public class GameTypeTm extends BaseListFragment {
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setRefreshEnabled(false);
        loadGameTypes();
    }

    private void loadGameTypes() {
        // 初始化数据
        ConfigJson configJson = (ConfigJson) Cache.getInstance().get(Cache.Key.CONFIG);
        // When the config has not been cached, or lacks def or app, the list is left without an
        // adapter.
        if (configJson == null) return;
        if (configJson.getDef() == null
                || configJson.getDef().app == null) return;
        showRetry();
        // Rows come straight from the config's game_type list.
        setAdapter(new DataBindingAdapter<ConfigJson.Def.App.GameType>(configJson.getDef().app.getGame_type(), R.layout.item_game_type) {
            @Override
            public void bindItem(DataBindingAdapter.ViewHolder holder, int position) {
                // Binds only when the holder's binding is a game-type row; other bindings are left
                // untouched.
                if (holder.binding instanceof ItemGameTypeBinding) {
                    ConfigJson.Def.App.GameType type = getData(position);
                    ItemGameTypeBinding binding = (ItemGameTypeBinding) holder.binding;
                    binding.setType(type);

                    // Each lambda captures this position's type, so when recycling rebinds a row
                    // its listeners act on the new category.
                    binding.typeView.setOnClickListener(v -> {
                        onOpenGameType(type, v);
                    });

                    binding.childView0.setOnClickListener(v -> {
                        openChild0(type, v);
                    });

                    binding.childView1.setOnClickListener(v -> {
                        openChild1(type, v);
                    });

                    binding.childView2.setOnClickListener(v -> {
                        openChild2(type, v);
                    });

                    binding.childView3.setOnClickListener(v -> {
                        openChild3(type, v);
                    });

                    binding.childView4.setOnClickListener(v -> {
                        openChild4(type, v);
                    });

                    binding.childView5.setOnClickListener(v -> {
                        openChild5(type, v);
                    });
                }
            }

            private void onOpenGameType(ConfigJson.Def.App.GameType type, View view) {
                if (ClickGuard2.isFastClick()) {
                    return;
                }

                // Opens the category list with 0 in place of a child id.
                LoginNavigator.startList(getContext(), "type_game", type.getId() + "|0", type.getName());
            }

            private void openChild0(ConfigJson.Def.App.GameType type, View view) {
                if (ClickGuard2.isFastClick()) {
                    return;
                }

                // The size check keeps a tap on an empty slot from indexing past the child list.
                // For a type with id 12 and children with ids 7 and 9, slot 0 opens "12|7", slot 1
                // opens "12|9", and slots 2 to 5 do nothing.
                if (type.getChild().size() > 0) {
                    LoginNavigator.startList(getContext(), "type_game", type.getId() + "|" + ((TypeJson) type.getChild().get(0)).id, type.getName());
                }
            }

            private void openChild1(ConfigJson.Def.App.GameType type, View view) {
                if (ClickGuard2.isFastClick()) {
                    return;
                }

                // Same as slot 0, but needs at least two children and uses the child at index 1.
                if (type.getChild().size() > 1) {
                    LoginNavigator.startList(getContext(), "type_game", type.getId() + "|" + ((TypeJson) type.getChild().get(1)).id, type.getName());
                }
            }

            private void openChild2(ConfigJson.Def.App.GameType type, View view) {
                if (ClickGuard2.isFastClick()) {
                    return;
                }

                if (type.getChild().size() > 2) {
                    LoginNavigator.startList(getContext(), "type_game", type.getId() + "|" + ((TypeJson) type.getChild().get(2)).id, type.getName());
                }
            }

            private void openChild3(ConfigJson.Def.App.GameType type, View view) {
                if (ClickGuard2.isFastClick()) {
                    return;
                }

                if (type.getChild().size() > 3) {
                    LoginNavigator.startList(getContext(), "type_game", type.getId() + "|" + ((TypeJson) type.getChild().get(3)).id, type.getName());
                }
            }

            private void openChild4(ConfigJson.Def.App.GameType type, View view) {
                if (ClickGuard2.isFastClick()) {
                    return;
                }

                if (type.getChild().size() > 4) {
                    LoginNavigator.startList(getContext(), "type_game", type.getId() + "|" + ((TypeJson) type.getChild().get(4)).id, type.getName());
                }
            }

            private void openChild5(ConfigJson.Def.App.GameType type, View view) {
                if (ClickGuard2.isFastClick()) {
                    return;
                }

                // The last slot needs at least six children; children past index 5 have no slot in
                // the row.
                if (type.getChild().size() > 5) {
                    LoginNavigator.startList(getContext(), "type_game", type.getId() + "|" + ((TypeJson) type.getChild().get(5)).id, type.getName());
                }
            }
        });
    }
}
