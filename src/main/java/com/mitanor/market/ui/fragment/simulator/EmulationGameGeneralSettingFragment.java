/*
 * Builds a tabbed pager of emulator setting groups for the core named in the fragment arguments,
 * with one lazily created settings-list page per group. The PSP core loads its setting model on a
 * background thread, and the pages are built when it arrives. The Java core binds static menus to
 * a game config directory. The PCSX2 core gets an auto-load entry at the top of its game settings
 * group, and any other core gets no tabs. A request sequence number discards PSP results that
 * arrive after a newer request or after the view is destroyed. Rebuilds keep the selected tab and
 * notify an optional listener.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentEmulationGameGeneralSettingBinding;
import com.mitanor.market.emulation.setting.EmulationSetting;
import com.mitanor.market.emulation.setting.SettingInfo;
import com.mitanor.market.emulation.setting.SettingMenuType;
import com.mitanor.market.simulator.ppsspp.settings.PspOfficialSettingsUiFactory;
import com.mitanor.market.simulator.ppsspp.settings.PspSettingScope;
import com.mitanor.market.simulator.ppsspp.settings.PspSettingsUiModel;
import com.mitanor.market.simulator.settings.SystemId;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.utils.ConfigHelper;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

import app.autoload.AutoLoadSetting;
import app.indicator.TransitionTab2Listener;
import viewmodel.BaseVM;

/**
 * Hosts the emulation setting groups as indicator tabs.
 */
public class EmulationGameGeneralSettingFragment extends BaseFragment<FragmentEmulationGameGeneralSettingBinding, BaseVM<?>> {
    /**
     * Null until the first full build, and read to restore the selected tab when pages are
     * rebuilt.
     */
    public IndicatorViewPager indicatorHelper;
    /**
     * Incremented for each PSP load and on view destruction. A background result is applied only
     * if it carries the current value.
     */
    public int requestSeq;
    public OnSettingPagesReadyListener settingPagesListener;
    /**
     * One-shot hand-off from the background load to populatePages, which clears it after use.
     */
    public PspSettingsUiModel pspSettingsModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_emulation_game_general_setting;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    /**
     * Prepends the auto-load setting to the game settings group, adding the group if it is missing.
     */
    public final List<EmulationSetting> buildGameSettings(List<EmulationSetting> source, String coreName) {
        List<EmulationSetting> result = new ArrayList<>();
        boolean hasGameSettings = false;
        for (EmulationSetting s : source) {
            if (s.getMenuType() == SettingMenuType.GAME_SETTINGS) {
                hasGameSettings = true;
                List<SettingInfo> settings = new ArrayList<>();
                settings.add(AutoLoadSetting.buildSetting(coreName));
                settings.addAll(s.getSettings());
                result.add(new EmulationSetting(s.getMenuType(), settings));
            } else {
                result.add(s);
            }
        }
        if (!hasGameSettings) {
            List<SettingInfo> settings = new ArrayList<>();
            settings.add(AutoLoadSetting.buildSetting(coreName));
            result.add(new EmulationSetting(SettingMenuType.GAME_SETTINGS, settings));
        }
        return result;
    }

    /** Drops the cached PSP model and rebuilds the pages. */
    public void reloadSettings() {
        // Without a view there is nothing to rebuild.
        if (binding == null) return;
        // Clearing the cache makes populatePages(true) start a fresh PSP load instead of reusing
        // an old model.
        pspSettingsModel = null;
        populatePages(true);
    }

    @Override
    public void onDestroyView() {
        // Any PSP model load still running after this point belongs to a dead view.
        requestSeq++;
        // Drops any model delivered but not yet consumed, so a new view cannot build from it.
        pspSettingsModel = null;
        super.onDestroyView();
    }

    public void setOnSettingPagesReadyListener(OnSettingPagesReadyListener listener) {
        settingPagesListener = listener;
    }

    public interface OnSettingPagesReadyListener {
        void onSettingPagesReady();
    }

    @SuppressLint({"ClickableViewAccessibility", "NonConstantResourceId", "DefaultLocale"})
    @Override
    public void initView() {
        super.initView();
        populatePages(true);
    }

