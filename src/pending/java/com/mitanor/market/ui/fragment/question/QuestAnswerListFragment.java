/*
 * Hosts a question tab and an answer tab for one app in a single container, switching between them
 * with a radio group. The appId read from the arguments in onCreate2 is copied into each child's
 * arguments, so it has to be set before any child is created. The question list is added when the
 * view is ready. The answer list is created the first time its tab is chosen, and after that each
 * switch shows one list and hides the other. Each switch posts "quest_add_is_show_tag" with
 * whether the question tab is active. Child transactions go through hostFragment's child fragment
 * manager, not this fragment's.
 */
package com.mitanor.market.ui.fragment.question;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentQuestAnswerListBinding;
import com.mitanor.market.ui.activity.question.MyQuestAnswerListActivity;
import com.mitanor.market.viewmodel.activity.question.QuestAnswerListVM;

import app.storage2.SpUtils;

import helper.IntentHelper;

import login.LoginManager;

public class QuestAnswerListFragment extends BaseFragment<FragmentQuestAnswerListBinding, QuestAnswerListVM> {
    /**
     * Null until the answer tab is first selected; it is reused after that.
     */
    public AllAnswerListFragment answerFragment;
    public AllQuestListFragment questFragment;
    /**
     * Stays 0 when the arguments carry no "appId" key, and 0 is then passed on to the children.
     */
    public int appId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quest_answer_list;
    }

    @Override
    public int getTitleId() {
        return 109;
    }

    @Override
    public void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("appId")) {
                appId = arguments.getInt("appId", 0);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        ClickUtils.applySingleDebouncing(binding.tvMyAnswer, v -> onMyAnswersClick(v));

        // The question list is created and committed synchronously, so it is attached before the
        // tab listener can fire; the state-loss variant lets the commit go through even after the
        // host's state has been saved.
        createQuestFragment();
        FragmentTransaction ft = hostFragment.getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.anim_fragment_slide_left_in, R.anim.anim_fragment_slide_right_out,
                        R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_left_out)
                .add(R.id.idFlContent, questFragment).commitNowAllowingStateLoss();

        binding.rgQuestAnswer.setOnCheckedChangeListener((group, checkedId) -> onTabChanged(group, checkedId));
    }

    private static void onMyAnswersClick(View v) {
        // Login is decided from the stored "userInfo" string: a null or empty value opens login,
        // and anything else opens the user's own question-and-answer list.
        if (TextUtils.isEmpty(SpUtils.getInstance().getString("userInfo"))) {
            LoginManager.getInstance().startLogin();
        } else {
            IntentHelper.startActivity(MyQuestAnswerListActivity.class);
        }
    }

    private void onTabChanged(RadioGroup group, int checkedId) {
        FragmentTransaction ft = hostFragment.getChildFragmentManager().beginTransaction();
        // Any checked id other than the answer button counts as the question tab. The two branches
        // use mirrored slide animations, so the direction follows the tab being opened.
        if (checkedId != R.id.idRbAnswer) {
            BusUtils.post("quest_add_is_show_tag", true);
            ft.setCustomAnimations(R.anim.anim_fragment_slide_left_in, R.anim.anim_fragment_slide_right_out,
                    R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_left_out);
            if (questFragment == null) {
                // This path only adds a newly created question list and does not hide the answer
                // list.
                createQuestFragment();
                ft.add(R.id.idFlContent, questFragment).commitNowAllowingStateLoss();
            } else {
                ft.show(questFragment);
                if (answerFragment != null) {//Only Show Quest
                    ft.hide(answerFragment);
                }
                ft.commitNowAllowingStateLoss();
            }
        } else {
            BusUtils.post("quest_add_is_show_tag", false);
            ft.setCustomAnimations(R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_left_out,
                    R.anim.anim_fragment_slide_left_in, R.anim.anim_fragment_slide_right_out);
            if (answerFragment == null) {
                // The answer list is created lazily with the same appId, and the question list is
                // hidden in the same transaction.
                answerFragment = new AllAnswerListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("appId", appId);
                answerFragment.setArguments(bundle);
                ft.add(R.id.idFlContent, answerFragment);
                if (questFragment != null) {
                    ft.hide(questFragment);
                }
                ft.commitNowAllowingStateLoss();
            } else {
                ft.show(answerFragment);
                if (questFragment != null) {
                    ft.hide(questFragment);
                }
                ft.commitNowAllowingStateLoss();
            }
        }
    }

    public final void createQuestFragment() {
        questFragment = new AllQuestListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("appId", appId);
        questFragment.setArguments(bundle);
    }

    public boolean isAnswerChecked() {
        // Reads the radio button directly, so it is valid only while the binding exists.
        return binding.rbAnswer.isChecked();
    }
}
