/*
 * Builds a tabbed page of virtual keyboard settings. Each menu from the virtual keyboard menu list
 * becomes one tab title and one lazily created list fragment holding that menu's settings. The
 * title indicator and the content pager are then joined through a padded tab adapter.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentEmulationGameGeneralSettingBinding;
import com.mitanor.market.emulation.setting.EmulationSetting;
import com.mitanor.market.emulation.setting.SettingInfo;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

import app.indicator.TransitionTab2Listener;
import viewmodel.BaseVM;

public class EmulationGameKeyboardSettingFragment extends BaseFragment<FragmentEmulationGameGeneralSettingBinding, BaseVM<?>> {
    @SuppressLint({"ClickableViewAccessibility", "NonConstantResourceId", "DefaultLocale"})
    @Override
    public void initView() {
        super.initView();
        // Tab titles and pages are filled in the same loop, so index i in both lists always
        // describes the same menu.
        List<String> mTabMenu = new ArrayList<>();
        List<Fragment> mFragmentManager = new ArrayList<>();
        List<EmulationSetting> settingList = EmulationSetting.Companion.getVIRTUAL_KEYBOARD_MENUS();
        for (int i = 0; i < settingList.size(); i++) {
            EmulationSetting setting = settingList.get(i);
            mTabMenu.add(setting.getMenuType().getTitle());
            mFragmentManager.add(createSettingListFragment(setting.getSettings()));
        }
        // Both text sizes are 15, so switching tabs changes only the text colour and not its size.
        binding.titleIndicator.setOnTransitionListener(new TransitionTab2Listener().setColors(
                        ContextCompat.getColor(context, R.color.white_F1F7FF),
                        ContextCompat.getColor(context, R.color.white_cc))
                .setSizes(15f, 15f));
        // The 10 dp value is converted to pixels once and used for both the highlight bar insets
        // and the horizontal tab padding.
        int padding = SizeUtils.dp2px(10.0F);
        binding.titleIndicator.setSplitAuto(false);
        // The drawable bar is drawn as a background behind the current tab and made a little
        // smaller than the tab itself.
        binding.titleIndicator.setScrollBar(new DrawableBar(context,
                R.drawable.shape_bg_transparent_simulator_game_menu_bg,
                ScrollBar.Gravity.CENTENT_BACKGROUND) {
            @Override
            public int getWidth(int tabWidth) {
                // For example, at a density of 3 the padding is 30 px, so a 200 px wide tab gets a
                // 185 px bar and a 90 px high tab gets a 60 px bar.
                return tabWidth - (padding / 2);
            }

            @Override
            public int getHeight(int tabHeight) {
                return tabHeight - padding;
            }
        });
        // The limit equals the number of tabs, so every page stays created once it has been
        // visited.
        binding.contentPager.setOffscreenPageLimit(mTabMenu.size());
        new IndicatorViewPager(binding.titleIndicator, binding.contentPager)
                .setAdapter(new PaddedTabAdapter(hostFragment.getChildFragmentManager(), mFragmentManager, mTabMenu)
                        .setPaddingEnabled(true)
                        .setPadding(padding, 0, padding, 0));
    }

    /**
     * Each list is copied into an ArrayList because Bundle.putParcelableArrayList accepts only
     * ArrayList. The key used here is the one EmulationGameSettingListFragment.onCreate2 reads
     * back.
     */
    public final ProxyLazyFragment createSettingListFragment(List<SettingInfo> settingInfoList) {
        Bundle data = new Bundle();
        data.putParcelableArrayList("emulation_game_setting_list", new ArrayList<>(settingInfoList));
        return ProxyLazyFragment.lazy(EmulationGameSettingListFragment.class, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_emulation_game_general_setting;
    }

    @Override
    public int getTitleId() {
        return -1;
    }
}
