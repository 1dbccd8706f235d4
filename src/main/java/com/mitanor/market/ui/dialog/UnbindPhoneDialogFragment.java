/*
 * Dialog for unbinding a phone number that reacts to a load-state counter in its view model. Each
 * change to that value either shakes and clears one input field or closes the host dialog. Load
 * states are drawn over the content area only.
 */
package com.mitanor.market.ui.dialog;

import app.animation.AnimationHelper;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogUnbindPhoneBinding;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;
import com.mitanor.market.viewmodel.dialog.DialogUnbindPhoneVM;

public class UnbindPhoneDialogFragment extends BaseDialogFragment<DialogUnbindPhoneBinding, DialogUnbindPhoneVM> {

    @Override
    public void onViewReady() {
        super.onViewReady();
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableInt observableInt = (ObservableInt) sender;
                // 0、1：抖动并清空对应输入框；2：关闭弹窗
                switch (observableInt.get() % 3) {
                    case 1:
                        AnimationHelper.shake(binding.authBinding.authCodeEdit);
                        binding.authBinding.authCodeEdit.setText("");
                        break;
                    case 0:
                        AnimationHelper.shake(binding.authBinding.phoneEdit);
                        binding.authBinding.phoneEdit.setText("");
                        break;
                    case 2:
                        // Dismisses only when the host is shown as a dialog.
                        if (hostFragment.getShowsDialog()) {
                            hostFragment.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void bindLoadSir(View view) {
        // Ignores the given view so load states cover contentLayout only.
        super.bindLoadSir(binding.contentLayout);
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this binds the view model to the auth-code layout.
        binding.setAuthCodeViewModel((BaseAuthCodeVM) viewModel);
        return 195;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_unbind_phone;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
}
