/*
 * Drives the registration screen's view side. It wires the two password-eye icons to toggle
 * visibility of their own fields, fills the agreement line with tappable link text, and reacts to
 * two observables on RegisterVM. A change in the load state selects one of four form fields by its
 * value modulo 5, gives it focus when needed and shakes it. A change in the tick count replaces
 * this screen with a new LoginFragment. getTitleId also binds the view model to the layout as its
 * auth-code variable, so that variable is set only once that method has been called.
 */
package com.mitanor.market.ui.fragment.login;

import app.animation.AnimationHelper;

import android.annotation.SuppressLint;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentRegisterBinding;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.AgreementTextBuilder;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;
import com.mitanor.market.viewmodel.fragment.login.RegisterVM;

public class RegisterFragment extends BaseFragment<FragmentRegisterBinding, RegisterVM> {

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        // Both eye icons are registered in one global debouncing call, so taps on either icon
        // share a single debounce window, and a quick second tap on the other icon is dropped.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.pwdEyeImage, binding.pwdSureEyeImage}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is forwarded with its view so that onEyeIconClick can tell the two
                // icons apart by id.
                onEyeIconClick(v);
            }
        });
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.agreementText.setText(AgreementTextBuilder.buildCarrierAgreementText(getContext(),null));
        // LinkMovementMethod is what makes the clickable spans in the agreement text respond to
        // taps; without it the links are drawn but do nothing.
        binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight color of 0 is fully transparent, so tapping a link does not paint a
        // selection background over it.
        binding.agreementText.setHighlightColor(0);

        // 表单聚焦变化监听
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                                                                  @Override
                                                                  public void onPropertyChanged(Observable observable, int i) {
                                                                      // Only the remainder modulo 5 matters. Remainders 0
                                                                      // to 3 select the phone, auth code, password and
                                                                      // confirm-password fields in that order, so a value
                                                                      // of 7 selects the password field. A remainder of 4
                                                                      // matches no case. Java keeps the sign of the
                                                                      // dividend, so a negative value such as -3 gives -3
                                                                      // and also does nothing.
                                                                      switch (((ObservableInt) observable).get() % 5) {
                                                                          case 0:
                                                                              // Focus is requested only when the field is not yet
                                                                              // focusable. A field that is already focusable is
                                                                              // shaken without focus moving to it, and the same
                                                                              // pattern repeats for each of the four cases.
                                                                              if (!binding.phoneEdit.isFocusable()) {
                                                                                  binding.phoneEdit.setFocusable(true);
                                                                                  binding.phoneEdit.setFocusableInTouchMode(true);
                                                                                  binding.phoneEdit.requestFocus();
                                                                              }
                                                                              AnimationHelper.shake(binding.phoneEdit);
                                                                              break;
                                                                          case 1:
                                                                              if (!binding.authCodeEdit.isFocusable()) {
                                                                                  binding.authCodeEdit.setFocusable(true);
                                                                                  binding.authCodeEdit.setFocusableInTouchMode(true);
                                                                                  binding.authCodeEdit.requestFocus();
                                                                              }
                                                                              AnimationHelper.shake(binding.authCodeEdit);
                                                                              break;
                                                                          case 2:
                                                                              if (!binding.pwdEdit.isFocusable()) {
                                                                                  binding.pwdEdit.setFocusable(true);
                                                                                  binding.pwdEdit.setFocusableInTouchMode(true);
                                                                                  binding.pwdEdit.requestFocus();
                                                                              }
                                                                              AnimationHelper.shake(binding.pwdEdit);
                                                                              break;
                                                                          case 3:
                                                                              if (!binding.pwdSureEdit.isFocusable()) {
                                                                                  binding.pwdSureEdit.setFocusable(true);
                                                                                  binding.pwdSureEdit.setFocusableInTouchMode(true);
                                                                                  binding.pwdSureEdit.requestFocus();
                                                                              }
                                                                              AnimationHelper.shake(binding.pwdSureEdit);
                                                                              break;
                                                                      }
                                                                  }
                                                              }

        );
        // 切换到登录页
        viewModel.getTickCount().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Every change of the tick count, whatever its value, builds a fresh LoginFragment
                // instance.
                LoginFragment loginFragment = new LoginFragment();
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(
                                R.anim.anim_fragment_slide_right_in,
                                R.anim.anim_fragment_slide_left_out,
                                R.anim.anim_fragment_slide_left_in,
                                R.anim.anim_fragment_slide_right_out)
                        .addToBackStack(null)
                        .replace(R.id.idFcvContent, loginFragment)
                        .setMaxLifecycle(loginFragment, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss();
                setNeedsLoad(false);
            }
        });
    }

    @Override
    public int getTitleId() {
        // The cast throws a ClassCastException unless RegisterVM is a BaseAuthCodeVM. The layout
        // variable is set as a side effect of this id lookup.
        binding.setAuthCodeVM((BaseAuthCodeVM) viewModel);
        // 绑定变量的 BR id
        return 153;
    }

    private void onEyeIconClick(View v) {
        // A click from a view whose id matches neither case falls through without toggling
        // anything.
        switch (v.getId()) {
            case R.id.ivEtPwdEye:
                // Each icon is paired with its own field, so the password and the confirmation are
                // shown or hidden independently.
                ViewUtils.togglePasswordVisibility(binding.pwdEyeImage, binding.pwdEdit);
                break;
            case R.id.ivEtTwoPwdEye:
                ViewUtils.togglePasswordVisibility(binding.pwdSureEyeImage, binding.pwdSureEdit);
                break;
        }
    }
}
