/*
 * Holds three child list fragments, a default list and two created with other status values, in
 * one container and switches between them with three checkable tabs. onViewReady puts the default
 * fragment in the container and routes tab clicks to onSortClick, which calls switchTab. switchTab
 * creates the other two lazily on first selection and then only shows or hides them, so each keeps
 * its state across switches. The tabs' checked state is the only record of which list is current,
 * and getSelectedResList, updateResList and refreshData all read it.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentUpAllHomeBinding;
import com.mitanor.market.repository.entry.UpResInfo;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
public class UpAllHomeFragment extends BaseFragment<FragmentUpAllHomeBinding, BaseVM<?>> {

    /**
     * All three are null until created. The default is created in onViewReady, the other two on
     * their first tab selection.
     */
    public UpAllResFragment defaultFragment;
    public UpAllResFragment hotFragment;
    public UpAllResFragment latestFragment;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        defaultFragment = createFragment(-1);
        // replace removes anything already in the container. commitAllowingStateLoss avoids an
        // exception if the host's state has already been saved.
        hostFragment.getChildFragmentManager().beginTransaction()
                .replace(R.id.idFcvContent, defaultFragment)
                .commitAllowingStateLoss();

        // Global debouncing shares one debounce window across the three tabs, so rapid taps on
        // different tabs are also dropped.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.defaultTab, binding.hotTab, binding.latestTab}, view -> onSortClick(view));
    }


    private void onSortClick(View view) {
        // Skips any transaction while the host activity is missing or shutting down.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        } else {
            // The first argument is the tab to select. switchTab branches on its id, so the tab
            // views must carry these same three ids.
            switch (view.getId()) {
                case R.id.idTvDefault:
                    switchTab(binding.defaultTab, binding.hotTab, binding.latestTab);
                    break;
                case R.id.idTvHot:
                    switchTab(binding.hotTab, binding.defaultTab, binding.latestTab);
                    break;
                case R.id.idTvLatest:
                    switchTab(binding.latestTab, binding.defaultTab, binding.hotTab);
                    break;
                default:
                    break;
            }
        }
    }

    public final void switchTab(CheckedTextView selectCheckBox, CheckedTextView cancelCheckBox01, CheckedTextView cancelCheckBox02) {
        // Tapping the tab that is already current does nothing: no bus post and no transaction.
        if (selectCheckBox.isChecked()) {
            return;
        }

        // Posted with true on every real tab change, before the fragments are switched.
        BusUtils.post("up_res_hide_del_tag", true);
        FragmentManager fragmentManager = hostFragment.getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (selectCheckBox.getId() == R.id.idTvDefault) {
            if (null == defaultFragment) {
                defaultFragment = createFragment(-1);
            }
            transaction.show(defaultFragment);
            if (null != hotFragment) {
                transaction.hide(hotFragment);
            }
            if (null != latestFragment) {
                transaction.hide(latestFragment);
            }
        } else if (selectCheckBox.getId() == R.id.idTvHot) {
            if (null == hotFragment) {
                // On the first visit the fragment is added on top of the default in the same
                // container. Later visits only show it.
                hotFragment = createFragment(1);
                transaction.add(R.id.idFcvContent, hotFragment);
            } else {
                transaction.show(hotFragment);
            }
            if (null != defaultFragment) {
                transaction.hide(defaultFragment);
            }
            if (null != latestFragment) {
                transaction.hide(latestFragment);
            }
        } else if (selectCheckBox.getId() == R.id.idTvLatest) {
            if (null == latestFragment) {
                latestFragment = createFragment(5);
                transaction.add(R.id.idFcvContent, latestFragment);
            } else {
                transaction.show(latestFragment);
            }
            if (null != defaultFragment) {
                transaction.hide(defaultFragment);
            }
            if (null != hotFragment) {
                transaction.hide(hotFragment);
            }
        }
        // Keeps exactly one tab checked, which the three methods below depend on.
        selectCheckBox.setChecked(true);
        cancelCheckBox01.setChecked(false);
        cancelCheckBox02.setChecked(false);
        // Commits synchronously, so the visible fragment has changed by the time this method
        // returns.
        transaction.commitNowAllowingStateLoss();
    }

    public List<UpResInfo> getSelectedResList() {
        // Returns a new empty list when the checked tab's fragment is still null or no tab is
        // checked. For example, with the hot tab checked and hotFragment null, the else-if chain
        // ends and the empty list is returned.
        if (binding.defaultTab.isChecked()) {
            if (defaultFragment != null) {
                return defaultFragment.getUpResList();
            }
        } else if (binding.hotTab.isChecked()) {
            if (hotFragment != null) {
                return hotFragment.getUpResList();
            }
        } else if (binding.latestTab.isChecked()) {
            if (latestFragment != null) {
                return latestFragment.getUpResList();
            }
        }
        return new ArrayList<>();
    }

    /**
     * For example, createFragment(1) yields a fragment whose arguments are {"up_res_status": 1}.
     */
    public final UpAllResFragment createFragment(int type) {
        UpAllResFragment fragment = new UpAllResFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("up_res_status", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_all_home;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    /**
     * Always removes the items from the default list, and also from the current list when that is
     * hot or latest. With the default tab checked, only the default list changes and the other two
     * keep their items.
     */
    public void updateResList(List<UpResInfo> upResInfoList) {
        if (binding.hotTab.isChecked()) {
            if (null != hotFragment) {
                hotFragment.removeUpResList(upResInfoList);
            }
        } else if (binding.latestTab.isChecked()) {
            if (null != latestFragment) {
                latestFragment.removeUpResList(upResInfoList);
            }
        }
        if (null != defaultFragment) {
            defaultFragment.removeUpResList(upResInfoList);
        }
    }

    /**
     * Follows the same pattern as updateResList: the default list always refreshes, and the hot or
     * latest list refreshes too only when its tab is checked.
     */
    public void refreshData() {
        if (binding.hotTab.isChecked()) {
            if (null != hotFragment) {
                hotFragment.refreshData();
            }
        } else if (binding.latestTab.isChecked()) {
            if (null != latestFragment) {
                latestFragment.refreshData();
            }
        }
        if (null != defaultFragment) {
            defaultFragment.refreshData();
        }
    }
}
