package com.mitanor.market.ui.activity.simulator;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvSimulatorGameMenuItemBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorMenuBean;

import java.util.HashMap;
import java.util.Map;

import viewmodel.BaseVM;

/**
 * The game menu of the PSP, Symbian and J2ME screens, shown as the libretro and PS2 screens show theirs: the
 * layout_simulator_game_menu_land over the game, its entries in the left list and the chosen entry's page added into
 * idFcvContent with the entry's arguments. 返回游戏 and back close it and drop the page; 退出游戏 leaves the game.
 * These screens have none of the other quick actions, so those stay hidden.
 */
public class SimulatorGameMenu {
    public final LayoutSimulatorGameMenuLandBinding binding;
    private final ObservableArrayList<SimulatorMenuBean> items = new ObservableArrayList<>();
    private final Map<String, Class<? extends Fragment>> pages = new HashMap<>();
    private final Map<String, Bundle> arguments = new HashMap<>();
    private final BaseActivity<?, ?> activity;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            close();
        }
    };

    /** With addMenuButton the menu button is added over the game at the top centre, where the other screens have it. */
    public SimulatorGameMenu(BaseActivity<?, ?> activity, boolean addMenuButton, Runnable exitGame) {
        this.activity = activity;
        if (addMenuButton) {
            ImageView menuButton = new ImageView(activity);
            menuButton.setImageResource(R.drawable.ic_simulator_game_pause);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(SizeUtils.dp2px(36f), SizeUtils.dp2px(36f), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            params.topMargin = SizeUtils.dp2px(12f);
            activity.addContentView(menuButton, params);
            menuButton.setOnClickListener(v -> show());
        }
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.layout_simulator_game_menu_land, null, false);
        binding.getRoot().setVisibility(View.GONE);
        activity.addContentView(binding.getRoot(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        activity.getOnBackPressedDispatcher().addCallback(activity, backCallback);
        for (View view : new View[]{binding.tvResetGame, binding.tvRumble, binding.tvAudio, binding.tvIsVisiPadBtn,
                binding.tvAutoHidePad, binding.tvQuickLoadState, binding.tvQuickSaveState, binding.fcvContent}) {
            view.setVisibility(View.GONE);
        }
        binding.tvBack.setOnClickListener(v -> close());
        binding.tvExitGame.setOnClickListener(v -> exitGame.run());
        binding.rvMenu.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorGameMenuItemBinding, BaseVM<?>, SimulatorMenuBean>(R.layout.item_rv_simulator_game_menu_item, items, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorGameMenuItemBinding> holder, SimulatorMenuBean menuBean, int position) {
                super.onBindItemView(holder, menuBean, position);
                holder.getBinding().menuItemView.setOnClickListener(v -> open(menuBean.getMenuItemId()));
            }
        });
    }

    public SimulatorGameMenu add(String menuItemId, String title, Class<? extends Fragment> page, Bundle args) {
        SimulatorMenuBean menuBean = new SimulatorMenuBean();
        menuBean.setMenuItemId(menuItemId);
        menuBean.setMenuItemTitle(title);
        items.add(menuBean);
        pages.put(menuItemId, page);
        arguments.put(menuItemId, args);
        return this;
    }

    public void show() {
        binding.getRoot().setVisibility(View.VISIBLE);
        backCallback.setEnabled(true);
    }

    /** The entry's page, new each time (as the other screens make their pages anew after the menu closed), beside the list. */
    public void open(String menuItemId) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(menuItemId.equals(items.get(i).getMenuItemId()));
            items.set(i, items.get(i));
        }
        setExpanded(true);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.idFcvContent, pages.get(menuItemId), arguments.get(menuItemId)).commitNowAllowingStateLoss();
    }

    public void close() {
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.idFcvContent);
        if (page != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(page).commitNowAllowingStateLoss();
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(false);
            items.set(i, items.get(i));
        }
        setExpanded(false);
        binding.getRoot().setVisibility(View.GONE);
        backCallback.setEnabled(false);
    }

    /** An open page takes the place of 退出游戏, as setMenuExpanded does on the other screens. */
    private void setExpanded(boolean expanded) {
        binding.llMenuSelection.setBackground(expanded ? ContextCompat.getDrawable(activity, R.drawable.shape_simulator_game_menu_expanded_menu_bg) : null);
        binding.tvExitGame.setVisibility(expanded ? View.GONE : View.VISIBLE);
        binding.vBgCollapsed.setVisibility(expanded ? View.GONE : View.VISIBLE);
        binding.vBgExpanded.setVisibility(expanded ? View.VISIBLE : View.GONE);
        binding.fcvContent.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
}
