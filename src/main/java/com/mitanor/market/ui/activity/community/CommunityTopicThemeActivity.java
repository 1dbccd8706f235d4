/*
 * Hosts a single CommunityTopicThemeFragment in R.id.fragment_container under a toolbar with a
 * back icon, using the plain BaseVM with no logic of its own.
 */
package com.mitanor.market.ui.activity.community;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityCommunityTopicThemeBinding;
import com.mitanor.market.ui.fragment.community.CommunityTopicThemeFragment;

import viewmodel.BaseVM;
public class CommunityTopicThemeActivity extends BaseActivity<ActivityCommunityTopicThemeBinding, BaseVM> {

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the earlier one and replacing it again would discard that restored
        // fragment and its state.
        if (savedInstanceState == null) {
            CommunityTopicThemeFragment fragment = new CommunityTopicThemeFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void initImmersionBar() {
        setupToolbar(binding.includeToolbar.toolbar, binding.includeToolbar.tvTitle, "我的关注", R.drawable.ic_title_back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_topic_theme;
    }

    @Override
    public int getTitleId() {
        return 28;
    }
}
