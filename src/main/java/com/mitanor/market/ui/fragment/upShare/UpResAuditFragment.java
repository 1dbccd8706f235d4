/*
 * Hosts three audit-status tabs of uploaded resources in one container of the host fragment's
 * child fragment manager. Each tab is an UpAllResFragment whose arguments put 0, 1 or 2 under
 * "up_res_status", and each is created the first time it is needed. initView adds the status-0
 * fragment and then registers switchAuditTab on the radio group. switchAuditTab shows the selected
 * fragment and hides the other existing ones instead of replacing them, so each list keeps its
 * state. getCheckedResList and setCheckedResList both act on the fragment of the currently checked
 * radio button, falling back to the status-0 one for any other id.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentUpResAuditBinding;
import com.mitanor.market.repository.entry.UpResInfo;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
public class UpResAuditFragment extends BaseFragment<FragmentUpResAuditBinding, BaseVM<?>> {
    /**
     * Each of these stays null until its tab is first needed; once created it is reused and only
     * shown or hidden, never removed here.
     */
    public UpAllResFragment unauditedFragment;
    public UpAllResFragment auditPassedFragment;
    public UpAllResFragment auditFailedFragment;

    /**
     * Runs on every checked change of the radio group. Each branch commits with
     * commitNowAllowingStateLoss, so the fragment is already added or shown when the method
     * returns, and the commit does not throw if state was already saved.
     */
    private void switchAuditTab(RadioGroup group, int id) {
        FragmentTransaction ft = hostFragment.getChildFragmentManager().beginTransaction();
        // Posted with true before the switch, so it goes out whichever tab is picked.
        BusUtils.post("up_res_hide_del_tag", true);
        switch (id) {
            // The failed and passed tabs enter from the right, while the default branch enters
            // from the left, so going back to the first tab reverses the slide direction.
            case R.id.idRbAuditFailed -> {
                // 进场：从右侧进入；退场：向左滑出
                ft.setCustomAnimations(R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_left_out,
                        R.anim.anim_fragment_slide_left_in, R.anim.anim_fragment_slide_right_out);
                // On the first visit the fragment is added, which also runs the enter animation.
                // Later visits only show it, so the container never holds a second instance for
                // the same tab.
                if (auditFailedFragment == null) {
                    auditFailedFragment = new UpAllResFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("up_res_status", 2);
                    auditFailedFragment.setArguments(bundle);
                    ft.add(R.id.idFcvContent, auditFailedFragment);
                } else {
                    ft.show(auditFailedFragment);
                }
                if (unauditedFragment != null) {
                    ft.hide(unauditedFragment);
                }
                if (auditPassedFragment != null) {
                    ft.hide(auditPassedFragment);
                }
                ft.commitNowAllowingStateLoss();
            }
            case R.id.idRbAuditSuccess -> {
                // 进场：从右侧进入；退场：向左滑出
                ft.setCustomAnimations(R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_left_out,
                        R.anim.anim_fragment_slide_left_in, R.anim.anim_fragment_slide_right_out);
                if (auditPassedFragment == null) {
                    auditPassedFragment = new UpAllResFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("up_res_status", 1);
                    auditPassedFragment.setArguments(bundle);
                    ft.add(R.id.idFcvContent, auditPassedFragment);
                } else {
                    ft.show(auditPassedFragment);
                }
                if (unauditedFragment != null) {
                    ft.hide(unauditedFragment);
                }
                if (auditFailedFragment != null) {
                    ft.hide(auditFailedFragment);
                }
                ft.commitNowAllowingStateLoss();
            }
            // Reached for the unaudited button and for any other id, such as -1 when the group is
            // cleared and nothing is checked.
            default -> {
                // 进场：从左侧进入；退场：向右滑出
                ft.setCustomAnimations(R.anim.anim_fragment_slide_left_in, R.anim.anim_fragment_slide_right_out,
                        R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_left_out);
                // Normally false because initView already created this fragment. When it is null,
                // this path adds the fragment and commits without a hide step.
                if (unauditedFragment == null) {
                    unauditedFragment = new UpAllResFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("up_res_status", 0);
                    unauditedFragment.setArguments(bundle);
                    ft.add(R.id.idFcvContent, unauditedFragment)
                            .commitNowAllowingStateLoss();
                } else {
                    ft.show(unauditedFragment);
                    if (auditPassedFragment != null) {
                        ft.hide(auditPassedFragment);
                    }
                    if (auditFailedFragment != null) {
                        ft.hide(auditFailedFragment);
                    }
                    ft.commitNowAllowingStateLoss();
                }
            }
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();

        unauditedFragment = new UpAllResFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("up_res_status", 0);
        unauditedFragment.setArguments(bundle);
        // Added directly rather than through switchAuditTab, so no bus event is posted for the
        // initial tab.
        hostFragment.getChildFragmentManager().beginTransaction()
                // 进场：从左侧进入；退场：向右滑出
                .setCustomAnimations(R.anim.anim_fragment_slide_left_in, R.anim.anim_fragment_slide_right_out,
                        R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_left_out)
                .add(R.id.idFcvContent, unauditedFragment)
                .commitNowAllowingStateLoss();

        // Registered after the initial commit, so the status-0 fragment is already in the
        // container before any check change can arrive.
        binding.auditRadioGroup.setOnCheckedChangeListener(this::switchAuditTab);
    }

    @SuppressLint("NonConstantResourceId")
    public List<UpResInfo> getCheckedResList() {
        // This list is returned unchanged when the checked tab's fragment is null. Otherwise it is
        // replaced by whatever list object that fragment's getUpResList returns.
        List<UpResInfo> checkedResList = new ArrayList<>();
        switch (binding.auditRadioGroup.getCheckedRadioButtonId()) {
            case R.id.idRbAuditSuccess -> {
                if (auditPassedFragment != null) {
                    checkedResList = auditPassedFragment.getUpResList();
                }
            }
            case R.id.idRbAuditFailed -> {
                if (auditFailedFragment != null) {
                    checkedResList = auditFailedFragment.getUpResList();
                }
            }
            default -> {
                if (unauditedFragment != null) {
                    checkedResList = unauditedFragment.getUpResList();
                }
            }
        }
        return checkedResList;
    }

    @SuppressLint("NonConstantResourceId")
    public void setCheckedResList(List<UpResInfo> verResList) {
        // Hands verResList to removeUpResList on the checked tab's fragment; if that fragment is
        // null, nothing happens.
        switch (binding.auditRadioGroup.getCheckedRadioButtonId()) {
            case R.id.idRbAuditSuccess -> {
                if (auditPassedFragment != null) {
                    auditPassedFragment.removeUpResList(verResList);
                }
            }
            case R.id.idRbAuditFailed -> {
                if (auditFailedFragment != null) {
                    auditFailedFragment.removeUpResList(verResList);
                }
            }
            default -> {
                if (unauditedFragment != null) {
                    unauditedFragment.removeUpResList(verResList);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_res_audit;
    }

    @Override
    public int getTitleId() {
        return -1;
    }
}
