/*
 * Hosts the video post editor: an optional draft id from the launching intent is stored in the
 * view model, then handed as the "remark_id" argument to a PostsVideoPublishFragment added to the
 * content container. The toolbar publish button only forwards to the fragment's onSubmitPost, so
 * submission logic lives in the fragment. Back presses, from the toolbar icon or the system, are
 * swallowed while the fragment reports its toolbar visible. initView reads the draft id that
 * onCreate2 stored, so it relies on onCreate2 having run first.
 */
package com.mitanor.market.ui.activity.community;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityPostsVideoEditBinding;
import com.mitanor.market.ui.fragment.community.PostsVideoPublishFragment;
import com.mitanor.market.viewmodel.activity.community.PostsVideoPublishVM;
import com.gyf.immersionbar.ImmersionBar;

/**
 * @Description: 视频编辑界面
 */
public class PostsVideoEditActivity extends BaseActivity<ActivityPostsVideoEditBinding, PostsVideoPublishVM> {

    public PostsVideoPublishFragment publishFragment;

    @Override
    public int getTitleId() {
        return 139;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        final Intent extras = getIntent();
        // The draft id is only written when the extra is present; otherwise the view model keeps
        // whatever value it already holds, and that value is still passed to the fragment.
        if (extras != null && extras.hasExtra("remark_id")) {
            final int activityId = extras.getIntExtra("remark_id", 0);
            viewModel.getDraftId().set(activityId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_posts_video_edit;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar defaultImmersionBar = ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .keyboardEnable(true);
        defaultImmersionBar.init();
        setupToolbarWithTitle(binding.toolbar, "视频编辑", R.drawable.ic_title_back);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // 视频发布界面
        publishFragment = new PostsVideoPublishFragment();
        final Bundle extras = new Bundle();
        // The fragment gets the id through its arguments bundle rather than from the view model,
        // under the same "remark_id" key used by the intent.
        extras.putInt("remark_id", viewModel.getDraftId().get());
        publishFragment.setArguments(extras);
        // commitAllowingStateLoss lets the add go through even after the activity state was saved,
        // at the cost of the transaction possibly not being restored.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.idFcvContent, publishFragment)
                .commitAllowingStateLoss();

        ClickUtils.applyGlobalDebouncing(new View[]{binding.tvPublish}, this::onPublishClick);

    }

    @Override
    public void onBackPressed() {
        // While the fragment's toolbar is visible, back is consumed here and the activity stays
        // open; otherwise normal back handling finishes it.
        if (publishFragment != null) {
            if (publishFragment.isToolbarVisible()) {
                return;
            }
        }
        super.onBackPressed();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onPublishClick(View view) {
        // publishFragment is null until initView runs, so an early click does nothing.
        if (publishFragment != null) {
            publishFragment.onSubmitPost();
        }
    }
}
