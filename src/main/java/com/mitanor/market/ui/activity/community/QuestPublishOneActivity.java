/*
 * First step of asking a question: the user types a title, every change to the view model's search
 * content either starts a search for related posts or clears the results, and the results fill a
 * pull-to-refresh list whose rows open QuestDetailActivity. The Next button carries the typed
 * title and the optional topic from the intent on to QuestionPublishActivity and closes this
 * screen. srlCommonPart is created in initView but used in initData, so initData depends on
 * initView having run first.
 */
package com.mitanor.market.ui.activity.community;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityQuestPublishOneBinding;
import com.mitanor.market.databinding.ItemRvAppQuestOneBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.community.QuestPublishOneVM;

import viewmodel.BaseVM;

/**
 * @Description: 提问第一步，输入标题并展示相关问题
 */
public class QuestPublishOneActivity extends BaseActivity<ActivityQuestPublishOneBinding, QuestPublishOneVM> {
    /**
     * Topic passed in by the caller; stays null when the intent has no "topic_info" extra.
     */
    public TopicInfo topicInfo;
    public SrlCommonPart srlCommonPart;


    @Override
    public int getTitleId() {
        // Binding the view model here is a side effect of the base class asking for the title id;
        // it gives the refresh include its view model.
        binding.setSrlCommonVM(viewModel);
        return 142;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        final Intent extras = getIntent();
        if (extras != null && extras.hasExtra("topic_info")) {
            topicInfo = extras.getParcelableExtra("topic_info");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quest_publish_one;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initData() {
        super.initData();
        // recyclerview
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        // The adapter reads straight from viewModel.getItems(), so whatever searchPosts or
        // clearResults puts into that list is what the rows show.
        srlCommonPart.setMult(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppQuestOneBinding, BaseVM, CommunityPosts>(R.layout.item_rv_app_quest_one, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvAppQuestOneBinding> holder, CommunityPosts questionBean, int position) {
                        super.onBindItemView(holder, questionBean, position);
                        // 点击打开详情
                        ClickUtils.applySingleDebouncing(new View[]{holder.getBinding().clRoot}, view -> {
                            final Bundle bundle = new Bundle();
                            bundle.putInt("app_question_id", questionBean.getId());
                            ActivityNavigator.startActivity(bundle, QuestDetailActivity.class);
                        });
                    }
                })
                .attachBinding(binding.includeSrlCommon);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        setupToolbarWithTitle(binding.toolbar, "提问", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        // Ties the bottom of the refresh layout to the bottom of idSBottom so the list ends where
        // that view ends.
        constrainWithConfigurer(binding.clRoot, R.id.idSrl, R.id.idSBottom, 3,
                set -> set.connect(R.id.idSrl, ConstraintSet.BOTTOM, R.id.idSBottom, ConstraintSet.BOTTOM));
        ClickUtils.applyGlobalDebouncing(binding.tvNext, this::onNextClick);
        // The callback fires on every set of the search field, so each typed change can start a
        // new search; an empty or null value clears the results instead of searching.
        viewModel.getSearchContent().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The cast holds because sender is always the search-content field this callback
                // is registered on.
                String searchKey = ((ObservableField<String>) sender).get();
                if (!TextUtils.isEmpty(searchKey)) {
                    showLoading();
                    viewModel.searchPosts(searchKey);
                } else {
                    viewModel.clearResults();
                }
            }
        });

        srlCommonPart = new SrlCommonPart(appContext, hostActivity, viewModel);
        // Footer texts are customised only when the refresh layout has a footer; without one these
        // settings are skipped.
        BfClassicsFooter footer = (BfClassicsFooter) binding.includeSrlCommon.srlRefresh.getRefreshFooter();
        if (footer != null) {
            footer.setTextNothing("暂无其它相关问题");
            footer.setTextSizeTitle(14.0f);
            footer.setAccentColorId(R.color.black_9);
        }
    }

    private void onNextClick(View view) {
        // A hidden Next button does nothing, even if a click is still delivered.
        if (view.getVisibility() == View.GONE) return;
        Bundle bundle = new Bundle();
        String searchContent = viewModel.getSearchContent().get();
        // An empty title is left out of the bundle rather than sent as an empty string, and the
        // topic is only forwarded when one was received.
        if (!TextUtils.isEmpty(searchContent)) {
            bundle.putString("app_question_title", searchContent);
        }
        if (topicInfo != null) {
            bundle.putParcelable("topic_info", topicInfo);
        }
        ActivityNavigator.startActivity(bundle, QuestionPublishActivity.class);
        // Finishing here keeps this first step out of the back stack, so back from the publish
        // screen does not return to it.
        finish();
    }

}
