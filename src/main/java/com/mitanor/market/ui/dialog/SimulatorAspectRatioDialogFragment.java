/*
 * Lets the user choose how the emulator game view is scaled, from four aspect-ratio options, and
 * reports the choice. onCreate2 reads the current ratio from the arguments or falls back to the
 * default, and initView checks the matching radio button. It then installs a listener: a single
 * check change maps the button id to a ratio, passes it to ratioCallback if one is set, and
 * dismisses the dialog. The back image only dismisses.
 */
package com.mitanor.market.ui.dialog;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSimulatorGameAspectRatioBinding;
import com.mitanor.retrodroid.GLRetroView;

import viewmodel.BaseVM;

public class SimulatorAspectRatioDialogFragment extends BaseDialogFragment<DialogSimulatorGameAspectRatioBinding, BaseVM<?>> {

    /**
     * Ratio shown as selected when the dialog opens; set in onCreate2 before initView reads it.
     */
    public GLRetroView.GameAspectRatioType aspectRatioType;

    /**
     * Receives the picked ratio; may stay null, in which case a selection only closes the dialog.
     */
    public ResultCallback<GLRetroView.GameAspectRatioType> ratioCallback;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("share_type")) {
            // The ratio arrives as a Serializable under "share_type"; with no arguments or no such
            // key, the default ratio is used.
            aspectRatioType = (GLRetroView.GameAspectRatioType) bundle.getSerializable("share_type");
        } else {
            aspectRatioType = GLRetroView.GameAspectRatioType.GAME_DEFAULT;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simulator_game_aspect_ratio;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        super.initView();

        // The buttons are checked before the listener is attached, so this initial state neither
        // fires the callback nor dismisses the dialog.
        binding.originalButton.setChecked(aspectRatioType == GLRetroView.GameAspectRatioType.GAME_DEFAULT);
        binding.fullScreenButton.setChecked(aspectRatioType == GLRetroView.GameAspectRatioType.FULL_SCREEN);
        binding.ratio169Button.setChecked(aspectRatioType == GLRetroView.GameAspectRatioType.Ratio_16_9);
        binding.ratio43Button.setChecked(aspectRatioType == GLRetroView.GameAspectRatioType.Ratio_4_3);

        binding.ratioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Any id not matched below, including the original-ratio button, yields
                // GAME_DEFAULT.
                GLRetroView.GameAspectRatioType currentRadioValue = GLRetroView.GameAspectRatioType.GAME_DEFAULT;
                switch (id) {
                    case R.id.idRbAspectRatio_16_9:
                        currentRadioValue = GLRetroView.GameAspectRatioType.Ratio_16_9;
                        break;
                    case R.id.idRbAspectRatio_4_3:
                        currentRadioValue = GLRetroView.GameAspectRatioType.Ratio_4_3;
                        break;
                    case R.id.idRbFullScreen:
                        currentRadioValue = GLRetroView.GameAspectRatioType.FULL_SCREEN;
                        break;
                }
                if (ratioCallback != null) {
                    ratioCallback.onResult(currentRadioValue);
                }
                // Dismisses after every change, so the dialog closes on the first pick even when
                // no callback is set.
                dismissDialog();
            }
        });

        // Debounced so repeated taps on the back image trigger one close.
        ClickUtils.applySingleDebouncing(binding.backImage, this::onCloseClick);

    }

    private void onCloseClick(View view) {
        dismissDialog();
    }

    public void setRatioCallback(ResultCallback<GLRetroView.GameAspectRatioType> ratioCallback) {
        this.ratioCallback = ratioCallback;
    }
}
