/*
 * Shows the choice of how the two NDS screens are arranged and a toggle for showing both screens,
 * and reports user changes to the host through two optional callbacks. The starting layout and
 * toggle state come from the fragment arguments in onCreate2 and are applied to the radio buttons
 * and the switch in initView. Each radio change is mapped to a layout value and passed to
 * layoutCallback; each debounced tap on the toggle view flips the switch and passes the new state
 * to checkedCallback. The callbacks are read when an event fires, so the setters may be called at
 * any time before the user interacts.
 */
package com.mitanor.market.ui.fragment.simulator;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorGameNdsScreenLayoutBinding;
import com.mitanor.retrodroid.GLRetroView;

import viewmodel.BaseVM;

public class SimulatorNdsScreenLayoutFragment extends BaseFragment<FragmentSimulatorGameNdsScreenLayoutBinding, BaseVM<?>> {
    /**
     * Stays null when the fragment has no arguments at all, in which case initView checks no radio
     * button.
     */
    public GLRetroView.NdsGameScreenLayout screenLayout;
    public ResultCallback<GLRetroView.NdsGameScreenLayout> layoutCallback;
    /**
     * Defaults to false when the key is missing.
     */
    public boolean showBothScreens;
    public ResultCallback<Boolean> checkedCallback;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // 获取参数并存到成员变量
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("share_type")) {
                screenLayout = (GLRetroView.NdsGameScreenLayout) arguments.getSerializable("share_type");
            } else {
                // With arguments present but no "share_type", the left-right layout is
                // preselected.
                screenLayout = GLRetroView.NdsGameScreenLayout.LEFT_RIGHT;
            }
            if (arguments.containsKey("small_screen_show_both")) {
                showBothScreens = arguments.getBoolean("small_screen_show_both");
            }
        }
    }

    /**
     * The callback is read when a radio change fires, so it can be set before or after initView.
     */
    public void setLayoutCallback(ResultCallback<GLRetroView.NdsGameScreenLayout> layoutCallback) {
        this.layoutCallback = layoutCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_game_nds_screen_layout;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    /**
     * The switch is flipped by code, not by its own touch handling, and the new state is then
     * reported.
     */
    private void onToggleClick(View v) {
        binding.scOpen.setChecked(!binding.scOpen.isChecked());
        if (checkedCallback != null) checkedCallback.onResult(binding.scOpen.isChecked());
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        super.initView();

        // All check states are restored before the group listener is attached, so restoring them
        // does not report a change.
        binding.scOpen.setChecked(showBothScreens);
        binding.rbTopBottom.setChecked(screenLayout == GLRetroView.NdsGameScreenLayout.TOP_BOTTOM);
        binding.rbBottomTop.setChecked(screenLayout == GLRetroView.NdsGameScreenLayout.BOTTOM_TOP);
        binding.rbLeftRight.setChecked(screenLayout == GLRetroView.NdsGameScreenLayout.LEFT_RIGHT);
        binding.rbRightLeft.setChecked(screenLayout == GLRetroView.NdsGameScreenLayout.RIGHT_LEFT);
        binding.rbTop.setChecked(screenLayout == GLRetroView.NdsGameScreenLayout.TOP);
        binding.rbBottom.setChecked(screenLayout == GLRetroView.NdsGameScreenLayout.BOTTOM);
        binding.rbHybridTop.setChecked(screenLayout == GLRetroView.NdsGameScreenLayout.HYBRID_TOP);
        binding.rbHybridBottom.setChecked(screenLayout == GLRetroView.NdsGameScreenLayout.HYBRID_BOTTOM);
        binding.rbFlippedHybridTop.setChecked(screenLayout == GLRetroView.NdsGameScreenLayout.FLIPPED_HYBRID_TOP);
        binding.rbFlippedHybridBottom.setChecked(screenLayout == GLRetroView.NdsGameScreenLayout.FLIPPED_HYBRID_BOTTOM);
        // Maps the checked id to a layout and reports it; an event with no callback set is
        // dropped.
        binding.rgScreenLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                GLRetroView.NdsGameScreenLayout layout;
                switch (checkedId) {
                    case R.id.idRbTopBottom:
                        layout = GLRetroView.NdsGameScreenLayout.TOP_BOTTOM;
                        break;
                    case R.id.idRbBottomTop:
                        layout = GLRetroView.NdsGameScreenLayout.BOTTOM_TOP;
                        break;
                    case R.id.idRbRightLeft:
                        layout = GLRetroView.NdsGameScreenLayout.RIGHT_LEFT;
                        break;
                    case R.id.idRbTop:
                        layout = GLRetroView.NdsGameScreenLayout.TOP;
                        break;
                    case R.id.idRbBottom:
                        layout = GLRetroView.NdsGameScreenLayout.BOTTOM;
                        break;
                    case R.id.idRbHybridTop:
                        layout = GLRetroView.NdsGameScreenLayout.HYBRID_TOP;
                        break;
                    case R.id.idRbFlippedHybridTop:
                        layout = GLRetroView.NdsGameScreenLayout.FLIPPED_HYBRID_TOP;
                        break;
                    case R.id.idRbHybridBottom:
                        layout = GLRetroView.NdsGameScreenLayout.HYBRID_BOTTOM;
                        break;
                    case R.id.idRbFlippedHybridBottom:
                        layout = GLRetroView.NdsGameScreenLayout.FLIPPED_HYBRID_BOTTOM;
                        break;
                    // idRbLeftRight has no case of its own and lands here, as does any other id,
                    // including -1 if the group is cleared.
                    default:
                        layout = GLRetroView.NdsGameScreenLayout.LEFT_RIGHT;
                        break;
                }
                if (layoutCallback != null) {
                    layoutCallback.onResult(layout);
                }
            }
        });
        // The toggle is driven by a separate view with debounced clicks rather than by the switch
        // itself.
        ClickUtils.applySingleDebouncing(binding.vOpen, this::onToggleClick);
    }

    /**
     * Read on each toggle tap; with no callback set, the switch still flips but nothing is
     * reported.
     */
    public void setCheckedCallback(ResultCallback<Boolean> checkedCallback) {
        this.checkedCallback = checkedCallback;
    }
}
