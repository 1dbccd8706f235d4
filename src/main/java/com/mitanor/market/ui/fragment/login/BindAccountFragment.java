/*
 * Handles account binding after an external authorization: parameters passed in the fragment
 * arguments go to the view model when the fragment is created, and two observable ints on the view
 * model then drive the screen. A load-state change shakes and clears one of the two input fields.
 * An index change slides a registration screen into the activity's content container and adds it
 * to the back stack. Both observers are attached in onLazyLoad, so they react only to changes made
 * after lazy loading runs.
 */
package com.mitanor.market.ui.fragment.login;

import app.animation.AnimationHelper;

import android.os.Bundle;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentBindAccountBinding;
import com.mitanor.market.viewmodel.fragment.login.BindAccountVM;

import java.util.HashMap;
import java.util.Objects;

public class BindAccountFragment extends BaseFragment<FragmentBindAccountBinding, BindAccountVM> {

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        Bundle args = getArguments();
        // The key check stops a fragment created without these arguments from reaching the cast;
        // in that case setBindParams is never called.
        if (args != null && args.containsKey("authOauthParams")) {
            HashMap<String, String> authOauthParams = (HashMap<String, String>) args.getSerializable("authOauthParams");
            viewModel.setBindParams(authOauthParams);
        }
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 30;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_account;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int pos = ((ObservableInt) sender).get();
                // Parity picks the field: an even value such as 4 targets the phone field, and an
                // odd value such as 3 targets the password field. A negative odd value gives -1 in
                // Java and matches neither case.
                switch (pos % 2) {
                    case 0:
                        AnimationHelper.shake(binding.etPhone);
                        binding.etPhone.setText("");
                        break;
                    case 1:
                        AnimationHelper.shake(binding.etPwd);
                        binding.etPwd.setText("");
                        break;
                }
            }
        });

        viewModel.getIndex().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int pos = ((ObservableInt) sender).get();
                Fragment fragment = null;
                // Any int modulo 1 is 0, so every index change opens RegisterFragment, and
                // requireNonNull never sees null here.
                switch (pos % 1) {
                    case 0:
                        fragment = new RegisterFragment();
                        break;
                }
                // The four animations cover enter, exit and the reversed pair used when the back
                // stack pops. Committing while allowing state loss lets the swap go through even
                // after the activity has saved its state.
                activity.getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_left_out, R.anim.anim_fragment_slide_left_in, R.anim.anim_fragment_slide_right_out)
                        .addToBackStack(null)
                        .replace(R.id.idFcvContent, Objects.requireNonNull(fragment))
                        .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss();
                setNeedsLoad(false);
            }
        });
    }
}
