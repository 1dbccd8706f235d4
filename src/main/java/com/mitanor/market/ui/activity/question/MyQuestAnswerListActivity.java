/*
 * Shows a screen with three lazily created tabs: the user's questions, the user's answers and
 * favorited questions. initData runs the base setup and then setupTabs. setupTabs loads the tab
 * titles from a string array into the view model, builds the fragment list, and hands both to
 * TablayoutViewpagerPart, which draws the tabs and pager inside rootLayout.
 */
package com.mitanor.market.ui.activity.question;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMyQuestAnswerListBinding;
import com.mitanor.market.ui.fragment.question.MyAnswerListFragment;
import com.mitanor.market.ui.fragment.question.MyQuestListFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.question.MyQuestAnswerListVM;
import com.shizhefei.fragment.ProxyLazyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的问答
 */
public class MyQuestAnswerListActivity extends BaseActivity<ActivityMyQuestAnswerListBinding, MyQuestAnswerListVM> {
    public TablayoutViewpagerPart tabViewpagerPart;
    public List<Fragment> fragments = new ArrayList<>();

    @SuppressLint("DefaultLocale")
    public final void setupTabs() {
        // Titles go into the view model, which is passed to the part below along with the
        // fragments.
        viewModel.loadTitlesFromArray(R.array.str_my_quest_answer);
        fragments.add(ProxyLazyFragment.lazy(MyQuestListFragment.class));// 我的提问
        fragments.add(ProxyLazyFragment.lazy(MyAnswerListFragment.class));// 我的回答
        Bundle b7 = new Bundle();
        // Flag value 1 is the only thing that makes this third tab differ from the first, since
        // both use MyQuestListFragment.
        b7.putInt("app_question_fav", 1);
        fragments.add(ProxyLazyFragment.lazy(MyQuestListFragment.class, b7));// 收藏的提问
        // setupTabs appends to fragments on every call, so it must run only once per activity or
        // the tabs would be duplicated.
        tabViewpagerPart = new TablayoutViewpagerPart(appContext, hostActivity, viewModel).setFragments(fragments);
        tabViewpagerPart.createView(binding.rootLayout, true);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initData() {
        super.initData();
        setupTabs();
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.toolbarBinding.toolbar, "我的问答", R.drawable.ic_title_back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_quest_answer_list;
    }

    @Override
    public int getTitleId() {
        return 92;
    }
}
