/*
 * Lets the user pick one of two joystick modes, 0 or 1, starting from a value passed in the
 * arguments. initView checks the matching radio button. Each click on an option updates
 * joystickType, sets both buttons to match, and reports the value to the listener.
 */
package com.mitanor.market.ui.dialog;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSelectedJoystickBinding;

import viewmodel.BaseVM;
public class SimulatorSelectedJoystickDialogFragment extends BaseDialogFragment<DialogSelectedJoystickBinding, BaseVM> {
    public static final String JOYSTICK_TYPE_KEY = "JOYSTICK_TYPE";
    /**
     * 0 checks rbStick and 1 checks rbDefaultJoy; any other value leaves both unchecked in
     * initView.
     */
    public int joystickType = 0;
    public OnJoystickSelectedListener listener;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing, so the stick mode becomes the
            // default.
            joystickType = bundle.getInt(JOYSTICK_TYPE_KEY);
        }
    }

    @Override
    public void initView() {
        super.initView();
        switch (joystickType) {
            case 0: {
                binding.rbStick.setChecked(true);
                break;
            }

            case 1: {
                binding.rbDefaultJoy.setChecked(true);
                break;
            }
        }

        ClickUtils.applySingleDebouncing(new View[]{binding.ivBack, binding.rbDefaultJoy, binding.rbStick}, view -> {
            // 摇杆方式点击
            onJoystickClick(view);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_selected_joystick;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    public void setOnSelectedListener(OnJoystickSelectedListener listener) {
        this.listener = listener;
    }

    private void onJoystickClick(View view) {
        int id = view.getId();

        // The back button dismisses the dialog, but it still falls through to the listener call
        // below, which reports the unchanged type.
        if (id == R.id.idIvBack) {
            // 取消
            dismiss();
        } else if (id == R.id.idRbDefaultJoy) {
            joystickType = 1;
            // Both buttons are set explicitly so that exactly one stays checked.
            binding.rbDefaultJoy.setChecked(true);
            binding.rbStick.setChecked(false);
        } else if (id == R.id.idRbStick) {
            binding.rbDefaultJoy.setChecked(false);
            binding.rbStick.setChecked(true);
            joystickType = 0;
        }

        // The listener is optional; without it, a selection only changes the field and the
        // buttons.
        if (listener != null) {
            listener.onJoystickSelected(joystickType);
        }
    }

    public interface OnJoystickSelectedListener {
        void onJoystickSelected(int joystickType);
    }
}
