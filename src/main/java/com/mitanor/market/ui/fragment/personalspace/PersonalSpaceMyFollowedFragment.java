/*
 * Hosts two tabs for a user's personal space and swaps a child fragment into the content container
 * whenever the view model's load state changes. The user id taken from the arguments is forwarded
 * to whichever child is created. The tab is the load state modulo 2: 0 shows the collection list
 * and colours its label green, and 1 shows the company list and colours the other label green.
 * Each switch builds a new child, replaces the container with slide animations and adds the
 * transaction to the back stack.
 */
package com.mitanor.market.ui.fragment.personalspace;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.Lifecycle;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentPersonalSpaceMyFollowedBinding;
import com.mitanor.market.viewmodel.fragment.personalspace.PersonalSpaceMyFollowedVM;

import java.util.Objects;

/**
 * Des:关注/收藏导航Fragment
 */

public class PersonalSpaceMyFollowedFragment extends BaseFragment<FragmentPersonalSpaceMyFollowedBinding, PersonalSpaceMyFollowedVM> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_space_my_followed;
    }

    @Override
    public int getTitleId() {
        return 131;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without the key, the view model keeps its own user id instead of being set to 0.
            if (bundle.containsKey("personal_space_user_id")) {
                int getUserId = bundle.getInt("personal_space_user_id", 0);
                viewModel.setUserId(getUserId);
            }
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The callback is registered before the initial set below so the first switch is caught,
        // and ObservableInt only notifies when the value actually changes.
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                BaseFragment fragment = null;
                // A state of 3 gives 1 and the company tab. A negative state gives a negative
                // remainder, which leaves fragment null and makes requireNonNull throw.
                int tab = ((ObservableInt) sender).get() % 2;
                switch (tab) {
                    case 0:
                        binding.collectionText.setTextColor(ContextCompat.getColor(MyApp.getInstance(), R.color.green_31BC63));
                        binding.appText.setTextColor(ContextCompat.getColor(MyApp.getInstance(), R.color.black_6));
                        fragment = createCollectionFragment(viewModel.getUserId());
                        break;
                    case 1:
                        binding.appText.setTextColor(ContextCompat.getColor(MyApp.getInstance(), R.color.green_31BC63));
                        binding.collectionText.setTextColor(ContextCompat.getColor(MyApp.getInstance(), R.color.black_6));
                        fragment = createCompanyFragment(viewModel.getUserId());
                        break;
                    default:
                        break;
                }
                // The transaction is skipped while the activity is going away, and
                // commitAllowingStateLoss lets it go through even after state has been saved.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    Objects.requireNonNull(fragment);
                    activity.getSupportFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_left_out, R.anim.anim_fragment_slide_left_in, R.anim.anim_fragment_slide_right_out)
                            .addToBackStack(null)
                            .replace(R.id.idFcvContent, fragment)
                            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                            .commitAllowingStateLoss();
                }
            }
        });
        // This starts on the company tab, but it fires the callback above only if the state was
        // not already 1.
        viewModel.getLoadState().set(1);
    }


    /**
     * Passes the user id under the same argument key this fragment reads, so the child loads data
     * for that user.
     */
    public final PersonalSpaceFolloewdCompanyFragment createCompanyFragment(int userId) {

        PersonalSpaceFolloewdCompanyFragment personalSpaceFolloewdCompanyFragment = new PersonalSpaceFolloewdCompanyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("personal_space_user_id", userId);
        personalSpaceFolloewdCompanyFragment.setArguments(bundle);

        return personalSpaceFolloewdCompanyFragment;

    }

    public final PersonalSpaceFollowedCollectionFragment createCollectionFragment(int userId) {

        PersonalSpaceFollowedCollectionFragment followedCollectionFragment = new PersonalSpaceFollowedCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("personal_space_user_id", userId);
        followedCollectionFragment.setArguments(bundle);
        return followedCollectionFragment;
    }
}
