/*
 * Lets the user type a question title for one app, lists existing questions that match it, and
 * hands off to the question publish screen. Intent extras supply the app id, online type, name,
 * icon and watermark URL. Each change of the view model's title either starts a search for that
 * app or clears the list when the title is empty. Tapping a result opens its detail screen. The
 * publish button forwards the same extras plus the typed title to QuestionPublishActivity and
 * closes this screen.
 */
package com.mitanor.market.ui.activity.question;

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
import com.mitanor.market.repository.entry.question.QuestionBean;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.question.QuestPublishOneVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
import com.mitanor.market.utils.ActivityUtils;

public class QuestPublishOneActivity extends BaseActivity<ActivityQuestPublishOneBinding, QuestPublishOneVM> {
    /**
     * Created in initView and used by initData, so initView has to run before initData.
     */
    public SrlCommonPart srlCommonPart;

    /**
     * Both stay 0 when the matching intent extra is absent.
     */
    public int appId, onlineAppType;
    public String appName, appIcon, appWatermarkUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_quest_publish_one;
    }

    @Override
    public int getTitleId() {
        // Also binds the view model to the layout's SrlCommonVM variable, and the cast requires
        // QuestPublishOneVM to be a SrlCommonVM.
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        return 111;
    }

    @Override
    public void onCreate2(@Nullable Bundle bundle) {
        super.onCreate2(bundle);
        Intent intent = getIntent();
        if (intent != null) {
            // Each hasExtra check leaves the field at its default (0 or null) when the key is
            // missing, rather than overwriting it.
            if (intent.hasExtra("appId")) {
                appId = intent.getIntExtra("appId", 0);
            }
            if (intent.hasExtra("online_app_type")) {
                onlineAppType = intent.getIntExtra("online_app_type", 0);
            }
            if (intent.hasExtra("app_name")) {
                appName = intent.getStringExtra("app_name");
            }
            if (intent.hasExtra("app_icon")) {
                appIcon = intent.getStringExtra("app_icon");
            }
            if (intent.hasExtra("appWatermarkUrl")) {
                appWatermarkUrl = intent.getStringExtra("appWatermarkUrl");
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initData() {
        super.initData();
        binding.srlCommon.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        // Refresh is disabled, so the list only changes through search or clear calls. The adapter
        // is given viewModel.getItems(), so items the view model puts there are what the list
        // shows.
        srlCommonPart.setEnableRefresh(false).setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppQuestOneBinding, BaseVM, QuestionBean>(R.layout.item_rv_app_quest_one, viewModel.getItems(), true) {
            @Override
            public void bindItem(BaseBindingViewHolder<ItemRvAppQuestOneBinding> holder, QuestionBean questionBean, int position) {
                super.bindItem(holder, questionBean, position);
                // Single debouncing on the item root stops a quick double tap from opening the
                // same detail screen twice.
                ClickUtils.applySingleDebouncing(new View[]{holder.getBinding().itemLayout}, view -> {
                    Bundle bundle = new Bundle();
                    bundle.putLong("app_question_id", questionBean.getId());
                    bundle.putInt("appId", questionBean.getAppId());
                    ActivityUtils.startActivity(bundle, QuestDetailActivity.class);
                });
            }
        }).bind(binding.srlCommon);
    }

    @Override
    public void initView() {
        super.initView();
        // bindSrlToBottom is passed as the ConstraintSet callback that pins the list to idSBottom.
        adjustSrlCommentPosition(binding.rootLayout, R.id.idSrl, R.id.idSBottom, 3, QuestPublishOneActivity::bindSrlToBottom);
        ClickUtils.applyGlobalDebouncing(binding.publishView, view -> openQuestionPublish(view));
        viewModel.getTitle().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Assumes the title observable is an ObservableField<String>. This runs on every
                // change, and each non-empty value sends a new search scoped to appId.
                String keyword = ((ObservableField<String>) observable).get();
                if (!TextUtils.isEmpty(keyword)) {
                    showLoading();
                    viewModel.searchQuestions(appId, keyword);
                } else {
                    // A null or empty title empties the list without any request.
                    viewModel.clearQuestions();
                }
            }
        });
        srlCommonPart = new SrlCommonPart<>(appContext, hostActivity, viewModel);
        BfClassicsFooter bfClassicsFooter = (BfClassicsFooter) binding.srlCommon.refreshLayout.getRefreshFooter();
        if (bfClassicsFooter != null) {
            // Footer text and style shown once there is no more data to load.
            bfClassicsFooter.setTextNothing("暂无其他相关问题");
            bfClassicsFooter.setTextSizeTitle(14.0f);
            bfClassicsFooter.setAccentColorId(R.color.black_9);
        }
    }

    /**
     * Connects the bottom edge of idSrl to the bottom edge of idSBottom.
     */
    private static void bindSrlToBottom(ConstraintSet constraintSet) {
        constraintSet.connect(R.id.idSrl, ConstraintSet.BOTTOM, R.id.idSBottom, ConstraintSet.BOTTOM);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        setupDarkToolbar(binding.toolbar, "提问", R.drawable.ic_title_back);
    }

    private void openQuestionPublish(View view) {
        // A hidden publish button ignores clicks, so no publish screen can be opened from it.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("appId", appId);
        bundle.putInt("online_app_type", onlineAppType);
        String title = viewModel.getTitle().get();
        // The title key is added only when text was typed, so the publish screen sees the key as
        // absent rather than empty.
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("app_question_title", title);
        }
        bundle.putString("app_icon", appIcon);
        bundle.putString("app_name", appName);
        bundle.putString("appWatermarkUrl", appWatermarkUrl);
        ActivityUtils.startActivity(bundle, QuestionPublishActivity.class);
        // Finishing here means leaving the publish screen does not come back to this search list.
        finish();
    }
}
