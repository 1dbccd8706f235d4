/*
 * Shows a personal space screen whose action button depends on whether a User was passed in the
 * launch intent, above three tabs that each hold a web view fragment. onCreate2 reads the optional
 * user extra, and initView then uses whether user is null to choose the button's width and text.
 * initView also loads the tab titles into the view model and hands the fragment list to
 * TablayoutViewpagerPart, which binds it to the tab pager.
 */
package com.mitanor.market.ui.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import c.e.a.b.b0;
import c.l.a.g_2;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityPersonalSpaceBinding;
import com.mitanor.market.ui.fragment.personalcenter.WebviewFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.personalcenter.PersonalSpaceVM;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import java.util.ArrayList;
import java.util.List;

public class PersonalSpaceActivity extends BaseActivity<ActivityPersonalSpaceBinding, PersonalSpaceVM> {

    /**
     * Stays null when the intent has no personal_space_user extra; initView treats null as the
     * case where the profile can be edited.
     */
    public User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_space;
    }

    @Override
    public int getTitleId() {
        return 86;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        // The hasExtra check leaves user null instead of reading an extra that is absent.
        if (intent != null && intent.hasExtra("personal_space_user")) {
            user = intent.getParcelableExtra("personal_space_user");
        }
    }

    @Override
    public void initTitleBar() {
        g_2 bar = g_2.b(this);
        bar.a(binding.toolbar);
        bar.w();
        setToolbar(binding.toolbar, "个人空间", -1);
    }

    @Override
    public void initView() {
        super.initView();
        // The edit label gets width 75 and the follow label gets 65, both passed through b0.a
        // before setWidth.
        binding.actionButton.setWidth(b0.a(user == null ? 75.0F : 65.0F));
        binding.actionButton.setText(user == null ? "编辑资料" : "+关注");
        // 标签页标题数组资源
        viewModel.loadTitlesFromArray(2130903101);

        // Three separate fragment instances are created because a Fragment can be attached only
        // once, and all three get identical arguments.
        List<Fragment> webviewFragments = new ArrayList<>();
        webviewFragments.add(createCommentFragment());
        webviewFragments.add(createCommentFragment());
        webviewFragments.add(createCommentFragment());

        new TablayoutViewpagerPart<>(appContext, hostActivity, (BaseTabVM) viewModel)
                .setFragments(webviewFragments)
                .bind(binding.tabViewpager, true);

    }

    /**
     * Each call returns a new fragment whose arguments hold the page URL under the key
     * webViewLoadUrl.
     */
    public final WebviewFragment createCommentFragment() {
        WebviewFragment commentFragment = new WebviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("webViewLoadUrl", "http://203.0.113.10:8080/apps/comment");
        commentFragment.setArguments(bundle);
        return commentFragment;
    }
}
