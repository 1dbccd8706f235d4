/*
 * Hosts one PersonaFollowFragment that lists either followed users or fans for a given user.
 * onCreate2 reads the follow type and user id from the intent extras and sets the toolbar title.
 * initData passes both values to the fragment as arguments, so fields left unset stay 0. Back
 * handling pops the fragment and also finishes the activity.
 */
package com.mitanor.market.ui.activity.personalspace;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityPersonalFollowBinding;
import com.mitanor.market.ui.fragment.personalspace.PersonaFollowFragment;
import com.mitanor.market.viewmodel.activity.personalspace.PersonalFollowVM;

public class PersonalFollowActivity extends BaseActivity<ActivityPersonalFollowBinding, PersonalFollowVM> {
    public int followType;
    public int spaceUserId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_follow;
    }

    @Override
    public int getTitleId() {
        return 129;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        // The user id and the title are handled only when the follow-type extra is present;
        // otherwise the fields keep their defaults and no title is set.
        if (intent != null && intent.hasExtra("personal_follow_type")) {
            followType = intent.getIntExtra("personal_follow_type", 100);
            if (intent.hasExtra("personal_space_user_id")) {
                spaceUserId = intent.getIntExtra("personal_space_user_id", 0);
            }
            setupToolbarWithTitle(binding.toolbarBinding.toolbar, followType == 100 ? "我关注的人" : "我的粉丝", R.drawable.ic_title_back);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Skips the fragment transaction while the activity is finishing or destroyed.
        if (hostActivity.isDestroyed() || hostActivity.isFinishing()) {
            return;
        }
        Fragment personaFollowFragment = new PersonaFollowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("personal_follow_type", followType);
        bundle.putInt("personal_space_user_id", spaceUserId);
        personaFollowFragment.setArguments(bundle);
        // commitAllowingStateLoss does not throw if state has already been saved, but the
        // transaction can then be lost on restore; addToBackStack makes the first back press pop
        // it.
        hostActivity.getSupportFragmentManager().beginTransaction()
            .setCustomAnimations(R.anim.anim_fragment_slide_right_in,
                R.anim.anim_fragment_slide_left_out, R.anim.anim_fragment_slide_left_in,
                R.anim.anim_fragment_slide_right_out)
            .addToBackStack(null)
            .replace(R.id.idFcvContent, personaFollowFragment)
            .setMaxLifecycle(personaFollowFragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes after the pop, so one back press closes the screen instead of leaving an empty
        // container.
        hostActivity.finish();
    }
}
