/*
 * Collects real-name certification input and reacts to the view model's load-state counter. The
 * value modulo 3 chooses between shaking and clearing the name field, shaking and clearing the
 * ID-number field, or closing the host dialog. LoadSir is enabled and bound to the content layout.
 */
package com.mitanor.market.ui.dialog;

import app.animation.AnimationHelper;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogCertificationBinding;
import com.mitanor.market.viewmodel.dialog.DialogCertificationVM;

public class UserCertificationDialogFragment extends BaseDialogFragment<DialogCertificationBinding, DialogCertificationVM> {

  @Override
  public int getLayoutId() {
    return R.layout.dialog_certification;
  }

  @Override
  public int getTitleId() {
    return 39;
  }

  @Override
  public void onViewReady() {
    super.onViewReady();
    viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable observable, int i) {
        int step = ((ObservableInt) observable).get();
        // Example: a state of 4 gives 1, so the ID field shakes and is cleared; 5 gives 2 and
        // closes the host. A negative value gives a negative remainder and matches no case.
        switch (step % 3) {
          case 0:
            AnimationHelper.shake(binding.etRealName);
            binding.etRealName.setText("");
            break;
          case 1:
            AnimationHelper.shake(binding.etIdNumber);
            binding.etIdNumber.setText("");

            break;
          case 2:
              BaseDialogFragment dialogFragment = hostFragment;
              {
                  if (dialogFragment.getShowsDialog()){
                      dialogFragment.dismissDialog();
                  }
              }
            break;
        }
      }
    });
  }

    @Override
  public boolean isLoadSirEnabled() {
    return true;
  }

  @Override
  public void bindLoadSir(View view) {
    // Binds LoadSir to clContent instead of the view passed in, so loading and error pages replace
    // only the content area.
    super.bindLoadSir(binding.clContent);
  }


}