    /** Creates the full indicator set according to the current simulator type. */
    public final void populatePages(boolean allowAsyncLoad) {
        // The current tab index is saved so a rebuild reopens the same tab.
        int selectedPosition = indicatorHelper == null ? 0 : indicatorHelper.getCurrentItem();

        String gameConfigDir = "";
        String coreName = "";
        String pspScopeName = PspSettingScope.GLOBAL_DEFAULT.name();
        String pspGameId = "";
        String pspGameTitle = "";
        boolean pspHasGameConfig = false;
        Bundle args = getArguments();
        if (null != args) {
            coreName = args.getString("simulator_game_core_name", "");
            gameConfigDir = args.getString("java_game_config_dir", "");
            pspScopeName = args.getString("psp_setting_scope", PspSettingScope.GLOBAL_DEFAULT.name());
            pspGameId = args.getString("psp_setting_game_id", "");
            pspGameTitle = args.getString("psp_setting_game_title", "");
            pspHasGameConfig = args.getBoolean("psp_setting_has_game_config", false);
        }

        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        List<EmulationSetting> originalEmulatorSettings;
        ArrayList<String> pspDisabledKeys = new ArrayList<>();
        if (TextUtils.equals(coreName, SystemId.PSP.getCoreName())) {
            // Names that are unknown or null fall back to GLOBAL_DEFAULT, and without a game id
            // the scope is forced to GLOBAL_DEFAULT.
            PspSettingScope scope = parseScope(pspScopeName);
            if (TextUtils.isEmpty(pspGameId)) {
                scope = PspSettingScope.GLOBAL_DEFAULT;
            }
            // The first call returns early after starting the load. The success callback stores
            // the model and calls back with allowAsyncLoad false, so the second pass uses the
            // cached model.
            if (allowAsyncLoad && pspSettingsModel == null) {
                loadPspModelAsync(selectedPosition, scope, pspGameId, pspGameTitle, pspHasGameConfig);
                return;
            }
            PspSettingsUiModel model = pspSettingsModel;
            if (model == null) {
                // With async loading disallowed and nothing cached, the model is built
                // synchronously on the calling thread.
                model = PspOfficialSettingsUiFactory.INSTANCE.build(scope, pspGameId, pspGameTitle, pspHasGameConfig);
            }
            // Consumed here so that a later populatePages(true) loads again rather than reusing a
            // stale model.
            pspSettingsModel = null;
            originalEmulatorSettings = model.getGroups();
            pspDisabledKeys.addAll(model.getDisabledKeys());
            // The model's effective scope and game-config flag replace the requested ones in every
            // page bundle.
            pspScopeName = model.getEffectiveScope().name();
            pspHasGameConfig = model.getHasGameConfig();
        } else if (TextUtils.equals(coreName, SystemId.JAVA.getCoreName())) {
            originalEmulatorSettings = EmulationSetting.Companion.getJAVA_MENUS();
            // The shared Java menus are bound to this game's config directory before pages are
            // built from them.
            ConfigHelper.bindSettings(originalEmulatorSettings, gameConfigDir);
        } else if (TextUtils.equals(coreName, SystemId.PCSX2.getCoreName())) {
            originalEmulatorSettings = buildGameSettings(EmulationSetting.Companion.getPCSX2_MENUS(), coreName);
        } else {
            originalEmulatorSettings = new ArrayList<>();
        }

        // Each group becomes one tab, titled by its menu type, with the same PSP context and
        // disabled keys given to every page.
        for (int i = 0; i < originalEmulatorSettings.size(); i++) {
            EmulationSetting s = originalEmulatorSettings.get(i);
            titles.add(s.getMenuType().getTitle());
            fragments.add(createGroupFragment(
                    s.getSettings(),
                    gameConfigDir,
                    pspScopeName,
                    pspGameId,
                    pspGameTitle,
                    pspHasGameConfig,
                    pspDisabledKeys
            ));
        }

        // The pager is detached first, and old child pages are removed, so the new adapter starts
        // without leftover pages.
        binding.contentPager.setAdapter(null);
        removeChildFragments();
        binding.titleIndicator.setOnTransitionListener(
                new TransitionTab2Listener()
                        .setColors(
                                ContextCompat.getColor(context, R.color.white_F1F7FF),
                                ContextCompat.getColor(context, R.color.white_cc)
                        )
                        .setSizes(15f, 15f)
        );
        final int indicatorMargin = SizeUtils.dp2px(10f);
        binding.titleIndicator.setSplitAuto(false);
        binding.titleIndicator.setScrollBar(
                new DrawableBar(
                        context,
                        R.drawable.shape_bg_transparent_simulator_game_menu_bg,
                        ScrollBar.Gravity.CENTENT_BACKGROUND
                ) {
                    @Override
                    public int getHeight(int tabHeight) {
                        // The background bar is inset from the tab. For example, with
                        // indicatorMargin at 30px and a 120x90px tab, the bar is 105x60px.
                        return tabHeight - indicatorMargin;
                    }

                    @Override
                    public int getWidth(int tabWidth) {
                        return tabWidth - indicatorMargin / 2;
                    }
                }
        );
        // Keeping as many offscreen pages as there are tabs keeps every group page alive while
        // tabs change.
        binding.contentPager.setOffscreenPageLimit(titles.size());
        indicatorHelper = new IndicatorViewPager(binding.titleIndicator, binding.contentPager);
        indicatorHelper.setAdapter(
                new PaddedTabAdapter(hostFragment.getChildFragmentManager(), fragments, titles)
                        .setPaddingEnabled(true)
                        .setPadding(indicatorMargin, 0, indicatorMargin, 0)
        );
        if (!titles.isEmpty()) {
            // The saved index is clamped to the new tab count. For example, index 4 with 3 tabs
            // selects tab 2.
            indicatorHelper.setCurrentItem(Math.min(selectedPosition, titles.size() - 1), false);
        }
        // Called after every synchronous build, including one with no tabs.
        if (settingPagesListener != null) {
            settingPagesListener.onSettingPagesReady();
        }
    }

