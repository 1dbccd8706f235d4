/*
 * Hosts two checked tabs that each swap a similarity list child into the idFcvContent container of
 * the host fragment's child manager. onCreate2 reads upResId and packageName, and
 * createChildFragment passes them to each child with a type: 2 for the hot tab and 1 for the
 * latest tab. onViewReady adds the type 2 child first. switchTab does nothing when the tapped tab
 * is already checked; otherwise it replaces the child and flips both check states.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentUpResSimilarityBinding;

import viewmodel.BaseVM;

public class UpResSimilarityFragment extends BaseFragment<FragmentUpResSimilarityBinding, BaseVM<?>> {

    /**
     * Stays 0 and null when the fragment has no arguments.
     */
    public int upResId;
    public String packageName;

    private void onTypeClick(View v) {
        // Clicks that arrive while the activity is gone or closing are dropped.
        if (activity == null || activity.isDestroyed() || activity.isFinishing())
            return;
        switch (v.getId()) {
            case R.id.idTvHot:
                switchTab(binding.tvHot, binding.tvLatest, 2);
                break;
            case R.id.idTvLatest:
                switchTab(binding.tvLatest, binding.tvHot, 1);
                break;
        }
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            upResId = bundle.getInt("upResId");
            packageName = bundle.getString("packageName");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        // commitAllowingStateLoss does not throw after state is saved, but the transaction can
        // then be lost.
        hostFragment.getChildFragmentManager().beginTransaction()
                .replace(R.id.idFcvContent, createChildFragment(upResId, 2))
                .commitAllowingStateLoss();
        // Global debouncing shares one window across both tabs, so a quick tap on the second one
        // is ignored.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.tvHot, binding.tvLatest}, v -> onTypeClick(v));
    }

    public final void switchTab(CheckedTextView selectedCheckBox, CheckedTextView unSelectedCheckBox, int type) {
        // Skipping an already checked tab avoids rebuilding the child and reloading its list.
        if (selectedCheckBox.isChecked()) return;
        FragmentTransaction transaction = hostFragment.getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.idFcvContent, createChildFragment(upResId, type));
        selectedCheckBox.setChecked(true);
        unSelectedCheckBox.setChecked(false);
        // commitNow runs the replace synchronously, after both check states are updated.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * The upResId parameter shadows the field, while packageName always comes from the field.
     * Example: upResId 7 and type 1 give arguments Type 1, upResId 7 and the stored package name.
     */
    public final UpResSimilarityChildListFragment createChildFragment(int upResId, int type) {
        UpResSimilarityChildListFragment upResSimilarityChildListFragment = new UpResSimilarityChildListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        bundle.putInt("upResId", upResId);
        bundle.putString("packageName", packageName);
        upResSimilarityChildListFragment.setArguments(bundle);
        return upResSimilarityChildListFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_res_similarity;
    }

    @Override
    public int getTitleId() {
        return -1;
    }
}
