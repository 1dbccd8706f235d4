/*
 * Hosts the nickname edit screen and reacts to its view model's load state. Each change either
 * rejects the entry by shaking and clearing the nickname field, or closes the screen with
 * RESULT_OK. The toolbar back arrow closes with the same result.
 */
package com.mitanor.market.ui.activity.personalcenter;

import app.animation.AnimationHelper;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityEditNickNameBinding;
import com.mitanor.market.viewmodel.activity.personalcenter.EditNickNameVM;

public class EditNickNameActivity extends BaseActivity<ActivityEditNickNameBinding, EditNickNameVM> {

    @Override
    public void onViewReady() {
        super.onViewReady();

        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Even values shake and clear the input, odd values close with a result
                switch (((ObservableInt) observable).get() % 2) {
                    case 0:
                        AnimationHelper.shake(binding.nickNameEdit);
                        binding.nickNameEdit.setText("");
                        break;
                    case 1:
                        hostActivity.setResult(RESULT_OK);
                        hostActivity.finish();
                        break;
                    // A negative state gives a negative remainder in Java (for example -3 % 2 =
                    // -1), so it lands here and leaves the screen as it is.
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 导航栏返回点击监听
     */
    private void onNavigationBackClick(View view) {
        // Reports RESULT_OK just as the odd load-state branch does after a successful change.
        hostActivity.setResult(RESULT_OK);
        hostActivity.finish();
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.appToolbarCommon.toolbar, "昵称修改", R.drawable.ic_title_back);

        // Set after setupDarkToolbar because a later navigation listener replaces any earlier one
        // on the toolbar.
        binding.appToolbarCommon.toolbar.setNavigationOnClickListener(v -> {
            onNavigationBackClick(v);
        });
    }

    @Override
    public int getTitleId() {
        // Binds the view model to the layout as a side effect of returning the title id.
        binding.setBaseVm(viewModel);
        return 68;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_nick_name;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
}
