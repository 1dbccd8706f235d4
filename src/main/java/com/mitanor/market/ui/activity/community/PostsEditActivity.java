/*
 * Hosts the editor for a community post and picks the text or the rich editor fragment from the
 * launching intent. onCreate2 copies the intent's id and type into the view model, and onViewReady
 * then reads the type to add one fragment and keep it in the matching field. The publish button,
 * the back key and the toolbar's back arrow all branch on that same stored type, so each acts on
 * the fragment that was created.
 */
package com.mitanor.market.ui.activity.community;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityPostsEditBinding;
import com.mitanor.market.ui.fragment.community.PostsRichPublishFragment;
import com.mitanor.market.ui.fragment.community.PostsTextPublishFragment;
import com.mitanor.market.viewmodel.activity.community.PostsEditVM;
import com.gyf.immersionbar.ImmersionBar;

/**
 * <p>
 * 描述：编辑动态的FA公共的activity
 * <p>
 */
public class PostsEditActivity extends BaseActivity<ActivityPostsEditBinding, PostsEditVM> {

    public PostsTextPublishFragment textFragment;
    public PostsRichPublishFragment richFragment;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing "remark_id" extra becomes 0 and is handed on unchanged to the fragment's
            // arguments.
            viewModel.getEditCount().set(intent.getIntExtra("remark_id", 0));
            // A missing "remark_type" extra defaults to 1, so a bare intent opens the text editor.
            viewModel.getEditStep().set(intent.getIntExtra("remark_type", 1));
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onViewReady() {
        super.onViewReady();
        // Type 1 selects the text editor; any other value, such as 2 or 0, selects the rich
        // editor.
        if (viewModel.getEditStep().get() == 1) {
            textFragment = new PostsTextPublishFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("remark_id", viewModel.getEditCount().get());
            textFragment.setArguments(bundle);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.idFcvContent, textFragment)
                    .commitAllowingStateLoss();
        } else {
            richFragment = new PostsRichPublishFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("remark_id", viewModel.getEditCount().get());
            richFragment.setArguments(bundle);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.idFcvContent, richFragment)
                    .commitAllowingStateLoss();
        }
        // Debouncing stops rapid repeated taps from firing several publish calls.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.publishText}, v -> publishPost());
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();

        setupToolbarWithTitle(binding.toolbar, "动态编辑", R.drawable.ic_title_back);
        // The arrow goes through onBackPressed, so it follows the same fragment toolbar check as
        // the hardware back key.
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public int getTitleId() {
        return 136;
    }

    @Override
    public void onBackPressed() {
        // While the active fragment reports its toolbar as visible, back is consumed and the
        // activity stays open.
        if (viewModel.getEditStep().get() == 1) {
            if (textFragment != null && textFragment.isToolbarVisible()) {
                return;
            }
        } else {
            if (richFragment != null && richFragment.isToolbarVisible()) {
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Depends on onViewReady having already created the fragment that matches the current edit
     * step.
     */
    private void publishPost() {
        if (viewModel.getEditStep().get() == 1) {
            textFragment.publish();
        } else {
            richFragment.publishPost();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Glide is told to stop its requests for the host only when that activity is still alive.
        if (hostActivity != null && !hostActivity.isDestroyed()) {
            Glide.with(hostActivity).onDestroy();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_posts_edit;
    }
}
