/*
 * Lets the user search for a topic and pick one, returning it to the calling screen as an activity
 * result. Typing two or more characters shows a single reused result fragment in place of four
 * lazily created tab pages. Shorter text brings the tabs back. A chosen topic arrives as a
 * BusUtils event tagged "selectTopicTag". Topics with a non-positive id are first resolved by
 * title through the view model, then the activity finishes with RESULT_OK and a "topic_info"
 * extra. Every child fragment's arguments carry the source_type taken from the launching intent.
 */
package com.mitanor.market.ui.activity.community;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityTopicSearchPublishBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.fragment.community.TopicSearchHomeFragment;
import com.mitanor.market.ui.fragment.community.TopicSearchResultFragment;
import com.mitanor.market.viewmodel.activity.community.TopicSearchVM;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

public class TopicSearchPublishActivity extends BaseActivity<ActivityTopicSearchPublishBinding, TopicSearchVM> {
    /**
     * Stays 0 when there is no intent or it lacks the "source_type" extra; copied into every
     * fragment's arguments built here.
     */
    public int sourceType;
    /**
     * Null until the first query of at least two characters, then kept and reused for later
     * queries.
     */
    public TopicSearchResultFragment searchResultFragment;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 0x000000BE;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            sourceType = intent.getIntExtra("source_type", 0);
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                String inputStr = editable.toString();
                // Empty text only swaps the icon back to search and leaves the results and tab
                // visibility as they are; non-empty text turns the search icon into a close button
                // handled by clearSearchText.
                if (TextUtils.isEmpty(inputStr)) {
                    binding.ivSearch.setImageResource(R.drawable.ic_topic_search);
                } else {
                    binding.ivSearch.setImageResource(R.drawable.ic_dialog_close);
                    // Example: "a" keeps the tabs shown and the results hidden; "ab" shows the
                    // results.
                    if (inputStr.length() >= 2) {
                        // On the first query the text travels in the "search_edit_key" argument
                        // and the fragment is added to idFcvContent. Later queries call search()
                        // and show() on the same instance. commitNowAllowingStateLoss runs the
                        // transaction synchronously and does not throw if state was already saved.
                        if (searchResultFragment == null) {
                            searchResultFragment = new TopicSearchResultFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("search_edit_key", inputStr);
                            bundle.putInt("source_type", sourceType);
                            searchResultFragment.setArguments(bundle);
                            getSupportFragmentManager().beginTransaction().add(R.id.idFcvContent, searchResultFragment).commitNowAllowingStateLoss();
                        } else {
                            searchResultFragment.search(inputStr);
                            getSupportFragmentManager().beginTransaction().show(searchResultFragment).commitNowAllowingStateLoss();
                        }
                        // While results show, the tab strip and pager become INVISIBLE, keeping
                        // their layout space. Under two characters the results container becomes
                        // GONE instead.
                        binding.fcvContent.setVisibility(View.VISIBLE);
                        binding.sivTitle.setVisibility(View.INVISIBLE);
                        binding.vpContent.setVisibility(View.INVISIBLE);
                    } else {
                        binding.fcvContent.setVisibility(View.GONE);
                        binding.sivTitle.setVisibility(View.VISIBLE);
                        binding.vpContent.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        List<String> tabNames = new ArrayList<>();
        tabNames.add("最近");
        tabNames.add("话题");
        tabNames.add("游戏");
        tabNames.add("机型");
        List<Fragment> fragments = new ArrayList<>();
        // Index i becomes the page's "Type" argument, so types 0 to 3 follow the tab-name order.
        for (int i = 0; i < tabNames.size(); i++) {
            fragments.add(createHomeFragment(i));
        }
        binding.sivTitle.setOnTransitionListener(new TransitionTabListener().setColors(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6)).setSizes(16.0f, 14.0f));
        binding.sivTitle.setScrollBar(new TextWidthDrawableBar(appContext, binding.sivTitle, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0f), 1.2f));//静态设置Indicator的滚动条
        // A limit equal to the tab count (4) keeps every page alive once created, so switching
        // tabs does not recreate them.
        binding.vpContent.setOffscreenPageLimit(tabNames.size());
        com.shizhefei.view.indicator.IndicatorViewPager indicatorViewPager
                = new com.shizhefei.view.indicator.IndicatorViewPager(binding.sivTitle, binding.vpContent);
        indicatorViewPager.setOnIndicatorPageChangeListener((previousPosition, currentPosition) -> onPageChanged(previousPosition, currentPosition));
        indicatorViewPager.setAdapter(new PaddedTabAdapter(hostActivity.getSupportFragmentManager(), fragments, tabNames));
        // ivSearch doubles as the clear button; global debouncing drops rapid repeated clicks.
        ClickUtils.applyGlobalDebouncing(binding.ivSearch, view -> clearSearchText(view));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_search_publish;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(this.binding.toolbar).
                statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2f)
                .keyboardEnable(true).init();
        setupToolbarWithTitle(this.binding.toolbar, "", R.drawable.ic_title_back);
    }

    /**
     * ProxyLazyFragment.lazy defers creating the TopicSearchHomeFragment; the "Type" and
     * "source_type" arguments are handed to it when it is built.
     */
    public final ProxyLazyFragment createHomeFragment(int Type) {
        Bundle i = new Bundle();
        i.putInt("Type", Type);
        i.putInt("source_type", sourceType);
        return ProxyLazyFragment.lazy(TopicSearchHomeFragment.class, i);
    }

    /**
     * Receives the previous and current page indices from the indicator and does nothing with
     * them.
     */
    public static void onPageChanged(int position, int state) {
    }

    private void clearSearchText(View view) {
        // Clicking while the text is empty does nothing. Clearing fires afterTextChanged with
        // empty text, which resets only the icon, so the visibility is restored here.
        String inputStr = binding.etSearch.getText().toString();
        if (!TextUtils.isEmpty(inputStr)) {
            binding.etSearch.setText("");
            binding.fcvContent.setVisibility(View.GONE);
            binding.sivTitle.setVisibility(View.VISIBLE);
            binding.vpContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread for every event posted with the tag "selectTopicTag".
     */
    @BusUtils.Bus(tag = "selectTopicTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void selectTopic(TopicInfo topicInfo) {
        // A non-positive id is looked up by title through the view model, whose callback then
        // finishes with the info it found; a positive id finishes immediately.
        if (topicInfo.getId() <= 0) {
            viewModel.searchTopic(topicInfo.getTitle(), info -> finishWithTopic(info));
        } else {
            finishWithTopic(topicInfo);
        }
    }

    /**
     * The result intent holds the topic under "topic_info"; the activity closes right after
     * setting it.
     */
    public final void finishWithTopic(TopicInfo topicInfo) {
        Intent intent = new Intent();
        intent.putExtra("topic_info", topicInfo);
        hostActivity.setResult(RESULT_OK, intent);
        hostActivity.finish();
    }
}
