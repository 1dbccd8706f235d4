/*
 * Lets the user switch the simulator's HD mode on or off and pick one of three levels. The choice
 * is stored as an int under one key in the system preferences file: -1 means off, and 0, 1 or 2
 * mean low, medium or high. onCreate2 reads the stored value, and initView uses it to set the
 * switch, the radio buttons and the group's visibility. Each later change, whether from the switch
 * row or the radio group, is written back to the same key and passed to modeCallback when one is
 * set.
 */
package com.mitanor.market.ui.fragment.simulator;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorGameHdModeBinding;

import viewmodel.BaseVM;

import app.prefs.PrefFileNames;

public class SimulatorHdModeFragment extends BaseFragment<FragmentSimulatorGameHdModeBinding, BaseVM<?>> {

    /**
     * Read once in onCreate2, so that must run before initView. -1, which is also the default when
     * the key is absent, means off. For example, 1 gives the switch on, medium checked and the
     * group visible.
     */
    public int savedMode;

    public ResultCallback<Integer> modeCallback;

    @Override
    public void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        savedMode = SPUtils.getInstance(PrefFileNames.systemPrefsName).getInt("simulator_game_simulator_hd_mode", -1);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        super.initView();

        binding.scOpen.setChecked(savedMode >= 0);
        binding.rbLow.setChecked(savedMode == 0);
        binding.rbMedium.setChecked(savedMode == 1);
        binding.rbHigh.setChecked(savedMode == 2);
        binding.rgHdMode.setVisibility(savedMode < 0 ? View.GONE : View.VISIBLE);
        // Registered after the initial setChecked calls, so restoring the saved state does not
        // write it back or fire modeCallback.
        binding.rgHdMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than high or medium, including -1 for no selection, maps to 0.
                int mode = toModeIndex(checkedId);
                SPUtils.getInstance(PrefFileNames.systemPrefsName).put("simulator_game_simulator_hd_mode", mode);
                if (modeCallback != null) {
                    modeCallback.onResult(mode);
                }
            }
        });

        // The whole row flips the switch itself. Turning it off leaves mode at -1, which hides the
        // levels and stores and reports -1.
        ClickUtils.applySingleDebouncing(binding.vOpen, view -> {
            binding.scOpen.setChecked(!binding.scOpen.isChecked());
            int mode = -1;
            if (binding.scOpen.isChecked()) {
                // 开启
                mode = toModeIndex(binding.rgHdMode.getCheckedRadioButtonId());
                // When no level is checked yet, the level is applied through applyMode after a
                // short delay, so the radio listener also stores and reports it.
                if (mode >= 0
                        && !binding.rbLow.isChecked()
                        && !binding.rbMedium.isChecked()
                        && !binding.rbHigh.isChecked()) {
                    int finalMode = mode;
                    new Handler().postDelayed(() -> applyMode(finalMode), 50L);
                }
            }
            binding.rgHdMode.setVisibility(mode >= 0 ? View.VISIBLE : View.GONE);
            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("simulator_game_simulator_hd_mode", mode);
            if (modeCallback != null) {
                modeCallback.onResult(mode);
            }
        });
    }

    /**
     * Clicks a different button first and then the target, so the target ends up checked and the
     * radio listener's last store and callback carry the requested mode. Values outside 0 to 2 do
     * nothing.
     */
    private void applyMode(int mode) {
        if (mode == 0) {
            binding.rbMedium.performClick();
            binding.rbLow.performClick();
        } else if (mode == 1) {
            binding.rbHigh.performClick();
            binding.rbMedium.performClick();
        } else if (mode == 2) {
            binding.rbLow.performClick();
            binding.rbHigh.performClick();
        }
    }

    @SuppressLint("NonConstantResourceId")
    public final int toModeIndex(int radioButtonId) {
        switch (radioButtonId) {
            case R.id.idRbHigh:
                return 2;
            case R.id.idRbMedium:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Later changes are reported to the new callback, and passing null stops the reports.
     */
    public void setCallback(ResultCallback<Integer> modeCallback) {
        this.modeCallback = modeCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_game_hd_mode;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

}
