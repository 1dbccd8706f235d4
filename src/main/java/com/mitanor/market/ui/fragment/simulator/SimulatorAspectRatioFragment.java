/*
 * Lets the player choose how the emulator picture is scaled, using four radio buttons: original,
 * full screen, 16:9 and 4:3. The starting choice comes from the share_type argument and defaults
 * to GAME_DEFAULT. Each later change is reported through the callback set with
 * setAspectRatioCallback.
 */
package com.mitanor.market.ui.fragment.simulator;

import app.simulator.ResultCallback;
import viewmodel.BaseVM;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorGameAspectRatioBinding;
import com.mitanor.retrodroid.GLRetroView;

public class SimulatorAspectRatioFragment extends BaseFragment<FragmentSimulatorGameAspectRatioBinding, BaseVM<?>> {
    public ResultCallback<GLRetroView.GameAspectRatioType> aspectRatioCallback;
    /**
     * GAME_DEFAULT：显示原游戏画面
     * FULL_SCREEN：填充全屏显示
     * Ratio_16_9：显示16:9比例
     * Ratio_4_3：显示4:3比例
     */
    public GLRetroView.GameAspectRatioType aspectRatioType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_game_aspect_ratio;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.containsKey("share_type")) {
            // The argument must hold a GameAspectRatioType; if the stored value is null, no button
            // is checked in initView.
            aspectRatioType = (GLRetroView.GameAspectRatioType) args.getSerializable("share_type");
        } else {
            aspectRatioType = GLRetroView.GameAspectRatioType.GAME_DEFAULT;
        }
    }

    public void setAspectRatioCallback(ResultCallback<GLRetroView.GameAspectRatioType> callback) {
        this.aspectRatioCallback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        super.initView();
        // The starting buttons are checked before the listener is attached, so restoring the saved
        // choice does not report it back through the callback.
        binding.originalRb.setChecked(aspectRatioType == GLRetroView.GameAspectRatioType.GAME_DEFAULT);
        binding.fullScreenRb.setChecked(aspectRatioType == GLRetroView.GameAspectRatioType.FULL_SCREEN);
        binding.aspectRatio169Rb.setChecked(aspectRatioType == GLRetroView.GameAspectRatioType.Ratio_16_9);
        binding.aspectRatio43Rb.setChecked(aspectRatioType == GLRetroView.GameAspectRatioType.Ratio_4_3);

        binding.aspectRatioRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                GLRetroView.GameAspectRatioType type;
                switch (checkedId) {
                    case R.id.idRbFullScreen:
                        type = GLRetroView.GameAspectRatioType.FULL_SCREEN;
                        break;
                    case R.id.idRbAspectRatio_16_9:
                        type = GLRetroView.GameAspectRatioType.Ratio_16_9;
                        break;
                    case R.id.idRbAspectRatio_4_3:
                        type = GLRetroView.GameAspectRatioType.Ratio_4_3;
                        break;
                    // Any checked id other than the three above maps to GAME_DEFAULT.
                    default:
                        type = GLRetroView.GameAspectRatioType.GAME_DEFAULT;
                        break;
                }
                // Changes made before a callback is set are not reported.
                if (aspectRatioCallback != null) {
                    aspectRatioCallback.onResult(type);
                }
            }
        });
    }
}
