/*
 * Hosts three shader list tabs for a J2ME game and a switch that turns bitmap filtering on or off
 * for that game's config directory. The host's arguments supply the config directory; initView
 * restores the switch from the saved profile, wires debounced clicks and opens tab 0. switchType
 * updates the tab check marks and calls showType, which creates each child list fragment on first
 * use and caches it in one of three fields by type index. Every add or show transaction also hides
 * the other cached children, so only the chosen tab is visible.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorJavaShaderManagerBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.util.FragmentExtensionKt;
import com.mitanor.market.utils.ConfigHelper;

import app.storage2.ToastHelper;

import javax.microedition.lcdui.Canvas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.playsoftware.j2meloader.config.ProfileModel;

import viewmodel.BaseVM;

public class SimulatorJavaShaderManagerFragment extends BaseFragment<FragmentSimulatorJavaShaderManagerBinding, BaseVM<?>> {
    /**
     * Index of the visible tab (0, 1 or 2); it starts at -1 so the first switchType call is never
     * skipped as a repeat.
     */
    public int currentType;
    public String gameConfigDir;
    /**
     * Cached child fragments, one per tab index, created on demand by showType and reused
     * afterwards.
     */
    public SimulatorJavaShaderListFragment hdFragment, specialEffectFragment, lutFragment;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Reset to -1 so that switchType(0, ...) in initView always passes its guard.
        currentType = -1;
        // 获取参数并存到成员变量
        Bundle arguments = getArguments();
        if (arguments != null) {
            // 获取游戏信息
            if (arguments.containsKey("app_detail")) {
                AppJsonSimulator appJsonSimulator = arguments.getParcelable("app_detail");
                if (appJsonSimulator == null) {
                    ToastHelper.showCenter("游戏信息不能为空");
                    return;
                }
            }
            // Falls back to an empty string when the key is absent; the value is handed to
            // ConfigHelper for both loading and saving the filter flag.
            gameConfigDir = arguments.getString("java_game_config_dir", "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_java_shader_manager;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @SuppressLint("SetTextI18n")
    public final void switchType(int type, int checkId) {
        // Re-selecting the current tab does nothing, so no transaction is issued for a repeated
        // click.
        if (currentType == type) return;
        currentType = type;
        binding.tvHd.setChecked(checkId == R.id.idTvHd);
        binding.tvSpecialEffect.setChecked(checkId == R.id.idTvSpecialEffect);
        binding.tvLut.setChecked(checkId == R.id.idTvLut);
        showType(type);
    }

    public final void toggleFilterBitmap() {
        // The switch is flipped first and its new state read back; on a save failure the old state
        // is put back, so the UI matches what was stored.
        binding.scOpen.setChecked(!binding.scOpen.isChecked());
        boolean v = binding.scOpen.isChecked();
        if (!ConfigHelper.setScreenFilterForDir(gameConfigDir, v)) {
            binding.scOpen.setChecked(!v);
            ToastHelper.showIfNotEmpty("保存失败");
        } else {
            // The filter is applied to rendering only after the setting was saved.
            Canvas.setFilterBitmap(v);
        }
    }

    public final void showType(int type) {
        // Types outside 0 to 2 map to no cached field, so they always take the create path.
        SimulatorJavaShaderListFragment fragment = getFragmentByType(type);
        boolean hasFragment = fragment != null;
        if (!hasFragment) {
            SimulatorJavaShaderListFragment f = createFragment(type);
            setFragmentByType(type, f);
            FragmentManager manager = getChildFragmentManager();
            // The fragment is cached before the transaction is built, so the hide callback sees it
            // as the current fragment and does not hide it.
            FragmentExtensionKt.addFragment(manager, R.id.idFcvContent, f, null, false, null, true, createTransactionAction(f));
        } else {
            FragmentManager manager = getChildFragmentManager();
            FragmentExtensionKt.showFragment(manager, fragment, true, createTransactionAction(fragment));
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "NonConstantResourceId", "DefaultLocale"})
    public void initView() {
        super.initView();
        // A missing profile leaves the switch at its layout default.
        ProfileModel profile = ConfigHelper.loadProfile(gameConfigDir);
        if (profile != null) {
            binding.scOpen.setChecked(profile.screenFilter);
        }
        // The four views share one 300 ms debounce window, so a quick tap on a second view right
        // after the first is dropped.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.vOpen, binding.tvHd, binding.tvSpecialEffect, binding.tvLut}, 300, this::onTabClick);
        switchType(0, R.id.idTvHd);
    }

    private void onTabClick(View v) {
        int v_id = v.getId();
        switch (v_id) {
            case R.id.idTvHd:
                switchType(0, R.id.idTvHd);
                break;
            case R.id.idTvSpecialEffect:
                switchType(1, R.id.idTvSpecialEffect);
                break;
            case R.id.idTvLut:
                switchType(2, R.id.idTvLut);
                break;
            case R.id.idVOpen:
                toggleFilterBitmap();
                break;
        }
    }

    /**
     * Returns null for an index whose fragment is not yet created or for any index other than 0, 1
     * or 2.
     */
    public final SimulatorJavaShaderListFragment getFragmentByType(int type) {
        SimulatorJavaShaderListFragment fragment = null;
        switch (type) {
            case 0:
                fragment = hdFragment;
                break;
            case 1:
                fragment = specialEffectFragment;
                break;
            case 2:
                fragment = lutFragment;
                break;
        }
        return fragment;
    }

    /**
     * Indices other than 0, 1 or 2 are ignored and nothing is cached.
     */
    public final void setFragmentByType(int type, SimulatorJavaShaderListFragment fragment) {
        switch (type) {
            case 0:
                hdFragment = fragment;
                break;
            case 1:
                specialEffectFragment = fragment;
                break;
            case 2:
                lutFragment = fragment;
                break;
        }
    }

    /**
     * Each child gets a copy of this fragment's arguments plus its tab index under "archive_type".
     */
    public final SimulatorJavaShaderListFragment createFragment(int type) {
        SimulatorJavaShaderListFragment fragment = new SimulatorJavaShaderListFragment();
        fragment.setArguments(createTypeArguments(type));
        return fragment;
    }

    @NonNull
    public final Bundle createTypeArguments(int type) {
        // 获取全局参数
        Bundle args = getArguments();
        Bundle bundle;
        if (args == null) {
            bundle = new Bundle();
        } else {
            // Copying the arguments, rather than reusing them, keeps the added "archive_type" out
            // of this fragment's own arguments while still passing on its other keys.
            bundle = new Bundle(args);
        }
        bundle.putInt("archive_type", type);
        return bundle;
    }

    /**
     * Builds the callback handed to the transaction helpers; it hides every created tab fragment
     * except the one being shown, and skips null fields for tabs never opened.
     */
    public final Function1<FragmentTransaction, Unit> createTransactionAction(Fragment curShowFragment) {
        return (n) -> {
            if (hdFragment != null && hdFragment != curShowFragment) {
                n.hide(hdFragment);
            }
            if (specialEffectFragment != null && specialEffectFragment != curShowFragment) {
                n.hide(specialEffectFragment);
            }
            if (lutFragment != null && lutFragment != curShowFragment) {
                n.hide(lutFragment);
            }
            // Function1 must return Unit; null is returned here.
            return null;
        };
    }
}
