/*
 * Topic search screen. A home fragment is shown first; typing two or more characters adds or
 * refreshes a result fragment in the same container and hides the home one. The search icon
 * doubles as a clear button, and its image switches depending on whether the box has text. A topic
 * posted on the "selectTopicTag" bus event is returned to the caller as the activity result.
 */
package com.mitanor.market.ui.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityTopicSearchBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.fragment.community.TopicSearchHomeFragment;
import com.mitanor.market.ui.fragment.community.TopicSearchResultFragment;
import com.mitanor.market.viewmodel.activity.community.TopicSearchVM;
import com.gyf.immersionbar.ImmersionBar;

public class TopicSearchActivity extends BaseActivity<ActivityTopicSearchBinding, TopicSearchVM> {
    /**
     * Created once in initView and never replaced, so the show and hide calls below always have
     * it.
     */
    public TopicSearchHomeFragment homeFragment;
    /**
     * Null until the keyword first reaches two characters, then reused for every later search.
     */
    public TopicSearchResultFragment resultFragment;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2f).keyboardEnable(true).init();
        setupDarkToolbar(binding.toolbar, "", R.drawable.ic_title_back);
    }

    @Override
    public int getTitleId() {
        return 190;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_search;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.clRoot, R.id.idTl);
        homeFragment = new TopicSearchHomeFragment();
        // commitAllowingStateLoss avoids an exception if state was already saved.
        getSupportFragmentManager().beginTransaction().add(R.id.idFcvContent, homeFragment).commitAllowingStateLoss();

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                if (!TextUtils.isEmpty(keyword)) {
                    // Any text turns the icon into a close sign; empty text falls through to the
                    // search icon at the end.
                    binding.ivSearch.setImageResource(R.drawable.ic_dialog_close);
                    // 搜索关键词大于1填展示搜索结果定片段
                    if (keyword.length() >= 2) {
                        // 搜索结果片段为空
                        if (resultFragment == null) {
                            resultFragment = new TopicSearchResultFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("search_edit_key", keyword);
                            resultFragment.setArguments(bundle);
                            FragmentTransaction transaction = getSupportFragmentManager()
                                    .beginTransaction().add(R.id.idFcvContent, resultFragment);
                            if (homeFragment != null) {
                                transaction.hide(homeFragment);
                            }
                            // commitNow applies the change at once, so resultFragment is already
                            // added when the next keystroke reuses it.
                            transaction.commitNowAllowingStateLoss();
                        } else {
                            resultFragment.search(keyword);
                            getSupportFragmentManager().beginTransaction().show(resultFragment).hide(homeFragment).commitNowAllowingStateLoss();
                        }
                    } else {
                        // 搜索结果不为空，隐藏
                        if (resultFragment != null) {
                            // With one character left, home is shown again while the result
                            // fragment stays added for reuse.
                            getSupportFragmentManager().beginTransaction()
                                    .show(homeFragment).hide(resultFragment).commitNowAllowingStateLoss();
                        }
                    }
                    return;
                }
                binding.ivSearch.setImageResource(R.drawable.ic_topic_search);
            }
        });

        // Global debouncing shares one time window among every view using it, so a second quick
        // click is ignored.
        ClickUtils.applyGlobalDebouncing(binding.ivSearch, this::onClearClicked);
    }

    // 点击清除按钮
    private void onClearClicked(View v) {
        // Clearing with empty text does nothing; setText("") also fires the watcher, which resets
        // the icon.
        if (!TextUtils.isEmpty(binding.etSearch.getText().toString())) {
            binding.etSearch.setText("");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().show(homeFragment);
            if (resultFragment != null) {
                transaction.hide(resultFragment);
            }
            transaction.commitNowAllowingStateLoss();
        }
    }

    @BusUtils.Bus(tag = "selectTopicTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void selectTopic(TopicInfo topicInfo) {
        // With an id of zero or less, the topic is looked up by title through the view model, and
        // the topic passed to the callback is returned instead.
        if (topicInfo.getId() <= 0) {
            viewModel.searchTopic(topicInfo.getTitle(), topic -> {
                finishWithTopic(topic);
            });
        } else {
            finishWithTopic(topicInfo);
        }
    }

    public final void finishWithTopic(TopicInfo topicInfo) {
        Intent intent = new Intent();
        intent.putExtra("topic_info", topicInfo);
        // The result is set on hostActivity before it finishes, so the caller receives the topic
        // under "topic_info" with RESULT_OK.
        hostActivity.setResult(Activity.RESULT_OK, intent);
        hostActivity.finish();
    }
}
