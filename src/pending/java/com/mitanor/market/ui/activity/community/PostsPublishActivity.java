/*
 * Hosts the post-publishing screen, which switches one container between a plain text editor
 * fragment and a rich editor fragment according to the view model's type: 1 selects text and 2
 * selects rich. onCreate2 reads the draft id, type and topic from the launching intent, and
 * initData then builds one argument bundle from them and adds the first editor. Tab clicks change
 * the type and either create the other editor or show it, hiding the current one, so each fragment
 * keeps its state once created. The publish button and back navigation go to whichever editor the
 * type selects.
 */
package com.mitanor.market.ui.activity.community;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityPostsPublishBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.fragment.community.PostsRichPublishFragment;
import com.mitanor.market.ui.fragment.community.PostsTextPublishFragment;
import com.mitanor.market.viewmodel.activity.community.PostsPublishVM;
import com.gyf.immersionbar.ImmersionBar;

public class PostsPublishActivity extends BaseActivity<ActivityPostsPublishBinding, PostsPublishVM> {
    /**
     * Each editor stays null until it is first shown; the show methods check for that before
     * creating or hiding.
     */
    public PostsTextPublishFragment textFragment;
    public PostsRichPublishFragment richFragment;
    public TopicInfo topicInfo;
    /**
     * Zero unless the intent carries sqliteId, and only values above 0 are passed on to the
     * editors.
     */
    public int sqliteId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_posts_publish;
    }

    @Override
    public int getTitleId() {
        // 130 is the same id the binding's setVariable accepts for the view model.
        return 130;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("sqliteId")) {
                sqliteId = intent.getIntExtra("sqliteId", 0);
            }
            // Without a Type extra the view model keeps its starting type, and initData adds an
            // editor only when that type is 1 or 2.
            if (intent.hasExtra("Type")) {
                viewModel.getType().set(intent.getIntExtra("Type", 1));
            }
            // May stay null, in which case initData leaves the topic out of the bundle.
            topicInfo = intent.getParcelableExtra("topic_info");
        }
    }

    @Override
    public void initImmersionBar() {
        // Pads the toolbar below the status bar and uses dark status bar icons only outside dark
        // mode; keyboardEnable lets the layout adjust for the soft keyboard.
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(!MyApp.getInstance().isDarkMode(), 0.2F).keyboardEnable(true).init();
        setupDarkToolbar(binding.toolbar, "", R.drawable.ic_title_back);
        // Sends the toolbar's back arrow through onBackPressed, so the current editor handles it
        // before the activity does.
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initData() {
        super.initData();
        // One bundle instance is shared. It becomes the first editor's arguments and is later
        // passed to showTextFragment or showRichFragment for the other editor.
        Bundle bundle = new Bundle();
        if (topicInfo != null) {
            bundle.putParcelable("topic_info", topicInfo);
        }
        // type 1 shows the plain text editor, type 2 the rich editor
        if (viewModel.getType().get() == 1) {
            textFragment = new PostsTextPublishFragment();
            if (sqliteId > 0) {
                bundle.putInt("sqliteId", sqliteId);
            }
            textFragment.setArguments(bundle);
            // commitAllowingStateLoss is applied asynchronously and does not throw if the activity
            // state was already saved.
            getSupportFragmentManager().beginTransaction().add(R.id.idFcvContent, textFragment).commitAllowingStateLoss();
        } else if (viewModel.getType().get() == 2) {
            richFragment = new PostsRichPublishFragment();
            if (sqliteId > 0) {
                bundle.putInt("sqliteId", sqliteId);
            }
            richFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.idFcvContent, richFragment).commitAllowingStateLoss();
        }
        // Debouncing drops rapid repeat taps on the two tabs and the publish button.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.textTab, binding.richTab, binding.publishText}, v -> {
            int id = v.getId();
            if (id == R.id.idCtvTitleRich) {
                // A tap on the tab already selected returns early, so a fragment transaction runs
                // only on a real switch.
                if (viewModel.getType().get() == 2) {
                    return;
                }
                viewModel.getType().set(2);
                showRichFragment(bundle);
            } else if (id == R.id.idTvPublish) {
                // Any type other than 1 is sent to the rich editor.
                if (viewModel.getType().get() == 1) {
                    textFragment.publish();
                } else {
                    richFragment.publish();
                }
            } else if (viewModel.getType().get() == 1) {
                return;
            } else {
                viewModel.getType().set(1);
                showTextFragment(bundle);
            }
        });
    }

    /**
     * Creates the text editor on first use and otherwise shows the existing one, hiding the rich
     * editor in both cases. commitNow applies the change before returning, so the visible fragment
     * matches the type at once.
     */
    public final void showTextFragment(Bundle bundle) {
        if (textFragment == null) {
            textFragment = new PostsTextPublishFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().add(R.id.idFcvContent, textFragment);
            // setArguments still comes before the commit, so the fragment has its arguments when
            // it is attached.
            textFragment.setArguments(bundle);
            if (richFragment != null) {
                transaction.hide(richFragment);
            }
            transaction.commitNowAllowingStateLoss();
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().show(textFragment);
            if (richFragment != null) {
                transaction.hide(richFragment);
            }
            transaction.commitNowAllowingStateLoss();
        }
    }

    /**
     * Mirrors showTextFragment for the rich editor and hides the text editor instead.
     */
    public final void showRichFragment(Bundle bundle) {
        if (richFragment == null) {
            richFragment = new PostsRichPublishFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().add(R.id.idFcvContent, richFragment);
            richFragment.setArguments(bundle);
            if (textFragment != null) {
                transaction.hide(textFragment);
            }
            transaction.commitNowAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(richFragment).hide(textFragment).commitNowAllowingStateLoss();
        }
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The current editor's onBackPressed returning true means it consumed the press; otherwise
        // the activity's default back handling runs. Any type other than 1 consults the rich
        // editor.
        if (viewModel.getType().get() == 1) {
            if (textFragment != null) {
                if(textFragment.onBackPressed()){
                    return;
                }
            }
        } else {
            if (richFragment != null) {
                if(richFragment.onBackPressed()){
                    return;
                }
            }
        }
        super.onBackPressed();
    }
}