    public final PspSettingScope parseScope(String value) {
        try {
            // valueOf throws for an unknown name or null, and both cases map to GLOBAL_DEFAULT.
            return PspSettingScope.valueOf(value);
        } catch (Exception ignored) {
            return PspSettingScope.GLOBAL_DEFAULT;
        }
    }

    public final void loadPspModelAsync(
            int selectedPosition,
            PspSettingScope scope,
            String pspGameId,
            String pspGameTitle,
            boolean pspHasGameConfig
    ) {
        // The sequence number is captured so that both callbacks can tell whether a newer load or
        // onDestroyView has superseded this one. For example, if load 1 finishes after load 2 has
        // started, its result is ignored.
        int seq = ++requestSeq;
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<PspSettingsUiModel>() {
            @Override
            public PspSettingsUiModel doInBackground() {
                return PspOfficialSettingsUiFactory.INSTANCE.build(
                        scope,
                        pspGameId,
                        pspGameTitle,
                        pspHasGameConfig
                );
            }

            @Override
            public void onFail(Throwable t) {
                // After a failure the old pages stay in place and no rebuild happens.
                super.onFail(t);
                // The listener is still notified when the model fails to load.
                if (binding == null || seq != requestSeq) return;
                if (settingPagesListener != null) {
                    settingPagesListener.onSettingPagesReady();
                }
            }

            @Override
            public void onSuccess(PspSettingsUiModel result) {
                if (binding == null || seq != requestSeq) return;
                pspSettingsModel = result;
                // Runs the second pass of populatePages, which uses the model just stored.
                populatePages(false);
            }
        });
    }

    public final ProxyLazyFragment createGroupFragment(
            List<SettingInfo> settings,
            String gameConfigDir,
            String pspScopeName,
            String pspGameId,
            String pspGameTitle,
            boolean pspHasGameConfig,
            ArrayList<String> pspDisabledKeys
    ) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(
                "emulation_game_setting_list",
                new ArrayList<>(settings)
        );
        bundle.putString("java_game_config_dir", gameConfigDir);
        bundle.putString("psp_setting_scope", pspScopeName);
        bundle.putString("psp_setting_game_id", pspGameId);
        bundle.putString("psp_setting_game_title", pspGameTitle);
        bundle.putBoolean("psp_setting_has_game_config", pspHasGameConfig);
        bundle.putStringArrayList("psp_setting_disabled_keys", pspDisabledKeys);
        // The settings list page is wrapped in a ProxyLazyFragment.
        return ProxyLazyFragment.lazy(EmulationGameSettingListFragment.class, bundle);
    }

    public void updateGameScope(
            String pspScopeName,
            String pspGameId,
            String pspGameTitle,
            boolean pspHasGameConfig
    ) {
        // Arguments are created if absent, and they are what populatePages reads when it rebuilds.
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        args.putString("psp_setting_scope", pspScopeName);
        args.putString("psp_setting_game_id", pspGameId);
        args.putString("psp_setting_game_title", pspGameTitle);
        args.putBoolean("psp_setting_has_game_config", pspHasGameConfig);
        // For PSP this starts a new background load with the updated scope and game.
        reloadSettings();
    }

    /** Removes stale group fragments before the pager rebuilds its adapter. */
    public final void removeChildFragments() {
        FragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        boolean changed = false;
        for (Fragment fragment : fragments) {
            // Only fragments whose parent is this one are removed.
            if (fragment != null && fragment.getParentFragment() == this) {
                transaction.remove(fragment);
                changed = true;
            }
        }
        if (changed) {
            // Committing now finishes the removal before the new adapter adds pages.
            // AllowingStateLoss avoids an exception if the state is already saved.
            transaction.commitNowAllowingStateLoss();
        }
    }
}
